package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.android.volley.Request
import com.google.gson.Gson

import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

import org.json.JSONObject

class InteractiveMapRepository {

    companion object {
        val getCategories = Utilies.getConstant("aW50ZXJhY3RpdmVNYXAvY2F0ZWdvcmllcw==")

        val getPoints = Utilies.getConstant("aW50ZXJhY3RpdmVNYXAvcG9pbnRzPw==")

        val favorite = Utilies.getConstant("aW50ZXJhY3RpdmVNYXAvZmF2b3JpdGVz")

        val deletefavorite = Utilies.getConstant("aW50ZXJhY3RpdmVNYXAvZmF2b3JpdGVzLw==")

        private val TAG = Utilies.getConstant("")

        fun getCategories(applicationContex: Context, serverClient: ServerClient, localData: LocalData?, onFinish: (isSucceeded: Boolean, _categories: Entity.CategoriesResponse?) -> Unit) {
            Log.d(TAG, "getCategories started ")

            getLocalCategoriesData(localData) { isSuccessed, data ->

                if (isSuccessed && data != null && !data.isEmpty()) {
                    val response = Entity.CategoriesResponse()
                    response.categories = data
                    onFinish(true, response)

                } else {
                    if (ServerClient.appHasInternet(applicationContex)) {
                        serverClient.jsonRequest(getCategories.toString(), Request.Method.GET, "jsonObject", null, true) { _response ->

                            if (_response != null) {
                                when (_response.result) {
                                    "success" -> {

                                        Log.d(TAG, "getCategories ended, _response.data=" + _response.data)

                                        if (_response.data != null) {

                                            val result = Gson().fromJson(_response.data.toString(), Entity.CategoriesResponse::class.java)


                                            // Save data to local data base
                                            if (result != null) {
                                                result.categories?.forEach {
                                                    saveCategories(it, localData, {})
                                                }
                                            }

                                            onFinish(true, result)

                                        } else {
                                            onFinish(false, Entity.CategoriesResponse())
                                        }
                                    }
                                    else -> {
                                        val message = applicationContex.getString(R.string.general_error_message)
                                        showToast(message, applicationContex)
                                        onFinish(false, Entity.CategoriesResponse())
                                    }
                                }
                            }
                        }
                    } else {
                        val message = applicationContex.getString(R.string.general_internet_error_message)
                        showToast(message, applicationContex)
                        Log.e(TAG, "getCategories ended, !appHasInternet")
                        onFinish(false, null)
                    }
                }
            }
        }

        fun getPoints(applicationContex: Context, lat: String?, log: String?,categori:Array<Int>?, serverClient: ServerClient, localData: LocalData?, onFinish: (isSucceeded: Boolean, _categories: Entity.PointsResponse?) -> Unit) {
            val category= categori?.contentDeepToString()?.replace("[","")?.replace("]","")?.replace(" ","")
            Log.d(TAG, "getpoints latitude=19.22086&longitude=-100.20429&limit=80&categories=1")
            Log.d(TAG, "getpoints " + getPoints + "latitude=${lat}&longitude=${log}&limit=80&categories=${category}")
                if (ServerClient.appHasInternet(applicationContex)) {
                    serverClient.jsonRequest(getPoints+"latitude=${lat}&longitude=${log}&limit=80&categories=${category}", Request.Method.GET, "jsonObject", null, true) { _response ->

                        if (_response != null) {
                            when (_response.result) {
                                "success" -> {
                                    Log.d(TAG, "getPoints, _response.data=" + _response.data)
                                    if (_response.data != null) {
                                        val result = Gson().fromJson(_response.data.toString(), Entity.PointsResponse::class.java)

                                        onFinish(true, result)
                                    } else {
                                        onFinish(false, Entity.PointsResponse())
                                    }
                                }
                                else -> {
                                    val message = applicationContex.getString(R.string.general_error_message)
                                    showToast(message, applicationContex)
                                    onFinish(false, Entity.PointsResponse())
                                }
                            }
                        }
                    }
                } else {
                    val message = applicationContex.getString(R.string.general_internet_error_message)
                    showToast(message, applicationContex)
                    Log.e(TAG, "search,  !appHasInternet")
                    onFinish(false, null)
                }

        }



        fun saveLike(applicationContex: Context, id: Int?, serverClient: ServerClient, localData: LocalData?, onFinish: (isSucceeded: Boolean) -> Unit) {

            Log.d(TAG, "savelike started for control $id" )
            val parameters = JSONObject()
            parameters.put("type", "interactiveMap")
            parameters.put("interactiveMapId", id)
            parameters.put("destinationType", "interactiveMap")

            if (ServerClient.appHasInternet(applicationContex)) {
                serverClient.jsonRequest(favorite.toString(), Request.Method.POST, "jsonObject", parameters, true) { _response ->

                    if (_response != null) {

                        when (_response.result) {
                            "success" -> {

                                Log.d(TAG, "getCategories ended, _response.data=" + _response.data)
                                if (_response.data != null) {
                                    onFinish(true)
                                } else {
                                    onFinish(false)
                                }
                            }
                            else -> {
                                val message = applicationContex.getString(R.string.general_error_message)
                                showToast(message, applicationContex)
                                onFinish(false)
                            }
                        }
                    }
                }
            } else {
                val message = applicationContex.getString(R.string.general_internet_error_message)
                showToast(message, applicationContex)
                Log.e(TAG, "getCategories ended, !appHasInternet")
                onFinish(false)
            }
        }


        fun removeLike(applicationContex: Context, id: Int?, serverClient: ServerClient, localData: LocalData?, onFinish: (isSucceeded: Boolean) -> Unit) {
        Log.d(TAG, "savelike started for control $id" )
            if (ServerClient.appHasInternet(applicationContex)) {
                serverClient.jsonRequest(deletefavorite+"${id}?type=interactiveMap", Request.Method.DELETE, "jsonObject", null, true) { _response ->

                    if (_response != null) {

                        when (_response.result) {
                            "success" -> {

                                Log.d(TAG, "getCategories ended, _response.data=" + _response.data)
                                if (_response.data != null) {
                                    onFinish(true)
                                } else {
                                    onFinish(false)
                                }
                            }
                            else -> {
                                val message = applicationContex.getString(R.string.general_error_message)
                                showToast(message, applicationContex)
                                onFinish(false)
                            }
                        }
                    }
                }
            } else {
                val message = applicationContex.getString(R.string.general_internet_error_message)
                showToast(message, applicationContex)
                Log.e(TAG, "getCategories ended, !appHasInternet")
                onFinish(false)
            }
        }

        private fun saveCategories(_categories: Entity.CategoriesResponse.Categories?, localData: LocalData?, onFinish: (isSucceeded: Boolean) -> Unit) {
            Log.d(TAG, "saveDataOnDB started")
            if (_categories != null && localData != null) {
                //TODO: Check when categories already exist in db to do not overwrite the data
                localData.saveCategories(_categories, onFinish = { onFinish(it) })
            } else {
                onFinish(false)
            }
        }

        // Local data
        fun getLocalCategoriesData(localData: LocalData?, onFinish: (isSucceeded: Boolean, data: List<Entity.CategoriesResponse.Categories>?) -> Unit) {
            localData?.getCategories() { isSucceeded, categories ->

                if (isSucceeded && !categories.isEmpty()) {
                    onFinish(isSucceeded, categories)
                } else {
                    onFinish(false, null)
                }
            } ?: onFinish(false, null)
        }

        fun getCategoryById(id: Int?, localData: LocalData?, onFinish: (isSucceeded: Boolean, data: Entity.CategoriesResponse.Categories?) -> Unit) {

            localData?.getCategoryById(id) { isSucceeded, category ->

                onFinish(true, category)
            }
        }

        fun getLocalData(localData: LocalData?, onFinish: (isSucceeded: Boolean, pressReleaseList: ArrayList<Entity.Calendar>?) -> Unit) {
            localData?.getCalendar() { isSucceeded, calendars ->

                if (isSucceeded && calendars.isNotEmpty()) {
                    onFinish(isSucceeded, calendars)
                } else {
                    onFinish(false, null)
                }
            }
        }

        private fun showToast(message: String, context: Context) {
            val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
            toast.show()
        }
    }
}
