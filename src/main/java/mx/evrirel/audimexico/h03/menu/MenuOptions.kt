/*
 * Holds a nullable title and description for one menu option.
 */
package mx.evrirel.audimexico.h03.menu

data class MenuOptions(
    val description: String?,
    val title: String?
) {

}
