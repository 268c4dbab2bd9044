/*
 * Groups a trip, a planning record and a mutable list of boardings.
 */
package mx.evrirel.repositories.offline

data class ResponseBoarding (
    val trip: DataTrip,
    val planning: DataPlanning,
    val boardings: ArrayList<DataBoarding>
)
