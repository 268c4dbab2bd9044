/*
 * Turns a rewards JSON response into map places and delivers them to onFinish on the main thread.
 * Gson reads the response text into Entity.RewardEndpoint, and each reward becomes an Entity.Place
 * with the REWARD_LIST_TYPE view type. Each place also takes the reward's favourite flag when that
 * flag is present. A parsing exception leaves the result null, and that is reported as false with
 * an empty list.
 */
package mx.evrirel.repositories

import android.util.Log

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.fragments.MainMapFragment

import org.json.JSONObject

/*
 * Parses the rewards response (Entity.RewardEndpoint) into a list of places
 * @param responseData JSONObject with content to request
 * The result is delivered to onFinish on the main thread
 */
internal suspend fun parseRewardData (
    responseData: JSONObject,
    onFinish: (success: Boolean, data: ArrayList<Entity.Place>) -> Unit
){
    var entity: Entity.RewardEndpoint? = null
    var datalist: ArrayList<Entity.Reward>? =  null
    // Unlike parseFavData, result stays null when rewards is null or empty, so an empty response
    // reports false instead of success with zero places.
    var result:  ArrayList<Entity.Place>? = null
    try {
        val gson = Gson()
        val strRouteInfo = responseData.toString()
        entity = gson.fromJson(strRouteInfo, Entity.RewardEndpoint::class.java)
        datalist = entity?.rewards
        if(datalist.isNullOrEmpty().not()){
            result = ArrayList<Entity.Place>()
            datalist?.forEach {
                var place: Entity.Place = Entity.Place()
                it.location?.let { location -> place.id = location.id }
                it.location?.latitude?.let { data -> place.lat = data }
                it.location?.longitude?.let { data -> place.long = data }
                place.name = it.name
                place.logo = it.logo
                // A null isFavorite leaves the Place's default flag in place.
                it.isFavorite?.let { data -> place.isFavorite = data }
                it.location?.address?.let{ data -> place.description = data}
                place.distance = it.distance
                place.viewType = MainMapFragment.REWARD_LIST_TYPE
                place.category = it.category
                place.benefit = it.benefit
                result?.add(place)
            }
        }
        Log.d(MapRouteRepositiry.TAG, "parseStopsData, parse success! from Entity.BussEndpoint::class.java")
    } catch (ex: Exception) {
        // Clearing any partly filled list means a failure is never reported together with places.
        result = null
        ex.printStackTrace()
        ex.message?.let {Log.e(MapRouteRepositiry.TAG, it)}
    }
    // The callback is always invoked on the main thread, with a fresh empty list on failure.
    withContext(Dispatchers.Main) {
        result?.let {
            Log.d(MapRouteRepositiry.TAG, "parseStopsData ended")
            onFinish(true, it)
        }?: run {
            Log.e(MapRouteRepositiry.TAG, "parseStopsData ended and failed")
            onFinish(false, ArrayList<Entity.Place>())
        }
    }
}
