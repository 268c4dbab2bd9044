/*
 * Closes the LocalData database on a background thread, then notifies onCloseDataBase on the main
 * thread.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask

class CloseDataBaseTask(private val onCloseDataBase: (isClosed: Boolean) -> Unit,
                        private val localData: LocalData) :
    AsyncTask<Void, Void, Void>() {

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        // The flag is true even when db was null.
        onCloseDataBase.invoke(true)
    }

    override fun doInBackground(vararg params: Void?): Void? {
        localData.db?.close()
        return null
    }
}
