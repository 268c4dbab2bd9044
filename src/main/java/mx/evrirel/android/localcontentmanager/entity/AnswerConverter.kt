/*
 * Room type converters that keep a list of AnswersDiagnosis in one column as a Gson JSON string:
 * Room calls serialize when writing and deserialize when reading. A null list is written as an
 * empty string, and reading an empty string gives null again.
 */
package mx.evrirel.android.localcontentmanager.entity

import android.util.Log
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AnswerConverter {
    val TAG: String = "Audi-SAnswerConverter"

    @TypeConverter
    fun deserialize(stringData: String?): ArrayList<AnswersDiagnosis>? {
        val gson = Gson()
        return stringData?.let {
            if (it.isNotEmpty()) {
                val listType = object : TypeToken<ArrayList<AnswersDiagnosis>>() {}.type
                return@let try {
                    gson.fromJson<ArrayList<AnswersDiagnosis>>(it, listType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "SAnswerConverter")
                    e.message?.let { message -> Log.e(TAG, message) }
                    // When the JSON cannot be parsed, the function returns an empty list rather
                    // than null, so a corrupt value reads as a survey with no answers.
                    return arrayListOf()
                }
            } else {
                Log.e(TAG, "SAnswerConverter is empty")
            }
            return null
        }
    }

    @TypeConverter
    fun serialize(_object: ArrayList<AnswersDiagnosis>?): String {
        val gson = Gson()
        return _object?.let { gson.toJson(it) }.orEmpty()
    }
}
