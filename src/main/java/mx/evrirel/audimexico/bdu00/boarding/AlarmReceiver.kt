/*
 * Handles alarm broadcasts according to the intent's "type" extra. For "notification", a
 * bus_driver user with a locally stored travel gets a reminder that the trip is still open. For
 * "closure", that travel is closed automatically: it is kept open with goAsync, then handled on a
 * background coroutine. The coroutine first sends the travel's boarding rows through
 * BookingOfflineRepository, then on success posts a trip_end request through QrAccessRepository
 * and finally clears saved travel preferences and local boarding and travel data. Before building
 * each ServerClient, both requests load the access token and language into the receiver's fields.
 */
package mx.evrirel.audimexico.bdu00.boarding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.android.localcontentmanager.offline.entitie.DatabaseProvider
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.bdu00.OnboardingTravelActivity
import mx.evrirel.repositories.QrAccessRepository
import mx.evrirel.repositories.offline.BookingOfflineRepository
import mx.evrirel.repositories.offline.UtilsOffline
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

import org.json.JSONArray
import org.json.JSONObject

class AlarmReceiver : BroadcastReceiver(), ServerClient.ErrorCodeListener {
    /**
     * Access token sent by each ServerClient. It is overwritten only when the stored token is
     * non-empty, so otherwise it keeps its previous value, initially empty.
     */
    private var authoritation = ""
    /**
     * Language passed to ServerClient. It starts as "es" and switches to MainActivity2.en only
     * when the device language name matches MainActivity2.english.
     */
    private var lenguaje = "es"
    companion object {
        val TAG:String = "AlarmReceiver"
    }

    /**
     * Any other "type" value, or a missing one, falls through both branches and does nothing. The
     * "notification" and "closure" branches differ only in what they do for a bus_driver.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val pref: SharedPreferences? =
            context.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        val localData: LocalData = LocalData.getInstance(context)
        val type = intent.getStringExtra("type")
        val userType= pref?.getString(Constants.userType,"")
        if (type == "notification") {
            Log.e("AlarmReceiver", "Notificación: Han pasado 3 horas")
            localData.getTravels { err, list->
                if (list?.isNotEmpty() == true){
                    var travelSelect: Entity.Travel = Entity.Travel()
                    // The loop leaves travelSelect as the last element of the list, so with
                    // several stored travels only the last one is reminded about or closed.
                    list.forEach {
                        travelSelect = it
                    }

                    Log.e(TAG, "existe un viaje en curso " + Gson().toJson(travelSelect))
                    // Users of any other type only get a log line, so a non-driver with an open
                    // travel is neither reminded nor closed out.
                    if (userType == "bus_driver") {
                        UtilsOffline.showNotification(
                            context,
                            "Recordatorio",
                            "Tienes un viaje en curso, debes cerrarlo antes de iniciar uno nuevo."
                        )

                    }else{
                        Log.e(TAG,"")
                    }

                }else{
                    Log.e(TAG, "no existe un viaje en curso ")

                }
            }
        } else if (type == "closure") {
            Log.e("AlarmReceiver", "Mensaje de cierre: Han pasado 6 horas")
            localData.getTravels { err, list->
                if (list?.isNotEmpty() == true){
                    var travelSelect: Entity.Travel = Entity.Travel()
                    list.forEach {
                        travelSelect = it
                    }

                    Log.e(TAG, "existe un viaje en curso para cerrar " + Gson().toJson(travelSelect))
                    if (userType == "bus_driver") {
                        // Only this path calls goAsync, so only closure alarms for a bus_driver
                        // keep the broadcast alive past onReceive.
                        finishedTravel(context, travelSelect.id)
                    }else{
                        Log.e(TAG,"")
                    }

                }else{
                    Log.e(TAG, "no existe un viaje en curso ")

                }
            }

        }


    }



    /**
     * Runs the two-step closure: boarding synchronization, then trip end. It must be called from
     * inside onReceive, because goAsync is only valid there. From then on, each outcome must end
     * in safeFinish exactly once to release the broadcast.
     */
    fun finishedTravel(application: Context, idTravel: Int){
        val pref: SharedPreferences? =
            application.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        val tokenStore = pref?.getString(Constants.accessToken, "")
        if (!tokenStore.isNullOrEmpty())
            authoritation = tokenStore

        val language =
            Locale.getDefault().displayLanguage.lowercase(Locale.getDefault())
        if (language == MainActivity2.english)
            lenguaje = MainActivity2.en

        val client = ServerClient(
            application, authoritation,
            Utilies.getConstant(application.getString(R.string.a)), lenguaje,409,
            this
        )
        // The returned PendingResult holds the broadcast open while the network calls run on
        // another thread. It is passed down the chain and not finished here.
        val pendingResult = goAsync()
        // Without a connection nothing is sent and the broadcast is released at once, so the local
        // travel stays stored until a later closure alarm.
        if (Utilies.isConnected(application)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // 1. Preparamos el JSON de datos de embarque
                    val dataRequest = buildBoardingRequest(idTravel, application)

                    // 2. Enviamos esto al repositorio
                    // IMPORTANTE: Aquí NO uses pendingResult.finish(). Déjalo abierto.
                    BookingOfflineRepository.sendBoardingSynchronization(
                        applicationContex = application,
                        serverClient = client,
                        request = dataRequest,
                        onFinish = { failSuccess, stringData ->
                            // SI FUE EXITOSO: Hasta aquí termina esta parte.
                            if (failSuccess) {
                                // The trip_end request starts only after the boarding data was
                                // accepted, so the server has the boardings before the travel is
                                // ended.
                                sendFinishTravel(idTravel, application, pendingResult)
                                // NOTA: NO cerramos aquí. Pasamos 'pendingResult' al siguiente paso.
                            } else {
                                // Si el embarque falló, cerramos el broadcast inmediatamente
                                safeFinish(pendingResult)
                            }
                        },
                        onError = { _, _ ->
                            // SI FALLÓ: Cerramos el broadcast inmediatamente.
                            safeFinish(pendingResult)
                        }
                    )
                } catch (e: Exception) {
                    // Catches failures while building the request or starting the call, so that
                    // the broadcast is still released.
                    safeFinish(pendingResult)
                }
            }
        } else {
            safeFinish(pendingResult)
        }
    }

    /**
     * Receives the PendingResult from finishedTravel and owns finishing it. It rebuilds its own
     * ServerClient, reading the token and language again in the same way as finishedTravel.
     */
    fun sendFinishTravel(idTravel: Int, application: Context, pendingResult: PendingResult?) {
        val localData: LocalData = LocalData.getInstance(application)
        val pref = application.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        val tokenStore = pref?.getString(Constants.accessToken, "")
        if (!tokenStore.isNullOrEmpty()) authoritation = tokenStore

        val language = Locale.getDefault().displayLanguage.lowercase(Locale.getDefault())
        if (language == MainActivity2.english) lenguaje = MainActivity2.en

        val client = ServerClient(
            application, authoritation,
            Utilies.getConstant(application.getString(R.string.a)),
            lenguaje,
            409,
            this
        )

        // The body is a trip_end event with empty details, place and incident fields nested under
        // "data". For example:
        // {"type":"trip_end","details":"","place":"","data":{"incidentReport":"","incidentUbication":""}}.
        val bodyFinish = JSONObject()
        val dataFinish = JSONObject()
        bodyFinish.apply {
            put("type", "trip_end")
            put("details", "")
            put("place", "")
            dataFinish.put("incidentReport", "")
            dataFinish.put("incidentUbication", "")
            put("data", dataFinish)
        }
        Log.d(OnboardingTravelActivity.TAG, "Request for: $bodyFinish")

        QrAccessRepository.finishTravelRequest(
            request = bodyFinish,
            travelId = idTravel,
            applicationContext = application,
            serverClient = client,
            onFinish = { failSuccess ->
                if (failSuccess) {
                    // Clears the stored travel progress keys, either by blanking them or removing
                    // nameShift, once the server accepts the trip end.
                    pref.edit().putString("dataUpdateTravel", "").apply()
                    pref.edit().putString("createdAtTravel", "").apply()
                    pref.edit().remove("nameShift").apply()
                    pref.edit()?.putString("stepFinishBoard", "")?.apply()

                    // The boarding and travel deletes run on an IO coroutine. The deleteTravel
                    // callback is the only point where a successful closure finishes the
                    // broadcast.
                    val helperBoarding = HelperBoarding(application)
                    GlobalScope.launch(Dispatchers.IO) {
                        val result = helperBoarding.deleteBoarding()
                        Log.e(TAG, "Delete result: $result")
                        localData.deleteTravel(idTravel.toString()) {
                            Log.e(TAG, "el viaje se cerro corrrectamente")
                            // ÚNICO CIERRE EXITOSO AL FINAL DE TODO EL CICLO
                            safeFinish(pendingResult)
                        }
                    }
                } else {
                    // On failure, local data and preferences are left untouched, so the travel
                    // remains stored.
                    safeFinish(pendingResult)
                    Log.e(TAG, "error al cerrar el viaje")
                }
            }
        )
    }

    /**
     * A null pendingResult is ignored. Calling finish on a result that was already finished throws
     * IllegalStateException, which is caught and logged, so a double finish or an expired
     * broadcast does not crash the receiver.
     */
    fun safeFinish(pendingResult: PendingResult?) {
        try {
            pendingResult?.finish()
        } catch (e: IllegalStateException) {
            // Esto pasará si el sistema operativo ya mató el broadcast por tiempo
            Log.e(TAG, "El Broadcast ya había sido cerrado por el sistema (Timeout > 10s)")
        } catch (e: Exception) {
            Log.e(TAG, "Error al cerrar pendingResult: ${e.message}")
        }
    }

    /**
     * Builds the synchronization payload from the local database: the travel id, the travel's
     * uuid, and one object per stored boarding row. If the travel row is missing, a fresh random
     * UUID is sent instead. With no boarding rows, "boarding" is an empty array.
     */
    suspend fun buildBoardingRequest(
        idTravel: Int,
        application: Context
    ): JSONObject {
        return JSONObject().apply {
            put("id", idTravel)
            val dataTrip = DatabaseProvider.getDaoTravel(application).getTravelById(idTravel = idTravel.toString())
            if (dataTrip != null) {
                put("uuid", dataTrip.uuid)
            }else{
                put("uuid", UUID.randomUUID().toString())
            }

            put("boarding", JSONArray().apply {
                val dao = DatabaseProvider.getDaoBoarding(application)
                val listBoarding = dao.getBoardingByTripId(idTravel)

                listBoarding.forEach { boarding ->
                    put(JSONObject().apply {
                        put("uuid", boarding.uuidBoarding)
                        put("checkinType", boarding.chekinType)
                        // Every boarding is sent as unconfirmed, whatever its stored state.
                        put("checkinConfirmation", false)
                        put("controlNumber", boarding.controlNumber)
                        put("busDirection", boarding.busDirection)
                        put("longitude", boarding.longitude)
                        put("latitude", boarding.latitude)
                        put("createdAt", boarding.createAt)
                    })
                }
            })
        }
    }

    /**
     * Listener registered as the error-code callback on every ServerClient this receiver creates.
     */
    override fun onErrorCodeRequest(errorMessage: String?, responseBody: JSONObject?) {
    }
}
