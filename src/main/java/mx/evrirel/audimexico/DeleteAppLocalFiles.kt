package mx.evrirel.audimexico

import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Elimina los archivos en local que esten dentro del
 * path del parametro
 *
 * @param path archivo de donde se borraran todos los datos, archivos locales
 * @param onFinish callback de resultado de deleteLocalFiles:
 * - finalSuccess: boolean
 * @param activity instancia de actividad usada para los logs
 */
suspend fun deleteAppLocalFiles(
    path: File,
    activity: MainActivity2,
    onFinish: (finalSuccess: Boolean) -> Unit
) {
    try {
        if (path.exists()) {
            if (path.isDirectory) {
                // walkTopDown yields a directory before its contents, so a non-empty directory
                // fails to delete and only its files go. The root itself is also visited.
                for (file in path.walkTopDown()) {
                    if (file.exists()) {
                        Log.w(MainActivity2.TAG, "deleting " + file.name + " starting")
                        val eliminado = file.delete()
                        if (eliminado) {
                            Log.w(MainActivity2.TAG, "deleting file finished")
                        }
                    }
                }
            }
            else {
                // A path that exists but is a plain file is reported as failure and is left in
                // place.
                Log.e(MainActivity2.TAG, "deleteLocalFiles path not exists")
                onFinish(false)
                return
            }
        }
        else {
            // A missing path means there is nothing to delete, which counts as success.
            Log.w(MainActivity2.TAG, "deleteLocalFiles ended, empty path")
            onFinish(true)
            return
        }
    } catch (e: Exception) {
        // Errors are logged and swallowed; the count below still decides the result.
        e.printStackTrace()
        e.message?.let { Log.e(MainActivity2.TAG, it) }
    }
    withContext(Dispatchers.Main) {
        // Only counts files that remain after deleting
        val walkTopDownArray = path.walkTopDown().toList().filter { it.isFile }.size
        if (walkTopDownArray == 0) {
            Log.d(MainActivity2.TAG, "deleteLocalFiles ended")
            onFinish(true)
        }
        else {
            Log.e(MainActivity2.TAG, "deleteLocalFiles failed")
            onFinish(false)
        }
    }
}
