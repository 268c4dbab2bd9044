/*
 * Loads the stop entries for one travel id on a background thread and hands them to onFinish on
 * the main thread.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

internal class StopsTravelTask (private val onFinish: (result: Boolean, items: MutableList<Entity.StopTravel>?) -> Unit,
                  private val db: DataBase?,
                  private val id: String,
                  private val  localData: LocalData)
    : AsyncTask<Void, Void, MutableList<Entity.StopTravel>?>() {
    override fun onPostExecute(items: MutableList<Entity.StopTravel>?) {
        // Success needs a non-empty list; empty, null or failed lookups all reach onFinish as
        // (false, null).
        if (items != null && items.isNotEmpty())
            onFinish(true, items)
        else
            onFinish(false, null)
    }

    override fun doInBackground(vararg params: Void?): MutableList<Entity.StopTravel>? {
        return try {
            // With a null db this evaluates to null instead of throwing.
            db?.stopsTravelDao()?.getStopsTravel(id)
        } catch (e: Exception) {
            Log.e(localData.TAG, "getStopsTravle items not founded!")
            e.printStackTrace()
            null
        }
    }
}
