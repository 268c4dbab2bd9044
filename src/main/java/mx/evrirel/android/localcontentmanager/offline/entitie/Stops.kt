/*
 * Stop record; under Gson, unannotated idPlaning and updateAt map to JSON keys matching their
 * property names.
 */
package mx.evrirel.android.localcontentmanager.offline.entitie

import com.google.gson.annotations.SerializedName

data class Stops(
    @SerializedName("stopId")
    var stopId: String,
    var idPlaning: Int,
    @SerializedName("time")
    var time: String,
    @SerializedName("stopCoordenates")
    var stopCoordenates: String,
    @SerializedName("stopDescription")
    var stopDescription: String,
    var updateAt: String
) {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore both
     * counters.
     */
    var reservedSeats: Int = 0

    var boardedReservedSeats: Int = 0
}
