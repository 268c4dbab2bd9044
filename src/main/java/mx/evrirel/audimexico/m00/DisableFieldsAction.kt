package mx.evrirel.audimexico.m00

/**
 * Handed to saveData as its callback, separate from any fade animation.
 */
class DisableFieldsAction(
    private val settings: Settings): () -> Unit {

    // Disable editText for Phone and Extension once the data is saved
    override fun invoke() {
        // Disable both editTexts; enabled flag will be
        // toggled later
        settings.editTextPhone.isEnabled = false
        settings.editTextExtension.isEnabled = false
    }
}
