/*
 * Holds one mutable route record that Gson fills by the keys in each @SerializedName. Every mapped
 * field is nullable and starts at zero or an empty string, so a key missing from the JSON keeps
 * that default.
 */
package mx.evrirel.android.localcontentmanager.gps_data

import com.google.gson.annotations.SerializedName

class RoutesGPS {

    @SerializedName(value = "id")
    var id: Int? = 0

    @SerializedName(value = "uuid")
    var uuid: String? = ""

    @SerializedName(value = "tripId")
    var tripId: String? = ""

    @SerializedName(value = "tripStatus")
    var tripStatus: String? = ""

    @SerializedName(value = "routeId")
    var routeId: Int? = 0

    @SerializedName(value = "idBusLine")
    var idBusLine: Int? = 0

    @SerializedName(value = "descBusLine")
    var descBusLine: String? = ""

    @SerializedName(value = "date")
    var date: String? = ""

    @SerializedName(value = "workshift")
    var workshift: String? = ""

    @SerializedName(value = "createdAt")
    var createdAt: String? = ""

    var viewType:String = ""
}
