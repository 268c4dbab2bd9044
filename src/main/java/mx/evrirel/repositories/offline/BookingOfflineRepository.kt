/*
 * Pulls offline booking data from the server into local storage and pushes boarding data back, all
 * through ServerClient's callback-based jsonRequest. The three suspend loaders (users, planning by
 * date, reservations by date) run on Dispatchers.IO and turn the callback into a suspension with
 * suspendCancellableCoroutine. Each parses the "items" array with Gson and hands the list to a
 * local repository, returning true on success and false on an HTTP or parsing failure. The
 * travel-history and boarding-sync methods do not suspend and report through onFinish/onError
 * instead. Loader failures go through handleError and createLog, which write to logcat and to
 * BitacoraRepository.
 */
package mx.evrirel.repositories.offline

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume

import mx.evrirel.android.httpsclient.DataResponse
import mx.evrirel.android.httpsclient.OnRequestResult
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.offline.entitie.DatabaseProvider
import mx.evrirel.android.localcontentmanager.offline.entitie.HistoryTravel
import mx.evrirel.android.localcontentmanager.offline.entitie.Planing
import mx.evrirel.android.localcontentmanager.offline.entitie.Reservations
import mx.evrirel.android.localcontentmanager.offline.repositories.PlaningRepository
import mx.evrirel.android.localcontentmanager.offline.repositories.ReservationsRepository
import mx.evrirel.android.localcontentmanager.offline.repositories.UserRepository
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.bdu00.BitacoraRepository
import mx.evrirel.net.Response
import mx.evrirel.util.Utilies

import org.json.JSONObject

/**
 * All members live in the companion object, so callers use the class only as a namespace and never
 * create instances.
 */
class BookingOfflineRepository {

    companion object {

        val TAG = "BookingOfflineRepository"
        /**
         * Relative service path; it is also the serviceName recorded in error logs.
         */
        val getAllUser = "v2.0/booking/offline/users"

        /**
         * Downloads the users available for offline booking and replaces the local user table with
         * them. onProgress receives whatever progress syncUserBatch reports, or a single 100 when
         * no items arrive. Returns false on a non-success response or on any exception while
         * parsing or writing.
         */
        suspend fun getAllUserAvailable(
            applicationContext: Context,
            serverClient: ServerClient,
            onProgress: (Int) -> Unit
        ): Boolean = withContext(Dispatchers.IO) {

            // The return value is discarded here.
            UtilsOffline.getDateSync(applicationContext)
            val serviceName = getAllUser

            // No invokeOnCancellation is registered in this loader, so cancelling the coroutine
            // only abandons the wait and leaves the request running.
            val _response = suspendCancellableCoroutine<DataResponse> { cont ->
                serverClient.jsonRequest(
                    serviceName , Request.Method.GET , "jsonObject" , null , true ,
                    OnRequestResult { response ->
                        // Si la corrutina ya se cancelo, no hacemos nada...
                        if (cont.isActive) cont.resume(response)
                    }
                )
            }

            // 1) ERROR HTTP
            if (_response.result != "success") {
                // handleError logs both to logcat and to the local log before the false result.
                handleError(applicationContext , _response , serviceName)
                return@withContext false
            }

            try {
                // A null data object gives a null array and takes the else branch. A data object
                // without "items" makes getJSONArray throw, and the catch below turns that into
                // false.
                val itemsArray =
                    _response.data?.getJSONArray("items")

                val allUsersAvailable = ArrayList<Entity.AvailableUsers>()
                // The local table is cleared only inside this branch, so an empty or absent list
                // keeps the users already stored.
                if (itemsArray != null && itemsArray.length() > 0) {
                    val gson = Gson()
                    val totalItems = itemsArray.length()
                    for (i in 0 until totalItems) {

                        val item = itemsArray.getJSONObject(i)
                        // Each element is turned back into JSON text and parsed on its own, so one
                        // malformed item aborts the whole batch through the catch.
                        val available = gson.fromJson(
                            item.toString() ,
                            Entity.AvailableUsers::class.java
                        )
                        allUsersAvailable.add(available)
                    }

                    // BD
                    val userDao = DatabaseProvider.getDaoUser(applicationContext)
                    // The old rows are deleted before the new batch is written, so after a
                    // successful sync the table holds only the downloaded set.
                    userDao.deleteAllUser()
                    val _repository = UserRepository(userDao)
                    _repository.syncUserBatch(
                        allUsersAvailable ,
                        onProgress = onProgress
                    )
                } else {
                    // syncUserBatch is not called in this case, so completion is reported here.
                    onProgress(100)
                }

                return@withContext true
            } catch (ex: Exception) {
                // 3) ERROR DE PARSEO O WRITE
                Log.e(TAG , "Error parsing users: ${ex.message}")
                // Logged with the endpoint as the service name, so parse failures can be told
                // apart from HTTP failures by their "Parse Error:" prefix.
                createLog(applicationContext , "Parse Error: ${ex.message}" , serviceName)
                return@withContext false
            }
        }

        /**
         * The date is appended raw after "?date=" with no URL encoding, so callers must pass it
         * already in the format the server expects.
         */
        val getAllPlaning = "v2.0/booking/offline/planning?date="
        /**
         * Downloads the planning for one date and stores it, together with its stops, through
         * PlaningRepository. Returns true only if both the request and the local write succeed.
         */
        suspend fun getAllPlaningByDay(
            applicationContext: Context,
            serverClient: ServerClient,
            date: String,
        ): Boolean = withContext(Dispatchers.IO) {

            val serviceName = getAllPlaning + date

            val _response = suspendCancellableCoroutine<DataResponse> { cont ->

                serverClient.jsonRequest(
                    serviceName , Request.Method.GET , "jsonObject" , null ,
                    true ,
                    OnRequestResult { response ->
                        // The HTTP task can report one request twice (from Volley's delivery and from
                        // its own onPostExecute); only the first report resumes.
                        if (cont.isActive) cont.resume(response)
                    }
                )

                // Registered inside the suspend block so that cancelling the coroutine calls
                // stopAllRequest on the shared client.
                cont.invokeOnCancellation {
                    serverClient.stopAllRequest(applicationContext)
                }
            }

            // 1) ERROR EN LLAMADA HTTP
            if (_response.result != "success") {
                handleError(applicationContext , _response , serviceName)
                return@withContext false
            }

            try {
                Log.d(TAG , "Planning response: ${_response.data}")

                // A TypeToken keeps the generic element type at runtime; a plain ArrayList class
                // would lose Planing to erasure.
                val allType = object : TypeToken<ArrayList<Planing>>() {}.type
                val gson = Gson()

                // If data is null, the safe call yields null, toString gives the text "null", and
                // Gson maps that to a null list before it reaches syncPlaning.
                val allPlanning =
                    gson.fromJson<ArrayList<Planing>>(
                        _response.data?.getJSONArray("items")
                            .toString() , allType
                    )

                // --- Guardado en BD local ---
                val planingDao = DatabaseProvider.getDaoPlaning(applicationContext)
                val stopDao = DatabaseProvider.getDaoStops(applicationContext)
                val planningRepo = PlaningRepository(planingDao , stopDao)
                // PlaningRepository receives both DAOs because its sync writes planning rows and
                // stop rows.
                planningRepo.syncPlaning(allPlanning)

                return@withContext true
            } catch (ex: Exception) {
                Log.e(TAG , "Error saving planning: ${ex.message}")
                createLog(applicationContext , "Exception: ${ex.message}" , serviceName)
                return@withContext false
            }
        }

        val getAllReservations = "v2.0/booking/offline/reservations?date="
        /**
         * Downloads the reservations for one date and stores them through ReservationsRepository,
         * with the same true/false contract as the planning loader.
         */
        suspend fun getAllReservationByDay(
            applicationContext: Context,
            serverClient: ServerClient,
            date: String
        ): Boolean = withContext(Dispatchers.IO) {

            val serviceName = getAllReservations + date

            // This has no cancellation hook; a second report of the same request is dropped.
            val response = suspendCancellableCoroutine<DataResponse> { cont ->
                serverClient.jsonRequest(
                    serviceName , Request.Method.GET , "jsonObject" ,
                    null , true ,
                    OnRequestResult { result ->
                        if (cont.isActive) cont.resume(result)
                    }
                )
            }

            // 1) ERROR EN LLAMADA HTTP
            if (response.result != "success") {
                handleError(applicationContext , response , serviceName)
                return@withContext false
            }

            try {

                Log.d(TAG , "Reservations response: ${response.data}")

                val allType = object : TypeToken<ArrayList<Reservations>>() {}.type
                val gson = Gson()

                // The whole "items" array is parsed in one Gson call here, unlike the user loader,
                // which parses item by item.
                val allReservations =
                    gson.fromJson<ArrayList<Reservations>>(
                        response.data?.getJSONArray("items")
                            .toString() , allType
                    )

                // --- Guardado en BD local ---
                val reservationDao = DatabaseProvider.getDaoReservations(applicationContext)
                val reservationRepo = ReservationsRepository(reservationDao)
                reservationRepo.syncReservation(allReservations)

                return@withContext true
            } catch (ex: Exception) {
                Log.e(TAG , "Error processing reservations: ${ex.message}")
                createLog(applicationContext , "Exception: ${ex.message}" , serviceName)
                return@withContext false
            }
        }


        /**
         * The path ends with "/" so that the driver's control number becomes the last path
         * segment.
         */
        val getAllTravelHistory = "v2.0/booking/trips/driver/"
        /**
         * Returns at once; the result arrives later through the callbacks. onFinish is only ever
         * called with true. onError gets the server's code and message, or two empty strings when
         * the response carries no data.
         */
        fun getTravelHistory(
            applicationContex: Context ,
            serverClient: ServerClient ,
            onFinish: (success: Boolean , histories: ArrayList<HistoryTravel>?) -> Unit ,
            onError: (code: String , message: String) -> Unit
        ) {
            var serviceName = getAllTravelHistory + Utilies.getControlNumber(applicationContex)
            serverClient.jsonRequest(
                serviceName ,
                Request.Method.GET ,
                "jsonObject" ,
                null ,
                true ,
                OnRequestResult { _response ->

                    if (_response == null)
                        // A null response returns without calling either callback.
                        return@OnRequestResult

                    if (_response.result == "success") {
                        Log.d(TAG , "getHistory ended, _response.data=" + _response.data)
                        val gson = Gson()
                        // Gson needs the full generic type through TypeToken to build
                        // HistoryTravel elements instead of raw maps.
                        val allType = object : TypeToken<ArrayList<HistoryTravel?>?>() {}.type
                        val allHistory =
                            gson.fromJson<ArrayList<HistoryTravel>>(
                                _response.data?.getJSONArray("items").toString() ,
                                allType
                            )
                        onFinish(true , allHistory)
                    } else {
                        Log.e(TAG , "getAllReservations failed")
                        if (_response.data != null) {
                            val gson = Gson()
                            // The error body is parsed as Response.Error. A missing code or
                            // message falls back to "VAL01" or "Error generico", so onError never
                            // receives null.
                            val _errorResponse: Response.Error =
                                gson.fromJson(_response.data.toString() , Response.Error::class.java)
                            val _code = _errorResponse.code
                            val _message = _errorResponse.message
                            onError(_code ?: "VAL01" , _message ?: "Error generico")
                        } else {
                            // With no error body, the user sees the general error toast and the
                            // caller gets empty strings, which tell this case apart from a
                            // server-supplied error.
                            Toast.makeText(
                                applicationContex ,
                                applicationContex.getString(R.string.general_error_message) ,
                                Toast.LENGTH_LONG
                            ).show()
                            onError("" , "")
                        }
                    }
                })
        }


        val sendBoardingSynchronizationTravel = "v2.0/booking/offline/boarding/sync"
        /**
         * POSTs the given JSON to the boarding sync endpoint. The response's data object as a
         * whole, not an "items" array, is parsed into ResponseBoarding.
         */
        fun sendBoardingSynchronization(
            applicationContex: Context ,
            serverClient: ServerClient ,
            request: JSONObject ,
            onFinish: (success: Boolean , data: ResponseBoarding?) -> Unit ,
            onError: (code: String , message: String) -> Unit
        ) {
            var serviceName = sendBoardingSynchronizationTravel
            serverClient.jsonRequest(
                serviceName ,
                Request.Method.POST ,
                "jsonObject" ,
                request ,
                true ,
                OnRequestResult { _response ->

                    if (_response == null)
                        return@OnRequestResult

                    if (_response.result == "success") {
                        Log.d(TAG , "data sync ended, _response.data=" + _response.data)
                        val gson = Gson()
                        // The whole data object maps to ResponseBoarding; a null data object
                        // becomes "null" and is passed on as a null result.
                        val responseBoarding =
                            gson.fromJson<ResponseBoarding>(
                                _response.data.toString() ,
                                ResponseBoarding::class.java
                            )
                        onFinish(true , responseBoarding)
                    } else {
                        Log.e(TAG , "getAllReservations failed")
                        if (_response.data != null) {
                            val gson = Gson()
                            val _errorResponse: Response.Error =
                                gson.fromJson(_response.data.toString() , Response.Error::class.java)
                            val _code = _errorResponse.code
                            val _message = _errorResponse.message
                            onError(_code ?: "VAL01" , _message ?: "Error generico")
                        } else {
                            Toast.makeText(
                                applicationContex ,
                                applicationContex.getString(R.string.general_error_message) ,
                                Toast.LENGTH_LONG
                            ).show()
                            onError("" , "")
                        }
                    }
                })
        }

        /**
         * Builds a code and message for a failed call and writes them to logcat and to the local
         * log. The code comes from error.code, then response.code, then 0. For example, a null
         * error with response.code 500 is logged as "500 Unknown Error".
         */
        private fun handleError(
            applicationContext: Context,
            response: DataResponse?,
            serviceName: String
        ) {

            val errorData = response?.error

            val errorCode: Int =
                errorData?.code
                    ?: response?.code
                    ?: 0
            val errorMessage: String =
                errorData?.message ?: "Unknown Error"


            // Log en consola
            Log.e(TAG , "Service Failed: $serviceName | $errorCode | $errorMessage")

            // Log en BD/local
            createLog(applicationContext , "$errorCode $errorMessage" , serviceName)
        }

        /**
         * Records one "Error" entry in BitacoraRepository with the user's control number, the
         * current date, this class name, the description, the service name and a "true"/"false"
         * connectivity flag. Any exception from this write is caught and only logged, so a logging
         * failure never changes a caller's result.
         */
        private fun createLog(
            applicationContext: Context,
            errorDescription: String,
            serviceName: String
        ) {
            try {
                val _user = Utilies.getControlNumber(applicationContext)
                val _date = BitacoraRepository.obtenerFechaActual()

                BitacoraRepository.guardarBitacora(
                    _user , "" , "" , "" , "" ,
                    _date , "" , "BookingOfflineRepository" ,
                    errorDescription , "" , "" ,
                    "Error" , serviceName , ""
                    , "" , if (Utilies.isConnected(applicationContext)) "true" else "false"
                )
            } catch (ex: Exception) {
                // The loaders call this from inside their own catch blocks, so rethrowing here
                // would escape them.
                Log.e(TAG , "Failed to write log: ${ex.message}")
            }
        }
    }
}
