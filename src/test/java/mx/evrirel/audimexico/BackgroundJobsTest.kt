/*
 * Runs the app from its launcher with LaunchApp step scripts, and checks work that happens outside
 * direct taps: pushes in the foreground and in the background, an SMS code read into the field,
 * badges read again when the home resumes, and a drawer group built from fetched config. Scripts
 * are semicolon-separated commands: walk starts one, and then adds more steps. The backend's store
 * is changed or read directly to set up and verify cases.
 */
package mx.evrirel.audimexico

import android.content.Context
import backend.BackendServer
import com.google.gson.JsonParser
import mx.evrirel.adapters.MainPageAdapter
import mx.evrirel.audimexico.m00.Detail3
import mx.evrirel.audimexico.m00.Detail4
import mx.evrirel.audimexico.mstrategy.StrategyDetailActivity
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Pushes, the SMS code, the refresh on resume and the app config on pause, walked from the launcher as the start command walks them. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val host = LaunchApp()
    /**
     * This is a getter, so the preferences are fetched on every use instead of being held.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)

    /**
     * Signs in as control number 1001 through the two login screens and returns the home that is
     * reached.
     */
    private fun collaboratorHome() = host.walk("click:loginBtn;type:EditTextControlNumber=1001;click:ButtonLoggin;" +
        "type:EditTextPassword=colab-2024;click:ButtonLoggin;wait:2", print = false) as MainActivity

    private fun badge(home: MainActivity, tab: Int) = home.mainTabLayout!!.getTabAt(tab)!!.badge

    @Test
    fun aPushInTheForegroundReachesTheOpenScreenAndInTheBackgroundItsNotificationOpensItsScreen() {
        val home = collaboratorHome()
        // This is the stored unread count before the push; the badge is expected to be one higher
        // after it.
        val unread = prefs.getInt(Constants.badgeNotifications, 0)

        host.then("push:notification,3,open")
        assertEquals(unread + 1, badge(home, MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION)!!.number)
        val strategy = host.then("push:strategy,1,plan-2027") as StrategyDetailActivity
        assertEquals("Plan 2027", strategy.findViewById<android.widget.TextView>(R.id.titleNewDetail).text.toString())

        // After back and home the push arrives in the background, and tapping its notification is
        // expected to open the m10 screen.
        assertEquals(mx.evrirel.audimexico.m10.Main::class.java, host.then("back;home;push:serviceLine,3,open;notification")!!.javaClass)
    }

    @Test
    fun theSmsCodeIsReadIntoTheFieldAndValidated() {
        val screen = host.walk("click:loginBtn;type:EditTextControlNumber=1008;click:ButtonLoggin;sms:", print = false) as Detail3
        // The last SMS the backend recorded must contain the code the screen put in the field.
        val sms = BackendServer.startOnce().store().coll("sms").last().asJsonObject.get("message").asString
        assertTrue(sms.contains(screen.validationCode!!.text.toString()))
        assertEquals(Detail4::class.java, host.then("click:ButtonValidate;wait:1")!!.javaClass)
    }

    @Test
    fun backOnTheHomeTheBadgesAreReadAgain() {
        val home = collaboratorHome()
        val unread = badge(home, MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION)!!.number
        // An unseen notification for 1001 is put straight into the store, so only a fresh read on
        // resume can raise the badge.
        BackendServer.startOnce().store().coll("notifications").add(JsonParser.parseString("""{"notificationId": "n-resume",
            "title": "Nuevo aviso", "subtitle": "", "body": "", "createdAt": "2026-12-16T08:00:00.000Z", "type": "notice",
            "controlNumber": "1001", "_viewedBy": []}"""))

        // Opening the chat and coming back pauses and resumes the home.
        host.then("click:headerchat;back")

        assertEquals(unread + 1, badge(home, MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION)!!.number)
        assertTrue(badge(home, MainPageAdapter.USER_FRAGMENT_POSITION)!!.isVisible)
    }

    @Test
    fun theConfigFetchedOnPauseGivesTheDrawerItsBookingGroup() {
        val home = collaboratorHome()
        val drawer = home.expandableListView!!.expandableListAdapter
        // The first drawer group is expected to be the booking entry with three children.
        assertEquals(home.getString(R.string.menu_booking), drawer.getGroup(0))
        assertEquals(3, drawer.getChildrenCount(0))
    }
}
