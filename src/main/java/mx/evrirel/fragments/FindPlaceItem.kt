/*
 * Scans the fragment's placesData in order for a place matching placeToFind. It stores the first
 * hit and its index in the caller's Ref holders, then passes both to onFinish on the main
 * dispatcher. Places with a benefit match on a positive id, and all others match on stopId.
 */
package mx.evrirel.fragments

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import mx.evrirel.android.localcontentmanager.Entity

 suspend fun findPlaceItem(fragment : MainMapFragment, placeToFind: Entity.Place, placeResult: Ref.ObjectRef<Entity.Place?>,
                                  position: Ref.IntRef, onFinish: (place:Entity.Place?,position:Int) -> Unit){
    for(index in 0 until fragment.placesData.size){
        val place = fragment.placesData[index]
        // Benefits are matched by id instead of stopId
        if(placeToFind.benefit != null){
            // non-positive ids get different sentinels so they never match
            val placeId = if (place.id > 0) place.id else -16515
            val toFindId = if (placeToFind.id > 0) placeToFind.id else -1050
            if(placeId ==  toFindId && toFindId > 0){
                // match with benefit place
                placeResult.element = place
                position.element = index
                break
            }
        } else{
            // Default case: match by stopId
            if(place.stopId == placeToFind.stopId){
                placeResult.element = place
                position.element = index
                break
            }
        }
    }
    // With no match, the refs keep whatever values the caller gave them.
    withContext(Dispatchers.Main) {
        Log.d(MainMapFragment.TAG, "findItem finish, placeToFind founded =" + placeToFind.name +", position="+position.element)
        onFinish(placeResult.element,position.element)
    }

}
