/*
 * Survey with its questions and answers, as Gson maps it from JSON. The annotated fields follow
 * JSON keys, while the last four fields carry no annotation.
 */
package mx.evrirel.android.localcontentmanager.entity

import com.google.gson.annotations.SerializedName

class DiagnosisSurvey {
    /*Endpoints*/
    @SerializedName("answers") var answers: ArrayList<AnswersDiagnosis>? = null
    @SerializedName("estimatedTime") var estimatedTime: Int = 0
    @SerializedName("id") var id: Int = 0
    @SerializedName("points") var points: Int = 0
    @SerializedName("questions") var questions: ArrayList<QuestionsDiagnosis>? = null
    @SerializedName("name") var name: String? = ""
    @SerializedName("uuid") var uuid: String? = ""
    @SerializedName("details") var details: String? = ""
    @SerializedName("validTo") var validTo: String? = ""
    @SerializedName("isActive") var isActive: Boolean? = false
    @SerializedName("validFrom") var validFrom: String? = ""

    /**
     * Gson still reads and writes these four fields under their own field names, because by
     * default it includes every field that is not transient.
     */
    var isQuickSurvey: String? = ""
    var step: Int? = 0
    var mainIdSurvey: Int = 0
    var status: String? = ""
}
