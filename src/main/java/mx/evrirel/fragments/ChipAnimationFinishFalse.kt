/*
 * Callback that ignores its view and reports false to onFinish.
 */
package mx.evrirel.fragments

import android.view.View

class ChipAnimationFinishFalse(
		private val onFinish:(result:Boolean)-> Unit
) : (View) -> Unit {

	override operator fun invoke(v:View) = onFinish(false)

}//end class
