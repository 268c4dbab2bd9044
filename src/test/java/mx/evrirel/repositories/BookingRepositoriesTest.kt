/*
 * Exercises booking, trip listing, cancelling, rating and reminder reads against the in-process
 * BackendServer, with a session for user 1001. Each helper wraps a repository call in await. book
 * returns the success response or the error code string, trips returns the listed trips, and rate
 * returns the rated reason or the code. Dates come from day() in UTC and in the yyyy/MM/dd form
 * the booking request uses. Listed trips give their dates with dashes, so comparisons replace '/'
 * with '-'.
 */
package mx.evrirel.repositories

import android.net.ConnectivityManager
import backend.BackendServer
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m16.BookingUtils
import mx.evrirel.net.Response
import mx.evrirel.repositories.offline.UtilsOffline
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Booking a seat, booked trips and cancelling one (MainBookingFragment, TripsFragment, DetailTrip), rating a past trip (DetailHistory), trip reminders (BookingNotificationActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingRepositoriesTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The session's user 1001 matches the controlNumber sent in every request here.
     */
    private val client = ServerClient(app, server.store().openSession("1001"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    /**
     * day(5) is five days after today in UTC, day(-1) is yesterday and day(0) is today.
     */
    private fun day(plusDays: Long) = LocalDate.now(ZoneOffset.UTC).plusDays(plusDays).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))

    /**
     * Returns Any: the success payload on success, or the failure's code string. stopTime defaults
     * to 05:30.
     */
    private fun book(planningId: Int, type: String, date: String, stopTime: String = "05:30") = await<Any> { done ->
        val stop = JSONObject().put("stopId", "1").put("stopDescription", "Zocalo").put("stopCoordenates", "19.04,-98.20").put("stopTime", stopTime)
        val data = JSONObject().put("planningId", planningId).put("controlNumber", "1001").put("bookingType", type).put("bookingDate", date).put("stop", stop)
        // The success callback's payload is forced non-null, and the failure path hands back only
        // the code.
        BookingRepository.generateBooking(app, client, JSONObject().put("action", "create").put("data", data), { done(it!!) }, { code, _ -> done(code) })
    }

    private fun trips(action: String) = await<ArrayList<Response.DetailTrip>> { done ->
        val body = JSONObject().put("action", action).put("filters", JSONObject().put("controlNumber", "1001"))
        // The first callback argument is ignored, and the list is forced non-null.
        BookingRepository.getTrips(app, client, body, null) { _, list -> done(list!!) }
    }

    @Test
    fun aRoundTripIsBookedAsTwoLegsAndItsReturnIsCancelledAlone() {
        val date = day(5)
        // A "round" booking returns two legs, "go" then "back".
        val booked = (book(1, "round", date) as Response.CreateTripBoobking).data!!
        assertEquals(listOf("go", "back"), booked.map { it.busDirection })
        // The boarding pass carries the booking the driver's scanner reads.
        assertEquals(1, UtilsOffline.getDataBookingForm64(booked[0].codeBase64!!).planningId)
        // Booking the "go" leg again for the same date ends on the failure path with RES101.
        assertEquals("RES101", book(1, "go", date))

        // Finds the back leg of that date among the listed trips.
        val back = trips("list").single { it.bookingDate == date.replace('/', '-') && it.busDirection == "back" }
        // The success callback hands back the cancelled trip, with isCancelled set.
        val cancelled = await<Response.DetailTrip> { done -> BookingRepository.cancelTrip(app, client, back, null, true, { _, t -> done(t) }, { _, _ -> }) }
        assertEquals(true, cancelled.isCancelled)
        // Only the go leg remains listed for that date.
        assertEquals(listOf("go"), trips("list").filter { it.bookingDate == date.replace('/', '-') }.map { it.busDirection })
    }

    @Test
    fun aBookingIsRefusedForAPastDayAnUnknownOrFullRouteAndATripIsNotCancelledOnceItLeaves() {
        // A booking for yesterday is refused with RES03.
        assertEquals("RES03", book(1, "go", day(-1)))
        // Planning 999 does not exist, and the booking is refused with DB01.
        assertEquals("DB01", book(999, "go", day(2)))
        // Adds planning 77, whose blockedSeats equals its capacity of 3, leaving no free seat.
        server.store().coll("planning").add(JsonParser.parseString(
            """{"id":"77","routeId":"7","routeType":"central","shift":"2","periodFrom":"2026-01-01","periodTo":"2099-12-31","enabled":true,"routeDescription":"Ruta llena","capacity":3,"blockedSeats":3,"stopsIds":[],"platformsIds":[]}"""))
        // Booking planning 77 is refused with RES05.
        assertEquals("RES05", book(77, "go", day(3)))

        // A back leg for today with stop time 00:00, a time the day has already passed.
        val today = (book(1, "back", day(0), "00:00") as Response.CreateTripBoobking).data!!.single()
        // Cancelling that leg goes down the failure path, and the code and message are captured.
        val refused = await<Pair<String, String>> { done -> BookingRepository.cancelTrip(app, client, today, null, true, { _, _ -> }, { code, msg -> done(code to msg) }) }
        // The message is the RES02 string resource formatted with "2".
        assertEquals("RES02" to app.getString(R.string.booking_massage_Error_RES02_return, "2"), refused)
    }

    @Test
    fun cancellingATripWithoutAConnectionEndsUnsuccessfully() {
        // Clearing the active network info leaves the device without a connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val trip = Response.DetailTrip()
        // Both cancel variants report false through their success callback, and an empty
        // DetailTrip is enough here.
        assertEquals(false, await<Boolean> { done -> BookingRepository.cancelTrip(app, client, trip, null, false, { ok, _ -> done(ok) }, { _, _ -> }) })
        assertEquals(false, await<Boolean> { done -> BookingRepository.cancelTripSimple(app, client, trip, { ok, _ -> done(ok) }, { _, _ -> }) })
    }

    private fun rate(tripId: Int, rating: Float) = await<Any> { done ->
        val body = JSONObject().put("boardingId", tripId).put("reason", "Limpieza").put("rating", rating.toDouble())
        // The success callback returns the rated reason, and the failure callback returns the
        // code.
        BookingRatingRepository.sendRatingTrip(app, client, tripId, body, { _, trip -> done(trip!!) }, { code, _ -> done(code) })
    }

    @Test
    fun theReasonsAreListedAndATripIsRatedOnlyOnce() {
        val reasons = await<ArrayList<Entity.ListRouteResponse.ReasonTrip>?> { done -> BookingRatingRepository.getListReasonRating(app, client) { _, list -> done(list) } }
        // The server lists two reasons, in the order shown.
        assertEquals(listOf("Puntualidad", "Limpieza"), reasons!!.map { it.reason })

        // The first rating of trip 4242 is stored with a positive id, and its rating and reason
        // are echoed back.
        val rated = rate(4242, 2.5f) as Entity.ListRouteResponse.ReasonTrip
        assertTrue(rated.id > 0)
        assertEquals(2.5f, rated.rating)
        assertEquals("Limpieza", rated.reason)
        // The backend's refusal reaches the screen as its error code.
        assertEquals("RAT02", rate(4242, 4f))
        // A rating of 6 for trip 4243 is refused with RAT01.
        assertEquals("RAT01", rate(4243, 6f))
    }

    private fun alarms(controlNumber: Int) = await<Pair<Boolean, Entity.AlarmTransport?>> { done ->
        BookingNotificationRepository.getAllAlarms(app, client, controlNumber) { ok, alarms -> done(ok to alarms) }
    }

    @Test
    fun theUsersRemindersAreReadAndTheirTimesShownInTwelveHourForm() {
        // Reads user 1001's reminders: the read succeeds, and Monday's reminder is off.
        val (ok, mine) = alarms(1001)
        assertEquals(true, ok)
        assertEquals(false, mine!!.mondayEnabled)
        // Uses the US locale so that formatHour shows AM/PM. "06:00:00" becomes "06:00 AM", and
        // formatHourServer turns that back into "06:00:00".
        Locale.setDefault(Locale.US)
        assertEquals("06:00 AM", BookingUtils.formatHour(mine.mondayTime!!))
        assertEquals("06:00:00", BookingUtils.formatHourServer(BookingUtils.formatHour(mine.mondayTime!!)))
    }

    @Test
    fun anotherUsersRemindersAreRefusedWithTheGeneralError() {
        // Reading 1006's reminders gives false and null, and shows the general error toast.
        val (ok, other) = alarms(1006)
        assertEquals(false, ok)
        assertNull(other)
        assertEquals(app.getString(R.string.general_error_message), ShadowToast.getTextOfLatestToast())
    }
}
