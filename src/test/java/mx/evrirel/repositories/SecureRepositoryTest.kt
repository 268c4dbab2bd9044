package mx.evrirel.repositories

import backend.BackendServer
import com.google.gson.JsonParser
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.PayUtilities
import mx.evrirel.util.secure.AmapCipher
import mx.evrirel.util.secure.CryptoUtils
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64

/** Job 17: payroll receipts as h04.payreceipt.PayReceiptActivity asks for them and opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecureRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    private val client = ServerClient(app, server.store().openSession("1001"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    @Test
    fun theLastReceiptNamesItsPdfWhichOpensWithTheBackendsKey() {
        val key = Base64.getEncoder().encodeToString(ByteArray(32) { (it * 3 + 5).toByte() })
        // The secret and the last payroll both sit at the same hidden path: one answer at a time.
        server.store().putHidden("GET /", JsonParser.parseString("""{"value":"$key"}"""))
        val secret = await<JSONObject?> { done -> SecureRepository.requestSecretKey(app, client) { _, data -> done(data) } }
        assertEquals(key, secret!!.getString("value"))

        server.store().putHidden("GET /", JsonParser.parseString("""{"content":[{"date":"2026-11-30","files":[[
            {"key":"nomina/1001-2026-11.pdf.txt","type":"pdf","payrollType":"NO"},{"key":"nomina/1001-2026-11.xml.txt","type":"xml"}]]}]}"""))
        val last = await<Entity.PayRollResponse?> { done -> SecureRepository.requestLastPayroll(app, client) { _, data -> done(data) } }
        val files = last!!.content!![0]!!.files!![0]
        assertEquals("nomina/1001-2026-11.pdf.txt", files.first { it.type == "pdf" }.key)
        assertEquals(app.getString(R.string.payreceipt_type_no), PayUtilities().getTypes(app, files[0].payrollType))

        // The downloaded file: the PDF, base64 twice, sealed with the key.
        val pdf = "%PDF-1.4 recibo de nomina".toByteArray()
        val inner = Base64.getEncoder().encodeToString(Base64.getEncoder().encode(pdf))
        val download = File(app.filesDir, "1001-2026-11.pdf.txt").apply { writeText(AmapCipher.encrypt(inner, key)) }
        val opened = AmapCipher.decryptCustom(download, CryptoUtils.getStringFromFile(download.path), key)
        assertEquals("1001-2026-11.pdf", opened.name)
        assertArrayEquals(pdf, opened.readBytes())
    }

    @Test
    fun aMonthWithoutReceiptsIsAFailureTheUserIsToldAbout() {
        assertEquals(false, await<Boolean> { done -> SecureRepository.requestPayroll("202001", app, client) { ok, _ -> done(ok) } })
        assertEquals(app.getString(R.string.general_error_message), ShadowToast.getTextOfLatestToast())
    }
}
