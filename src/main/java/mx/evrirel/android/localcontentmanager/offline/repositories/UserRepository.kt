package mx.evrirel.android.localcontentmanager.offline.repositories

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.offline.dao.UserDao

class UserRepository(private val dao: UserDao) {

    /**
     * Inserta los usuarios en lotes de forma secuencial, notificando el progreso.
     */
    suspend fun syncUserBatch(
        remoteList: List<Entity.AvailableUsers>,
        onProgress: (Int) -> Unit
    ) = withContext(Dispatchers.IO) {
        // 1. Lista vacía: se reporta 100% de inmediato
        if (remoteList.isEmpty()) {
            // Empty input inserts nothing but still reports completion.
            onProgress(100)
            return@withContext
        }

        val size = remoteList.size
        // Chunks hold at most 500 users; 1200 users run as 500, 500 and 200.
        val dbBatchSize = 500

        // 2. Inserción por lotes con feedback de progreso (0 - 100%)
        var processed = 0
        remoteList.chunked(dbBatchSize).forEach { chunk ->
            dao.insertAll(chunk)
            processed += chunk.size

            // Calculamos el progreso proporcional: (procesados / total) * 100
            val progress = ((processed.toDouble() / size.toDouble()) * 100).toInt()
            // For 1200 users this reports 41, 83, 100; non-empty lists reach 100 twice, counting
            // the call after the loop.
            onProgress(progress)

            Log.d("UserSync", "Progreso Interno Usuarios: $progress%")
        }

        // Aseguramos que al terminar el lote llegue a 100%
        onProgress(100)
    }
}
