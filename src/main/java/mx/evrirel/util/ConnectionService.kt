/*
 * Keeps one process-wide HelperConnection and turns its network-quality reports into custom
 * toasts. init must run first: it stores the application context and, only while no helper exists,
 * creates one and attaches permanent observers to its two LiveData streams. shutdown unregisters
 * the helper's system listeners and drops it, so a later init builds a fresh helper with new
 * observers.
 */
package mx.evrirel.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import mx.evrirel.audimexico.R

object ConnectionService {

    /**
     * Null until init runs and again after shutdown; the null check in init keeps repeated init
     * calls from adding a second set of observers.
     */
    var helper: HelperConnection? = null
    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext

        if (helper == null) {
            helper = HelperConnection(appContext)

            // Observa el estado de conexión general
            helper?.checkConnection?.observeForever { isConnected ->
                Log.e("ConnectionService", isConnected.toString())

            }

            // Observa el estado de velocidad de red
            helper?.networkQuality?.observeForever { (latencia, estado) ->
                Log.e("HelperConnection", "latencia = $latencia")

                // Each quality label from HelperConnection maps to one of three toasts; any other
                // label shows nothing.
                when (estado) {
                    "Alta" ->  showToast(appContext,"Conexión restablecida",R.drawable.ic_high_connection)
                    "Media", "Baja" -> showToast(appContext,"Conexión inestable",R.drawable.ic_medium_connection)
                    "Muy baja", "Sin conexión", "Error de red" -> showToast(appContext,"Sin conexión a Internet",R.drawable.ic_low_connection)
                }
            }
        }
    }

    fun shutdown() {
        helper?.unregister()
        helper = null
    }

    private fun showToast(context: Context, message: String, imvStatus:Int) {

            // Posting to the main looper lets the toast view be inflated and shown on the UI
            // thread whichever thread calls this.
            Handler(Looper.getMainLooper()).post {
                // XML personalizado
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.alert_conecction, null)

                val text = view.findViewById<TextView>(R.id.toast_text)
                text.text = message
            val imv = view.findViewById<ImageView>(R.id.imvStatusConnection)
                imv.setImageDrawable(ContextCompat.getDrawable(context, imvStatus))
            val imvClose = view.findViewById<ImageView>(R.id.imvCloseConnection)


            // The toast takes the inflated layout as its view, and the close icon cancels that
            // same toast instance.
            val toast = Toast(context).apply {
                duration = Toast.LENGTH_SHORT
                this.view = view
            }
                imvClose.setOnClickListener {
                    toast.cancel()
                }
            toast.show()
        }
    }
}
