/*
 * Serializes an idea to JSON with MainNew's Gson parser and reports the outcome through onFinish
 * on the main thread.
 */
package mx.evrirel.audimexico.m02

import android.util.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import mx.evrirel.android.localcontentmanager.Entity

    //accion para serializar la idea.
class SerializeData(val mainNew: MainNew, val idea: Entity.Idea, val onFinish: (result: Boolean, data: String) -> Unit) {

        suspend fun serialize() {
            // Serialization runs in the caller's coroutine context; any exception is logged and
            // becomes an empty string.
            val dataString: String? = try {
                mainNew.gsonParser.toJson(idea)
            } catch (ex: Exception) {
                ex.printStackTrace()
                ex.message?.let { Log.e(MainNew.TAG, it) }
                ""
            }

            return withContext(Dispatchers.Main) {
                // Null or empty output is reported as failure with an empty string.
                if (!dataString.isNullOrEmpty()) {
                    Log.d(MainNew.TAG, "serializateData ended");
                    onFinish(true, dataString)
                } else {
                    Log.d(MainNew.TAG, "serializateData failed");
                    onFinish(false, "")
                }
            }
        }
    }
