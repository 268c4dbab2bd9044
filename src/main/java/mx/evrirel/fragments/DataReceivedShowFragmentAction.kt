/*
 * Zero-argument callback that calls showFragmentData on the given fragment each time it is
 * invoked.
 */
package mx.evrirel.fragments

class DataReceivedShowFragmentAction(private val fragment: MainMapFragment) : () -> Unit {
    override fun invoke() {
        fragment.showFragmentData()
    }
}
