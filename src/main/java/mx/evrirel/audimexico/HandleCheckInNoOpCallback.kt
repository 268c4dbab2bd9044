package mx.evrirel.audimexico

/**
 * no operation, ignora el resultado
 */
object HandleCheckInNoOpCallback : (Boolean) -> Unit {
    /**
     * The result is discarded and nothing runs after it.
     */
    override operator fun invoke(updateSuccess: Boolean) {
    }
}
