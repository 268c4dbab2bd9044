/*
 * Singleton View callback with an empty body, so invoking it has no effect.
 */
package mx.evrirel.fragments

import android.view.View

object ChipAnimationNoOp4 : (View) -> Unit {
	override operator fun invoke(v: View) {}
}
