/*
 * Fetches integrity and compliance content from a server and hands it to callers through
 * callbacks. Every function follows one path: check connectivity with ServerClient.appHasInternet,
 * build a URL from icEndpoint, call serverClient.jsonRequest, parse the response data with Gson
 * into a model from the i_c package, then report the outcome through onFinish(success, value).
 * Failures show a Toast and call onFinish(false, null). The only shared state is the constant
 * typeFormat. No call depends on another, so they can be made in any order.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import mx.evrirel.android.httpsclient.DataResponse
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.i_c.GenericItem
import mx.evrirel.android.localcontentmanager.i_c.ListCategories
import mx.evrirel.android.localcontentmanager.i_c.ListDetailCategories
import mx.evrirel.audimexico.R

class IntegrityComplianceRepository {

    /**
     * The functions live in the companion object, so callers use them through the class without
     * creating an instance; nothing is cached between calls.
     */
    companion object {

        /**
         * Query suffix appended after the path by the first four fetches only. The year and
         * semester fetches build their URLs without it.
         */
        val typeFormat: String = "?format=html"

        /**
         * Fetches one object and parses it into a GenericItem. onFinish(true, item) fires only
         * when the result is "success" and Gson yields a non-null object.
         */
        fun getHomeInfo(applicationContext: Context,icEndpoint:String,serverClient: ServerClient, onFinish: (Boolean, GenericItem?) -> Unit) {
            // Logging goes through SurveyRepository's TAG, so these messages share that tag with
            // the survey code.
            Log.d(SurveyRepository.TAG, "processNewData started")
            // Connectivity is checked before any request. When offline, no request is sent and the
            // else branch reports failure at once.
            if (ServerClient.appHasInternet(applicationContext)) {
                // URL example: icEndpoint "base/home" becomes "base/home?format=html". The
                // "jsonObject" argument differs from the "jsonArray" passed by the list fetches.
                serverClient.jsonRequest(icEndpoint+typeFormat, 0, "jsonObject", null, true) { _response ->
                    if (_response == null) {
                        return@jsonRequest
                    }
                    // Only the exact result string "success" counts as success; any other value
                    // goes to the error branch.
                    if (_response?.result == "success") {
                        Log.d(SurveyRepository.TAG, "processNewData ended, _response.data=${_response.data}")
                        val response =
                            Gson().fromJson(_response.data.toString(), GenericItem::class.java)
                        if (response != null) {
                            onFinish(true, response)
                        }
                        else
                            onFinish(false, null)
                    }
                    else {
                        Log.e(SurveyRepository.TAG, "processNewData failed")
                        // A response with code 409 still reports failure but shows no Toast; every
                        // other failure code shows the long general error message.
                        if (_response?.code != 409)
                            Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message),
                                Toast.LENGTH_LONG).show()
                        onFinish(false, null)
                    }
                }
            }
            else {
                // The offline message uses LENGTH_SHORT, while server errors use LENGTH_LONG.
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT).show()
                Log.e(SurveyRepository.TAG, "processNewData ended, !appHasInternet")
                onFinish(false, null)
            }
        }

         /**
          * Requests an array and parses it into a ListCategories wrapper. Only its value list is
          * passed on, so callers get MutableList<GenericItem> rather than the wrapper.
          */
         fun getListCategories(applicationContext: Context,icEndpoint: String, serverClient: ServerClient,
                                 onFinish: (Boolean, MutableList<GenericItem>?) -> Unit) {
            Log.d(SurveyRepository.TAG, "processNewData started list categories")
            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(icEndpoint+typeFormat, 0, "jsonArray", null, true) { _response ->
                    if (_response == null) {
                        return@jsonRequest
                    }
                    if (_response?.result == "success") {
                        Log.d(SurveyRepository.TAG, "processNewData ended, _response.data=${_response.data}")
                        val categories = Gson().fromJson(_response.data.toString(), ListCategories::class.java)
                        // The success callback receives whatever value holds after parsing, and
                        // that list may be null.
                        val response =
                            categories.value
                        onFinish(true, response)
                    }
                    else {
                        Log.e(SurveyRepository.TAG, "processNewData failed")
                        if (_response?.code != 409)
                            Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message),
                                Toast.LENGTH_LONG).show()
                        onFinish(false, null)
                    }
                }
            }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT).show()
                Log.e(SurveyRepository.TAG, "processNewData ended, !appHasInternet")
                onFinish(false, null)
            }
        }


         /**
          * Appends the category id straight after icEndpoint with no separator. For example,
          * "base/cat/" with id 7 becomes "base/cat/7?format=html", so any slash must already end
          * icEndpoint.
          */
         fun getListCategoriesById(applicationContext: Context,icEndpoint: String, serverClient: ServerClient, idcategorie:Int,
                                onFinish: (Boolean, ListDetailCategories?) -> Unit) {
            Log.d(SurveyRepository.TAG, "processNewData started list categories")
            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(icEndpoint+idcategorie+typeFormat, 0, "jsonObject", null, true) { _response ->
                    if (_response == null) {
                        return@jsonRequest
                    }
                    if (_response?.result == "success") {
                        Log.d(SurveyRepository.TAG, "processNewData ended, _response.data=${_response.data}")
                        // The object is parsed into ListDetailCategories and passed whole. Unlike
                        // getHomeInfo, a null parse result still goes out as onFinish(true, null).
                        val categories = Gson().fromJson(_response.data.toString(), ListDetailCategories::class.java)
                        onFinish(true, categories)
                    }
                    else {
                        Log.e(SurveyRepository.TAG, "processNewData failed")
                        if (_response?.code != 409)
                            Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message),
                                Toast.LENGTH_LONG).show()
                        onFinish(false, null)
                    }
                }
            }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT).show()
                Log.e(SurveyRepository.TAG, "processNewData ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Sends the same kind of request and parses the same way as getListCategoriesById: a
         * "jsonObject" request to icEndpoint + idSubcategorie + typeFormat, parsed into
         * ListDetailCategories. Only the log text and parameter name differ.
         */
        fun getSubcategorieTopicIntergity(applicationContext: Context, icEndpoint: String, serverClient: ServerClient,
                                 idSubcategorie:Int,
                                 onFinish: (Boolean, ListDetailCategories?) -> Unit) {
            Log.d(SurveyRepository.TAG, "processNewData started list categories")
            if (ServerClient.appHasInternet(applicationContext)) {
                // For example, "base/sub/" with idSubcategorie 3 gives "base/sub/3?format=html".
                serverClient.jsonRequest(icEndpoint+idSubcategorie+typeFormat, 0, "jsonObject", null, true) { _response ->
                    if (_response == null) {
                        return@jsonRequest
                    }
                    if (_response?.result == "success") {
                        Log.d(SurveyRepository.TAG, "processNewData ended, _response.data=${_response.data}")
                        val categories = Gson().fromJson(_response.data.toString(), ListDetailCategories::class.java)
                        onFinish(true, categories)
                    }
                    else {
                        Log.e(SurveyRepository.TAG, "processNewData failed")
                        if (_response?.code != 409)
                            Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message),
                                Toast.LENGTH_LONG).show()
                        onFinish(false, null)
                    }
                }
            }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT).show()
                Log.e(SurveyRepository.TAG, "processNewData ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Builds the path as icEndpoint + idSubcategorie + "/" + year with no format suffix. For
         * example, "base/doc/" with id 5 and year 10 gives "base/doc/5/10".
         */
        fun getSubcategorieDocumentTopicIntergityYear(applicationContext: Context,icEndpoint: String, serverClient: ServerClient,
                                              idSubcategorie:Int, year:Int,
                                              onFinish: (Boolean, ListCategories?) -> Unit) {
            Log.d(SurveyRepository.TAG, "processNewData started list categoriesDocuments")
            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(icEndpoint+idSubcategorie+"/"+year, 0, "jsonArray", null, true) { _response ->
                    if (_response == null) {
                        return@jsonRequest
                    }
                    if (_response?.result == "success") {
                        Log.d(SurveyRepository.TAG, "processNewData ended, _response.data=${_response.data}")
                        // Unlike getListCategories, the whole ListCategories wrapper goes to
                        // onFinish, not its value list.
                        val categories = Gson().fromJson(_response.data.toString(), ListCategories::class.java)
                        onFinish(true, categories)
                    }
                    else {
                        Log.e(SurveyRepository.TAG, "processNewData failed")
                        if (_response?.code != 409)
                            Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message),
                                Toast.LENGTH_LONG).show()
                        onFinish(false, null)
                    }
                }
            }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT).show()
                Log.e(SurveyRepository.TAG, "processNewData ended, !appHasInternet")
                onFinish(false, null)
            }
        }
        /**
         * Adds a semester segment after the year. For example, "base/doc/" with id 5, year 10 and
         * semester 2 gives "base/doc/5/10/2", again without typeFormat.
         */
        fun getSubcategorieDocumentTopicIntergitySemester(applicationContext: Context, icEndpoint:String,serverClient: ServerClient,
                                              idSubcategorie:Int, year:Int,semester:Int,
                                              onFinish: (Boolean, ListCategories?) -> Unit) {
            Log.d(SurveyRepository.TAG, "processNewData started list categories")
            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(icEndpoint+idSubcategorie+"/"+year+"/"+semester, 0, "jsonArray", null, true) { _response ->
                    if (_response == null) {
                        return@jsonRequest
                    }
                    if (_response?.result == "success") {
                        Log.d(SurveyRepository.TAG, "processNewData ended, _response.data=${_response.data}")
                        // Same parse and callback as the year variant: the full ListCategories
                        // object, reported as success even if Gson returns null.
                        val categories = Gson().fromJson(_response.data.toString(), ListCategories::class.java)
                        onFinish(true, categories)
                    }
                    else {
                        // The failure handling here matches every other function: log, a Toast
                        // unless the code is 409, then onFinish(false, null).
                        Log.e(SurveyRepository.TAG, "processNewData failed")
                        if (_response?.code != 409)
                            Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message),
                                Toast.LENGTH_LONG).show()
                        onFinish(false, null)
                    }
                }
            }
            else {
                // As in the other functions, the offline case reports failure synchronously,
                // before this function returns, while the other outcomes arrive later through the
                // jsonRequest callback.
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT).show()
                Log.e(SurveyRepository.TAG, "processNewData ended, !appHasInternet")
                onFinish(false, null)
            }
        }

    }
}
