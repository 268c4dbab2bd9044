/*
 * Holds a check outcome: whether it passed and the message to show.
 */
package mx.evrirel.audimexico.h03.reader

data class validation (
    var isValid : Boolean = false,
    var message : String = ""
)
