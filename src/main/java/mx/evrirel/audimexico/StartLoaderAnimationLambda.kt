/*
 * Starts the frame animation set as the image's background and skips the call when that background
 * is null; the view argument is unused.
 */
package mx.evrirel.audimexico

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView

internal class StartLoaderAnimationLambda(private val imageView: ImageView) : (View?) -> Unit {
    override fun invoke(view: View?) {
        (imageView.background as AnimationDrawable?)?.start()
    }
}
