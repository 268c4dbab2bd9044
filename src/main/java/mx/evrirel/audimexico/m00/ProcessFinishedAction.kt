package mx.evrirel.audimexico.m00

/**
 * Passed to saveData after a successful image upload to flag completion.
 */
class ProcessFinishedAction(
    private val settings: Settings): () -> Unit {

    /** Sets the processHasFinish to true
     */
    override fun invoke() {
        settings.processHasFinish = true
    }
}
