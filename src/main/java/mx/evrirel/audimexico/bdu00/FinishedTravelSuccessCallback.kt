/*
 * Receives the result of the sync run before a travel is finished, and finishes the travel through
 * the activity whether the sync succeeded or not.
 */
package mx.evrirel.audimexico.bdu00

import android.util.Log
import mx.evrirel.repositories.offline.ResponseBoarding

internal class FinishedTravelSuccessCallback(
    private val activity: OnboardingTravelActivity
) : (Boolean, ResponseBoarding?) -> Unit {
    override fun invoke(success: Boolean, data: ResponseBoarding?) {
        if (success) {
            Log.d(OnboardingTravelActivity.TAG, "Sincronización exitosa. Finalizando viaje...")
            activity.sendFinishTravel()
        } else {
            // A false result is only logged as a warning, and the data argument is ignored in both
            // branches.
            Log.w(OnboardingTravelActivity.TAG, "Sincronización retornó false. Forzando fin de viaje.")
            activity.sendFinishTravel()
        }
    }
}
