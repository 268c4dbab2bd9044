/*
 * Hides the trips loader whatever visibility flag it is given.
 */
package mx.evrirel.audimexico.m16

internal class MainTripsOnTabSelectedHideLoader(private val trips: MainTrips) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        trips.hideLoader()
    }
}
