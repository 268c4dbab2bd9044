/*
 * Fetches survey lists from the server through ServerClient, parses each JSON response with Gson
 * on a background coroutine, and returns the result on the main thread through an onFinish
 * callback. There are two flows: processNewData hands off to prepareData for the general survey
 * list, and getAllSurveyDiagnosis hands off to prepareDataHistoricDiagnosis for diagnosis surveys
 * tied to a control number. Each public entry point checks connectivity first. On no connection, a
 * non-success result or a parse failure, it reports (false, empty list), and it shows a toast
 * unless the response code is 409. A parsed list that is empty is also reported as a failure.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.entity.DiagnosisSurvey
import mx.evrirel.android.localcontentmanager.entity.MainSurveyDiagnosis
import mx.evrirel.android.localcontentmanager.entity.MainSurveyDiagnosisEndpoint
import mx.evrirel.audimexico.R
import org.json.JSONObject

/**
 * Holds no instance state; every member lives in the companion object and is called statically.
 */
class MarketplaceRepository {


    companion object {

        /**
         * Only the general-survey flow logs under this tag; the diagnosis flow logs under
         * DiagnosisRepository.TAG and SurveyRepository.TAG.
         */
        val TAG = "Audi-MarketRepo"

        val surveyEndpoint = "surveys/getSurveys"

        /**
         * The callback receives true only when the request succeeds and prepareData yields a
         * non-empty list; every other path passes false with a new empty list.
         */
        fun processNewData(
            applicationContext: Context,
            serverClient: ServerClient,
            onFinish: (success: Boolean, data: ArrayList<Entity.MainSurvey>) -> Unit
        ) {
            Log.d(
                Companion.TAG, "processNewData started")

            if (ServerClient.appHasInternet(applicationContext)) {

                // Sends request type 0 to surveyEndpoint with a null body, so no parameters are
                // posted for this list.
                serverClient.jsonRequest(
                    surveyEndpoint,
                    0,
                    "jsonObject",
                    null,
                    true
                ) { _response ->
                    if (_response != null) {

                        // Only the exact result string "success" reaches parsing; any other value
                        // takes the failure branch.
                        if (_response.result == "success") {
                            Log.d(Companion.TAG, "processNewData ended, _response.data=" + _response.data)
                            // Any failure inside prepareData is normalised here to a fresh empty
                            // list.
                            prepareData(_response.data) { success, data ->
                                if (success) onFinish(true, data) else onFinish(false, arrayListOf())
                            }

                        } else {
                            Log.e(Companion.TAG, "processNewData failed")

                            // 409 responses are handled without showing an error toast
                            if (_response.code != 409) {
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                            onFinish(false, arrayListOf())
                        }
                    }
                }
            } else {
                // Without connectivity the callback fires synchronously, before any request is
                // made.
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(Companion.TAG, "processNewData ended, !appHasInternet")

                onFinish(false, arrayListOf())
            }
        }

        /**
         * Converts the response into Entity.MainSurveyEndpoint and passes on its surveys list. The
         * callback always runs on Dispatchers.Main, even though parsing happens on
         * Dispatchers.Default.
         */
        private fun prepareData(
            responseData: JSONObject,
            onFinish: (success: Boolean, data: ArrayList<Entity.MainSurvey>) -> Unit
        ) {
            Log.d(Companion.TAG, "prepareData started")
            // Both locals are captured by the coroutine. They are written before withContext and
            // read inside it, and those steps run in sequence within the same coroutine.
            var arrayListDatas: ArrayList<Entity.MainSurvey>? = null
            var instance: Entity.MainSurveyEndpoint?=null
            // The returned Deferred is discarded, so nothing awaits or cancels this work from the
            // caller's side.
            GlobalScope.async(Dispatchers.Default) {

                try {
                    val gsonx = Gson()
                    // The org.json object is re-serialised to a string so Gson can map it onto the
                    // entity class.
                    instance = gsonx.fromJson(
                        responseData.toString(),
                        Entity.MainSurveyEndpoint::class.java
                    )
                    arrayListDatas = instance?.surveys
                    Log.d(
                        Companion.TAG, "prepareData, parse success! from Entity.MainSurveyEndpoint::class.java")
                } catch (ex: java.lang.Exception) {
                    // Any parse exception clears the list so the main-thread step reports failure.
                    arrayListDatas = null
                    ex.printStackTrace()
                    ex.message?.let { Log.e(Companion.TAG, it) }
                }

                // Deliver the parsed result on the main thread
                withContext(Dispatchers.Main) {
                    arrayListDatas.let {
                        // Both null and empty lists fail; for example, a response of
                        // {"surveys":[]} leads to onFinish(false, empty list).
                        if (it != null && it.size > 0) {
                            Log.d(Companion.TAG, "prepareData ended")
                            onFinish(true, it)

                        } else {
                            Log.e(Companion.TAG, "prepareData ended and failed")
                            onFinish(false, arrayListOf())
                        }
                    }
                }
            }
        }




        /**
         * Posts {"action":"list","data":{"controlNumber":numberControl}} with request type 1 to
         * diagnosis/surveys. typeView is only forwarded to the parser to label each survey.
         */
        fun getAllSurveyDiagnosis (
            applicationContext: Context,
            serverClient: ServerClient,
            numberControl: Any,
            typeView:Int,
            onFinish: (success: Boolean, data: ArrayList<DiagnosisSurvey>) -> Unit
        ){
            Log.d(
                DiagnosisRepository.TAG, "postIdea started")

            if (ServerClient.appHasInternet(applicationContext)) {

                val baseData = JSONObject()
                // numberControl is typed Any and stored as-is, so its JSON form depends on the
                // runtime type passed in.
                baseData.put("controlNumber",numberControl)

                val jsonObject = JSONObject()
                jsonObject.put("action","list")
                jsonObject.put("data",baseData )


                serverClient.jsonRequest(
                    "diagnosis/surveys",
                    1,
                    "jsonObject",
                    jsonObject,
                    true
                ) { _response ->
                    if (_response != null) {

                        if (_response.result == "success") {
                            Log.d(SurveyRepository.TAG, "processNewData ended, _response.data=" + _response.data)
                            prepareDataHistoricDiagnosis(_response.data, typeView) { success, data ->
                                if (success) onFinish(true, data) else onFinish(false, arrayListOf())
                            }

                        } else {
                            Log.e(SurveyRepository.TAG, "processNewData failed")

                            if (_response.code != 409) {
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                            onFinish(false, arrayListOf())
                        }
                    }
                }
            } else {
                // This message is a literal string rather than a string resource, unlike the first
                // flow.
                Toast.makeText(applicationContext, "Por favor revisa tu conexión de internet", Toast.LENGTH_SHORT).show()
                Log.e(DiagnosisRepository.TAG, "requestIdeasProgram ended, !appHasInternet")

                onFinish(false, arrayListOf())
            }


        }


        /**
         * Flattens each MainSurveyDiagnosis wrapper into its inner DiagnosisSurvey, copying the
         * wrapper's id, step and status onto it, and drops surveys whose status is "ended".
         */
        private fun prepareDataHistoricDiagnosis(
            responseData: JSONObject,
            typeView:Int,
            onFinish: (success: Boolean, data: ArrayList<DiagnosisSurvey>) -> Unit
        ) {
            Log.d(DiagnosisRepository.TAG, "prepareData started")
            var arrayListDatas: ArrayList<DiagnosisSurvey>? = null
            var instance: MainSurveyDiagnosisEndpoint?=null
            GlobalScope.async(Dispatchers.Default) {

                // Starting from an empty list means a response with no items yields an empty list,
                // which is reported as failure.
                try { arrayListDatas= arrayListOf()
                    val gsonx = Gson()
                    instance = gsonx.fromJson(responseData.toString(), MainSurveyDiagnosisEndpoint::class.java)
                   if (instance?.items!=null){
                       // Keep only surveys that have not ended
                       for (diagnosis: MainSurveyDiagnosis in instance?.items!!){
                           val values:DiagnosisSurvey? = diagnosis.survey
                           // The wrapper's id is kept on the survey as mainIdSurvey.
                           values?.mainIdSurvey=diagnosis.id
                            if (!values?.status.equals("ended", ignoreCase = true)) {
                                // A typeView of 1 labels surveys "main"; any other value, such as
                                // 0 or 2, labels them "quickSurvey".
                                if(typeView==1){//main
                                    values?.isQuickSurvey = "main"
                                }else{
                                    values?.isQuickSurvey = "quickSurvey"
                                }
                                values?.step=diagnosis.step
                                values?.status=diagnosis.status
                                // An item whose survey is null passes the status check but is not
                                // added.
                                values?.let { arrayListDatas!!.add(it) }
                            }
                       }
                   }

                    Log.d(DiagnosisRepository.TAG, "prepareData, parse success! from Entity.MainSurveyEndpoint::class.java")
                } catch (ex: java.lang.Exception) {
                    // An exception mid-loop discards any surveys already collected.
                    arrayListDatas = null
                    ex.printStackTrace()
                    ex.message?.let { Log.e(DiagnosisRepository.TAG, it) }
                }

                withContext(Dispatchers.Main) {
                    arrayListDatas.let {
                        // If every item was ended or null, the list is empty and the caller gets
                        // (false, empty list).
                        if (it != null && it.size > 0) {
                            Log.d(DiagnosisRepository.TAG, "prepareData ended")
                            onFinish(true, it)
                        } else {
                            Log.e(DiagnosisRepository.TAG, "prepareData ended and failed")
                            onFinish(false, arrayListOf())
                        }
                    }
                }
            }
        }



    }
}
