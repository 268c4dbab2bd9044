/*
 * Formats chart numbers with one decimal place and digit grouping. Plain values get " %" appended,
 * point and axis labels show only the number, and bar labels are blank.
 */
package mx.evrirel.fragments

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

class ProjektValueFormatter : ValueFormatter() {

    /**
     * For example, 1234.56 becomes "1,234.6", using the default locale's separators.
     */
    private val format = DecimalFormat("###,##0.0")

    override fun getFormattedValue(value: Float): String = format.format(value).toString() + " %"

    override fun getPointLabel(entry: Entry?): String { return format.format(entry?.y).toString() }
    override fun getBarLabel(barEntry: BarEntry?): String { return "" }
    override fun getAxisLabel(value: Float, axis: AxisBase?): String { return format.format(value).toString() }

}
