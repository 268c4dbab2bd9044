/*
 * Looks up a single passenger of a travel by control number and travel id through
 * passengersTravelDAO in the background and delivers it to onFinish on the main thread.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

class GetPassengerTravelByIdTask(
    private val onFinish: (status: Boolean, item: Entity.PassengersTravel?) -> Unit,
    private val localData: LocalData,
    private val controlNumber: String,
    private val idTravel: String
) :
    AsyncTask<Void, Void, Entity.PassengersTravel>() {

    override fun onPostExecute(items: Entity.PassengersTravel?) {
        super.onPostExecute(items)
        // A null passenger, from a null db, an exception or the DAO, reports false with no item.
        if (items != null) {
            onFinish.invoke(true, items)
        } else {
            Log.d(localData.TAG, "getAvailableUsers items not founded!")
            onFinish.invoke(false, null)
        }
    }

    override fun doInBackground(vararg voids: Void?): Entity.PassengersTravel? {
        return try {
            // controlNumber is passed before idTravel.
            localData.db?.passengersTravelDAO()?.getTravelPassengersById(controlNumber, idTravel)
        } catch (e: Exception) {
            Log.e(localData.TAG, "getAvailableUsers item can not be parsed!")
            e.printStackTrace()
            null
        }
    }
}
