/*
 * Fades a view fully in or fully out with the view's animator and then calls a completion callback
 * with that same view. Both functions follow one flow. A null view, or a view already at the
 * target alpha, makes the callback run at once, before the function returns. Otherwise the
 * callback runs from the animator's end listener after the given duration in milliseconds. Callers
 * can therefore chain work after the fade without checking the view first.
 */
package mx.evrirel.android.awsclient

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AWSAnimations {

    companion object{

        val TAG = "Audi-AWSAnimations"


        fun alphaAnimationToOne(
            viewToAnimate: View?,
            animationDuration: Int,
            onFinish: (View?) -> Unit

        ) {

            if (viewToAnimate != null) {
                // The alpha is compared exactly, so a view at 0.999f is still animated rather than
                // finished at once.
                if (viewToAnimate.alpha == 1f) return onFinish(viewToAnimate)
                viewToAnimate.animate()
                    .alphaBy(viewToAnimate.alpha)
                    .alpha(1f)
                    .setDuration(animationDuration.toLong())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onFinish(viewToAnimate)
                        }
                    })
            }else{
                onFinish(viewToAnimate)
            }
        }

        fun alphaAnimationToZero(
            viewToAnimate: View?,
            animationDuration: Int,
            onFinish: (View?) -> Unit
        ) {

            if (viewToAnimate != null) {
                if (viewToAnimate.alpha == 0f) return onFinish(viewToAnimate)
                viewToAnimate.animate()
                    .alphaBy(viewToAnimate.alpha)
                    .alpha(0f)
                    .setDuration(animationDuration.toLong())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onFinish(viewToAnimate)
                        }
                    })
            }else{
                onFinish(viewToAnimate)
            }
        }



    }
}
