/*
 * Second step of the chip fade chain: fades the FAQ chip, passing View.INVISIBLE, then hands
 * ChipAnimationFadeRules over as the callback.
 */
package mx.evrirel.fragments

import android.view.View
import android.widget.TextView

import mx.evrirel.util.Animations

class ChipAnimationFadeFaq(

		private val detailChipFAQ:TextView,
		private val detailChipRules:TextView,
		private val onFinish:(result:Boolean)-> Unit
): (View?) -> Unit {
	override operator fun invoke(v: View?) {
		Animations.fadeOut(100,detailChipFAQ,View.INVISIBLE,ChipAnimationFadeRules(detailChipRules,onFinish))
	}
}//end class
