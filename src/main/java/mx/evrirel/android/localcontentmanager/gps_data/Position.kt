/*
 * Pairs one bus stop with the list of its traffic entries.
 */
package mx.evrirel.android.localcontentmanager.gps_data

data class Position(
    val busStop: BusStop,
    val traffics: List<Traffic>
)
