package mx.evrirel.audimexico.m00

import android.view.View
import mx.evrirel.audimexico.R
import mx.evrirel.util.Animations

/** Action run after the editContactData button has faded out.
 *
 * This class changes the button's aspect and makes the input boxes
 * editable again.
 *
 * @param settings The [Settings] screen that holds the views.
 */
internal class ContactDataRestoreAction(
    private val settings: Settings): (View?) -> Unit {

    /**
     * Executes the button's animation that allows the user to change
     * the input boxes values.
     *
     * @param view The view that finished the animation.
     */
    override fun invoke(view: View?) {
        // Switches the button to the btn1_2 label and accent colour. ContactDataUpdateAction later
        // restores btn1_1.
        settings.editContactData.text = settings.resources.getString(R.string.config_contact_panel_btn1_2)
        settings.editContactData.setTextColor(settings.getColor(R.color.colorAccent))
        // Each field is enabled inside its own fade-out callback, so it becomes editable while
        // invisible and then fades in.
        Animations.alphaAnimationToZero(settings.editTextPhone, 250, PhoneEnableAction(settings))
        Animations.alphaAnimationToZero(settings.editTextExtension, 250, ExtensionEnableAction(settings))
        Animations.alphaAnimationToOne(settings.editContactData, 250, ContactDataEnableAction(settings))
    }
}
