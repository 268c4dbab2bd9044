/*
 * Implements PermissionManager's result callback for location: it logs each result under trips.TAG
 * and acts on trips only when permission is granted.
 */
package mx.evrirel.audimexico.m16

import android.util.Log
import mx.evrirel.permissionmanager.PermissionManager

/**
 * Starts location updates once the location permission has been granted.
 */
class LocationPermissionResult(
    private val trips: MainTrips
) : PermissionManager.OnPermissionResult {

    override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
        Log.d(trips.TAG, "requestPermissions permissionCode=$permissionCode, permissionGranted=$permissionGranted")
        if (permissionGranted) {
            // Passes false to startLocationUpdates; a denied result leaves location updates
            // untouched.
            trips.startLocationUpdates(false)
        }
    }
}
