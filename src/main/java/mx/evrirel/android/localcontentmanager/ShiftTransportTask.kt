/*
 * Reads shift entities filtered by the enable flag and the types array on a background thread and
 * hands them to onFinish on the main thread.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

internal class ShiftTransportTask (private val onFinish: (result: Boolean, items: MutableList<Entity.Shifts>?) -> Unit,
                                   private val db: DataBase?, private val enable: Boolean,
                                   private val types: Array<out Int?>, private val  localData: LocalData)
    : AsyncTask<Void, Void, MutableList<Entity.Shifts>?>() {
    override fun onPostExecute(items: MutableList<Entity.Shifts>?) {
        // Only a non-empty list counts as success; an empty list, a null list or a failed query
        // all become (false, null).
        if (items != null && items.isNotEmpty())
            onFinish(true, items)
        else
            onFinish(false, null)
    }

    override fun doInBackground(vararg params: Void?): MutableList<Entity.Shifts>? {
        return try {
            // A null db makes the safe calls yield null, which then reads as not found.
            db?.shiftsTransport()?.getEntities(enable, types)
        } catch (e: Exception) {
            Log.e(localData.TAG, "getShiftTransport items not founded!")
            e.printStackTrace()
            null
        }
    }
}
