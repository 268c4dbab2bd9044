package mx.evrirel.repositories

import backend.BackendServer
import com.google.gson.JsonParser
import java.util.Locale
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m16.BookingUtils
import mx.evrirel.net.Response
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Jobs 41 to 43: booked trips and cancelling one (TripsFragment, DetailTrip), rating a past trip (DetailHistory), trip reminders (BookingNotificationActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingRepositoriesTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    private val client = ServerClient(app, server.store().openSession("1001"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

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

    private fun rate(tripId: Int, rating: Float) = await<Any> { done ->
        val body = JSONObject().put("boardingId", tripId).put("reason", "Limpieza").put("rating", rating.toDouble())
        BookingRatingRepository.sendRatingTrip(app, client, tripId, body, { _, trip -> done(trip!!) }, { code, _ -> done(code) })
    }

    @Test
    fun theReasonsAreListedAndATripIsRatedOnlyOnce() {
        val reasons = await<ArrayList<Entity.ListRouteResponse.ReasonTrip>?> { done -> BookingRatingRepository.getListReasonRating(app, client) { _, list -> done(list) } }
        assertEquals(listOf("Puntualidad", "Limpieza"), reasons!!.map { it.reason })

        val rated = rate(4242, 2.5f) as Entity.ListRouteResponse.ReasonTrip
        assertTrue(rated.id > 0)
        assertEquals(2.5f, rated.rating)
        assertEquals("Limpieza", rated.reason)
        // The backend's refusal reaches the screen as its error code.
        assertEquals("RAT02", rate(4242, 4f))
        assertEquals("RAT01", rate(4243, 6f))
    }

    private fun alarms(controlNumber: Int) = await<Pair<Boolean, Entity.AlarmTransport?>> { done ->
        BookingNotificationRepository.getAllAlarms(app, client, controlNumber) { ok, alarms -> done(ok to alarms) }
    }

    @Test
    fun theUsersRemindersAreReadAndTheirTimesShownInTwelveHourForm() {
        val (ok, mine) = alarms(1001)
        assertEquals(true, ok)
        assertEquals(false, mine!!.mondayEnabled)
        Locale.setDefault(Locale.US)
        assertEquals("06:00 AM", BookingUtils.formatHour(mine.mondayTime!!))
        assertEquals("06:00:00", BookingUtils.formatHourServer(BookingUtils.formatHour(mine.mondayTime!!)))
    }

    @Test
    fun anotherUsersRemindersAreRefusedWithTheGeneralError() {
        val (ok, other) = alarms(1006)
        assertEquals(false, ok)
        assertNull(other)
        assertEquals(app.getString(R.string.general_error_message), ShadowToast.getTextOfLatestToast())
    }
}
