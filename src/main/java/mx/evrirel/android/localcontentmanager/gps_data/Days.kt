/*
 * Pairs a day type string with that day's list of schedule strings.
 */
package mx.evrirel.android.localcontentmanager.gps_data

data class Days(
    val dayType: String,
    val schedules: List<String>
)
