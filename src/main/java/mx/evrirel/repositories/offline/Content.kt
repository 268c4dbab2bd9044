/*
 * Record whose id, uuid and startedAt are always required, while the other five fields may be
 * null.
 */
package mx.evrirel.repositories.offline

data class Content(
    val id: Int,
    val uuid: String,
    val startedAt: String,
    val completionCode: String?,
    val status: String?,
    val incidentReport: String?,
    val incidentUbication: String?,
    val endedAt: String?,
)
