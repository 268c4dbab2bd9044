package mx.evrirel.repositories.offline

//Estructura para obtener el id del checkin de uno de los traslados
data class DataBoarding(
    val id: Int
)
