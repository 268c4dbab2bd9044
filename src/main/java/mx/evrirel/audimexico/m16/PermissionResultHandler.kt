/*
 * Converts a PermissionManager result into a FragmentInteraction and routes it through trips. The
 * requestInteraction given at construction is passed along with the new interaction, so
 * handleFragmentResponse receives both. The target fragment is looked up only when the callback
 * fires.
 */
package mx.evrirel.audimexico.m16

import android.util.Log
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.fragments.MainTransportFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.permissionmanager.PermissionManager

/**
 * Logs the permission result and forwards it as a FragmentInteraction
 * to the current detail fragment through trips.handleFragmentResponse.
 */
class PermissionResultHandler(
    private val trips: MainTrips,
    private val requestInteraction: FragmentInteraction
) : PermissionManager.OnPermissionResult {

    override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
        Log.d(trips.TAG, "requestPermissions permissionCode=$permissionCode, permissionGranted=$permissionGranted")

        // This value is nullable and read at callback time, so it reflects whichever detail
        // fragment is current then.
        val currentFragment: MainSectionFragment? = trips.getCurrentDetailFragment()

        val fragmentInteraction = FragmentInteraction(
            permissionGranted,
            MainSectionFragment.PERMISSION_REQUEST_ACTION,
            permissionCode,
            "",
            "",
            MainTransportFragment.TAG
        )

        fragmentInteraction.actionSucceded = permissionGranted

        trips.handleFragmentResponse(fragmentInteraction, requestInteraction, currentFragment)
    }
}
