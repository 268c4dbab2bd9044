/*
 * Fetches planned GPS routes from the server through ServerClient and returns them through caller
 * callbacks. Each method first checks connectivity with ServerClient.appHasInternet. When offline,
 * it shows a toast and reports failure at once without making a request. When online, the
 * jsonRequest response lambda parses the JSON body with Gson into the gps_data model types.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import java.util.ArrayList
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.gps_data.DetailRoutesGPS
import mx.evrirel.android.localcontentmanager.gps_data.ResponseRoutesGPS
import mx.evrirel.android.localcontentmanager.gps_data.RoutesGPS
import mx.evrirel.audimexico.R
import mx.evrirel.net.Response
import org.json.JSONObject

class GPSMapRouteRepository{


    companion object{


        private val TAG = "GPSMapRouteRepository"

        /**
         * Base path for the route list; getDetailRoutes is the same path with a trailing slash so
         * a route id can be appended to it.
         */
        private val getRoutes = "gps-tracking/routes/planning"
        private val getDetailRoutes = "gps-tracking/routes/planning/"


        /**
         * Requests the planned routes for one date and work shift. onFinish gets a success flag
         * and a list that is never null, and every failure branch passes an empty list.
         */
        fun getAllRoutesByTurn(currentDate: String, idTurn: String, applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean, ArrayList<RoutesGPS>) -> Unit){

            if (ServerClient.appHasInternet(applicationContext)) {


                val send = JSONObject()


                send.put("date", currentDate)
                send.put("workshift", idTurn)

                // Requests one page of up to 240 routes starting at offset 0; later routes are not
                // fetched.
                val paginadionGPSRoutes  = JSONObject()

                paginadionGPSRoutes.put("limit", 240)
                paginadionGPSRoutes.put("offset", 0)

                send.put("pagination", paginadionGPSRoutes)

                Log.d(TAG, "sendDataRequest start, send.data=" + send)

                serverClient.jsonRequest(getRoutes, 1, "jsonObject", send, true) { _response ->
                    if(_response == null){
                        return@jsonRequest
                    }

                    if(_response.code == 200){

                        Log.d(TAG, "sendDataRequest ended, _response.data=" + _response.data)

                        if(_response.data != null){
                            // Gson maps the body onto ResponseRoutesGPS, whose items list is null
                            // when the body lacks it.
                            val routesGPS = Gson().fromJson(_response.data.toString(), ResponseRoutesGPS::class.java)

                            routesGPS.items?.forEach {
                                it.viewType = "homeDetailType"
                            }

                            // A missing items list gives (false, empty list), while a present but
                            // empty list still gives true.
                            onFinish(routesGPS.items != null, routesGPS.items ?: arrayListOf())
                            return@jsonRequest
                        }

                        onFinish(false, arrayListOf())

                    } else {

                        // Any code other than 200 shows the generic error toast and reports
                        // failure with an empty list.
                        Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                        onFinish(false, arrayListOf())
                    }
                }

            }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "sendDataRequest ended, !appHasInternet")
                onFinish(false, arrayListOf())
            }
        }

        /**
         * Builds the path by appending idRoute, so id 42 requests
         * "gps-tracking/routes/planning/42". Success goes to onFinish, and server errors go to
         * onError as a code and message.
         */
        fun getDetailRoutesById(idRoute: Int, applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean, DetailRoutesGPS?) -> Unit, onError: (String,String) -> Unit){

            if (ServerClient.appHasInternet(applicationContext)) {

                serverClient.jsonRequest(getDetailRoutes + idRoute, 1, "jsonObject", null, true) { _response ->

                    if(_response == null){
                        return@jsonRequest
                    }

                    if(_response.code == 200){

                        Log.d(TAG, "sendDataRequest ended, _response.data=" + _response.data)

                        if(_response.data != null){
                            val routesGPS = Gson().fromJson(_response.data.toString(), DetailRoutesGPS::class.java)

                            onFinish(true, routesGPS)

                        } else {
                            onFinish(false, null)
                        }

                    } else if(_response.code == 400){

                        // A 400 body is parsed as Response.Error; missing fields fall back to ""
                        // for the code and "--" for the message.
                        if(_response.data != null){

                            val error = Gson().fromJson(_response.data.toString(), Response.Error::class.java)

                            Log.e(GPSMapRouteRepository.TAG, error.message?:"--")

                            onError(error?.code ?: "", error?.message ?: "--")

                        } else {
                            //Toast
                            Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            // With no body, or with any other non-200 code, onError receives two
                            // empty strings after the generic toast.
                            onError("","")
                        }

                    } else {
                        //Toast
                        Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                        onError("","")
                    }
                }

            }
            else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "sendDataRequest ended, !appHasInternet")
                // When offline, failure goes to onFinish with a null detail instead of to onError,
                // so callers must handle both callbacks.
                onFinish(false, null)
            }
        }

    }
}
