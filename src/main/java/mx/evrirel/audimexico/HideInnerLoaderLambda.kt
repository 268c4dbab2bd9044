/*
 * Switches the captured progress bar out of indeterminate mode; the view passed in is ignored.
 */
package mx.evrirel.audimexico

import android.view.View
import android.widget.ProgressBar

internal class HideInnerLoaderLambda(private val progress: ProgressBar) :
    (View) -> Unit {
    override fun invoke(view: View) {
        progress.isIndeterminate = false
    }
}
