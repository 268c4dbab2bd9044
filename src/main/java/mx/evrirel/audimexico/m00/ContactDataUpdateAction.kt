package mx.evrirel.audimexico.m00

import android.view.View
import mx.evrirel.audimexico.R
import mx.evrirel.util.Animations

/** Action run after the editContactData button has faded out.
 *
 * Restores the button's `Edit` aspect, fades the input boxes and the
 * button again and saves the data.
 *
 * @param v The [Settings] screen that holds the views.
 */
internal class ContactDataUpdateAction(
    private val v: Settings): (View?) -> Unit {

    /**
     * Executes the input boxes animations adding the
     * following conditions:
     *
     * - Button text and color are changed
     * - [v.editTextPhone] and [v.editTextExtension] fade out and in again
     * - The data is saved and both fields are disabled
     *
     * @param view The view that finished the animation.
     */
    override fun invoke(view: View?) {
        // Puts the button back to the btn1_1 label and overlay colour. ContactDataRestoreAction
        // sets btn1_2 and the accent colour.
        v.editContactData.text = v.resources.getString(R.string.config_contact_panel_btn1_1)
        v.editContactData.setTextColor(v.getColor(R.color.black_overlay))

        // Remove drawables before performing the animation
        v.editTextPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        v.editTextExtension.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        Animations.alphaAnimationToZero(v.editTextPhone, 250, PhoneFadeInAction(v))
        Animations.alphaAnimationToZero(v.editTextExtension, 250, ExtensionFadeInAction(v))
        Animations.alphaAnimationToOne(v.editContactData, 250, ContactDataFadeInDone)
        // The save starts alongside the fades, not after them. The fields are disabled only when
        // saveData runs DisableFieldsAction.
        v.saveData(true, DisableFieldsAction(v))
    }
}
