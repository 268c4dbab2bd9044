/*
 * Room DAO for the planing table; both inserts and the update use REPLACE, so saving a row whose
 * primary key already exists overwrites it instead of failing.
 */
package mx.evrirel.android.localcontentmanager.offline.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mx.evrirel.android.localcontentmanager.offline.entitie.Planing

@Dao
interface PlaningDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(planing: Planing)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(listPlanning: List<Planing>)
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(planing: Planing)

    @Query("Select * from planing where idPlaning = :idPlaning")
    suspend fun getPlaningById(idPlaning:Int):Planing
    /**
     * Returns every planing row of one shift, or an empty list when none match.
     */
    @Query("Select * from planing where idShift = :idShift")
    suspend fun getPlaningByShift(idShift:Int):List<Planing>
}
