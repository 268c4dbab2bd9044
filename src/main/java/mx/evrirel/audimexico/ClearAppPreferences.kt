package mx.evrirel.audimexico

import android.content.SharedPreferences
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Elimina los todos los valores salvados en preferencias de la app
 *
 * @param pref instancia de preferencias de donde se borraran todos los valors
 * @param activity instancia de actividad usada para los logs
 * @param onFinish callback de resultado de clearPreferences:
 * - finalSuccess: boolean
 */
suspend fun clearAppPreferences(
    pref: SharedPreferences,
    activity: MainActivity2,
    onFinish: (finalSuccess: Boolean) -> Unit
) {
    val editor = pref.edit()
    // commit writes synchronously, so the emptiness check below sees the final state.
    editor?.clear()?.commit()
    withContext(Dispatchers.Main) {
        // Success is judged by reading the preferences again, not by what commit returns. onFinish
        // always runs on the main thread.
        if (pref.all.isEmpty()) {
            Log.w(MainActivity2.TAG, "clearPreferences ended")
            onFinish(true)
        }
        else {
            Log.e(MainActivity2.TAG, "clearPreferences failed")
            onFinish(false)
        }
    }
}
