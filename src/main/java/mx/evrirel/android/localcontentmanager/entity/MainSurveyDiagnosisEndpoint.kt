/*
 * Response wrapper whose JSON key items holds the list of MainSurveyDiagnosis.
 */
package mx.evrirel.android.localcontentmanager.entity

import com.google.gson.annotations.SerializedName

class MainSurveyDiagnosisEndpoint {
    @SerializedName("items")
    var items: ArrayList<MainSurveyDiagnosis>? = null
}
