package mx.evrirel.android.localcontentmanager.offline.entitie

import java.util.UUID

/**
 * uuidBoarding gets a new random UUID whenever it is not passed in, so rebuilding a boarding
 * without it creates a different identity.
 */
data class TravelBoarding(
    val idBoarding: Int,  // ID del checado
    val uuidBoarding: String = UUID.randomUUID().toString(),
    val tripId: Int,  // ID del viaje

    val planningId: Int,  // Viaje seleccionado inicialmente al registrar el boleto
    val controlNumber: String,  // Número del boleto

    val chekinType: String,  // Tipo de checado (subida o bajada)
    val chekingDate: String,  // Fecha del checkIn
    val busDirection: String,  // Dirección del viaje
    val reservationId: Int?,  // ID de reservación (nulable)

    val createAt: String,  // Fecha de creación
    val latitude: Double, // Latitud donde se hizo el checado
    val longitude: Double // Longitud donde se hizo el checado
)
