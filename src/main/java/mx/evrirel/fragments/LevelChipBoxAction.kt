/*
 * A Boolean callback object; its empty invoke ignores the collapsed flag.
 */
package mx.evrirel.fragments

internal object LevelChipBoxAction: (Boolean)->Unit {
    override fun invoke(collapsed: Boolean) {
    }
}
