package mx.evrirel.util

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * Bar values with grouping and at most two decimals, e.g. 1234.5 becomes "1,234.5" (default-locale
 * symbols).
 */
class MyDecimalValueFormatter : ValueFormatter() {

    private val format = DecimalFormat("#,##0.##")

    override fun getFormattedValue(value: Float): String = format.format(value.toDouble())
}
