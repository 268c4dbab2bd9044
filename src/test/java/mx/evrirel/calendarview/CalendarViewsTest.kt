/*
 * Inflates the main calendar fragment's layout under AppTheme and exercises its two widgets
 * directly. For the CalendarView it checks the 42-day grid, date selection and month-change
 * reporting. For the work-time switch it checks toggling and its listener. The days helper walks
 * the view tree depth-first, collecting every DayView in layout order. Listeners are registered
 * after the initial updateYear and updateMonth calls, so the setup itself is never reported.
 */
package mx.evrirel.calendarview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.databinding.FragmentMainCalendarBinding
import mx.evrirel.calendarview.decor.OnToggledListener
import mx.evrirel.calendarview.widget.CalendarView
import mx.evrirel.calendarview.widget.DayView
import mx.evrirel.calendarview.widget.ToggleableView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalendarViewsTest {

    /**
     * The layout is inflated against AppTheme through a ContextThemeWrapper, not against the bare
     * application context.
     */
    private val binding = FragmentMainCalendarBinding.inflate(
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    )

    /**
     * Recurses into nested ViewGroups and keeps DayViews in child order, so the list follows the
     * grid row by row.
     */
    private fun days(view: ViewGroup): List<DayView> =
        (0 until view.childCount).map { view.getChildAt(it) }.flatMap {
            when (it) {
                is DayView -> listOf(it)
                is ViewGroup -> days(it)
                else -> emptyList()
            }
        }

    @Test
    fun tappingADayOfTheMonthSelectsItAndOtherMonthsDaysAreDisabled() {
        val calendar: CalendarView = binding.calendarView
        calendar.updateYear(2026)
        calendar.updateMonth(Calendar.MARCH)
        var selected: Date? = null
        calendar.setOnDateSelectedListener { selected = it }

        val grid = days(calendar)
        // Forty-two cells make six weeks of seven days. March has 31 days, so the other 11 cells
        // belong to neighbouring months.
        assertEquals(42, grid.size)
        // The first disabled cell is one of those outside days, and clicking it must leave
        // selected null.
        val outside = grid.first { !it.isEnabled }
        outside.performClick()
        assertNull(selected)

        // Filtering on enabled cells picks March 15 rather than a neighbouring month's 15.
        val fifteenth = grid.first { it.isEnabled && it.text == "15" }
        fifteenth.performClick()
        val picked = Calendar.getInstance().apply { time = selected!! }
        assertEquals(Calendar.MARCH, picked.get(Calendar.MONTH))
        assertEquals(15, picked.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun monthChangesAreReportedOnceAndTheSameMonthIsNotReported() {
        val calendar = binding.calendarView
        calendar.updateYear(2026)
        calendar.updateMonth(Calendar.JANUARY)
        val reported = ArrayList<Date>()
        calendar.setOnMonthChangedListener { reported.add(it) }

        // Setting the month already shown reports nothing. The switch to June that follows is
        // reported exactly once.
        calendar.updateMonth(Calendar.JANUARY)
        calendar.updateMonth(Calendar.JUNE)
        assertEquals(1, reported.size)
        // The single reported Date falls in June.
        assertEquals(Calendar.JUNE, Calendar.getInstance().apply { time = reported[0] }.get(Calendar.MONTH))
    }

    @Test
    fun theWorkTimeSwitchFlipsOnTapOnlyWhileEnabled() {
        val switch = binding.calendarSwitch
        val states = ArrayList<Boolean>()
        switch.setOnToggledListener(object : OnToggledListener {
            override fun onSwitched(view: ToggleableView?, toggleIsLeft: Boolean) {
                states.add(toggleIsLeft)
            }
        })
        // setOn(false) sets the starting state. States stays at one entry at the end, so this call
        // does not notify the listener.
        switch.setOn(false)
        // A tap on the enabled switch flips it on and notifies the listener once with true.
        switch.performClick()
        assertTrue(switch.isOn)

        // While disabled, a tap neither flips the switch nor notifies: isOn stays true and states
        // keeps one entry.
        switch.isEnabled = false
        switch.performClick()
        assertTrue(switch.isOn)
        assertEquals(listOf(true), states)

        // setOn works even while the switch is disabled, and it still adds nothing to states.
        switch.setOn(false)
        assertFalse(switch.isOn)
        assertEquals(1, states.size)
    }
}
