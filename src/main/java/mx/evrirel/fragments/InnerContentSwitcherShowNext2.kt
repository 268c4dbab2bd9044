/*
 * Same as InnerContentSwitcherShowNext, except that the alpha animation receives the callback
 * InnerContentSwitcherFadeInEnd2, which also does nothing.
 */
package mx.evrirel.fragments

import android.view.View
import android.widget.ViewSwitcher

import mx.evrirel.util.Animations

class InnerContentSwitcherShowNext2(private val switcher:ViewSwitcher) : (View) -> Unit {
	override operator fun invoke(v:View){
		switcher.showNext()
		Animations.alphaAnimationToOne(switcher,250,InnerContentSwitcherFadeInEnd2)
	}
}
