/*
 * Wraps the server calls for events: loading the event list, confirming attendance, joining and
 * leaving a waiting list, validating a scanned QR code and sharing tickets. All six public methods
 * first check connectivity through ServerClient.appHasInternet; when offline they show a short
 * toast and report failure through their callback without sending anything. When online they send
 * one serverClient.jsonRequest and turn the DataResponse into a Boolean result, sometimes with
 * data, passed to the caller's callback. The event list is parsed with Gson on a background
 * coroutine and delivered on the main thread. The class keeps no mutable state.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.httpsclient.DataResponse
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies
import mx.evrirel.util.shareTicketRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * GlobalScope is used in prepareData, so the class carries this opt-in marker, and code that uses
 * the class must opt in as well.
 */
@DelicateCoroutinesApi
class EventsRepository {

    /**
     * Every member lives in the companion, so callers use EventsRepository.getEvents(...) and
     * similar calls without creating an instance.
     */
    companion object {
        val TAG = "Audi-EventsRepo"
        /**
         * Path prefix for QR validation, read through Utilies.getConstant; validateQR appends the
         * scanned code to it to form the request target.
         */
        val qr = Utilies.getConstant("ZXZlbnQvcXIv")
        /**
         * Endpoint for ticket sharing. It has the same name as the shareTicket function below;
         * Kotlin tells the two apart by use, and the function sends its request to this value.
         */
        val shareTicket = Utilies.getConstant("ZXZlbnQvc2hhcmU=")

        /**
         * The filter string is passed straight to jsonRequest as the request target. A successful
         * response is handed to prepareData, and onFinish is called later on the main thread once
         * parsing ends. A failed response reports (false, empty list).
         */
        fun getEvents(
            applicationContext: Context,
            filter: String,
            serverClient: ServerClient,
            onFinish: (success: Boolean, data: ArrayList<Entity.Event>) -> Unit
        ) {

            Log.d(TAG, "processNewData started")

            // Checked before any request, so an offline device never reaches jsonRequest and gets
            // only the short internet-error toast.
            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(filter, 0, "jsonObject", null, true) { _response: DataResponse? ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "processNewData ended, _response.data=${_response.data}")
                            // Parsing runs asynchronously, so the callback fires after getEvents
                            // has already returned.
                            prepareData(_response.data) { success, data ->
                                if (success) {
                                    onFinish(true, data)
                                } else {
                                    onFinish(true, ArrayList())
                                }
                            }
                        } else {
                            Log.e(TAG, "processNewData failed")
                            // A 409 code still counts as a failure and still reports false, but
                            // shows no generic error toast, unlike every other failed status.
                            if (_response.code != 409) {
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            onFinish(false, ArrayList())
                        }
                    }
                }
            } else {
                Toast.makeText(
                    applicationContext,
                    applicationContext.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "processNewData ended, !appHasInternet")
                onFinish(false, ArrayList())
            }

        }

        /**
         * Converts the raw response JSON into Entity.MainEventEndpoint and reports its events
         * list. It reports (true, events) only when that list is non-null and non-empty. A parse
         * exception, a null endpoint, a null list or an empty list all report (false, empty list).
         */
        private fun prepareData(
            responseData: JSONObject?,
            onFinish: (success: Boolean, data: ArrayList<Entity.Event>) -> Unit
        ) {

            Log.d(TAG, "prepareData started")

            // These locals are written inside the coroutine and read in the main-thread block, so
            // they are vars outside the lambda rather than vals inside it.
            var mainEndpoint: Entity.MainEventEndpoint? = null
            var data: ArrayList<Entity.Event>? = null

            // Parse in the background, then report the result on the main thread
            GlobalScope.async(Dispatchers.Default) {
                try {
                    // A null responseData becomes the text "null", which Gson parses to a null
                    // object, so mainEndpoint stays null and the failure branch is taken.
                    mainEndpoint = Gson().fromJson(
                        responseData.toString(),
                        Entity.MainEventEndpoint::class.java
                    )
                    data = mainEndpoint?.events
                    Log.d(TAG, "prepareData, parse success! from Entity.MainSurveyEndpoint::class.java")
                } catch (e: Exception) {
                    // Clears any partial result so the main-thread check treats a parse exception
                    // like an empty response.
                    data = null
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }

                // The callback runs on the main thread, so callers may show toasts or update views
                // directly inside onFinish.
                withContext(Dispatchers.Main) {

                    // For example, events of size 3 report true with those three items, while size
                    // 0 reports false with a new empty list.
                    if (data != null && data?.isNotEmpty() == true) {
                        data?.let {
                            Log.d(TAG, "prepareData ended")
                            onFinish(true, it)
                        }
                    } else {
                        Log.e(TAG, "prepareData ended and failed")
                        onFinish(false, ArrayList())
                    }

                }
            }
        }

        /**
         * Sends one key/value pair whose key is chosen by the caller, so the same method can set
         * different attendance fields. Success needs both a "success" result and non-null response
         * data; a success with no data still reports false.
         */
        fun confirmAssitence(
            url: String?,
            applicationContex: Context,
            serverClient: ServerClient,
            assistenceVal: Boolean,
            jsonParam: String,
            onFinish: (success: Boolean) -> Unit
        ) {

            Log.d(TAG, "confirmAssistance started")

            if (ServerClient.appHasInternet(applicationContex)) {

                val params = JSONObject()
                // For example, jsonParam "attend" with assistenceVal true produces the body
                // {"attend":true}.
                params.put(jsonParam, assistenceVal)

                serverClient.jsonRequest(
                    url,
                    7,
                    "jsonObject",
                    params,
                    true
                ) { _response: DataResponse? ->
                    if (_response != null) {

                        if (_response.result == "success") {
                            Log.d(TAG, "confirmAssistance ended, _response.data=${_response.data}")
                            if (_response.data != null) {
                                onFinish(true)
                            } else {
                                onFinish(false)
                            }
                        } else {
                            Log.e(TAG, "confirmAssistance failed")
                            if (_response.code != 409) {
                                Toast.makeText(
                                    applicationContex,
                                    applicationContex.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            onFinish(false)
                        }
                    }
                }
            } else {
                Toast.makeText(
                    applicationContex,
                    applicationContex.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "updateSettings ended, !appHasInternet")

                onFinish(false)
            }

        }

        /**
         * Same flow as confirmAssitence, but sends no body and passes 1 as the second jsonRequest
         * argument. The url decides which waiting list is joined.
         */
        fun addWaitingList(
            url: String?,
            applicationContex: Context,
            serverClient: ServerClient,
            onFinish: (success: Boolean) -> Unit
        ) {

            Log.d(TAG, "confirmAssistance started")

            if (ServerClient.appHasInternet(applicationContex)) {

                // Success requires non-null data even when the result is "success".
                serverClient.jsonRequest(
                    url,
                    1,
                    "jsonObject",
                    null,
                    true
                ) { _response: DataResponse? ->
                    if (_response != null) {

                        if (_response.result == "success") {
                            Log.d(TAG, "confirmAssistance ended, _response.data=${_response.data}")
                            if (_response.data != null) {
                                onFinish(true)
                            } else {
                                onFinish(false)
                            }
                        } else {
                            Log.e(TAG, "confirmAssistance failed")
                            if (_response.code != 409) {
                                Toast.makeText(
                                    applicationContex,
                                    applicationContex.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            onFinish(false)
                        }
                    }
                }
            } else {
                Toast.makeText(
                    applicationContex,
                    applicationContex.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "updateSettings ended, !appHasInternet")

                onFinish(false)
            }

        }

        /**
         * Mirrors addWaitingList with no body, differing only in passing 3 as the second
         * jsonRequest argument.
         */
        fun removeWaitingList(
            url: String?,
            applicationContex: Context,
            serverClient: ServerClient,
            onFinish: (success: Boolean) -> Unit
        ) {

            Log.d(TAG, "confirmAssistance started")

            if (ServerClient.appHasInternet(applicationContex)) {

                serverClient.jsonRequest(
                    url,
                    3,
                    "jsonObject",
                    null,
                    true
                ) { _response: DataResponse? ->
                    if (_response != null) {

                        if (_response.result == "success") {
                            Log.d(TAG, "confirmAssistance ended, _response.data=${_response.data}")
                            if (_response.data != null) {
                                onFinish(true)
                            } else {
                                onFinish(false)
                            }
                        } else {
                            Log.e(TAG, "confirmAssistance failed")
                            if (_response.code != 409) {
                                Toast.makeText(
                                    applicationContex,
                                    applicationContex.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            onFinish(false)
                        }
                    }
                }
            } else {
                Toast.makeText(
                    applicationContex,
                    applicationContex.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "updateSettings ended, !appHasInternet")

                onFinish(false)
            }

        }

        /**
         * The request target is qr followed by the code. Unlike the other methods, a failed
         * response shows no toast and passes the response data back, so the caller can read
         * whatever the server returned about the rejected code.
         */
        fun validateQR(
            code: String?,
            applicationContex: Context,
            serverClient: ServerClient,
            onFinish: (success: Boolean, message: JSONObject?) -> Unit
        ) {

            Log.d(TAG, "validateQR started")

            if (ServerClient.appHasInternet(applicationContex)) {

                // String concatenation is used here, so the code is appended as it arrives with no
                // encoding step in this method.
                serverClient.jsonRequest(
                    qr + code,
                    0,
                    "jsonObject",
                    null,
                    true
                ) { _response: DataResponse? ->
                    if (_response != null) {

                        if (_response.result == "success") {
                            Log.d(TAG, "validateQR ended, _response.data=${_response.data}")
                            if (_response.data != null) {
                                // On success the caller receives the response JSON object itself,
                                // not a copy built here.
                                onFinish(true, _response.data)
                            } else {
                                onFinish(false, null)
                            }
                        } else {
                            Log.e(TAG, "validateQR failed")
                            // On a failed result this data may be null, so callers must handle a
                            // null message on both failure paths.
                            onFinish(false, _response.data)
                        }
                    }
                }
            } else {
                Toast.makeText(
                    applicationContex,
                    applicationContex.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "validateQR ended, !appHasInternet")

                onFinish(false, null)
            }

        }

        /**
         * Builds a JSON body from the request and sends it to the shareTicket endpoint. The result
         * comes from the server's "shared" flag rather than from the request status alone.
         */
        fun shareTicket(
            request: shareTicketRequest?,
            applicationContex: Context,
            serverClient: ServerClient,
            onFinish: (success: Boolean) -> Unit
        ) {

            Log.d(TAG, "shareTicket started")

            if (ServerClient.appHasInternet(applicationContex)) {

                if(request != null) {

                    val params = JSONObject()
                    val tickets = JSONArray()
                    // Each ticket value is copied into a JSONArray so that tickets is sent as a
                    // JSON array, not as the list's string form.
                    request.tickets.forEach {
                        tickets.put(it)
                    }

                    // Field names here must match what the server expects: email, tickets,
                    // eventId, name, lastName and motherLastName.
                    params.put("email", request.email)
                    params.put("tickets", tickets)
                    params.put("eventId", request.eventId)
                    params.put("name", request.name)
                    params.put("lastName", request.lastName)
                    params.put("motherLastName", request.motherLastName)

                    serverClient.jsonRequest(
                        shareTicket,
                        1,
                        "jsonObject",
                        params,
                        true
                    ) { _response: DataResponse? ->
                        if (_response != null) {

                            // Both checks are needed. A "success" result with null data reports
                            // false, and so does any other result.
                            if (_response.result == "success" && _response.data != null) {
                                // The response must carry a "shared" value that org.json can read
                                // as a boolean. If it reads true the callback gets true, and false
                                // otherwise.
                                onFinish(_response.data?.getBoolean("shared") ?: false)
                            } else {
                                onFinish(false)
                            }
                        }
                    }
                }
            } else {
                // The offline path still reports false even though no request body was built.
                Toast.makeText(
                    applicationContex,
                    applicationContex.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "shareTicket ended, !appHasInternet")

                onFinish(false)
            }

        }

    }

}
