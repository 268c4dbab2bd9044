/*
 * Continues logout once file deletion reports back: success moves on to clearing preferences,
 * failure ends the chain with onFinish(false).
 */
package mx.evrirel.audimexico

internal class LogoutClearPreferencesLambda(
    private val activity: MainActivity2,
    private val onFinish: (Boolean) -> Unit
) :
    (Boolean) -> Unit {
    override fun invoke(deleteSuccess: Boolean) {

        if (deleteSuccess)
            activity.clearPreferences(
                LogoutOnFinishLambda(onFinish)
            )
        else
            onFinish(false)
    }
}
