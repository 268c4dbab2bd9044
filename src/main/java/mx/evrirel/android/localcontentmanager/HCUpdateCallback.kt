package mx.evrirel.android.localcontentmanager

// Forwards the update result to the given callback.
internal class HCUpdateCallback(private val onResult: (result: Boolean) -> Unit)
    : (Boolean) -> Unit {
    /**
     * Runs on whichever thread calls it; nothing is posted elsewhere.
     */
    override fun invoke(result: Boolean) {
        onResult.invoke(result)
    }
}
