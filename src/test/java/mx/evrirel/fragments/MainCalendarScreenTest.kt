package mx.evrirel.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.JsonParser
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.YearMonth
import java.time.ZoneOffset

/** Job 37: the collaborator's calendar tab shows the company calendar of the user's work time, day by day. */
@RunWith(RobolectricTestRunner::class)
class MainCalendarScreenTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    private fun day(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) day(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun aDayOfTheCalendarTabListsWhatTheUsersWorkTimeHasThatDay() {
        val month = YearMonth.now(ZoneOffset.UTC)
        server.store().coll("workCalendar").add(JsonParser.parseString("""{"type":"5x2","date":"$month-10","category":"4"}"""))
        server.store().coll("workCalendar").add(JsonParser.parseString("""{"type":"6x1","date":"$month-11","category":"4"}"""))
        // What the login stores for the sample collaborator, then Detail2 opens the home.
        app.getSharedPreferences(Constants.appPreferences, 0).edit()
            .putString(Constants.accessToken, server.store().openSession("1001"))
            .putString(Constants.userControlNumber, "1001").putString(Constants.userType, "collaborator").commit()
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        settle { home.mainTabLayout?.tabCount == 5 }

        home.mainTabLayout!!.getTabAt(2)!!.select()
        settle { home.supportFragmentManager.findFragmentById(R.id.containerCalendarEvent) is MainCalendarFragment }
        val calendar = home.supportFragmentManager.findFragmentById(R.id.containerCalendarEvent)!!.requireView()
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }   // categories, then the calendar
        fun eventsOf(d: String): Int {
            day(calendar.findViewById(R.id.calendar_view), d)!!.performClick()
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            return calendar.findViewById<RecyclerView>(R.id.eventRecycler).adapter?.itemCount ?: 0
        }

        // No work time chosen yet: the five-by-two calendar (the first day of the month shown, never the overflow of the one before).
        assertEquals(1, eventsOf("10"))
        assertEquals(0, eventsOf("11"))
    }
}
