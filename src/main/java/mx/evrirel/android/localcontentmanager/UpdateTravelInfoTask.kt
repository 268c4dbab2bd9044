/*
 * Writes a travel's status and start time through the travel DAO on a background thread, then
 * tells onFinish on the main thread whether the call finished without throwing.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

internal class UpdateTravelInfoTask (private val onFinish: (response: Boolean) -> Unit,
                                 private val localData: LocalData, private val id: String?,
                                 private val status: String, private val startedAt: String?)
    : AsyncTask<Void, Void, Boolean>() {
    override fun onPostExecute(response: Boolean) = onFinish(response)

    override fun doInBackground(vararg voids: Void?): Boolean {
        return try{
            // A null id is sent as an empty string; if localData.db is null no update runs, yet
            // the result is still true.
            localData.db?.travelDAO()?.updateStartedTravel( id ?: "", status, startedAt)
            true
        } catch (e: Exception) {
            Log.e(localData.TAG, "getNotifications item can not be parsed!")
            e.printStackTrace()
            false
        }
    }
}
