/*
 * Hosts BarChartNegativeFragment in a bare FragmentActivity with a KPI's JSON and a type. It
 * checks the title built from the area and the bar data set built from variationMonthly. show
 * commits the fragment synchronously and drains the main looper, so the view and chart data exist
 * before any assertion.
 */
package mx.evrirel.fragments

import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import mx.evrirel.audimexico.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BarChartNegativeFragmentTest {

    /** Hosts the fragment as m14.MainDetail does: newInstance(the KPI's JSON, its type). */
    private fun show(kpi: String, type: Int): BarChartNegativeFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BarChartNegativeFragment.newInstance(kpi, type)
        // commitNow attaches the fragment at once, and the idle that follows runs anything its
        // view setup posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun monthlyVariationsAreBarsInMonthOrderWithGreenForAMissingColour() {
        // Months are given out of order, month 2 before month 1, and month 1 has no colour. The
        // differences are strings, "-1.5" and "3".
        val fragment = show("""{"area":"Lackiererei","variationMonthly":[
            {"month":"2","difference":"-1.5","color":"#ff0000"},
            {"month":"1","difference":"3"}]}""", 5)
        val view = fragment.requireView()
        assertEquals("Lackiererei - Monthly variation VS Target", view.findViewById<TextView>(R.id.tvTitle).text.toString())

        val set = view.findViewById<BarChart>(R.id.chart).data.dataSets[0] as BarDataSet
        // Bars are sorted by month: month 1's 3 comes first, then month 2's -1.5, both parsed to
        // floats.
        assertEquals(listOf(3f, -1.5f), (0 until set.entryCount).map { set.getEntryForIndex(it).y })
        // Colours follow the bar order: month 1 has none and gets the fallback colour, while month
        // 2 keeps its "#ff0000".
        assertEquals(listOf(Color.parseColor("#3c9545"), Color.parseColor("#ff0000")), set.colors)
    }
}
