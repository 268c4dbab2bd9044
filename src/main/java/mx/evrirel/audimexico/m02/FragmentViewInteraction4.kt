/*
 * View handler whose invoke ignores the view and does nothing.
 */
package mx.evrirel.audimexico.m02

import android.view.View

object FragmentViewInteraction4: (View) -> Unit {
    override fun invoke(view: View) {

    }
}
