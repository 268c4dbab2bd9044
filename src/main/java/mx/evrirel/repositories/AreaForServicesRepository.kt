/*
 * Loads service-line areas, secondaries and denominations from the server and maps the JSON onto
 * Entity types with Gson. Each request function checks connectivity first and reports failure with
 * an empty list or null when offline; requestAreasNew also shows a toast then. A response whose
 * result is "success" is parsed, and any other result reports failure. Secondaries are queried
 * with an idArea parameter and denominations with an idSecundaria parameter. requestAreasNew hands
 * its data to prepareData, which parses it on a background dispatcher and calls back on the main
 * dispatcher, so that path finishes asynchronously.
 */
package mx.evrirel.repositories

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import org.json.JSONObject

class AreaForServicesRepository {

    companion object {
        val TAG                 = "Audi-ServicesRequest"
        val gson : Gson = Gson()

        /**
         * Reports the parsed area list through onFinish. With a null serverClient nothing is
         * requested and onFinish is never called, and the same holds when the request yields a
         * null response.
         */
        @SuppressLint("LongLogTag")
        fun requestAreasNew(
            context: Context,
            serverClient : ServerClient?,
            onFinish: (wasSuccess: Boolean, ArrayList<Entity.Area>) -> Unit
        ) {

            Log.d(AvailableServicesRepository.TAG, "requestAreasNews started")
            if (ServerClient.appHasInternet(context)) {
                serverClient?.let {_serverClient->
                    _serverClient.jsonRequest("serviceLine/areas", 0, "jsonObject",null,true){
                        it?.let{ _response->
                            if (_response.result == "success"){
                                Log.d(EventsRepository.TAG, "processNewData ended, _response.data=${_response.data}")
                                // prepareData decides which list is passed on: its parsed areas,
                                // or an empty list when parsing failed or produced none. The flag
                                // handed to onFinish is true in both branches.
                                prepareData(_response.data) { _wasSuccess, _responseData ->
                                    if (_wasSuccess)
                                        onFinish(true, _responseData)
                                    else
                                        onFinish(true, ArrayList())
                                }
                            } else{
                                Log.e(EventsRepository.TAG, "processNewData failed")
                                // A 409 code suppresses the error toast, but the caller still
                                // receives false and an empty list.
                                if (_response.code != 409)
                                    Toast.makeText(context, context.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()

                                onFinish(false, ArrayList())
                            }
                        }
                    }
                }
            } else {
                Toast.makeText(context, context.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(AvailableServicesRepository.TAG, "requestAreasNews ended, !appHasInternet")
                onFinish(false, ArrayList())
            }
        }

        /**
         * Returns the whole response data mapped to SecondariesResponse, or null on any failure. A
         * null response leaves onFinish uncalled.
         */
        @SuppressLint("LongLogTag")
        fun requestAreasSecundariasNewAmap(
            generalId: Int,
            applicationContext: Context,
            serverClient: ServerClient,
            onFinish: (wasSuccess: Boolean, Entity.SecondariesResponse?) -> Unit
        ) {
            Log.d(ServiceLineRepository.TAG, "sendEmailRequest")
            if (ServerClient.appHasInternet(applicationContext)) {
                // The Int id is appended directly to the query, so an id of 7 gives
                // "serviceLine/secondaries?idArea=7".
                serverClient.jsonRequest("serviceLine/secondaries?idArea="+generalId, 0, "jsonObject", null,true){
                    it?.let{ _response->
                        when {
                            _response.result=="success" -> {
                                // When data is null, the caller gets false and null. Gson
                                // exceptions are not caught here, unlike in prepareData.
                                _response.data?.let{
                                    val secondariesResponse: Entity.SecondariesResponse = Gson().fromJson(it.toString(), Entity.SecondariesResponse::class.java)
                                    onFinish(true, secondariesResponse)
                                } ?: kotlin.run {
                                    onFinish(false, null)
                                }
                            }
                            else ->{
                                _response.code
                                onFinish(false, null)
                            }
                        }
                    }
                }
            } else {
                Log.e(ServiceLineRepository.TAG, "requestLogin ended and failed, login.controlNumber or password are empty")
                onFinish(false, null)
            }
        }

        @SuppressLint("LongLogTag")
        fun requestAreasDenominacionesNew(
            secondaryId: Int,
            applicationContext: Context,
            serverClient: ServerClient,
            onFinish: (wasSuccess: Boolean, ArrayList<Entity.AreaDenominacion>) -> Unit
        ) {
            Log.d(ServiceLineRepository.TAG, "sendEmailRequest")

            if (ServerClient.appHasInternet(applicationContext)) {
                // The Int id is appended directly, e.g. 12 gives
                // "serviceLine/denominations?idSecundaria=12".
                serverClient.jsonRequest("serviceLine/denominations?idSecundaria="+secondaryId, 0, "jsonObject", null,true){
                    it?.let{ _response->
                        when {
                            _response.result=="success" ->{
                                _response.data?.let{
                                    val denominations: Entity.DenominationsResponse = Gson().fromJson(it.toString(), Entity.DenominationsResponse::class.java)
                                    // Only the respuesta list of the parsed DenominationsResponse
                                    // reaches the caller, not the wrapper object.
                                    onFinish(true, denominations.respuesta)
                                }?: kotlin.run {
                                    onFinish(false, ArrayList())
                                }
                            }
                            else ->{
                                _response.code
                                onFinish(false, ArrayList())
                            }
                        }
                    }
                }
            } else {
                Log.e(ServiceLineRepository.TAG, "requestLogin ended and failed, login.controlNumber or password are empty")
                onFinish(false, ArrayList())
            }
        }

        /**
         * Delivers its result only through onFinish. The call returns as soon as the coroutine is
         * launched, before parsing has run.
         */
        private fun prepareData(
            responseData: JSONObject,
            onFinish: (wasSuccess: Boolean, ArrayList<Entity.Area>) -> Unit
        ) {
            Log.d(TAG, "prepareData started")
            GlobalScope.async(Dispatchers.Default) {
                // Any exception while parsing is logged and turned into null, which the check
                // below treats as failure.
                val modelData: ArrayList<Entity.Area>? = try {
                    val mainEndpointData: Entity.MainAreaEndpoint? = Gson().fromJson(responseData.toString(), Entity.MainAreaEndpoint::class.java)
                    // A missing respuesta field also yields null here.
                    val _modelData = mainEndpointData?.respuesta
                    Log.d(TAG, "prepareData, parse success! from Entity.MainSurveyEndpoint::class.java")
                    _modelData
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(AvailableServicesRepository.TAG, it) }
                    null
                }

                // Switches to the main dispatcher before invoking onFinish, so callers receive the
                // result on the main thread even though parsing ran on Dispatchers.Default.
                withContext(Dispatchers.Main) {
                    // An empty list counts as failure: a respuesta of [] produces onFinish(false,
                    // empty list).
                    if (modelData != null && modelData.isNotEmpty()) {
                        modelData?.let {
                            Log.d(TAG, "prepareData ended")
                            onFinish(true, modelData)
                        }
                    } else {
                        Log.e(TAG, "prepareData ended and failed")
                        onFinish(false, ArrayList<Entity.Area>())
                    }
                }
            }
        }
    }

}
