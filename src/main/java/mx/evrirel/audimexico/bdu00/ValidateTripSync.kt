/*
 * Builds the boarding-sync payload for the activity's trip through its helper and sends it with
 * BookingOfflineRepository, passing callbacks bound to the activity. tripData reaches only the
 * error callback. When helper is null, nothing is sent.
 */
package mx.evrirel.audimexico.bdu00

import android.util.Log
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.repositories.offline.BookingOfflineRepository

suspend fun validateTripSync(activity: OnboardingTravelActivity, tripData: Entity.Travel) {
    try {
        activity.helper?.let { helper ->
            val tripDataJson = helper.getBoardingSyncPayload(activity.idTravel)
            BookingOfflineRepository.sendBoardingSynchronization(
                activity.applicationContext,
                activity.serverClient,
                tripDataJson,
                ValidateTripSuccessCallback(activity),
                ValidateTripErrorCallback(activity, tripDataJson, tripData)
            )
        }
    } catch (e: Exception) {
        // Hides the loader that the caller may have shown, since no callback will run when
        // building or sending throws.
        activity.hideLoader()
        Log.e(OnboardingTravelActivity.TAG, "Error construyendo payload: ${e.message}")
    }
}
