/*
 * Singleton View callback whose invoke returns Unit and does nothing.
 */
package mx.evrirel.fragments

import android.view.View

object HeaderSwitcherNoOp : (View) -> Unit {override operator fun invoke(v: View) = Unit}
