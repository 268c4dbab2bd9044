/*
 * Parameterless action whose invoke is empty, so calling it does nothing.
 */
package mx.evrirel.audimexico.m02

//Action 2
object HandlePointsAction2: () -> Unit {
    override fun invoke() {}
}
