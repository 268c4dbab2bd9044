/*
 * Zero-argument callback that does nothing when invoked and returns Unit.
 */
package mx.evrirel.fragments

object DataReceivedNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
