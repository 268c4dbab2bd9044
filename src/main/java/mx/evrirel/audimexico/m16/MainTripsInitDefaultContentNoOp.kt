/*
 * A no-argument callback that does nothing when invoked.
 */
package mx.evrirel.audimexico.m16

internal object MainTripsInitDefaultContentNoOp : () -> Unit {
    override fun invoke() {}
}
