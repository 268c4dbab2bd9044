/*
 * Callback that accepts a view, which may be null, and does nothing with it.
 */
package mx.evrirel.fragments

import android.view.View

object NoContentViewAction1 : (View?) -> Unit {
    override fun invoke(it: View?) {

    }
}
