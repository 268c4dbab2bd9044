/*
 * Fetches the user's secret key and payroll receipts through SecureRepository as user 1001, then
 * downloads a receipt file from the server's file store and opens it with AmapCipher. The key from
 * requestSecretKey is what opens the file, so it has to be fetched first.
 */
package mx.evrirel.repositories

import backend.BackendServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.PayUtilities
import mx.evrirel.util.secure.AmapCipher
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL

/** Payroll receipts as h04.payreceipt.PayReceiptActivity asks for them and opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecureRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    private val client = ServerClient(app, server.store().openSession("1001"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    @Test
    fun theLastReceiptsFileOpensWithTheUsersSecretKey() {
        // The key is the value field of the JSON object passed to the callback.
        val key = await<JSONObject?> { done -> SecureRepository.requestSecretKey(app, client) { _, data -> done(data) } }!!.getString("value")
        val last = await<Entity.PayRollResponse?> { done -> SecureRepository.requestLastPayroll(app, client) { _, data -> done(data) } }
        assertEquals("2026-12-15", last!!.content!![0]!!.date)
        val files = last.content!![0]!!.files!![0]
        assertEquals(listOf("pdf", "xml"), files.map { it.type })
        assertEquals(app.getString(R.string.payreceipt_type_ne), PayUtilities().getTypes(app, files[0].payrollType))

        // The file as the store holds it: sealed with the user's key, opened by the app's own cipher.
        val pdfKey = files[0].key!!
        // The downloaded content is saved under filesDir, named after the last segment of the
        // file's key, and decryptCustom is given both that file and its text.
        val download = File(app.filesDir, pdfKey.substringAfterLast('/')).apply { writeText(URL("http://127.0.0.1:8765/s3/local-bucket/$pdfKey").readText()) }
        val opened = AmapCipher.decryptCustom(download, download.readText(), key)
        // Decryption yields a separate file with a name of its own, not the download's, whose
        // content starts with a PDF header.
        assertEquals("2026-12-15-NE.pdf", opened.name)
        assertTrue(opened.readText().startsWith("%PDF-1.4"))
    }

    @Test
    fun aMonthListsItsReceiptsNewestFirstAndAMonthWithoutThemIsEmpty() {
        // The month is passed as six digits, year then month; its two receipts come back newest
        // first, and a month without receipts gives an empty list, not null.
        val november = await<Entity.PayRollResponse?> { done -> SecureRepository.requestPayroll("202611", app, client) { _, data -> done(data) } }
        assertEquals(listOf("2026-11-30", "2026-11-15"), november!!.content!!.map { it!!.date })
        val empty = await<Entity.PayRollResponse?> { done -> SecureRepository.requestPayroll("202001", app, client) { _, data -> done(data) } }
        assertEquals(0, empty!!.content!!.size)
    }
}
