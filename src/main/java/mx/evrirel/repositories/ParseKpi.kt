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
 * @param gsonParser To parse JSONObject response into our entity
 * @param responseData The data obtained via response, in a [JSONObject] parsed object
 * @param onFinish Function to run after the task is complete,
 * in this case, it will only return the [ArrayList] of [Entity.KpiArray]
 */
suspend fun parseKpi(gsonParser: Gson, responseData: JSONObject?, onFinish: (Boolean, ArrayList<Entity.KpiArray>) -> Unit) {
    // Shared by the IO and Main steps; null means neither Gson nor the manual fallback produced a
    // list.
    var result: ArrayList<Entity.KpiArray>? = null
    withContext(Dispatchers.IO) {
        try {
            // A null responseData reaches Gson as "null" and yields no list without throwing, so
            // the manual fallback is skipped.
            val endpointData = gsonParser.fromJson(responseData.toString(), Entity.MainKpi::class.java)
            result = endpointData?.respuesta
            Log.d(KPIDetailRepository.TAG, "parseDetailKPIData, parse success! from Entity.MainDetailKPI::class.java")
        } catch (ex: Exception) {
            // Only a list the manual parser's callback assigns before this IO block ends reaches
            // onFinish; its success flag is ignored.
            result = null
            ex.printStackTrace()
            ex.message?.let { Log.e(KPIDetailRepository.TAG, it) }
            // Fall back to manual parsing when Gson can't map the response
            KPIDetailRepository.parseKpiManual(responseData) { _, manualResult ->
                result = manualResult
            }
        }
    }
    // onFinish runs on Main; a null result is reported as false with an empty list.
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
