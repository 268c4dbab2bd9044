/*
 * Gson-mapped answer record: SerializedName fixes each JSON key, and fields keep their 0, empty or
 * false defaults when the key is absent.
 */
package mx.evrirel.android.localcontentmanager.entity

import com.google.gson.annotations.SerializedName

class AnswersDiagnosis {
    @SerializedName("id") var id: Int? = 0
    @SerializedName("color") var color: String? = ""
    @SerializedName("content") var content: String? = ""
    @SerializedName("emojiType") var emojiType: String? = ""
    @SerializedName("emojiStatus") var emojiStatus: Boolean? = false
    @SerializedName("answerId") var answerId: Int? = 0
    @SerializedName("questionId") var questionId: Int? = 0
}
