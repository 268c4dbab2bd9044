/*
 * Room DAO for the travels table with REPLACE on insert and update; getTravelById matches its
 * String argument against the routeId column.
 */
package mx.evrirel.android.localcontentmanager.offline.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mx.evrirel.android.localcontentmanager.Entity.Travel

@Dao
interface TravelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(travel: Travel)
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(travel: Travel)
    @Query("Select * from travels where routeId = :idTravel")
    suspend fun getTravelById(idTravel:String):Travel
}
