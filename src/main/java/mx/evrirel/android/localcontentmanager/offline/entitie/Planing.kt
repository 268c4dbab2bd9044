/*
 * Describes a route planning entry that Gson maps from JSON: constructor properties read the keys
 * named in their annotations, dataStops is read by its own name, and the stop and platform lists
 * live in the class body.
 */
package mx.evrirel.android.localcontentmanager.offline.entitie

import com.google.gson.annotations.SerializedName

data class Planing (
    @field:SerializedName("id") var idPlaning:Int,
    @field:SerializedName("routeType") var routeType:String,
    @field:SerializedName("shift") var shift:String,
    @field:SerializedName("periodFrom") var periodFrom:String,
    @field:SerializedName("periodTo") var periodTo:String,
    @field:SerializedName("enabled") var enabled:Boolean,
    @field:SerializedName("routeDescription") var routeDescription:String,
    @field:SerializedName("capacity") var capacity:Int,
    @field:SerializedName("blockedSeats") var blockedSeats:Int,
    @field:SerializedName("updatedAt") var updatedAt:String,
    var dataStops:String
){
    /**
     * Because these two lists sit outside the constructor, equals, hashCode, copy and toString
     * ignore them.
     */
    @SerializedName("stopsIds") var stopsIds: ArrayList<Stops> = ArrayList()
    @SerializedName("platformsIds") var platformsIds: ArrayList<String> = ArrayList()
}
