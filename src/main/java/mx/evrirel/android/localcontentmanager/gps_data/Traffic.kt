/*
 * Holds one bus traffic record (the bus, trip, line, position and arrival details) that Gson
 * builds from JSON.
 */
package mx.evrirel.android.localcontentmanager.gps_data

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys to property names, except idBusSae, which is read from the idBusSAE key.
 * Position and times stay strings, minutesArrive is the one numeric field, and the Any? fields
 * accept any JSON value, including null.
 */
data class Traffic(
    val idBus: String,
    val idTrip: String,
    @SerializedName("idBusSAE")
    val idBusSae: String,
    val latitude: String,
    val idBusLine: String,
    val longitude: String,
    val desBusLine: String,
    val idBusBrand: Any?,
    val arrivalTime: String,
    val busStopType: String,
    val desBusBrand: Any?,
    val directionKey: Any?,
    val busOcuppation: Any?,
    val busStopTypeId: String,
    val minutesArrive: Long,
    val desLocalCompany: String,
    val busStopScheduled: String,
    val desArrivalBusStop: String,
    val desBusLineDirection: Any?,
    val desDepartureBusStop: String
)
