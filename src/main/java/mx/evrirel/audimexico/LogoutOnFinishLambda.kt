/*
 * Last logout step: passes the preference-cleaning result unchanged to onFinish.
 */
package mx.evrirel.audimexico

internal class LogoutOnFinishLambda(private val onFinish: (Boolean) -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(cleaningSuccess: Boolean) {

        if (cleaningSuccess)
            onFinish(true)
        else
            onFinish(false)
    }
}
