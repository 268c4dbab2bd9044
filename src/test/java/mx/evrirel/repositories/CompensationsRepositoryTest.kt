/*
 * These tests check the compensation summary for one year, reached through
 * CompensationsRepository, and the cash-flow rows that UtilsCompensation builds from its detail. A
 * compensation record for control number 1004 and 2025 is put into the backend store before the
 * lookups. The summary helper polls the main looper, since the repository answers through either a
 * success or an error callback, and it returns whichever value arrives.
 */
package mx.evrirel.repositories

import android.content.Context
import android.os.Looper
import backend.BackendServer
import com.google.gson.JsonObject
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.compensation.ItemSummary
import mx.evrirel.android.localcontentmanager.compensation.SummaryDetail
import mx.evrirel.android.localcontentmanager.compensation.Summary
import mx.evrirel.audimexico.mcompensations.UtilsCompensation
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** The compensation summary and its cash flow, as mcompensations.CashFlowCompensation shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompensationsRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    private val client = ServerClient(app, server.store().openSession("1004"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    /**
     * Returns the Summary on success or a code-message pair on error; it idles the main looper
     * every 20 ms for up to 10 seconds so callbacks posted there can run, and throws if neither
     * arrives.
     */
    private fun summary(year: Int): Any {
        var result: Any? = null
        CompensationsRepository.getSummaryCompensations(app, client, year, { _, s -> result = s }, { code, message -> result = code to message })
        val end = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun theCashFlowShowsOnlyAmountsAndAFooterOnlyForGroupsWithValues() {
        // The same control number as the session's user is stored in the app's preferences.
        app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).edit().putString(Constants.userControlNumber, "1004").commit()
        val detail = JsonObject().apply {
            // Reflection sets every declared field of SummaryDetail to an empty string, so each
            // field is present and only the three overrides below carry values.
            SummaryDetail::class.java.declaredFields.forEach { addProperty(it.name, "") }
            addProperty("sueldo", "30000")
            addProperty("aguinaldo", "0")
            addProperty("sumaCompensacionFlujoEfectivo", "30000")
        }
        server.store().coll("compensations").add(JsonObject().apply {
            addProperty("id", 19); addProperty("controlNumber", "1004"); addProperty("cumulativeYear", 2025); add("detail", detail)
        })

        // The US locale fixes the currency format, so 30000 becomes "$30,000.00".
        Locale.setDefault(Locale.US)
        val rows: List<ItemSummary> = UtilsCompensation.getCashflow((summary(2025) as Summary).detail)
        // Of the groups, only sueldo has a value: aguinaldo "0" and the empty fields produce no
        // rows, the sum becomes the SUMA footer, and an empty pair closes the list.
        assertEquals(listOf("Sueldo:" to "$30,000.00", "SUMA:" to "$30,000.00", "" to ""), rows.map { it.concept to it.description })

        // A year with no record takes the error callback with code CMP01 and its message.
        assertEquals("CMP01" to "El año seleccionado no cuenta con información registrada en el sistema.", summary(2019))
    }
}
