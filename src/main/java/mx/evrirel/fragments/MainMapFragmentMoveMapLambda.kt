/*
 * Takes no arguments and does nothing, so invoking it has no effect.
 */
package mx.evrirel.fragments

import kotlin.jvm.internal.Lambda

// Inner lambda for moveMapToDefaultPosition
internal object MainMapFragmentMoveMapLambda : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {}
}
