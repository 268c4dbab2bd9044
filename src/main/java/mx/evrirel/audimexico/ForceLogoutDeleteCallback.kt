package mx.evrirel.audimexico

import android.util.Log

/**
 * Solo se usa en forceLogout, brinca el clearPrefences si el
 * deleteLocalFiles falla
 *
 * @param activity instancia de MainActivty2 de donde estaba eljecutandose
 * forceLogout
 * @param onFinish callback de resultado de deleteLocalFiles
 */
class ForceLogoutDeleteCallback(
    private val activity: MainActivity2,
    private val onFinish: (finalSuccess: Boolean) -> Unit
    ): (Boolean) -> Unit {
    override operator fun invoke(deleteSuccess: Boolean) {
        Log.d(MainActivity2.TAG, "deleteLocalFiles ended, deleteSuccess=$deleteSuccess")
        // Preferences are cleared only after the local files are gone. On failure the clear is
        // skipped and onFinish(false) ends forceLogout.
        if (deleteSuccess) {
            activity.clearPreferences(ForceLogoutClearCallback(activity, onFinish))
        }
        else {
            onFinish(false)
        }
    }
}
