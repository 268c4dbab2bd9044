/*
 * Pairs a message string with one Content record as its data.
 */
package mx.evrirel.repositories.offline

data class GenericResponseBooking(
    val message: String,
    val data: Content,
)
