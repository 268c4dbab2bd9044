package mx.evrirel.repositories

import android.os.Looper
import backend.BackendServer
import com.google.gson.JsonParser
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.net.Response
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 41: the user's booked trips and cancelling one, as m16's TripsFragment and DetailTrip call them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    private val client = ServerClient(app, server.store().openSession("1001"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        var result: Any? = NONE
        start { result = it }
        val end = System.currentTimeMillis() + 10000
        while (result === NONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun trips() = await<Pair<Boolean, ArrayList<Response.DetailTrip>?>> { done ->
        BookingRepository.getTrips(app, client, JSONObject(), null) { ok, list -> done(ok to list) }
    }

    @Test
    fun bookedTripsAreListedAndAnEmptyListIsNoSuccess() {
        server.store().putHidden("POST /", JsonParser.parseString(
            """{"data":[{"id":9,"controlNumber":"1001","bookingType":"round","busDirection":"back","bookingDate":"2026-12-18"}]}"""))
        val (ok, list) = trips()
        assertEquals(true, ok)
        assertEquals("back", list!!.single().busDirection)

        server.store().putHidden("POST /", JsonParser.parseString("""{"data":[]}"""))
        assertEquals(false to arrayListOf<Response.DetailTrip>(), trips())
    }

    @Test
    fun cancellingTheReturnOfARoundTripCancelsThatDirectionOnly() {
        server.store().putHidden("POST /", JsonParser.parseString("""{"cancelled":true}"""))
        val trip = Response.DetailTrip().apply { controlNumber = "1001"; bookingType = "round"; busDirection = "back"; bookingDate = "2026-12-18" }

        val cancelled = await<Response.DetailTrip> { done -> BookingRepository.cancelTrip(app, client, trip, null, true, { _, t -> done(t) }, { _, _ -> }) }
        assertEquals(true, cancelled.isCancelled)
        val sent = server.store().received("POST /").last().asJsonObject
        assertEquals("cancel", sent["action"].asString)
        assertEquals("back", sent["data"].asJsonObject["bookingType"].asString)
        assertEquals("2026-12-18", sent["data"].asJsonObject["bookingDate"].asString)
    }

    private companion object {
        val NONE = Any()
    }
}
