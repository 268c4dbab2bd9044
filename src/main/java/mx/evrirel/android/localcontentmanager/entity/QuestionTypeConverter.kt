/*
 * Room type converters that store one TypeQuestion as a Gson JSON object string. Unlike the list
 * converters, deserialize returns null for null input, for empty text and for unparsable JSON
 * alike.
 */
package mx.evrirel.android.localcontentmanager.entity

import android.util.Log
import androidx.room.TypeConverter
import com.google.gson.Gson

class QuestionTypeConverter {
    val TAG: String = "Audi-ExtraConverter"

    @TypeConverter
    fun deserialize(stringData: String?): TypeQuestion? {
        val gson = Gson()
        return stringData?.let {
            if (it.isNotEmpty()) {
                return@let try {
                    // The name key fills the type field, so text like {"name":"rating","id":3}
                    // gives type FLOW_SURVEY.rating and id 3.
                    gson.fromJson(it, TypeQuestion::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "gson.fromJson(it, Extra::class.java)")
                    e.message?.let { message -> Log.e(TAG, message) }
                    return null
                }
            } else {
                Log.e(TAG, "ExtraConverter is empty")
            }
            return null
        }
    }

    @TypeConverter
    fun serialize(_object: TypeQuestion?): String {
        val gson = Gson()
        return _object?.let { gson.toJson(it) }.orEmpty()
    }
}
