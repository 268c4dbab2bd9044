/*
 * Checks the two ways BitacoraRepository handles a trip log: a POST to the backend host named by
 * the stubs.backend.host system property, and, when no server answers, a line appended to a local
 * JSON-lines file while success is still reported. The first test starts a JDK HttpServer that
 * queues each request's method, path and body for the test thread to read. tearDown stops the
 * server and clears the property so the next test starts without that host.
 */
package mx.evrirel.audimexico.bdu00

import android.app.Application
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import mx.evrirel.audimexico.settleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BitacoraRepositoryTest {
    private var server: HttpServer? = null

    @After
    fun tearDown() {
        server?.stop(0)
        System.clearProperty("stubs.backend.host")
    }

    @Test
    fun tripLogIsAppendedToTheLogCollection() {
        val posts = LinkedBlockingQueue<Pair<String, String>>()
        // Port 0 lets the system choose a free port, and the actual port is read back when setting
        // the property.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                posts.add(ex.requestMethod + " " + ex.requestURI.path to ex.requestBody.readBytes().toString(Charsets.UTF_8))
                // Status 201 with a length of -1 sends no response body.
                ex.sendResponseHeaders(201, -1)
                ex.close()
            }
            start()
        }
        System.setProperty("stubs.backend.host", "127.0.0.1:${server!!.address.port}")

        BitacoraRepository.guardarBitacora("1234", "ida", "R1", "77", "B9", "06:00", "{}", "FlowTravel",
            "", "5678", "QR1", "abordaje", "url", "qr", "T1", "4G")

        // Waits up to 10 seconds for the POST; poll returns null on timeout, and !! fails the
        // test.
        val (request, body) = posts.poll(10, TimeUnit.SECONDS)!!
        assertEquals("POST /firestore/bitacoras_viaje", request)
        val record = JsonParser.parseString(body).asJsonObject
        assertEquals("1234", record["numeroControlConductor"].asString)
        assertEquals("5678", record["numControlAbordaje"].asString)
        // The record carries the app's version name as numVersion.
        assertEquals("1.18.3", record["numVersion"].asString)
        assertEquals("4G", record["conexion"].asString)
    }

    @Test
    fun unreachableBackendKeepsTheLogOnTheDevice() {
        // Points the backend at port 9 on localhost, where the test expects no server to answer.
        System.setProperty("stubs.backend.host", "127.0.0.1:9")
        var succeeded = false
        BitacoraRepository.registrarBitacora(BitacoraViaje(idViaje = "42"), { succeeded = true }, { })
        // Runs queued work until the success callback fires.
        settleUntil { succeeded }

        assertTrue(succeeded)
        // The unsent log is the last line of the local file, stored as one JSON object per line.
        val stored = File(RuntimeEnvironment.getApplication().filesDir, "firestore/bitacoras_viaje.jsonl").readLines()
        assertEquals("42", JsonParser.parseString(stored.last()).asJsonObject["idViaje"].asString)
    }
}
