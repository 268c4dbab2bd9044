/*
 * Describes one trip feature by type, geometry and properties; status, scheduleTime and
 * arrivalTime are mutable.
 */
package mx.evrirel.android.localcontentmanager.gps_data

data class Feature(
    val type: String,
    val geometry: Geometry,
    val properties: Properties,
    var status: Boolean,
    var scheduleTime: String,
    var arrivalTime: String
)
