/*
 * Validates boarding requests and records passenger boardings in a local offline database, then
 * derives trip statistics and a sync payload from the stored rows. Every method gets its DAO from
 * DatabaseProvider with the held Context, so each call reads or writes the database directly. The
 * validate methods return the entity they find, or throw DataBaseValidationException with a code
 * and a Spanish message. A caller can run them in turn before registerBoarding, which inserts a
 * TravelBoarding and, for reserved passengers, marks the reservation used.
 */
package mx.evrirel.audimexico.bdu00.boarding

import android.content.Context
import android.util.Log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.offline.entitie.BoardingSummary
import mx.evrirel.android.localcontentmanager.offline.entitie.DatabaseProvider
import mx.evrirel.android.localcontentmanager.offline.entitie.Planing
import mx.evrirel.android.localcontentmanager.offline.entitie.Reservations
import mx.evrirel.android.localcontentmanager.offline.entitie.TravelBoarding
import mx.evrirel.repositories.offline.DataBooking
import mx.evrirel.repositories.offline.TripStats
import mx.evrirel.repositories.offline.UtilsOffline

import org.json.JSONArray
import org.json.JSONObject

/**
 * Wraps a Context used only to open DAOs. Methods that do not call withContext(Dispatchers.IO) run
 * on whatever dispatcher the caller is using.
 */
class HelperBoarding(private val application: Context){
    /**
     * A missing user throws TR05. The status is lowercased and must equal "activo". A null status
     * gives null, which is not equal to "activo", so it throws TR06 just like "Inactivo" does.
     */
    suspend fun validateUser(controlNumber: String):Entity.AvailableUsers{
        val daoUser=DatabaseProvider.getDaoUser(application)
        val user=daoUser.getUserById(controlNumber) ?: throw DataBaseValidationException("TR05", "Usuario no encontrado")

        if(user.status?.lowercase()!="activo")
            throw DataBaseValidationException("TR06", "Usuario inactivo")

        return user
    }

    /**
     * The trip id is turned into a String for the DAO lookup. busDirection must match
     * expectedDirection exactly, with case counted, so a null direction or a different case throws
     * TR10.
     */
    suspend fun validateTripDirection(tripId:Int,expectedDirection:String):Entity.Travel{

        val daoTrip=DatabaseProvider.getDaoTravel(application)
        val trip=daoTrip.getTravelById(tripId.toString())?:throw DataBaseValidationException("TR07","Viaje no encontrado")

        if(trip.busDirection!=expectedDirection)
            throw DataBaseValidationException("TR10","Dirección del viaje inválida")

        return trip

    }

    /**
     * Makes the same TR07 lookup as validateTripDirection but does not check the direction.
     */
    suspend fun  validateTrip(tripId: Int):Entity.Travel{
        val daoTrip=DatabaseProvider.getDaoTravel(application)
        val trip=daoTrip.getTravelById(tripId.toString())?:throw DataBaseValidationException("TR07", "Viaje no encontrado")
        return trip
    }

     /**
      * Finds the reservation from four DataBooking fields. Only a lowercased status of "reserved"
      * returns it. "used" throws TR08, and "expired", "cancelled" and any unknown status all throw
      * TR17.
      */
     suspend fun validateReservation(code:DataBooking):Reservations{

        val daoReservation=DatabaseProvider.getDaoReservations(application)
        val reservation=daoReservation.getReservationsByIdPlaning(code.planningId,code.bookingDate,code.controlNumber ,code.busDirection)
            ?: throw DataBaseValidationException("TR09", "La reservacion no existe.")

        when(reservation.status.lowercase()){
            "reserved" -> return reservation
             "used" -> throw DataBaseValidationException("TR08", "El código QR ha sido utilizado anteriormente.")
             "expired","cancelled" -> throw DataBaseValidationException("TR17", "Reservación cancelada")
             else -> throw DataBaseValidationException("TR17", "Reservacion cancelada.")
         }
    }

    /**
     * A missing planning row throws TR13. The message for TR13 speaks of an expired reservation,
     * not of a missing planning.
     */
    suspend fun validatePlanning(planningId:Int):Planing{

        val daoPlaning=DatabaseProvider.getDaoPlaning(application)
        val planing=daoPlaning.getPlaningById(planningId)
            ?: throw DataBaseValidationException("TR13", "El código QR pertenece a una reserva expirada")

        return planing
    }

    /**
     * Returns null instead of throwing. getDetailTrip and getTripStatistics reuse it.
     */
    suspend fun getTripById(idTravel:Int):Entity.Travel?{

        val daoTrip=DatabaseProvider.getDaoTravel(application)
        val idTravel=idTravel.toString()
        return daoTrip.getTravelById(idTravel);
    }

    suspend fun getPlanningById(planningId:Int):Planing?{
        val daoPlaning=DatabaseProvider.getDaoPlaning(application)
        return daoPlaning.getPlaningById(planningId)

    }

    suspend fun getReservationsByPlanningAndDate(planningId:Int,bookingDate: String,direction: String):List<Reservations>{

        val daoReservation=DatabaseProvider.getDaoReservations(application)
        return daoReservation.getReservationsByPlanningAndDate(planningId,bookingDate,direction)
    }

    suspend fun getBoardingsByTripsAndDirection(tripId:Int, direction:String):List<BoardingSummary>{
        val daoBoarding=DatabaseProvider.getDaoBoarding(application)
        return daoBoarding.getBoardingsByTripAndDirection(tripId,direction);
    }

     suspend fun getReservationByNumberControAndDate(chekinDate:String,controlNumber:String,busDirection:String):Reservations?{

        val daoReservation=DatabaseProvider.getDaoReservations(application)

        return daoReservation.getReservationByNumberControlAndDate(chekinDate,controlNumber,busDirection)
    }

    suspend fun getCountReserveedSeats(planningId:Int,chekinDate:String,busDirection:String):Int?{

        val daoReservation=DatabaseProvider.getDaoReservations(application)
        return daoReservation.getSeatReserved(planningId,chekinDate,busDirection)
    }

    suspend fun getUserOnBoardPreviously(controlNumber:String,busDirection:String,tripId:Int):List<TravelBoarding>{
        val daoBoarding=DatabaseProvider.getDaoBoarding(application)
        return daoBoarding.getBoardingByNumberControlAndDirection(controlNumber,busDirection,tripId)
    }

    suspend fun getUserOnBoardPreviouslyReservation(controlNumber: String,busDirection: String,tripId: Int):List<TravelBoarding>{
        val daoBoarding=DatabaseProvider.getDaoBoarding(application)
        return daoBoarding.getBoardingReservationByNumberControlAndDirection(controlNumber,busDirection,tripId)
    }

    /**
     * Runs on IO inside runCatching, so an exception from the DAO comes back as Result.failure
     * instead of being thrown. Success always carries true.
     */
    suspend fun deleteBoarding():Result<Boolean>{
        return withContext(Dispatchers.IO) {
            runCatching {
                val daoBoading=DatabaseProvider.getDaoBoarding(application)
                daoBoading.deleteBoardingTrip();
                return@runCatching true;

            }
        }
    }

    suspend fun getCountUnreservedSeats(tripId: Int,planningId: Int,busDirection: String):List<BoardingSummary>{
        val daoBoarding=DatabaseProvider.getDaoBoarding(application)
        return daoBoarding.getTotalUnreservedSats(tripId,planningId,busDirection)
    }

    /**
     * Does the same lookup as getTripById, but moves it onto Dispatchers.IO for callers on the
     * main thread.
     */
    suspend fun getDetailTrip(tripId: Int): Entity.Travel? {
        return withContext(Dispatchers.IO) {
            getTripById(tripId)
        }
    }

    /**
     * Builds one StopTravel for each planned stop and fills in how many reservations for this
     * planning and trip name that stop.
     */
    suspend fun getBoardingReservationByStop(tripId:Int,planningId:Int):List<Entity.StopTravel>{
        return withContext(Dispatchers.IO) {
            val daoStop=DatabaseProvider.getDaoStops(application)
            val listStops=daoStop.getStopsByPlanning(planningId);
            val daoReservation=DatabaseProvider.getDaoReservations(application);
            val reservation=daoReservation.getReservationsByStop(planningId,tripId)
            // Counts reservations per stopId. For example, stopIds [3, 3, 5] give {3=2, 5=1}.
            val listReservation=reservation.groupingBy { it.stopId }.eachCount()
            var resultado= arrayListOf<Entity.StopTravel>()

            if(listStops.isNotEmpty()){
                resultado.clear();
                listStops.forEach {
                  var st=Entity.StopTravel();
                  st.stop_id=it.stopId;
                  st.time=it.time;
                  st.stopDescription=it.stopDescription;
                  // A stop with no reservations gets 0, so stop 4 in the example gets 0.
                  // Reservations whose stopId is not in listStops are dropped. An empty stop list
                  // returns an empty result.
                  st.boardedReservedSeats=listReservation[it.stopId]?:0;
                  resultado.add(st);
               }

            }
            resultado
        }
    }

     /**
      * Stamps the boarding with two times: chekingDate is Mexico City local time with no zone
      * suffix, and createAt is UTC with a literal Z. Each comes from its own Date() call, so the
      * two can differ slightly.
      */
     suspend fun registerBoarding(trip:Entity.Travel,user:Entity.AvailableUsers,idReservation:Int?,direction:String,latitude:Double,longitude:Double,chekinType:String):Int{

        val daoBoarding=DatabaseProvider.getDaoBoarding(application)
        val daoReservation=DatabaseProvider.getDaoReservations(application)
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("America/Mexico_City")
        val data = sdf.format(Date())


        val sdfUTC = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        sdfUTC.timeZone = TimeZone.getTimeZone("UTC")
        val dataUtc=sdfUTC.format(Date())

        var boading=TravelBoarding(0, tripId = trip.id, planningId = trip.planningId, controlNumber = user.controlNumber.toString(), chekinType = chekinType, chekingDate = data, busDirection = direction, reservationId = idReservation, createAt = dataUtc,latitude = latitude,longitude = longitude)
         //Insertar Boarding
       val insertedtId=daoBoarding.insert(boading)
        // insert returns a Long. It is narrowed to Int in the return below.
        Log.d("Insert","Nuevo boarding con ID: $insertedtId")

        //actualizar reservation;
        if(idReservation!=null && insertedtId>0){
            daoReservation.markReservationUsed(idReservation,insertedtId.toInt())
        }
        return insertedtId.toInt();

    }

    /**
     * Stores the same record as registerBoarding, including the reservationId, but never marks the
     * reservation used. Its status is left as it was.
     */
    suspend fun registerBoardingManual(trip:Entity.Travel,user:Entity.AvailableUsers,idReservation:Int?,direction:String,latitude:Double,longitude:Double,chekinType:String):Int{

        val daoBoarding=DatabaseProvider.getDaoBoarding(application)

        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("America/Mexico_City")
        val data = sdf.format(Date())

        val sdfUTC = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        sdfUTC.timeZone = TimeZone.getTimeZone("UTC")
        val dataUtc=sdfUTC.format(Date())

        var boading=TravelBoarding(0, tripId = trip.id, planningId = trip.planningId, controlNumber = user.controlNumber.toString(), chekinType = chekinType, chekingDate = data, busDirection = direction, reservationId = idReservation, createAt = dataUtc,latitude = latitude,longitude = longitude)
        //Insertar Boarding
        val insertedtId=daoBoarding.insert(boading)
        Log.d("Insert","Nuevo boarding con ID: $insertedtId")

        return insertedtId.toInt();

    }

    /**
     * Uses non-null assertions, so a missing trip or planning, a null createdAt, a date that fails
     * to parse, or a null busDirection throws NullPointerException. It does not throw a validation
     * exception.
     */
    suspend fun getTripStatistics(tripId: Int): TripStats {
        return withContext(Dispatchers.IO) {

            val trip = getTripById(tripId)!!
            val planing=getPlanningById(trip!!.planningId)!!;

            // Reservations are filtered by the short form of the trip's createdAt date, not by
            // travelDate.
            val date=UtilsOffline.getParseDateFrom(trip!!.createdAt!!)
            var filterDate=UtilsOffline.formatDateStringShort(date!!)

            val reservations=getReservationsByPlanningAndDate(planing.idPlaning,filterDate,trip.busDirection!!)
            // Statuses are compared case-sensitively here. Cancelled and expired reservations are
            // excluded, so reservedSeats counts only "used" plus "reserved".
            val reservationUsed=reservations.filter{it.status=="used" || it.status=="reserved"}
            val boardings = getBoardingsByTripsAndDirection(trip.id,trip.busDirection!!)
            // Boardings without a reservation id are walk-ins. Only those count toward
            // boardedSeats.
            val onboardingcount=boardings.filter {it.reservationId==null}.size

            // Example: capacity 40 and 2 blocked seats give availableSeats 38. With 5 used, 7
            // reserved and 3 cancelled reservations, reservedSeats is 12 and boardedReservedSeats
            // is 5.
            return@withContext TripStats(
                tripId = trip.id,
                travelDate = trip.travelDate.toString(),
                capacity = planing.capacity,
                blockedSeats= planing.blockedSeats,
                availableSeats = planing.capacity- planing.blockedSeats,
                reservedSeats =reservationUsed.size,
                boardedReservedSeats = reservationUsed.filter { it.status=="used" }.size,
                boardedSeats =onboardingcount
            )
        }
    }

    /**
     * Uses the context passed in, not the one held by the class.
     */
    suspend fun loadUser(controNumber:String,context: Context):Entity.AvailableUsers?{
        val daoUser=DatabaseProvider.getDaoUser(context)
        return daoUser.getUserById(controNumber)
    }

    /**
     * Builds the upload body: the trip id, a uuid, and a "boarding" array with one object for each
     * stored boarding of that trip.
     */
    suspend fun getBoardingSyncPayload(tripId: Int): JSONObject {
        return withContext(Dispatchers.IO) {
            val json = JSONObject()
            json.put("id", tripId)

            val daoTrip=DatabaseProvider.getDaoTravel(application)
            val trip=daoTrip.getTravelById(tripId.toString())
            if(trip != null){
                json.put("uuid",trip.uuid)
            }else{
                // When the trip row is missing, a new random UUID is generated on each call, so
                // repeated payloads for that trip do not share a uuid.
                json.put("uuid",UUID.randomUUID().toString())
            }

            val boardingsJsonArray = JSONArray()

            val daoBoarding = DatabaseProvider.getDaoBoarding(application)
            val boardings = daoBoarding.getBoardingByTripId(tripId)

            for (b in boardings) {
                val obj = JSONObject()
                obj.put("uuid", b.uuidBoarding)
                obj.put("checkinType", b.chekinType)
                // Always sent as false. It is not read from the stored boarding.
                obj.put("checkinConfirmation",false)
                obj.put("controlNumber", b.controlNumber)
                obj.put("busDirection", b.busDirection)
                obj.put("longitude", b.longitude)
                obj.put("latitude", b.latitude)
                obj.put("createdAt", b.createAt)
                // org.json removes a key that is put with a null value, so walk-in boardings send
                // no reservationId key at all.
                obj.put("reservationId",b.reservationId)

                boardingsJsonArray.put(obj)
            }
            json.put("boarding", boardingsJsonArray)
            // The object is the last expression of the lambda, so withContext returns it as the
            // result.
            json
        }
    }

}
