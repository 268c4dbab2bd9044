package mx.evrirel.audimexico.bdu00.boarding

import android.app.Application
import android.util.Log
import com.google.gson.Gson
import mx.evrirel.repositories.offline.BoardingInput
import mx.evrirel.repositories.offline.UtilsOffline

class BoardingTravleViewModel {
    private suspend fun validateBoarding(boardingInput: BoardingInput) {
        val isManual = boardingInput.checkinType == "manual"
        try {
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

            val fromDate = UtilsOffline.getParseDateFrom(trip.startedAt!!)
            Log.e(TAG, "fecha de inicio viaje $fromDate")

            val toDate = UtilsOffline.getTravelDateTo(trip.startedAt!!)
            Log.e(TAG, "Fecha de fin de viaje $toDate")

            // The check-in time must fall within the window built from trip.startedAt.
            if (!UtilsOffline.between(chekinDate!!, fromDate!!, toDate!!)) {
                throw DataBaseValidationException("TR11", "La fecha del viaje no corresponde al viaje.")
            }

            //Validar que la direccion del viaje sea igual a la de la entrada
            if (trip.busDirection != boardingInput.busDirection)
                throw DataBaseValidationException("TR03", "La dirección del autobus es inválida.")

            val shortDate = UtilsOffline.formatDateStringShort(chekinDate)
            var reservation = helper.getReservationByNumberControAndDate(
                reservationDate = shortDate,
                controlNumber = boardingInput.controlNumber,
                busDirection = boardingInput.busDirection
            )
            // This stays null unless the reservation's planning matches the trip, so the
            // no-reservation path always registers with a null id.
            var reservationId:Int? = null
            //Validar si la reservaion le pertecene a este viaje
            if(reservation!=null){
                if(trip.planningId == reservation.planningId){
                    reservationId = reservation.idReservation
                }else {
                    // A reservation for another planning is kept only when the caller has
                    // confirmed. With confirmation, the reservation is dropped and the passenger
                    // goes through the no-reservation seat check. Without it, the input is stored
                    // in pendingConfirmationInput before the route error is thrown.
                    if(boardingInput.checkinConfirmation)
                        reservation=null
                    else{
                        pendingConfirmationInput = boardingInput
                        val routeErrorCode = if (isManual) "TM09" else "TD09"
                        throw DataBaseValidationException(routeErrorCode, "El QR escaneado pertenece a otra ruta")
                    }
                }
            }

            Log.e(TAG, "reservacion ${Gson().toJson(reservation)}")
            if (reservation != null) {
                val lastKnow = helper.getUserOnBoardPreviouslyReservation(
                    controlNumber = boardingInput.controlNumber,
                    busDirection = boardingInput.busDirection,
                    tripId = boardingInput.tripId
                )

                // A previous boarding on this trip and direction is checked before the reservation
                // status, so TM03 takes precedence over TR08.
                if (lastKnow.isNotEmpty())
                    throw DataBaseValidationException("TM03", "El usuario ha abordado anteriormente.")
                if (reservation.status == "used")
                    throw DataBaseValidationException("TR08", "El código QR ha sido utilizado anteriormente.")

                // Any status other than "used" or "reserved" registers nothing and sends no
                // result.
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
                    val stats = helper.getTripStatistics(trip.id)
                    _boardingResult.send(BoardingResult.Success(stats))
                }
            } else {

                val lastKnow = helper.getUserOnBoardPreviously(
                    brandName = boardingInput.controlNumber,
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
                val totalAsientos = planning.capacity - planning.blockedSeats
                Log.e(TAG, "asientos disponibles ${totalAsientos}")
                // Reserved seats and seats already taken without a reservation both count against
                // the usable capacity. For example, capacity 40 with 2 blocked, 30 reserved and 7
                // unreserved leaves 1, so boarding goes ahead. With 8 unreserved it leaves 0,
                // which throws TR09.
                val totalDisponibles = totalAsientos - totalReserva - listaSinReserva.size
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
            // Anything other than a DataBaseValidationException, including a null hit by one of
            // the `!!` reads, is reported as "TR00". The logbook entry is the message followed
            // directly by the code.
            val errorCode = if (e is DataBaseValidationException) e.errorCode else "TR00"
            val errorMessage = e.message.toString()
            registrarEnBitacora(
                getApplication<Application>(),
                "$errorMessage$errorCode",
                boardingInput.controlNumber,
                "",
                boardingInput.checkinType
            )
            _boardingResult.send(BoardingResult.Error(errorMessage, errorCode))
        } finally {
            // This runs on success and on every error, so a manual check-in never leaves
            // pendingManualUser set.
            if (isManual) pendingManualUser = null
        }
    }
}
