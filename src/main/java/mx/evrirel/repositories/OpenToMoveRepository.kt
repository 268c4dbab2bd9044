package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonParseException
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity.OpenToMove
import mx.evrirel.android.localcontentmanager.Entity.OpenToMoveListRequest
import mx.evrirel.android.localcontentmanager.Entity.OpenToMoveRequest
import mx.evrirel.android.localcontentmanager.Entity.Reasons
import mx.evrirel.android.localcontentmanager.Entity.SubUnits
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.net.Response
import mx.evrirel.util.Utilies
import org.json.JSONObject

class OpenToMoveRepository{
    companion object {
        private val TAG = "Audi-OpenToMove"
        private val endPoint = Utilies.getConstant("b3BlblRvTW92ZS91c2Vycw==")
        private val endPointSub = Utilies.getConstant("b3BlblRvTW92ZS9zdWJVbml0cw==")
        private val endPointDelete = Utilies.getConstant("b3BlblRvTW92ZS9yZXF1ZXN0cw==")
        private val endPointReason= Utilies.getConstant("b3BlblRvTW92ZS9yZWFzb25z")


         fun getStatus(controlNumber: String,applicationContext: Context,serverClient: ServerClient,
                      onFinish: (Boolean,OpenToMove?) -> Unit) {

            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(endPoint+"/$controlNumber", 0,
                    "jsonObject", null, true) { _response ->
                    if (_response.code == 200 ){
                        Log.i(TAG,"getStatus ended, data = " + _response.data)
                        try {
                            val openToMove = Gson().fromJson(_response.data.toString(), OpenToMove::class.java)
                            onFinish(true,openToMove)
                        } catch (jpe: JsonParseException) {
                            jpe.printStackTrace()
                            onFinish(false,null)
                        }
                    } else {
                        Log.e(TAG, "getStatus ended, !appHasInternet " + _response.error?.message)
                        onFinish(false,null)
                    }
                }
            }else{
                Toast.makeText(applicationContext,applicationContext.getString(R.string.general_internet_error_message),Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getStatus ended, !appHasInternet")
                onFinish(false,null)
            }
        }
        fun updateStatus(status:String,controlNumber: String,applicationContext: Context,serverClient: ServerClient,
                      onFinish: (Boolean,OpenToMove?) -> Unit) {

            if (ServerClient.appHasInternet(applicationContext)) {
                val js = JSONObject()
                js.put("status",status)

                serverClient.jsonRequest(endPoint+"/$controlNumber", 2,
                    "jsonObject", js, true) { _response ->
                    if (_response.code == 200 ){
                        try {
                            val openToMove = Gson().fromJson(_response.data.toString(), OpenToMove::class.java)
                            onFinish(true,openToMove)
                        } catch (jpe: JsonParseException) {
                            jpe.printStackTrace()
                            onFinish(false,null)
                        }
                    } else {
                        Log.e(TAG, "updateStatus ended, !appHasInternet " + _response.error?.message)
                        onFinish(false,null)
                    }
                }
            }else{
                Log.e(TAG, "updateStatus ended, !appHasInternet")
                onFinish(false,null)
            }
        }

         fun sendDataRequest(request: OpenToMoveRequest,controlNumber: String,applicationContext: Context,
                             serverClient: ServerClient, onFinish: (Boolean) -> Unit,
                              onError:(String,String)->Unit){
            if(ServerClient.appHasInternet(applicationContext)){
                val onTrack = Gson().toJson(request)
                val js = JSONObject(onTrack)
                Log.d(TAG, "sendDataRequest start, send.data=" + js)

                serverClient.jsonRequest(endPoint + "/" + controlNumber + "/requests",1, "jsonObject", js, true) { _response ->
                    if (_response != null) {
                        if (_response.code != 200 ){
                            when {
                                _response.code == 400 -> {
                                        if (_response.data == null) {
                                            Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                            onError("", "")
                                        } else {
                                            val _data = _response.data
                                            try {
                                                val error = Gson().fromJson(_data.toString(), Response.Error::class.java)
                                                onError(error.type ?: "", error.message ?: "")
                                            } catch (jpe: JsonParseException) {
                                                jpe.printStackTrace()
                                                onError("", "")
                                            }
                                        }
                                }
                                else -> { Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                                    onFinish(false)
                                }
                            }
                        }else{
                            Log.d(TAG, "sendDataRequest ended, _response.data=" + _response.data)
                            onFinish(_response.data!=null)
                        }
                    }
                }

            }else{
                Toast.makeText(applicationContext,applicationContext.getString(R.string.general_internet_error_message),Toast.LENGTH_SHORT).show()
                Log.e(TAG, "sendDataRequest ended, !appHasInternet")
                onFinish(false)
            }
        }
        fun getSubUnits(applicationContext: Context,serverClient: ServerClient,
                       onFinish: (Boolean,SubUnits?) -> Unit){
            if(ServerClient.appHasInternet(applicationContext)){
                serverClient.jsonRequest(endPointSub, 0,
                    "jsonObject", null, true) { _response ->
                    if (_response.code == 200 ){
                        try {
                            val subUnits = Gson().fromJson(_response.data.toString(), SubUnits::class.java)
                            onFinish(true,subUnits)
                        } catch (jpe: JsonParseException) {
                            jpe.printStackTrace()
                            onFinish(false,null)
                        }
                    } else {
                        Log.e(TAG, "updateStatus ended, !appHasInternet " + _response.error?.message)
                        onFinish(false,null)
                    }
                }
            }else{
                Toast.makeText(applicationContext,applicationContext.getString(R.string.general_internet_error_message),Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getSubUnits ended, !appHasInternet")
                onFinish(false,null)
            }
        }
        fun getRequestItems(applicationContext: Context,controlNumber:String,serverClient: ServerClient,
                            onFinish: (Boolean, OpenToMoveListRequest?) ->Any ){
            if(ServerClient.appHasInternet(applicationContext)){
                val js = JSONObject()
                serverClient.jsonRequest(endPoint + "/" + controlNumber + "/requests?status=active",0, "jsonObject", null, true) { _response ->
                    if (_response.code == 200 ){
                        try {
                            val openToMoveListRequest = Gson().fromJson(_response.data.toString(), OpenToMoveListRequest::class.java)
                            onFinish(true,openToMoveListRequest)
                        } catch (jpe: JsonParseException) {
                            jpe.printStackTrace()
                            onFinish(false,null)
                        }
                    } else {
                        Log.e(TAG, "updateStatus ended, !appHasInternet " + _response.error?.message)
                        onFinish(false,null)
                    }
                }
            }else{
                Toast.makeText(applicationContext,applicationContext.getString(R.string.general_internet_error_message),Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getRequestItems ended, !appHasInternet")
                onFinish(false,null)
            }
        }
        fun deleteRequest(applicationContext: Context,requestId:String,serverClient: ServerClient,localData: LocalData,
                            onFinish: (Boolean, OpenToMoveListRequest.Item?) ->Any ){
            if(ServerClient.appHasInternet(applicationContext)){
                serverClient.jsonRequest(endPointDelete + "/" + requestId,3, "jsonObject", null, true) { _response ->
                    if (_response.code == 200 ){
                        try {
                            val openToMoveListRequest = Gson().fromJson(_response.data.toString(), OpenToMoveListRequest.Item::class.java)
                            onFinish(true,openToMoveListRequest)
                        } catch (jpe: JsonParseException) {
                            jpe.printStackTrace()
                            onFinish(false,null)
                        }
                    } else {
                        Log.e(TAG, "updateStatus ended, !appHasInternet " + _response.error?.message)
                        onFinish(false,null)
                    }
                }
            }else{
                Toast.makeText(applicationContext,applicationContext.getString(R.string.general_internet_error_message),Toast.LENGTH_SHORT).show()
                Log.e(TAG, "deleteRequest ended, !appHasInternet")
                onFinish(false,null)
            }
        }
        fun getReasons(applicationContext: Context,serverClient: ServerClient,
                       onFinish: (Boolean,Reasons?) -> Unit){
            if(ServerClient.appHasInternet(applicationContext)){
                val js = JSONObject()
                js.put("action","list")
                serverClient.jsonRequest(endPointReason, 1,
                    "jsonObject", js, true) { _response ->
                    if (_response.code == 200 ){
                        try {
                            val reasons = Gson().fromJson(_response.data.toString(), Reasons::class.java)
                            onFinish(true,reasons)
                        } catch (jpe: JsonParseException) {
                            jpe.printStackTrace()
                            onFinish(false,null)
                        }
                    } else {
                        Log.e(TAG, "updateStatus ended, !appHasInternet " + _response.error?.message)
                        onFinish(false,null)
                    }
                }
            }else{
                Toast.makeText(applicationContext,applicationContext.getString(R.string.general_internet_error_message),Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getReasons ended, !appHasInternet")
                onFinish(false,null)
            }
        }
        private fun errors(){
        }
    }

}
