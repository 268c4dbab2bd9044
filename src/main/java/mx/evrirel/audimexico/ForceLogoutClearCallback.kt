package mx.evrirel.audimexico

import android.util.Log

/**
 * Solo se usa en forceLogout, maneja la respuesta del clearPreferences
 *
 * @param activity instancia de MainActivty2 de donde estaba eljecutandose
 * forceLogout
 * @param onFinish callback de resultado de clearpreferences
 */
class ForceLogoutClearCallback(
    private val activity: MainActivity2,
    private val onFinish: (finalSuccess: Boolean) -> Unit
    ): (Boolean) -> Unit {
    /**
     * Final step of forceLogout. The clear result is logged and then passed to onFinish unchanged.
     */
    override operator fun invoke(cleaningSuccess: Boolean) {
        Log.d(MainActivity2.TAG, "clearPreferences ended, cleaningSuccess=$cleaningSuccess")
        if (cleaningSuccess) {
            Log.d(MainActivity2.TAG, "forceLogout ended")
            onFinish(true)
        }
        else {
            Log.e(MainActivity2.TAG, "forceLogout ended en FAILED!")
            onFinish(false)
        }
    }
}
