/*
 * Check-in callback: valid data goes to handleCheckIn with an OnResumeHandlerDone follow-up.
 * Otherwise isHandlingUpdate is cleared immediately.
 */
package mx.evrirel.audimexico

import org.json.JSONObject

internal class OnResumeCheckIn(
    private val activity: MainActivity
) : Function2<Boolean, Any?, Unit> {
    override fun invoke(status: Boolean, data: Any?) {
        if (status && data != null) {
            activity.handleCheckIn(data as JSONObject, OnResumeHandlerDone(activity))
        } else {
            activity.isHandlingUpdate = false
        }
    }
}
