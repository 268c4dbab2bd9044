/*
 * Room DAO for availableusers, looked up by control number. The single insert keeps the default
 * ABORT strategy and fails on a duplicate key, insertAll replaces existing rows, and deleteAllUser
 * empties the table.
 */
package mx.evrirel.android.localcontentmanager.offline.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mx.evrirel.android.localcontentmanager.Entity.AvailableUsers

@Dao
interface UserDao {
    @Insert
    suspend fun insert(user: AvailableUsers)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(users: List<AvailableUsers>)
    @Update
    suspend fun update(user: AvailableUsers)
    @Query("SELECT * FROM availableusers WHERE numberControl = :controlNumber")
    suspend fun getUserById(controlNumber: String): AvailableUsers
    @Query("DELETE FROM availableusers")
    suspend fun deleteAllUser()
}
