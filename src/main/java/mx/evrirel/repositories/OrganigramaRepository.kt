/*
 * Fetches organization data from the server: the chart for a control number, a people search and
 * one person's details, plus a read of stored calendar entries. Each network method first checks
 * connectivity with ServerClient.appHasInternet. Offline, it shows a long toast and calls
 * onFinish(false, null). Online, it appends the caller's id or query to an endpoint constant,
 * sends it through serverClient.jsonRequest, and parses response.data with Gson inside the
 * callback. Results reach the caller only through onFinish: true with the parsed object, or false
 * with an empty default object when the server fails or returns no data.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity.Calendar
import mx.evrirel.android.localcontentmanager.Entity.OrganizationResponse
import mx.evrirel.android.localcontentmanager.Entity.OrganizationResponse.OrganizationChart.User
import mx.evrirel.android.localcontentmanager.Entity.PeopleResponse
import mx.evrirel.android.localcontentmanager.Entity.SearchResponse
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

/**
 * Holds no instance state; every member lives in the companion object and is called on the class
 * itself.
 */
class OrganigramaRepository {
    companion object {
        val getChart = Utilies.getConstant("")
        /**
         * Path prefix that getChartById concatenates directly with the control number, with no
         * separator added between them.
         */
        val getChartById = Utilies.getConstant("b3JnYW5pemF0aW9uQ2hhcnQvY2hhcnQv")
        /**
         * The search text is appended as given, so a null query becomes the literal text "null" in
         * the path.
         */
        val peopleSearch = Utilies.getConstant("b3JnYW5pemF0aW9uQ2hhcnQvc2VhcmNoP3F1ZXJ5PQ==")
        /**
         * Prefix for getPeopleDetails, joined to the control number the same way as the chart
         * prefix.
         */
        val peopleDetail = Utilies.getConstant("b3JnYW5pemF0aW9uQ2hhcnQvcGVvcGxlLw==")
        /**
         * Tag shared by every Log call in this class.
         */
        private val TAG = Utilies.getConstant("")

        /**
         * Null in onFinish means the device was offline; a reachable server that fails or sends
         * nothing yields false with an empty OrganizationResponse instead.
         */
        fun getChartById(
            applicationContex: Context,
            controlNumber: String?,
            serverClient: ServerClient,
            localData: LocalData?,
            onFinish: (Boolean, OrganizationResponse?) -> Unit
        ) {
            // Logs the full path as built below, so it matches the request that is sent.
            Log.d(TAG, "getOrganigrama started for control $controlNumber endpint $getChartById$controlNumber")
            // Checked before building any request, so nothing is sent while offline.
            if (ServerClient.appHasInternet(applicationContex)) {
                serverClient.jsonRequest(
                    "$getChartById$controlNumber",
                    0,
                    "jsonObject",
                    null,
                    true
                ) { _response ->
                    if (_response != null) when (_response.result) {
                        "success" -> {
                            Log.d(TAG, "getOrganigrama ended, _response.data=${_response.data}")
                            // A success result with no data is still treated as failure.
                            if (_response.data != null) {
                                // an empty chart is reported as a failure
                                if (_response.data.toString() != "{\"organizationChart\":[]}") {
                                    // data is turned back into JSON text and read by a new Gson
                                    // instance into OrganizationResponse; only the exact text
                                    // checked above counts as empty, e.g. {"organizationChart":[]}
                                    // gives false, while any other form of it is parsed.
                                    val organigama =
                                        (_response.data.let { Gson().fromJson(it.toString(), OrganizationResponse::class.java) })

                                    onFinish(true, organigama)
                                } else
                                    onFinish(false, OrganizationResponse())
                            } else {
                                onFinish(false, OrganizationResponse())
                            }
                        }
                        else -> {
                            // Any result other than "success" shows the general error toast before
                            // reporting failure.
                            val message = applicationContex.getString(R.string.general_error_message)
                            showToast(message, applicationContex)
                            onFinish(false, OrganizationResponse())
                        }

                    }
                }
            } else {
                val message = applicationContex.getString(R.string.general_internet_error_message)
                showToast(message, applicationContex)
                Log.e(TAG, "getOrganigrama ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Same flow as getChartById, but with no empty-result check: a search with no matches
         * still reports true.
         */
        fun searchOrganization(
            applicationContex: Context,
            query: String?,
            serverClient: ServerClient,
            localData: LocalData?,
            onFinish: (Boolean, SearchResponse?) -> Unit
        ) {
            Log.d(TAG, "search started")
            if (ServerClient.appHasInternet(applicationContex)) {
                serverClient.jsonRequest(
                    "$peopleSearch$query",
                    0,
                    "jsonObject",
                    null,
                    true
                ) { _response ->
                    if (_response != null) when (_response.result) {
                        "success" -> {
                            Log.d(TAG, "search ended, _response.data=${_response.data}")
                            // Null data gives false with an empty SearchResponse, not null.
                            if (_response.data != null) {
                                val organigama = (_response.data.let {
                                    Gson().fromJson(it.toString(), SearchResponse::class.java)
                                })

                                onFinish(true, organigama)
                            } else {
                                onFinish(false, SearchResponse())
                            }
                        }
                        else -> {
                            val message = applicationContex.getString(R.string.general_error_message)
                            showToast(message, applicationContex)
                            onFinish(false, SearchResponse())
                        }

                    }
                }
            } else {
                val message = applicationContex.getString(R.string.general_internet_error_message)
                showToast(message, applicationContex)
                Log.e(TAG, "search,  !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Unwraps the user from a PeopleResponse, so callers receive a User rather than the
         * wrapper.
         */
        fun getPeopleDetails(
            applicationContex: Context,
            controlNumber: String?,
            serverClient: ServerClient,
            localData: LocalData?,
            onFinish: (Boolean, User?) -> Unit
        ) {
            Log.d(TAG, "getOrganigrama started for control $controlNumber endpint $peopleDetail$controlNumber")
            if (ServerClient.appHasInternet(applicationContex)) {
                serverClient.jsonRequest(
                    "$peopleDetail$controlNumber",
                    0,
                    "jsonObject",
                    null,
                    true
                ) { _response ->
                    if (_response != null) when (_response.result) {
                        "success" -> {
                            Log.d(TAG, "getOrganigrama ended, _response.data=${_response.data}")
                            if (_response.data != null) {
                                val organigama = (_response.data.let {
                                    Gson().fromJson(it.toString(), PeopleResponse::class.java)
                                })

                                // The safe call covers a null parse result, in which case true is
                                // paired with a null User.
                                onFinish(true, organigama?.user)
                            } else {
                                // Failure cases pass an empty User object; only the offline branch
                                // passes null.
                                onFinish(false, User())
                            }
                        }
                        else -> {
                            val message = applicationContex.getString(R.string.general_error_message)
                            showToast(message, applicationContex)
                            onFinish(false, User())
                        }

                    }
                }
            } else {
                val message = applicationContex.getString(R.string.general_internet_error_message)
                showToast(message, applicationContex)
                Log.e(TAG, "getOrganigrama ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Stores one Calendar through localData.saveCalendar and forwards its success flag; a null
         * calendar or store reports false at once, without touching storage.
         */
        private fun saveDataOnDB(
            notifications: Calendar?,
            localData: LocalData?,
            onFinish: (Boolean) -> Unit
        ) {
            Log.d(TAG, "saveDataOnDB started")
            if (notifications != null && localData != null) {
                localData.saveCalendar(notifications) { _success ->
                    Log.d(TAG, "storeDataOnDB ended, success=$_success")
                    onFinish(_success)
                }
            } else onFinish(false)
        }

        fun getLocalData(
            localData: LocalData?,
            onFinish: (Boolean, ArrayList<Calendar>?) -> Unit
        ) {
            // An empty stored list counts as failure and becomes (false, null), so callers never
            // receive an empty list.
            localData?.getCalendar { _success, _entity ->
                if (_success && _entity.isNotEmpty()) {
                    onFinish(_success, _entity)
                } else {
                    onFinish(false, null)
                }
            }
        }

        /**
         * Long-duration toast shared by the error paths in this class.
         */
        private fun showToast(message: String, context: Context) {
            val ott = Toast.makeText(context, message, Toast.LENGTH_LONG)
            ott.show()
        }

    }
}
