/*
 * Holds the editable phone, extension, picture, chat picture and notification values; each string
 * defaults to empty.
 */
package mx.evrirel.audimexico.m00

data class SettingsRequest(
        var editableCellPhoneNumber: String? = "",
        var editableTelephoneExtension: String? = "",
        var picture: String? = "",
        var chatPicture: String? = "",
        var notifications: Boolean = false
)
