/*
 * Pairs an optional category with an optional title for an event.
 */
package mx.evrirel.audimexico.h03

data class Events(val category: String?,
                  val title: String?)
