/*
 * Calls the test backend directly, over HTTP on port 8765 and over WebSocket on port 8766, to
 * check its login rules, password setup by SMS code, event places, chat routing, file store and
 * Firestore-style collections. The companion starts the server before the tests. It also provides
 * call, which sends one request with an optional Bearer token and returns status and body, and
 * json, which parses a body. All tests share that one server and its store.
 */
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

// Run in Robolectric's sandbox like the app's tests, so that one server (one BackendServer class) serves the JVM.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendServerTest {
    companion object {
        /**
         * Set in start before any test runs; the SMS test reads the server's store through it.
         */
        lateinit var server: BackendServer
        private val client = HttpClient.newHttpClient()

        @BeforeClass @JvmStatic
        fun start() {
            server = BackendServer.startOnce()
        }

        /**
         * Paths are relative to the server root; a null body sends no body and a null token sends
         * no Authorization header.
         */
        fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, String> {
            val request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:8765/$path"))
                .method(method, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
            if (token != null) request.header("Authorization", "Bearer $token")
            val response = client.send(request.build(), HttpResponse.BodyHandlers.ofString())
            return response.statusCode() to response.body()
        }

        fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject
    }

    @Test
    fun loginChecksThePasswordAndCheckInServesThatUserUntilLogout() {
        val (badCode, badBody) = call("POST", "users/login", """{"controlNumberKey":"1003","passwordKey":"wrong"}""")
        // A wrong password is a 400 whose errors array holds exactly one entry.
        assertEquals(400, badCode)
        assertEquals(1, json(badBody).getAsJsonArray("errors").size())

        val (code, body) = call("POST", "users/login", """{"controlNumberKey":"1003","passwordKey":"extern2024"}""")
        assertEquals(200, code)
        val token = json(body).get("accessToken").asString
        // The user object in the login response must not carry the password.
        assertFalse(json(body).getAsJsonObject("user").has("password"))

        val checkIn = json(call("POST", "users/checkin", "{}", token).second)
        assertEquals("extern", checkIn.getAsJsonObject("user").get("userType").asString)
        assertEquals(401, call("POST", "users/checkin", "{}", "not-a-session").first)

        assertEquals(204, call("DELETE", "users/logout", null, token).first)
        // After logout the same token is refused, so logout ends the session on the server.
        assertEquals(401, call("POST", "users/checkin", "{}", token).first)
    }

    @Test
    fun fiveWrongPasswordsBlockTheAccount() {
        // Fails exactly MAX_FAILURES times for 1006; the correct password afterwards must still be
        // refused, with "blocked" as the first of two errors.
        repeat(Sessions.MAX_FAILURES) { call("POST", "users/login", """{"controlNumberKey":"1006","passwordKey":"x"}""") }
        val errors = json(call("POST", "users/login", """{"controlNumberKey":"1006","passwordKey":"personal2024"}""").second).getAsJsonArray("errors")
        assertEquals("blocked", errors[0].asString)
        assertEquals(2, errors.size())
    }

    @Test
    fun anSmsCodeLetsAnUnregisteredUserSetAPassword() {
        assertFalse(json(call("POST", "users/validateControlNumber", """{"controlNumberKey":"1008"}""").second).get("isRegisteredKey").asBoolean)
        assertEquals(200, call("POST", "users/sendCode", """{"controlNumberKey":"1008"}""").first)
        val newPassword = """{"controlNumberKey":"1008","passwordKey":"secret99","passwordConfirmationKey":"secret99"}"""
        // Setting a password before any code has been validated is refused with 409.
        assertEquals(409, call("POST", "users/setPassword", newPassword).first)
        assertFalse(json(call("POST", "users/validateCode", """{"controlNumberKey":"1008","confirmationNumberKey":"bad"}""").second).get("valid").asBoolean)

        // The code that was sent is read from the newest entry of the server's own sms collection.
        val sms = server.store.coll("sms").last().asJsonObject.get("code").asString
        assertTrue(json(call("POST", "users/validateCode", """{"controlNumberKey":"1008","confirmationNumberKey":"$sms"}""").second).get("valid").asBoolean)
        assertEquals(200, call("POST", "users/setPassword", newPassword).first)
        assertEquals(200, call("POST", "users/login", """{"controlNumberKey":"1008","passwordKey":"secret99"}""").first)
    }

    @Test
    fun theLastPlaceOfAnEventGoesToOneUser() {
        // sample-token-<control number> tokens are used here without a login; 1004 takes the place
        // and 1005 is then refused with 409.
        assertEquals(200, call("PATCH", "event/ticket/2", """{"confirmed":true}""", "sample-token-1004").first)
        assertEquals(409, call("PATCH", "event/ticket/2", """{"confirmed":true}""", "sample-token-1005").first)
        val confirmed = json(call("GET", "event/app?filter=confirmedEvents", null, "sample-token-1004").second).getAsJsonArray("events")
        // The confirmed ticket must show up first in 1004's confirmedEvents.
        assertEquals("2", confirmed[0].asJsonObject.get("id").asString)
    }

    private fun socket(token: String, inbox: LinkedBlockingQueue<String>) =
        object : WebSocketClient(URI("ws://127.0.0.1:8766/chat?auth=$token")) {
            override fun onOpen(handshakedata: ServerHandshake?) {}
            override fun onMessage(message: String) { inbox.add(message) }
            override fun onClose(code: Int, reason: String?, remote: Boolean) {}
            override fun onError(ex: Exception?) {}
        }.also { assertTrue(it.connectBlocking(5, TimeUnit.SECONDS)) }

    @Test
    fun chatMessagesReachTheOtherMemberAndOutsidersAreRefused() {
        val inbox1001 = LinkedBlockingQueue<String>()
        val inbox1003 = LinkedBlockingQueue<String>()
        val inbox1004 = LinkedBlockingQueue<String>()
        val ana = socket("sample-token-1001", inbox1001)
        // 1003 is connected only to receive; its client is not kept.
        socket("sample-token-1003", inbox1003)
        val outsider = socket("sample-token-1004", inbox1004)

        ana.send("""{"action":"sendmessage","data":"hola","type":"text","chatType":"single","to":"1003","from":"1001","chatId":"c1"}""")
        val received = json(inbox1003.poll(5, TimeUnit.SECONDS)!!)
        assertEquals("c1", received.get("chatId").asString)
        assertEquals("hola", received.get("message").asString)
        assertEquals("1001", received.get("fromControl").asString)
        // The sender receives its own message back too.
        assertTrue(inbox1001.poll(5, TimeUnit.SECONDS)!!.contains("hola"))

        // 1004 sends to chat c1, of which it is not a member.
        outsider.send("""{"action":"sendmessage","data":"intruso","type":"text","chatType":"group","chatId":"c1"}""")
        assertEquals("CHAT01", json(inbox1004.poll(5, TimeUnit.SECONDS)!!).get("code").asString)
        // Nothing from the outsider may reach 1003; 300 ms of silence is taken as passing.
        assertNull(inbox1003.poll(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun fileStoreAndFirestoreKeepWhatIsSent() {
        // A GET for a name nothing was stored under gives 404.
        assertEquals(404, call("GET", "s3/bucket/chat/none.jpg").first)
        assertEquals(200, call("PUT", "s3/bucket/chat/photo.jpg", "image-bytes").first)
        assertEquals("image-bytes", call("GET", "s3/bucket/chat/photo.jpg").second)
        // HEAD answers 200 only for the bucket named bucket.
        assertEquals(200, call("HEAD", "s3/bucket").first)
        assertEquals(404, call("HEAD", "s3/other-bucket").first)

        // A POST adds the body to the collection; GET lists it under items, newest last.
        call("POST", "firestore/bitacoras_viaje", """{"tipoEvento":"Error"}""")
        val items = json(call("GET", "firestore/bitacoras_viaje").second).getAsJsonArray("items")
        assertEquals("Error", items.last().asJsonObject.get("tipoEvento").asString)
    }
}
