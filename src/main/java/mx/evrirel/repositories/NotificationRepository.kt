/*
 * Fetches the user's notifications from the server, parses them into Notification objects and
 * stores them through LocalData; it can also mark one notification as viewed and read the stored
 * notifications back. processNewData drives the main path: a connectivity check, then jsonRequest,
 * then prepareData to parse off the main thread, then saveDataOnDB before it calls back. Each
 * public method reports through an onFinish callback rather than a return value, and failures are
 * reported as false together with an empty list, a null list or nothing else. Failure toasts need
 * a Context that can show UI, and parsed results are handed on from the main dispatcher.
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
import mx.evrirel.android.localcontentmanager.Entity.NewsEndpoint
import mx.evrirel.android.localcontentmanager.Entity.Notification
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies
import org.json.JSONObject

class NotificationRepository {

    companion object {

        private val TAG = Utilies.getConstant("")

        /**
         * Endpoint paths are resolved through Utilies.getConstant; setNotificaitonViewed is used
         * as a prefix, and the notification id is appended to it.
         */
        val getNotificaiton = Utilies.getConstant("dXNlcnMvbm90aWZpY2F0aW9ucw==")
        val setNotificaitonViewed = Utilies.getConstant("dXNlcnMvbm90aWZpY2F0aW9ucy92aWV3ZWQv")

        /**
         * onFinish(true, list) fires only when the response result is "success", its data is
         * non-null, parsing yields at least one notification and the save callback has returned.
         * For example, a response whose notifications list is empty fails in prepareData, so the
         * caller gets (false, empty list) and nothing is saved.
         */
        fun processNewData(applicationContext: Context, serverClient: ServerClient, localData: LocalData?, onFinish: (success: Boolean, notifications: ArrayList<Notification>) -> Unit) {
            Log.d(TAG, "requestNotifications started")
            if(ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(getNotificaiton, 0, "jsonObject", null, true) { _response ->
                    if (_response != null) {
                        if(_response.result == "success") {
                            Log.d(TAG, "requestNotifications ended, _response.data=${_response.data}")
                            if(_response.data != null) {
                                prepareData(_response.data) { success, notifications ->
                                    if(success) {
                                        saveDataOnDB(notifications, localData) {
                                            onFinish(true, notifications)
                                        }
                                    } else {
                                        onFinish(false, ArrayList())
                                    }
                                }
                            } else {
                                onFinish(false, ArrayList())
                            }
                        } else {
                            Log.e(TAG, "requestNotifications failed")
                            // A failed response with code 409 skips the toast but still reports
                            // failure to the caller.
                            if(_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }

                            onFinish(false, ArrayList())
                        }
                    }
                }
            } else {
                // Without connectivity no request is sent, and failure is reported immediately on
                // the calling thread.
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "requestNotifications ended, !appHasInternet")
                onFinish(false, ArrayList())
            }
        }

        /**
         * Marks one notification as viewed by requesting setNotificaitonViewed with notificationId
         * appended. Success needs a "success" result, non-null data and code 200, so a "success"
         * result carrying code 201 still reports false.
         */
        fun setViewed(applicationContext: Context, serverClient: ServerClient, localData: LocalData?, notificationId: String, onFinish: (success: Boolean) -> Unit) {
            Log.d(TAG, "requestNotifications started " + setNotificaitonViewed + notificationId + "?format=html")
            if(ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(setNotificaitonViewed + notificationId, 0, "jsonObject", null, true) { _response ->
                    if (_response != null) {
                        if(_response.result == "success") {
                            Log.d(TAG, "requestNotifications ended, _response.data=${_response.data}")
                            if(_response.data != null) {
                                onFinish(_response.code == 200)
                            } else {
                                onFinish(false)
                            }
                        } else {
                            Log.e(TAG, "requestNotifications failed")
                            if(_response.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }

                            onFinish(false)
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "requestNotifications ended, !appHasInternet")
                onFinish(false)
            }
        }

        /**
         * Parses on Dispatchers.Default inside GlobalScope, so the work is not tied to any
         * caller's lifecycle, then switches to Dispatchers.Main before invoking onFinish.
         */
        private fun prepareData(_responseData: JSONObject, onFinish: (success: Boolean, alOptionsParsed: ArrayList<Notification>) -> Unit) {
            Log.d(TAG, "prepareNotificationData started")

            var alNotificationParsed: ArrayList<Notification>? = ArrayList()
            GlobalScope.async (Dispatchers.Default) {
                try {
                    // The JSONObject is serialized back to a string so Gson can map it onto
                    // NewsEndpoint; that object's notifications field becomes the result and may
                    // be null.
                    alNotificationParsed = Gson().fromJson(_responseData.toString(), NewsEndpoint::class.java)?.notifications
                    Log.d(TAG, "prepareNotificationData, parse success! from Entity.NewsEndpoint::class.java")
                } catch (e: Exception) {
                    // Any parse exception is folded into the null case, which the main-thread
                    // block below reports as failure.
                    alNotificationParsed = null
                    e.printStackTrace()
                    e.message?.let {
                        Log.e(TAG, it)
                    }
                }

                withContext(Dispatchers.Main) {
                    alNotificationParsed.let {
                        // Null and empty lists are both treated as failure, and in that case a
                        // fresh empty list is passed on, so the caller never receives null here.
                        if(!it.isNullOrEmpty()) {
                            Log.d(TAG, "prepareNotificationData ended")
                            onFinish(true, it)
                        } else {
                            Log.e(TAG, "prepareNotificationData ended and failed")
                            onFinish(false, ArrayList())
                        }
                    }
                }
            }
        }

        /**
         * Persists the list through LocalData.saveNotifications and forwards its success flag; an
         * empty list or a missing LocalData reports false without touching storage.
         */
        private fun saveDataOnDB(notifications: ArrayList<Notification>, localData: LocalData?, onFinish: (success: Boolean) -> Unit) {
            Log.d(TAG, "saveDataOnDB started")
            if(notifications.isNotEmpty() && localData != null) {
                if(notifications.isNotEmpty()) {
                    localData?.saveNotifications(notifications) { success ->
                        Log.d(TAG, "storeDataOnDB ended, success=$success")
                        onFinish(success)
                    }
                }
            } else {
                onFinish(false)
            }
        }

        /**
         * Reads stored notifications. The callback gets (true, list) only when storage reports
         * success and the list is non-empty; otherwise it gets (false, null), which includes the
         * case where localData is null.
         */
        fun getLocalData(localData: LocalData?, onFinish: (success: Boolean, notifications: ArrayList<Notification>?) -> Unit) {
            if(localData != null) {
                localData?.getNotifications { success, notifications ->
                    if(success && notifications.isNotEmpty()) {
                        onFinish(success, notifications)
                    } else {
                        onFinish(false, null)
                    }
                }
            } else {
                onFinish(false, null)
            }
        }

    }
}
