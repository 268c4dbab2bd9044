/*
 * Static helpers for the booking screens: building alarm list items, reading the stored control
 * number, and converting times between the server's 24-hour text and a 12-hour display form in the
 * device's default locale.
 */
package mx.evrirel.audimexico.m16

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.util.Constants

class BookingUtils {
    companion object {

        fun getItemTime(id: Int, day:String, time:String, enableTime:Boolean = false): Entity.ItemAlarm {
            return Entity.ItemAlarm(id, day, time, enableTime)

        }

        fun getControlNumber(context: Context): String{
            // Returns an empty string when no control number is stored.
            return context.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
                ?.getString(Constants.userControlNumber, "") ?: ""
        }

        /**
         * Parses only hours and minutes, so "17:00:00" yields "05:00 PM" with an English locale;
         * unparseable text throws ParseException.
         */
        fun formatHour(value: String): String {
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val date = sdf.parse(value)
            return SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date)

           }
        @Throws(ParseException::class)
        fun formatHourServer(value: String): String {
            val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
            val date = sdf.parse(value)
            return SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date)

        }
    }

}
