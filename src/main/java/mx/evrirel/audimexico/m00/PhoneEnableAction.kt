package mx.evrirel.audimexico.m00

import android.view.View
import mx.evrirel.util.Animations

/** Action run after the phone field has faded out.
 *
 * This class will enable the [settings.editTextPhone] element and fade it in.
 *
 * @param settings The [Settings]' instance that will execute some operations
 * in its view's enabled status
 */
internal class PhoneEnableAction(
    private val settings: Settings): (View?) -> Unit {
    /**
     * Enables the phone field of [settings] and animates it to full opacity.
     *
     * @param view The view that finished the animation.
     */
    override fun invoke(view: View?) {
        // Enabled while still faded out, so the field is editable before it is fully visible
        // again.
        settings.editTextPhone.isEnabled = true
        Animations.alphaAnimationToOne(settings.editTextPhone, 250, PhoneEnabledFadeInDone)
    }
}
