/*
 * Holds a geometry type string and an untyped list of coordinates.
 */
package mx.evrirel.android.localcontentmanager.gps_data

data class Geometry(
    val type: String,
    val coordinates: List<Any>
)
