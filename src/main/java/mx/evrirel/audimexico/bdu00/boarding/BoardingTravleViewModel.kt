/*
 * Runs bus boarding for one trip on the device. Each public entry point launches a coroutine in
 * viewModelScope, uses HelperBoarding for user, trip, planning, reservation and seat lookups and
 * writes, and reports the outcome as a BoardingResult on a channel exposed as a flow. Manual
 * check-in goes loadUserIfNeeded, then confirmManualBoarding, then validateBoarding. Scanned codes
 * go through processScannedQrCode into the same validateBoarding, while readQrBoardingBooking
 * checks a QR booking and registers the boarding itself. A reservation from another route parks
 * the input for confirmPendingBoarding, and logging of failures to the bitácora needs
 * setTravelContext to have run first.
 */
package mx.evrirel.audimexico.bdu00.boarding

import android.app.Application
import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.repositories.offline.BoardingInput
import mx.evrirel.repositories.offline.DataBooking
import mx.evrirel.repositories.offline.QrInput
import mx.evrirel.repositories.offline.TripStats
import mx.evrirel.repositories.offline.UtilsOffline

/**
 * Holds the boarding state for one screen: the trip context, an input waiting for route
 * confirmation, and a manually loaded user, all shared between the entry points below.
 */
class BoardingTravleViewModel(application: Application) : AndroidViewModel(application) {
    val TAG = BoardingTravleViewModel::class.java.simpleName
    val helper = HelperBoarding(application)
    /**
     * Created with default capacity, so this is a rendezvous channel: send suspends the launching
     * coroutine until the UI collects, and receiveAsFlow hands each result to only one collector.
     */
    private val _boardingResult = Channel<BoardingResult>()
    val boardingResult = _boardingResult.receiveAsFlow()
    private val _userResult = Channel<UserResult>()
    val userResult = _userResult.receiveAsFlow()
    /**
     * Written only by loadTripStats; boarding successes carry their own stats inside
     * BoardingResult.Success instead.
     */
    private val _tripStats = MutableLiveData<TripStats>()
    val tripStats: LiveData<TripStats> = _tripStats

    /**
     * Set by validateBoarding when the reservation found for the control number, day and direction
     * belongs to another planning; read and cleared by confirmPendingBoarding.
     */
    internal var pendingConfirmationInput: BoardingInput? = null
    /**
     * Set by setTravelContext; while it is null, registrarEnBitacora writes nothing.
     */
    internal var travelData: Entity.Travel? = null

    /**
     * Filled by loadUserIfNeeded and consumed by confirmManualBoarding; cleared on a failed load
     * and in validateBoarding's finally block.
     */
    private var pendingManualUser: Entity.AvailableUsers? = null
    /**
     * Kept so loadUserIfNeeded can ignore new requests while a lookup is still running.
     */
    private var loadUserJob: Job? = null


    fun setTravelContext(travel: Entity.Travel) {
        travelData = travel
    }

    /**
     * Checks a check-in against user, trip, planning, date window, direction, reservation and free
     * seats, then registers it on the reserved or the walk-in path; every outcome is sent on
     * boardingResult.
     */
    fun validateBoarding(boardingInput: BoardingInput) {
        viewModelScope.launch(Dispatchers.IO) {
            // Exact, case-sensitive match, used for choosing TM09 over TD09 and for clearing
            // pendingManualUser.
            val isManual = boardingInput.checkinType == "manual"
            try {
                // Format checks run first, so a malformed input fails before any database lookup.
                validateBoardingInput(boardingInput)

                val chekinDate = UtilsOffline.getChekinDateNow();
                Log.e(TAG, "chekinDate ${chekinDate}")
                //validar el usuario

                val user = helper.validateUser(boardingInput.controlNumber)

                Log.e(TAG, "usuario ${Gson().toJson(user)}")
                //Validar el viaje
                val trip = helper.validateTrip(tripId = boardingInput.tripId)

                Log.e(TAG, "viaje ${Gson().toJson(trip)}")
                //Validar el planining
                val planning = helper.validatePlanning(trip.planningId)
                Log.e(TAG, "planining ${Gson().toJson(planning)}")

                // A null startedAt throws here; the catch maps it, like every
                // non-DataBaseValidationException, to TR00.
                val fromDate = UtilsOffline.getParseDateFrom(trip.startedAt!!)
                Log.e(TAG, "fecha de inicio viaje $fromDate")

                val toDate = UtilsOffline.getTravelDateTo(trip.startedAt!!)
                Log.e(TAG, "Fecha de fin de viaje $toDate")

                // The check-in time must fall inside the window that UtilsOffline derives from the
                // trip's start; otherwise TR11.
                if (!UtilsOffline.between(chekinDate!!, fromDate!!, toDate!!)) {
                    throw DataBaseValidationException("TR11", "La fecha del viaje no corresponde al viaje.")
                }

                //Validar que la direccion del viaje sea igual a la de la entrada
                if (trip.busDirection != boardingInput.busDirection)
                    throw DataBaseValidationException("TR03", "La dirección del autobus es inválida.")

                val shortDate = UtilsOffline.formatDateStringShort(chekinDate)
                // This lookup is keyed by control number, day and direction, not by trip, so it
                // can return a reservation made for a different planning.
                var reservation = helper.getReservationByNumberControAndDate(
                    chekinDate = shortDate,
                    controlNumber = boardingInput.controlNumber,
                    busDirection = boardingInput.busDirection
                )
                // Stays null unless the reservation's planning matches the trip, and it is the id
                // handed to registerBoarding.
                var reservationId:Int? = null
                //Validar si la reservaion le pertecene a este viaje
                if(reservation!=null){
                    if(trip.planningId == reservation.planningId){
                        reservationId = reservation.idReservation
                    }else {
                        // Once the user has confirmed, the foreign reservation is dropped, so the
                        // boarding goes through the walk-in branch and counts against unreserved
                        // seats.
                        if(boardingInput.checkinConfirmation)
                            reservation=null
                        else{
                            // Stored before throwing so confirmPendingBoarding can rerun this same
                            // input after the UI asks the user.
                            pendingConfirmationInput = boardingInput
                            val routeErrorCode = if (isManual) "TM09" else "TD09"
                            throw DataBaseValidationException(routeErrorCode, "El QR escaneado pertenece a otra ruta")
                        }
                    }
                }

                Log.e(TAG, "reservacion ${Gson().toJson(reservation)}")
                if (reservation != null) {
                    // Any earlier boarding on this trip and direction blocks a second one (TM03)
                    // before the reservation status is looked at.
                    val lastKnow = helper.getUserOnBoardPreviouslyReservation(
                        controlNumber = boardingInput.controlNumber,
                        busDirection = boardingInput.busDirection,
                        tripId = boardingInput.tripId
                    )

                    if (lastKnow.isNotEmpty())
                        throw DataBaseValidationException("TM03", "El usuario ha abordado anteriormente.")
                    // A used reservation fails with TR08; only a reserved one is registered and
                    // reported.
                    if (reservation.status == "used")
                        throw DataBaseValidationException("TR08", "El código QR ha sido utilizado anteriormente.")

                    if (reservation.status == "reserved") {
                        helper.registerBoarding(
                            trip,
                            user,
                            reservationId,
                            boardingInput.busDirection,
                            boardingInput.latitude ?: 0.0,
                            boardingInput.longitude ?: 0.0,
                            boardingInput.checkinType
                        )
                        // Statistics are read after the write, so the counts sent to the UI
                        // include this boarding.
                        val stats = helper.getTripStatistics(trip.id)
                        _boardingResult.send(BoardingResult.Success(stats))
                    }
                } else {

                    // Walk-in users get the same duplicate check, through the lookup meant for
                    // boardings without a reservation.
                    val lastKnow = helper.getUserOnBoardPreviously(
                        controlNumber = boardingInput.controlNumber,
                        busDirection = boardingInput.busDirection,
                        tripId = boardingInput.tripId
                    )
                    if (lastKnow.isNotEmpty())
                        throw DataBaseValidationException("TM03", "El usuario ha abordado anteriormente.")


                    //validar que hayan asientos sin reserva
                    val totalReserva =
                        helper.getCountReserveedSeats(trip.planningId, UtilsOffline.formatDateStringShort(chekinDate), busDirection = trip.busDirection!!)
                    Log.e(TAG, "total asientos reservados ${totalReserva}")
                    val totalSinReserva = helper.getCountUnreservedSeats(
                        tripId = trip.id,
                        planningId = trip.planningId,
                        busDirection = trip.busDirection!!
                    )
                    //filtrare todos lo sasietos en null
                    val listaSinReserva = totalSinReserva.filter { it.reservationId == null }
                    Log.e(TAG, "total asientos sin reserva ${Gson().toJson(listaSinReserva.filter { it.reservationId == null })}")
                    Log.e(TAG, "**total asientos sin reserva ${Gson().toJson(listaSinReserva.filter { it.reservationId == null }.size)}")
                    // Seats that can be sold at all: capacity minus blocked seats.
                    val totalAsientos = planning.capacity - planning.blockedSeats
                    Log.e(TAG, "asientos disponibles ${totalAsientos}")
                    // Free seats subtract the day's reservations and walk-ins already aboard; for
                    // example capacity 40, blocked 2, reserved 30 and 7 walk-ins leave 1, so
                    // boarding goes ahead, while an eighth walk-in would leave 0 and fail with
                    // TR09.
                    val totalDisponibles = totalAsientos - (totalReserva ?: 0) - listaSinReserva.size
                    Log.e(TAG, "asientos disponibles para aborddar ${totalDisponibles}")
                    if (totalDisponibles <= 0) {
                        throw DataBaseValidationException("TR09", "No hay asientos disponibles.")
                    }

                    /*
                    * Reglas cuando no tiene un reservacion:
                    * puede ingresar al bus si tiene la fecha vigente *
                    * Puede ingresar al bus y todavia tiene un asiento disponible.
                    * Puede aordar*
                    * */
                    helper.registerBoardingManual(
                        trip,
                        user,
                        reservationId,
                        boardingInput.busDirection,
                        boardingInput.latitude ?: 0.0,
                        boardingInput.longitude ?: 0.0,
                        boardingInput.checkinType

                    )
                    val stats = helper.getTripStatistics(trip.id)
                    _boardingResult.send(BoardingResult.Success(stats))
                }
            }catch (e: Exception)
            {
                // Only DataBaseValidationException carries its own code; any other exception,
                // including a null-assertion failure, is reported as TR00.
                val errorCode = if (e is DataBaseValidationException) e.errorCode else "TR00"
                val errorMessage = e.message.toString()
                // The log entry joins message and code with no separator, for example "No hay
                // asientos disponibles.TR09".
                registrarEnBitacora(
                    getApplication<Application>(),
                    "$errorMessage$errorCode",
                    boardingInput.controlNumber,
                    "",
                    boardingInput.checkinType
                )
                // The error is sent after the bitácora write is launched, so it suspends until the
                // UI collects it.
                _boardingResult.send(BoardingResult.Error(errorMessage, errorCode))
            } finally {
                // This runs on success and on every error, so a manual check-in clears
                // pendingManualUser unless a different user has been loaded since.
                if (isManual && pendingManualUser?.controlNumber == boardingInput.controlNumber) pendingManualUser = null
            }
        }
    }

    /**
     * Reruns the input parked by validateBoarding with checkinConfirmation set, which sends it
     * through the walk-in path; it logs and returns when nothing is pending.
     */
    fun confirmPendingBoarding() {
        val inputToValidate = pendingConfirmationInput

        if (inputToValidate == null) {
            Log.e(TAG, "Se intentó confirmar un abordaje pero no había nada pendiente.")
            return
        }

        // Cleared before the rerun, so a second confirm tap finds nothing and cannot board the
        // same input twice.
        pendingConfirmationInput = null
        inputToValidate.checkinConfirmation = true
        validateBoarding(inputToValidate)
    }

    /**
     * Validates a base64 QR booking against the given trip and registers the boarding with
     * check-in type "booking", reporting on boardingResult.
     */
    fun readQrBoardingBooking(body: QrInput) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Log.d(TAG, "Ejecutando validación con tripId=${body.tripId}, direction=${body.busDirection}")
                if (body.tripId <= 0) {
                    throw DataBaseValidationException(
                        "TR01",
                        "El ID del viaje es inválido."
                    )
                }
                // The direction is compared in lowercase here, while later comparisons against the
                // trip and the QR are exact.
                val directionAllowed = listOf("go", "back")
                if (body.busDirection.lowercase() !in directionAllowed) {
                    throw DataBaseValidationException(
                        "TR02",
                        "La dirección del autobus es inválida."
                    )
                }

                // The string is checked as base64 before decoding, so unreadable input fails with
                // TR03 instead of a decoding exception.
                if (!UtilsOffline.isValidBase64(body.codeBase64)) {
                    throw DataBaseValidationException(
                        "TR03",
                        "El código QR no fue generado por Northwind."
                    )
                }

                // The decoded booking supplies the planning id, control number, direction and
                // booking date used by all later steps.
                val dataQRBooking = UtilsOffline.getDataBookingForm64(body.codeBase64)

                Log.e(TAG, "contenido qr " + Gson().toJson(dataQRBooking))

                // SETP 2: validar qr
                validateQrCode(dataQRBooking)

                //setp 3: validar planificacion
                val planningData = helper.validatePlanning(dataQRBooking.planningId)

                Log.e(TAG, "planeación " + Gson().toJson(planningData))
                // Its return value is ignored, so only an exception from it can stop the boarding.
                UtilsOffline.getValidatePlanning(
                    planningData.periodFrom,
                    planningData.periodTo,
                )

                //step 4 : validar usuario

                val userData = helper.validateUser(dataQRBooking.controlNumber)
                Log.e(TAG, "usuario " + Gson().toJson(userData))

                //step 5 : validar vije

                val tripData = helper.validateTripDirection(body.tripId, body.busDirection)

                Log.e(TAG, "viaje " + Gson().toJson(tripData))

                Log.e(
                    TAG,
                    "direccion de viaje  = " + (tripData.busDirection != dataQRBooking.busDirection)
                )
                if (tripData.busDirection != dataQRBooking.busDirection) {
                    throw DataBaseValidationException(
                        "TR03",
                        "La dirección del autobus es inválida."
                    )
                }

                Log.e(
                    TAG,
                    "direccion de qr  = " + (dataQRBooking.busDirection == "go" || dataQRBooking.busDirection == "back")
                )
                if (dataQRBooking.busDirection == "go" || dataQRBooking.busDirection == "back") {
                    if (tripData.busDirection != dataQRBooking.busDirection) {
                        throw DataBaseValidationException(
                            "TR12",
                            "La dirección del código QR es inválida."
                        )
                    }
                }

                Log.e(
                    TAG,
                    "validar id planeacion  = " + (tripData.planningId != dataQRBooking.planningId)
                )
                // A QR made for another planning is rejected with TR15 even when the direction
                // matches.
                if (tripData.planningId != dataQRBooking.planningId) {
                    throw DataBaseValidationException(
                        "TR15",
                        "El código QR escaneado pertenece a otra ruta."
                    )
                }


                Log.e(
                    TAG,
                    "validar fecha de reservación = " + !UtilsOffline.isBookingDateToday(
                        dataQRBooking.bookingDate
                    )
                )
                // The booking date inside the QR must be today's date according to UtilsOffline;
                // otherwise TR16.
                if (!UtilsOffline.isBookingDateToday(
                        dataQRBooking.bookingDate
                    )
                ) {
                    throw DataBaseValidationException(
                        "TR16",
                        "La reservación no es válida para la fecha actual."
                    )
                }


                //Validar reservacion
                val reservationData = helper.validateReservation(dataQRBooking)

                Log.e(TAG, "reservación " + Gson().toJson(reservationData))

                if (reservationData.status != "reserved") {
                    return@launch
                }
                // Only a reserved booking reaches this point, and its id links the new boarding to
                // the reservation.
                val idReservation = reservationData.idReservation

                //STEP 8 dar de alta

                helper.registerBoarding(
                    trip = tripData,
                    user = userData,
                    idReservation = idReservation,
                    direction = body.busDirection,
                    latitude = body.latitude,
                    longitude = body.longitude,
                    chekinType = "booking"
                )

                // Statistics are read after registration, so they already include this passenger.
                val stats = helper.getTripStatistics(tripData.id)
                Log.e(TAG, "abordaje " + Gson().toJson(stats))
                _boardingResult.send(BoardingResult.Success(tripStats = stats))

            } catch (e: Exception) {

                // Exceptions from validateQrCode are IllegalArgumentException, so they arrive here
                // as TR00 with their "QR:INVALID" message.
                var errorCode = "TR00"
                if (e is DataBaseValidationException) {
                    errorCode = e.errorCode
                }

                var mensaje = e.message.toString()

                // The raw QR string is logged in place of a control number, which is passed empty.
                registrarEnBitacora(
                    getApplication<Application>(),
                    mensaje  + errorCode,
                    "",
                    body.codeBase64,
                    body.chekingType
                )
                _boardingResult.send(
                    BoardingResult.Error(
                        message = mensaje,
                        code = errorCode
                    )
                )
            }
        }
    }

    /**
     * Format-only checks on a BoardingInput, each throwing a DataBaseValidationException with its
     * own code; nothing is looked up.
     */
    private fun validateBoardingInput(boardingInput: BoardingInput) {
        if (boardingInput.tripId <= 0) {
            throw DataBaseValidationException(
                "TR01",
                "El ID del viaje es inválido."
            )
        }
        val typeAllowed = listOf("manual", "automatic")
        if (boardingInput.checkinType.lowercase() !in typeAllowed) {
            throw DataBaseValidationException(
                "TR02",
                "El tipo de abordaje es inválido."
            )
        }
        // Only the length is checked: any six characters, such as "ABC123", pass.
        if (boardingInput.controlNumber.length != 6) {
            throw DataBaseValidationException(
                "TR04",
                "El número de control es inválido."
            )
        }

        val directionAllowed = listOf("go", "back")
        if (boardingInput.busDirection.lowercase() !in directionAllowed) {
            throw DataBaseValidationException(
                "TR03",
                "La dirección del autobus es inválida."
            )
        }

    }

    /*Funcion para validar los valores del codigo QR obtenido*/
    fun validateQrCode(data: DataBooking): Boolean {

        // Checks the decoded QR fields locally and throws IllegalArgumentException with one fixed
        // message for every kind of failure.
        if (data.planningId < 1 || data.controlNumber.length != 6)
            throw IllegalArgumentException("QR:INVALID::Código QR inválido.")

        val validDirections = listOf("go", "back")

        if (data.busDirection !in validDirections)
            throw IllegalArgumentException("QR:INVALID::Código QR inválido.")


        // Any parse error, including one thrown inside this block, is rethrown as the same
        // "QR:INVALID" exception.
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("America/Mexico_City")
            }

            val date = inputFormat.parse(data.bookingDate)

            if (date != null) {
                val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("America/Mexico_City")
                }
                // The reformatted date is only logged; it plays no part in the result.
                val dateReservation = outputFormat.format(date)
                Log.e(TAG, dateReservation)
            } else {
                throw IllegalArgumentException("QR:INVALID::Código QR inválido.")
            }
        } catch (e: Exception) {
            throw IllegalArgumentException("QR:INVALID::Código QR inválido.")
        }

        // Either returns true or throws, and the caller in readQrBoardingBooking ignores the
        // returned value.
        return true
    }

    /**
     * Loads the user for a manual check-in and reports it on userResult; a call made while an
     * earlier load is active is dropped, even if it carries a different control number.
     */
    fun loadUserIfNeeded(controlNumber: String, context: Context) {
        if (loadUserJob?.isActive == true) {
            return
        }
        // Launched on the main dispatcher with only the lookup moved to IO, so pendingManualUser
        // is written on the main thread.
        loadUserJob = viewModelScope.launch {
            try {
                val loadedUser = withContext(Dispatchers.IO) {
                    helper.validateUser(controlNumber)
                }
                pendingManualUser = loadedUser
                _userResult.send(UserResult.Success(user = loadedUser))
            } catch (e: Exception) {
                pendingManualUser = null
                _userResult.send(UserResult.Error(message = "Error loading user: ${e.message}", code = "TR01"))
            }
        }
    }

    /**
     * The travelData parameter shadows the property, so the trip used here comes from the caller,
     * not from setTravelContext.
     */
    fun confirmManualBoarding(travelData: Entity.Travel?, location: Location?) {
        val user = pendingManualUser
        val travel = travelData
        if (user != null && travel != null) {
            // A null controlNumber or busDirection throws here, before any coroutine starts, so
            // the exception reaches the caller instead of boardingResult.
            val boardingInput = BoardingInput(
                tripId = travel.id,
                checkinType = "manual",
                checkinConfirmation = false,
                controlNumber = user.controlNumber!!,
                busDirection = travel.busDirection!!,
                latitude = location?.latitude,
                longitude = location?.longitude
            )
            validateBoarding(boardingInput)
        } else {
            Log.e(TAG, "Se intentó confirmar manual pero no había usuario o viaje pendiente.")
        }
    }

    /**
     * Sends a fixed QR_EXPIRED error on boardingResult without any lookup or bitácora entry.
     */
    fun postQrExpiredError() {
        viewModelScope.launch {
            _boardingResult.send(
                BoardingResult.Error(
                    "El código ingresado ya expiró, favor de generar uno nuevo.",
                    "QR_EXPIRED"
                )
            )
        }
    }

    /**
     * Decodes a scanned QR, checks it against the given trip's planning, date and direction, then
     * hands a BoardingInput with check-in type "automatic" to validateBoarding.
     */
    fun processScannedQrCode(scannedValue: String,travelData: Entity.Travel?, locationUser:Location?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (scannedValue.isEmpty() || !UtilsOffline.isValidBase64(scannedValue)) {
                    throw DataBaseValidationException("TR03", "QR inválido o no legible.")
                }

                val qrData = UtilsOffline.getDataBookingForm64(scannedValue)

                // A null travelData makes this comparison fail, so the code below can rely on a
                // non-null trip.
                if (qrData.planningId != travelData?.planningId) {
                    throw DataBaseValidationException(
                        "TR15",
                        "El código QR escaneado pertenece a otra ruta."
                    )
                }

                if (!UtilsOffline.isBookingDateToday(qrData.bookingDate)) {
                    throw DataBaseValidationException(
                        "TR16",
                        "La reservación no es válida para la fecha actual."
                    )
                }

                // The error message names the direction the trip expects, taken from travelData.
                if (qrData.busDirection != travelData?.busDirection) {
                    throw DataBaseValidationException(
                        "TR25",
                        "La dirección del código QR es inválida. Debe ser ${travelData?.busDirection}."
                    )
                }

                val input = BoardingInput(
                    tripId = travelData.id,
                    checkinType = "automatic",
                    checkinConfirmation = false,
                    controlNumber = qrData.controlNumber,
                    busDirection = qrData.busDirection,
                    latitude = locationUser?.latitude,
                    longitude = locationUser?.longitude,
                )

                // validateBoarding launches its own coroutine, so its failures are reported and
                // logged by its own catch; the catch below only covers decoding and the checks
                // above it, and writes nothing to the bitácora.
                validateBoarding(input)


            } catch (e: Exception) {
                val errorCode = if (e is DataBaseValidationException) e.errorCode else "TR00"
                _boardingResult.send(BoardingResult.Error(e.message.toString(), errorCode))
            }
        }
    }


    /**
     * Loads statistics for one trip into tripStats; postValue is used because this runs on IO, and
     * a failure is only logged, leaving the last value in place.
     */
    fun loadTripStats(travelId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                helper.getTripStatistics(travelId).let {

                    _tripStats.postValue(it)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error cargando estadísticas: ${e.message}")
            }
        }
    }


    /**
     * Writes an event to the offline bitácora through UtilsOffline, tagged with the current trip;
     * it returns without writing while travelData is null.
     */
    fun registrarEnBitacora(
        application: Application,
        errorServicio: String = "",
        numControlAbordaje: String = "",
        qrAbordaje: String = "",
        tipoAbordaje: String = ""
    ) {
        if (travelData == null) {
            Log.w(TAG, "Bitácora no registrada: travelData es nulo.")
            return
        }
        // travelData is read again inside the coroutine, so it is the value current when the write
        // runs that gets logged.
        viewModelScope.launch(Dispatchers.IO) {
            UtilsOffline.registrarEnBitacora(
                application = application,
                errorServicio = errorServicio,
                controlNumber = numControlAbordaje,
                viaje = travelData,
                codeBase64 = qrAbordaje,
                checkinType = tipoAbordaje
            )
            Log.i(TAG, "Bitácora de evento registrada: $errorServicio")
        }
    }
}
