/*
 * Fetches pending messages through the argument-free getPendingMessages query in the background
 * and passes them to onFinish on the main thread.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

internal class GetPendingMessagesTask(
    private val onFinish: (status: Boolean, item: List<Entity.PendingMessage>?) -> Unit,
    private val localData: LocalData
) :
    AsyncTask<Void, Void, List<Entity.PendingMessage>>() {

    override fun onPostExecute(items: List<Entity.PendingMessage>?) {
        super.onPostExecute(items)
        // An empty list is success, while a null one, from a null db, an exception or the DAO,
        // reports false with null.
        if (items != null) {
            onFinish.invoke(true, items)
        } else {
            Log.d(localData.TAG, "getNotifications items not founded!")
            onFinish.invoke(false, null)
        }
    }

    override fun doInBackground(vararg voids: Void?): List<Entity.PendingMessage>? {
        return try {
            localData.db?.pendingMessagesDao()?.getPendingMessages()
        } catch (e: Exception) {
            Log.e(localData.TAG, "getNotifications item can not be parsed!")
            e.printStackTrace()
            null
        }
    }
}
