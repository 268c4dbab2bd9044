/*
 * Ends a check-in: it refreshes the fragment, then clears isHandlingUpdate, whatever the success
 * value.
 */
package mx.evrirel.audimexico

internal class OnResumeHandlerDone(
    private val activity: MainActivity
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        activity.updateFragmentAfterCheckin()
        activity.isHandlingUpdate = false
    }
}
