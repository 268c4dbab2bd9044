/*
 * Converts one news entity to JSON text with the fragment's gsonParses and stores it in the shared
 * reference. It then reports on the main thread through onFinish: (true, json) when the text is
 * non-null and non-empty, otherwise (false, "").
 */
package mx.evrirel.fragments

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.Entity

class SerializableNewsTask(
    private val result: Ref.ObjectRef<String>,
    private val fragment: MainHomeFragment,
    private val item: Entity.New,
    private val onFinish: (Boolean, String) -> Unit
){
    suspend operator fun invoke(scope: CoroutineScope) {
        // An exception from toJson is logged and swallowed, so result.element is not assigned here
        // and the task still moves on to the main-thread report.
        try {
            result.element = fragment.gsonParses.toJson(item)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.let {
                Log.e(MainHomeFragment.TAG, it)
            }
        }
        withContext(Dispatchers.Main) {
            if (result.element != null && result.element!!.isNotEmpty()) {
                Log.d(MainHomeFragment.TAG, "serializableNewsData ended")
                result.element?.let { onFinish(true, it) }
            } else {
                Log.d(MainHomeFragment.TAG, "serializableNewsData failed")
                onFinish(false, "")
            }
        }
    }
}
