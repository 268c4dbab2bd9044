package mx.evrirel.audimexico.bdu00

import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Deletes the boarding data through the helper, then the locally stored travel, and
 * navigates to the driver share screen.
 *
 * Once the local travel is deleted the user is redirected to [TravelDriverShare] with
 * the travel ID.
 */
internal suspend fun OnboardingTravelActivity.deleteLocalTravel() {
    // With no helper this step is skipped, and the local delete below still runs.
    val result = helper?.deleteBoarding()
    result?.let {
        if (it.isSuccess) Log.e(OnboardingTravelActivity.TAG, "Borrado local exitoso")
        val exception = it.exceptionOrNull()
        if (exception != null) Log.e(OnboardingTravelActivity.TAG, "Error al borrar: ${exception.message}")
    }

    // If localData is null, no navigation happens and the user stays here.
    localData?.let {
        // A null id becomes the string "null". The callback result is ignored, so navigation
        // follows any outcome.
        it.deleteTravel(travelData?.id.toString()) { _ ->
            lifecycleScope.launch(Dispatchers.Main) {
                val intent = Intent(this@deleteLocalTravel, TravelDriverShare::class.java)
                intent.putExtra("numberPassengers", 0)
                intent.putExtra("idTravel", travelData?.id)
                intent.putExtra("typeView", "board")
                startActivity(intent)
                finish()
            }
        }
    }
}
