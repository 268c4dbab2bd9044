package mx.evrirel.repositories

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONObject

/**
 * Tries to serialize the [JSONObject] recibed from response, using the [com.google.gson.Gson] parser
 *
 * @param responseData The data obtained via response, in a [JSONObject] parsed object
 * @param onFinish Function to run after the task is complete,
 * in this case, it will only return the [ArrayList] of [Entity.DetailKPIFactory]
 */
suspend fun parseDetailKpi(responseData: JSONObject?, onFinish: (Boolean, ArrayList<Entity.DetailKPIFactory>) -> Unit) {
    // Held outside both blocks so the Main step sees what the IO step set; null here means
    // failure.
    var result: ArrayList<Entity.DetailKPIFactory>? = null
    withContext(Dispatchers.IO) {
        try {
            val gson = Gson()
            // A null responseData becomes the text "null", which Gson maps to a null object, so it
            // ends as a failure, not an exception.
            val endpointData = gson.fromJson(responseData.toString(), Entity.MainDetailKPI::class.java)
            result = endpointData?.respuesta
            Log.d(KPIDetailRepository.TAG, "parseDetailKPIData, parse success! from Entity.MainDetailKPI::class.java")
        } catch (ex: Exception) {
            result = null
            ex.printStackTrace()
            ex.message?.let { Log.e(KPIDetailRepository.TAG, it) }
        }
    }
    // onFinish always runs on the Main dispatcher and never receives null: failure gives false
    // with an empty list.
    withContext(Dispatchers.Main) {
        result?.let {
            Log.d(KPIDetailRepository.TAG, "parseDetailKPIData ended")
            onFinish(true, it)
        } ?: run {
            Log.e(KPIDetailRepository.TAG, "parseDetailKPIData ended and failed")
            onFinish(false, arrayListOf())
        }
    }
}
