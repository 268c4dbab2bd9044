/*
 * Builds a SettingsRequest from plain arguments, copying the one picture value into both picture
 * fields.
 */
package mx.evrirel.audimexico.m00

class SettingsUtils {
    companion object {
        /**
         * All five fields are passed in, so none of the request's defaults are used.
         */
        fun generateUpdateRequest(phone: String, extension: String, picture: String, notifications: Boolean): SettingsRequest {
            return SettingsRequest(
                editableCellPhoneNumber = phone,
                editableTelephoneExtension = extension,
                picture = picture,
                chatPicture = picture,
                notifications = notifications
            )
        }
    }
}
