/*
 * Room DAO for the travelboarding table: it inserts and updates rows, reads them by id, trip
 * (planingId), control number and direction, and clears the table. typeBoarding splits rows into 0
 * and 1, and both summary queries project only idBoarding and reservationId into BoardingSummary.
 */
package mx.evrirel.android.localcontentmanager.offline.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import mx.evrirel.android.localcontentmanager.offline.entitie.BoardingSummary
import mx.evrirel.android.localcontentmanager.offline.entitie.TravelBoarding

@Dao
interface BoardingTravelDao {
    /**
     * Plain insert with the default ABORT strategy, so a duplicate primary key fails; returns the
     * new rowId.
     */
    @Insert
    suspend fun insert(travelBoarding: TravelBoarding):Long
    @Update
    suspend fun update(travelBoarding: TravelBoarding)
    @Query("select * from travelboarding where numberControl=:controlNumber and busDirection = :busDirection and planingId= :tripId")
    suspend fun getBoardingByNumberControlAndDirection(controlNumber:String,busDirection:String,tripId:Int):List<TravelBoarding>
    @Query("select * from travelboarding where idBoarding = :idBoarding")
    suspend fun getBoardingById(idBoarding:Int):TravelBoarding

    @Query("SELECT * FROM travelboarding WHERE planingId = :tripId")
    suspend fun getBoardingByTripId(tripId: Int): List<TravelBoarding>

    /**
     * Same filter as getBoardingByNumberControlAndDirection, narrowed to typeBoarding = 0 rows.
     */
    @Query("SELECT * FROM travelboarding WHERE numberControl = :controlNumber AND busDirection = :busDirection AND planingId = :tripId and typeBoarding = 0")
    suspend fun getBoardingReservationByNumberControlAndDirection(controlNumber: String, busDirection: String, tripId: Int): List<TravelBoarding>

    @Query("SELECT idBoarding, reservationId FROM travelboarding WHERE busDirection = :direction AND planingId = :tripId")
    suspend fun getBoardingsByTripAndDirection(tripId: Int, direction: String): List<BoardingSummary>

    /**
     * Empties the whole table, not just one trip.
     */
    @Query("DELETE FROM travelboarding")
    suspend fun deleteBoardingTrip()

    /**
     * The planningId parameter is matched against numberControl, while tripId is matched against
     * planingId; only typeBoarding = 1 rows that carry a reservationId are returned.
     */
    @Transaction
    @Query("SELECT idBoarding, reservationId from travelboarding where reservationId not null " +
            "AND planingId = :tripId " +
            "AND numberControl = :planningId " +
            "AND busDirection = :busDirection " +
            "AND typeBoarding = 1")
    suspend fun getTotalUnreservedSats(tripId: Int, planningId: Int, busDirection: String): List<BoardingSummary>

}
