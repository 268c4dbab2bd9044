/*
 * Stateless callback that discards the success flag it is given.
 */
package mx.evrirel.audimexico

internal object OnCreateLambda : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        //Do nothing
    }
}
