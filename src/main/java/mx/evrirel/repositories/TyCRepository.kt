package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies
import org.json.JSONObject

class TyCRepository {
    companion object {

        val TAG = "Audi-TyCRepo"
        val qr = Utilies.getConstant("")
        val shareTicket = Utilies.getConstant("")

        fun updateLegalTerms(
            url: String?,
            applicationContex: Context,
            serverClient: ServerClient,
            type: String,
            termsCondition: String,
            privacyCondition: String,
            onFinish: (Boolean) -> Unit
        ) {
            Log.d(TAG, "confirmAssistance started")
            if (ServerClient.appHasInternet(applicationContex)) {
                var parameters: JSONObject? = null
                parameters = JSONObject()
                parameters.put("acceptedTermsV2", termsCondition)
                parameters.put("acceptedPrivacyV2", privacyCondition)
                serverClient.jsonRequest(
                    url + type, 7,
                    "jsonObject", parameters, true
                ) { _res ->
                    if (_res != null) {
                        if (_res.result == "success") {
                            Log.d(TAG, "confirmAssistance ended, _response.data=" + _res.data)
                            if (_res.data != null) {
                                onFinish(true)
                            } else {
                                onFinish(false)
                            }
                        } else {
                            Log.e(TAG, "confirmAssistance failed")
                            if (_res.code != 409) {
                                Toast.makeText(
                                    applicationContex, applicationContex
                                        .getString(R.string.general_error_message),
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

        fun revokeLegalTerms(
            url: String?,
            applicationContex: Context,
            serverClient: ServerClient,
            type: String,
            onFinish: (Boolean) -> Unit
        ) {
            Log.d(TAG, "confirmAssistance started")
            if (ServerClient.appHasInternet(applicationContex)) {
                var parameters: JSONObject? = null
                serverClient.jsonRequest(
                    url + type, 7,
                    "jsonObject", parameters, true
                ) { _res ->
                    if (_res != null) {
                        if (_res.result == "success") {
                            Log.d(TAG, "confirmAssistance ended, _response.data=" + _res.data)
                            if (_res.data != null) {
                                onFinish(true)
                            } else {
                                onFinish(false)
                            }
                        } else {
                            Log.e(TAG, "confirmAssistance failed")
                            if (_res.code != 409) {
                                Toast.makeText(
                                    applicationContex, applicationContex
                                        .getString(R.string.general_error_message),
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
    }
}
