/*
 * Bus line and stop ids are required strings; every other field is nullable.
 */
package mx.evrirel.android.localcontentmanager.gps_data

data class Properties(
    val node: String?,
    val color: Any?,
    val brands: Any?,
    val idBusLine: String,
    val idBusStop: String,
    val desBusStop: String?,
    val busLineCrossing: List<String>?
)
