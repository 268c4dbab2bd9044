package mx.evrirel.repositories

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import org.json.JSONObject

class VoucherRepository {
    companion object{
        private val TAG = Utilies.getConstant("")
        val getVouchers = Utilies.getConstant("Y29tcGVuc2F0aW9ucy92b3VjaGVycy9jYXJk")
        val removeImagePart1 = Utilies.getConstant("Y29tcGVuc2F0aW9ucy92b3VjaGVycy9jYXJkLw==")

        val controlNumberKey = Utilies.getConstant("Y29udHJvbE51bWJlcktleQ==")

        val voucherCardUrlKey = Utilies.getConstant("dm91Y2hlckNhcmRVcmxLZXk=")


        fun requestNewImage(voucherCardUrl: String,applicationContext: Context ,serverClient: ServerClient, onFinish: (Boolean) -> Unit) {
            Log.d(TAG, "requestNewImageVoucher started")
            var parameters: JSONObject? = null
            parameters = JSONObject()
            var controlNumber: String? = ""
            val prefs: SharedPreferences? = applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
            if (prefs != null) {
                controlNumber = prefs.getString(Constants.userControlNumber, "")
            }
            parameters.put(controlNumberKey, controlNumber)
            parameters.put(voucherCardUrlKey, voucherCardUrl)

            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(
                    getVouchers,
                    2,
                    "jsonObject",
                    parameters, true
                ) { _res ->
                    if (_res != null) {
                        if (_res.result == "success") {
                            Log.d(TAG, "requestVoucher ended, _response.data=" + _res.data)
                            if (_res.data != null) {
                                onFinish(true)
                            } else {
                                Log.e(TAG, "requestVouchers failed")
                                if (_res.code != 409) {
                                    Toast.makeText(
                                        applicationContext, applicationContext
                                            .getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                onFinish(false)
                            }
                        } else {
                            Log.e(TAG, "requestVouchers failed")
                            if (_res.code != 409) {
                                Toast.makeText(
                                    applicationContext, applicationContext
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
                    applicationContext,
                    applicationContext.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "requestVoucher ended !appHasInternet")
                onFinish(false)
            }
        }

        fun requestRemoveImage(applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean) -> Unit) {
            GlobalScope.async(Dispatchers.Default) {
                Log.d(TAG, "requestDeleteImageVoucher started")
                var parameters: JSONObject? = null
                var controlNumber: String? = ""
                val prefs: SharedPreferences? = applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
                if (prefs != null) {
                    controlNumber = prefs.getString(Constants.userControlNumber, "")
                }
                if (ServerClient.appHasInternet(applicationContext)) {
                    serverClient.jsonRequest(
                        removeImagePart1 + controlNumber,
                        3,
                        "jsonObject",
                        parameters, true
                    ) { _res ->
                        if (_res != null) {
                            if (_res.result == "success") {
                                GlobalScope.async(Dispatchers.Main){
                                    Log.d(TAG, "requestVoucher ended, _response.data=" + _res.data)
                                    onFinish(true)
                                }
                            } else {
                                Log.e(TAG, "requestVouchers failed")
                                if (_res.code != 409) {
                                    Toast.makeText(
                                        applicationContext, applicationContext
                                            .getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                onFinish(false)
                            }
                        }
                    }
                } else {
                    GlobalScope.async(Dispatchers.Main){
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(R.string.general_internet_error_message),
                            Toast.LENGTH_SHORT
                        ).show()
                        Log.e(TAG, "requestDeleteImageVoucher !appHasInternet")
                        onFinish(false)
                    }
                }
            }
        }

        fun getLocalData(localData: LocalData, onFinish: (Boolean, Entity.VoucherCard?) -> Unit) {
        }

    }
}
