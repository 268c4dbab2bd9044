/*
 * Wraps a type string and the Feature list that a DetailRoutesGPS trip carries.
 */
package mx.evrirel.android.localcontentmanager.gps_data

data class OutTrip(
    val type: String,
    val features: List<Feature>
)
