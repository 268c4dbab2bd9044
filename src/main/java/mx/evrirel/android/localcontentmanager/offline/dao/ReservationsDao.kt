/*
 * Room DAO for the reservations table, where single and bulk inserts use REPLACE, so a row with an
 * existing primary key is overwritten. The availability lookups keep only usedReservations = 0.
 * markReservationUsed flips that flag and stores the boarding id, so a consumed reservation drops
 * out of later lookups.
 */
package mx.evrirel.android.localcontentmanager.offline.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import mx.evrirel.android.localcontentmanager.offline.entitie.ReservationByStop
import mx.evrirel.android.localcontentmanager.offline.entitie.Reservations

@Dao
interface ReservationsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(reservations: Reservations)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(listReservations: List<Reservations>)
    /**
     * Not suspend, so it runs on the caller's thread; Room rejects it on the main thread unless
     * main-thread queries are allowed.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(reservations: Reservations)
    @Query("UPDATE reservations SET usedReservations = 1, usedForBoardingId = :boardingId WHERE idReservations = :reservationId")
    suspend fun markReservationUsed(reservationId: Int, boardingId: Int)
    @Query("Select * from reservations where idReservations = :idReservation")
    suspend fun getReservationsById(idReservation:Int):Reservations?
    @Query("SELECT * FROM reservations WHERE idPlaning = :planningId AND idStops = :tripId AND usedReservations = 0")
    suspend fun getReservationsByStop(planningId: Int, tripId: Int): List<ReservationByStop>

    /**
     * bookingDate is compared as exact text, so it must match the stored chekinDate format.
     */
    @Query("SELECT * FROM reservations WHERE idPlaning = :planningId AND chekinDate = :bookingDate AND busDirection = :direction AND usedReservations = 0 ")
    suspend fun getReservationsByPlanningAndDate(
        planningId: Int,
        bookingDate: String,
        direction: String
    ): List<Reservations>
    /**
     * Null when nothing matches; with several matches Room maps only the first row.
     */
    @Query("select * from reservations where chekinDate =:chekinDate and numberControl = :controlNumber and busDirection =:busDirection")
    suspend fun getReservationByNumberControlAndDate(
        chekinDate: String,
        controlNumber: String,
        busDirection: String
    ): Reservations?

    @Query(
        "SELECT count(*) FROM reservations WHERE" +
                " idPlaning =:idPlanning AND " +
                " chekinDate =:chekinDate AND" +
                " busDirection =:busDirection AND" +
                " (reservationType IN ('ADMIN','NORMAL') OR typeEnroll = 1)"
    )
    /**
     * Has no usedReservations filter, so used reservations still count. A row counts when its type
     * is ADMIN or NORMAL, or when typeEnroll = 1 whatever its type; a row with another type and
     * typeEnroll 0 is skipped.
     */
    suspend fun getSeatReserved(
        idPlanning: Int,
        chekinDate: String,
        busDirection: String,
    ): Int
    @Transaction
    @Query("select * from reservations where idPlaning = :planningId " +
            "and chekinDate =:bookingDate" +
            " and numberControl =:controlNumber" +
            " and busDirection =:busDirection")
    /**
     * Same match as getReservationByNumberControlAndDate plus idPlaning; null when no row matches.
     */
    suspend fun getReservationsByIdPlaning(
        planningId: Int,
        bookingDate: String,
        controlNumber: String,
        busDirection: String
    ): Reservations?

}
