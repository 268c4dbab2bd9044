/*
 * Helpers for payroll receipts: they map a receipt type code to a localized label, build month and
 * year SpinnerModel lists for spinners, and parse, format and read dates. The methods share no
 * state, and each one creates its own formatter or Calendar using the default locale.
 */
package mx.evrirel.util

import android.content.Context
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import mx.evrirel.audimexico.R
import mx.evrirel.models.SpinnerModel

class PayUtilities {

    /**
     * Matching ignores case, so "NE" and "ne" give the same label; null or any other code gives an
     * empty string.
     */
    fun getTypes(context: Context, type: String?): String =
        when (type?.toLowerCase()) {
            "ne" -> context.getString(R.string.payreceipt_type_ne)
            "no" -> context.getString(R.string.payreceipt_type_no)
            "nq" -> context.getString(R.string.payreceipt_type_nq)
            "ns" -> context.getString(R.string.payreceipt_type_ns)
            else -> ""
        }

    /* Generate months array to show in the spinner */
    fun generateMonths(): ArrayList<SpinnerModel> {

        val monthsArray = ArrayList<SpinnerModel>()

        val months = DateFormatSymbols.getInstance().months
        // Only indices 0 to 11 are read, giving twelve month names in the device language; title
        // and key are the same capitalized name, and a null result becomes empty.
        for (month in Calendar.JANUARY..Calendar.DECEMBER) {
            val monthTitle: String = Utilies.capitalizeFirstCharacter(months[month]) ?: ""
            val monthKey: String = Utilies.capitalizeFirstCharacter(months[month]) ?: ""
            monthsArray.add(SpinnerModel(monthTitle, monthKey))
        }
        return monthsArray
    }

    /* Getting the date objet from a String */
    fun getDateFromString(date: String?): Date {
        // A null input or text not matching the pattern yields the current date instead of
        // failing.
        if (date != null) {
            val sdf = SimpleDateFormat(Utilies.DATEFORMAT_YYYY_MM_DD, Locale.getDefault())
            try {
                return sdf.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return Date()
    }

    /* Formatting the payroll date */
    fun getDatePayroll(selectedDate: Date): String {
        val sdf = SimpleDateFormat(Utilies.DATEFORMAT_dd__MMMM_YYYY, Locale.getDefault())
        return sdf.format(selectedDate)
    }

    /* Return current month */
    fun getCurrentMonth(): Int {
        val currentDate = Calendar.getInstance()
        // Months count from zero as Calendar numbers them, so January is 0, the same as its
        // position in generateMonths.
        return currentDate.get(Calendar.MONTH)
    }

    /* Return current year */
    fun getCurrentYear(): Int {
        val currentDate = Calendar.getInstance()
        return currentDate.get(Calendar.YEAR)
    }

    /* Generate Years based on PAYROLL_MIN_YEAR Constant and CurrentYear */
    fun generateYears(): ArrayList<SpinnerModel> {
        val yearsArray = ArrayList<SpinnerModel>()
        // A gap of 3 between the current and minimum year gives indexes 0..3, which is four years
        // from the minimum up to the current year inclusive.
        val loopCount = getCurrentYear().minus(Constants.PAYROLL_MIN_YEAR)
        if (loopCount > 0) {
            for (year in 0..loopCount) {
                yearsArray.add(
                    SpinnerModel(
                        year.plus(Constants.PAYROLL_MIN_YEAR).toString(),
                        year.plus(Constants.PAYROLL_MIN_YEAR).toString()
                    )
                )
            }
        } else {
            // When the current year is not after the minimum, the list holds only the minimum
            // year, so it is never empty.
            yearsArray.add(
                SpinnerModel(
                    Constants.PAYROLL_MIN_YEAR.toString(),
                    Constants.PAYROLL_MIN_YEAR.toString()
                )
            )
        }
        return yearsArray
    }
}
