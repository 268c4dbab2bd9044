/*
 * Wraps a non-null list of BusStop2 entries in one value object.
 */
package mx.evrirel.android.localcontentmanager.gps_data

data class TimeTableDayBusStop(
    val busStop: List<BusStop2>
)
