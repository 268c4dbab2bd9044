package mx.evrirel.audimexico

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * Convierte [update] en un [Entity.UserEndpoint] y lo guarda en [userEndpointData];
 * si falla la conversión el dato queda nulo. Después, en el hilo principal, se procesa
 * el resultado y se notifica a [onFinish].
 */
internal suspend fun handleUserCoroutine(
    userEndpointData: Ref.ObjectRef<Entity.UserEndpoint?>,
    update: JSONObject,
    activity: MainActivity2,
    onFinish: (Boolean) -> Unit
) {
    // Parsing runs on the caller's dispatcher; only result handling is moved to Main.
    try {

        val gson = Gson()
        userEndpointData.element = gson.fromJson(update.toString(), Entity.UserEndpoint::class.java)

    } catch (e: Exception) {

        // Reset so a failed parse never leaves an earlier value behind.
        userEndpointData.element = null
        e.printStackTrace()
        e.message?.let { Log.e(MainActivity2.TAG, it) }
    }
    // Runs whether or not parsing succeeded; failure arrives as a null element.
    withContext(Dispatchers.Main) {

        handleUserResult(userEndpointData, onFinish, activity)
    }
}
