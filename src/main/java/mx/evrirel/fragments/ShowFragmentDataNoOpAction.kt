/*
 * Zero-argument callback that does nothing when invoked and returns Unit.
 */
package mx.evrirel.fragments

object ShowFragmentDataNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
