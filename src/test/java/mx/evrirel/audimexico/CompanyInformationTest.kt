package mx.evrirel.audimexico

import android.os.Looper
import backend.BackendServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 26-31 (company information): each screen started as the home or the drawer starts it, for the sample collaborator. */
@RunWith(RobolectricTestRunner::class)
class CompanyInformationTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** What the start leaves behind for 1001: the session token and the check-in's data in the local database. */
    @Before
    fun checkIn() {
        val token = server.store().openSession("1001")
        app.getSharedPreferences(Constants.appPreferences, 0).edit().putString(Constants.accessToken, token).commit()
        var stored: Boolean? = null
        ServerClient(app, token, "http://127.0.0.1:8765", "es", 409) { _, _ -> }
            .jsonRequest("users/checkin", 1, "jsonObject", org.json.JSONObject(), true) { r ->
                LocalData.getInstance(app).handleUpdate(r.data!!) { stored = it }
            }
        await { stored != null }
    }

    @Test
    fun job26_aConductEntryWithoutItsTextIsFetched() {
        val screen = Robolectric.buildActivity(mx.evrirel.audimexico.m06.Main::class.java).setup().get()
        val web = shadowOf(screen.webView)
        await { web.lastLoadDataWithBaseURL != null }
        assertEquals("<p>Nuestros valores</p>", web.lastLoadDataWithBaseURL.data)

        screen.spinner!!.setSelection(1)
        await { web.lastLoadDataWithBaseURL.data != "<p>Nuestros valores</p>" }
        assertEquals("<p>Declara cualquier conflicto de interes a tu jefe directo.</p>", web.lastLoadDataWithBaseURL.data)
    }

    @Test
    fun job27_aT4iTopicWithoutItsTextIsFetched() {
        val screen = Robolectric.buildActivity(mx.evrirel.audimexico.m03.Main::class.java).setup().get()
        val web = shadowOf(screen.webView)
        await { web.lastLoadDataWithBaseURL != null }
        assertEquals("<p>Tone from the top</p>", web.lastLoadDataWithBaseURL.data)

        screen.spinner!!.setSelection(1)
        await { web.lastLoadDataWithBaseURL.data != "<p>Tone from the top</p>" }
        assertEquals("<p>Reporta con confianza: nadie sufre represalias por hablar.</p>", web.lastLoadDataWithBaseURL.data)
    }

    @Test
    fun job30_theChartOfTheOneAskingThenOfAPersonFoundThenAPersonsDetails() {
        val screen = Robolectric.buildActivity(mx.evrirel.audimexico.m08.OrganigramaActivty::class.java).setup().get()
        await { screen.currentLevel?.size == 3 }
        assertEquals(listOf("1001", "1008", ""), screen.currentLevel!!.map { it.controlNumber })

        val search = screen.findViewById<android.widget.AutoCompleteTextView>(R.id.search_src_text)
        search.setText("ortiz")
        val found = search.adapter as com.lantanor.discovermovies.Adapters.SearchPeopleAdapter
        await { runCatching { found.count }.getOrDefault(0) > 0 }
        search.onItemClickListener.onItemClick(android.widget.ListView(screen).apply { adapter = found }, null, 0, 0)
        await { screen.currentLevel?.firstOrNull()?.controlNumber == "910" }
        assertEquals(listOf("910", "920"), screen.currentLevel!!.map { it.controlNumber })

        screen.recyclerMiddle!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.org_dialog_phone)?.text?.isNotEmpty() == true }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("Raul Ortiz Vela", dialog.findViewById<android.widget.TextView>(R.id.org_dialog_name).text.toString())
        assertEquals("2221001100", dialog.findViewById<android.widget.TextView>(R.id.org_dialog_phone).text.toString())
    }
}
