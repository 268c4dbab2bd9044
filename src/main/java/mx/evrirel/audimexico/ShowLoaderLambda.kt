/*
 * Does the reverse of HideLoaderLambda: fades the layout's loader image in to VISIBLE and gives
 * Animations a callback that starts its frame animation; the view passed in is ignored.
 */
package mx.evrirel.audimexico

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import mx.evrirel.util.Animations

internal class ShowLoaderLambda(private val loaderLayout: FrameLayout) : (View) -> Unit {
    override fun invoke(view: View) {
        val imageView = loaderLayout.findViewById<ImageView>(R.id.loaderImage)
        if (imageView != null) {
            Animations.fadeIn(250, imageView, View.VISIBLE,
                StartLoaderAnimationLambda(imageView)
            )
        }
    }

}
