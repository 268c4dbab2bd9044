/*
 * Passes a travel id and startedAt value to the travel DAO's updateStatusTravel on a background
 * thread, then tells onFinish on the main thread whether the call returned without throwing.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

internal class UpdateTravelTask (private val onFinish: (response: Boolean) -> Unit,
                                 private val localData: LocalData, private val id: String?,
                                 private val startedAt: String?)
    : AsyncTask<Void, Void, Boolean>() {
    override fun onPostExecute(response: Boolean) = onFinish(response)

    override fun doInBackground(vararg voids: Void?): Boolean {
        return try{
            // A null id becomes an empty string; a null localData.db skips the update, yet the
            // task still returns true.
            localData.db?.travelDAO()?.updateStatusTravel( id ?: "",startedAt)
            true
        } catch (e: Exception) {
            Log.e(localData.TAG, "getNotifications item can not be parsed!")
            e.printStackTrace()
            false
        }
    }
}
