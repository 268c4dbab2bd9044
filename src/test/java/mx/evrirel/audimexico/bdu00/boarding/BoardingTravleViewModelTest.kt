package mx.evrirel.audimexico.bdu00.boarding

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mx.evrirel.repositories.offline.BoardingInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}
