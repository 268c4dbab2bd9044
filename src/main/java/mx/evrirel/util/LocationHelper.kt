/*
 * Fetches a single high-accuracy location fix and hands it to a caller's function. getLocation
 * stores the function and starts updates, or reports null at once without fine location
 * permission; the first result is delivered, after which updates are removed.
 */
package mx.evrirel.util

import android.Manifest
import android.content.Context
import android.location.Location
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationHelper(private val context: Context) {

    private val fusedClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Updates are asked for every 10 s and no faster than every 5 s, though only the first result
     * is used.
     */
    private val locationRequest = LocationRequest.create().apply {
        interval = 10000
        fastestInterval = 5000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    private var callback: ((Location?) -> Unit)? = null

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val lastLocation = result.lastLocation
            callback?.invoke(lastLocation)
            stopLocationUpdates()
        }
    }

    fun getLocation(onLocationReceived: (Location?) -> Unit) {
        callback = onLocationReceived
        if (!hasLocationPermission()) {
            onLocationReceived(null)
            return
        }

        // With a null looper the callback runs on the calling thread's looper, so getLocation
        // needs a thread that has one.
        fusedClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    fun stopLocationUpdates() {
        fusedClient.removeLocationUpdates(locationCallback)
    }

    private fun hasLocationPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }
}
