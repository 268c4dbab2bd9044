/*
 * Writes one error entry to the log repository for a failed offline boarding validation, taking
 * trip fields from the view model.
 */
package mx.evrirel.audimexico.bdu00.boarding

import android.app.Application

import mx.evrirel.audimexico.bdu00.BitacoraRepository
import mx.evrirel.util.Utilies

fun registrarEnBitacora(
    application: Application,
    model: BoardingTravleViewModel,
    errorServicio: String,
    numControlAbordaje: String,
    qrAbordaje: String,
    tipoAbordaje: String
) {
    // Missing trip values become "N/A", except the trip id: a null travelData makes id.toString()
    // produce "null".
    BitacoraRepository.guardarBitacora(
        Utilies.getControlNumber(application),
        model.travelData?.busDirection?: "N/A",
        model.travelData?.busRouteName?: "N/A",
        model.travelData?.id.toString(),
        model.travelData?.busNumber?: "N/A",
        BitacoraRepository.obtenerFechaActual(),
        "",
        BoardingTravleViewModel::class.simpleName.toString(),
        errorServicio,
        numControlAbordaje,
        qrAbordaje,
        "Error",
        "ValidationOffline",
        tipoAbordaje,
        model.travelData?.workingShift?: "N/A",
        "UNKNOWN"
    )
}
