/*
 * Links a bus stop id to one Days value carrying its schedules.
 */
package mx.evrirel.android.localcontentmanager.gps_data

data class BusStop2(
    val days: Days,
    val idBusStop: String
)
