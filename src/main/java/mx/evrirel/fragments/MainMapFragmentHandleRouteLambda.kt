/*
 * Accepts a view that may be null and does nothing with it.
 */
package mx.evrirel.fragments

import android.view.View
import kotlin.jvm.internal.Lambda

// Inner lambda for handleRoute
internal object MainMapFragmentHandleRouteLambda : Lambda<Unit>(1),
    Function1<View?, Unit> {
    override fun invoke(view: View?) {}
}
