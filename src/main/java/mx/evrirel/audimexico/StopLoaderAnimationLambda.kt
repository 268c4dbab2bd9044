/*
 * Stops the image's background frame animation and clears any view animation on it; when the
 * background is null, neither step runs.
 */
package mx.evrirel.audimexico

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView

internal class StopLoaderAnimationLambda(private val imageView: ImageView) : (View?) -> Unit {
    override fun invoke(view: View?) {
        if ((imageView.background as AnimationDrawable?) != null) {
            (imageView.background as AnimationDrawable).stop()
            imageView.clearAnimation()
        }
    }
}
