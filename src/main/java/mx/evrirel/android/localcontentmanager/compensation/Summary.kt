/*
 * Immutable accumulated record that holds its period and year as integers, nests a SummaryDetail,
 * and keeps its dates as strings.
 */
package mx.evrirel.android.localcontentmanager.compensation

data class Summary(
    val id: Int,
    val uuid: String,
    val controlNumber: String,
    val cumulativeDate: String,
    val cumulativePeriod: Int,
    val cumulativeYear: Int,
    val detail: SummaryDetail,
    val updatedAt: String,
    val createdAt: String
)
