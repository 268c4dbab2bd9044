/*
 * Singleton View callback that returns Unit and performs no work.
 */
package mx.evrirel.fragments

import android.view.View

object CloseDetailNoOp : (View) -> Unit {
	override operator fun invoke(v: View) = Unit
}
