/*
 * Receives location updates for the trips screen. It only logs the last location, and only when a
 * result holds at least one location; null results are ignored.
 */
package mx.evrirel.audimexico.m16

import android.util.Log
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class MainTripsLocationCallback internal constructor(private val trips: MainTrips) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult?) {
        if (locationResult == null) {
            return
        }
        if (locationResult.locations.isNotEmpty()) {
            Log.d(
                trips.TAG,
                "onLocationResult = " + locationResult.lastLocation
            )
        }
    }
}
