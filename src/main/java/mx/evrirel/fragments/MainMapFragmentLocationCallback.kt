/*
 * Receives location updates. A null result is ignored, and a non-empty one stores its last
 * location as the fragment's current location before passing it to handleLocalization.
 */
package mx.evrirel.fragments

import android.util.Log
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

// Location updates callback created in initLocationServices
class MainMapFragmentLocationCallback (private val fragment: MainMapFragment) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult?) {
        locationResult ?: return
        // Batches that hold no locations are skipped.
        if (locationResult.locations.isNotEmpty()) {
            Log.d(MainMapFragment.TAG, "onLocationResult = " + locationResult.lastLocation)

            fragment.currentLocation = locationResult.lastLocation
            fragment.handleLocalization(locationResult.lastLocation, false)
        }
    }
}
