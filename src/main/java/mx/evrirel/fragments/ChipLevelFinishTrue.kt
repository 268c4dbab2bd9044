/*
 * Callback that discards its view argument and passes true to onFinish.
 */
package mx.evrirel.fragments

import android.view.View

class ChipLevelFinishTrue(
		private val onFinish:(result:Boolean)-> Unit
) : (View) -> Unit {

	override operator fun invoke(v:View) = onFinish(true)

}//end class
