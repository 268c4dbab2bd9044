/*
 * Follows the stops parser, but reads the stops of an Entity.BussTransportEndpoint as
 * Entity.PlaceTransPort items. Parse errors are logged and swallowed, and then onFinish gets false
 * and an empty list.
 */
package mx.evrirel.repositories

import android.util.Log
import com.google.gson.Gson
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONObject

suspend fun MapRouteRepositiry.parseStopsTransportData(
    responseData: JSONObject?,
    onFinish: (Boolean, ArrayList<Entity.PlaceTransPort>) -> Unit
) {
    val data: ArrayList<Entity.PlaceTransPort>? =
        try {
            // A null responseData arrives as the string "null", so Gson yields null. The safe call
            // then passes that null on instead of throwing.
            val dataGson = Gson().fromJson(responseData.toString(), Entity.BussTransportEndpoint::class.java)?.stops
            Log.d(MapRouteRepositiry.TAG, "parseStopsAndFavoritesData, parse success! from Entity.BussEndpoint::class.java")
            dataGson
        } catch (ex: Exception) {
            ex.printStackTrace()
            ex.message?.let { Log.e(MapRouteRepositiry.TAG, it) }
            null
        }

    // The callback always runs on the main dispatcher, whether parsing succeeded or threw, so
    // callers may update UI inside it.
    withContext(Dispatchers.Main) {
        if (data != null) {
            Log.d(MapRouteRepositiry.TAG, "parseStopsAndFavoritesData ended")
            onFinish(true, data)
        } else {
            Log.e(MapRouteRepositiry.TAG, "parseStopsAndFavoritesData ended and failed")
            onFinish(false, arrayListOf())
        }
    }
}
