/*
 * Saves one conduct entity through the database's conduct DAO on a background thread, then tells
 * onFinish on the main thread whether the save finished without an exception. Only the first
 * vararg entity is used.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

internal class SaveConductTask( private val db: DataBase, private val  localData: LocalData,
                                private val onFinish: (saved: Boolean)-> Unit) : AsyncTask<Entity.Conduct, Void, Boolean>() {

    override fun doInBackground(vararg entities: Entity.Conduct?): Boolean {
        var savedCorrect = false
        try {
            // Running the task with no entities makes this index throw, which the catch below
            // turns into false.
            val entity = entities[0]
            if (entity != null){
                db.conductDao().addEntity(entity)
            }
            // Set after the null check, so a null entity is skipped yet still reported as saved.
            savedCorrect = true
        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.let { Log.e(localData.TAG, it )}
        }
        return savedCorrect
    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        // A null result falls back to false, so onFinish always receives a plain Boolean.
        if (result!= null) {
            Log.d(localData.TAG, "savedCondunt ended! Elements savedCorrectly=$result")
            onFinish(result)
        }else{
            Log.d(localData.TAG, "savedCondunt ended! Elements savedCorrectly=false")
            onFinish(false)
        }
    }
}
