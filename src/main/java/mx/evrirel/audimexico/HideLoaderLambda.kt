/*
 * Fades the layout's loader image out to GONE and gives Animations a callback that stops its frame
 * animation; the view passed in is ignored.
 */
package mx.evrirel.audimexico

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import mx.evrirel.util.Animations

internal class HideLoaderLambda(private val loaderLayout: FrameLayout) : (View) -> Unit {
    override fun invoke(view: View) {
        val imageView = loaderLayout.findViewById<ImageView>(R.id.loaderImage)
        if (imageView != null) {

            Animations.fadeOut(250, imageView, View.GONE, StopLoaderAnimationLambda(imageView))
        }
    }

}
