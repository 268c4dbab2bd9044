/*
 * Builds the Ecadia portal screen directly after signIn and reads what its WebView loads. The
 * published options fill the title spinner, and the first one's HTML is shown. Selecting the
 * second tab loads the portal URL with the user's token and partner id as request headers. A
 * published option with no body is added to the backend and must be left out. Back on the first
 * page finishes the screen.
 */
package mx.evrirel.audimexico.me00

import android.app.Application
import android.content.Context
import android.webkit.WebView
import android.widget.Spinner
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.settleUntil
import mx.evrirel.audimexico.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Ecadia portal (me00.Main): the published options, then the portal opened with the user's Ecadia token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcadiaTest {
    @Test
    fun theOptionsShowTheirPagesAndThePortalTabSendsTheUsersToken() {
        signIn("1001")
        // what the check-in keeps from the user's data
        RuntimeEnvironment.getApplication().getSharedPreferences(mx.evrirel.util.Constants.appPreferences, Context.MODE_PRIVATE).edit().putString("ecadiaToken", "ecadia-1001").commit()
        val screen = Robolectric.buildActivity(Main::class.java).setup().get()
        val page = shadowOf(screen.findViewById<WebView>(R.id.webview_t4i))
        settleUntil { page.lastLoadDataWithBaseURL != null }
        // Two published options are expected in the spinner.
        assertEquals(2, screen.findViewById<Spinner>(R.id.title_spinner).adapter.count)
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("Cursos disponibles"))

        // Tab 1 is the portal; selecting it replaces the page with a loadUrl call.
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // The WebView is looked up again inside the loop, since the tab switch may put a new one
        // in the fragment.
        settleUntil { shadowOf(screen.findViewById<WebView>(R.id.webview_t4i)).lastLoadedUrl != null }
        val portal = shadowOf(screen.findViewById<WebView>(R.id.webview_t4i))
        assertEquals(screen.getString(R.string.ecadiaURL), portal.lastLoadedUrl)
        // The token comes from preferences and the partner id is the signed-in control number.
        assertEquals(mapOf("ecadiaLoginToken" to "ecadia-1001", "ecadiaPartnerId" to "1001"), portal.lastAdditionalHttpHeaders)
    }

    @Test
    fun anOptionWithoutABodyIsLeftOutAndTheOthersShow() {
        signIn("1001")
        val options = BackendServer.startOnce().store().coll("ecadiaOptions")
        // Published but with no body field, so it should not be offered.
        val draft = JsonParser.parseString("""{"id":3,"title":"Becas","published":true}""")
        options.add(draft)
        // The draft is removed in finally, so later tests and classes see the original options
        // even if an assertion fails.
        try {
            val screen = Robolectric.buildActivity(Main::class.java).setup().get()
            val page = shadowOf(screen.findViewById<WebView>(R.id.webview_t4i))
            settleUntil { page.lastLoadDataWithBaseURL != null }
            // Still two: the bodiless option added above does not show.
            assertEquals(2, screen.findViewById<Spinner>(R.id.title_spinner).adapter?.count)
            assertTrue(page.lastLoadDataWithBaseURL.data.contains("Cursos disponibles"))
        } finally {
            options.remove(draft)
        }
    }

    @Test
    fun backOnTheFirstPageLeavesThePortal() {
        signIn("1001")
        val screen = Robolectric.buildActivity(Main::class.java).setup().get()
        // Back is pressed only once the first page's fragment is in the container.
        settleUntil { screen.supportFragmentManager.findFragmentById(R.id.containerEcadia) != null }
        screen.onBackPressed()
        // Finishing the activity is the expected result of back on the first page.
        settleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }
}
