/*
 * Holds either the trip statistics or an error message with its code.
 */
package mx.evrirel.audimexico.bdu00.boarding

import mx.evrirel.repositories.offline.TripStats

sealed class BoardingResult {
    data class Success(val tripStats: TripStats) : BoardingResult()
    data class Error(val message: String, val code: String) : BoardingResult()
}
