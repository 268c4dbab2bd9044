package mx.evrirel.audimexico.m00

import android.view.View

/**
 * Stateless singleton, so every extension fade in shares this one instance.
 */
object ExtensionFadeInDone: (View?) -> Unit {

    /**
     * Does nothing once the fade in has finished.
     *
     * @param view The view that finished the animation.
     */
    override fun invoke(view: View?) { }
}
