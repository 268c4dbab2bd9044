/*
 * A no-argument callback object whose empty invoke makes every call a no-op.
 */
package mx.evrirel.fragments

internal object GatesDetailAction: ()->Unit{
    override fun invoke() {
    }

}
