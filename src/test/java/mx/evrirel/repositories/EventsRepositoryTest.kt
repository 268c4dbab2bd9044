/*
 * The tests cover joining and leaving an event's waiting list, validating a scanned ticket, and
 * sharing a ticket by mail, all through EventsRepository against the shared BackendServer. Each
 * test adds its own event to the store, with attendees and tickets where it needs them, and acts
 * as different users by opening a session for each one. Refusals show up in different ways: as a
 * false result with or without the general error toast, or as a failure whose body carries the
 * reason under "err".
 */
package mx.evrirel.repositories

import backend.BackendServer
import com.google.gson.JsonParser
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h03.reader.ReaderActivity
import mx.evrirel.util.Utilies
import mx.evrirel.util.shareTicketRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** An event's waiting list, sharing a ticket and the ticket reader, as DetailEvent, ShareTicketEvent and ReaderActivity call them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventsRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Opens a new backend session for the control number on every call.
     */
    private fun client(cn: String) = ServerClient(app, server.store().openSession(cn), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    @Test
    fun aUserJoinsTheWaitingListOnceAndLeavesItOnce() {
        server.store().coll("events").add(JsonParser.parseString(
            """{"id":"35","name":"Taller","date":"2099-01-10T16:00:00.000Z","quota":1}""").asJsonObject)
        val luis = client("1005")

        // The first join succeeds for user 1005 on event 35.
        assertEquals(true, await<Boolean> { EventsRepository.addWaitingList("event/users/35", app, luis, it) })
        // The backend refuses with 409: the repository reports failure and shows no error toast.
        assertEquals(false, await<Boolean> { EventsRepository.addWaitingList("event/users/35", app, luis, it) })
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(true, await<Boolean> { EventsRepository.removeWaitingList("event/users/35", app, luis, it) })
        // Leaving works once; a second leave fails because the user is no longer on the list.
        assertEquals(false, await<Boolean> { EventsRepository.removeWaitingList("event/users/35", app, luis, it) })
        // An unknown event (404) is an error the user is told about.
        assertEquals(false, await<Boolean> { EventsRepository.addWaitingList("event/users/999", app, luis, it) })
        assertEquals(app.getString(R.string.general_error_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTicketIsValidOnceForItsOwnEventAndOnlyForStaff() {
        // Event 36 already lists 1005 as confirmed with one ticket, whose code is what a scan has
        // to match.
        server.store().coll("events").add(JsonParser.parseString(
            """{"id":"36","name":"Taller","date":"2099-01-10T16:00:00.000Z","quota":5,"_attendees":{"1005":{"status":"confirmed","tickets":[{"id":36,"code":"T36-482913"}]}}}""").asJsonObject)
        // The scanned text is the ticket code followed by an eventId query, and the helper returns
        // the success flag together with the response body.
        fun scan(cn: String, qr: String) = await<Pair<Boolean, org.json.JSONObject?>> { done -> EventsRepository.validateQR(qr, app, client(cn)) { s, d -> done(s to d) } }

        // User 1001 scans a ticket for its own event; on success the body carries "valid" under
        // the reader's message key.
        val (ok, data) = scan("1001", "T36-482913?eventId=36")
        assertEquals(true, ok)
        assertEquals("valid", data!!.getString(Utilies.getConstant(ReaderActivity.MESSAGE_KEY)))
        // The refusals come back as failures whose body says why, under "err".
        assertEquals(false to "ticket used", scan("1001", "T36-482913?eventId=36").let { it.first to it.second!!.getString("err") })
        // A valid code paired with another event is refused as "invalid event", and an unknown
        // code as "invalid ticket".
        assertEquals("invalid event", scan("1001", "T36-482913?eventId=1").second!!.getString("err"))
        assertEquals("invalid ticket", scan("1001", "T36-000000?eventId=36").second!!.getString("err"))
        // Only staff (validateQR) may scan.
        assertEquals(false, scan("1005", "T36-482913?eventId=36").first)
    }

    @Test
    fun aTicketHolderSharesATicketOfAShareableEventOnce() {
        // Event 37 allows sharing, and 1005 holds one unshared ticket.
        server.store().coll("events").add(JsonParser.parseString(
            """{"id":"37","name":"Cena","date":"2099-01-12T20:00:00.000Z","quota":5,"sharedAllowed":true,"_attendees":{"1005":{"status":"confirmed","tickets":[{"id":37,"code":"T37-111111","shared":false}]}}}""").asJsonObject)
        fun share(cn: String, code: String) = await<Boolean> {
            // Sends one ticket code to the given address; the user whose client is passed must
            // hold the ticket.
            EventsRepository.shareTicket(shareTicketRequest("invitado@correo.mx", arrayListOf(code), 37, "Iris", "Luna", "Sol", 37), app, client(cn), it)
        }

        assertEquals(false, share("1004", "T37-111111"))   // not theirs
        assertEquals(true, share("1005", "T37-111111"))
        assertEquals(false, share("1005", "T37-111111"))   // already shared
        // A successful share leaves a mail in the outbox collection with the address and the
        // shared codes.
        val mail = server.store().coll("outbox").last().asJsonObject
        assertEquals("invitado@correo.mx", mail["email"].asString)
        assertEquals("T37-111111", mail["tickets"].asJsonArray[0].asString)
    }
}
