/*
 * Loads all stored travels on a background thread, fills each one's listStop with its stops, then
 * reports to onFinish on the main thread. Travels are read through localData.db, while stops are
 * read through the db passed to the constructor.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

internal class TravelsTask( private val onFinish: (result: Boolean, items: MutableList<Entity.Travel>?) -> Unit,
                            private val localData: LocalData, private val db: DataBase)
    : AsyncTask<Void, Void, MutableList<Entity.Travel>?>() {
    override fun onPostExecute(items: MutableList<Entity.Travel>?) {
        super.onPostExecute(items)
        // An empty list still reports true; only null reports false, which happens when
        // localData.db is missing or an exception is thrown.
        if (items != null)
            onFinish(true, items)
        else {
            Log.d(localData.TAG, "getNotifications items not founded!")
            onFinish(false, null)
        }
    }

    override fun doInBackground(vararg voids: Void?): MutableList<Entity.Travel>? {
        return try{
            val travel =    localData.db?.travelDAO()?.getTravel()
            if(travel!= null && travel.isNotEmpty()){
                for (item in travel){
                    // Each travel costs one extra stop query, keyed by its id converted to a
                    // String.
                    item.listStop =
                            db.stopsTravelDao().getStopsTravel(item.id.toString())
                }
            }
            travel
        } catch (e: Exception) {
            Log.e(localData.TAG, "getNotifications item can not be parsed!")
            e.printStackTrace()
            null
        }
    }
}
