/*
 * Drives BoardingTravleViewModel under Robolectric through two entry points: validateBoarding for
 * typed control numbers and processScannedQrCode for encoded booking QR payloads. Each check reads
 * the first value the boardingResult flow emits and casts it to the expected outcome. The input
 * checks and scan checks need no database rows. The capacity test first closes the database and
 * seeds users, a travel and its planning through DatabaseProvider, then reuses one model so each
 * boarding sees the ones before it.
 */
package mx.evrirel.audimexico.bdu00.boarding

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import mx.evrirel.android.localcontentmanager.offline.entitie.DatabaseProvider
import mx.evrirel.android.localcontentmanager.offline.entitie.Planing
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.repositories.offline.BoardingInput
import mx.evrirel.repositories.offline.UtilsOffline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class BoardingTravleViewModelTest {

    /**
     * Builds a fresh model on each call, so no earlier boarding can change the error. The cast
     * throws ClassCastException if the model emits Success, which fails the test. The 10-second
     * timeout turns a flow that never emits into a failure instead of a hang.
     */
    private fun errorFor(input: BoardingInput): BoardingResult.Error {
        val model = BoardingTravleViewModel(RuntimeEnvironment.getApplication())
        model.validateBoarding(input)
        return runBlocking { withTimeout(10_000) { model.boardingResult.first() } } as BoardingResult.Error
    }

    @Test
    fun aControlNumberThatIsNotSixDigitsIsRejectedBeforeAnyLookup() {
        // "123" has three digits while the type and direction are valid, so only the length can
        // give TR04.
        assertEquals("TR04", errorFor(BoardingInput(5, "manual", false, "123", "go")).code)
    }

    @Test
    fun anUnknownBoardingTypeOrDirectionIsRejected() {
        // Each call changes one field of an otherwise valid input: "walking" as the boarding type,
        // then "up" as the direction.
        assertEquals("TR02", errorFor(BoardingInput(5, "walking", false, "123456", "go")).code)
        assertEquals("TR03", errorFor(BoardingInput(5, "manual", false, "123456", "up")).code)
    }

    /** A booking QR scanned on the bus (MainTravelActivity hands it to processScannedQrCode). */
    private fun scan(code: String): String {
        val model = BoardingTravleViewModel(RuntimeEnvironment.getApplication())
        // The travel is planning 7 heading "go", and the booking payloads below are built to
        // differ from it in one field at a time.
        model.processScannedQrCode(code, Entity.Travel(id = 5, planningId = 7, busDirection = "go"), null)
        return (runBlocking { withTimeout(10_000) { model.boardingResult.first() } } as BoardingResult.Error).code
    }

    /**
     * NO_WRAP keeps the Base64 on one line; planningId is interpolated without quotes so it stays
     * a JSON number.
     */
    private fun booking(planningId: Int, date: String, direction: String) = Base64.encodeToString(
        """{"bookingDate":"$date","planningId":$planningId,"controlNumber":"123456","busDirection":"$direction"}""".toByteArray(), Base64.NO_WRAP)

    @Test
    fun aScannedBookingMustBeForThisRouteTodayAndThisDirection() {
        // Today is formatted with the same utility the payloads use, so only the deliberately
        // wrong fields differ.
        val today = UtilsOffline.formatDateStringShort(Date())
        // The cases are an empty payload, another planning, a past date and the opposite
        // direction, expected as TR03, TR15, TR16 and TR25.
        assertEquals("TR03", scan(""))
        assertEquals("TR15", scan(booking(8, today, "go")))
        assertEquals("TR16", scan(booking(7, "2001-01-01", "go")))
        assertEquals("TR25", scan(booking(7, today, "back")))
    }

    private fun board(model: BoardingTravleViewModel, controlNumber: String): BoardingResult {
        model.validateBoarding(BoardingInput(5, "manual", false, controlNumber, "go"))
        return runBlocking { withTimeout(10_000) { model.boardingResult.first() } }
    }

    @Test
    fun aWalkInBoardsOnceWhileASeatIsLeftOnTheBus() {
        val app = RuntimeEnvironment.getApplication()
        // Closes any open database so the seeded rows go into a fresh instance for this test.
        DatabaseProvider.close()
        val now = UtilsOffline.obtenerFechaActualUTC()
        runBlocking(Dispatchers.IO) {
            DatabaseProvider.getDaoUser(app).insertAll(listOf(Entity.AvailableUsers(controlNumber = "123456", status = "Activo"),
                Entity.AvailableUsers(controlNumber = "654321", status = "Activo")))
            DatabaseProvider.getDaoTravel(app).addEntity(Entity.Travel(id = 5, planningId = 7, busDirection = "go", startedAt = now, createdAt = now))
            DatabaseProvider.getDaoPlaning(app).insert(Planing(7, "production", "1", "2026-01-01", "2999-12-31", true, "Ruta Centro", 2, 1, now, ""))
        }
        val model = BoardingTravleViewModel(app)

        // The first boarding of 123456 succeeds with one boarded seat. Boarding the same number
        // again on the same model is expected to give TM03.
        assertEquals(1, (board(model, "123456") as BoardingResult.Success).tripStats.boardedSeats)
        assertEquals("TM03", (board(model, "123456") as BoardingResult.Error).code)
        // Capacity 2 with 1 blocked seat: the one seat left is taken.
        assertEquals("TR09", (board(model, "654321") as BoardingResult.Error).code)
    }
}
