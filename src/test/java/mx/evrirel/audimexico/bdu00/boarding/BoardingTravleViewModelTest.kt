package mx.evrirel.audimexico.bdu00.boarding

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import android.util.Base64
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

    private fun errorFor(input: BoardingInput): BoardingResult.Error {
        val model = BoardingTravleViewModel(RuntimeEnvironment.getApplication())
        model.validateBoarding(input)
        return runBlocking { withTimeout(10_000) { model.boardingResult.first() } } as BoardingResult.Error
    }

    @Test
    fun aControlNumberThatIsNotSixDigitsIsRejectedBeforeAnyLookup() {
        assertEquals("TR04", errorFor(BoardingInput(5, "manual", false, "123", "go")).code)
    }

    @Test
    fun anUnknownBoardingTypeOrDirectionIsRejected() {
        assertEquals("TR02", errorFor(BoardingInput(5, "walking", false, "123456", "go")).code)
        assertEquals("TR03", errorFor(BoardingInput(5, "manual", false, "123456", "up")).code)
    }

    /** Job 46: a booking QR scanned on the bus (MainTravelActivity hands it to processScannedQrCode). */
    private fun scan(code: String): String {
        val model = BoardingTravleViewModel(RuntimeEnvironment.getApplication())
        model.processScannedQrCode(code, Entity.Travel(id = 5, planningId = 7, busDirection = "go"), null)
        return (runBlocking { withTimeout(10_000) { model.boardingResult.first() } } as BoardingResult.Error).code
    }

    private fun booking(planningId: Int, date: String, direction: String) = Base64.encodeToString(
        """{"bookingDate":"$date","planningId":$planningId,"controlNumber":"123456","busDirection":"$direction"}""".toByteArray(), Base64.NO_WRAP)

    @Test
    fun aScannedBookingMustBeForThisRouteTodayAndThisDirection() {
        val today = UtilsOffline.formatDateStringShort(Date())
        assertEquals("TR03", scan(""))
        assertEquals("TR15", scan(booking(8, today, "go")))
        assertEquals("TR16", scan(booking(7, "2001-01-01", "go")))
        assertEquals("TR25", scan(booking(7, today, "back")))
    }
}
