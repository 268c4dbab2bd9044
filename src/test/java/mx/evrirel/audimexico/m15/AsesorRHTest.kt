/*
 * Opens the HR advisor's topic list and its detail screen, and reads the HTML each detail screen
 * loads into its WebView. The first test signs in, waits for the list to fill, taps a topic row
 * and builds the detail from the intent the list started. The second test opens a deep link before
 * login through LaunchApp and expects the login to end on the linked topic. It then expects the
 * stored link to be cleared, and a second link to open its topic directly while the session is
 * open.
 */
package mx.evrirel.audimexico.m15

import android.app.Application
import android.content.Context
import android.webkit.WebView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.audimexico.LaunchApp
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.clickRow
import mx.evrirel.audimexico.settleUntil
import mx.evrirel.audimexico.signIn
import mx.evrirel.models.SpinnerModel
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The HR advisor's topics (m15.Main), a topic's detail (DetailAsesorRH) and the QR poster's link. */
@RunWith(RobolectricTestRunner::class)
class AsesorRHTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Waits until the detail has loaded its topic with loadDataWithBaseURL, then returns the HTML
     * it passed.
     */
    private fun shownBody(detail: DetailAsesorRH): String {
        val web = shadowOf(detail.findViewById<WebView>(R.id.webview_t4i))
        settleUntil { web.lastLoadDataWithBaseURL != null }
        return web.lastLoadDataWithBaseURL.data
    }

    @Test
    @Config(application = Application::class)
    fun aTopicPickedFromTheListShowsItsDetail() {
        // Stores a session for 1001 so that the list screen can be built directly without the
        // login screens.
        signIn("1001")
        val list = Robolectric.buildActivity(Main::class.java).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.chat_contacts_users)
        // The list arrives from the backend after setup, so rows are counted only once there are
        // some.
        settleUntil { (recycler.adapter?.itemCount ?: 0) > 0 }
        // the three published topics, each under its initial
        assertEquals(6, recycler.adapter!!.itemCount)
        // Row 3 is expected to be the Prestamos topic, as the title extra checked below shows.
        clickRow(recycler, 3)

        val next = shadowOf(list).nextStartedActivity
        assertEquals("Prestamos", next.getStringExtra("title"))
        // The detail is built from the list's own intent, so it gets exactly the extras the list
        // put there.
        val detail = Robolectric.buildActivity(DetailAsesorRH::class.java, next).setup().get()
        assertTrue(shownBody(detail).contains("ventanilla de RH"))
    }

    @Test
    fun theQrPostersLinkLeadsThroughLoginToItsTopic() {
        // the poster's link opened from outside the app; the login leads on to the linked topic, which forgets the link
        val host = LaunchApp()
        // home sends the app to the background; the link step then opens the custom-scheme URI,
        // and the login that follows should land on DetailAsesorRH.
        val detail = host.walk("home;link:mx.evrirel.audimexico://rh-incapacidades;wait:1;type:EditTextControlNumber=1001;" +
            "click:ButtonLoggin;type:EditTextPassword=colab-2024;click:ButtonLoggin;wait:3", print = false) as DetailAsesorRH
        assertTrue(shownBody(detail).contains("48 horas"))
        // The title spinner preselects the linked topic.
        assertEquals("Incapacidades", (detail.findViewById<Spinner>(R.id.title_spinner).selectedItem as SpinnerModel).name)
        // The pending deep link kept in preferences is cleared once it has been followed, so a
        // later login does not reopen it.
        assertEquals("", app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).getString(Constants.deepLinkCycleKey, ""))
        // with the session open, the link goes straight to its topic
        val again = host.then("back;home;link:mx.evrirel.audimexico://rh-prestamos;wait:2") as DetailAsesorRH
        assertTrue(shownBody(again).contains("ventanilla de RH"))
    }
}
