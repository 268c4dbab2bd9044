package backend

import android.os.Looper
import com.google.gson.JsonObject
import mx.evrirel.android.httpsclient.DataResponse
import mx.evrirel.android.httpsclient.ServerClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's own ServerClient against the backend replacement, under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppClientTest {
    private val server = BackendServer.startOnce()
    private val client = ServerClient(RuntimeEnvironment.getApplication(), "", "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    private fun request(path: String, method: Int, body: JSONObject?, bearer: Boolean): DataResponse {
        var result: DataResponse? = null
        client.jsonRequest(path, method, "jsonObject", body, bearer) { result = it }
        val end = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun loginAnswerFromTheHiddenPathThenCheckInAndEventsWithItsToken() {
        val answer = JsonObject().apply {
            addProperty("accessToken", server.store().openSession("1005"))
            add("user", Store.view(server.store().user("1005"), "1005"))
        }
        server.store().putHidden("POST /", answer)
        val login = request("", 1, JSONObject().put("", "push-token"), false)
        assertEquals("success", login.result)
        client.updateAccessToken(login.data!!.getString("accessToken"))

        val checkIn = request("users/checkin", 1, JSONObject().put("udid", "push-token").put("tokenPush", "push-token"), true)
        assertEquals("practicing", checkIn.data!!.getJSONObject("user").getString("userType"))

        val events = request("event/app?filter=upcomingEvents", 0, null, true)
        assertEquals("Torneo de futbol", events.data!!.getJSONArray("events").getJSONObject(0).getString("name"))

        client.updateAccessToken("not-a-session")
        assertEquals(401, request("users/checkin", 1, null, true).code)
    }
}
