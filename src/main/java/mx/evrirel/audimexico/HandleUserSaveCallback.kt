package mx.evrirel.audimexico

/**
 * Regresa el resultado de saveUserData a onFinish
 */
class HandleUserSaveCallback(
    private val onFinish: (updateSuccess: Boolean) -> Unit
) : (Boolean) -> Unit {
    /**
     * Passes the save result to onFinish unchanged.
     */
    override operator fun invoke(userSaveSuccess: Boolean) {
        onFinish(userSaveSuccess)
    }
}
