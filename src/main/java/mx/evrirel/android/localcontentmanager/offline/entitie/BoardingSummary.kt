/*
 * Two-column row filled by the BoardingTravelDao summary queries; reservationId may be null.
 */
package mx.evrirel.android.localcontentmanager.offline.entitie

data class BoardingSummary(
    val idBoarding: Int,
    val reservationId: Int?
)
