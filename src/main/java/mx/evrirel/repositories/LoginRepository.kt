package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.R
import mx.evrirel.models.LoginModel
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import org.json.JSONObject

class LoginRepository {

    companion object{

        private val TAG = Utilies.getConstant("")

        val controlNumberKey = "Y29udHJvbE51bWJlcktleQ=="
        val passwordKey = "cGFzc3dvcmRLZXk="
        val isRegisteredKey = "aXNSZWdpc3RlcmVkS2V5"
        val confirmationNumberKey = "Y29uZmlybWF0aW9uTnVtYmVyS2V5"
        val valid = Utilies.getConstant("dmFsaWQ=")

        val udidKey = "dWRpZEtleQ=="
        val tokenPushKey = "dG9rZW5QdXNoS2V5"

        val passwordConfirmationKey = "cGFzc3dvcmRDb25maXJtYXRpb25LZXk="

        val validateControlNumberEndpoint = Utilies.getConstant("dXNlcnMvdmFsaWRhdGVDb250cm9sTnVtYmVy")
        val loginEndpoint = Utilies.getConstant("dXNlcnMvbG9naW4=")
        val setPassword = Utilies.getConstant("dXNlcnMvc2V0UGFzc3dvcmQ=")

        val validationCodeEndpoint = Utilies.getConstant("dXNlcnMvdmFsaWRhdGVDb2Rl")
        val requestSendCodeEndpoint = Utilies.getConstant("dXNlcnMvc2VuZENvZGU=")

        /**
         * Metodo para validar el numero de control es existente
         */
        fun validateExistControlNumber(applicationContext: Context, serverClient: ServerClient, login: LoginModel, onFinish: (Boolean, Boolean) -> Unit) {
            Log.d(TAG, "requestValidateControlNumber started")
            if (ServerClient.appHasInternet(applicationContext)) {
                val controlNumberKeyStr = Utilies.getConstant(controlNumberKey)
                val jsonParams = JSONObject()
                if (controlNumberKeyStr.isNotEmpty()) {
                    try {
                        jsonParams.put(controlNumberKeyStr, login.controlNumber)
                    } catch (e: Exception) {
                        jsonParams.remove(controlNumberKeyStr)
                        e.printStackTrace()
                        e.message?.let { msg -> Log.e(TAG, msg) }
                    }

                    if (jsonParams.has(controlNumberKeyStr)) {
                        serverClient.jsonRequest(validateControlNumberEndpoint, 1, "jsonObject", jsonParams, false) { _response ->
                            if(_response!=null) {
                                Log.d(TAG, "requestValidateControlNumber ended")
                                if(_response.result == "success") {
                                    if(_response.data!=null) {
                                        var isRegistered: Boolean? = null
                                        try { isRegistered = _response.data!!.getBoolean(Utilies.getConstant(isRegisteredKey)) } catch (e: Exception) { e.printStackTrace() }
                                        if(isRegistered!=null)
                                            onFinish(true, isRegistered)
                                        else
                                            onFinish(false, false)
                                    } else
                                        onFinish(false, false)
                                } else
                                    onFinish(false, false)
                            }
                        }
                    }
                }
                else {
                    Log.e(TAG, "requestValidateControlNumber ended and failed, login.controlNumber is empty")
                    onFinish(false, false)
                }
            } else {
                Log.e(TAG, "requestValidateControlNumber ended, !appHasInternet")
                onFinish(false, false)
            }
        }

        /**
         * Metodo para hacer login
         */
        fun requestLogin(applicationContext: Context, serverClient: ServerClient, login: LoginModel, onFinish: (Boolean, JSONObject?) -> Unit) {
            Log.d(TAG, "requestLogin started")
            if (ServerClient.appHasInternet(applicationContext)) {
                val controlNumberKeyStr = Utilies.getConstant(controlNumberKey)
                val passwordKeyStr = Utilies.getConstant(passwordKey)
                val udidKeyStr = Utilies.getConstant(udidKey)
                val tokenPushStr = Utilies.getConstant(tokenPushKey)
                val jsonParams = JSONObject()

                val settings = applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
                val udid = settings?.getString(Constants.appToken, "") ?: ""
                val token = udid
                if (login.controlNumber.isNotEmpty() && login.password.isNotEmpty()
                        && udid.isNotEmpty() && token.isNotEmpty()) {
                    try {
                        jsonParams.put(controlNumberKeyStr, login.controlNumber)
                        jsonParams.put(passwordKeyStr, login.password)
                        jsonParams.put(udidKeyStr, udid)
                        jsonParams.put(tokenPushStr, token)
                    }catch (e: Exception) {
                        jsonParams.remove(controlNumberKeyStr)
                        jsonParams.remove(passwordKeyStr)
                        e.printStackTrace()
                        e.message?.let { msg -> Log.e(TAG, msg) }
                    }

                    if (jsonParams.has(controlNumberKeyStr) && jsonParams.has(passwordKeyStr)) {
                        serverClient.jsonRequest(loginEndpoint, 1, "jsonObject", jsonParams, false) { _response ->
                            if(_response!=null) {
                                Log.d(TAG, "requestLogin ended")
                                if(_response.result == "success") {
                                    if(_response.data != null)
                                        onFinish(true, _response.data)
                                    else
                                        onFinish(false, null)
                                } else if (_response.data != null && _response.data!!.has("errors"))
                                    onFinish(false, _response.data)
                                else
                                    onFinish(false, null)
                            }
                        }
                    }
                }
                else {
                    Log.e(TAG, "requestLogin ended and failed, login.controlNumber or password are empty")
                    onFinish(false, null)
                }
            } else {
                Log.e(TAG, "requestLogin ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Metodo para verificar si se ha actualizado los terminos y condiciones
         */
        fun getVersionTerms(applicationContex: Context, serverClient: ServerClient , onFinish: (Boolean, JSONObject?) -> Unit) {

            Log.d(TAG, "getTermsUpdated started")
            if (ServerClient.appHasInternet(applicationContex)) {
                serverClient.jsonRequest("users/getTermsAndPrivacy?format=html", 0, "jsonObject", null, false) { response ->
                    if(response!=null) {
                        if (response.result == "success") {
                            Log.d(TAG, "getTermsUpdated ended, _response.data=${response.data}")
                            if(response?.data != null)
                                onFinish(true, response.data)
                            else
                                onFinish(false, JSONObject())
                        } else {
                            Log.e(TAG, "getLegals failed")
                            if (response.code != 409)
                                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            onFinish(false, JSONObject())
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getLegals ended, !appHasInternet")
                onFinish(false, JSONObject())
            }
        }

        /**
         * Metodo para establecer el password de registro
         */
        fun requestSetPassword(applicationContext: Context, serverClient: ServerClient, login: LoginModel, onFinish: (Boolean, JSONObject?) -> Unit) {
            Log.d(TAG, "requestLogin started")
            if (ServerClient.appHasInternet(applicationContext)) {
                val jsonParams = JSONObject()

                val controlNumberKeyStr = Utilies.getConstant(controlNumberKey)
                val passwordKeyStr = Utilies.getConstant(passwordKey)
                val passwordConfirmationKeyStr = Utilies.getConstant(passwordConfirmationKey)
                if (login.controlNumber.isNotEmpty() && login.password.isNotEmpty()) {
                    try {
                        jsonParams.put(controlNumberKeyStr, login.controlNumber)
                        jsonParams.put(passwordKeyStr, login.password)
                        jsonParams.put(passwordConfirmationKeyStr, login.password)
                        jsonParams.put("acceptedTerms", login.acceptTerms)
                        jsonParams.put("acceptedPrivacy", login.acceptConditions)
                        jsonParams.put("acceptedTermsV2", login.acceptedTermsV2)
                        jsonParams.put("acceptedPrivacyV2", login.acceptedPrivacyV2)
                    } catch (e: Exception) {
                        jsonParams.remove(controlNumberKeyStr)
                        jsonParams.remove(passwordKeyStr)
                        jsonParams.remove(passwordConfirmationKeyStr)
                        e.printStackTrace()
                        e.message?.let { msg -> Log.e(TAG, msg) }
                    }

                    if (jsonParams.has(controlNumberKeyStr) && jsonParams.has(passwordKeyStr)) {
                        serverClient.jsonRequest(setPassword, 1, "jsonObject", jsonParams, false) { _response ->
                            if(_response!=null) {
                                Log.d(TAG, "requestLogin ended")
                                if(_response.result == "success")
                                    onFinish(true, JSONObject())
                                else {
                                    if (_response.code != 409) {
                                    }
                                    onFinish(false, null)
                                }
                            }
                        }
                    }
                }
                else {
                    Log.e(TAG, "requestLogin ended and failed, login.controlNumber or password are empty")
                    onFinish(false, null)
                }
            } else {
                Log.e(TAG, "requestLogin ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Metodo para verificar el codigo SMS
         */
        fun requestValidateSMS(applicationContext: Context, serverClient: ServerClient, smsNumber: String, loginData: LoginModel, onFinish: (Boolean, Any?) -> Unit) {

            Log.d(TAG, "requestValidateSMS started")
            if (ServerClient.appHasInternet(applicationContext)) {
                val controlNumberKeyStr = Utilies.getConstant(controlNumberKey)
                val confirmNumberKeyStr = Utilies.getConstant(confirmationNumberKey)
                val jsonParams = JSONObject()
                if (smsNumber.isNotEmpty()) {
                    try {
                        jsonParams.put(controlNumberKeyStr, loginData.controlNumber)
                        jsonParams.put(confirmNumberKeyStr, smsNumber)
                    } catch (e: Exception) {
                        jsonParams.remove(confirmNumberKeyStr)
                        jsonParams.remove(controlNumberKeyStr)
                        e.printStackTrace()
                        e.message?.let { msg -> Log.e(TAG, msg) }
                    }

                    if (jsonParams.has(controlNumberKeyStr)) {
                        serverClient.jsonRequest(validationCodeEndpoint, 1, "jsonObject", jsonParams, false) { _response ->
                            if(_response!=null) {
                                Log.d(TAG, "requestValidateSMS ended")
                                if(_response.result == "success")
                                    onFinish(_response.data?.optBoolean(valid) ?: false, JSONObject())
                                else {
                                    if (_response.code != 409) {
                                    }
                                    onFinish(false, null)
                                }
                            }
                            else
                                onFinish(false, null)
                        }
                    }
                }
                else {
                    Log.e(TAG, "requestValidateSMS ended and failed, smsNumber is empty")
                    onFinish(false, null)
                }
            } else {
                Log.e(TAG, "requestValidateSMS ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Metodo para solicitar el codigo SMS
         */
        fun requestSendSMSCode(applicationContext: Context, serverClient: ServerClient, controlNumber: String, onFinish: (Boolean, Any?) -> Unit) {

            Log.d(TAG, "requestSendSMSCode started")
            if (ServerClient.appHasInternet(applicationContext)) {
                val controlNumberKeyStr = Utilies.getConstant(controlNumberKey)
                val jsonParams = JSONObject()
                if(controlNumber.isNotEmpty()) {
                    try {
                        jsonParams.put(controlNumberKeyStr, controlNumber)
                    }catch (e: Exception) {
                        jsonParams.remove(controlNumberKeyStr)
                        e.printStackTrace()
                        e.message?.let { msg -> Log.e(TAG, msg) }
                    }

                    if(jsonParams.has(controlNumberKeyStr)) {
                        serverClient.jsonRequest(requestSendCodeEndpoint, 1, "jsonObject", jsonParams, false) { _response ->
                            if(_response!=null) {
                                Log.d(TAG, "requestSendSMSCode ended")
                                if(_response.result == "success")
                                    onFinish(true, JSONObject())
                                else{
                                    if (_response.code != 409) {
                                    }
                                    onFinish(false, null)
                                }
                            }
                        }
                    }
                }else {
                    Log.e(TAG, "requestSendSMSCode ended and failed, controlNumber is empty")
                    onFinish(false, null)
                }
            } else {
                Log.e(TAG, "requestSendSMSCode ended, !appHasInternet")
                onFinish(false, null)
            }
        }

    }


}
