/*
 * Wraps the server's diagnosis survey endpoints: it lists active or ended surveys, fetches one
 * survey, and patches a survey's answer progress or status. Each function first checks
 * connectivity with ServerClient.appHasInternet, then sends an action-plus-data JSON body through
 * serverClient.jsonRequest to "diagnosis/surveys", adding "/" and the survey id for single-survey
 * calls, and reports the outcome through its onFinish callback. Server errors other than code 409,
 * and a missing connection, also show a Toast. List responses are parsed with Gson into
 * MainSurveyDiagnosisEndpoint, and each item's wrapper id, step and status are copied onto its
 * inner survey before the survey is returned. The active list parses on a background coroutine and
 * hands its result back on the main thread.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.android.volley.Request
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.entity.DiagnosisSurvey
import mx.evrirel.android.localcontentmanager.entity.MainSurveyDiagnosis
import mx.evrirel.android.localcontentmanager.entity.MainSurveyDiagnosisEndpoint
import mx.evrirel.audimexico.R
import org.json.JSONObject

/**
 * Holds no state: every function lives in the companion object, so callers invoke them on the
 * class and pass in their own Context and ServerClient.
 */
class DiagnosisRepository {
    companion object {
        /**
         * The simple name of a companion object's class is "Companion", so log lines from this
         * repository use that tag.
         */
        val TAG = Companion::class.java.simpleName

        /**
         * Requests surveys with filterBy "active" placed at the top level of params, giving a body
         * like {"action":"list","filterBy":"active","data":{"controlNumber":...}}. The ended list
         * instead puts filterBy inside data. typeView is passed through unchanged so
         * prepareDataHistoric can choose the isQuickSurvey label.
         */
        fun getAllSurveyDiagnosis(applicationContext: Context, serverClient: ServerClient,
                                  numberControl: Any, typeView: Int,
                                  onFinish: (Boolean, ArrayList<DiagnosisSurvey>) -> Unit) {
            Log.d(TAG, "postIdea started")
            if (ServerClient.appHasInternet(applicationContext)) {
                val dataJs = JSONObject()
                dataJs.put("controlNumber", numberControl)
                val params = JSONObject()
                params.put("action", "list")
                params.put("filterBy", "active")
                params.put("data", dataJs)

                serverClient.jsonRequest(
                    "diagnosis/surveys",
                    Request.Method.POST, "jsonObject", params, true
                ) { _response ->
                    if (_response != null) {
                        // Only the exact result string "success" counts as success; any other
                        // value takes the failure branch.
                        if (_response.result == "success") {
                            Log.d(SurveyRepository.TAG, "processNewData ended, _response.data=" + _response.data)
                            // Parsing is handed to prepareDataHistoric, which runs it on
                            // Dispatchers.Default and calls back on the main thread. An empty list
                            // is sent on whenever hasData is false.
                            prepareDataHistoric(_response.data, typeView) { hasData: Boolean, itemsList: ArrayList<DiagnosisSurvey> ->
                                if(hasData)
                                    onFinish(true, itemsList)
                                else onFinish(false, arrayListOf())
                            }
                        } else {
                            Log.e(SurveyRepository.TAG, "processNewData failed")
                            // A 409 code suppresses the Toast, but the caller still receives false
                            // and an empty list.
                            if (_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false, arrayListOf())
                        }
                    }
                }
            } else {
                // This message is a fixed literal, while the detail and update functions use
                // R.string.general_internet_error_message.
                Toast.makeText(applicationContext,"Por favor revisa tu conexión de internet", Toast.LENGTH_SHORT).show()

                Log.e(TAG, "requestIdeasProgram ended, !appHasInternet")
                onFinish(false, arrayListOf())
            }
        }


        /**
         * Lists surveys with filterBy "ended" inside data, and parses the response inline rather
         * than through prepareDataHistoric. Every returned survey is labelled "quickSurvey", and
         * no status filtering is applied.
         */
        fun getAllCompleteSurveyDiagnosis(applicationContext: Context, serverClient: ServerClient,
                                  numberControl: Any, onFinish: (Boolean, ArrayList<DiagnosisSurvey>) -> Unit) {
            Log.d(TAG, "postIdea started")
            if (ServerClient.appHasInternet(applicationContext)) {
                val data = JSONObject()
                data.put("controlNumber", numberControl)
                data.put("filterBy", "ended")
                val params = JSONObject()
                params.put("action", "list")
                params.put("data", data)

                serverClient.jsonRequest(
                    "diagnosis/surveys",
                    Request.Method.POST, "jsonObject", params, true
                ) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "processNewData ended, _response.data=" + _response.data)
                            val itemsList: ArrayList<DiagnosisSurvey>  = arrayListOf()
                            // If data is null, its toString() is "null", and Gson parses that to
                            // null. db?.items is then skipped, and the caller gets true with an
                            // empty list.
                            val db = Gson().fromJson(
                                _response.data.toString(),
                                MainSurveyDiagnosisEndpoint::class.java
                            )
                            // Items whose survey is null are dropped by the let. For the rest, the
                            // wrapper's id, step and status are copied onto the survey, so the
                            // returned DiagnosisSurvey carries them.
                            db?.items?.forEach{ it ->
                                it.survey?.mainIdSurvey = it.id
                                it.survey?.isQuickSurvey = "quickSurvey"
                                it.survey?.step = it.step
                                it.survey?.status = it.status
                                it.survey?.let { it1 -> itemsList.add(it1) }
                            }
                            onFinish(true, itemsList)
                        } else {
                            Log.e(TAG, "processNewData failed")
                            if (_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false, arrayListOf())
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext,"Por favor revisa tu conexión de internet", Toast.LENGTH_SHORT).show()

                Log.e(TAG, "requestIdeasProgram ended, !appHasInternet")
                onFinish(false, arrayListOf())
            }
        }

        /**
         * Fetches one survey by GET with no request body. The callback gets the whole
         * MainSurveyDiagnosis wrapper, not just its inner survey.
         */
        fun getDetailSurveyDiagnosis(applicationContext: Context, serverClient: ServerClient, idSurvey: Int
                                     , onFinish: (Boolean, MainSurveyDiagnosis?) -> Unit) {
            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(
                    "diagnosis/surveys/" + idSurvey, Request.Method.GET, "jsonObject", null, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(SurveyRepository.TAG, "processNewData ended, _response.data=" + _response.data)
                            // A null or "null" data value parses to null, which makes the success
                            // flag false even though the server reported success.
                            val db: MainSurveyDiagnosis? = Gson().fromJson(_response.data.toString(), MainSurveyDiagnosis::class.java)
                            if (db != null) {
                                // Gives the inner survey the wrapper's id as mainIdSurvey,
                                // matching what the list functions do.
                                db.survey?.mainIdSurvey = db.id
                            }
                            onFinish(db != null, db)
                        } else {
                            Log.e(SurveyRepository.TAG, "processNewData failed")
                            if (_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false, null)
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext,applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(SurveyRepository.TAG, "processNewData ended, !appHasInternet")

                onFinish(false, null)
            }
        }

        /**
         * Sends an updateProgress PATCH for one answer. content is typed Any and passed straight
         * to JSONObject.put, so the JSON type sent depends on the caller's value.
         */
        fun updateProgressQuestion(applicationContext: Context, serverClient: ServerClient, questionId: Int,
                          answerId: Int, content: Any, idSurvey: Int, onFinish: (Boolean) -> Unit) {
            if (ServerClient.appHasInternet(applicationContext)) {
                val data = JSONObject()
                data.put("questionId", questionId)
                data.put("answerId", answerId)
                data.put("content", content)

                val params = JSONObject()
                params.put("action", "updateProgress")
                params.put("data", data)

                serverClient.jsonRequest(
                    "diagnosis/surveys/" + idSurvey,
                    Request.Method.PATCH, "jsonObject", params, true
                ) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "updateQuestion ended, _response.data=" + _response.data)
                            // Both conditions are required for true: the result must be "success"
                            // and data must be non-null. A success reply without data is reported
                            // as false.
                            if (_response.data != null) {
                                onFinish(true)
                            } else {
                                onFinish(false)
                            }
                        } else {
                            Log.e(TAG, "updateQuestion failed")
                            if (_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false)
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "updateQuestion ended, !appHasInternet")

                onFinish(false)
            }
        }

        /**
         * Sends an updateStatus PATCH carrying the new status string and step number. It reports
         * true or false under the same rules as updateProgressQuestion.
         */
        fun updateStatusSurvey(applicationContext: Context, serverClient: ServerClient,
                               idSurvey: Int, step: Int, status: String, onFinish: (Boolean) ->
                               Unit) {
            if (ServerClient.appHasInternet(applicationContext)) {
                val data = JSONObject()
                data.put("status", status)
                data.put("step", step)

                val params = JSONObject()
                params.put("action", "updateStatus")
                params.put("data", data)

                serverClient.jsonRequest(
                    "diagnosis/surveys/" + idSurvey,
                    Request.Method.PATCH, "jsonObject", params, true
                ) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "updateSettings ended, _response.data=" + _response.data)
                            if (_response.data != null) {
                                onFinish(true)
                            } else {
                                onFinish(false)
                            }
                        } else {
                            Log.e(TAG, "updateSettings failed")
                            if (_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false)
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "updateSettings ended, !appHasInternet")

                onFinish(false)
            }
        }

        /**
         * Turns a list response into DiagnosisSurvey objects off the main thread. The Deferred
         * returned by GlobalScope.async is not kept, so the work is not tied to any caller's
         * lifecycle.
         */
        private fun prepareDataHistoric(responseData: JSONObject?, typeView: Int,
                                        onFinish: (Boolean, ArrayList<DiagnosisSurvey>) -> Unit) {
            Log.d(TAG, "prepareData started")
            // db and itemsList are captured by the coroutine lambda, which is why they are
            // declared var outside it.
            var db: MainSurveyDiagnosisEndpoint? = null
            var itemsList: ArrayList<DiagnosisSurvey>? = null
            GlobalScope.async(Dispatchers.Default) {
                try {
                    itemsList  = arrayListOf()
                    db = Gson().fromJson(
                        responseData.toString(),
                        MainSurveyDiagnosisEndpoint::class.java
                    )
                    db?.items?.forEach{ it ->
                        it.survey?.mainIdSurvey = it.id
                        // String?.equals accepts a null receiver. A null survey therefore compares
                        // false and falls to the else branch, where the let adds nothing. A status
                        // of "Ended" or "ENDED" is skipped because the comparison ignores case.
                        if(it.survey?.status.equals("ended", ignoreCase = true)){
                            // Ignorar aquellas encuestas recuperadas que tiene status finalizado
                        } else {
                            // For example, typeView 1 labels the survey "main", while 0, 2 or any
                            // other value labels it "quickSurvey".
                            if(typeView == 1){
                                it.survey?.isQuickSurvey = "main"
                            }else{
                                it.survey?.isQuickSurvey = "quickSurvey"
                            }
                            it.survey?.step = it.step
                            it.survey?.status = it.status
                            // itemsList was assigned a new list at the top of this try block, so
                            // it is non-null at this point.
                            it.survey?.let { it1 -> itemsList!!.add(it1) }
                        }
                    }

                    Log.d(TAG, "prepareData, parse success! from Entity.MainSurveyEndpoint::class.java")
                } catch (e: Exception) {
                    // Any exception, such as a Gson parse failure, discards the items collected so
                    // far. Those items then reach the caller as an empty list.
                    itemsList  = null
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }
                // The callback is switched back to Dispatchers.Main so the caller can touch UI
                // from it.
                withContext(Dispatchers.Main) {
                    Log.d(TAG, "prepareData ended, items=" + (itemsList?.size ?: 0))
                    // hasData is passed as true on both the parsed path and the exception path. A
                    // null list is replaced with an empty one, so the caller never receives null.
                    onFinish(true, itemsList ?: arrayListOf())
                }
            }
        }
    }
}
