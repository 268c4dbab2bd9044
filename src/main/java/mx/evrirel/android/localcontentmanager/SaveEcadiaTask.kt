/*
 * Inserts an Ecadia entity with the ecadiaDAO on a background thread and passes onFinish, on the
 * main thread, true when addEntity returned normally and false when it threw.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

internal class SaveEcadiaTask( private val db: DataBase, private val  localData: LocalData,
                               private val onFinish: (saved: Boolean)-> Unit) : AsyncTask<Entity.Ecadia, Void, Boolean>() {

    override fun doInBackground(vararg entities: Entity.Ecadia): Boolean {
        var savedCorrect = false
        try {
            // Entities after the first are ignored; an empty vararg throws here and ends as false.
            db.ecadiaDAO().addEntity(entities[0])
            savedCorrect = true
        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.let { Log.e(localData.TAG, it ) }
        }
        return savedCorrect
    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        // A null result is reported as false rather than passed on.
        if (result!= null) {
            Log.d(localData.TAG, "savedT4I ended! Elements savedCorrectly=$result")
            onFinish(result)
        }else{
            Log.d(localData.TAG, "savedT4I ended! Elements savedCorrectly=false")
            onFinish(false)
        }
    }
}
