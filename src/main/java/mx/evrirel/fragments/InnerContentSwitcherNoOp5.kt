/*
 * Singleton callback for a non-null View that performs no action.
 */
package mx.evrirel.fragments

import android.view.View

object InnerContentSwitcherNoOp5 : (View) -> Unit {override operator fun invoke(v: View) = Unit}
