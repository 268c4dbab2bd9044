/*
 * Wraps a list of Menu entries as a single response object.
 */
package mx.evrirel.audimexico.h03.menu

data class MenuResponse(
    val menu: List<Menu>
) {

}
