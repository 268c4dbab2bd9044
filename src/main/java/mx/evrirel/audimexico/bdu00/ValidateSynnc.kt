/*
 * Reports, as observable LiveData, whether the last sync is still valid, and checks again every 60
 * seconds while it has active observers. onActive posts the check on the main looper, and the
 * check then reposts itself. onInactive removes it, so no checks run while nothing observes.
 */
package mx.evrirel.audimexico.bdu00

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData

import mx.evrirel.repositories.offline.UtilsOffline

class ValidateSynnc(private val context: Context) : LiveData<Boolean>() {

    private val handler = Handler(Looper.getMainLooper())
    private val intervaloMs = 60000L

    private val tarea = object : Runnable {
        override fun run() {
            // Falls back to UtilsOffline.getDateSyncNow() when no sync date is stored.
            val ultimaFecha = UtilsOffline.getDateSync(context) ?: UtilsOffline.getDateSyncNow()
            val valida = UtilsOffline.validaTimeSync(ultimaFecha)
            postValue(valida)
            handler.postDelayed(this, intervaloMs)
        }
    }

    override fun onActive() {
        handler.post(tarea)
    }

    override fun onInactive() {
        handler.removeCallbacks(tarea)
    }
}
