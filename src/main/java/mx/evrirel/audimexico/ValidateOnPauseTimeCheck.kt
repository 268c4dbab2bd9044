/*
 * Sends the user back to sign in once the shared expiry flag is set: a short toast asks them to
 * log in again for security reasons, Detail1 is started, and this activity closes along with those
 * below it that share its affinity.
 */
package mx.evrirel.audimexico

import android.content.Intent
import android.util.Log
import android.widget.Toast
import kotlin.jvm.internal.Ref
import mx.evrirel.audimexico.m00.Detail1

internal fun validateOnPauseTimeCheck(activity: MainActivity2, timeHasExpired: Ref.BooleanRef) {
    Log.d(MainActivity2.TAG, "validateOnPauseTime timeHasExpired=${timeHasExpired.element}")
    // When the flag is false, only the debug log runs.
    if (timeHasExpired.element) {
        Toast.makeText(
            activity.applicationContext,
            "Por motivos de seguridad, por favor vuelve a iniciar sesión",
            Toast.LENGTH_SHORT
        ).show()
        val i = Intent(activity.applicationContext, Detail1::class.java)
        activity.startActivity(i)
        activity.finishAffinity()
    }

}
