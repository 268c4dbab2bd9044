package mx.evrirel.repositories.offline

//Estructura para obtener el id del planning de uno de los traslados
data class DataPlanning(
    val id: Int
)
