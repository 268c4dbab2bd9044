/*
 * Turns a favourites JSON response into map places marked as favourite and hands them to onFinish
 * on the main thread. The JSON object is turned back into text, Gson reads it into
 * Entity.FavEndpoint, and each benefit under favs becomes an Entity.Place with the
 * REWARD_LIST_TYPE view type. Any exception while parsing leaves the result null, and that is
 * reported as false with an empty list.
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
 * Parses the favourites response (Entity.FavEndpoint) into a list of places marked as favourite
 * @param responseData JSONObject with content to request
 * The result is delivered to onFinish on the main thread
 */
internal suspend fun parseFavData (
    responseData: JSONObject,
    onFinish: (success: Boolean, data: ArrayList<Entity.Place>) -> Unit
){
    var entity: Entity.FavEndpoint? = null
    var datalist: ArrayList<Entity.Reward>? =  null
    // Both lists start empty, so a response with no benefits still reports success with zero
    // places.
    var datalist2: ArrayList<Entity.Place>? = ArrayList<Entity.Place>()
    var result:  ArrayList<Entity.Place>? = ArrayList<Entity.Place>()
    try {
        val gson = Gson()
        val strRouteInfo = responseData.toString()
        entity = gson.fromJson(strRouteInfo, Entity.FavEndpoint::class.java)
        datalist = entity?.favs?.benefits
        if(datalist.isNullOrEmpty().not()){
            datalist2 = ArrayList<Entity.Place>()
            datalist?.forEach {
                var place: Entity.Place = Entity.Place()
                // Location fields are copied only when present; otherwise the Place keeps its
                // default values.
                it.location?.let { location -> place.id = location.id }
                it.location?.latitude?.let { data -> place.lat = data }
                it.location?.longitude?.let { data -> place.long = data }
                place.name = it.name
                place.logo = it.logo
                it.location?.address?.let{ data -> place.description = data}
                place.distance = it.distance
                place.viewType = MainMapFragment.REWARD_LIST_TYPE
                place.category = it.category
                place.benefit = it.benefit
                datalist2?.add(place)
            }
        }
        // Every converted place is marked favourite here, so two benefits give two places, both
        // with isFavorite true.
        datalist2?.forEach{
            it.isFavorite = true
            result?.add(it)
        }
        Log.d(MapRouteRepositiry.TAG, "parseStopsData, parse success! from Entity.BussEndpoint::class.java")
    } catch (ex: Exception) {
        // Dropping the partial list means a failure partway through reports false with an empty
        // list, not the places already built.
        result = null
        ex.printStackTrace()
        ex.message?.let {Log.e(MapRouteRepositiry.TAG, it)}
    }
    // onFinish runs on the main thread whether parsing succeeded or failed.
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
