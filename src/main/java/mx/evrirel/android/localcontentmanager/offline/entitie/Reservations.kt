/*
 * Gson-mapped reservation record: each property is filled from the JSON key named in its
 * annotation, and all fields are mutable vars.
 */
package mx.evrirel.android.localcontentmanager.offline.entitie

import com.google.gson.annotations.SerializedName

/**
 * The key id fills idReservation, and every other key equals its property name, so renaming a
 * Kotlin property leaves parsing unchanged while editing an annotation string changes which JSON
 * key is read.
 */
data class Reservations(

    @SerializedName("id")
    var idReservation: Int,

    @SerializedName("uuid")
    var uuid: String,

    @SerializedName("version")
    var version: String,

    @SerializedName("planningId")
    var planningId: Int,

    @SerializedName("bookingDate")
    var bookingDate: String,

    @SerializedName("bookingType")
    var bookingType: String,

    @SerializedName("busDirection")
    var busDirection: String,

    @SerializedName("controlNumber")
    var controlNumber: String,

    @SerializedName("boardingId")
    var boardingId: Int,

    @SerializedName("stopId")
    var stopId: String,

    @SerializedName("stopTime")
    var stopTime: String,

    @SerializedName("stopDescription")
    var stopDescription: String,

    @SerializedName("stopCoordenates")
    var stopCoordenates: String,

    @SerializedName("platformTime")
    var platformTime: String,

    @SerializedName("platformName")
    var platformName: String,

    @SerializedName("status")
    var status: String,

    @SerializedName("updatedAt")
    var updatedAt: String

)
