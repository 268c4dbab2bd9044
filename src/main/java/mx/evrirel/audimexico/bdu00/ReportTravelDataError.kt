package mx.evrirel.audimexico.bdu00

import android.widget.Toast

/**
 * Handles UI feedback when fetching travel data fails.
 *
 * Hides the loading indicator and notifies the user with a brief toast message.
 */
internal suspend fun OnboardingTravelActivity.reportTravelDataError() {
    // Hiding the loader first keeps the indicator from staying up behind the error toast.
    hideLoader()
    Toast.makeText(applicationContext, "Error cargando datos", Toast.LENGTH_SHORT).show()
}
