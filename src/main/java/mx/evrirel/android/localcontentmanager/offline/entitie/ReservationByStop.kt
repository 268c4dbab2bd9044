/*
 * Plain record linking a reservation to its boarding, trip, planning and stop.
 */
package mx.evrirel.android.localcontentmanager.offline.entitie

data class ReservationByStop(
    val stopId: String,
    val idBoarding: Int,
    val idReservation: Int,
    val tripId: Int,
    val planningId: Int,
    val controlNumber: String
)
