/*
 * Takes no arguments and does nothing when it is invoked.
 */
package mx.evrirel.fragments

import kotlin.jvm.internal.Lambda

// Inner lambda for handleMarkerClick
internal object MainMapFragmentMarkerClickEmptyLambda : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {}
}
