package mx.evrirel.audimexico.m00

import android.view.View
import mx.evrirel.util.Animations

/** Action run after the extension field has faded out.
 *
 * This class will enable the [v.editTextExtension] element and fade it in.
 *
 * @param v The [Settings]' instance that will execute some operations
 * in its view's enabled status
 */
internal class ExtensionEnableAction(
    private val v: Settings): (View?) -> Unit {
    /**
     * Enables the extension field of [v] and animates it to full opacity.
     *
     * @param view The view that finished the animation.
     */
    override fun invoke(view: View?) {
        // Enabled while still faded out, so the field is editable before it is fully visible
        // again.
        v.editTextExtension.isEnabled = true
        Animations.alphaAnimationToOne(v.editTextExtension, 250, ExtensionEnabledFadeInDone)
    }
}
