/*
 * Fetches survey data from a server endpoint and posts a user's answer back, reporting each
 * outcome through a caller-supplied callback. processNewData checks connectivity, issues a GET
 * through ServerClient, and hands a successful payload to prepareDataHistoric. That function
 * parses the payload with Gson on a background dispatcher, then switches to the main dispatcher
 * before invoking the callback. postAnswer uses buildPostSurveyParams to shape the answer into a
 * JSON body according to the question type, then POSTs it. Failures surface as a Toast, except for
 * response code 409, plus a false flag.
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
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import org.json.JSONObject

/**
 * Holds no instance state; every function lives in the companion object, so callers invoke them on
 * the class itself.
 */
class SurveyRepository {
    companion object {
        val TAG = "Audi-MarketRepo"

        /**
         * onFinish gets true and the surveys only when the response result is "success" and
         * parsing yields a non-empty list; no connectivity, or a non-null response that is not
         * "success", gives false with a new empty list.
         */
        fun processNewData(applicationContext: Context, surveyEndpoint : String, serverClient: ServerClient,
                           onFinish: (wasSuccessful: Boolean, surveyData: ArrayList<Entity.MainSurvey>) -> Unit) {
            Log.d(TAG, "processNewData started")
            if (ServerClient.appHasInternet(applicationContext)) {



                // A null response matches neither branch below, so onFinish is not called for it.
                serverClient.jsonRequest(surveyEndpoint, Request.Method.GET, "jsonObject", null, true) { _response ->
                    if (_response != null && _response.result == "success") {

                        Log.d(TAG, "processNewData ended, _response.data=${_response.data}")
                        prepareDataHistoric(_response.data) { wasSuccessful, surveyList ->

                            if (wasSuccessful) {

                                onFinish(true, surveyList)

                            } else {

                                onFinish(false, ArrayList())
                            }
                        }
                    } else if (_response != null) {
                        Log.e(TAG, "processNewData failed")
                        // Code 409 skips the generic error Toast, but the caller still receives
                        // false just below.
                        if (_response.code != 409) {

                            Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG).show()
                        }

                        onFinish(false, ArrayList())
                    }
                }

            } else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message),
                        Toast.LENGTH_SHORT).show()
                Log.e(TAG, "processNewData ended, !appHasInternet")
                onFinish(false, ArrayList())
            }
        }

        /**
         * currentAnswered must have the runtime shape that buildPostSurveyParams casts it to for
         * the given type, for example ArrayList<String> for "binary" or Int for "quick", or the
         * cast throws here before any request is sent.
         */
        fun postAnswer(applicationContext: Context, serverClient: ServerClient, currentAnswered : Any, idQuestion : Int? , type : String? ,
                       onFinish: (wasSuccessful: Boolean) -> Unit) {
            Log.d(TAG, "postIdea started")
            if (ServerClient.appHasInternet(applicationContext)) {

                serverClient.jsonRequest("surveys/userAnswerQuestion", Request.Method.POST, "jsonObject", buildPostSurveyParams(currentAnswered, idQuestion , type), true) { _response ->
                    if (_response != null && _response.result == "success") {
                        Log.d(TAG, "processNewData ended, _response.data=${_response.data}")
                        onFinish(true)
                    } else if (_response != null) {
                        Log.e(TAG, "postIdea, failed")
                        if (_response.code != 409) {
                            Toast.makeText(applicationContext,applicationContext.getString(R.string.general_error_message),Toast.LENGTH_SHORT).show()
                        }
                        onFinish(false)
                    }
                }

            } else {
                Toast.makeText(applicationContext, "Por favor revisa tu conexión de internet",
                        Toast.LENGTH_SHORT).show()
                Log.e(TAG, "requestIdeasProgram ended, !appHasInternet")
                onFinish(false)
            }
        }


        /**
         * The key defaults to "id_answer"; "open", "range" and "number" switch it to "answer", and
         * "multiple_option" switches it to "answers". For "binary", "range", "number", "emoji" and
         * "radio_button", only the first element is sent, so an empty list throws
         * IndexOutOfBoundsException outside the try. Example: type "binary", ["5","7"], idQuestion
         * 1 gives {"id_question":1,"id_answer":"5"}.
         */
        private fun buildPostSurveyParams(listId: Any?, idQuestion: Int?, type: String?): JSONObject {

            //{"id_answer": [ 1 , 2 , 3 ] , “id_question” : 1  }

            val objectReturn = JSONObject()
            var sampleList: ArrayList<String>
            var mListId: Any?
            var mNameId: String? = null

            mListId = null
            mNameId = "id_answer"
            // An unlisted or null type leaves the value null, and Android's JSONObject.put drops a
            // key whose value is null, so only id_question remains.
            when (type) {

                "binary" -> {
                    sampleList = (listId as ArrayList<String>)
                    mListId = sampleList[0]
                }
                "open" -> {
                    mNameId = "answer"
                    mListId = (listId as ArrayList<String>?)
                }
                "range" -> {
                    mNameId = "answer"
                    sampleList = (listId as ArrayList<String>)
                    mListId = sampleList[0]
                }
                "number" -> {
                    mNameId = "answer"
                    sampleList = (listId as ArrayList<String>)
                    mListId = sampleList[0]
                }
                "emoji" -> {

                    sampleList = (listId as ArrayList<String>)
                    mListId = sampleList[0]

                }

                "quick" -> {

                    mListId = listId as Int
                }
                "multiple_option" -> {
                    mNameId = "answers"
                    mListId = (listId as ArrayList<Int>?)
                }
                "radio_button" -> {

                    sampleList = (listId as ArrayList<String>)
                    mListId = sampleList[0]
                }
            }


            try {


                objectReturn.put("id_question", idQuestion)
                // For "open", the list is flattened to one string by stripping the brackets from
                // its toString, so ["good","fast"] becomes "good, fast".
                objectReturn.put(mNameId, if (type.equals("open",true)) mListId.toString().replace("[","").replace("]","")  else mListId)
            } catch (ex : Exception) {

                ex.printStackTrace()
            }
            return objectReturn

        }

        /**
         * Parses into MainSurveyAnswerEndpoint rather than MainSurveyEndpoint; an empty result
         * list is reported as failure.
         */
        private fun prepareData(responseData: JSONObject?,
                                onFinish: (wasSuccessful: Boolean, ideaList: ArrayList<Entity.MainSurvey>) -> Unit) {
            Log.d(TAG, "prepareData started")
            // Declared outside the coroutine so that the background block and the main-dispatcher
            // block below share them.
            var entity: Entity.MainSurveyAnswerEndpoint? = null
            var arrayList: ArrayList<Entity.MainSurvey>? = null

            // The returned Deferred is not kept; the result reaches the caller only through
            // onFinish.
            GlobalScope.async(Dispatchers.Default) {

                try {
                    val gson = Gson()
                    // an empty surveysInfo object means there is nothing to parse
                    if (responseData.toString()!="{\"surveysInfo\":{}}"){

                        entity = gson.fromJson(responseData.toString(), Entity.MainSurveyAnswerEndpoint::class.java)
                        arrayList = entity?.surveys
                        Log.d(TAG, "prepareData, parse success! from Entity.MainSurveyEndpoint::class.java")
                    }else {

                        onFinish(true,ArrayList())
                    }
                } catch (e: Exception) {

                    arrayList = null
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }
                // Switches to the main dispatcher so onFinish runs on the UI thread; a null list
                // from a parse error and an empty list both count as failure here.
                withContext(Dispatchers.Main) {
                    if (arrayList != null && arrayList!!.isNotEmpty()) {

                        Log.d(TAG, "prepareData ended")
                        onFinish(true, arrayList!!)
                    } else {
                        Log.e(TAG, "prepareData ended and failed")
                        onFinish(false, ArrayList())
                    }
                }
            }
        }



        /**
         * processNewData depends on this function: success requires a non-empty surveys list, and
         * anything else, including a parse exception, gives false with an empty list.
         */
        private fun prepareDataHistoric(responseData: JSONObject?,
                                        onFinish: (wasSuccessful: Boolean, ideaList: ArrayList<Entity.MainSurvey>) -> Unit) {
            Log.d(TAG, "prepareData started")

            GlobalScope.async(Dispatchers.Default) {
                // Local to the coroutine, so concurrent calls do not share the parsed result.
                var arrayList: ArrayList<Entity.MainSurvey>? = null
                try {
                    val gson = Gson()
                    // A null responseData stringifies to "null", for which Gson returns null, so
                    // entity and arrayList stay null and the callback reports failure.
                    val entity: Entity.MainSurveyEndpoint? = gson.fromJson(responseData.toString(), Entity.MainSurveyEndpoint::class.java)
                    arrayList = entity?.surveys
                    Log.d(TAG, "prepareData, parse success! from Entity.MainSurveyEndpoint::class.java")
                } catch (e: Exception) {

                    arrayList = null
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }
                // onFinish runs on the main dispatcher, which lets processNewData's caller touch
                // UI from its callback.
                withContext(Dispatchers.Main) {
                    if (arrayList != null && arrayList!!.isNotEmpty()) {

                        Log.d(TAG, "prepareData ended")
                        onFinish(true, arrayList!!)
                    } else {
                        Log.e(TAG, "prepareData ended and failed")
                        onFinish(false, ArrayList())
                    }
                }
            }
        }

    }
}
