/*
 * Callback that discards its view argument and passes false to onFinish.
 */
package mx.evrirel.fragments

import android.view.View

class ChipLevelFinishFalse(
		private val onFinish:(result:Boolean)-> Unit
) : (View) -> Unit {

	override operator fun invoke(v:View) = onFinish(false)

}//end class
