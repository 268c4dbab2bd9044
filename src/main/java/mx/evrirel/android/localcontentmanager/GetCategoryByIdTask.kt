/*
 * Fetches one category by numeric id through categoriesDao off the main thread and delivers it to
 * onFinish, which never receives null.
 */
package mx.evrirel.android.localcontentmanager

import android.os.AsyncTask
import android.util.Log

class GetCategoryByIdTask(
    private val onFinish: (status: Boolean, item: Entity.CategoriesResponse.Categories) -> Unit,
    private val localData: LocalData,
    private val id: Int?
) : AsyncTask<Void, Void, Entity.CategoriesResponse.Categories>() {

    override fun onPostExecute(items: Entity.CategoriesResponse.Categories?) {
        super.onPostExecute(items)
        if (items != null) {
            onFinish.invoke(true, items)
        } else {
            Log.d(localData.TAG, "getNotifications items not founded!")
            // On failure the callback gets a freshly built default Categories instead of null, so
            // callers must check the flag rather than the item.
            onFinish.invoke(false, Entity.CategoriesResponse.Categories())
        }
    }

    override fun doInBackground(vararg voids: Void?): Entity.CategoriesResponse.Categories? {
        return try {
            // A null id is looked up as 0.
            localData.db?.categoriesDao()?.getEntityById(id ?: 0)
        } catch (e: Exception) {
            Log.e(localData.TAG, "getNotifications item can not be parsed!")
            e.printStackTrace()
            null
        }
    }
}
