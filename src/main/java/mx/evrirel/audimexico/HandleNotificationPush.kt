/*
 * Decodes a JSON push payload with Gson into a shared Model holder, then, on the main dispatcher,
 * chooses a tab position from the model's type and passes it to onFinish. A parse failure clears
 * the holder and reports position 0 instead.
 */
package mx.evrirel.audimexico

import android.os.Bundle
import android.util.Log

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

import mx.evrirel.audimexico.p.Model
import mx.evrirel.util.Constants

// Parses the push payload, then reports the tab position for it on the main thread.
suspend fun handleNotificationPushData(
    pushData: Ref.ObjectRef<Model?>,
    parser: Gson,
    stringPushData: String,
    activity: MainActivity,
    onFinish: (Int) -> Unit,
    sectionPosition: Ref.IntRef,
) {
    try {
        pushData.element = parser.fromJson(stringPushData, Model::class.java)
    } catch (e: Exception) {
        // Clearing the holder makes the null check below take the failure branch.
        pushData.element = null
        e.printStackTrace()
        e.message?.let {
            Log.e(MainActivity.TAG, it)
        }
    }
    withContext(Dispatchers.Main){
        if (pushData.element != null) {
            val args = Bundle()
            args.putString(Constants.pushDataKey, stringPushData)
            pushData.element?.let { pd ->
                pd.type?.let { notificationType ->
                    sectionPosition.element =
                        activity.getTabFragmentPositionByPushType(notificationType)
                }
            }
            // If the model has no type, the position is whatever the caller had already stored in
            // sectionPosition.
            onFinish(sectionPosition.element)
        } else {
            Log.e(MainActivity.TAG, "handleNotificationPush PUSH>>>>> failed")
            onFinish(0)
        }
    }
}
