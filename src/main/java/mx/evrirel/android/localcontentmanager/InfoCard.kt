package mx.evrirel.android.localcontentmanager

/**
 * The contact card of an employee that VCardRepository builds.
 */
data class InfoCard(
    var companyEmail: String? = null,
    var companyRole: String? = null,
    var lastName: String? = null,
    var mothersLastName: String? = null,
    var name: String? = null,
    var picture: String? = null,
    var uo: String? = null,
    var url: String? = null
)
