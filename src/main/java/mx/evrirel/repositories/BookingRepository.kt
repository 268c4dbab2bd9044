package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.net.Response
import mx.evrirel.util.Utilies
import org.json.JSONObject

class BookingRepository {
    companion object {
        val TAG = "Audi-BookingRepository"

        val executorService: ExecutorService = Executors.newSingleThreadExecutor()

        val Routes =          Utilies.getConstant("djIuMC9ib29raW5nL3JvdXRlcw==")
        val buildSearchCategory =  Utilies.getConstant("djIuMC9ib29raW5nL2NhdGVnb3JpZXM=")
        val cancelTripEndpoint = Utilies.getConstant("djIuMC9ib29raW5nL3Jlc2VydmF0aW9ucy9jYW5jZWw=")
        val listRoutesEndPoint = Utilies.getConstant("djIuMC9ib29raW5nL3NlYXJjaA==")
        val createBookingEndPoint = Utilies.getConstant("djIuMC9ib29raW5nL3Jlc2VydmF0aW9ucw==")
        val controlNumberKey = ""
        val id_booking = ""
        val typeBooking = ""

        fun getListRoutes(applicationContex: Context,
                      serverClient: ServerClient,
                      request: JSONObject,
                      onFinish: (Boolean, Entity.ListRouteResponse) -> Unit,
                      onError: (String, String) -> Unit) {

            serverClient.jsonRequest(listRoutesEndPoint, 1, "jsonObject", request, true) { _response ->
                if (_response != null) {
                    if (_response.result == "success") {
                        Log.d(TAG, "getRoutes ended, _response.data=" + _response.data)
                        parseResponseData(_response.data) {
                            success, res -> if (success) {onFinish(true, res)} else { onFinish(false, Entity.ListRouteResponse())}
                        }
                    } else {
                        Log.e(TAG, "getRoutes failed")
                        if (_response.code != 400 ) {
                            Toast.makeText(applicationContex,
                                applicationContex.getString(R.string.general_error_message),
                                Toast.LENGTH_LONG).show()
                            onError("","")
                        }  else {
                                if (_response.data != null) {
                                    val errorAnswer =
                                        Gson().fromJson<Response.Error>(
                                            _response.data.toString(),
                                            Response.Error::class.java
                                        )

                                    onError(errorAnswer.code!!, errorAnswer.message!!)

                                } else {
                                    Toast.makeText(
                                        applicationContex,
                                        applicationContex.getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    onError("", "")
                                }
                        }
                    }
                }
            }
        }

        fun parseResponseData(responseData: JSONObject?, onFinish: (Boolean, Entity.ListRouteResponse) -> Unit) {
            Log.d(TAG, "parseStopsData started")

            GlobalScope.async(Dispatchers.Default) {
                var thisData: Entity.ListRouteResponse? = null
                try {
                    val gson = Gson()
                    thisData = gson.fromJson(responseData.toString(), Entity.ListRouteResponse::class.java)
                    Log.d(MapRouteRepositiry.TAG, "parseStopsData, parse success! from Entity.BussEndpoint::class.java")

                } catch (e: Exception) {
                    thisData = null
                    e.printStackTrace()
                    if (e.message != null) {
                        Log.e(TAG, e.message!!)
                    }
                }
                withContext(Dispatchers.Main) {
                    if (thisData != null) {
                        Log.d(TAG, "parseStopsData ended")
                        onFinish(true,thisData!!)
                    } else {
                        Log.e(TAG, "parseStopsData ended and failed")
                        onFinish(false, Entity.ListRouteResponse())
                    }
                }
            }
        }

        fun generateBooking(applicationContex: Context,serverClient: ServerClient,
                            request: JSONObject,
                            onFinish: (Response.CreateTripBoobking?) -> Unit,
                            onError: (String, String) -> Unit
        ) {
            Log.d(TAG, "getBookings started")
            if (ServerClient.appHasInternet(applicationContex)) {

                serverClient.jsonRequest(createBookingEndPoint, 1, "jsonObject", request, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "generateBooking ended, _response.data=" + _response.data)
                            prepareCreateTripBookingData(_response.data) { success, res ->
                                if (success) {
                                    onFinish(res)
                                } else {
                                    onFinish(Response.CreateTripBoobking())
                                }
                            }
                        } else {
                            Log.e(TAG, "getRoutes failed")
                            if (_response.code != 400 ) {
                                Toast.makeText(applicationContex,
                                    applicationContex.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG).show()
                                onError("","")
                            }  else {
                                if (_response.data != null) {
                                    val errorAnswer =
                                        Gson().fromJson<Response.Error>(
                                            _response.data.toString(),
                                            Response.Error::class.java
                                        )

                                    onError(errorAnswer.code!!, errorAnswer.message!!)

                                } else {
                                    Toast.makeText(
                                        applicationContex,
                                        applicationContex.getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    onError("", "")
                                }
                            }
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getBookings ended, !appHasInternet")
                onFinish(null)
            }
        }

        fun getTrips(applicationContex: Context, serverClient: ServerClient, request: JSONObject, localData: LocalData?,
                     onFinish: (Boolean, ArrayList<Response.DetailTrip>?) -> Unit) {
            Log.d(TAG, "getTrips started")

            if (ServerClient.appHasInternet(applicationContex)) {

                serverClient.jsonRequest(listRoutesEndPoint, 1, "jsonObject", request, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "getTrips ended, _response.data=" + _response.data)
                            prepareTripBookingData(_response.data) { success, res ->
                                if (success) {
                                    onFinish(true, res)
                                } else {
                                    onFinish(false,ArrayList())
                                }
                            }
                        } else {
                            Log.e(TAG, "getRoutes failed")
                            onFinish(false, ArrayList())
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContex, applicationContex.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getBookings ended, !appHasInternet")
                onFinish(false,null)
            }
        }

        private fun prepareTripBookingData(responseData: JSONObject?, onFinish: (Boolean, ArrayList<Response.DetailTrip>) -> Unit) {
            Log.d(TAG, "prepareData started")

            GlobalScope.async(Dispatchers.Default) {
                var thisData: ArrayList<Response.DetailTrip> = arrayListOf()
                try {
                    val gson = Gson()

                    val listTrips = gson.fromJson(responseData.toString(), Response.ListTripBoobking::class.java)
                    if (listTrips!=null){
                        val trips=listTrips.data
                        if(trips!=null){
                            thisData=trips
                        }
                    }

                    Log.d(TAG, "prepareData, parse success! from Entity.TripBooking::class.java")

                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e.message != null) {
                        Log.e(TAG, e.message!!)
                    }
                }
                withContext(Dispatchers.Main) {
                    if (thisData.isNotEmpty()) {
                        Log.d(TAG, "prepareData ended")
                        onFinish(true, thisData!!)
                    } else {
                        Log.e(TAG, "prepareData ended and failed")
                        onFinish(false, ArrayList())
                    }
                }
            }
        }

        private fun prepareCreateTripBookingData(responseData: JSONObject?, onFinish: (Boolean, Response.CreateTripBoobking) -> Unit) {
            Log.d(TAG, "prepareData started")

            GlobalScope.async(Dispatchers.Default) {
                var thisData: Response.CreateTripBoobking? = null
                try {
                    val gson = Gson()
                    thisData = gson.fromJson(responseData.toString(), Response.CreateTripBoobking::class.java)
                    Log.d(TAG, "prepareData, parse success! from Entity.TripBooking::class.java")

                } catch (e: Exception) {
                    thisData = null
                    e.printStackTrace()
                    if (e.message != null) {
                        Log.e(TAG, e.message!!)
                    }
                }
                withContext(Dispatchers.Main) {
                    if (thisData != null) {
                        Log.d(TAG, "prepareData ended")
                        onFinish(true, thisData!!)
                    } else {
                        Log.e(TAG, "prepareData ended and failed")
                        onFinish(false, Response.CreateTripBoobking())
                    }
                }
            }
        }

        fun getLocalTrips(localData: LocalData?, function: (Boolean, ArrayList<Response.DetailTrip>) -> Unit) {
        }
        fun cancelTrip(applicationContext: Context, serverClient: ServerClient, trip: Response.DetailTrip, localData: LocalData?, returning: Boolean = false, onFinish: (Boolean, Response.DetailTrip) -> Unit, onError: (String, String) -> Unit){

                 if (ServerClient.appHasInternet(applicationContext)) {

                    var bodyRequest = JSONObject()
                    try {
                        var data = JSONObject()
                        with(data) {
                            put("controlNumber", trip.controlNumber)
                            if (trip.bookingType == "round") {
                                when (trip.busDirection) {
                                    "go" -> put(
                                        "bookingType",
                                        "go"
                                    )
                                    "back" -> put(
                                        "bookingType",
                                        "back"
                                    )
                                    "round" -> put(
                                        "bookingType",
                                        "round"
                                    )
                                }
                            } else {
                                put("bookingType", trip.bookingType)
                            }
                            put("bookingDate", trip.bookingDate)
                        }
                        with(bodyRequest) {
                            put("data", data)
                            put("action", "cancel")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (e.message != null) {
                            Log.e(TAG, e.message!!)
                        }
                    }
                    serverClient.jsonRequest(cancelTripEndpoint, 1, "jsonObject", bodyRequest, true) { _response ->
                        if (_response != null) {
                            Log.d(TAG, "requestCancelTrip ended")
                            if (_response.result == "success") {
                                if (_response.data != null) {
                                    try {
                                        with(trip) {
                                            isCancelled = true
                                        }
                                        onFinish(true, trip)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    onFinish(false, Response.DetailTrip())
                                }
                            } else {
                                Log.e(TAG, "cancelTrip failed")
                                if (_response.code != 400) {
                                    Toast.makeText(
                                        applicationContext,
                                        applicationContext.getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    onError("", "")
                                } else {
                                    if (_response.data != null) {
                                        val errorAnswer =
                                            Gson().fromJson<Response.Error>(
                                                _response.data.toString(),
                                                Response.Error::class.java
                                            )
                                        val remainingHrs =
                                            if (errorAnswer.extra != null) {
                                                if (returning) {
                                                    errorAnswer.extra?.cancellation_return_trip.toString()
                                                } else {
                                                    errorAnswer.extra?.cancellation_round_trip.toString()
                                                }
                                            } else {
                                                ""
                                            }

                                        val msg = validateCodeErrorCancel(errorAnswer.code!!,remainingHrs,returning,applicationContext)
                                        onError(errorAnswer.code!!, msg)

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
                    }
                } else {
                    Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                    Log.e(TAG, "getBookings ended, !appHasInternet")
                    onFinish(false, Response.DetailTrip())
                }

        }

        fun cancelTripSimple(applicationContext: Context, serverClient: ServerClient, trip: Response.DetailTrip, onFinish: (Boolean, Response.DetailTrip) -> Unit, onError: (String, String) -> Unit){

            if (ServerClient.appHasInternet(applicationContext)) {

                var bodyRequest = JSONObject()
                try {
                    var data = JSONObject()
                    with(data) {
                        put("controlNumber", trip.controlNumber)
                        put("bookingDate", trip.bookingDate)
                        put("bookingType",trip.busDirection)
                    }
                    with(bodyRequest) {
                        put("data", data)
                        put("action", "cancel")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e.message != null) {
                        Log.e(TAG, e.message!!)
                    }
                }
                serverClient.jsonRequest(cancelTripEndpoint, 1, "jsonObject", bodyRequest, true) { _response ->
                    if (_response != null) {
                        Log.d(TAG, "requestCancelTrip ended")
                        if (_response.result == "success") {
                            if (_response.data != null) {
                                try {
                                    with(trip) {
                                        isCancelled = true
                                    }
                                    onFinish(true, trip)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                onFinish(false, Response.DetailTrip())
                            }
                        } else {
                            Log.e(TAG, "cancelTrip failed")
                            if (_response.code != 400) {
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                                ).show()
                                onError("", "")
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
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "getBookings ended, !appHasInternet")
                onFinish(false, Response.DetailTrip())
            }

        }

        private fun validateCodeErrorCancel (code: String, hrs: String, returning: Boolean, mcontext: Context): String{
            var msg: String = ""
            when (code){
                "RES02"->{
                    msg = if (returning)
                        mcontext.getString(R.string.booking_massage_Error_RES02_return,hrs)
                    else
                        mcontext.getString(R.string.booking_massage_Error_RES02_All,hrs)
                }
                else -> msg = ""
            }
            return msg
        }
    }
}
