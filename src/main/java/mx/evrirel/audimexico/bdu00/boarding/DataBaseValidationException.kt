/*
 * Exception that carries an error code alongside its message text.
 */
package mx.evrirel.audimexico.bdu00.boarding

class DataBaseValidationException(
    val errorCode: String,
    override val message: String
) : Exception(message)
