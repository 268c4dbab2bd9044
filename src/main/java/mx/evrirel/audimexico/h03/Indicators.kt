/*
 * Holds a mutable date and categories string; date may be null but defaults to empty.
 */
package mx.evrirel.audimexico.h03

data class Indicators(
    var date: String? = "",
    var categories: String = ""
)
