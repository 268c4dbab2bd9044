/*
 * Boolean callback that ignores its result and performs no work.
 */
package mx.evrirel.audimexico.m02

object ChangeFragmentCallback: (Boolean) -> Unit {

    override fun invoke(result: Boolean) {

    }
}
