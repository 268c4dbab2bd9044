/*
 * Adds date-picking and form checks to RequestPickup. showCalendar opens a calendar-only
 * DatePickerDialog that starts on today and allows no earlier day, then writes the chosen date
 * into textDate as year/month/day. After the dialog is shown, findDatePicker searches its window's
 * view tree so the picker's header can be hidden and the buttons recolored. isValid checks that
 * both the place and description fields hold text.
 */
package mx.evrirel.util

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import java.util.Calendar
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m09.RequestPickup

fun RequestPickup.showCalendar() {
    val calendar = Calendar.getInstance()
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val month: Int = calendar.get(Calendar.MONTH)
    val year: Int = calendar.get(Calendar.YEAR)


    val datePickerDialog = DatePickerDialog(this, R.style.datepicker, object : DatePickerDialog.OnDateSetListener {
        @SuppressLint("SetTextI18n")
        override fun onDateSet(p0: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
            // DatePicker months are zero-based, hence the +1; selectedMonth 2 and selectedDay 5
            // give ".../03/05".
            textDate?.text = "${selectedYear}/${String.format("%02d",selectedMonth + 1)}/${String.format("%02d",selectedDay)}"
        }

    }, year, month, day)
    // Uses the current moment as the lower bound, so no past day can be chosen.
    datePickerDialog.datePicker.minDate = calendar.timeInMillis
    datePickerDialog.datePicker.setSpinnersShown(false)
    datePickerDialog.setTitle("")
    datePickerDialog.setCustomTitle(null)
    datePickerDialog.show()
    // The dialog's views exist only once it is shown, so the search runs after show().
    val viewGroup = datePickerDialog?.window?.decorView as ViewGroup
    val datePickerView = findDatePicker(viewGroup)
    // Hide the picker's header view
    with(datePickerView) {
            // Hides the first child of the picker's first child; if no DatePicker was found the
            // block is skipped.
            this?.let {
                (it.getChildAt(0) as ViewGroup).getChildAt(0).visibility = View.GONE
            }
        }
    // AlertDialog buttons exist only after the dialog is shown, so styling must follow show().
    datePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY)
    datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
    datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.WHITE)
    datePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.WHITE)
}

/**
 * True only when both fields hold at least one character; whitespace counts as content.
 */
fun RequestPickup.isValid(): Boolean {
    return (etPlace?.text.toString().length > 0
            && etDescription?.text.toString().length > 0)
}
/**
 * Depth-first search that returns the first DatePicker in child order, or null when the group is
 * null or none exists.
 */
fun RequestPickup.findDatePicker(group: ViewGroup?): DatePicker? {
    if (group != null) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is DatePicker) {
                return child
            } else if (child is ViewGroup) {
                val result = findDatePicker(child)
                if (result != null) return result
            }
        }
    }
    return null
}
