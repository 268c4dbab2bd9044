/*
 * Takes a Boolean and discards it, so invoking it has no effect.
 */
package mx.evrirel.fragments

import kotlin.jvm.internal.Lambda

// Inner lambda for initListeners
internal object MainMapFragmentIgnoreBooleanLambda34 : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}
