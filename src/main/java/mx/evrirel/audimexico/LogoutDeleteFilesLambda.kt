/*
 * Continues logout once truncation reports back: success deletes local files and chains
 * LogoutClearPreferencesLambda, failure calls onFinish(false) directly.
 */
package mx.evrirel.audimexico

internal class LogoutDeleteFilesLambda(
    private val activity: MainActivity2,
    private val onFinish: (Boolean) -> Unit
) :
    (Boolean) -> Unit {
    override fun invoke(truncateSuccess: Boolean) {

        if (truncateSuccess) activity.deleteLocalFiles(
            LogoutClearPreferencesLambda(activity, onFinish)
        )
        else
            onFinish(false)
    }
}
