package mx.evrirel.repositories

import backend.BackendServer
import com.google.gson.JsonParser
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 22: internal mobility requests, as m00.Settings and the m17 screens call them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OpenToMoveRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    private val client = ServerClient(app, server.store().openSession("1001"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    @Test
    fun theStatusCarriesTheActiveRequestCountThatSettingsLimitsToThree() {
        server.store().putHidden("GET //1001", JsonParser.parseString("""{"status":"open","requests":3}"""))
        val status = await<Entity.OpenToMove?> { done -> OpenToMoveRepository.getStatus("1001", app, client) { _, s -> done(s) } }
        assertEquals(Entity.OpenToMove(3, "open"), status)
        assertEquals(false, await<Boolean> { done -> OpenToMoveRepository.getStatus("1009", app, client) { ok, _ -> done(ok) } })
    }

    @Test
    fun aRequestIsSentListedAsActiveAndWithdrawn() {
        val request = Entity.OpenToMoveRequest(ouInterest = "Logistica", reasons = "Crecimiento")
        assertEquals(true, await<Boolean> { done -> OpenToMoveRepository.sendDataRequest(request, "1001", app, client, done) { _, _ -> done(false) } })
        assertEquals("Logistica", server.store().received("POST //1001/requests").last().asJsonObject["ouInterest"].asString)

        server.store().putHidden("GET //1001/requests?status=active", JsonParser.parseString("""{"items":[{"id":"r1","ouInterest":"Logistica"}]}"""))
        val active = await<Entity.OpenToMoveListRequest?> { done -> OpenToMoveRepository.getRequestItems(app, "1001", client) { _, list -> done(list) } }
        assertEquals(listOf("r1"), active!!.items.map { it.id })

        server.store().putHidden("DELETE //r1", JsonParser.parseString("""{"id":"r1","status":"deleted"}"""))
        val localData = LocalData.getInstance(app)
        assertEquals(true, await<Boolean> { done -> OpenToMoveRepository.deleteRequest(app, "r1", client, localData) { ok, _ -> done(ok) } })
        assertEquals(false, await<Boolean> { done -> OpenToMoveRepository.deleteRequest(app, "r2", client, localData) { ok, _ -> done(ok) } })
    }
}
