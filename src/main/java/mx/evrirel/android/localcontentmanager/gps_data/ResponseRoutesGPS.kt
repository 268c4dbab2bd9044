package mx.evrirel.android.localcontentmanager.gps_data

/**
 * The list of GPS routes the backend returns.
 */
data class ResponseRoutesGPS(
    var items: ArrayList<RoutesGPS>? = null
)
