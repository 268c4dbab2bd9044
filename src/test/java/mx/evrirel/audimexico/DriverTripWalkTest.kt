package mx.evrirel.audimexico

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A driver's trip, walked from the launcher as the start command walks it, in a class (an app process) of its own: a walk after
 * another in the same process meets the earlier app's singletons (WorkManager, the local databases), whose context holds
 * the earlier user's session, and its workers hand that session to ServerClient's shared token.
 */
@RunWith(RobolectricTestRunner::class)
class DriverTripWalkTest {

    @Test
    fun aDriverRunsATripBoardingByQrAndByHandAndFinishesIt() {
        val host = LaunchApp()
        // the booking QR a passenger shows (the base64 of the booking, as the boarding screen reads it)
        val qr = java.util.Base64.getEncoder().encodeToString("""{"bookingDate":"${java.time.LocalDate.now()}","planningId":1,"controlNumber":"104578","busDirection":"go"}""".toByteArray())
        host.walk("click:loginBtn;type:EditTextControlNumber=1002;click:ButtonLoggin;type:EditTextPassword=driver2024;click:ButtonLoggin;wait:2;" +
            "location:19.04,-98.20;click:Primer turno;click:Ruta Centro;type:busNumberEdit=46;click:createTravel;click:acceptBtn;wait:2;" +
            "click:startTravel;click:cancelBtn;wait:2;qr:$qr;wait:1;click:acceptBtn;type:inputInfo=104579;click:continueButton;wait:1;click:acceptBtn;wait:1;click:acceptBtn", print = false)
        val server = backend.BackendServer.startOnce()
        val trip = server.store().coll("travels").map { it.asJsonObject }.single { it["busNumber"]?.asString == "46" }
        assertEquals("started", trip["status"].asString)

        // finishing sends the boardings (one by the QR, one by hand), ends the trip and shows the summary to share
        assertTrue(host.then("click:finishAboard;wait:2;click:finishTravelBoard;wait:3") is mx.evrirel.audimexico.bdu00.TravelDriverShare)
        val boarded = server.store().coll("boardings").map { it.asJsonObject }.filter { it["tripId"]?.asString == trip["id"].asString }
        assertEquals(listOf("automatic" to "104578", "manual" to "104579"), boarded.map { it["checkinType"].asString to it["controlNumber"].asString })
        assertEquals("finished", trip["status"].asString)
    }
}
