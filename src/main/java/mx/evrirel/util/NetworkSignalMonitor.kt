/*
 * Watches internet-capable networks and publishes a coarse quality level as LiveData. Construction
 * registers a ConnectivityManager callback at once. Each availability or capability change is
 * turned into a NetworkQuality by updateQuality, and a lost network posts NONE. Observers read
 * signalQualityLiveData, and the owner must call unregister when done to release the callback.
 */
package mx.evrirel.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class NetworkSignalMonitor(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Holds no value until the first callback arrives.
     */
    private val _signalQualityLiveData = MutableLiveData<NetworkQuality>()
    val signalQualityLiveData: LiveData<NetworkQuality> get() = _signalQualityLiveData

    /**
     * Callbacks run off the main thread, which is why every update uses postValue.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // getNetworkCapabilities may return null, which updateQuality maps to NONE.
            updateQuality(connectivityManager.getNetworkCapabilities(network))
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            updateQuality(capabilities)
        }

        // Any lost matching network posts NONE; a later onAvailable or onCapabilitiesChanged
        // replaces it.
        override fun onLost(network: Network) {
            _signalQualityLiveData.postValue(NetworkQuality.NONE)
        }
    }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback
        )
    }

    /**
     * Wi-Fi wins over cellular; cellular is GOOD if unmetered, MODERATE if only not congested,
     * else POOR. Other transports also give POOR. A metered, uncongested cellular link therefore
     * yields MODERATE.
     */
    private fun updateQuality(capabilities: NetworkCapabilities?) {
        val quality = when {
            capabilities == null -> NetworkQuality.NONE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkQuality.EXCELLENT
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> when {
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) -> NetworkQuality.GOOD
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED) -> NetworkQuality.MODERATE
                else -> NetworkQuality.POOR
            }
            else -> NetworkQuality.POOR
        }
        _signalQualityLiveData.postValue(quality)
    }

    /**
     * Call once; unregistering a callback that is no longer registered throws
     * IllegalArgumentException.
     */
    fun unregister() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
