/*
 * Animates Android views to show, hide, rotate, fade, bounce and slide them, and each entry point
 * reports completion through a callback. closeHeight, openHeight and rotateView drive a
 * ValueAnimator by hand and use the view's tag as a busy flag. The start listener writes
 * "isAnimating" and the end listener clears it, and each of the three skips its work while the tag
 * is non-null, so any other tag on the view also blocks them. The fade and alpha helpers use the
 * view's ViewPropertyAnimator, the spring helpers use SpringAnimation on TRANSLATION_X, and bounce
 * plays a resource animation with the interpolator defined here. All helpers touch views and must
 * run on the UI thread.
 */
package mx.evrirel.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import mx.evrirel.audimexico.R

class Animations {
    /**
     * Computes f(t) = 1 - e^(-t/amplitude)·cos(frequency·t), a damped cosine that starts at 0 and
     * settles toward 1, overshooting 1 while the cosine is negative. Example with amplitude 0.2
     * and frequency 20: t=0 gives 0, t=0.1 gives 1 - 0.607·(-0.416) ≈ 1.25, and t=1 gives about
     * 0.997.
     */
    class MyBounceInterpolator(private var mAmplitude: Double, private var mFrequency: Double) : android.view.animation.Interpolator {
        override fun getInterpolation(time: Float): Float {
            return (-1.0 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1).toFloat()
        }
    }

    companion object {
        /**
         * Log tag made of a fixed prefix plus the simple class name, joined with no separator.
         */
        val TAG = "Audi-AWS" + Animations::class.java.simpleName
        /**
         * Shrinks the view from its measured height to 0, then hides it with GONE and writes the
         * start height back into its layout params. It runs only when the view is not GONE and its
         * tag is null; otherwise onFinish runs at once. Example: measuredHeight 300 and duration
         * 250 animate 300 down to 0 over 250 ms, slowing toward the end.
         */
        fun closeHeight(animatedView: View?, animDuration:Long, onFinish: () -> Unit) {
            animatedView?.let { animatedViewNotNull->
                if (animatedViewNotNull.visibility != View.GONE && animatedViewNotNull.tag == null) {

                    // Filled in by onAnimationStart, so the height restored at the end is the one
                    // measured when the animator actually started.
                    var originalHeight = 0
                    val layoutParams = animatedViewNotNull.layoutParams
                    // Forces VISIBLE so that an INVISIBLE view can be seen while it collapses.
                    animatedViewNotNull.visibility = View.VISIBLE
                    val animator = ValueAnimator.ofInt(animatedViewNotNull.measuredHeight, 0)
                    animator.addUpdateListener {
                        val value = it.animatedValue as Int
                        // Changing the height field alone does not request a layout pass;
                        // reassigning layoutParams does, which makes each frame take effect.
                        animatedViewNotNull.layoutParams.height = value
                        animatedViewNotNull.layoutParams = layoutParams
                        Log.d(TAG, "updateListener value=" + value)
                    }

                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                            super.onAnimationEnd(animation, isReverse)
                            // The start height is restored after hiding, so the next time the view
                            // is shown it lays out at its old size instead of 0. The tag is
                            // cleared before onFinish so that the callback can start another
                            // animation on this view.
                            animatedViewNotNull.visibility = View.GONE
                            animatedViewNotNull.layoutParams.height = originalHeight
                            animatedViewNotNull.layoutParams = layoutParams
                            animatedViewNotNull.tag = null
                            Log.d(TAG, "onAnimationEnd")
                            onFinish()
                        }

                        override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                            super.onAnimationStart(animation, isReverse)
                            Log.d(TAG, "onAnimationStart, measuredHeight=" + animatedViewNotNull.measuredHeight)
                            originalHeight = animatedViewNotNull.measuredHeight
                            animatedViewNotNull.tag = "isAnimating"
                        }
                    })

                    animator.duration = animDuration
                    animator.interpolator = DecelerateInterpolator()
                    animator.start()
                }
                else
                    onFinish()
            }
        }

        /**
         * Grows a GONE or INVISIBLE view from height 0 to finalHeight pixels and leaves it VISIBLE
         * at that height. When the view is already VISIBLE or tagged, onFinish runs at once.
         * Example: finalHeight 400 animates 0 to 400, and the params keep 400 afterwards, unlike
         * closeHeight, which restores the old height.
         */
        fun openHeight(animatedView: View?, animDuration:Long, finalHeight: Int, onFinish: () -> Unit) {
            animatedView?.let { animatedViewNotNull->
                if (animatedViewNotNull.visibility != View.VISIBLE && animatedViewNotNull.tag == null) {
                    val layoutParams = animatedViewNotNull.layoutParams
                    val animator = ValueAnimator.ofInt(0, finalHeight)
                    animator.addUpdateListener {
                        val value = it.animatedValue as Int
                        layoutParams.height = value
                        animatedViewNotNull.layoutParams = layoutParams
                    }
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                            super.onAnimationEnd(animation, isReverse)
                            animatedViewNotNull.tag = null
                            Log.d(TAG, "onAnimationEnd")
                            onFinish()
                        }

                        override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                            super.onAnimationStart(animation, isReverse)
                            Log.d(TAG, "onAnimationStart, measuredHeight=" + animatedViewNotNull.measuredHeight)
                            // Height 0 is applied before the view becomes VISIBLE, so it is laid
                            // out collapsed from the first shown frame.
                            layoutParams.height = 0
                            animatedViewNotNull.layoutParams = layoutParams
                            animatedViewNotNull.visibility = View.VISIBLE
                            animatedViewNotNull.tag = "isAnimating"
                        }
                    })
                    animator.duration = animDuration
                    animator.interpolator = DecelerateInterpolator()
                    animator.start()
                }
                else
                    onFinish()
            }
        }


        /**
         * Toggles the rotation: a rotation other than exactly 0 animates from rotateValue back to
         * 0, and a rotation of 0 animates from 0 to rotateValue. Example with rotateValue 180: the
         * first call turns 0→180 and the second 180→0. Values are Int, so rotation moves in whole
         * degrees.
         */
        fun rotateView(animatedView: View?, animDuration:Long, rotateValue: Int, onFinish: () -> Unit) {
            animatedView?.let { animatedViewNotNull->
                if (animatedViewNotNull.tag == null) {
                    // The start value is rotateValue itself, not the view's current rotation.
                    val animator = if(!animatedViewNotNull.rotation.equals(0f)) ValueAnimator.ofInt(rotateValue, 0) else ValueAnimator.ofInt(0, rotateValue)
                    animator.addUpdateListener {
                        animatedViewNotNull.rotation = (it.animatedValue as Int).toFloat()
                    }
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                            super.onAnimationEnd(animation, isReverse)
                            animatedViewNotNull.tag = null
                            Log.d(TAG, "rotateView onAnimationEnd")
                            onFinish()
                        }

                        override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                            super.onAnimationStart(animation, isReverse)
                            Log.d(TAG, "rotateView onAnimationStart, measuredHeight=" + animatedViewNotNull.measuredHeight)
                            animatedViewNotNull.tag = "isAnimating"
                        }
                    })
                    animator.duration = animDuration
                    animator.interpolator = DecelerateInterpolator()
                    animator.start()
                }
            }
        }

        /**
         * Loads the bounce animation resource and swaps its interpolator for MyBounceInterpolator
         * built from amplitude and frequency, so the resource sets what moves and the arguments
         * set the wobble. A null view calls onFinish immediately.
         */
        fun bounce(animatedView: View?, amplitude: Double, frequency: Double, onFinish: () -> Unit) {
            animatedView?.let { animatedViewNotNull->
                val myAnim = AnimationUtils.loadAnimation(animatedViewNotNull.context, R.anim.bounce)
                val interpolator = MyBounceInterpolator(amplitude, frequency)
                myAnim.interpolator = interpolator
                myAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        onFinish()
                    }
                })
                animatedViewNotNull.startAnimation(myAnim)
            } ?: onFinish()
        }

        /*
            animationDuration: Int, time of animating fade, 250, 300, 500
            viewToAnimate: View, view which is animated
            finalViewState: View.visibility VISIBLE, INVISIBLE
         */
        fun fadeIn(animationDuration: Int, viewToAnimate: View?, finalViewState:Int, onFinish: (View?)->Unit) {
            // Fades only when visibility differs from finalViewState; otherwise, and for a null
            // view, onFinish runs at once. Resetting alpha to 0 and showing the view first lets a
            // view that fadeOut left at alpha 0 fade in again; finalViewState is applied only when
            // the fade ends.
            viewToAnimate?.let { viewToAnimateNotNull ->
                if (viewToAnimateNotNull.visibility != finalViewState){
                    viewToAnimateNotNull.alpha = 0f
                    viewToAnimateNotNull.visibility = View.VISIBLE

                    // setListener replaces any listener set by an earlier call on this view's
                    // animator.
                    viewToAnimateNotNull.animate()
                            .alpha(1f)
                            .setDuration(animationDuration.toLong())
                            .setListener(object: AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    viewToAnimateNotNull.visibility = finalViewState
                                    onFinish(viewToAnimateNotNull)
                                }
                            })

                }else
                    onFinish(viewToAnimateNotNull)

            }?: onFinish(viewToAnimate)

        }
        /*
        animationDuration: Int, time of animating fade, 250, 300, 500
        viewToAnimate: View, view which is animated
        finalViewState: View.visibility VISIBLE, GONE
         */
        fun fadeOut(animationDuration: Int, viewToAnimate: View?, finalViewState:Int,onFinish: (View?)->Unit) {
            // Forces the view VISIBLE at full alpha, fades it to 0, then applies finalViewState,
            // for example GONE. The view is left at alpha 0, which fadeIn undoes by resetting
            // alpha first. The call is skipped, and onFinish runs at once, when visibility already
            // equals finalViewState or the view is null.
            viewToAnimate?.let { viewToAnimateNotNull ->
                if (viewToAnimateNotNull.visibility != finalViewState) {
                    viewToAnimateNotNull.visibility = View.VISIBLE
                    viewToAnimateNotNull.alpha = 1f
                    viewToAnimateNotNull.animate()
                            .alpha(0f)
                            .setDuration(animationDuration.toLong())
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    viewToAnimateNotNull.visibility = finalViewState
                                    onFinish(viewToAnimateNotNull)
                                }
                            })

                } else
                    onFinish(viewToAnimateNotNull)
            }?: onFinish(viewToAnimate)
        }

        /**
         * Springs translationX from its current value back to 0, starting at vel pixels per
         * second. A damping ratio of 0.75 is below 1, so the view can overshoot 0 before settling,
         * and stiffness 200 sets the pace. onFinish also runs when the spring is cancelled,
         * because the canceled flag is not checked. A null view gets onFinish(null) at once.
         */
        fun springTransitionXtoZero(animatedView: View?, vel:Int, onFinish: (View?) -> Unit) {
            if (animatedView == null) { onFinish(animatedView); return }
            val anim = SpringAnimation(animatedView, DynamicAnimation.TRANSLATION_X, 0f)
            anim.setStartVelocity(vel.toFloat())
            anim.spring.dampingRatio = 0.75f
            anim.spring.stiffness = 200f
            anim.addEndListener(DynamicAnimation.OnAnimationEndListener { animation, canceled, value, velocity ->
                onFinish(animatedView)
                anim.removeEndListener { animation, canceled, value, velocity ->  }
            })
            anim.start()
        }

        /**
         * Springs translationX to positionValue with damping ratio 1, which is critical damping,
         * so the view approaches the target without overshooting. Example: positionValue -200 from
         * translationX 0 glides left to -200.
         */
        fun springTransitionXto(positionValue:Float,animatedView: View?, vel:Int, onFinish: (View?) -> Unit) {
            if (animatedView == null) { onFinish(animatedView); return }
            val anim = SpringAnimation(animatedView, DynamicAnimation.TRANSLATION_X, positionValue)
            anim.setStartVelocity(vel.toFloat())
            anim.spring.dampingRatio = 1f
            anim.spring.stiffness = 200f
            anim.addEndListener(DynamicAnimation.OnAnimationEndListener { animation,
                                                                          canceled, value, velocity ->
                onFinish(animatedView)
                anim.removeEndListener { animation, canceled, value, velocity ->  }
            })
            anim.start()
        }

        /**
         * Finishes at once when alpha is already exactly 1; otherwise it fades to 1 over
         * animationDuration ms. Visibility is left untouched, so a GONE view stays unseen.
         */
        fun alphaAnimationToOne(viewToAnimate: View?, animationDuration: Int, onFinish: (View?) -> Unit) {
            viewToAnimate?.let { viewToAnimateNotNull ->
                if (viewToAnimateNotNull.alpha == 1f)
                    onFinish(viewToAnimateNotNull)

                else{// animate
                    viewToAnimateNotNull.animate()
                        .alphaBy(viewToAnimateNotNull.alpha)
                        .alpha(1f)
                        .setDuration(animationDuration.toLong())
                        .setListener(object:AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                onFinish(viewToAnimateNotNull)
                            }
                        })
                }
            } ?: onFinish(viewToAnimate)
        }

        /**
         * Mirrors alphaAnimationToOne with a target of 0. Visibility is not changed, so at alpha 0
         * the view still occupies layout space and receives touches.
         */
        fun alphaAnimationToZero(viewToAnimate: View?, animationDuration: Int,onFinish: (View?) -> Unit) {
            viewToAnimate?.let { viewToAnimateNotNull ->
                if (viewToAnimateNotNull.alpha == 0f)
                    onFinish(viewToAnimateNotNull)
                else{// animate
                    viewToAnimateNotNull.animate()
                        .alphaBy(viewToAnimateNotNull.alpha)
                        .alpha(0f)
                        .setDuration(animationDuration.toLong())
                        .setListener(object: AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                onFinish(viewToAnimateNotNull)
                            }
                        })
                }
            } ?: onFinish(viewToAnimate)

        }

        /**
         * Animates scaleX and scaleY from their current values back to 1 and hands the non-null
         * view to onFinish when the animation ends.
         */
        fun scaleAnimationToOne(viewToAnimate: View?, animationDuration: Int,onFinish: (View)->Unit) {
            viewToAnimate?.let { viewToAnimateNotNull ->
                viewToAnimateNotNull.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(animationDuration.toLong())
                    .setListener(object: AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onFinish(viewToAnimateNotNull)
                        }
                    })
            }
        }

        fun slideLeftToStart(animatedView: View?, velocity:Float, onFinish: () -> Unit)
        {
            // Makes the view visible and opaque, moves it to translationX -500 px, then springs it
            // to 0 with very low stiffness and the default damping, for a slow slide in from the
            // left. velocity is the start speed in px/s. onFinish runs when the spring ends or is
            // cancelled.
            animatedView?.let { animatedViewNotNull->
                if (animatedViewNotNull.visibility != View.VISIBLE)
                    animatedViewNotNull.visibility = View.VISIBLE
                if (animatedViewNotNull.alpha != 1f)
                    animatedViewNotNull.alpha = 1f

                val anim = SpringAnimation(animatedViewNotNull, DynamicAnimation.TRANSLATION_X)
                val spring = SpringForce()
                spring.stiffness = SpringForce.STIFFNESS_VERY_LOW
                anim.spring = spring
                anim.setStartValue(-500f)
                anim.setStartVelocity(velocity)
                anim.addEndListener(DynamicAnimation.OnAnimationEndListener { animation, canceled, value, velocity ->
                    onFinish()
                })
                // Sets the target to 0 and starts the spring if it is not already running.
                // setStartValue has to come before this call so that the run begins at -500.
                anim.animateToFinalPosition(0f)
            }
        }
    }
}
