/*
 * Last fade of the chain: fades the rules chip with View.INVISIBLE, then a callback that reports
 * true to onFinish.
 */
package mx.evrirel.fragments

import android.view.View
import android.widget.TextView

import mx.evrirel.util.Animations

class ChipAnimationFadeRules(
		private val detailChipRules:TextView,
		private val onFinish:(result:Boolean)-> Unit
): (View?) -> Unit {
	override operator fun invoke(v: View?) {
		Animations.fadeOut(100,detailChipRules,View.INVISIBLE,ChipAnimationFinishTrue(onFinish))
	}
}//end class
