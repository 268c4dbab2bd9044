/*
 * Callback that sets the given view VISIBLE; nothing happens for null.
 */
package mx.evrirel.fragments

import android.view.View

object ResumeShowAction : (View?) -> Unit{
    override fun invoke(view: View?) {
        view?.visibility = View.VISIBLE
    }
}
