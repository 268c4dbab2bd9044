/*
 * Looks up one available-user record by id through availableUsersDAO on a background thread and
 * hands it to onFinish on the main thread.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

internal class GetAvailableUsersTask(
    private val onFinish: (status: Boolean, item: Entity.AvailableUsers?) -> Unit,
    private val localData: LocalData,
    private val id: String
) :
    AsyncTask<Void, Void, Entity.AvailableUsers>() {

    override fun onPostExecute(items: Entity.AvailableUsers?) {
        super.onPostExecute(items)
        // Null comes from a null db, an exception in doInBackground, or the DAO itself returning
        // null, and each of these reports false with no item.
        if (items != null) {
            onFinish.invoke(true, items)
        } else {
            Log.d(localData.TAG, "getAvailableUsers items not founded!")
            onFinish.invoke(false, null)
        }
    }

    override fun doInBackground(vararg voids: Void?): Entity.AvailableUsers? {
        return try {
            localData.db?.availableUsersDAO()?.getAvailableUserById(id)
        } catch (e: Exception) {
            Log.e(localData.TAG, "getAvailableUsers item can not be parsed!")
            e.printStackTrace()
            null
        }
    }
}
