/*
 * Reads the stops list from a JSON response parsed as Entity.BussEndpoint and passes it to
 * onFinish on the main dispatcher. On failure the callback gets false and a new empty list, never
 * null.
 */
package mx.evrirel.repositories

import android.util.Log
import com.google.gson.Gson
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONObject

suspend fun MapRouteRepositiry.parseStopsData(
    responseData: JSONObject?,
    onFinish: (Boolean, ArrayList<Entity.Place>) -> Unit
) {
    val data: ArrayList<Entity.Place>? =
        try {
            // The safe call turns a null parse result, such as one from a null responseData, into
            // null. A null stops value has the same effect, so both reach the failure branch.
            val dataGson = Gson().fromJson(responseData.toString(), Entity.BussEndpoint::class.java)?.stops
            Log.d(MapRouteRepositiry.TAG, "parseStopsData, parse success! from Entity.BussEndpoint::class.java")
            dataGson
        } catch (ex: Exception) {
            ex.printStackTrace()
            ex.message?.let { Log.e(MapRouteRepositiry.TAG, it) }
            null
        }

    withContext(Dispatchers.Main) {
        if (data != null) {
            Log.d(MapRouteRepositiry.TAG, "parseStopsData ended")
            onFinish(true, data)
        } else {
            Log.e(MapRouteRepositiry.TAG, "parseStopsData ended and failed")
            onFinish(false, arrayListOf())
        }
    }
}
