/*
 * Fetches the pending messages matching one id through pendingMessagesDao in the background and
 * passes them to onFinish on the main thread.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

internal class GetPendingMessagesByIdTask(
    private val onFinish: (status: Boolean, item: List<Entity.PendingMessage>?) -> Unit,
    private val localData: LocalData,
    private val id: String?
) :
    AsyncTask<Void, Void, List<Entity.PendingMessage>>() {

    override fun onPostExecute(items: List<Entity.PendingMessage>?) {
        super.onPostExecute(items)
        // An empty list is success, while a null one, from a null db, an exception or the DAO,
        // reports false.
        if (items != null) {
            onFinish.invoke(true, items)
        } else {
            Log.d(localData.TAG, "getNotifications items not founded!")
            onFinish.invoke(false, null)
        }
    }

    override fun doInBackground(vararg voids: Void?): List<Entity.PendingMessage>? {
        return try {
            // A null id is queried as an empty string.
            localData.db?.pendingMessagesDao()?.getPendingMessagesById(id ?: "")
        } catch (e: Exception) {
            Log.e(localData.TAG, "getNotifications item can not be parsed!")
            e.printStackTrace()
            null
        }
    }
}
