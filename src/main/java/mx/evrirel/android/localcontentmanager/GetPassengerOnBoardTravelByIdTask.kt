/*
 * Loads the on-board passengers of one travel through passengersTravelDAO off the main thread and
 * passes the list to onFinish on the main thread.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

class GetPassengerOnBoardTravelByIdTask(
    private val onFinish: (status: Boolean, item: List<Entity.PassengersTravel>?) -> Unit,
    private val localData: LocalData,
    private val idTravel: String
) :
    AsyncTask<Void, Void, List<Entity.PassengersTravel>>() {

    override fun onPostExecute(items: List<Entity.PassengersTravel>?) {
        super.onPostExecute(items)
        // An empty list is still success, and only a null result, from a null db, an exception or
        // the DAO, reports false with null.
        if (items != null) {
            onFinish.invoke(true, items)
        } else {
            Log.d(localData.TAG, "getAvailableUsers items not founded!")
            onFinish.invoke(false, null)
        }
    }

    override fun doInBackground(vararg voids: Void?): List<Entity.PassengersTravel>? {
        return try {
            localData.db?.passengersTravelDAO()?.getPassengersOnBoard(idTravel)
        } catch (e: Exception) {
            Log.e(localData.TAG, "getAvailableUsers item can not be parsed!")
            e.printStackTrace()
            null
        }
    }
}
