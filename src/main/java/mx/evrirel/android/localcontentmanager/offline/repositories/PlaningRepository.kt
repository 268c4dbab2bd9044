package mx.evrirel.android.localcontentmanager.offline.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.offline.dao.PlaningDao
import mx.evrirel.android.localcontentmanager.offline.dao.StopsDao
import mx.evrirel.android.localcontentmanager.offline.entitie.Planing
import mx.evrirel.android.localcontentmanager.offline.entitie.Stops

class PlaningRepository(
    private val dao: PlaningDao,
    private val stopsDao: StopsDao
) {

    suspend fun syncPlaning(remoteList: List<Planing>) {
        withContext(Dispatchers.Default) {
            // An empty list returns early, so neither the planing table nor the stops table is
            // touched.
            if (remoteList.isEmpty()) return@withContext

            //Variable para acumular TODAS las paradas de todos los viajes
            val allStops = mutableListOf<Stops>()

            for (item in remoteList) {
                // Limpieza local del viaje
                if (item.dataStops == null) item.dataStops = ""
                // Missing timestamps become the epoch. This must run before the stop loop, because
                // stops without their own updateAt copy this value.
                if (item.updatedAt == null) item.updatedAt = "1970-01-01T00:00:00.000Z"
                if (item.routeDescription == null) item.routeDescription = ""

                //Procesamos las paradas y las agregamos a la lista grande ---
                if (item.stopsIds.isNotEmpty()) {
                    // Stops are changed in place: each one is tied to its parent's idPlaning and
                    // gets defaults for null fields. The caller's objects are modified.
                    for (stop in item.stopsIds) {
                        // A) Vincular al Padre
                        stop.idPlaning = item.idPlaning

                        // B) Blindar sus propios datos
                        if (stop.updateAt.isNullOrEmpty()) stop.updateAt = item.updatedAt
                        if (stop.time == null) stop.time = "00:00"
                        if (stop.stopCoordenates == null) stop.stopCoordenates = "0,0"
                        if (stop.stopDescription == null) stop.stopDescription = "Sin descripción"

                        // C) Agregamos a la hielera grande
                        allStops.add(stop)
                    }
                }
            }

            //GUARDAR TODO EN BLOQUE
            if (remoteList.isNotEmpty()) {
                // Planings are written before their stops. All stops from every trip go in one
                // batch call, and an empty stop list writes nothing.
                dao.insertAll(remoteList)
            }

            //Paradas: usamos el método 'syncStopsBatch' de StopsRepository
            // Enviamos TODA la avalancha de paradas juntas.
            StopsRepository(stopsDao).syncStopsBatch(allStops)
        }
    }
}
