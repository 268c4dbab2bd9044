package mx.evrirel.audimexico.bdu00

import android.util.Log
import org.json.JSONObject

/**
 * Builds the sync payload for the current travel.
 *
 * Delegates to the activity's boarding helper to retrieve the payload.
 *
 * @return The JSON payload object, or `null` if there is no helper or an exception
 *         occurs during retrieval.
 */
internal suspend fun OnboardingTravelActivity.requestJsonPayload(): JSONObject? {
    // Callers get null for a missing helper and for any thrown exception alike, so they cannot
    // tell the two apart.
    return try {
        helper?.getBoardingSyncPayload(idTravel)
    } catch (e: Exception) {
        Log.e(OnboardingTravelActivity.TAG, "Error generando payload: ${e.message}")
        null
    }
}
