/*
 * Callback for a nullable view that does nothing; InnerContentSwitcherShowNext hands it to
 * alphaAnimationToOne.
 */
package mx.evrirel.fragments

import android.view.View

object InnerContentSwitcherFadeInEnd : (View?) -> Unit {override operator fun invoke(v: View?) = Unit}
