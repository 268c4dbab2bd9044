/*
 * A view click handler that ignores the clicked view entirely.
 */
package mx.evrirel.audimexico.m16

import android.view.View

internal object MainTripsChangeTabLambda1 : (View) -> Unit {
    override fun invoke(view: View) {}
}
