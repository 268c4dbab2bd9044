/*
 * Stateless singleton callback taking a non-null View; invoking it does nothing.
 */
package mx.evrirel.fragments

import android.view.View

object InnerContentSwitcherNoOp1 : (View) -> Unit {override operator fun invoke(v: View) = Unit}
