/*
 * Drives OpenToMoveRepository as control number 1005 against the local BackendServer, and await
 * turns each callback into a value so the assertions read results in call order. The first test
 * takes one user through the limit on active requests, a withdrawal and switching the feature off,
 * so its steps depend on one another and must keep this order. The second reads the lists the
 * request form offers. The third removes the active network and expects every call to report
 * failure.
 */
package mx.evrirel.repositories

import android.net.ConnectivityManager
import backend.BackendServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Internal mobility requests, as m00.Settings and the m17 screens call them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OpenToMoveRepositoryTest {
    /**
     * startOnce gives back the one server of the JVM, so its store keeps whatever earlier tests in
     * the same run added.
     */
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    // 1005 is used by no other test: its requests start from none
    private val client = ServerClient(app, server.store().openSession("1005"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    /**
     * Requests differ only in their reasons; the default is a complete request, and the empty
     * reason below is the one that fails validation.
     */
    private fun request(reason: String = "Nuevos retos") = Entity.OpenToMoveRequest(ou = "M/S", ouSub = "SP Produccion", ouInterest = "M/G",
        ouSubInterest = "GL Logistica", reasons = reason, resume = "http://127.0.0.1:8765/s3/resumen/cv.pdf")

    /**
     * Returns Any because the outcome comes from two callbacks: true from the success one, or the
     * failure one's type string, such as maxRequests or validation.
     */
    private fun send(request: Entity.OpenToMoveRequest): Any = await { done ->
        OpenToMoveRepository.sendDataRequest(request, "1005", app, client, { ok -> done(ok) }) { type, _ -> done(type) }
    }

    private fun status() = await<Entity.OpenToMove?> { done -> OpenToMoveRepository.getStatus("1005", app, client) { _, s -> done(s) } }

    @Test
    fun atMostThreeRequestsAreActiveAndAWithdrawnOneMakesRoom() {
        repeat(3) { assertEquals(true, send(request())) }
        assertEquals(Entity.OpenToMove(3, "enabled"), status())
        // A fourth request is refused as maxRequests and an empty reason as validation; neither
        // adds to the list, which still holds 3 items below.
        assertEquals("maxRequests", send(request()))
        assertEquals("validation", send(request(reason = "")))

        val active = await<Entity.OpenToMoveListRequest?> { done -> OpenToMoveRepository.getRequestItems(app, "1005", client) { _, list -> done(list) } }
        assertEquals(3, active!!.items.size)
        val localData = LocalData.getInstance(app)
        // Withdrawing the first listed item gives it back with status deleted; deleting the same
        // id again reports false, and the active count falls from 3 to 2.
        val id = active.items[0].id!!
        assertEquals("deleted", await<Entity.OpenToMoveListRequest.Item?> { done -> OpenToMoveRepository.deleteRequest(app, id, client, localData) { _, item -> done(item) } }!!.status)
        assertEquals(false, await<Boolean> { done -> OpenToMoveRepository.deleteRequest(app, id, client, localData) { ok, _ -> done(ok) } })
        assertEquals(Entity.OpenToMove(2, "enabled"), status())

        // Switching off withdraws the active requests
        assertEquals(Entity.OpenToMove(0, "disabled"), await<Entity.OpenToMove?> { done -> OpenToMoveRepository.updateStatus("disabled", "1005", app, client) { _, s -> done(s) } })
        // a control number no user has
        assertEquals(false, await<Boolean> { done -> OpenToMoveRepository.getStatus("9999", app, client) { ok, _ -> done(ok) } })
    }

    @Test
    fun theFormsSubUnitsAndReasonsComeFromTheBackend() {
        val units = await<Entity.SubUnits?> { done -> OpenToMoveRepository.getSubUnits(app, client) { _, u -> done(u) } }
        // Only sub-units under TYPE_OU_G are compared, in the order the backend lists them.
        assertEquals(listOf("GL", "GF"), units!!.items!!.filter { it.ou == mx.evrirel.util.Constants.TYPE_OU_G }.map { it.ouSub })
        val reasons = await<Entity.Reasons?> { done -> OpenToMoveRepository.getReasons(app, client) { _, r -> done(r) } }
        assertEquals(3, reasons!!.items!!.size)
    }

    @Test
    fun withoutAConnectionEachCallEndsUnsuccessfully() {
        // With no active network info, each call's callback is expected to get false as its
        // success flag.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(false, await<Boolean> { done -> OpenToMoveRepository.getStatus("1005", app, client) { ok, _ -> done(ok) } })
        assertEquals(false, await<Boolean> { done -> OpenToMoveRepository.updateStatus("disabled", "1005", app, client) { ok, _ -> done(ok) } })
        assertEquals(false, await<Boolean> { done -> OpenToMoveRepository.getSubUnits(app, client) { ok, _ -> done(ok) } })
        assertEquals(false, await<Boolean> { done -> OpenToMoveRepository.getReasons(app, client) { ok, _ -> done(ok) } })
        assertEquals(false, await<Boolean> { done -> OpenToMoveRepository.getRequestItems(app, "1005", client) { ok, _ -> done(ok) } })
        assertEquals(false, await<Boolean> { done -> OpenToMoveRepository.deleteRequest(app, "1", client, LocalData.getInstance(app)) { ok, _ -> done(ok) } })
    }
}
