package mx.evrirel.audimexico.m00

import android.view.View
import mx.evrirel.audimexico.R
import mx.evrirel.util.Animations

/** Action run after the editContactData button has faded out.
 *
 * Restores the button's `Edit` aspect, fades the input boxes and the
 * button again and saves the data.
 *
 * @param settings The [Settings] screen that holds the views.
 */
internal class ContactDataUpdateAction(
    private val settings: Settings): (View?) -> Unit {

    /**
     * Executes the input boxes animations adding the
     * following conditions:
     *
     * - Button text and color are changed
     * - [settings.editTextPhone] and [settings.editTextExtension] fade out and in again
     * - The data is saved and both fields are disabled
     *
     * @param view The view that finished the animation.
     */
    override fun invoke(view: View?) {
        // Puts the button back to the btn1_1 label and overlay colour. ContactDataRestoreAction
        // sets btn1_2 and the accent colour.
        settings.editContactData.text = settings.resources.getString(R.string.config_contact_panel_btn1_1)
        settings.editContactData.setTextColor(settings.getColor(R.color.black_overlay))

        // Remove drawables before performing the animation
        settings.editTextPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        settings.editTextExtension.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        Animations.alphaAnimationToZero(settings.editTextPhone, 250, PhoneFadeInAction(settings))
        Animations.alphaAnimationToZero(settings.editTextExtension, 250, ExtensionFadeInAction(settings))
        Animations.alphaAnimationToOne(settings.editContactData, 250, ContactDataFadeInDone)
        // The save starts alongside the fades, not after them. The fields are disabled only when
        // saveData runs DisableFieldsAction.
        settings.saveData(true, DisableFieldsAction(settings))
    }
}
