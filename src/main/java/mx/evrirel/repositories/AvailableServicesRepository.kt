/*
 * Loads the list of services offered to the user, either as a fixed local list of 25 entries or
 * from the server's "serviceLine/services" endpoint. The network path checks connectivity first
 * and sends the request through the given ServerClient. On a success result it hands the response
 * JSON to prepareData, which parses it with Gson on a background dispatcher and switches to the
 * main dispatcher before reporting. Results reach the caller through onFinish callbacks, and
 * failures also show a toast built from the given context.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.httpsclient.DataResponse
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import org.json.JSONObject

class AvailableServicesRepository {

    companion object {

        val TAG = "Audi-Available-Services"
        val gson = Gson()

        /**
         * Builds placeholder services without any network access and calls onFinish before
         * returning, always with success true. For i = 3 the entry gets id 3 and the name "Nombre:
         * 3".
         */
        fun requestAvailableServicesHardcoded(Context: Context, onFinish: (success: Boolean,
                data: ArrayList<Entity.Service>?) -> Unit){
            val availableServices = arrayListOf<Entity.Service>()

            for (i in 1..25){
                val service = Entity.Service()
                service.id = i
                service.name = "Nombre: " + i
                service.description = "This is the description for the element " + i

                availableServices.add(service)
            }

            onFinish(true, availableServices)
        }

        fun requestAvailableServicesNew(context: Context, serverClient: ServerClient,
                onFinish: (success: Boolean, data: ArrayList<Entity.Service>?) -> Unit) {

            Log.d(TAG, "requestAvailableServicesNews started")

            // Without connectivity no request is sent. The else branch shows a short toast and
            // reports failure with an empty list.
            if (ServerClient.appHasInternet(context)) {

                serverClient.jsonRequest(
                    "serviceLine/services", 0,
                    "jsonObject", null,
                    true
                ) { _response: DataResponse? ->

                    if (_response != null) {

                        // Only a result of exactly "success" is parsed; any other value goes to
                        // the failure branch.
                        if (_response.result == "success") {

                            Log.d(
                                EventsRepository.TAG, "processNewData" +
                                        " ended, _response.data=" + _response.data
                            )

                            // prepareData reports from a coroutine on the main dispatcher, so
                            // onFinish here is called later, not from inside this response
                            // callback.
                            prepareData(_response.data) { getReasonsSuccess: Boolean,
                                    data: ArrayList<Entity.Service> ->

                                if (getReasonsSuccess) {
                                    onFinish(true, data)
                                } else {
                                        onFinish(true, arrayListOf())
                                }
                            }

                        } else {

                            Log.e(EventsRepository.TAG, "processNewData failed")

                            // A code of 409 skips the toast, but the caller still receives failure
                            // with an empty list.
                            if (_response.code != 409) {

                                Toast.makeText(
                                    context,
                                    context.getString(R.string.general_error_message),
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                            onFinish(false, arrayListOf())
                        }
                    }
                }

            } else {

                Toast.makeText(
                    context,
                    context.getString(R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()

                Log.e(TAG, "requestAvailableServicesNews ended, !appHasInternet")
                onFinish(false, arrayListOf())
            }
        }

        /**
         * Parses the services in the background and reports them on the main thread
         */
        private fun prepareData(responseData: JSONObject?,
                onFinish: (success: Boolean, data: ArrayList<Entity.Service>) -> Unit) {

            Log.d(TAG, "prepareData started")

            // Declared without a value. Both the try and the catch assign it, which the compiler
            // requires before it is read in the main-dispatcher block.
            var elements    : ArrayList<Entity.Service>?

            GlobalScope.async(Dispatchers.Default) {

                try {

                    val gson = Gson()

                    // A null responseData becomes the text "null", which Gson parses to null. Then
                    // elements ends up null and the failure branch runs.
                    val mainServices = gson.fromJson(responseData.toString(),
                        Entity.MainServiceEndpoint::class.java)

                    elements = mainServices?.respuesta

                    Log.d(TAG, "prepareData, parse success! from " +
                            "Entity.MainSurveyEndpoint::class.java")

                } catch (e: java.lang.Exception) {

                    elements = null
                    e.printStackTrace()

                    if (e.message != null)
                        Log.e(TAG, e.message!!)
                }

                withContext(Dispatchers.Main) {

                    // An empty list is treated the same as a parse failure: onFinish gets false
                    // and a new empty list.
                    if (elements.isNullOrEmpty()) {

                        Log.e(TAG, "prepareData ended and failed")
                        onFinish(false, arrayListOf())

                    } else {

                        // The safe call is needed because elements is a captured var that the
                        // compiler cannot smart-cast to non-null.
                        elements?.let {
                            Log.d(TAG, "prepareData ended")
                            onFinish(true, it)
                        }
                    }
                }

            }
        }
    }
}
