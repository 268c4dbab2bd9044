/*
 * Callback for a nullable view; it ignores the view and reports true to onFinish.
 */
package mx.evrirel.fragments

import android.view.View

class ChipAnimationFinishTrue(
		private val onFinish:(result:Boolean)-> Unit): (View?) -> Unit {

	override operator fun invoke(v: View?) = onFinish(true)

}//end class
