/*
 * Checks the compensations menu and two of the screens it opens against data added to the shared
 * BackendServer. The first test stores a compensation for 1006 for the current year, and signs in.
 * It opens the cash flow and the subsidised benefits from menu rows, building each screen from the
 * intent the menu started, and counts the rows each shows. The second test takes the network away
 * and checks that the menu's loader is hidden.
 */
package mx.evrirel.audimexico.mcompensations

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.JsonObject
import mx.evrirel.android.localcontentmanager.compensation.SummaryDetail
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.awaitWithClock
import mx.evrirel.audimexico.clickRow
import mx.evrirel.audimexico.settleUntil
import mx.evrirel.audimexico.signIn
import mx.evrirel.audimexico.mic.UtilsIC
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The compensations menu (Personal tab): the cash flow of the current year and the subsidised benefits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompensationsTest {

    @Test
    fun theMenuLeadsToTheCashFlowAndToTheSubsidisedBenefits() {
        // 1006's compensation for the current year, as HR would load it
        BackendServer.startOnce().store().coll("compensations").add(JsonObject().apply {
            // cumulativeYear comes from UtilsIC.getCurrentYear, so the record is for the year the
            // screens ask for whenever the test runs.
            addProperty("id", 1006); addProperty("controlNumber", "1006"); addProperty("cumulativeYear", UtilsIC.getCurrentYear())
            add("detail", JsonObject().apply {
                // Reflection puts every declared SummaryDetail field into the detail as an empty
                // string, so each key exists; only the salary and the cash flow sum get values.
                SummaryDetail::class.java.declaredFields.forEach { addProperty(it.name, "") }
                addProperty("sueldo", "42000"); addProperty("sumaCompensacionFlujoEfectivo", "42000")
            })
        })
        signIn("1006")
        val menu = Robolectric.buildActivity(MainMenu::class.java).setup().get()
        val rows = menu.findViewById<RecyclerView>(R.id.rvMenu)
        // Row 0 opens the cash flow; the screen is then built from the intent the menu started.
        clickRow(rows, 0)
        val cashFlow = Robolectric.buildActivity(CashFlowCompensation::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val flow = cashFlow.findViewById<RecyclerView>(R.id.rvCashFlow)
        settleUntil { (flow.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, flow.adapter!!.itemCount)   // the salary, the sum and the footer

        // Row 3 opens the subsidised benefits screen, read from the same menu.
        clickRow(rows, 3)
        val benefits = Robolectric.buildActivity(DetailSummaryCompensation::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val first = benefits.findViewById<RecyclerView>(R.id.rvDetailOne)
        settleUntil { (first.adapter?.itemCount ?: 0) > 0 }
        // Two rows in the first benefits list are expected for this record.
        assertEquals(2, first.adapter!!.itemCount)
    }

    @Test
    fun offlineTheMenusLoaderGoesAway() {
        signIn("1006")
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        // No active network, so the menu's load cannot reach the backend.
        shadowOf(cm).setActiveNetworkInfo(null)
        val menu = Robolectric.buildActivity(MainMenu::class.java).setup().get()
        val loader = menu.findViewById<android.view.View>(R.id.loaderContainer)
        // awaitWithClock keeps waiting until the loader is gone, so the assertion after it
        // confirms the failed load hid it.
        awaitWithClock { loader.visibility == android.view.View.GONE }
        assertEquals(android.view.View.GONE, loader.visibility)
    }
}
