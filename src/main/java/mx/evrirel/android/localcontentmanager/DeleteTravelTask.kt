package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

internal class DeleteTravelTask(
    private val onFinish: (status: Boolean) -> Unit,
    private val localData: LocalData,
    private val id: String?
) : AsyncTask<Void, Void, Boolean>() {

    override fun onPostExecute(result: Boolean) {
        onFinish.invoke(result)
    }

    /**
     * The three deletes run one after another with no shared transaction here, so an exception
     * partway leaves the earlier deletes applied and reports false.
     */
    override fun doInBackground(vararg voids: Void?): Boolean? {
        return try {
            // removes the travel with the received id
            localData.db?.travelDAO()?.deleteTravel(id ?: "")

            // removes the stops of the travel with the received id
            localData.db?.stopsTravelDao()?.deleteStopsByIDTravel(id ?: "")

            // removes the passengers of the travel with the received id
            localData.db?.passengersTravelDAO()?.deletePassengerByIdTravel(id ?: "")

            // True is also reported when db is null and nothing was removed.
            true
        } catch (e: Exception) {
            Log.e(localData.TAG, "deleteTravel item can not be parsed!")
            e.printStackTrace()
            false
        }
    }
}
