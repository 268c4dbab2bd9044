/*
 * Handles a scanned boarding QR code for the current trip. It decrypts the scan and splits it on
 * semicolons into a boarding code and a timestamp. A code whose timestamp is already past is
 * rejected. Otherwise it builds a BoardingInput and hands it to validateBoarding. If any step
 * throws, the raw scanned text goes to readQrBoardingBooking instead; if that also throws, a
 * QR_FAIL error is sent to _boardingResult.
 */
package mx.evrirel.audimexico.bdu00.boarding

import android.location.Location
import android.util.Log

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.repositories.offline.BoardingInput
import mx.evrirel.repositories.offline.QrInput
import mx.evrirel.util.Utilies
import mx.evrirel.util.secure.AmapCipher

suspend fun BoardingTravleViewModel.processScannedQrCode(
    travelData: Entity.Travel?,
    scannedValue: String,
    locationUser: Location?
) {
    // Without a trip no boarding input can be built, so a TR_ACT error is sent and the function
    // stops before any decrypting.
    if (travelData == null) {
        _boardingResult.send(BoardingResult.Error("Error: No hay datos de viaje", "TR_ACT"))
        return
    }

    try {
        val keyAmap = "AMAP_KEY_PLACEHOLDER"
        val contenidoQrDecodificado = AmapCipher.decryptBytes(scannedValue, keyAmap)
        val contenidoString = String(contenidoQrDecodificado, Charsets.UTF_8)

        Log.e(TAG, "contenido codigo qr 1= $contenidoString")

        // Field 0 is the boarding code and field 1 the timestamp. A value with no semicolon leaves
        // only one field, so reading strs[1] throws and control moves to the direct-read fallback.
        val strs = contenidoString.split(";").toTypedArray()
        Log.e(TAG, "contenido codigo qr strs= " + strs[0])

        val fechaActual = LocalDateTime.now()
        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val date = Date()
        // When this returns null, the check below treats the code as not expired and boarding goes
        // ahead.
        val dateFormater = Utilies.getDateFromStringWithFormat(
            strs[1], TimeZone.getDefault(),
            Utilies.DATEFORMAT_yyyy_MM_dd_T_HH_MM_SS_Z
        )
        Log.e(TAG, "date " + fechaActual.format(dtf))

        // Si la fecha es anterior a la actual, la fecha es invalida
        if (dateFormater != null && dateFormater.before(date)) {
            postQrExpiredError()
        } else {
            // busDirection!! throws when the trip has no direction; that is caught below and the
            // scan is retried as a direct read.
            val boardingData = BoardingInput(
                travelId = travelData.id,
                boardingType = "automatic",
                isManual = false,
                qrCode = strs[0],
                busDirection = travelData.busDirection!!,
                routeLatitude = locationUser?.latitude,
                routeLongitude = locationUser?.longitude
            )
            validateBoarding(boardingData)
        }
        Log.e(TAG, "codigo " + contenidoString)
    } catch (ex: Exception) {
        // Also reached when validateBoarding throws, since it runs inside the same try. A missing
        // location is sent as 0.0 for both coordinates.
        try {
            // Segundo intento: Leer QR directo
            val qrInput = QrInput(
                travelId = travelData.id,
                busDirection = travelData.busDirection.toString(),
                qrCode = scannedValue,
                latitude = locationUser?.latitude ?: 0.0,
                longitude = locationUser?.longitude ?: 0.0,
                boardingType = "automatic"
            )
            readQrBoardingBooking(qrInput)
        } catch (ex2: Exception) {
            _boardingResult.send(BoardingResult.Error(
                "El código QR no es válido o no es reconocido.",
                "QR_FAIL"
            ))
        }
    }
}
