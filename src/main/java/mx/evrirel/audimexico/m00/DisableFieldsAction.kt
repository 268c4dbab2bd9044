package mx.evrirel.audimexico.m00

/**
 * Handed to saveData as its callback, separate from any fade animation.
 */
class DisableFieldsAction(
    private val v: Settings): () -> Unit {

    // Disable editText for Phone and Extension once the data is saved
    override fun invoke() {
        // Disable both editTexts; enabled flag will be
        // toggled later
        v.editTextPhone.isEnabled = false
        v.editTextExtension.isEnabled = false
    }
}
