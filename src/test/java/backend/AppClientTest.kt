/*
 * Drives the app's ServerClient, LocalData and repositories against the local test server from
 * BackendServer.startOnce, covering login, check-in, saving the user locally, service reports,
 * events and a refused session in one ordered test. Later steps depend on earlier ones: the access
 * token from login authorises every request after it, and the check-in response is what LocalData
 * stores and getUser then reads. Results arrive through callbacks, so each one is collected with
 * await, which keeps running Robolectric's main looper until the value is set.
 */
package backend

import android.content.Context
import android.os.Looper
import mx.evrirel.android.httpsclient.DataResponse
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.models.LoginModel
import mx.evrirel.repositories.EventsRepository
import mx.evrirel.repositories.LoginRepository
import mx.evrirel.repositories.ServiceLineRepository
import mx.evrirel.util.Constants
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's own ServerClient, LocalData and repositories against the backend replacement, under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppClientTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Requests go to port 8765 on localhost, where the test server listens.
     */
    private val client = ServerClient(app, "", "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    /**
     * Polls for up to 10 seconds, idling the main looper on each turn so callbacks posted to it
     * run; on a timeout the final !! throws and fails the test.
     */
    private fun <T> await(result: () -> T?): T {
        val end = System.currentTimeMillis() + 10000
        while (result() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result()!!
    }

    private fun request(path: String, method: Int, body: JSONObject?): DataResponse {
        var result: DataResponse? = null
        // The response comes back only through the callback, so it is read through await.
        client.jsonRequest(path, method, "jsonObject", body, path.isNotEmpty()) { result = it }
        return await { result }
    }

    @Test
    fun loginCheckInEventsAndServiceReportsThroughTheAppsOwnCode() {
        app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).edit().putString(Constants.appToken, "push-token").commit()
        var login: JSONObject? = null
        LoginRepository.requestLogin(app, client, LoginModel().apply { controlNumber = "1005"; password = "practice2024" }) { _, data -> login = data }
        // Every later request carries this token until it is replaced near the end of the test.
        client.updateAccessToken(await { login }.getString("accessToken"))

        // The same token stored in preferences above is sent as both udid and tokenPush.
        val checkIn = request("users/checkin", 1, JSONObject().put("udid", "push-token").put("tokenPush", "push-token"))
        var saved: Boolean? = null
        // Saves the check-in payload through LocalData; the user read back afterwards must have
        // the practice user's type.
        LocalData.getInstance(app).handleUpdate(checkIn.data!!) { saved = it }
        assertTrue(await { saved })
        var user: Entity.User? = null
        LocalData.getInstance(app).getUser { _, u -> user = u }
        assertEquals("practicing", await { user }.userType)

        var created: Boolean? = null
        ServiceLineRepository.serviceRequestadded(JSONObject().put("requestedService", "Limpieza")
            .put("incidentDescription", "Fuga en sanitarios").put("folio", "0").put("status", "waitingForApproval"), app, client) { created = it }
        assertTrue(await { created })
        var missing: Boolean? = null
        // The same call with only requestedService set must report false.
        ServiceLineRepository.serviceRequestadded(JSONObject().put("requestedService", "Limpieza"), app, client) { missing = it }
        assertFalse(await { missing })
        var open: List<Entity.ServiceRequestedElement>? = null
        ServiceLineRepository.getReportsOpenAndClosed(app, client) { _, o, _ -> open = o }
        // Expects exactly one open report: the one created above.
        assertEquals("Fuga en sanitarios", await { open }.single().incidentDescription)

        var events: List<Entity.Event>? = null
        EventsRepository.getEvents(app, "event/app?filter=upcomingEvents", client) { _, list -> events = list }
        assertEquals("Torneo de futbol", await { events }.first().name)

        // With an unknown token the same check-in request must be refused with 401.
        client.updateAccessToken("not-a-session")
        assertEquals(401, request("users/checkin", 1, null).code)
    }
}
