/*
 * Room DAO for the stops table; inserts and the update use REPLACE, so rows are overwritten by
 * primary key. Stops are read one at a time by a String idStops, or all together by planning id.
 */
package mx.evrirel.android.localcontentmanager.offline.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mx.evrirel.android.localcontentmanager.offline.entitie.Stops

@Dao
interface StopsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(stops: Stops)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(stops: List<Stops>)
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(stops: Stops)
    @Query("Select * from stops where idStops = :idStops")
    suspend fun getStopsById(idStops:String):Stops
    @Query("Select * from stops where idPlanning = :idPlanning")
    suspend fun getStopsByPlanning(idPlanning:Int):List<Stops>
}
