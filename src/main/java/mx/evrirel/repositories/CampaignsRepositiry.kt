/*
 * Fetches campaign records from a remote JSON endpoint, keeps only those active at the current
 * moment, and caches them through LocalData. It can also read cached campaigns back and fetch one
 * campaign's HTML detail. On the network path, processNewData checks connectivity and makes the
 * request. prepareData then parses and filters the JSON off the main thread, and saveDataOnDB
 * stores the result, whose success flag becomes the final outcome. Every function reports through
 * a callback rather than a return value, and no state is kept between calls. Failures are
 * signalled differently by cause: offline gives null data, while server or parse failures give an
 * empty list, or "" for detail.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import org.json.JSONObject

/**
 * Holds no instance state; all behaviour lives in the companion object, so callers use it without
 * constructing an instance.
 */
class CampaignsRepositiry {
    companion object {
        val TAG = "Audi-CampaignsRepo"

        /**
         * Reads cached campaigns and reports failure with null data when nothing usable is stored.
         */
        fun getLocalData(
            localData: LocalData?,
            onFinish: (success: Boolean, data: ArrayList<Entity.Campaign>?) -> Unit
        ) {
            Log.d(TAG, "getLocalData started")
            // When localData is null the safe call yields null, so the elvis branch reports
            // failure without touching storage.
            localData?.getCampaigns { success, item ->
                Log.d(TAG, "getLocalData ended, success=$success, item.size=${item.size}")
                // An empty cached list is reported exactly like a failed read, with null rather
                // than an empty list.
                if (success && item.isNotEmpty()) {
                    onFinish(true, item)
                } else {
                    onFinish(false, null)
                }
            } ?: onFinish(false, null)
        }

        /**
         * Downloads, filters and stores campaigns; onFinish receives the filtered list only if
         * parsing produced at least one active campaign.
         */
        fun processNewData(
            applicationContext: Context,
            serverClient: ServerClient,
            localData: LocalData?,
            onFinish: (success: Boolean, item: ArrayList<Entity.Campaign>?) -> Unit
        ) {
            Log.d(TAG, "processNewData started")
            // With no connectivity the request is never sent, a toast is shown, and onFinish gets
            // null. Every server-side failure below returns an empty list instead.
            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(
                    "cip/campaignIdeas",
                    0,
                    "jsonObject",
                    null,
                    true
                ) { _response ->
                    if (_response != null && _response.result == "success") {
                        Log.d(TAG, "processNewData ended, _response.data=${_response.data}")
                        _response.data?.let {
                            prepareData(
                                it
                            ) { sucess, item ->
                                if (sucess) {
                                    // Overall success is the save result, but the filtered list is
                                    // passed along even when saving reports false.
                                    saveDataOnDB(item, localData) {
                                        onFinish(it, item)
                                    }
                                } else {
                                    onFinish(false, arrayListOf())
                                }
                            }
                        } ?: run {
                            onFinish(false, arrayListOf())
                        }
                    } else {
                        Log.e(TAG, "processNewData failed")
                        // A response with code 409 fails without a toast. Any other failure,
                        // including a null response (null != 409), shows the general error toast.
                        if (_response?.code != 409) {
                            Toast.makeText(
                                applicationContext,
                                applicationContext.getString(R.string.general_error_message),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        onFinish(false, arrayListOf())
                    }
                }
            } else {
                Toast.makeText(
                    applicationContext,
                    applicationContext.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_LONG
                ).show()
                Log.e(TAG, "requestIdeasProgram ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Parses the endpoint JSON with Gson on Dispatchers.Default and then calls onFinish on the
         * main thread. The function itself returns before parsing finishes, and the Deferred is
         * never awaited.
         */
        private fun prepareData(
            response: JSONObject,
            onFinish: (success: Boolean, item: ArrayList<Entity.Campaign>?) -> Unit
        ) {
            Log.d(TAG, "prepareData started")
            var item: ArrayList<Entity.Campaign>? = arrayListOf()
            GlobalScope.async(Dispatchers.Default) {
                try {

                    val resultResponse = response
                    val gson = Gson()
                    val endPointData =
                        gson.fromJson(
                            resultResponse.toString(),
                            Entity.CampaingaEndpoint::class.java
                        )
                    // A missing campaigns field leaves the list empty, which is later treated as
                    // failure.
                    val campaings = endPointData?.campaigns
                     // The trailing Z is matched as literal text, so the formatter is set to UTC
                     // for the timestamps to be read as UTC.
                     val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
                    // Keep only the campaigns that are running right now
                    campaings?.forEach {
                       // The current time is read once per campaign, so campaigns checked later in
                       // the loop are compared against a slightly later moment.
                       val currentDate = Calendar.getInstance().time
                       val strEndDate = it.endsAt
                       val strStartDate = it.startsAt
                        // Campaigns lacking either date are silently skipped rather than failing
                        // the batch.
                        if (!strEndDate.isNullOrEmpty() && !strStartDate.isNullOrEmpty() ){
                            val endDate = formatter.parse(strEndDate)
                            val startDate = formatter.parse(strStartDate)
                            // Both bounds are exclusive: a campaign whose start or end equals the
                            // current instant exactly is dropped.
                            if (startDate != null && endDate != null && currentDate.after(startDate) && currentDate.before(endDate)) {
                               item?.add(it)
                            }
                        }
                    }
                    Log.d(TAG, "prepareData Campaings, parse success")
                } catch (e: Exception) {
                    // Any exception, such as a ParseException from a single malformed date,
                    // discards the whole list, so one bad record makes the entire batch fail.
                    item = null
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }

                // Switching to Main ensures onFinish, and any UI work it triggers, runs on the
                // main thread.
                withContext(Dispatchers.Main) {
                    // Zero active campaigns is reported as failure with an empty list, so
                    // saveDataOnDB is never reached in that case.
                    if (item != null && !item.isNullOrEmpty()) {
                        Log.d(TAG, "prepareData Campaings ended")
                        onFinish(true, item)
                    } else {
                        Log.e(TAG, "prepareData Campaings ended and failed!")
                        onFinish(false, arrayListOf())
                    }
                }
            }
        }

        /**
         * Parses a single campaign object with the same background-then-main pattern as
         * prepareData, but without any date filtering.
         */
        private fun prepareCampignData(
            response: JSONObject,
            onFinish: (success: Boolean, item: Entity.Campaign?) -> Unit
        ) {
            Log.d(TAG, "prepareCampignData started")
            // Starts as a default Campaign and is replaced by the parse result. It becomes null
            // only when parsing throws.
            var item: Entity.Campaign? = Entity.Campaign()
            GlobalScope.async(Dispatchers.Default) {
                try {

                    val resultResponse = response
                    val gson = Gson()
                    item =
                        gson.fromJson(
                            resultResponse.toString(),
                            Entity.Campaign::class.java
                        )
                    Log.d(TAG, "prepareCampignData Campaings, parse success")
                } catch (e: Exception) {
                    item = null
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }

                withContext(Dispatchers.Main) {
                    if (item != null) {
                        Log.d(TAG, "prepareCampignData Campaings ended")
                        onFinish(true, item)
                    } else {
                        Log.e(TAG, "prepareCampignData Campaings ended and failed!")
                        onFinish(false, null)
                    }
                }
            }


        }

        /**
         * Storage is attempted only for a non-empty list with a non-null localData. Otherwise
         * false is reported immediately.
         */
        private fun saveDataOnDB(
            item: ArrayList<Entity.Campaign>?,
            localData: LocalData?,
            onFinish: (success: Boolean) -> Unit
        ) {
            Log.d(TAG, "saveDataOnDB started")
            if (!item.isNullOrEmpty() && localData != null) {
                localData.saveCampaigns(item) {
                    Log.d(TAG, "saveDataOnDB ended, success$it")
                    onFinish(it)
                }
            } else {
                Log.d(TAG, "saveDataOnDB ended, success=false")
                onFinish(false)
            }
        }

        /**
         * Requests one campaign by its id with format=html and returns only its detail field.
         * Failures give "" except when offline, which gives null.
         */
        fun requestCampaingDetail(
            applicationContext: Context,
            sectionData: Entity.Campaign,
            serverClient: ServerClient,
            onFinish: (success: Boolean, item: String?) -> Unit
        ) {
            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(
                    "cip/campaignIdeas/${sectionData.id}?format=html",
                    0,
                    "jsonObject",
                    null,
                    true
                ) { _response ->
                    if (_response != null && _response.result == "success") {
                        Log.d(TAG, "requestCampaingDetail ended, _response.data=${_response.data}")
                        _response.data?.let {
                            prepareCampignData(
                                it
                            )
                            { sucess, item ->
                                if (sucess && item != null) {
                                    // The detail value is forwarded as-is; only the parsed
                                    // campaign is checked for null, not the field itself.
                                    onFinish(sucess, item.detail)
                                } else {
                                    onFinish(false, "")
                                }
                            }

                        } ?: run {
                            onFinish(false, "")
                        }
                    } else {
                        Log.e(TAG, "requestCampaingDetail failed")
                        if (_response?.code != 409) {
                            Toast.makeText(
                                applicationContext,
                                applicationContext.getString(R.string.general_error_message),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        onFinish(false, "")
                    }
                }
            } else {
                Toast.makeText(
                    applicationContext,
                    applicationContext.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_LONG
                ).show()
                Log.e(TAG, "requestIdeasProgram ended, !appHasInternet")
                // This offline branch is the only path here that yields null rather than an empty
                // string.
                onFinish(false, null)
            }
        }
    }

}
