package mx.evrirel.audimexico.bdu00

import android.util.Log
import org.json.JSONObject

/**
 * Callback invoked when the sync performed before finishing the travel fails.
 *
 * The error details are logged via [OnboardingTravelActivity.logErrorToBitacora],
 * then the travel is finished anyway.
 *
 * @property activity Owning [OnboardingTravelActivity] instance.
 * @property requestJson Request payload associated with the failed call, stored
 *                       with the logged error.
 */
internal class FinishedTravelErrorCallback(
    private val activity: OnboardingTravelActivity,
    private val requestJson: JSONObject,
) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        // The error is recorded before finishing. The travel is then finished for every code, so a
        // failed sync never keeps the travel open.
        activity.logErrorToBitacora(code, message, requestJson, activity.travelData)
        Log.e(OnboardingTravelActivity.TAG, "Falló sincronización ($code). Forzando fin de viaje.")
        activity.sendFinishTravel()
    }
}
