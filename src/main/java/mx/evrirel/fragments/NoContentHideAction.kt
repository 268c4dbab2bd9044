/*
 * Hides the given view, then calls Animations.alphaAnimationToOne on the fragment's
 * cardViewRecycler with 250 and NoContentShowAction.
 */
package mx.evrirel.fragments

import android.view.View
import mx.evrirel.util.Animations

class NoContentHideAction(
    private val fragment: MainHomeFragment
): (View?) -> Unit {
    override fun invoke(view: View?) {
        view?.visibility = View.GONE
        Animations.alphaAnimationToOne(
            fragment.cardViewRecycler,
            250,
            NoContentShowAction
        )
    }
}
