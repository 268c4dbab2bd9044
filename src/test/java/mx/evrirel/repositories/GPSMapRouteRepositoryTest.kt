/*
 * Two tests ask GPSMapRouteRepository for the bus routes of a date and shift, and for a route id
 * the backend does not have. Each result is taken from the repository callback with await. For the
 * unknown route the error callback is expected, carrying the backend's code and message.
 */
package mx.evrirel.repositories

import backend.BackendServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.gps_data.RoutesGPS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The buses running on a day and shift, and a route that does not exist, as m20 asks for them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GPSMapRouteRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    private val client = ServerClient(app, server.store().openSession("1004"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    /**
     * Returns the success flag together with the route list for the given date and shift number.
     */
    private fun routes(date: String, shift: String) = await<Pair<Boolean, ArrayList<RoutesGPS>>> { done ->
        GPSMapRouteRepository.getAllRoutesByTurn(date, shift, app, client) { ok, list -> done(ok to list) }
    }

    @Test
    fun onlyTheRoutesOfTheDayAndShiftAskedForAreListed() {
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC)   // the sample routes run today
        // LocalDate's string form gives the yyyy-MM-dd date that is sent.
        val (ok, list) = routes("$today", "1")
        assertEquals(true, ok)
        assertEquals(listOf("Ruta Centro"), list.map { it.descBusLine })
        assertEquals("homeDetailType", list[0].viewType)
        // The same day with shift 2, or the next day with shift 1, lists no routes.
        assertEquals(0, routes("$today", "2").second.size)
        assertEquals(0, routes("${today.plusDays(1)}", "1").second.size)
    }

    @Test
    fun anUnknownRouteReachesTheScreenAsTheBackendsError() {
        // A success answer completes with an empty pair, so it would fail the assertion; only the
        // error callback gives the expected code and message.
        val error = await<Pair<String, String>> { done ->
            GPSMapRouteRepository.getDetailRoutesById(99, app, client, { _, _ -> done("" to "") }, { code, message -> done(code to message) })
        }
        assertEquals("GPS01" to "Route not found", error)
    }
}
