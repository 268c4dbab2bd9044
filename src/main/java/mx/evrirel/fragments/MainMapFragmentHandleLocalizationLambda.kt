/*
 * Handles the result of a location lookup. A null location sends the map to its default position,
 * opens the destination dialog and shows a permissions error toast. A real location becomes the
 * fragment's current location and, if the bottom sheet is expanded, the list is refreshed.
 */
package mx.evrirel.fragments

import android.location.Location
import android.util.Log
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Lambda
import mx.evrirel.audimexico.R

// Inner lambda for handleLocalization
internal class MainMapFragmentHandleLocalizationLambda(
    private val fragment: MainMapFragment,
    private val location: Location?
) : Lambda<Unit>(1),
    Function1<Location?, Unit> {
    override fun invoke(newLocation: Location?) {
        if (newLocation == null) {
            fragment.moveMapToDefaultPosition()
            fragment.showMapDestinationDialog()
            Toast.makeText(
                fragment.context,
                R.string.general_necessary_permissions_error,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            fragment.currentLocation = newLocation
            Log.d(MainMapFragment.TAG, "location exists! location=$location")
            fragment.sheetBehavior?.let { sheet ->
                if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                    // The list is refreshed only while the sheet shows it in full.
                    fragment.updateListContent()
                }
            }
        }
    }}
