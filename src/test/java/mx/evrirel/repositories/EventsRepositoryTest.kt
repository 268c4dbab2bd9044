package mx.evrirel.repositories

import backend.BackendServer
import com.google.gson.JsonParser
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Jobs 35 and 36: an event's waiting list and the ticket reader, as DetailEvent and ReaderActivity call them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventsRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()

    private fun client(cn: String) = ServerClient(app, server.store().openSession(cn), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    @Test
    fun aUserJoinsTheWaitingListOnceAndLeavesItOnce() {
        server.store().coll("events").add(JsonParser.parseString(
            """{"id":"35","name":"Taller","date":"2099-01-10T16:00:00.000Z","quota":1}""").asJsonObject)
        val luis = client("1005")

        assertEquals(true, await<Boolean> { EventsRepository.addWaitingList("event/users/35", app, luis, it) })
        // The backend refuses with 409: the repository reports failure and shows no error toast.
        assertEquals(false, await<Boolean> { EventsRepository.addWaitingList("event/users/35", app, luis, it) })
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(true, await<Boolean> { EventsRepository.removeWaitingList("event/users/35", app, luis, it) })
        assertEquals(false, await<Boolean> { EventsRepository.removeWaitingList("event/users/35", app, luis, it) })
        // An unknown event (404) is an error the user is told about.
        assertEquals(false, await<Boolean> { EventsRepository.addWaitingList("event/users/999", app, luis, it) })
        assertEquals(app.getString(R.string.general_error_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTicketIsValidOnlyWhenTheBackendKnowsItsCode() {
        val staff = client("1001")
        server.store().putHidden("GET /T35-482913", JsonParser.parseString("""{"valid":true,"name":"Taller"}"""))

        val (ok, data) = await<Pair<Boolean, org.json.JSONObject?>> { done -> EventsRepository.validateQR("T35-482913", app, staff) { s, d -> done(s to d) } }
        assertEquals(true, ok)
        assertEquals("Taller", data!!.getString("name"))
        assertEquals(false, await<Pair<Boolean, Any?>> { done -> EventsRepository.validateQR("T35-000000", app, staff) { s, d -> done(s to d) } }.first)
    }
}
