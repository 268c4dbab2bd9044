package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies
import org.json.JSONObject

class T4iRepository {

    companion object {
        private val TAG = Utilies.getConstant("")
        val getT4iPart1 = Utilies.getConstant("dDRpL2VudHJpZXMv")
        val getT4iPart2 = Utilies.getConstant("L2NvbnRlbnQ/Zm9ybWF0PWh0bWw=")
        val getEcadiaPart1= Utilies.getConstant("ZWNhZGlh")
        val getEcadiaPart2 = Utilies.getConstant("L29wdGlvbnM/Zm9ybWF0PWh0bWw=")

        val getAsesorRHPart1 = Utilies.getConstant("aHJBZHZpc29yL3RvcGljcw==")
        val getAsesorRHPart2  = Utilies.getConstant("P2Zvcm1hdD1odG1sJnB1Ymxpc2hlZD10cnVl")


        fun getLocalData(localData: LocalData?, onFinish: (Boolean, ArrayList<Entity.T4I>?) -> Unit) {

            localData?.getT4i{ _it, _data ->

                if (_it && _data.isNotEmpty()) {
                    onFinish(_it, _data)
                } else {
                    onFinish(false, null)
                }
            }
        }


        fun getLocalDataEcadia(localData: LocalData?, onFinish: (Boolean, ArrayList<Entity.Ecadia>?) -> Unit) {

            localData?.getEcadia{ _it, _data ->

                if (_it && _data.isNotEmpty()) {
                    onFinish(_it, _data)
                }else{
                    onFinish(false, null)
                }
            }
        }


        fun preocessT4iRequest(applicationContext: Context, serverClient: ServerClient, localData: LocalData?, idElementT4i:String, onFinish : (Boolean, Entity.T4I?) -> Unit) {

            Log.d(TAG,  "")

            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(getT4iPart1+idElementT4i +getT4iPart2, 0, "jsonObject", null, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "requestNotifications ended, _response.data=" + _response.data.toString())
                            if(_response.data != null){
                                prepareData(_response.data) { _it, _data ->
                                    if (_it) {
                                        saveDataOnDB(_data, localData) {
                                            onFinish(true, _data)
                                        }
                                    } else {
                                        onFinish(false, null)
                                    }
                                }
                            }else{
                                onFinish(false, null)
                            }
                        } else {
                            Log.e(TAG, "requestNotifications failed")

                            if (_response.code != 409) Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            onFinish(false, null)
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "preocessT4iRequest ended, !appHasInternet")
                onFinish(false, null)
            }
        }


        fun processEcadiaRequest(applicationContext: Context, serverClient: ServerClient, localData: LocalData?, onFinish : (Boolean, ArrayList<Entity.Ecadia>) -> Unit) {

            Log.d(TAG,  "requestEcadia started")

            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(getEcadiaPart1 +getEcadiaPart2, 0, "jsonObject", null, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "requestEcadia ended, _response.data=" + _response.data.toString())
                            if(_response.data != null){
                                prepareDataEcadia(_response.data) { _it, _data ->
                                    if (_it) {

                                        onFinish(true, _data)

                                    } else {
                                        onFinish(false, ArrayList<Entity.Ecadia>())
                                    }
                                }
                            }else{
                                onFinish(false, ArrayList<Entity.Ecadia>())
                            }
                        } else {
                            Log.e(TAG, "requestNotifications failed")

                            if (_response.code != 409) Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            onFinish(false, ArrayList<Entity.Ecadia>())
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "preocessT4iRequest ended, !appHasInternet")
                onFinish(false, ArrayList<Entity.Ecadia>())
            }
        }


        private fun prepareDataEcadia(responseData:JSONObject, onFinish : (Boolean, ArrayList<Entity.Ecadia>) -> Unit) {
            Log.d(TAG, "parseStopsData started")



            GlobalScope.async(Dispatchers.Default) {
                var endpointData: ArrayList<Entity.Ecadia>? = null
                try {
                    endpointData = Gson().fromJson(responseData.toString(), Entity.MainEcadia::class.java)?.respuesta
                    Log.d(TAG, "parseEcadiaData, parse success! from Entity.MainEcadia::class.java")
                } catch (e: Exception) {
                    endpointData = null
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }
                withContext(Dispatchers.Main) {
                    if (endpointData != null) {

                        Log.d(TAG, "parseEcadiaData ended")

                        onFinish(true, endpointData as ArrayList<Entity.Ecadia>)
                    } else {

                        Log.e(TAG, "parseEcadiaData ended and failed")

                        onFinish(false, ArrayList<Entity.Ecadia>())
                    }
                }
            }
        }


        private fun prepareData(responseData:JSONObject, onFinish : (Boolean, Entity.T4I?) -> Unit) {
            Log.d(TAG, "prepareData started")

            GlobalScope.async(Dispatchers.Default) {
                var endpointData:Entity.T4I? = null
                try {
                    endpointData = Gson().fromJson(responseData.toString(), Entity.T4I::class.java)
                    Log.d(TAG, "prepareData, parse success! from Entity.T4i::class.java")
                } catch (e: Exception) {
                    endpointData = null
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }
                withContext(Dispatchers.Main) {
                    if (endpointData != null) {
                        endpointData?.entryId?.let { endpointData?.id = it }
                        Log.d(TAG, "prepareData ended")
                        onFinish(true, endpointData)
                    } else {
                        Log.e(TAG, "prepareData ended and failed")
                        onFinish(false, null)
                    }
                }
            }
        }


        private fun saveDataOnDB(t4is: Entity.T4I?, localData: LocalData?, onFinish: (Boolean) -> Unit) {
            Log.d(TAG, "saveDataOnDB started")

            if (t4is != null && localData != null) {
                localData.saveT4I(t4is) { _it ->

                    Log.d(TAG, "storeDataOnDB ended, success = $_it")
                    onFinish(_it)
                }
            } else {
                onFinish(false)
            }
        }

        // MiAsesoRH
        fun processMiAsesoRequest(applicationContext: Context, serverClient: ServerClient, onFinish : (Boolean, ArrayList<Entity.AsesorRH>?) -> Unit) {

            Log.d(TAG,  "processMiAsesoRequest started")

            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(getAsesorRHPart1 +getAsesorRHPart2, 0, "jsonObject", null, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "processMiAsesoRequest ended, _response.data=" + _response.data.toString())
                            if(_response.data != null){
                                prepareDataRH(_response.data) { _it, _data ->
                                    if (_it) {


                                        onFinish(true, _data)

                                    } else {
                                        onFinish(true, ArrayList<Entity.AsesorRH>())
                                    }
                                }
                            }else{
                                onFinish(false, null)
                            }
                        } else {
                            Log.e(TAG, "processMiAsesoRequest failed")

                            if (_response.code != 409) Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            onFinish(false, null)
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "processMiAsesoRequest ended, !appHasInternet")
                onFinish(false, null)
            }
        }


        //MiAsesoRH Individual
        fun MiAsesoRequest(applicationContext: Context, serverClient: ServerClient, idElementT4i: String, onFinish : (Boolean, Entity.AsesorRH?) -> Unit) {

            Log.d(TAG,  "MiAsesoRequest started")

            if (ServerClient.appHasInternet(applicationContext)) {
                serverClient.jsonRequest(getAsesorRHPart1 + "/"+idElementT4i +getAsesorRHPart2, 0, "jsonObject", null, true) { _response ->
                    if (_response != null) {
                        if (_response.result == "success") {
                            Log.d(TAG, "MiAsesoRequest ended, _response.data=" + _response.data.toString())
                            if(_response.data != null){
                                try {
                                    val obj = Gson().fromJson(_response.data.toString(), Entity.AsesorRH::class.java)
                                    onFinish(true,obj)
                                }
                                catch (exception :Exception)
                                {
                                    exception.printStackTrace()
                                    onFinish(false, null)
                                }

                            }else{
                                onFinish(false, null)
                            }
                        } else {
                            Log.e(TAG, "MiAsesoRequest failed")

                            if (_response.code != 409) Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            onFinish(false, null)
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(TAG, "MiAsesoRequest ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        private fun prepareDataRH(responseData:JSONObject, onFinish : (Boolean, ArrayList<Entity.AsesorRH>) -> Unit) {
            Log.d(EventsRepository.TAG, "prepareData started")

            GlobalScope.async(Dispatchers.Default) {
                var endpointData:ArrayList<Entity.AsesorRH>? = null
                try {
                    endpointData = Gson().fromJson(responseData.toString(), Entity.MainAsesorRH::class.java)?.dataRH
                    Log.d(TAG, "prepareData, parse success! from Entity.MainSurveyEndpoint::class.java")
                } catch (e: Exception) {
                    endpointData = null
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }
                withContext(Dispatchers.Main) {

                    if ((endpointData != null) && (endpointData.isNotEmpty())) {
                        Log.d(TAG, "prepareData ended")
                        onFinish(true, endpointData)
                    } else {
                        Log.e(TAG, "prepareData ended and failed")
                        onFinish(false, ArrayList<Entity.AsesorRH>())
                    }
                }
            }
        }


        private fun saveDataEcadiaOnDb(t4is: Entity.Ecadia?, localData: LocalData?, onFinish: (Boolean) -> Unit) {
            Log.d(TAG, "saveDataOnDB started")

            if (t4is != null && localData != null) {
                localData.saveEcadiaObject(t4is) { _it ->

                    Log.d(TAG, "storeDataOnDB ended, success = $_it")
                    onFinish(_it)
                }
            } else {
                onFinish(false)
            }
        }
    }
}
