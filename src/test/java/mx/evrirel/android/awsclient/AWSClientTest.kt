/*
 * Checks that AWSClient uploads a file with PUT and downloads it once into a folder named
 * localFolder. Later requests for that file must be served from the device without contacting the
 * server, and a missing object must be reported as a failure. Each test starts a JDK HttpServer on
 * a free local port that logs every request as "METHOD path", keeps PUT bodies by path and answers
 * GETs from them; the test points AWSClient at that server through the stubs.backend.host system
 * property. Callbacks are awaited with awaitMain, which runs Robolectric's main looper.
 */
package mx.evrirel.android.awsclient

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AWSClientTest {
    private val app = RuntimeEnvironment.getApplication()
    private val stored = ConcurrentHashMap<String, ByteArray>()
    private val requests = CopyOnWriteArrayList<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, read back later through server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/s3/") { ex ->
                val path = ex.requestURI.path
                requests.add(ex.requestMethod + " " + path)
                if (ex.requestMethod == "PUT") stored[path] = ex.requestBody.readBytes()
                val body = stored[path]
                // A length of −1 sends a response with no body; a GET for an unknown path gets
                // 404.
                if (ex.requestMethod == "PUT") ex.sendResponseHeaders(200, -1)
                else if (body == null) ex.sendResponseHeaders(404, -1)
                else { ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.write(body) }
                ex.close()
            }
            start()
        }
        // The request log only fills if AWSClient's requests reach this server; the property is
        // cleared again in tearDown.
        System.setProperty("stubs.backend.host", "127.0.0.1:${server.address.port}")
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("stubs.backend.host")
    }

    /**
     * Returns null after 10 seconds instead of throwing, so the callers' !! or assertions fail on
     * a timeout.
     */
    private fun <T> awaitMain(result: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (result() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result()
    }

    @Test
    fun uploadedFileComesBackOnceAndIsThenServedFromTheDevice() {
        val client = AWSClient.getInstance(app)
        // 50,000 bytes of a repeating pattern, so a truncated or reordered download fails
        // assertArrayEquals.
        val content = ByteArray(50_000) { (it * 7).toByte() }
        // nanoTime makes the name unique, so no file by this name is already on the device from an
        // earlier run.
        val source = File(app.cacheDir, "recibo-${System.nanoTime()}.pdf").apply { writeBytes(content) }

        var uploaded: Pair<Boolean, String>? = null
        client.uploadFile(source) { ok, path -> uploaded = ok to path }
        assertEquals(true to source.absolutePath, awaitMain { uploaded })
        // Exactly one request, a PUT whose path ends with the file's name.
        assertTrue(requests.single().startsWith("PUT /s3/") && requests.single().endsWith("/" + source.name))

        var downloaded: Pair<Boolean, File?>? = null
        client.downLoadFile(source.name) { ok, file -> downloaded = ok to file }
        val (ok, file) = awaitMain { downloaded }!!
        assertTrue(ok)
        // The downloaded file must sit in a folder named localFolder.
        assertEquals("localFolder", file!!.parentFile!!.name)
        assertArrayEquals(content, file.readBytes())

        var again: Pair<Boolean, File?>? = null
        client.downLoadFile(source.name) { ok2, file2 -> again = ok2 to file2 }
        assertEquals(true to file.path, awaitMain { again }!!.let { it.first to it.second!!.path })
        // Still two requests: the second download must be served from the device, with no new GET.
        assertEquals(2, requests.size)
    }

    @Test
    fun fileMissingFromTheBucketIsReportedAsFailed() {
        var result: Pair<Boolean, File?>? = null
        AWSClient.getInstance(app).downLoadFile("docs/nada-${System.nanoTime()}.pdf") { ok, file -> result = ok to file }

        assertFalse(awaitMain { result }!!.first)
        // The single request must be the GET for the missing object, which the server answers with
        // 404.
        assertTrue(requests.single().startsWith("GET /s3/") && requests.single().contains("/docs/nada-"))
    }
}
