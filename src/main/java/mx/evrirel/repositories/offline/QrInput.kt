package mx.evrirel.repositories.offline

//Datos del formulario para confirmar subida a autobús por QR
data class QrInput(
    val tripId: Int,
    val busDirection: String,
    val codeBase64: String,
    val latitude: Double,
    val longitude: Double,
    val chekingType: String
)
