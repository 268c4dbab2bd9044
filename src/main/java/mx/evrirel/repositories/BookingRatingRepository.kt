/*
 * Fetches the list of reasons a user can give when rating a trip, and submits a trip rating; both
 * go through the given ServerClient after a connectivity check. The reasons call expects the array
 * wrapped under a "value" key and parses it with a Gson TypeToken. The rating call parses the
 * reply into a single ReasonTrip. Failures of the reasons call show a toast and report an empty
 * list. Failures of the rating call go to a separate onError callback with a code and message, but
 * missing connectivity still goes through onFinish.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mx.evrirel.android.httpsclient.DataResponse
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.net.Response
import org.json.JSONObject

class BookingRatingRepository{

    companion object {
        val TAG = "BookingRatingRepository"

        fun getListReasonRating(applicationContex: Context, serverClient: ServerClient,
                onFinish: (success: Boolean, mainReasonTrips: ArrayList<Entity.ListRouteResponse.ReasonTrip>?) -> Unit) {

            Log.d(TAG, "getTrips started")
            // Without connectivity the else branch shows a short toast and reports failure with an
            // empty list rather than null.
            if (ServerClient.appHasInternet(applicationContex)) {
                serverClient.jsonRequest(
                        "v2.0/booking/trips/rating/reasons", 0,
                        "jsonArray", null,
                        true) { response: DataResponse? ->


                    if (response != null) {

                        if (response.result == "success") {

                            Log.d(TAG, "getReasonTrips ended, _response.data=" +
                                    response.data)

                            val gson = Gson()
                            // A TypeToken is needed because a plain class literal cannot carry the
                            // ArrayList element type, which erasure would otherwise lose.
                            val returnValues = object :
                                    TypeToken<ArrayList<Entity.ListRouteResponse.ReasonTrip>>() {}.type
                            // The data object must hold an array under "value", and getJSONArray
                            // throws JSONException if the key is missing or not an array. A null
                            // data yields the text "null", which Gson turns into a null list
                            // passed on with success true.
                            val mainReasonTrips: ArrayList<Entity.ListRouteResponse.ReasonTrip>? =
                                    gson.fromJson(response.data?.getJSONArray("value").toString(), returnValues)

                            onFinish(true, mainReasonTrips)



                        } else {

                            Log.e(BookingRatingRepository.TAG, "getRoutes failed")

                            // A code of 409 skips the toast, but the caller still receives false
                            // with an empty list.
                            if (response.code != 409) {

                                Toast.makeText(applicationContex,
                                        applicationContex.getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG).show()
                            }

                            onFinish(false, arrayListOf())
                        }
                    }
                }


            } else {
                Toast.makeText(applicationContex,
                        applicationContex.getString(R.string.general_internet_error_message),
                        Toast.LENGTH_SHORT).show()
                Log.e(BookingRepository.TAG, "getBookings ended, !appHasInternet")
                onFinish(false, arrayListOf())
            }


        }
        fun sendRatingTrip(applicationContex: Context, serverClient: ServerClient,idTrip: Int, request: JSONObject,
                onFinish: (success: Boolean, reasonTrip: Entity.ListRouteResponse.ReasonTrip?) -> Unit,
                onError: (code: String, message: String) -> Unit) {

            Log.d(TAG, "getTrips started")

            if (ServerClient.appHasInternet(applicationContex)) {
                // For idTrip 15 the path is "v2.0/booking/trips/15/rating", and the caller's
                // JSONObject is sent as the body.
                serverClient.jsonRequest(
                        "v2.0/booking/trips/" + idTrip + "/rating", 1,
                        "jsonObject",request,
                        true) { response: DataResponse? ->


                    if (response != null) {

                        if (response.result == "success") {

                            Log.d(TAG, "getReasonTrips ended, _response.data=" +
                                    response.data)

                            val gson = Gson()
                            // The reply data is mapped as one ReasonTrip, not a list.
                            val returnValues : Entity.ListRouteResponse.ReasonTrip? =
                                    gson.fromJson(response.data.toString(),
                                            Entity.ListRouteResponse.ReasonTrip::class.java)

                            onFinish(true, returnValues)



                        } else {

                            Log.e(TAG, "rating trip failed")
                            // On failure the body is read as Response.Error and passed to onError
                            // without a toast. A missing code or message falls back to the response
                            // code and the general error message.
                            val error: Response.Error? =
                                    Gson().fromJson (response.data.toString(), Response.Error::class.java)
                            onError (error?.code ?: response.code.toString(),
                                    error?.message ?: applicationContex.getString(R.string.general_error_message))
                        }
                    }
                }


            } else {
                // This branch calls onFinish with false and null, not onError, so callers must
                // handle failure in both callbacks.
                Toast.makeText(applicationContex,
                        applicationContex.getString(R.string.general_internet_error_message),
                        Toast.LENGTH_SHORT).show()
                Log.e(BookingRepository.TAG, "getBookings ended, !appHasInternet")
                onFinish(false, null)
            }


        }

    }

}
