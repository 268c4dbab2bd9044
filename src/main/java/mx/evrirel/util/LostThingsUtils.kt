/*
 * Maps a lost-item status string to an icon, a color and a display label, and builds lists of
 * two-digit hour and minute strings. Each status mapper handles "waiting_collection", "collected"
 * and "inventoried"; any other value, including null, falls to a white resource or, for text, the
 * raw status.
 */
package mx.evrirel.util

import android.content.Context
import android.graphics.drawable.Drawable
import mx.evrirel.audimexico.R

class LostThingsUtils {
    companion object {
        fun getDrawableByStatus(status: String?, context: Context): Drawable? {
            return when (status) {
                "waiting_collection" -> context.getDrawable(R.drawable.icon_pendiente)
                "collected" -> context.getDrawable(R.drawable.icon_recolectado)
                "inventoried" -> context.getDrawable(R.drawable.icon_check)
                else -> context.getDrawable(R.color.white)
            }
        }
        /**
         * "waiting_collection" and "collected" share one color, so only "inventoried" is told
         * apart by color.
         */
        fun getColorByStatus(status: String?, context: Context): Int {
            return when (status) {
                "inventoried" -> context.getColor(R.color.inventiored)
                "waiting_collection" -> context.getColor(R.color.pendient)
                "collected" -> context.getColor(R.color.pendient)
                else -> context.getColor(R.color.white)
            }
        }
        /**
         * An unknown status is returned unchanged, so null in gives null out.
         */
        fun getStatusText(context: Context, status: String?): String? {
            return when (status) {
                "inventoried" -> context.getString(R.string.losthing_status_check)
                "waiting_collection" -> context.getString(R.string.losthing_status_pendiente)
                "collected" -> context.getString(R.string.losthing_status_recolectado)
                else -> status
            }
        }
        /**
         * Twelve entries, "01" through "12", with no "00", which fits a 12-hour clock.
         */
        fun getHours(): MutableList<String> {
            var hours = mutableListOf<String>()
            for (i in 1..12) {
                // "%02d" pads single digits, so 5 becomes "05".
                hours.add(String.format("%02d", i))
            }
            return hours
        }
        /**
         * Zero-padded minute values from "00" through "59".
         */
        fun getMinutes(): MutableList<String> {
            var minutes = mutableListOf<String>()
            for (i in 0..59) {
                minutes.add(String.format("%02d", i))
            }
            return minutes
        }
    }
}
