/*
 * Holds one travel history record as an immutable value, with coordinates and timestamps kept as
 * plain strings.
 */
package mx.evrirel.android.localcontentmanager.offline.entitie

/**
 * As a data class, equality and copy cover all 21 constructor fields, not just id.
 */
data class HistoryTravel(
    val id:Int,
    val driverControlNumber:String,
    val routeType:String,
    val routeId:String,
    val shift:Int,
    val routeDescription:String,
    val planningId:Int,
    val travelDate:String,
    val busNumber:String,
    val busDirection:String,
    val longitude:String,
    val latitude:String,
    val incidentReport:String,
    val incidentUbication:String,
    val status:String,
    val statusReason:String,
    val startedAt:String,
    val endedAt:String,
    val updatedAt:String,
    val createdAt:String,
    val completionCode:String
)
