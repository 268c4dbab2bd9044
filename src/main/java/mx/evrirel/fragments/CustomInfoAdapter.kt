package mx.evrirel.fragments

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.getName

/**
 * Custom view for the info window when an interactive marker is tapped on google maps.
 * @param mainMapFragment the fragment that owns the points and handles the item click   @type [MainMapFragment]
 */
class CustomInfoAdapterInteractive(private val mainMapFragment: MainMapFragment) : GoogleMap.InfoWindowAdapter {

	/**
	 * Returns null when the fragment has no context, so Maps falls back to its default contents.
	 */
	override fun getInfoContents(placeMarker: Marker?): View? {
		var tempPointsResponse: Entity.PointsResponse.Point? = null
		var returnView: View? = null
		val context = mainMapFragment.context
		if (context != null) {
			var viewFromThisAdapter = LayoutInflater.from(context).inflate(R.layout.cardview_custom_marker_interactive, null)
			if (viewFromThisAdapter != null) {
				val tvPlace = viewFromThisAdapter.findViewById<TextView>(R.id.marker_placename)
				val btnPlaceDetail = viewFromThisAdapter.findViewById<Button>(R.id.marker_placedetail)
				try {
					if (placeMarker != null) {
						// the marker title holds the point id
						val pointsNotFiltered = mainMapFragment.pointsNotFiltered
						if (pointsNotFiltered != null) {
							// There is no break, so if several points share the id, the last one
							// wins.
							for (obj in pointsNotFiltered) {
								if (obj.id.toString() == placeMarker.title) {
									tempPointsResponse = obj
								}
							}
						}
						if (tempPointsResponse != null) {
							val kpolygonName = tempPointsResponse.polygonName
							// polygonName takes precedence; getName is used only when it is null.
							tvPlace.text = kpolygonName ?: mainMapFragment.getName(tempPointsResponse)
							// Building the info window also triggers the fragment's item click.
							mainMapFragment.onItemClicked(tempPointsResponse, 0)
						}
					}
				} catch (ex: Exception) {
					ex.printStackTrace()
					ex.message?.let { Log.e(MainMapFragment.TAG, it) }
				}
				// Returned even after an exception, so the card can appear without a name.
				returnView = viewFromThisAdapter
			}
		}
		return returnView
	}

	/**
	 * Returning null keeps the default window frame and makes Maps call getInfoContents.
	 */
	override fun getInfoWindow(placeMarker: Marker): View? {
		return null
	}

}//end class
