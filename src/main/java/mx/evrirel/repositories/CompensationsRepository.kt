/*
 * Fetches compensation data for the current user from the server: a yearly compensation summary
 * and two lists of benefits, non-economic and subsidiary. Every function first checks
 * connectivity, then sends a JSON request through the given ServerClient and reports back only
 * through the callbacks it receives. Failures shown to the user appear as Toast messages from
 * inside the response callback. Each benefit list is turned into ItemSummary rows with
 * UtilsCompensation.getItemSummary, so the rows differ only in the value, view type and category
 * passed to it. The only state kept is the log tag.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.compensation.ItemSummary
import mx.evrirel.android.localcontentmanager.compensation.ItemSummaryEnum
import mx.evrirel.android.localcontentmanager.compensation.ListBenefits
import mx.evrirel.android.localcontentmanager.compensation.Summary
import mx.evrirel.android.localcontentmanager.compensation.TypeViewSummaryEnum
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.mcompensations.UtilsCompensation
import mx.evrirel.audimexico.mic.UtilsIC
import mx.evrirel.net.Response
import mx.evrirel.util.Utilies
import org.json.JSONObject

/**
 * All operations live in the companion object, so callers use them on the class itself and never
 * need an instance.
 */
class CompensationsRepository {

    companion object{

        /**
         * Holds the simple class name, used as the log tag by most of the log calls below.
         */
        val TAG: String = CompensationsRepository::class.java.simpleName

        /**
         * The year defaults to the current year from UtilsIC. The three outcomes are reported
         * differently: a parsed Summary goes to onFinish(true, summary), a server failure goes to
         * onError, and having no connection goes to onFinish(false, null).
         */
        fun getSummaryCompensations(
            applicationContext: Context,
            serverClient: ServerClient,
            year: Int = UtilsIC.getCurrentYear(),
            onFinish: (result: Boolean, summary: Summary?) -> Unit,
            onError: (codeError: String, messageError: String) -> Unit
        ) {
            Log.d(TAG, "postIdea started")

            // When offline, nothing is sent and onError is never called, so callers must also
            // handle a false result in onFinish.
            if (ServerClient.appHasInternet(applicationContext)) {

                val requestBody = JSONObject()
                // The body pairs the user's control number, read through Utilies, with the year
                // whose cumulative data is wanted.
                requestBody.put("controlNumber", Utilies.getControlNumber(applicationContext))
                requestBody.put("cumulativeYear", year)

                // If the callback receives a null response, neither onFinish nor onError is
                // invoked, and the caller gets no result at all.
                serverClient.jsonRequest(
                    "compensations/profile",
                    1,
                    "jsonObject",
                    requestBody,
                    true
                ) { _response ->

                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "processNewData ended, _response.data=${_response.data}")

                            // Gson maps the JSON text of the response data onto Summary's fields.
                            val data = Gson().fromJson(_response.data.toString(), Summary::class.java)
                            onFinish(true, data)

                        } else {
                            if(_response.code==400 && _response.code==404){
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                                ).show()
                                onError("","")
                            }else{
                                // With error data present, the server's code is passed on, or "1"
                                // when that code is null. The message is always the fixed text
                                // saying the selected year has no registered information, whatever
                                // the server sent.
                                if (_response.data != null) {
                                    val error =
                                        Gson().fromJson(_response.data.toString(), Response.Error::class.java)
                                    onError(error.code ?: "1", "El año seleccionado no cuenta con información registrada en el sistema.")
                                }else{
                                    // With no error data, the user sees the generic error toast
                                    // and onError receives empty strings for both code and
                                    // message.
                                    Toast.makeText(
                                        applicationContext,
                                        applicationContext.getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    onError("","")
                                }
                            }
                        }
                    }
                }

            } else {
                // This offline message is a literal string, while the other two functions use the
                // general_internet_error_message resource.
                Toast.makeText(
                    applicationContext,
                    "Por favor revisa tu conexión de internet",
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "requestIdeasProgram ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Requests the first page of at most 25 non-economic benefits, with no request body. On
         * success, onFinish receives the filtered list. On failure or when offline, it receives
         * false and null.
         */
        fun getNoEconomicsBenefits(applicationContext: Context, serverClient: ServerClient, onFinish:(result: Boolean, array: ArrayList<ItemSummary>?)->Unit){
            Log.d(TAG, "processNewData started list categories")

            if (ServerClient.appHasInternet(applicationContext)) {

                serverClient.jsonRequest(
                    "compensations/no-economic/benefits?limit=25&offset=0",
                    0,
                    "jsonObject",
                    null,
                    true
                ) { _response ->

                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(SurveyRepository.TAG, "processNewData ended, _response.data=${_response.data}")

                            // When the data is null, Gson returns null for the null input, so
                            // items is null, the loop is skipped, and onFinish gets true with an
                            // empty list.
                            val items = Gson().fromJson(if (_response.data != null) _response.data.toString() else null, ListBenefits::class.java)?.items
                            val newList = ArrayList<ItemSummary>()
                            // Only benefits with a value are shown
                            items?.forEach {
                                if (it.value.isNotEmpty()) {
                                    // The benefit's value is kept and shown as a CONCEPT row in
                                    // the NON_ECONOMIC_BENEFITS_PER_EVENT category.
                                    newList.add(UtilsCompensation.getItemSummary(it.name,
                                        it.value,
                                        TypeViewSummaryEnum.CONCEPT,ItemSummaryEnum.NON_ECONOMIC_BENEFITS_PER_EVENT))
                                }
                            }

                            onFinish(true, newList)

                        } else {
                            Log.e(TAG, "processNewData failed")

                            // A 409 failure skips the toast, but onFinish(false, null) still runs,
                            // as it does for every other failure code.
                            if (_response.code != 409) {
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                            onFinish(false, null)
                        }
                    }
                }

            } else {
                Toast.makeText(
                    applicationContext,
                    applicationContext.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(SurveyRepository.TAG, "processNewData ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Uses the same request shape and paging as getNoEconomicsBenefits, but against the
         * subsidiary benefits path. It also filters and builds the rows differently.
         */
        fun getSubsidaryBenefits(applicationContext: Context, serverClient: ServerClient, onFinish:(result: Boolean, array: ArrayList<ItemSummary>?)->Unit){
            Log.d(TAG, "processNewData started list subsidary benefits")

            if (ServerClient.appHasInternet(applicationContext)) {

                serverClient.jsonRequest(
                    "compensations/subsidiary/benefits?limit=25&offset=0",
                    0,
                    "jsonObject",
                    null,
                    true
                ) { _response ->

                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "processNewData ended, _response.data=${_response.data}")

                            val items = Gson().fromJson(if (_response.data != null) _response.data.toString() else null, ListBenefits::class.java)?.items
                            val newList = ArrayList<ItemSummary>()

                            items?.forEach {

                                // Here the filter is on the name rather than the value. For
                                // example, an item with name "" is dropped even if it has a value.
                                if (it.name.isNotEmpty()) {
                                    // Subsidiary rows carry no value, only the name, and they use
                                    // the SUBSIDIZED_BENEFITS category.
                                    newList.add(UtilsCompensation.getItemSummary(it.name,
                                        null,
                                        TypeViewSummaryEnum.CONCEPT,ItemSummaryEnum.SUBSIDIZED_BENEFITS))
                                }
                            }

                            // Success is reported even when every item was filtered out, so the
                            // list may be empty.
                            onFinish(true, newList)

                        } else {
                            Log.e(TAG, "processNewData failed")

                            if (_response.code != 409) {
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                            onFinish(false, null)
                        }
                    }
                }

            } else {
                // When offline, the user gets the short internet-error toast and no request is
                // made.
                Toast.makeText(
                    applicationContext,
                    applicationContext.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(SurveyRepository.TAG, "processNewData ended, !appHasInternet")
                onFinish(false, null)
            }
        }
    }
}
