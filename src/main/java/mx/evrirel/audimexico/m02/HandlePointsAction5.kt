/*
 * Parameterless action whose invoke is empty, so calling it does nothing.
 */
package mx.evrirel.audimexico.m02

//Action 5
object HandlePointsAction5: () -> Unit {
    override fun invoke() {}
}
