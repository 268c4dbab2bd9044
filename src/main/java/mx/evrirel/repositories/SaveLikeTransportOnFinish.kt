/*
 * Chooses the outcome passed to onFinish after saving a liked transport place. It shows a long
 * error toast whenever that outcome is a failure.
 */
package mx.evrirel.repositories

import android.content.Context
import android.widget.Toast
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

internal fun MapRouteRepositiry.saveLikeTransportOnFinish(
    getObject: Boolean,
    result: Entity.PlaceTransPort?,
    onFinish: (Boolean, Entity.PlaceTransPort?) -> Unit,
    applicationContex: Context,
    success: Boolean
) {
    // When getObject is set, success is ignored and a non-null result alone means success.
    // Otherwise success decides the outcome and result is passed on unchanged.
    if (getObject) {
        if (result != null) {
            onFinish(true, result)
        } else {
            onFinish(false, result)
            Toast.makeText(applicationContex, R.string.general_error_message, Toast.LENGTH_LONG).show()
        }
    } else {
        if (!success) {
            Toast.makeText(applicationContex, R.string.general_error_message, Toast.LENGTH_LONG).show()
        }
        onFinish(success, result)
    }
}
