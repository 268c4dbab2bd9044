/*
 * Passes a whole batch of stops to StopsDao in a single insertAll call.
 */
package mx.evrirel.android.localcontentmanager.offline.repositories

import mx.evrirel.android.localcontentmanager.offline.dao.StopsDao
import mx.evrirel.android.localcontentmanager.offline.entitie.Stops

class StopsRepository(private val dao: StopsDao) {

    suspend fun syncStopsBatch(allStops: List<Stops>) {
        // An empty list skips the DAO entirely, so no insert call is made.
        if (allStops.isNotEmpty()) {
            dao.insertAll(allStops)
        }
    }
}
