package mx.evrirel.android.localcontentmanager.offline.entitie

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import mx.evrirel.android.localcontentmanager.DAOs
import mx.evrirel.android.localcontentmanager.DataBase
import mx.evrirel.android.localcontentmanager.offline.dao.BoardingTravelDao
import mx.evrirel.android.localcontentmanager.offline.dao.PlaningDao
import mx.evrirel.android.localcontentmanager.offline.dao.ReservationsDao
import mx.evrirel.android.localcontentmanager.offline.dao.StopsDao
import mx.evrirel.android.localcontentmanager.offline.dao.UserDao

/**
 * Singleton responsable de proporcionar la instancia de la base de datos Room
 * y los Data Access Objects (DAOs) asociados.
 *
 * Métodos disponibles:
 * - `open(context: Context)`: Inicializa la base de datos o devuelve la
 *   instancia ya abierta.
 * - `getDaoReservations(context: Context): ReservationsDao`: Devuelve el DAO
 *   para manejar reservaciones.
 * - `getDaoUser(context: Context): UserDao`: Devuelve el DAO para manejar
 *   información de usuarios.
 * - `getDaoPlaning(context: Context): PlaningDao`: Devuelve el DAO para
 *   operaciones relacionadas a la planificación.
 */
object DatabaseProvider {
    /**
     * Volatile lets other threads see the assigned instance without taking the lock.
     */
    @Volatile
    private var dbInstance: DataBase? = null

    fun open(context: Context): DataBase {
        // An already opened instance is returned without locking.
        return dbInstance ?: synchronized(this) {
            // applicationContext keeps the database from holding on to an Activity.
            dbInstance ?: Room.databaseBuilder(
                context.applicationContext,
                DataBase::class.java,
                "audiapp"
            )
                .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                .fallbackToDestructiveMigration()
                .build()
                .also { dbInstance = it }
        }
    }
    fun getDaoReservations(context: Context): ReservationsDao = open(context).reservationsDao()
    fun getDaoUser(context: Context): UserDao = open(context).userDao()
    fun getDaoPlaning(context: Context): PlaningDao = open(context).planingDao()
    fun getDaoStops(context: Context): StopsDao = open(context).stopDao()
    fun getDaoBoarding(context: Context): BoardingTravelDao = open(context).boardingDao()
    fun getDaoTravel(context: Context): DAOs.Travels = open(context).travelDAO()
    /**
     * After closing, the next open call builds a new instance; DAOs fetched earlier belong to the
     * closed database.
     */
    fun close() {
        dbInstance?.close()
        dbInstance = null
    }
}
