/*
 * These tests check the organization chart lookup, the interactive map's points and likes, and
 * several map, transport and code-of-conduct parsers, run against the shared BackendServer, a
 * throwaway HTTP server, or no store at all. Each repository callback is turned into a return
 * value with await. Clients are built per call, so whichever session was opened last is the one
 * the app's requests carry, as the comment in the likes test notes.
 */
package mx.evrirel.repositories

import backend.BackendServer
import com.sun.net.httpserver.HttpServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** The rules the org chart and the interactive map rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompanyRepositoriesTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Opens a new backend session for the control number on every call.
     */
    private fun client(cn: String) = ServerClient(app, server.store().openSession(cn), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    @Test
    fun aChartStartsAtItsPersonAndAnUnknownOneIsEmpty() {
        val c = client("1003")
        val (found, chart) = await<Pair<Boolean, Entity.OrganizationResponse?>> { done ->
            OrganigramaRepository.getChartById(app, "920", c, null) { ok, r -> done(ok to r) } }
        assertTrue(found)
        // Chart for 920: its boss 900 above, 920 itself first and then its peer 910 on the same
        // level, and 930 below.
        assertEquals(listOf("900"), chart!!.organizacionChar!!.topLevel!!.map { it.controlNumber })
        assertEquals(listOf("920", "910"), chart.organizacionChar!!.currentLevel!!.map { it.controlNumber })
        assertEquals(listOf("930"), chart.organizacionChar!!.belowLevel!!.map { it.controlNumber })
        // someone outside the chart asking for "0" gets the chart's top
        assertEquals("900", await<Entity.OrganizationResponse?> { done -> OrganigramaRepository.getChartById(app, "0", c, null) { _, r -> done(r) } }!!
            .organizacionChar!!.currentLevel!![0].controlNumber)
        // An id that is in no chart makes the call report failure.
        assertFalse(await<Boolean> { done -> OrganigramaRepository.getChartById(app, "4711", c, null) { ok, _ -> done(ok) } })
    }

    @Test
    fun pointsComeNearestFirstWithTheAskersOwnLikes() {
        val ana = client("1004")
        // Asks for points in categories 1 and 2 around one fixed coordinate; the favorite flags
        // depend on which user's client asks.
        val points = { c: ServerClient -> await<Entity.PointsResponse?> { done ->
            InteractiveMapRepository.getPoints(app, "19.2152", "-97.7720", arrayOf(1, 2), c, null) { _, r -> done(r) } }!!.points!! }
        // Points come back ordered by distance from the given coordinate: 1 first, then 4, then 3.
        assertEquals(listOf(1, 4, 3), points(ana).map { it.id })

        assertTrue(await<Boolean> { done -> InteractiveMapRepository.saveLike(app, 3, ana, null, done) })
        assertTrue(points(ana).single { it.id == 3 }.isFavorite)
        // A like belongs only to the user who made it: user 1008 still sees point 3 as not a
        // favorite.
        assertFalse(points(client("1008")).single { it.id == 3 }.isFavorite)
        val anaAgain = client("1004")   // the app's requests carry the last session opened
        assertTrue(await<Boolean> { done -> InteractiveMapRepository.removeLike(app, 3, anaAgain, null, done) })
        // a like that is not there cannot be taken back
        assertFalse(await<Boolean> { done -> InteractiveMapRepository.removeLike(app, 3, anaAgain, null, done) })
    }

    @Test
    fun categoriesComeFromTheBackendWhenThereIsNoLocalStore() {
        val categories = await<Entity.CategoriesResponse?> { done -> InteractiveMapRepository.getCategories(app, client("1004"), null) { _, r -> done(r) } }
        // With a null local store the categories are taken from the backend, whose first two are
        // checked by name and order.
        assertEquals(listOf("Oficinas", "Estacionamiento"), categories!!.categories!!.take(2).map { it.name })
    }

    @Test
    fun rewardsWithoutARoutesFieldAreStillShown() {
        // Port 0 lets the operating system pick a free port; the context on "/" answers every path
        // with the same benefits JSON, which has no routes field.
        val rewards = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> """{"benefits":[{"id":11,"name":"Cafe del Parque"}]}""".toByteArray().let {
                ex.sendResponseHeaders(200, it.size.toLong()); ex.responseBody.use { b -> b.write(it) } } }
            start()
        }
        // This client's base URL points at the throwaway server, so processRewards reads the fixed
        // body instead of the backend's.
        val c = ServerClient(app, server.store().openSession("1004"), "http://127.0.0.1:${rewards.address.port}", "es", 409) { _, _ -> }
        val (ok, places) = await<Pair<Boolean, ArrayList<Entity.Place>>> { done -> MapRouteRepositiry.processRewards(null, "all", app, c) { ok, r -> done(ok to r) } }
        // Stopped with no delay once the result is in, before the assertions, so the server is
        // shut down even when an assertion fails.
        rewards.stop(0)
        assertTrue(ok)
        assertEquals(listOf("Cafe del Parque"), places.map { it.name })
    }

    @Test
    fun transportStopsAreReadFromTheResponsesStopsFieldAndAnsweredOnTheMainThread() {
        // The callback also records whether it ran on the main looper; favorites is null in the
        // input, and only the stops array is expected to become places.
        val (ok, stops, onMain) = await<Triple<Boolean, ArrayList<Entity.PlaceTransPort>, Boolean>> { done -> MapRouteRepositiry.parseStopsTransportData(
            org.json.JSONObject("""{"favorites":null,"stops":[{"id":7,"name":"Parada Norte"}]}""")) { ok, r ->
            done(Triple(ok, r, android.os.Looper.myLooper() == android.os.Looper.getMainLooper())) } }
        assertTrue(ok)
        assertEquals(listOf("Parada Norte"), stops.map { it.name })
        assertTrue(onMain)   // as the other map and transport parsers answer
    }

    @Test
    fun theCodeOfConductWithoutALocalStoreEndsUnsuccessfully() {
        // A null local store makes the code-of-conduct lookup report failure.
        assertFalse(await<Boolean> { done -> ConductRepository.getLocalData(null) { ok, _ -> done(ok) } })
    }
}
