package mx.evrirel.audimexico

import org.json.JSONObject

/**
 * Maneja la logica a ejecutaar despues de la actualizacion hardcode,
 * regresa el control con onFinish para terminar el checkin.
 *
 * @param onFinish
 * funcion de regreso, con parametros:
 * - continue user check in: boolean
 * - endpoint response data: JSONObject?
 * @param jsonHardcodeResponse respuesta que se pasa a onFinish si hubo exito
 */
class CheckInHardcodeCallback(
    private val onFinish: (continueUserLogin: Boolean, endPointReponse: Any?) -> Unit,
    private val jsonHardcodeResponse: JSONObject?
): (Boolean) -> Unit {
    /**
     * On failure the response is dropped and check in stops with onFinish(false, null). On success
     * the stored response is passed on, even if it is null.
     */
    override operator fun invoke(updateSuccess: Boolean) {
        if (updateSuccess) {
            onFinish(true, jsonHardcodeResponse)
        }
        else {
            onFinish(false, null)
        }
    }
}
