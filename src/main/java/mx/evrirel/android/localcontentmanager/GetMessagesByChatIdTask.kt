/*
 * Loads one chat's messages through messagesDao off the main thread and passes them to onFinish.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

internal class GetMessagesByChatIdTask(
    private val onFinish: (status: Boolean, items: List<Entity.ChatMessage>?) -> Unit,
    private val localData: LocalData, private val id: String?
) :
    AsyncTask<Void, Void, List<Entity.ChatMessage>>() {

    override fun onPostExecute(items: List<Entity.ChatMessage>?) {
        super.onPostExecute(items)
        // A null list, whether from a null db, a DAO exception or the DAO itself, reports false,
        // while an empty list still counts as success.
        if (items != null) {
            onFinish.invoke(true, items)
        } else {
            Log.d(localData.TAG, "getNotifications items not founded!")
            onFinish.invoke(false, null)
        }
    }

    override fun doInBackground(vararg voids: Void?): List<Entity.ChatMessage>? {
        return try {
            // A null id is queried as an empty string.
            localData.db?.messagesDao()?.getMessagesByChat(id ?: "")
        } catch (e: Exception) {
            Log.e(localData.TAG, "getNotifications item can not be parsed!")
            e.printStackTrace()
            null
        }
    }
}
