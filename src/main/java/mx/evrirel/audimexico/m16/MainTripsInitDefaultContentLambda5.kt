package mx.evrirel.audimexico.m16

/**
 * No-op callback used where a default action is required.
 */
internal object MainTripsInitDefaultContentLambda5 : () -> Unit {
    override fun invoke() {}
}
