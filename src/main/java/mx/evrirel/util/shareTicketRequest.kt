package mx.evrirel.util

/**
 * An event ticket shared with a guest (ShareTicketEvent → EventsRepository.shareTicket): the
 * guest's email and names, the event and the booking codes given.
 */
class shareTicketRequest(
    val email: String,
    bookingCodes: ArrayList<String>,
    val eventId: Int,
    val name: String,
    val lastName: String,
    lastNameM: String,
    val userId: Int
) {
    val tickets: ArrayList<String> = bookingCodes
    val motherLastName: String = lastNameM
}
