/*
 * Runs a background sync as a coroutine worker on the IO dispatcher. It reads the stored access
 * token, picks a language and builds one ServerClient. It then calls three
 * BookingOfflineRepository fetches in a fixed order: planning and reservations for the current
 * date, then available users. Each phase must return true before the next one starts, and a false
 * result or an exception ends the run with Result.retry, which leaves rescheduling to WorkManager.
 * Progress is published as PROGRESS values 0, 10 and 20, then scaled from the user phase up to
 * 100.
 */
package mx.evrirel.repositories.offline

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.bdu00.BitacoraRepository
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import org.json.JSONObject

// Extendemos de CoroutineWorker y heredamos la interfaz para los códigos de error
class SyncWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), ServerClient.ErrorCodeListener {

    /**
     * Stays empty unless the preferences hold a non-empty token.
     */
    private var authoritation: String = ""
    /**
     * Switched to MainActivity2.en only when the lowercased display language equals
     * MainActivity2.english.
     */
    private var lenguaje: String = "es"   // es-spa en-eng

    /**
     * Método obligatorio de la interfaz ServerClient.
     */
    override fun onErrorCodeRequest(errorMessage: String?, responseBody: JSONObject?) {
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)?.let { preferences ->
            preferences.getString(Constants.accessToken, "")?.let {
                if(it.isNotEmpty()) authoritation = it
            }
        }

        //Obtenemos el idioma
        if(Locale.getDefault().displayLanguage.lowercase(Locale.getDefault()) == MainActivity2.english) lenguaje = MainActivity2.en

        // The worker itself is passed as the error listener, and its onErrorCodeRequest does
        // nothing with the error.
        val httpsClient = ServerClient(applicationContext, authoritation,
            Utilies.getConstant(applicationContext.getString(R.string.a)), lenguaje, 409,
            this@SyncWorker)

        try {
            // Avisar inicio
            setProgressAsync(workDataOf("PROGRESS" to 0))

            // FASE 1: Planning
            if (!BookingOfflineRepository.getAllPlaningByDay(applicationContext, httpsClient, BitacoraRepository.obtenerFechaActual())) {
                return@withContext Result.retry()
            }
            setProgressAsync(workDataOf("PROGRESS" to 10))

            // FASE 2: Reservations
            if (!BookingOfflineRepository.getAllReservationByDay(applicationContext, httpsClient, BitacoraRepository.obtenerFechaActual())) {
                return@withContext Result.retry()
            }
            // The user phase's callback maps p to 20 plus p * 0.8 truncated to an integer, so p =
            // 50 reports 60 and p = 100 reports 100.
            setProgressAsync(workDataOf("PROGRESS" to 20))

            // FASE 3: Usuarios
            val result = BookingOfflineRepository.getAllUserAvailable(applicationContext, httpsClient) { p ->
                // Distribuimos el 80% restante del progreso
                setProgressAsync(workDataOf("PROGRESS" to 20 + (p * 0.8).toInt()))
            }

            if (result) {
                setProgressAsync(workDataOf("PROGRESS" to 100))
                return@withContext Result.success()
            }
            else {
                return@withContext Result.retry()
            }

        } catch (e: Exception) {
            // Only the message is logged, and no path in this method returns Result.failure.
            Log.e("SyncWorker", "Error crítico: ${e.message}")
            return@withContext Result.retry()
        }
    }
}
