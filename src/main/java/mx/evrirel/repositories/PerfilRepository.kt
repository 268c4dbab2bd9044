/*
 * Sends a user's settings to the server; it also declares profile load and save methods with empty
 * bodies. setSettings checks connectivity and builds a JSON body from the SettingsRequest fields
 * plus the control number. It then posts that body through serverClient.jsonRequest and reports
 * the outcome to the caller as a single Boolean through onFinish. Error toasts are shown here
 * directly rather than through a helper.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.Entity.InfoGenerals
import mx.evrirel.android.localcontentmanager.Entity.Page
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m00.SettingsRequest
import mx.evrirel.util.Utilies
import org.json.JSONObject

/**
 * Stateless; all members are reached through the companion object.
 */
class PerfilRepository {

    companion object {
        private val TAG = Utilies.getConstant("")
        val getNotification = Utilies.getConstant("")
        /**
         * Used unchanged as the full request path in setSettings.
         */
        val setSettings = Utilies.getConstant("dXNlcnMvc2V0dGluZ3M=")


        fun processNewData(
            applicationContext: Context,
            sevrerClient: ServerClient,
            localData: LocalData?,
            onFinish: (Boolean, ArrayList<InfoGenerals>?) -> Unit
        ) {
        }

        private fun saveDataOnDB(
            perfil: Page,
            localData: LocalData?,
            onFinish: (Boolean) -> Unit
        ) {
            //TODO: implementar logica para guardar el perfil del usuario en la base de datos
        }

        fun getLocalData(
            localData: LocalData?,
            onFinish: (Boolean, Entity.InfoGenerals?) -> Unit
        ) {
            //TODO: implementar logica para obtener el perfl del usuario de la base de datos
        }

        /**
         * onFinish gets true only for a "success" result that carries data; every other case gives
         * false.
         */
        fun setSettings(
            applicationContex: Context,
            request: SettingsRequest?,
            numControl: String,
            serverClient: ServerClient,
            onFinish: (Boolean) -> Unit
        ) {
            Log.d(TAG, "updateSettings started")
            if (ServerClient.appHasInternet(applicationContex)) {
                // JSONObject.put with a null value removes the key, so a null request sends a body
                // holding only controlNumber.
                val json = JSONObject()
                json.put("editableCellPhoneNumber", request?.editableCellPhoneNumber)
                json.put("editableTelephoneExtension", request?.editableTelephoneExtension)
                json.put("picture", request?.picture)
                json.put("notifications", request?.notifications)
                // Taken from the separate non-null parameter, so the control number is always in
                // the body.
                json.put("controlNumber", numControl)

                serverClient.jsonRequest(
                    "$setSettings",
                    7,
                    "jsonObject",
                    json,
                    true
                ) { _response ->
                    if (_response != null) when (_response.result) {
                        "success" -> {
                            Log.d(TAG, "updateSettings ended, _response.data=${_response.data}")
                            // Even a "success" result without data is reported as failure.
                            if (_response.data != null) {
                                onFinish(true)
                            } else
                                onFinish(false)
                        }
                        else -> {
                            Log.e(TAG, "updateSettings failed")
                            // no error toast for a 409 response
                            if (_response.code != 409) {
                                // Every non-success code other than 409 shows the general error
                                // toast.
                                Toast.makeText(
                                    applicationContex,
                                    applicationContex.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            // Runs for 409 as well, so callers see false without a toast.
                            onFinish(false)
                        }
                    }
                }
            } else {
                // The offline toast here is short, while OrganigramaRepository uses a long one.
                Toast.makeText(
                    applicationContex,
                    applicationContex.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "updateSettings ended, !appHasInternet")
                onFinish(false)
            }
        }
    }
}
