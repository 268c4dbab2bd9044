/*
 * Holds a dialog's title, body, button labels, type and action.
 */
package mx.evrirel.models

class PoUpContent(
    var title: String = "",
    var body: String = "",
    var cancelBtn: String = "",
    var acceptBtn: String = "",
    var dialogType: String = "",
    val action: String = ""
)
