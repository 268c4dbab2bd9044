package mx.evrirel.audimexico.p

/**
 * The payload of a push notification.
 */
data class Model(
    var jsonPayload: String = "",
    var action: String = "",
    var channelId: String = "",
    var id: String = "",
    var image: String = "",
    var subtitle: String = "",
    var title: String = "",
    var type: String = ""
)
