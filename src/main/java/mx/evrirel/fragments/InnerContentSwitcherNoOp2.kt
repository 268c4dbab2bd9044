/*
 * Singleton View callback with an empty body that always returns Unit.
 */
package mx.evrirel.fragments

import android.view.View

object InnerContentSwitcherNoOp2 : (View) -> Unit {override operator fun invoke(v: View) = Unit}
