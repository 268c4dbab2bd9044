/*
 * Loads one travel's passengers matching a status through passengersTravelDAO in the background
 * and hands the list to onFinish on the main thread.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

class GetPassengerOnBoardTravelByStatusTask(
    private val onFinish: (status: Boolean, item: List<Entity.PassengersTravel>?) -> Unit,
    private val localData: LocalData,
    private val status: String,
    private val idTravel: String
) :
    AsyncTask<Void, Void, List<Entity.PassengersTravel>>() {

    override fun onPostExecute(items: List<Entity.PassengersTravel>?) {
        super.onPostExecute(items)
        // Empty lists count as success, while a null result, from a null db, an exception or the
        // DAO, reports false with no list.
        if (items != null) {
            onFinish.invoke(true, items)
        } else {
            Log.d(localData.TAG, "getAvailableUsers items not founded!")
            onFinish.invoke(false, null)
        }
    }

    override fun doInBackground(vararg voids: Void?): List<Entity.PassengersTravel>? {
        return try {
            // status is passed before idTravel in the DAO call.
            localData.db?.passengersTravelDAO()?.getPassengersOnBoardByStatus(status, idTravel)
        } catch (e: Exception) {
            Log.e(localData.TAG, "getAvailableUsers item can not be parsed!")
            e.printStackTrace()
            null
        }
    }
}
