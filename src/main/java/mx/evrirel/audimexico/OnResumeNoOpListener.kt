/*
 * Check-in completion callback that ignores its flag and does nothing.
 */
package mx.evrirel.audimexico

internal object OnResumeNoOpListener : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {}
}
