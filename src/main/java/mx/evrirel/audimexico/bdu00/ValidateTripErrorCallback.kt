/*
 * Handles a failed trip validation by hiding the activity's loader and logging the error code and
 * message with the request payload and travel.
 */
package mx.evrirel.audimexico.bdu00

import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONObject

internal class ValidateTripErrorCallback(
    private val activity: OnboardingTravelActivity,
    private val requestJson: JSONObject,
    private val travel: Entity.Travel?
) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        activity.hideLoader()
        activity.logErrorToBitacora(code, message, requestJson, travel)
    }
}
