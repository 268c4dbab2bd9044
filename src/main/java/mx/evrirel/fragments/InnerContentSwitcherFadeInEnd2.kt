/*
 * Callback for a nullable view that does nothing; InnerContentSwitcherShowNext2 hands it to
 * alphaAnimationToOne.
 */
package mx.evrirel.fragments

import android.view.View

object InnerContentSwitcherFadeInEnd2 : (View?) -> Unit {override operator fun invoke(v: View?) = Unit}
