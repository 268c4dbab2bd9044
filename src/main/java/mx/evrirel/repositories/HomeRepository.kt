package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.httpsclient.ClientSingleton
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m01.Main
import mx.evrirel.util.Utilies
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Type

class HomeRepository {

    companion object {

        val weatherRequestURL = Utilies.getConstant("d2VhdGhlci9mb3JlY2FzdA==")
        val TAG = Utilies.getConstant("")
        val DailyForecasts = Utilies.getConstant("RGFpbHlGb3JlY2FzdHM=")
        val Headline = Utilies.getConstant("SGVhZGxpbmU=")

        var gson = Gson()

        val currentWeatherRequestURL_es = "currentconditions/v1/1053896?apikey=YOUR_API_KEY&language=es-es&metric=true"
        val currentWeatherRequestURL_en = "currentconditions/v1/1053896?apikey=YOUR_API_KEY&language=en-en&metric=true"


        fun requestWeatherData(context: Context, onFinish: (Boolean, Entity.Headline?, ArrayList<Entity.DailyForecast>?) -> Unit) {

            Log.d(TAG, "Weather Request started")

            val request = JsonObjectRequest(Request.Method.GET, Utilies.getConstant(context.getString(R.string.a)) + "/" + weatherRequestURL, null,
                Response.Listener<JSONObject> { response ->

                    if (response != null) {

                        Log.d(TAG, response.toString())

                        val arrayContent = response.getJSONArray(DailyForecasts)
                        val objectContent = response.getJSONObject(Headline)

                        Log.d(TAG, arrayContent.toString())
                        Log.d(TAG, objectContent.toString())

                        val oType: Type = object : TypeToken<ArrayList<Entity.DailyForecast>>() {

                        }.type
                        val headline: Entity.Headline = gson.fromJson<Entity.Headline>(objectContent.toString(), Entity.Headline::class.java)
                        val daylyForecast: ArrayList<Entity.DailyForecast> = gson.fromJson<ArrayList<Entity.DailyForecast>>(arrayContent.toString(), oType)

                        onFinish(true, headline, daylyForecast)
                    }
                }, Response.ErrorListener { error ->
                    Log.e(TAG, error.toString())
                    onFinish(false, null, null)
                })

            val queue: RequestQueue = ClientSingleton.getInstance(context).requestQueue
            queue.add(request)
        }

        fun requestCurrentWeatherData(context: Context, serverClient: ServerClient, onFinish: (Boolean, Entity.CurrentWeather?) -> Unit) {

            Log.d(TAG, "Current Weather Request stared")

            var URL = currentWeatherRequestURL_es

            if (!serverClient.lenguage.isNullOrEmpty() && serverClient.lenguage.equals(Main.EN_LENGUAGE)) {
                URL = currentWeatherRequestURL_en
            }

            val request = JsonArrayRequest(Request.Method.GET, context.getString(R.string.weatherUrl) + "/" + URL, null,
                Response.Listener<JSONArray> { response ->

                    if (response != null) {

                        Log.d(TAG, response.toString())

                        val oType: Type = object : TypeToken<ArrayList<Entity.CurrentWeather>>() {

                        }.type

                        val currentWeather: ArrayList<Entity.CurrentWeather> = gson.fromJson<ArrayList<Entity.CurrentWeather>>(response.toString(), oType)
                        onFinish(true, currentWeather.get(0))
                    }
                }, Response.ErrorListener { error ->
                    Log.e(TAG, error.toString())
                    onFinish(false, null)
                })

            val queue: RequestQueue = ClientSingleton.getInstance(context).requestQueue
            queue.add(request)
        }

        val quickAccesEndpoint = "surveys/getSurveys"

        fun processDataQuickAccesLocal(applicationContext: Context, onFinish: (Boolean, ArrayList<Entity.Sections>) -> Unit){

            Utilies.readLocalJSONFile(applicationContext.assets, "quickAccesHome.json") { jsonHardcodeResponse ->

                Log.d(TAG, "processNewData ended HARDCODED!!!!!!")

                prepareData(jsonHardcodeResponse) { success, sections ->

                    if (success) {
                        onFinish(true, sections)
                    } else {
                        onFinish(false, ArrayList())
                    }
                }
            }
        }

        fun processNewData(applicationContext: Context, serverClient: ServerClient, onFinish: (Boolean, ArrayList<Entity.Sections>) -> Unit) {

            Log.d(MarketplaceRepository.TAG, "processNewData started")

            if (ServerClient.appHasInternet(applicationContext)) {

                serverClient.jsonRequest(quickAccesEndpoint, Request.Method.GET, "jsonObject", null, true) { response ->

                    if (response != null) {

                        // The server data is not used; the sections come from the bundled asset file
                        Utilies.readLocalJSONFile(applicationContext.assets, "quickAccesHome.json") { jsonHardcodeResponse ->

                            Log.d(TAG, "processNewData ended HARDCODED!!!!!!")

                            prepareData(jsonHardcodeResponse) { success, sections ->

                                if (success) {
                                    onFinish(true, sections)
                                } else {
                                    onFinish(false, ArrayList())
                                }
                            }
                        }
                    }
                }


            } else {
                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                Log.e(MarketplaceRepository.TAG, "processNewData ended, !appHasInternet")
                onFinish(false, ArrayList())
            }
        }

        private fun prepareData(responseData: JSONObject, onFinish: (Boolean, ArrayList<Entity.Sections>) -> Unit){

            Log.d(MarketplaceRepository.TAG, "prepareData started")

            var quickAcces: ArrayList<Entity.Sections>? = null

            GlobalScope.async(Dispatchers.Default) {
                try {
                    val gson = Gson()
                    val mainAccesEndPoint = gson.fromJson(responseData.toString(), Entity.MainAccesEndpoint::class.java)
                    quickAcces = mainAccesEndPoint?.quickAcces
                    Log.d(MarketplaceRepository.TAG, "prepareData, parse success! from Entity.MainSurveyEndpoint::class.java")
                } catch (e: Exception) {
                    quickAcces = null
                    e.printStackTrace()
                    e.message?.let { Log.e(MarketplaceRepository.TAG, it) }
                }

                withContext(Dispatchers.Main) {
                    if (!quickAcces.isNullOrEmpty()) {
                        quickAcces?.let {

                            Log.d(MarketplaceRepository.TAG, "prepareData ended")
                            onFinish(true, it)
                        }
                    } else {

                        Log.e(MarketplaceRepository.TAG, "prepareData ended and failed")
                        onFinish(false, ArrayList())
                    }
                }
            }
        }

        fun postSection(applicationContext: Context, serverClient: ServerClient, arrayList:  ArrayList<String>, onFinish: (Boolean) -> Unit){

            Log.d(IdeasRepository.TAG, "postIdea started")

            if(ServerClient.appHasInternet(applicationContext)){

                serverClient.jsonRequest("users/sections", Request.Method.POST, "jsonObject", buildPostSectionParams(arrayList), true){ _response ->

                    if (_response != null){
                        if (_response.result == "success"){
                            Log.d(IdeasRepository.TAG, "postIdea ended, _response.data=${_response.data}")
                            onFinish(true)
                        }else{

                            Log.e(IdeasRepository.TAG, "postIdea, failed")

                            if(_response.code != 409){
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                            }
                            onFinish(false)
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, "Por favor revisa tu conexión de internet", Toast.LENGTH_SHORT).show()
                Log.e(IdeasRepository.TAG, "requestIdeasProgram ended, !appHasInternet")
                onFinish(false)
            }
        }

        private fun buildPostSectionParams(sections: ArrayList<String>): JSONObject {

            val obj = JSONObject()
            try {
                obj.putOpt("sections", JSONArray(sections))
            } catch (e: Exception){
                e.printStackTrace()
            }

            return obj
        }


    }
}
