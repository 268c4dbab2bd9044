package mx.evrirel.util

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * X-axis labels of the KPI charts, whose bars stand one per month in order from index 0: the
 * index becomes the month's short name (0 = January, 12 = January again).
 */
class DayAxisValueFormatter(private val chart: BarLineChartBase<*>?) : ValueFormatter() {

    private val months = DateFormatSymbols(Locale.getDefault()).shortMonths

    override fun getFormattedValue(value: Float): String {
        val index = value.toInt()
        if (index < 0) return ""
        return months[index % 12]
    }
}
