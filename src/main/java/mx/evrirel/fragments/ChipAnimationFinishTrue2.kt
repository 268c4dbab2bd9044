/*
 * Same as ChipAnimationFinishTrue, but its parameter is a non-null View.
 */
package mx.evrirel.fragments

import android.view.View

class ChipAnimationFinishTrue2(
		private val onFinish:(result:Boolean)-> Unit
) : (View) -> Unit {

	override operator fun invoke(v: View) = onFinish(true)

}//end class
