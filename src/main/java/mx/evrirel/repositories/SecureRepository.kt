package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies
import org.json.JSONObject

class SecureRepository {
    companion object {

        private val TAG = Utilies.getConstant("")

        val secretKey = ""
        val secret = Utilies.getConstant("Y29tcGVuc2F0aW9ucy9wYXlyb2xsL3NlY3JldEtleQ==")
        val payroll = Utilies.getConstant("Y29tcGVuc2F0aW9ucy9wYXlyb2xsPw==")
        val lastPayroll = Utilies.getConstant("Y29tcGVuc2F0aW9ucy9wYXlyb2xsL2xhc3Q=")
        val date = Utilies.getConstant("ZGF0ZQ==")

        fun requestSecretKey(applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean, JSONObject?) -> Unit ) {
            Log.d(TAG,"requestLogin started")
            if(ServerClient.appHasInternet(applicationContext)){
                val jsonArs = null
                serverClient.jsonRequest(secret,
                    0,
                    "jsonObject",
                    jsonArs,
                    true) { response ->

                    response?.let {
                        Log.d(TAG,"requestLogin ended")
                        if(it.result == "success"){
                            val data = it.data
                            onFinish(true, data)
                        }else{

                            if(it.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false, null)
                        }
                    }
                }
            }
            else{
                Log.e(TAG,"requestLogin ended and failed, login.controlNumber or password are empty")
                onFinish(false, null)
            }
        }

        fun requestPayroll(dateSearch: String?,applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean, Entity.PayRollResponse?) -> Unit ) {
            Log.d(TAG,"requestLogin started")
            if(ServerClient.appHasInternet(applicationContext)){
                val jsonArs = null
                serverClient.jsonRequest("$payroll$date=$dateSearch",
                    0,
                    "jsonObject",
                    jsonArs,
                    true) { response ->

                    response?.let {
                        Log.d(TAG,"requestLogin ended")
                        if(it.result == "success"){
                            val gson = Gson()
                            val data = it.data
                            val payRollModel: Entity.PayRollResponse =gson.fromJson(data.toString(), Entity.PayRollResponse::class.java)

                            onFinish(true, payRollModel)
                        }else{

                            if(it.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false, null)
                        }
                    }
                }
            }
            else{
                Log.e(TAG,"requestLogin ended and failed, login.controlNumber or password are empty")
                onFinish(false, null)
            }
        }
        fun requestLastPayroll(applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean, Entity.PayRollResponse?) -> Unit ) {
            Log.d(TAG,"request lastpayroll started")
            if(ServerClient.appHasInternet(applicationContext)){
                val jsonArs = null
                serverClient.jsonRequest(lastPayroll,
                    0,
                    "jsonObject",
                    jsonArs,
                    true) { response ->

                    response?.let {
                        Log.d(TAG,"requestlastpayroll ended")
                        if(it.result == "success"){
                            val gson = Gson()
                            val data = it.data
                            val payRollModel: Entity.PayRollResponse =gson.fromJson(data.toString(), Entity.PayRollResponse::class.java)

                            onFinish(true, payRollModel)
                        }else{

                            if(it.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false, null)
                        }
                    }
                }
            }
            else{
                Log.e(TAG,"requestlastpayroll ended and failed, login.controlNumber or password are empty")
                onFinish(false, null)
            }
        }

    }
}
