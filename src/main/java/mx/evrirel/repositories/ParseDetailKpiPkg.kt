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
 * in this case, it will only return the [Entity.KpiPkg]
 */
suspend fun parseDetailKpiPkg(responseData: JSONObject?, onFinish: (Boolean, Entity.KpiPkg) -> Unit) {
    var result: Entity.KpiPkg? = null
    withContext(Dispatchers.IO) {
        try {
            val gson = Gson()
            val endpointData = gson.fromJson(responseData.toString(), Entity.MainKpiPkg::class.java)
            // The !! turns a missing respuesta, or a null responseData read as "null", into an
            // exception handled below.
            result = endpointData?.respuesta!!
            Log.d(KPIDetailRepository.TAG, "parseDetailKPIData, parse success! from Entity.MainDetailKPI::class.java")
        } catch (ex: Exception) {
            // Any failure leaves result null, so onFinish receives false with an empty KpiPkg.
            result = null
            ex.printStackTrace()
            ex.message?.let { Log.e(KPIDetailRepository.TAG, it) }
        }
    }
    // onFinish always runs on the Main dispatcher, after the IO step has finished.
    withContext(Dispatchers.Main) {
        result?.let {
            Log.d(KPIDetailRepository.TAG, "parseDetailKPIData ended")
            onFinish(true, it)
        } ?: run {
            Log.e(KPIDetailRepository.TAG, "parseDetailKPIData ended and failed")
            onFinish(false, Entity.KpiPkg())
        }
    }
}
