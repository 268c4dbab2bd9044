/*
 * Parses a JSON response into an Entity.BussTransportEndpoint and passes it to onFinish on the
 * main dispatcher. The flag is true only when parsing produces an object. Parsing runs in the
 * caller's coroutine context, and only the callback switches threads.
 */
package mx.evrirel.repositories

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONObject

suspend fun MapRouteRepositiry.parseStopsAndFavoritesData(
    responseData: JSONObject?,
    onFinish: (Boolean, Entity.BussTransportEndpoint?) -> Unit
) {
    // A null responseData becomes the text "null", which Gson reads as null. That input and
    // malformed JSON both end in the failure branch.
    val data: Entity.BussTransportEndpoint? =
        try {
            val dataGson =
                Gson().fromJson(responseData.toString(), Entity.BussTransportEndpoint::class.java)
            Log.d(MapRouteRepositiry.TAG, "parseStopsAndFavoritesData, parse success! from Entity.BussEndpoint::class.java")
            dataGson
        } catch (ex: Exception) {
            ex.printStackTrace()
            ex.message?.let { Log.e(MapRouteRepositiry.TAG, it) }
            null
        }

    withContext(Dispatchers.Main) {
        if (data != null) {
            Log.d(MapRouteRepositiry.TAG, "parseStopsAndFavoritesData ended")
            onFinish(true, data)
        } else {
            Log.e(MapRouteRepositiry.TAG, "parseStopsAndFavoritesData ended and failed")
            onFinish(false, null)
        }
    }
}
