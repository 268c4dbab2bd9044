/*
 * Reports whether the device has a network and how fast a test request completes, through two
 * LiveData values. Construction registers a system listener: a network request callback on API 29
 * and newer, a connectivity broadcast receiver below that. Each time a network appears, a
 * background thread times an HTTPS GET and posts the latency with a quality label; losing the
 * network posts false and a "Sin conexión" label with no latency. unregister must be called to
 * remove whichever listener was registered.
 */
package mx.evrirel.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.net.HttpURLConnection
import java.net.URL

class HelperConnection(private val context: Context) {

    /**
     * Both streams are written only with postValue because the callbacks and the timing thread run
     * off the main thread; if several values are posted before the main thread runs, observers see
     * only the last.
     */
    private val mutableCheckConnection = MutableLiveData<Boolean>()
    val checkConnection: LiveData<Boolean> = mutableCheckConnection

    // LiveData con (latencia en ms, calidad cualitativa)
    private val mutableNetworkQuality = MutableLiveData<Pair<Double?, String>>()
    val networkQuality: LiveData<Pair<Double?, String>> = mutableNetworkQuality

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Only one of these two fields is set, matching the API-level branch taken in init; unregister
     * checks the same condition to pick which one to remove.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var broadcastReceiver: BroadcastReceiver? = null

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The request asks for an internet-capable network on Wi-Fi or cellular transport, and
            // the callback fires as such networks come and go.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    mutableCheckConnection.postValue(true)
                    medirLatencia()
                }

                override fun onLost(network: Network) {
                    mutableCheckConnection.postValue(false)
                    mutableNetworkQuality.postValue(Pair(null, "Sin conexión"))
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                }
            }

            // networkCallback was assigned just above, so the non-null assertion holds here.
            connectivityManager.requestNetwork(request, networkCallback!!)
        } else {
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    // A network that is still connecting counts as connected here and starts a
                    // latency test.
                    val isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting
                    mutableCheckConnection.postValue(isConnected)
                    if (isConnected) {
                        medirLatencia()
                    }else{
                        mutableNetworkQuality.postValue(Pair(null, "Sin conexión"))

                    }
                }
            }
            context.registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    fun unregister() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            networkCallback?.let {
                connectivityManager.unregisterNetworkCallback(it)
            }
        } else {
            broadcastReceiver?.let {
                context.unregisterReceiver(it)
            }
        }
    }

    // Medir latencia con un GET request
    private fun medirLatencia() {
        // Each call starts a new thread, so two quick network events can run overlapping tests
        // whose results post in whichever order they finish.
        Thread {
            var connection: HttpURLConnection? = null
            try {
                // The timed span covers opening the connection, sending the request and receiving
                // the status line; the body is never read. Example: 250 ms from start to response
                // code posts (250.0, "Media").
                val startTime = System.currentTimeMillis()
                val url = URL("https://www.apple.com/library/test/success.html")
                connection = url.openConnection() as HttpURLConnection
                // A connect or read taking over 5 s throws, and that, any other exception or a
                // non-2xx status posts (null, "Error de red").
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod = "GET"
                val responseCode = connection.responseCode
                val endTime = System.currentTimeMillis()

                if (responseCode in 200..299) {
                    val latenciaMs = (endTime - startTime).toDouble()
                    val calidadCualitativa = estimarCalidad(latenciaMs)
                    mutableNetworkQuality.postValue(Pair(latenciaMs, calidadCualitativa))
                } else {
                    mutableNetworkQuality.postValue(Pair(null, "Error de red"))
                }
            } catch (e: Exception) {
                mutableNetworkQuality.postValue(Pair(null, "Error de red"))
            } finally {
                connection?.disconnect()
            }
        }.start()
    }

    // Clasificamos según latencia
    private fun estimarCalidad(latenciaMs: Double): String {
        // Each bound is an exclusive upper limit: 99.9 is "Alta", exactly 100 is "Media", 999 is
        // "Baja", and 1000 or more is "Muy baja".
        return when {
            latenciaMs < 100 -> "Alta"
            latenciaMs < 300 -> "Media"
            latenciaMs < 1000 -> "Baja"
            else -> "Muy baja"
        }
    }
}
