package mx.evrirel.audimexico.m00

import android.view.View
import mx.evrirel.util.Animations

/** Action run after the phone field has faded out; fades it in again.
 *
 * @param settings The [Settings] screen that holds the phone field.
 */
internal class PhoneFadeInAction(
    private val settings: Settings): (View?) -> Unit {
    /**
     * Animates the phone field of [settings] back to full opacity.
     *
     * @param view The view that finished the animation.
     */
    override fun invoke(view: View?) {
        // The field is not re-enabled here and stays as it was. The 250 matches the fade out
        // started in ContactDataUpdateAction.
        Animations.alphaAnimationToOne(settings.editTextPhone, 250, PhoneFadeInDone)
    }
}
