/*
 * Holds one travel-log entry as plain strings, which BitacoraRepository fills in and writes to
 * Firestore.
 */
package mx.evrirel.audimexico.bdu00

/**
 * Every property defaults to an empty string, which gives the class a no-argument constructor.
 */
data class BitacoraViaje(
    val numeroControlConductor: String = "",
    val tipoViaje: String = "",
    val ruta: String = "",
    val idViaje: String = "",
    val idBus: String = "",
    val horaInicio: String = "",
    val timestamp: String = "",
    val nombreVista: String = "",
    val descripcionJson: String = "",
    val errorServicio: String = "",
    val numControlAbordaje: String = "",
    val qrAbordaje: String = "",
    val tipoEvento: String = "",
    val numVersion: String = "",
    val entorno: String = "",
    val compilacion: String = "",
    val urlServicio: String =  "",
    val tipoAbordaje: String = "",
    val turno: String = "",
    val conexion: String = ""
)
