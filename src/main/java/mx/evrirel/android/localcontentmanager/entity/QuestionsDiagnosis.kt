/*
 * Gson-mapped question that holds its answer options. The JSON key type fills typeQuestion, which
 * starts as a fresh TypeQuestion defaulting to open when the key is absent.
 */
package mx.evrirel.android.localcontentmanager.entity

import com.google.gson.annotations.SerializedName

class QuestionsDiagnosis {
    @SerializedName("answers") var answers: ArrayList<AnswersDiagnosis>? = null
    @SerializedName("id") var id: Int? = 0
    @SerializedName("type") var typeQuestion: TypeQuestion? = TypeQuestion()
    @SerializedName("content") var content: String? = ""
    @SerializedName("points") var points: String? = ""
    @SerializedName("status") var status: String? = ""
}
