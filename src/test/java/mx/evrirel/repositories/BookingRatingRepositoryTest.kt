package mx.evrirel.repositories

import android.os.Looper
import backend.BackendServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 42: rating a past trip, with the body m16.DetailHistory sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingRatingRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    private val client = ServerClient(app, server.store().openSession("1003"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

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

    private companion object {
        val NONE = Any()
    }
}
