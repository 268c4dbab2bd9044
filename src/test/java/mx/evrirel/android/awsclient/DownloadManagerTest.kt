/*
 * Checks DownloadManager against a real TransferUtility whose S3 requests go to a local HTTP
 * server, under Robolectric. setUp starts the server and publishes its host and port before it
 * builds the TransferUtility, and tearDown reverses both steps. One case downloads a served object
 * and finds it by name; the other gets a 404 and checks that cleanTasks forgets the failed
 * transfer and deletes its file.
 */
package mx.evrirel.android.awsclient

import android.app.Application
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import mx.evrirel.audimexico.settleUntil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the payload the stub returns for its one known key: 20,000 bytes, compared byte for
     * byte after the download.
     */
    private val image = ByteArray(20_000) { (it % 251).toByte() }
    private lateinit var server: HttpServer
    private lateinit var transfers: TransferUtility
    private lateinit var folder: File

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back from server.address.port
        // below, and a backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // This handler takes every path under /s3/. Only /s3/media/img/logo.png gets the
            // payload, so the first test passes only if the bucket, the prefix and the name reach
            // the stub in that shape. Any other path gets 404, and -1 there means no body.
            createContext("/s3/") { ex ->
                if (ex.requestURI.path == "/s3/media/img/logo.png") {
                    ex.sendResponseHeaders(200, image.size.toLong())
                    ex.responseBody.write(image)
                } else {
                    ex.sendResponseHeaders(404, -1)
                }
                ex.close()
            }
            start()
        }
        // The property is set per test before the TransferUtility is built and cleared in
        // tearDown, so it always holds the current server's port.
        System.setProperty("stubs.backend.host", "127.0.0.1:${server.address.port}")
        transfers = TransferUtility.builder().s3Client(AmazonS3Client(null)).context(app).defaultBucket("media").build()
        folder = File(app.filesDir, "localFolder").apply { mkdirs() }
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("stubs.backend.host")
    }

    @Test
    fun imageIsDownloadedFromTheBucketAndFoundByName() {
        val manager = DownloadManager(transfers, "media")
        val file = File(folder, "logo.png")
        manager.addTask(file, "img/", "logo.png", null)
        settleUntil { transfers.getTransfersWithTypeAndState(TransferType.DOWNLOAD, TransferState.COMPLETED).any { it.absoluteFilePath == file.absolutePath } }

        // -1 means the callback has not run yet; a real ID is asserted to be above 0.
        var id = -1
        manager.findTaskIDIfByName("logo.png") { id = it }
        settleUntil { id != -1 }
        var complete: Boolean? = null
        // The result is asserted right after this call with no wait, so the test expects the
        // callback to have run by then.
        manager.checkImageSize(id) { complete = it }

        assertArrayEquals(image, file.readBytes())
        assertTrue(id > 0)
        assertEquals(true, complete)
    }

    @Test
    fun failedDownloadIsForgottenAndItsFileRemoved() {
        val manager = DownloadManager(transfers, "media")
        // The file exists with content first, so the test shows that cleanup removes a file that
        // is already there.
        val file = File(folder, "missing.png").apply { writeText("partial") }
        manager.addTask(file, "img/", "missing.png", null)
        settleUntil { transfers.getTransfersWithTypeAndState(TransferType.ANY, TransferState.FAILED).any { it.absoluteFilePath == file.absolutePath } }
        val id = transfers.getTransfersWithType(TransferType.DOWNLOAD).first { it.absoluteFilePath == file.absolutePath }.id

        manager.cleanTasks()
        settleUntil { !file.exists() }

        assertNull(transfers.getTransferById(id))
        assertFalse(file.exists())
    }
}
