/*
 * Fetches a conduct entry from the server, parses the JSON reply into Entity.Conduct with Gson off
 * the main thread, stores it through LocalData and reports back through callbacks.
 * processConductRequest drives the chain: it checks connectivity, sends the request, passes the
 * reply data to prepareData, and that method's main-thread callback hands the parsed object to
 * saveDataOnDB. The caller's onFinish receives the parsed object after the save callback runs.
 * getLocalData reads stored entries instead of going to the network. Every member lives in the
 * companion object, so no instance of the class is needed.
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
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies
import org.json.JSONObject

class ConductRepository {

    companion object {
        val TAG = Utilies.getConstant("")
        /**
         * The request path is built as par1 + idElementConduct + par2, so the element id sits
         * between these two constants.
         */
        val processConductRequestPar1 = Utilies.getConstant("Y29kZU9mQ29uZHVjdC9lbnRyaWVzLw==")
        val processConductRequestPar2 = Utilies.getConstant("P2Zvcm1hdD1odG1s")

        /**
         * Reports success only when LocalData returns a non-empty list; an empty list, a failed
         * read or a null localData all give (false, null).
         */
        fun getLocalData(localData: LocalData?, onFinish: (Boolean, ArrayList<Entity.Conduct>?) -> Unit) {
            localData?.getConduct { success, data ->
                if(success && data.isNotEmpty()) onFinish(success, data)
                else onFinish(false, null)
            } ?: onFinish(false, null)
        }
        fun processConductRequest(applicationContext : Context, serverClient: ServerClient, localData: LocalData?, idElementConduct: String , onFinish: (Boolean, Entity.Conduct?) -> Unit) {
            Log.d(TAG, "requestConduct started")

            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(processConductRequestPar1 + idElementConduct + processConductRequestPar2,0, "jsonObject", null, true) {
                    if (it != null) {
                        if (it.result == "success") {
                            Log.d(TAG, "requestConduct ended, _repsonse-.data=" + it.data)
                            if(it.data != null) {
                                prepareData(it.data) { success, endpointConduct ->
                                    if(success) {
                                        saveDataOnDB(endpointConduct, localData) {
                                            onFinish(true, endpointConduct)
                                        }
                                    } else onFinish(false, null)
                                }
                            } else onFinish(false, null)
                        } else {
                            Log.e(TAG, "requestConduct failed")
                            // A 409 code skips the toast but still reports failure to the caller.
                            if (it.code != 409)
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            onFinish(false, null)
                        }
                    }
                }
            } else {
                // Without a connection the caller gets (false, null) at once and no request is
                // sent.
                Toast.makeText(applicationContext, "Por favor revisa tu conexión de Internet", Toast.LENGTH_SHORT).show()
                Log.e(TAG, "processConduct ended, !appHAsInternet")
                onFinish(false, null)
            }
        }

        fun prepareData(responseData: JSONObject?, onFinish: (Boolean, Entity.Conduct?) -> Unit) {
            Log.d(TAG, "prepareData started")
            var endpointData: Entity.Conduct? = null
            // Parsing runs on the Default dispatcher, then withContext switches to Main so that
            // onFinish is called on the main thread in both the success and the failure branch.
            GlobalScope.async(Dispatchers.Default) {
                try {
                    val gson = Gson()
                    // Any exception thrown while parsing is caught below and leaves endpointData
                    // null, which the main-thread block reports as (false, null).
                    endpointData = gson.fromJson(responseData.toString(), Entity.Conduct::class.java)
                    Log.d(TAG, "prepateData, parse success! from Entitiy.Conduct::class.java")
                } catch (e: Exception) {
                    endpointData = null
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }
                withContext(Dispatchers.Main) {
                    if (endpointData != null) {
                        endpointData?.let {
                            Log.d(TAG, "prepareData ended")
                            onFinish(true, it)
                        }
                    } else {
                        Log.e(TAG, "prepareData ended and failed")
                        onFinish(false, null)
                    }
                }
            }
        }

        fun saveDataOnDB(conduct: Entity.Conduct?, localData: LocalData?, onFinish: (Boolean) -> Unit) {
            Log.d(TAG, "saveDataOnDB started")

            // Needs both a parsed conduct and a LocalData; if either is null it reports false
            // without touching storage.
            if (conduct != null && localData != null)
                localData.saveConduct(conduct) {
                    Log.d(TAG, "storeDataOnDB ended, success = $it")
                    // The Boolean from saveConduct is passed straight through to the caller.
                    onFinish(it)
                }
            else onFinish(false)
        }

    }
}
