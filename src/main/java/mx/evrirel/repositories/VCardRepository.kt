package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.InfoCard
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies
import org.json.JSONObject

class VCardRepository {
    companion object {
        private val TAG = "VCardRepository"


        fun getInfoVCard(
            applicationContext: Context,
            serverClient: ServerClient,
           permission: Boolean,
            onFinish: (Boolean, InfoCard?) -> Unit
        ) {
            Log.d(TAG, "requestT4I started")
            if (ServerClient.appHasInternet(applicationContext)) {
                var parameters: JSONObject? = null
                parameters = JSONObject()
                parameters.put("allowPersonalCellphoneNumber", permission)
                serverClient.jsonRequest(
                "vcards/mobile/cards/" + Utilies.getControlNumber(applicationContext),
                1,
                "jsonObject",
                parameters, true
                ) {_res ->
                if (_res != null) {
                    if (_res.result == "success") {
                        Log.d(TAG, "requestNotifications ended, _response.data=" + _res.data)
                        if (_res.data != null) {
                            val infoCard = Gson().fromJson<InfoCard>(_res.data.toString(), InfoCard::class.java)
                            if(infoCard != null) {
                                onFinish(true,infoCard)
                            } else {
                                onFinish(false, null)
                            }
                        } else {
                            onFinish(false, null)
                        }
                    } else {
                        Log.e(TAG, "requestNotifications failed")
                        if (_res.code != 409) {
                            Toast.makeText(
                                applicationContext, applicationContext.getString(R.string.general_error_message),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        onFinish(false, null)
                    }
                }
            }
            } else {
                Toast.makeText(
                    applicationContext, applicationContext.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "preocessT4iRequest ended, !appHasInternet")
                onFinish(false, null)
            }
        }
    }
}
