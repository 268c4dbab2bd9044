package mx.evrirel.audimexico.bdu00

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback run once the local travel data has been cleaned up.
 *
 * Launches on the main thread, opens the [TravelDriverShare] activity for the
 * current travel and closes the onboarding screen.
 *
 * @property activity Owning [OnboardingTravelActivity] instance used for context
 *                    and navigation.
 */
internal class CleanLocalDataRedirectCallback(
    private val activity: OnboardingTravelActivity,
) : (Boolean) -> Unit {
    /**
     * The redirect happens whether or not cleanup succeeded, because `success` is never read.
     */
    override fun invoke(success: Boolean) {
        // Launching on Main keeps startActivity and finish on the main thread, whichever thread
        // invokes this callback.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val intent = Intent(activity, TravelDriverShare::class.java)
            intent.putExtra("numberPassengers", 0)
            // If travelData is null, the extra is put as null.
            intent.putExtra("idTravel", activity.travelData?.id)
            intent.putExtra("typeView", "board")
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
