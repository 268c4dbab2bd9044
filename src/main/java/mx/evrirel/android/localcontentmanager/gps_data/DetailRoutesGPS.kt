/*
 * Holds one trip record of a bus line: ids, timestamps kept as strings, an OutTrip of features, a
 * position list and a TimeTableDayBusStop; tripStatus is its only mutable field.
 */
package mx.evrirel.android.localcontentmanager.gps_data

data class DetailRoutesGPS(
    val id: Long,
    val date: String,
    val uuid: String,
    val tripId: String,
    val outTrip: OutTrip,
    val routeId: Long,
    val position: List<Position>,
    val createdAt: String,
    val idBusLine: Long,
    val updatedAt: String,
    val workshift: String,
    var tripStatus: String,
    val descBusLine: String,
    val timeTableDayBusStop: TimeTableDayBusStop
)
