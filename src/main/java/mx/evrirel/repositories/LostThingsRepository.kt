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

import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder

class LostThingsRepository {

    companion object {
        val getCategories = Utilies.getConstant("bG9zdEFuZEZvdW5kL2NhdGVnb3JpZXM=")
        val getLostItems = Utilies.getConstant("bG9zdEFuZEZvdW5kL3JlcXVlc3RzL21pbmU=")
        var itemSearch = Utilies.getConstant("bG9zdEFuZEZvdW5kL2l0ZW1zP3NlYXJjaD0=")
        var allSearch = Utilies.getConstant("bG9zdEFuZEZvdW5kL2l0ZW1zP2NhdGVnb3J5PQ==")
        val newItem = Utilies.getConstant("bG9zdEFuZEZvdW5kL3JlcXVlc3Rz")
        private val TAG = Utilies.getConstant("")

        fun getCategories(applicationContex: Context, serverClient : ServerClient, localData: LocalData?, onFinish: (Boolean, Entity.LostCategoriesResponse?) -> Unit){
            Log.d(TAG,"getCategories started for control endpint " + getCategories)
            if(ServerClient.appHasInternet(applicationContex)){
                serverClient.jsonRequest( getCategories.toString(), Request.Method.GET, "jsonObject", null, true) { _response ->
                    // A missing response is ignored and onFinish is not called
                    if(_response != null){
                        when (_response.result) {
                            "success" -> {
                                Log.d(TAG,"getCategories ended, _response.data=" + _response.data)
                                if(_response.data != null){

                                    if(_response.data.toString() != "{\"categories\":[]}"){
                                        val org = Gson().fromJson(_response.data.toString(), Entity.LostCategoriesResponse::class.java)
                                        onFinish(true, org)
                                    }else{
                                        onFinish(false, Entity.LostCategoriesResponse())
                                    }

                                }else{
                                    onFinish(false, Entity.LostCategoriesResponse())
                                }
                            }
                            else -> {
                                val error = applicationContex.getString(R.string.general_error_message)
                                showToast(error, applicationContex)
                                onFinish(false, Entity.LostCategoriesResponse())
                            }
                        }
                    }
                }
            }else{
                val error = applicationContex.getString(R.string.general_internet_error_message)
                showToast(error, applicationContex)
                Log.e(TAG,"getOrganigrama ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        fun getLostItems(applicationContex: Context, serverClient : ServerClient, localData: LocalData?, onFinish: (Boolean, Entity.LostItemsResponse?) -> Unit){
            Log.d(TAG,"getOrganigrama  endpint " + getLostItems)
            if(ServerClient.appHasInternet(applicationContex)){
                serverClient.jsonRequest( getLostItems.toString(), Request.Method.GET, "jsonObject", null, true) { _response ->
                    if(_response != null){
                        when (_response.result) {
                            "success" -> {
                                Log.d(TAG,"getLostITems ended, _response.data=" + _response.data)
                                if(_response.data != null){
                                    if(_response.data.toString() != "{\"result\":[]}"){
                                        val items = Gson().fromJson(_response.data.toString(), Entity.LostItemsResponse::class.java)
                                        onFinish(true, items)
                                    }else{
                                        onFinish(false, Entity.LostItemsResponse())
                                    }
                                }else{
                                    onFinish(false, Entity.LostItemsResponse())
                                }
                            }
                            else -> {
                                val error = applicationContex.getString(R.string.general_error_message)
                                showToast(error, applicationContex)
                                onFinish(false, Entity.LostItemsResponse())
                            }
                        }
                    }
                }
            }else{
                val error = applicationContex.getString(R.string.general_internet_error_message)
                showToast(error, applicationContex)
                Log.e(TAG,"getOrganigrama ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        fun searchItems(applicationContex: Context, query: String?, serverClient : ServerClient, localData: LocalData?, onFinish: (Boolean, Entity.LostSearchResponse?) -> Unit){
            Log.d(TAG,"search started")
            Log.d(TAG,itemSearch + query)

            if(ServerClient.appHasInternet(applicationContex)){
                serverClient.jsonRequest( itemSearch + URLEncoder.encode(query ?: "", "UTF-8"), Request.Method.GET, "jsonObject", null, true) { _response ->
                    if(_response != null){
                        when (_response.result) {
                            "success" -> {
                                Log.d(TAG,"search ended, _response.data=" + _response.data)
                                if(_response.data != null){
                                    val org = Gson().fromJson(_response.data.toString(), Entity.LostSearchResponse::class.java)
                                    onFinish(true, org)
                                }else{
                                    onFinish(false, Entity.LostSearchResponse())
                                }
                            }
                            else -> {
                                val error = applicationContex.getString(R.string.general_error_message)
                                showToast(error, applicationContex)
                                onFinish(false, Entity.LostSearchResponse())
                            }
                        }
                    }
                }
            }else{
                val error = applicationContex.getString(R.string.general_internet_error_message)
                showToast(error, applicationContex)
                Log.e(TAG,"search,  !appHasInternet")
                onFinish(false, null)
            }
        }

        fun searchAllItems(applicationContex: Context, category: String?, serverClient : ServerClient, localData: LocalData?, onFinish: (Boolean, Entity.LostSearchResponse?) -> Unit){
            Log.d(TAG,"search started")
            Log.d(TAG,allSearch + category)

            if(ServerClient.appHasInternet(applicationContex)){
                serverClient.jsonRequest( allSearch + category, Request.Method.GET, "jsonObject", null, true) { _response ->
                    if(_response != null){
                        when (_response.result) {
                            "success" -> {
                                Log.d(TAG,"search ended, _response.data=" + _response.data)
                                if(_response.data != null){
                                    val org = Gson().fromJson(_response.data.toString(), Entity.LostSearchResponse::class.java)
                                    onFinish(true, org)
                                }else{
                                    onFinish(false, Entity.LostSearchResponse())
                                }
                            }
                            else -> {
                                val error = applicationContex.getString(R.string.general_error_message)
                                showToast(error, applicationContex)
                                onFinish(false, Entity.LostSearchResponse())
                            }
                        }
                    }
                }
            }else{
                val error = applicationContex.getString(R.string.general_internet_error_message)
                showToast(error, applicationContex)
                Log.e(TAG,"search,  !appHasInternet")
                onFinish(false, null)
            }
        }


        fun setItem(applicationContex: Context,request: Entity.LostSearchResponse.LostItem?, serverClient : ServerClient, localData: LocalData?, onFinish: (Boolean) -> Unit){
            Log.d(TAG,"setItem " + newItem)
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject(Gson().toJson(request))
            } catch (e: JSONException) {
                e.printStackTrace()
            }


            if(ServerClient.appHasInternet(applicationContex)){
                serverClient.jsonRequest( newItem.toString(), Request.Method.POST, "jsonObject", jsonObject, true) { _response ->
                    if(_response != null){
                        when (_response.result) {
                            "success" -> {
                                Log.d(TAG,"getOrganigrama ended, _response.data=" + _response.data)
                                if(_response.data != null){
                                    onFinish( true)
                                }else{
                                    onFinish(false)
                                }
                            }
                            else -> {
                                val error = applicationContex.getString(R.string.general_error_message)
                                showToast(error, applicationContex)
                                onFinish(false)
                            }
                        }
                    }
                }
            }else{
                val error = applicationContex.getString(R.string.general_internet_error_message)
                showToast(error, applicationContex)
                Log.e(TAG,"getOrganigrama ended, !appHasInternet")
                onFinish(false)
            }
        }

        private fun saveDataOnDB(calendar: Entity.Calendar?, localData: LocalData?,onFinish: (Boolean) -> Unit){
            Log.d(TAG,"saveDataOnDB started")
            if (calendar != null && localData != null) {
                localData.saveCalendar(calendar){_success ->
                    Log.d(TAG,"storeDataOnDB ended, success=" + _success)
                    onFinish(_success)
                }
            }else{
                onFinish(false)
            }
        }

        private fun showToast(message: String, context: Context){
            Toast.makeText(context,
                    message,
                    Toast.LENGTH_LONG).show()
        }
    }


}
