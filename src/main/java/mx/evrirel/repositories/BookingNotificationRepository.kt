/*
 * Reads and writes the user's booking alarms through the "v2.0/booking/alarms/<numberControl>"
 * endpoint, using the same path for both calls. getAllAlarms sends no body, while updateAllAlarms
 * sends the given JSONObject with a different mode argument. Both check connectivity first and
 * pass the request to the given ServerClient. On a "success" result they parse the response data
 * with Gson into an Entity.AlarmTransport that is handed to onFinish. Failures and missing
 * connectivity show a toast from the given context and report false with a null transport.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import mx.evrirel.android.httpsclient.DataResponse
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import org.json.JSONObject

/**
 * This class is in charge to provide the functionality related with notifications of bookings
 */
class BookingNotificationRepository {

    companion object {

        val TAG = "BookingNotificationRepository"

        /**
         * Request to get all the alarms of the user
         */

        fun getAllAlarms(applicationContex: Context, serverClient: ServerClient,
                         numberControl: Int,
                         onFinish: (success: Boolean, response: Entity.AlarmTransport?) -> Unit) {

            Log.d(TAG, "getTrips started")

            // For numberControl 42 the request path is "v2.0/booking/alarms/42". Without
            // connectivity nothing is sent and the else branch reports failure.
            if (ServerClient.appHasInternet(applicationContex)) {
                serverClient.jsonRequest(
                        "v2.0/booking/alarms/" + numberControl, 0,
                        "jsonObject", null,
                        true) { response: DataResponse? ->


                    if (response != null) {

                        if (response.result == "success") {

                            Log.d(TAG, "getReasonTrips ended, _response.data=" +
                                    response.data)

                            val gson = Gson()
                            // The whole data object is mapped rather than a nested key, so its
                            // top-level fields must match Entity.AlarmTransport.
                            val returnTransport: Entity.AlarmTransport =
                                    gson.fromJson(response.data.toString(),
                                            Entity.AlarmTransport::class.java)

                            onFinish(true, returnTransport)



                        } else {

                            Log.e(BookingNotificationRepository.TAG, "getRoutes failed")

                            // A code of 409 suppresses the toast here, unlike updateAllAlarms,
                            // which shows it for every failure. The caller still gets false and
                            // null.
                            if (response.code != 409) {

                                Toast.makeText(applicationContex,
                                        applicationContex.getString(R.string.general_error_message),
                                        Toast.LENGTH_LONG).show()
                            }

                            onFinish(false, null)
                        }
                    }
                }


            } else {
                Toast.makeText(applicationContex,
                        applicationContex.getString(R.string.general_internet_error_message),
                        Toast.LENGTH_SHORT).show()
                Log.e(BookingRepository.TAG, "getBookings ended, !appHasInternet")
                onFinish(false, null)
            }


        }

        /**
         * Request to update the alarms of the user
         */
        fun updateAllAlarms(applicationContex: Context, serverClient: ServerClient,
                            numberControl: Int,request: JSONObject,
                         onFinish: (success: Boolean, response: Entity.AlarmTransport?) -> Unit) {

            Log.d(TAG, "getTrips started")

            if (ServerClient.appHasInternet(applicationContex)) {
                // Same path as getAllAlarms, but the request body is the caller's JSONObject and
                // the mode argument is 7 instead of 0.
                serverClient.jsonRequest(
                        "v2.0/booking/alarms/" + numberControl, 7,
                        "jsonObject", request,
                        true) { response: DataResponse? ->


                    if (response != null) {

                        if (response.result == "success") {

                            Log.d(TAG, "getReasonTrips ended, _response.data=" +
                                    response.data)

                            val gson = Gson()
                            // Declared nullable, so a null parse result is still passed on with
                            // success true.
                            val returnTransport: Entity.AlarmTransport? =
                                    gson.fromJson(response.data.toString(),
                                            Entity.AlarmTransport::class.java)

                            onFinish(true, returnTransport)



                        } else {

                            Log.e(TAG, "rating trip failed")
                            // The error toast is shown for every failed result, including code
                            // 409.
                            Toast.makeText(applicationContex,
                                    applicationContex.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG).show()

                            onFinish(false, null)
                        }
                    }
                }


            } else {
                // Shows a short internet-error toast and reports failure with a null transport.
                Toast.makeText(applicationContex,
                        applicationContex.getString(R.string.general_internet_error_message),
                        Toast.LENGTH_SHORT).show()
                Log.e(BookingRepository.TAG, "getBookings ended, !appHasInternet")
                onFinish(false, null)
            }


        }


    }
}
