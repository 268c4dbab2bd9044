/*
 * Groups a day number with the menu options listed for it.
 */
package mx.evrirel.audimexico.h03.menu

data class Menu(
    val dayNumber: Int,
    val menuOptions: List<MenuOptions>
)
