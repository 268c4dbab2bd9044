package mx.evrirel.repositories.offline

/**
 * Seat counts for one trip on one travel date, broken down by seat state.
 */
data class TripStats (
    val tripId: Int,            // ID del viaje
    val travelDate: String,     // Fecha del viaje
    val capacity: Int,          // Capacidad total
    val blockedSeats: Int,      // Asientos bloqueados
    val availableSeats: Int,    // Asientos disponibles para realizar una reservación
    val reservedSeats: Int,     // Asientos reservados
    val boardedReservedSeats: Int,   // Asientos reservados abordados
    val boardedSeats: Int       // Asientos abordados
)
