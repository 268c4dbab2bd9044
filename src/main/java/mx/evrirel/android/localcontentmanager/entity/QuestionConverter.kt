/*
 * Room type converters that turn a list of QuestionsDiagnosis into a JSON string through Gson and
 * back, together with each question's nested answers and type. serialize writes an empty string
 * for null, and deserialize turns null or empty text back into null.
 */
package mx.evrirel.android.localcontentmanager.entity

import android.util.Log
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class QuestionConverter {
    val TAG: String = "Audi-SurQConverter"

    @TypeConverter
    fun deserialize(stringData: String?): ArrayList<QuestionsDiagnosis>? {
        val gson = Gson()
        return stringData?.let {
            if (it.isNotEmpty()) {
                val listType = object : TypeToken<ArrayList<QuestionsDiagnosis>>() {}.type
                return@let try {
                    gson.fromJson<ArrayList<QuestionsDiagnosis>>(it, listType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "SurveyQuestionConverter")
                    e.message?.let { message -> Log.e(TAG, message) }
                    // On a parse failure the function returns an empty list, so a corrupt column
                    // still yields a non-null value.
                    return arrayListOf()
                }
            } else {
                Log.e(TAG, "SurveyQuestionConverter is empty")
            }
            return null
        }
    }

    @TypeConverter
    fun serialize(_object: ArrayList<QuestionsDiagnosis>?): String {
        val gson = Gson()
        return _object?.let { gson.toJson(it) }.orEmpty()
    }
}
