package mx.evrirel.android.localcontentmanager.offline.repositories

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.offline.dao.ReservationsDao
import mx.evrirel.android.localcontentmanager.offline.entitie.Reservations

class ReservationsRepository(private val dao: ReservationsDao) {


    suspend fun syncReservation(remoteList: List<Reservations>) {
        // Ejecutar en hilo secundario para proteger el Main Thread si la lista es muy grande
        withContext(Dispatchers.Default) {

            // An empty list returns early, so insertAll is never called with nothing to write.
            if (remoteList.isEmpty()) {
                return@withContext
            }

            for (item in remoteList) {

                // --- BLINDAJE: Proteger campos críticos contra NULL ---

                if (item.updatedAt == null) {
                    // A null updatedAt is set to the epoch in place on the caller's object, so
                    // every inserted row has a timestamp.
                    item.updatedAt = "1970-01-01T00:00:00.000Z"
                }


            }

            // GUARDADO MASIVO (una sola llamada para toda la lista)
            dao.insertAll(remoteList)
        }
    }

    // Helper para logs (Log real de Android)
    private fun log(msg: String) {
        Log.i("RservationsSync", msg)
    }
}
