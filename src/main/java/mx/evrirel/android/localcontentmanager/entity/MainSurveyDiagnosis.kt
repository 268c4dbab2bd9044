package mx.evrirel.android.localcontentmanager.entity

/**
 * A diagnosis survey as the diagnosis screens and repositories keep it.
 */
data class MainSurveyDiagnosis(
    var id: Int = 0,
    var status: String? = null,
    var step: Int? = null,
    var survey: DiagnosisSurvey = DiagnosisSurvey()
)
