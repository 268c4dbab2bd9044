/*
 * Resets the activity's isHandlingUpdate flag whatever outcome is reported.
 */
package mx.evrirel.audimexico

internal class OnAppPausedLambda(private val activity: MainActivity2) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {

        activity.isHandlingUpdate = false
    }
}
