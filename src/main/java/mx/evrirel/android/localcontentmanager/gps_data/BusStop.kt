/*
 * Holds one bus stop's id, description, untyped brands value and coordinate strings.
 */
package mx.evrirel.android.localcontentmanager.gps_data

data class BusStop(
    val brands: Any?,
    val idBusStop: String,
    val desBusStop: String,
    val coordinates: List<String>
)
