package mx.evrirel.repositories.offline

/**Datos que devuelve la API al subir a un autobús */
data class DataTrip(
    val id : Int,
    val planningId : Int,
    val busDirection: String,
    val startedAt : String,
    val createdAt : String,
)
