/*
 * Asks the server whether a newer Android build exists and returns its download link.
 * requestLastVersion sends the version built by buildVersionParams and then reads the "version"
 * and "link" fields of a successful reply. The callback gets (true, link) only when the link is
 * non-empty and the server version exceeds the appVersion string resource. Every other path,
 * including no connection or a null response, gives (false, "").
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.R
import org.json.JSONObject

class GeneralRepositiry{
    companion object {

        val TAG = "GeneralRepo"
        val appVersionEndpoint = "users/device/android"
        val versionKey = "version"
        val linkKey = "link"


        fun requestLastVersion(applicationContext: Context, serverClient: ServerClient, currentVersionNumber: Int, onFinish: (Boolean, String)-> Unit){
            Log.d(TAG, "requestLastVersion started")

            if (ServerClient.appHasInternet(applicationContext)) {
                // Has internet connection


                serverClient.jsonRequest(appVersionEndpoint, 1, "jsonObject", buildVersionParams(currentVersionNumber), true) { _repsonse ->

                    if(_repsonse == null){
                        onFinish(false, "")
                        return@jsonRequest
                    }

                    // Success is decided by the result field being "success", not by the HTTP
                    // code.
                    if(_repsonse.result == "success"){
                        Log.d(TAG, "requestLastVersion ended, _repsonse-.data=" + _repsonse.data)

                        if(_repsonse.data != null){


                            _repsonse.data?.let {
                                //Obtenemos la versión de la app
                                val appVersion = applicationContext.getString(R.string.appVersion)

                                // The link key must be present and not JSON null; otherwise no
                                // update is reported.
                                if(it.has(linkKey) && !it.isNull(linkKey)) {

                                    var link = ""
                                    // If reading the link throws, link stays empty and the method
                                    // reports no update.
                                    try {
                                        link = it.getString(linkKey)
                                    } catch (e:Exception){
                                        e.printStackTrace()
                                        e.message?.let { msg->
                                            Log.d(TAG,msg)
                                        }

                                    }


                                    if(link.length > 0) {

                                        // Compares the appVersion resource, not
                                        // currentVersionNumber, with the server version. For
                                        // resource "5", server version 6 returns the link, and
                                        // server version 5 or lower returns false.
                                        if (appVersion.toInt() < it.getInt(versionKey)) {
                                            onFinish(true, link)
                                        } else {
                                            onFinish(false, "")
                                        }

                                    } else {
                                        onFinish( false, "")
                                    }

                                } else {
                                    onFinish( false, "")
                                }
                            }


                        } else {
                            onFinish(false, "")
                        }


                    } else {

                        Log.e(TAG, "requestLastVersion failed")
                        _repsonse.code

                        onFinish(false, "")
                    }
                }

            }
            else {
                Log.e(TAG, "requestLastVersion ended, !appHAsInternet")
                onFinish(false, "")

            }
        }


        /**
         * Wraps the number as {"version": n}, or returns null if put throws.
         */
        private fun buildVersionParams(currentVersionNumber: Int):JSONObject? {

            val versionParams = JSONObject()

            try {
                versionParams.put(versionKey, currentVersionNumber)
            }catch (e: Exception){
                e.printStackTrace()
                return null
            }


            return versionParams
        }
    }
}
