/*
 * Switches to the next child, then calls alphaAnimationToOne on the switcher with duration
 * argument 250 and a callback that does nothing.
 */
package mx.evrirel.fragments

import android.view.View
import android.widget.ViewSwitcher

import mx.evrirel.util.Animations

class InnerContentSwitcherShowNext(private val switcher:ViewSwitcher) : (View) -> Unit {
	override operator fun invoke(v: View) {
		switcher.showNext()
		Animations.alphaAnimationToOne(switcher,250,InnerContentSwitcherFadeInEnd)
	}
}
