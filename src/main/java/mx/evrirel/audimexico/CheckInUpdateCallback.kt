package mx.evrirel.audimexico

import android.content.Intent
import org.json.JSONObject
import mx.evrirel.util.Constants

/**
 * Maneja la logica a ejecutaar despues de resolver si hay
 * una actualizacoin con el endpoint. Si cambiaron terminos o privacidad
 * abre lUpdate, y regresa el control con onFinish para terminar el checkin.
 *
 * @param activity
 * Actividad necesaria para leer preferencias
 * @param onFinish
 * funcion de regreso, con parametros:
 * - continue user check in: boolean
 * - endpoint response data: update si se encontro, si no null
 * @param update respuesta de actualizacion que se pasa a onFinish
 */
class CheckInUpdateCallback(
    private val activity: MainActivity2,
    private val onFinish: (continueUserCheckIn: Boolean, endPointReponse: Any?) -> Unit,
    private val update: JSONObject?
) : (Boolean) -> Unit {
    override operator fun invoke(updateFound: Boolean) {
        var finishCallback: Any? = null
        // Whether to continue the check in
        var continueCheckin = true

        // Cleared first so the activity stops treating an update as in progress on every path,
        // found or not.
        activity.isHandlingUpdate = false

        if (updateFound) {
            val acceptedTermsPre = activity.preferences?.getString(Constants.acceptedTermsV2, "") ?: ""
            val acceptedPrivacyPrev = activity.preferences?.getString(Constants.acceptedPrivacyV2, "") ?: ""
            val termsVersionPre = activity.preferences?.getString("versionTerms", "") ?: ""
            val privacyVersionPre = activity.preferences?.getString("versionPrivacy", "") ?: ""

            // Missing preferences read as empty strings, so a stored version with no accepted
            // value counts as changed.
            val termsChanged = acceptedTermsPre != termsVersionPre
            val privacyChanged = acceptedPrivacyPrev != privacyVersionPre

            // Opening lUpdate does not stop the check in; continueCheckin is true on every path.
            if (termsChanged || privacyChanged) {
                val intent = Intent(activity, lUpdate::class.java)
                intent.putExtra("showTerms", termsChanged)
                intent.putExtra("showPrivacy", privacyChanged)
                activity.startActivity(intent)
                continueCheckin = true
            }
            // The update is passed on whenever one was found, even if nothing needed showing;
            // otherwise onFinish gets null.
            finishCallback = update
        }

        onFinish(continueCheckin, finishCallback)
    }
}
