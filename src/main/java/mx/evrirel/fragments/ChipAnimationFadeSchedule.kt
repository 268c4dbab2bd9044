/*
 * Starts the chip fade chain: fades the schedule chip, then FAQ via ChipAnimationFadeFaq, then
 * rules, and finally reports true to onFinish.
 */
package mx.evrirel.fragments

import android.view.View
import android.widget.TextView

import mx.evrirel.util.Animations

class ChipAnimationFadeSchedule(

		private val detailChipSchedule:TextView,
		private val detailChipFAQ:TextView,
		private val detailChipRules:TextView,
		private val onFinish:(result:Boolean)-> Unit
) : (View) -> Unit {
	override operator fun invoke(v: View) {
		Animations.fadeOut(100,detailChipSchedule,View.INVISIBLE,ChipAnimationFadeFaq(detailChipFAQ,detailChipRules,onFinish))
	}
}//end class
