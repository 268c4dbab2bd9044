/*
 * Stores an app configuration JSON under the "app_config" key in SharedPreferences and reads back
 * one named module of it as a JSONObject. A single shared instance is created by setInstance using
 * double-checked locking, and getInstance returns null until then. getModule parses the stored
 * text, or a built-in default with "booking" and "mobilityAndDemand" entries when nothing is
 * stored, and passes it to getValuesInObject. That method looks only at top-level keys: a matching
 * object is returned as is, a matching array is folded into a new object by getValuesInArray, and
 * anything else gives an empty object.
 */
package mx.evrirel.util

import android.content.SharedPreferences

import org.json.JSONArray
import org.json.JSONObject

class AppConfigUtils (private val sharedPreferences: SharedPreferences?) {

    var json: JSONObject? = null
    companion object {
        @Volatile private var instance: AppConfigUtils? = null
        fun getInstance() = instance
        /**
         * Once an instance exists, later calls return it and ignore the given preferences.
         */
        fun setInstance(sharedPreferences: SharedPreferences?): AppConfigUtils? =
                instance ?: synchronized(this) {
                    instance
                            ?: AppConfigUtils(sharedPreferences)
                                    .also { instance = it }
                }
    }

    fun save(json: JSONObject?) {
        val editor = sharedPreferences?.edit()
        editor?.putString("app_config", json.toString())?.apply()
    }

    fun getModule(module: String): JSONObject {
        val value = sharedPreferences?.getString("app_config", "{\"booking\":{\"enabled\":false,\"menu\":true,\"reserved\":false,\"user_type\":[\"collaborator\"]},\"mobilityAndDemand\":{\"enabled\":false}}")
        return getValuesInObject(JSONObject(value),module)
    }

    private fun getValuesInObject(jsonObject: JSONObject, key: String): JSONObject {
        var result: JSONObject = JSONObject()
        val keys: Iterator<*> = jsonObject.keys()
        while (keys.hasNext()) {
            val mKey = keys.next() as String
            val mValue = jsonObject[mKey]
            // JSONObject keys are unique, so at most one entry matches and overwrites the empty
            // default.
            if (mKey == key) {
                when (mValue) {
                    is JSONObject -> {
                        result = mValue
                    }
                    is JSONArray -> {
                        // For {"booking":[{"booking":{"enabled":true}}]}, the array becomes
                        // {"booking":{"enabled":true}}.
                        result = getValuesInArray(mValue,key)
                    }
                }
            }
        }
        return result
    }

    private fun getValuesInArray(jsonArray: JSONArray, key: String): JSONObject {
        var result: JSONObject = JSONObject()
        // Every element writes to the same key, so the last nested array or object wins, and other
        // element types are skipped.
        for (i in 0 until jsonArray.length()) {
            if (jsonArray[i] is JSONArray) {
                val jsonArrayAux = jsonArray[i] as JSONArray
                result.put(key, getValuesInArray(jsonArrayAux,key))
            } else if (jsonArray[i] is JSONObject) {
                val jsonObjectAux = jsonArray[i] as JSONObject
                result.put(key, getValuesInObject(jsonObjectAux,key))
            }
        }
        return result
    }
}
