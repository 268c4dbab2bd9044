/*
 * Hides the trips loader and ignores the Boolean it receives.
 */
package mx.evrirel.audimexico.m16

internal class MainTripsFullScreenLoaderLambda6(private val trips: MainTrips) : (Boolean) -> Unit {
    override fun invoke(avoid: Boolean) {
        trips.hideLoader()
    }
}
