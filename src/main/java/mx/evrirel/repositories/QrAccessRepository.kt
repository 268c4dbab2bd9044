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
import mx.evrirel.android.localcontentmanager.Entity.PassengersTravel
import mx.evrirel.android.localcontentmanager.Entity.RoutesArrayList
import mx.evrirel.android.localcontentmanager.Entity.Travel
import mx.evrirel.android.localcontentmanager.Entity.TravelRequest
import mx.evrirel.android.localcontentmanager.Entity.TypeRoute
import mx.evrirel.android.localcontentmanager.Entity.addPassangerRequest
import mx.evrirel.audimexico.R
import mx.evrirel.net.Response
import mx.evrirel.repositories.offline.GenericResponseBooking
import mx.evrirel.util.Utilies

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class QrAccessRepository {
    companion object {
        val TAG = "Audi-QrAccessRepo"

        val availableUsers = Utilies.getConstant("cXJBY2Nlc3MvYXV0aG9yaXplZFBhc3NlbmdlcnM=")
        val qr = Utilies.getConstant("cXJBY2Nlc3Mvcm91dGVz")
        val createTravelUrl = Utilies.getConstant("cXJBY2Nlc3MvdHJpcHM=")
        val updateTravelUrl = Utilies.getConstant("cXJBY2Nlc3MvdHJpcHMvc3RhcnQ=")
        val updateTravelEndUrl = Utilies.getConstant("cXJBY2Nlc3MvdHJpcHMvZW5k")
        val validateUserUrl = Utilies.getConstant("cXJBY2Nlc3MvdXNlcnMvdmFsaWRhdGU=")
        val addTravelPassangerUrl = Utilies.getConstant("cXJBY2Nlc3MvcGFzc2VuZ2Vycw==")
        val addTravelPassangerBookingUrl = Utilies.getConstant("cXJBY2Nlc3MvcGFzc2VuZ2Vycy9ib29raW5n")
        val detailTravelUrl = Utilies.getConstant("cXJBY2Nlc3MvdHJpcHMvZGV0YWls")
        val updateTravelPassangersUrl = Utilies.getConstant("cXJBY2Nlc3MvdHJpcHMvcGFzc2VuZ2Vycw==")
        val finishTravelUrl = Utilies.getConstant("cXJBY2Nlc3MvdHJpcHMvZmluaXNo")

        val user_key = Utilies.getConstant("dXNlcl9rZXk=")
        val qr_Key = Utilies.getConstant("cXJfS2V5")
        val direction_key = Utilies.getConstant("ZGlyZWN0aW9uX2tleQ==")
        val trip_key = Utilies.getConstant("dHJpcF9rZXk=")
        val trip_star = Utilies.getConstant("dHJpcF9zdGFydA==")


        fun getRoutes(applicationContex: Context,
                      serverClient: ServerClient,
                      onFinish: (isSuccess: Boolean, data: ArrayList<TypeRoute>?) -> (Unit)) {
            Log.d(TAG, "getRoutes started")

            if (ServerClient.appHasInternet(applicationContex)) {
                serverClient.jsonRequest(
                    qr,
                    0,
                    "jsonObject",
                    null,
                    true
                ) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "getRoutes ended, _response.data=" + _response.data)
                            prepareData(_response.data) { onFinishPrepareData, data ->
                                if (onFinishPrepareData) {
                                    onFinish(true, data)
                                } else {
                                    onFinish(true, arrayListOf())
                                }
                            }
                        } else {
                            Log.e(TAG, "getRoutes failed")

                            if (_response.code != 409) {
                                Toast.makeText(
                                    applicationContex,
                                    applicationContex.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            onFinish(false, arrayListOf())
                        }
                    }
                }
            } else {
                Toast.makeText(
                    applicationContex,
                    applicationContex.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "getRoutes ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        fun getAvailableUsers(applicationContex: Context,
                      serverClient: ServerClient,
                      onFinish: (isSuccess: Boolean, data: ArrayList<String>?) -> (Unit)) {
            Log.d(TAG, "getAvailableUsers started")

            if (ServerClient.appHasInternet(applicationContex)) {
                serverClient.jsonRequest(
                        availableUsers,
                        0,
                        "jsonObject",
                        null,
                        true
                ) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "getAvailableUsers ended, _response.data=" + _response.data)
                            val responseData = _response.data?.getJSONArray("authorizedPassengers")

                            val listAvailableUses = ArrayList<String>()
                            for (i in 0 until responseData?.length()!!) {
                                listAvailableUses.add(responseData.getString(i))
                            }

                            onFinish(true, listAvailableUses)
                        } else {
                            Log.e(TAG, "getAvailableUsers failed")

                            if (_response.code != 409) {
                                Toast.makeText(
                                        applicationContex,
                                        applicationContex.getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG
                                ).show()
                            }
                            onFinish(false, null)
                        }
                    }
                }
            } else {
                Toast.makeText(
                        applicationContex,
                        applicationContex.getString(R.string.general_internet_error_message),
                        Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "getAvailableUsers ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        // Parses the routes in the background and reports the result on the main thread.
        fun prepareData(data: JSONObject?,
                        onFinish: (exist: Boolean, data: ArrayList<TypeRoute>) -> Unit) {
            Log.d(TAG, "prepareData started")

            GlobalScope.async(Dispatchers.Default) {
                var _prepareData: ArrayList<TypeRoute>?
                val _prepareRoutes: RoutesArrayList?

                try {
                    _prepareRoutes =
                        Gson().fromJson(data.toString(), RoutesArrayList::class.java)
                    _prepareData = _prepareRoutes?.routes
                    Log.d(
                        TAG,
                        "prepareData, parse success! from Entity.getRoutes::class.java"
                    )
                } catch (e: Exception) {
                    _prepareData = null
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }

                withContext(Dispatchers.Main) {
                    if (!_prepareData.isNullOrEmpty()) {
                        _prepareData?.let {
                            Log.d(TAG, "prepareData ended")
                            onFinish(true, it)
                        }
                    } else {
                        Log.e(TAG, "prepareData ended and failed")
                        onFinish(false, arrayListOf())
                    }
                }
            }
        }

        fun createTravel(applicationContex: Context,
                         serverClient: ServerClient,
                         request: TravelRequest?,
                         onFinish: (exist: Boolean, data: Travel?) -> Unit,
                         onError: (title: String, message: String) -> Unit) {

            val param = JSONObject()
            try {
                param.put("data", JSONObject(Gson().toJson(request)))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Log.d(TAG, "url= $createTravelUrl, _param=$param")
            serverClient.jsonRequest(
                createTravelUrl,
                1,
                "jsonObject",
                param,
                true
            ) { _response ->
                if (_response != null) {
                    if (_response.result == "success") {
                        Log.d(TAG, "createTravel ended, _response.data=" + _response.data)

                        var travelResponse: Travel? = null
                        try {
                            travelResponse =
                                Gson().fromJson(
                                    (_response.data?.getJSONObject("data")).toString(),
                                        Travel::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(
                                applicationContex,
                                applicationContex.getString(R.string.general_error_message),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        if (travelResponse != null) {
                            onFinish(true, travelResponse)
                        } else {
                            onFinish(false, travelResponse)
                        }
                    } else {
                        Log.e(TAG, "createTravel failed")
                        if (_response.code != 400) {
                            Toast.makeText(
                                applicationContex,
                                applicationContex.getString(R.string.general_error_message),
                                Toast.LENGTH_LONG
                            ).show()

                            onError("VAL01","Algo ha salido mal. Por favor vuelve a intentarlo más tarde")
                        }else{
                            if(_response.data!=null){
                                var data: Response.Error? =
                                        Gson().fromJson((_response.data).toString(), Response.Error::class.java)
                                onError(data!!.code!!, data.message!!)
                            }else {
                                Toast.makeText(
                                        applicationContex,
                                        applicationContex.getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG
                                ).show()

                                onError("VAL01","Algo ha salido mal. Por favor vuelve a intentarlo más tarde")
                            }
                        }
                    }
                }
            }
        }

        fun updateTravel(applicationContex: Context?,
                         serverClient: ServerClient,
                         travelId: String?,
                         onFinish: (exist: Boolean, data: GenericResponseBooking?) -> Unit,
                         onError: (title: String, message: String) -> Unit){

            val param = JSONObject()
            try {
                param.put("type",trip_star)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            serverClient.jsonRequest(
                "$updateTravelUrl/$travelId",
                2,
                "jsonObject",
                param,
                true
            ) { _response ->
                if (_response != null) {
                    if (_response.result == "success") {
                        Log.d(TAG, "updateTravel ended, _response.data=" + _response.data)

                        var response: GenericResponseBooking? = null
                        try {
                            response =
                                    Gson().fromJson(_response.data?.toString(), GenericResponseBooking::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(
                                    applicationContex!!,
                                    applicationContex.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                            ).show()
                        }

                        if (response != null) {
                            onFinish(true, response)
                        } else {
                            onFinish(false, null)
                        }
                    } else {
                        Log.e(TAG, "updateTravel failed")
                        if (_response.code != 400) {
                            Toast.makeText(
                                    applicationContex!!,
                                    applicationContex.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                            ).show()

                            onError("VAL01","Algo ha salido mal. Por favor vuelve a intentarlo más tarde")
                        }else{
                            if(_response.data!=null){
                                var data: Response.Error? =
                                        Gson().fromJson((_response.data).toString(), Response.Error::class.java)
                                onError(data!!.code!!, data.message!!)
                            }else {
                                applicationContex?.let {
                                    Toast.makeText(
                                            it,
                                            it.getString(R.string.general_error_message),
                                            Toast.LENGTH_LONG
                                    ).show()
                                }

                                onError("VAL01","Algo ha salido mal. Por favor vuelve a intentarlo más tarde")
                            }
                        }
                    }
                }
            }
        }

        fun finishTravelRequest(request: JSONObject,
                                travelId:Int?,
                                applicationContext: Context,
                                serverClient:ServerClient,
                                onFinish:(success: Boolean) -> (Unit)) {

            Log.d(TAG, "finishTravelRequest")
            Log.d(TAG, "url= ${finishTravelUrl}$travelId, _param=$request")
            if(ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(
                    "$finishTravelUrl/$travelId",
                    2,
                    "jsonObject",
                    request,
                    true
                ) {_response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            onFinish(true)
                        } else {

                            if (_response.code != 409) {
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            onFinish(false)
                        }
                    }
                }
            } else {
                Log.e(TAG, "requestLogin ended and failed, login.controlNumber or password are empty")
                onFinish(false)
            }
        }

        fun updateListUsersTravel(applicationContex: Context?,
                                  serverClient: ServerClient,
                                  request: ArrayList<PassengersTravel>?,
                                  travelId: String?,
                                  typeTravel: String?,
                                  onFinish: (exist: Boolean) -> Unit){

            var jsonArray = JSONArray()
            var param = JSONObject()
            try {
                request?.forEach{
                    var json = JSONObject(Gson().toJson(it))
                    jsonArray.put(json)
                }
                param.put("passengers",jsonArray)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            serverClient.jsonRequest(
                    "qrAccess/insertPassengers/$travelId/origin/$typeTravel",
                    1,
                    "jsonObject",
                    param,
                    true
            ) { _response ->
                if (_response != null) {
                    if (_response.result == "success") {
                        Log.d(TAG, "getValidateUser ended, _response.data=" + _response.data)
                        onFinish(true)


                    } else {
                        Log.e(TAG, "getValidateUser failed")
                        onFinish(false)
                    }
                }
            }
        }

        @Throws(JSONException::class)
        fun validationUserRequest(userId: String,
                                  applicationContext: Context,
                                  serverClient: ServerClient,
                                  onFinish:(success: Boolean, responseData: String) -> (Unit),
                                  onError: (title: String, message: String) -> Unit) {
            Log.d(TAG, "validationUserRequest")

            var fullName = ""

            if (ServerClient.appHasInternet(applicationContext)) {
                var param = JSONObject()
                param.put(user_key, userId)

                serverClient.jsonRequest(
                        validateUserUrl,
                        1,
                        "jsonObject",
                        param,
                        true
                ) {_response ->
                    if (_response != null) {
                        if (_response.result == "success") {

                            if(_response.data!=null){
                                if(_response.data!!.has("user")){
                                    fullName = _response.data!!.getJSONObject("user").getString("full_name")
                                }
                            }
                            if (fullName.isNotEmpty()) {
                                onFinish(true, fullName)
                            } else {
                                onFinish(false, fullName)
                            }
                        } else {

                            if (_response.code != 400) {
                                Toast.makeText(
                                        applicationContext,
                                        applicationContext.getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG
                                ).show()
                                onError("","")
                            }else{
                                if(_response.data!=null){
                                    var data: Response.Error? =
                                            Gson().fromJson((_response.data).toString(), Response.Error::class.java)
                                    onError(data!!.code!!, getErrorMessage(applicationContext, data.code!!))
                                }else {
                                    Toast.makeText(
                                            applicationContext,
                                            applicationContext.getString(R.string.general_error_message),
                                            Toast.LENGTH_LONG
                                    ).show()

                                    onError("","")
                                }
                            }
                        }
                    }
                }
            } else {
                Log.e(TAG, "validationUserRequest ended and failed")
                onFinish(false, fullName)
            }
        }

        fun getDetailTravelRequest(travelId: Int,
                                  applicationContext: Context,
                                  serverClient: ServerClient,
                                  onFinish:(success: Boolean, responseTravel: Travel?) -> (Unit),
                                  onError: (title: String, message: String) -> Unit) {
            Log.d(TAG, "getDetailTravelRequest")

            var travelResponse: Travel? = null

            if (ServerClient.appHasInternet(applicationContext)) {

                serverClient.jsonRequest(
                        "$detailTravelUrl/$travelId",
                        0,
                        "jsonObject",
                        null,
                        true
                ) {_response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "getDetailTravelRequest ended, _response.data=" + _response.data)

                            var response: Travel? = null
                            try {
                                response =
                                        Gson().fromJson(
                                            (_response.data?.getJSONObject("data")).toString(),
                                                Travel::class.java)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(
                                        applicationContext,
                                        applicationContext.getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG
                                ).show()
                            }

                            if (response != null) {
                                onFinish(true, response)
                            } else {
                                onFinish(false, response)
                            }
                        } else {

                            if (_response.code != 400) {
                                Toast.makeText(
                                        applicationContext,
                                        applicationContext.getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG
                                ).show()
                                onError("VAL01","Algo ha salido mal. Por favor vuelve a intentarlo más tarde")

                            }else{
                                if(_response.data!=null){
                                    var data: Response.Error? =
                                            Gson().fromJson((_response.data).toString(), Response.Error::class.java)
                                    onError(data!!.code!!, getErrorMessage(applicationContext, data.code!!))
                                }else {
                                    Toast.makeText(
                                            applicationContext,
                                            applicationContext.getString(R.string.general_error_message),
                                            Toast.LENGTH_LONG
                                    ).show()
                                    onError("VAL01","Algo ha salido mal. Por favor vuelve a intentarlo más tarde")
                                }
                            }
                        }
                    }
                }
            } else {
                Log.e(TAG, "getDetailTravelRequest ended and failed")
                onFinish(false, travelResponse)
            }
        }

        @Throws(JSONException::class)
        fun addPassangerBookingTravelRequest(   trip_id: Int?,
                                                qr: String?,
                                                direction: String?,
                                                applicationContext: Context,
                                                serverClient: ServerClient,
                                                onFinish:(success: Boolean, responseTravel: JSONObject?) -> (Unit),
                                                onError: (title: String, message: String) -> Unit) {
            Log.d(TAG, "addPassangerBookingTravelRequest")
            if (ServerClient.appHasInternet(applicationContext)) {
                var param = JSONObject()
                param.put(qr_Key, qr)
                param.put(direction_key, direction)
                param.put(trip_key, trip_id)

                serverClient.jsonRequest(
                        addTravelPassangerBookingUrl,
                        1,
                        "jsonObject",
                        param,
                        true
                ) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "addPassangerBookingTravelRequest ended, _response.data=" + _response.data)
                            onFinish(true, _response.data?.getJSONObject("data"))
                        } else {
                            Log.d(TAG, "addPassangerBookingTravelRequest failed")

                            if (_response.data != null) {
                                var data: Response.Error? =
                                        Gson().fromJson(
                                                (_response.data).toString(),
                                                Response.Error::class.java
                                        )
                                var message =
                                        getErrorMessage(applicationContext, data!!.code!!)
                                if (message.isEmpty())
                                    message = data.message!!
                                onError(data.code!!, message)
                            } else {
                                Toast.makeText(
                                        applicationContext,
                                        applicationContext.getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG
                                ).show()
                                onError("", "")
                            }
                        }
                    }
                }
            } else {
                Log.e(TAG, "addPassangerBookingTravelRequest ended and failed")
                onFinish(false, null)
            }
        }

        fun addPassangerTravelRequest(request: addPassangerRequest,
                                      applicationContext: Context,
                                      serverClient: ServerClient,
                                      onFinish:(success: Boolean, responseTravel: JSONObject?) -> (Unit),
                                      onError: (title: String, message: String) -> Unit) {
            Log.d(TAG, "addPassangerTravelRequest")
            if (ServerClient.appHasInternet(applicationContext)) {

                var param : JSONObject = JSONObject()
                try {
                    param= JSONObject(Gson().toJson(request))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                serverClient.jsonRequest(
                        addTravelPassangerUrl,
                        1,
                        "jsonObject",
                        param,
                        true
                ) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "addPassangerTravelRequest ended, _response.data=" + _response.data)
                            onFinish(true, _response.data?.getJSONObject("data"))
                        } else {
                            Log.d(TAG, "addPassangerTravelRequest failed")

                            if (_response.code != 400) {
                                Toast.makeText(
                                        applicationContext,
                                        applicationContext.getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG
                                ).show()
                                onError("","")
                            }else{
                                if(_response.data!=null){
                                    var data: Response.Error? =
                                            Gson().fromJson((_response.data).toString(), Response.Error::class.java)
                                    var message = getErrorMessage(applicationContext, data!!.code!!)
                                    if(message.isEmpty())
                                        message = data.message!!
                                    onError(data.code!!, message)
                                }else {
                                    Toast.makeText(
                                            applicationContext,
                                            applicationContext.getString(R.string.general_error_message),
                                            Toast.LENGTH_LONG
                                    ).show()
                                    onError("","")
                                }
                            }
                        }
                    }
                }
            } else {
                Log.e(TAG, "addPassangerTravelRequest ended and failed")
                onFinish(false, null)
            }
        }

        private fun getErrorMessage(mContext: Context, codeError: String): String {
            return when (codeError) {
                "TR01" -> mContext.getString(R.string.travel_massage_Error_TR01)
                "TR02" -> mContext.getString(R.string.travel_massage_Error_TR02)
                "TR03" -> mContext.getString(R.string.travel_massage_Error_TR03)
                "TR04" -> mContext.getString(R.string.travel_massage_Error_TR04)
                "TR05" -> mContext.getString(R.string.travel_massage_Error_TR05)
                "TR06" -> mContext.getString(R.string.travel_massage_Error_TR06)
                "TR07" -> mContext.getString(R.string.travel_massage_Error_TR07)
                "TR08" -> mContext.getString(R.string.travel_massage_Error_TR08)
                "TR09" -> mContext.getString(R.string.travel_massage_Error_TR09)
                "TR10" -> mContext.getString(R.string.travel_massage_Error_TR10)
                "TR11" -> mContext.getString(R.string.travel_massage_Error_TR11)
                "TR12" -> mContext.getString(R.string.travel_massage_Error_TR12)
                "TR13" -> mContext.getString(R.string.travel_massage_Error_TR13)
                "TR14" -> mContext.getString(R.string.travel_massage_Error_TR14)
                "TR15" -> mContext.getString(R.string.travel_massage_Error_TR15)
                "TR16" -> mContext.getString(R.string.travel_massage_Error_TR16)
                "TR17" -> mContext.getString(R.string.travel_massage_Error_TR17)
                "TR18" -> mContext.getString(R.string.travel_massage_Error_TR18)
                "QR01" -> mContext.getString(R.string.travel_massage_Error_TR05)
                "VAL01" -> mContext.getString(R.string.travel_massage_Error_TR05)
                "DB04" -> mContext.getString(R.string.travel_massage_Error_DB04)
                "RI01" -> mContext.getString(R.string.travel_massage_Error_RI01)
                else -> mContext.getString(R.string.general_error_message)
            }
        }


    }
}
