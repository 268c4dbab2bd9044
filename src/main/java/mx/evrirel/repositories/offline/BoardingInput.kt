package mx.evrirel.repositories.offline

/**
 * * Datos para confirmar subida a autobús
 *
 */
data class BoardingInput(
    val tripId: Int,
    val checkinType: String,
    var checkinConfirmation: Boolean,
    val controlNumber: String,
    val busDirection: String,
    val latitude: Double? = null,
    val longitude: Double? = null
)
