package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import org.json.JSONObject

class ServiceLineRepository {
    companion object {
        val TAG = "Audi-Services Requested"
        val gson = Gson()
        var userName: String = "USERNAME_PLACEHOLDER"
        var password: String = "PASSWORD_PLACEHOLDER"

        fun serviceRequestadded(request:JSONObject,applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean) -> Unit ){
            Log.d(TAG,"serviceRequestAdded")
            if(ServerClient.appHasInternet(applicationContext)){
                serverClient.jsonRequest("serviceLine",
                    1,
                    "jsonObject",
                    request,
                    true) { response ->

                    response?.let {
                        if(it.result == "success"){
                            onFinish(true)
                        }else{
                            if(it.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false)
                        }
                    }
                }
            }
            else{
                Log.e(TAG,"requestLogin ended and failed, login.controlNumber or password are empty")
                onFinish(false)
            }
        }

        fun serviceRequestTicket(request:JSONObject,id: String?,applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean) -> Unit ){
            Log.d(TAG,"ticketCualifiued")
            if(ServerClient.appHasInternet(applicationContext)){
                serverClient.jsonRequest("serviceLine/$id",
                    1,
                    "jsonObject",
                    request,
                    true) { response ->

                    response?.let {
                        if(it.result == "success"){
                            onFinish(true)

                        }else{
                            onFinish(false)
                        }
                    }
                }
            }
            else{
                Log.e(TAG,"requestLogin ended and failed, login.controlNumber or password are empty")
                onFinish(false)
            }
        }

        fun getReportsOpenAndClosed(applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean, ArrayList<Entity.ServiceRequestedElement>,ArrayList<Entity.ServiceRequestedElement>) -> Unit ){
            Log.d(TAG,"serviceRequestReports")
            if(ServerClient.appHasInternet(applicationContext)){
                serverClient.jsonRequest("serviceLine",
                    0,
                    "jsonObject",
                    null,
                    true) { response ->
                    response?.let {
                        if(it.result == "success"){
                            val arrayListType = object : TypeToken<ArrayList<Entity.ServiceRequestedElement>>() {}.type
                            val openServices = it.data?.getJSONObject("services")?.getJSONArray("open")
                            val closedServices = it.data?.getJSONObject("services")?.getJSONArray("closed")
                            val reportOpenElements = gson.fromJson<ArrayList<Entity.ServiceRequestedElement>>(openServices.toString(), arrayListType)
                            val reportClosedElements = gson.fromJson<ArrayList<Entity.ServiceRequestedElement>>(closedServices.toString(), arrayListType)
                            Log.d(TAG,"Reportes abiertos: $openServices")
                            Log.d(TAG,"Reportes cerrados: $closedServices")
                            onFinish(true,reportOpenElements,reportClosedElements)
                        }else{
                            if(it.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false, ArrayList(),ArrayList())
                        }
                    }
                }
            }
            else{
                Log.e(TAG,"requestLogin ended and failed, login.controlNumber or password are empty")
                onFinish(false, ArrayList(),ArrayList())
            }
        }

        fun evaluateService(request: JSONObject,id: String,applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean) -> Unit ){
            Log.d(TAG,"sendEmailRequest")
            if(ServerClient.appHasInternet(applicationContext)){
                serverClient.jsonRequest("serviceLine/score/$id",
                    7,
                    "jsonObject",
                    request,
                    true) { response ->

                    response?.let {
                        if(it.result == "success"){
                            onFinish(true)

                        }else{
                            onFinish(false)
                        }
                    }
                }
            }
            else{
                Log.e(TAG,"requestLogin ended and failed, login.controlNumber or password are empty")
                onFinish(false)
            }
        }

        fun sendEmailRequest(request: JSONObject,applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean) -> Unit ){
            Log.d(TAG,"sendEmailRequest")
            if(ServerClient.appHasInternet(applicationContext)){
                serverClient.jsonRequest("serviceLine/sendEmail",
                    1,
                    "jsonObject",
                    request,
                    true) { response ->

                    response?.let {
                        if(it.result == "success"){
                            onFinish(true)

                        }else{
                            if(it.code != 409) {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            }
                            onFinish(false)
                        }
                    }
                }
            }
            else{
                Log.e(TAG,"requestLogin ended and failed, login.controlNumber or password are empty")
                onFinish(false)
            }
        }

        fun getAllReportsNotAualfied(applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean, ArrayList<Entity.ServiceRequestedElement>) -> Unit ){
            Log.d(TAG,"servicesUnQualifiedReports")
            getReportsOpenAndClosed(applicationContext,serverClient) {success,openReports,closedReports ->
                if(success){
                    var listUnQualified = ArrayList<Entity.ServiceRequestedElement>()
                    closedReports.forEach {
                        if(!it.isQualified!!)listUnQualified.add(it)
                    }
                    onFinish(true,listUnQualified)
                }else{
                    onFinish(false, ArrayList())
                }
            }
        }


    }
}
