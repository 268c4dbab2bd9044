/*
 * Handles a trip validation result: on success the activity cleans local data and redirects,
 * otherwise only the loader is hidden.
 */
package mx.evrirel.audimexico.bdu00

import mx.evrirel.repositories.offline.ResponseBoarding

internal class ValidateTripSuccessCallback(
    private val activity: OnboardingTravelActivity
) : (Boolean, ResponseBoarding?) -> Unit {
    override fun invoke(success: Boolean, data: ResponseBoarding?) {
        if (success) activity.cleanLocalDataAndRedirect() else activity.hideLoader()
    }
}
