/*
 * Carries a mutable, nullable date string for a menu request.
 */
package mx.evrirel.audimexico.h03

data class MenuRequest(
    var date: String? = ""
)
