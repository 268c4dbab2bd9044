package mx.evrirel.repositories.offline

/**Datos de la respuesta al obtener la lista de destinos */
data class DataBooking(
    val bookingDate: String,
    val planningId: Int,
    val controlNumber: String,
    val busDirection: String
)
