package mx.evrirel.audimexico.m00

import android.view.View

/**
 * Stateless singleton used when the button's fade in needs no follow-up.
 */
object ContactDataFadeInDone: (View?) -> Unit {

    /**
     * Does nothing once the fade in has finished.
     *
     * @param view The view that finished the animation.
     */
    override fun invoke(view: View?) { }
}
