/*
 * Parameterless action whose invoke is empty, so calling it does nothing.
 */
package mx.evrirel.audimexico.m02

//Action 3
object HandlePointsAction3: () -> Unit {
    override fun invoke() {}
}
