/*
 * Parameterless action whose invoke is empty, so calling it does nothing.
 */
package mx.evrirel.audimexico.m02

//Action 1
object HandlePointsAction1: () -> Unit {
    override fun invoke() {}
}
