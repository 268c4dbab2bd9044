/*
 * Builds travel-log records and writes them asynchronously to the Firestore collection
 * "bitacoras_viaje". guardarBitacora takes the caller's strings, adds a local timestamp and fixed
 * build fields, and packs them into a BitacoraViaje. It logs the record as Gson JSON, then passes
 * it to registrarBitacora, which adds it as a new document and sends the outcome to callbacks. The
 * Firestore handle and collection reference live in the companion object, so every call shares
 * them.
 */
package mx.evrirel.audimexico.bdu00

import android.os.Build
import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

class BitacoraRepository {

    companion object{

        /**
         * Created when the companion object is first used; getInstance() returns the default app's
         * instance, so Firebase must be initialised before any member here runs.
         */
        private val db = FirebaseFirestore.getInstance()
        private val bitacoraRef = db.collection("bitacoras_viaje")


        fun registrarBitacora(
            bitacora: BitacoraViaje,
            onSuccess: () -> Unit,
            onFailure: (Exception) -> Unit
        ) {
            // add() makes Firestore generate the document ID, so passing the same bitacora twice
            // stores two documents; the listeners run later, after this method has returned.
            bitacoraRef
                .add(bitacora)
                .addOnSuccessListener {
                    onSuccess()
                }
                .addOnFailureListener {
                    onFailure(it)
                }
        }

        /**
         * The caller gets no result back; success and failure only reach the log. Parameters pass
         * through unchanged, except that intensidadRed is stored as conexion.
         */
        fun guardarBitacora(    numeroControl:String,
                                tipoViaje:String,
                                ruta:String,
                                idViaje:String,
                                idBus:String,
                                horaInicio:String,
                                descripcionJson:String,
                                nombreVista:String,
                                errorServicio:String,
                                numControlAbordaje:String,
                                qrAbordaje:String,
                                tipoEvento:String,
                                urlServicio: String,
                                tipoAbordaje: String,
                                turno: String,
                                intensidadRed:String
        ){
            // The timestamp is read from the device clock at call time, in "yyyy-MM-dd HH:mm:ss"
            // form, not from the server.
            val bitacora = BitacoraViaje(
                numeroControlConductor  = numeroControl,
                tipoViaje  = tipoViaje,
                ruta  = ruta,
                idViaje  = idViaje,
                idBus  = idBus,
                horaInicio  = horaInicio,
                timestamp  = obtenerFechaActualTimeStamp(),
                nombreVista  = nombreVista,
                descripcionJson  = descripcionJson,
                errorServicio  = errorServicio,
                numControlAbordaje  = numControlAbordaje,
                qrAbordaje  = qrAbordaje,
                tipoEvento  = tipoEvento,
                numVersion  = "1.18.3",
                entorno  = "release",
                compilacion  = "208",
                urlServicio  = urlServicio,
                tipoAbordaje  = tipoAbordaje,
                turno  = turno,
                conexion = intensidadRed
            )
            // This string only feeds the log line; Firestore is given the object itself.
            val jsonBitacora = Gson().toJson(bitacora)
            Log.e("BitacoraViaje",jsonBitacora)

            registrarBitacora(
                bitacora = bitacora,
                onSuccess = {
                    Log.d("Bitacora", "Registro exitoso")
                },
                onFailure = { e ->
                    Log.e("Bitacora", "Error: ${e.message}")
                }
            )
        }


        /**
         * API 26+ uses LocalDateTime with DateTimeFormatter, older devices use SimpleDateFormat
         * with Calendar; both use the device's default time zone, and an invalid pattern throws
         * IllegalArgumentException in either branch.
         */
        fun obtenerFechaActual(formato: String = "yyyy-MM-dd"): String {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalDateTime.now().format(DateTimeFormatter.ofPattern(formato))
            } else {
                SimpleDateFormat(formato, Locale.getDefault()).format(Calendar.getInstance().time)
            }
        }

        /**
         * Same branching as obtenerFechaActual; only the default pattern differs, and HH is the
         * 24-hour clock, so the hour after midnight prints as 00.
         */
        fun obtenerFechaActualTimeStamp(formato: String = "yyyy-MM-dd HH:mm:ss"): String {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalDateTime.now().format(DateTimeFormatter.ofPattern(formato))
            } else {
                SimpleDateFormat(formato, Locale.getDefault()).format(Calendar.getInstance().time)
            }
        }
    }

}
