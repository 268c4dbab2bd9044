/*
 * Stateless view callback that does nothing with the view it receives.
 */
package mx.evrirel.audimexico

import android.view.View

internal object ShowInnerLoaderLambda : (View) -> Unit {
    override fun invoke(view: View) {
        //Noop
    }
}
