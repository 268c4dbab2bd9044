/*
 * One test takes a single-place event through attending, a refused second attendee, cancelling and
 * the freed place being taken again. The attend helper opens a session for the given user and
 * calls confirmAssitence on the event's ticket path. The attendee records are read from the event
 * object that the test put into the store.
 */
package mx.evrirel.repositories

import backend.BackendServer
import com.google.gson.JsonParser
import mx.evrirel.android.httpsclient.ServerClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Attending an event and cancelling, as DetailEvent calls EventsRepository.confirmAssitence. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventTicketRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A new session and client per call, so the request carries the session of the user given;
     * attend=true sends "confirmed" and false sends "cancelled".
     */
    private fun attend(cn: String, attend: Boolean) = await<Boolean> {
        val client = ServerClient(app, server.store().openSession(cn), "http://127.0.0.1:8765", "es", 409) { _, _ -> }
        EventsRepository.confirmAssitence("event/ticket/34", app, client, attend, if (attend) "confirmed" else "cancelled", it)
    }

    @Test
    fun theLastPlaceGoesToOneAttendeeUntilTheyCancel() {
        // A quota of 1 means a single attendee fills the event.
        val event = JsonParser.parseString("""{"id":"34","name":"Cata","date":"2099-02-01T18:00:00.000Z","quota":1}""").asJsonObject
        server.store().coll("events").add(event)
        // Reads the attendee record stored under the user's control number inside the event's
        // _attendees object.
        fun mine(cn: String) = event["_attendees"].asJsonObject[cn].asJsonObject

        assertEquals(true, attend("1004", true))
        assertEquals("confirmed", mine("1004")["status"].asString)
        assertEquals(1, mine("1004")["tickets"].asJsonArray.size())
        // No place left (409): failure without an error toast.
        assertEquals(false, attend("1006", true))
        assertNull(ShadowToast.getTextOfLatestToast())

        // Cancelling resets the status to an empty string and removes the user's tickets.
        assertEquals(true, attend("1004", false))
        assertEquals("", mine("1004")["status"].asString)
        assertEquals(0, mine("1004")["tickets"].asJsonArray.size())
        // The place freed by 1004 now goes to 1006.
        assertEquals(true, attend("1006", true))
    }
}
