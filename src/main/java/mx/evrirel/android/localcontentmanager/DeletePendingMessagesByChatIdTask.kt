/*
 * Deletes a chat's pending messages through pendingMessagesDao off the main thread, then passes
 * onFinish whether the call threw.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

internal class DeletePendingMessagesByChatIdTask(
    private val onFinish: (status: Boolean) -> Unit,
    private val localData: LocalData, private val id: String?
) : AsyncTask<Void, Void, Boolean>() {

    override fun onPostExecute(result: Boolean) {
        onFinish.invoke(result)
    }

    override fun doInBackground(vararg voids: Void?): Boolean? {
        return try {
            // id reaches the DAO unchanged, even when null, and a null db skips the call yet still
            // yields true.
            localData.db?.pendingMessagesDao()?.deletePendingMessagesByChatId(id)
            true
        } catch (e: Exception) {
            Log.e(localData.TAG, "getNotifications item can not be parsed!")
            e.printStackTrace()
            false
        }
    }
}
