package mx.evrirel.repositories.offline

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.bdu00.BitacoraRepository
import mx.evrirel.audimexico.bdu00.boarding.AlarmReceiver
import mx.evrirel.audimexico.bdu00.boarding.DataBaseValidationException
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Helpers of the bus driver's offline boarding: the trip alarms (AlarmReceiver), the date of the
 * last offline sync, the dates of trips, boardings and bookings, the booking QR and the trip log.
 *
 * Server dates are ISO-8601 in UTC ("2026-12-17T10:00:00.000Z", the milliseconds optional); local
 * short dates (bookings, reservations) are "yyyy-MM-dd".
 */
object UtilsOffline {

    private const val TAG = "UtilsOffline"

    /** Preference (Constants.appPreferences) with the date of the last successful sync. */
    private const val DATE_SYNC_KEY = "ultima_sync"

    /** After this long the last sync is stale and a new one is due (ValidateSynnc). */
    private const val SYNC_VALIDITY_MINUTES = 60L

    /** A trip opened by a driver: reminder after 3 h, automatic closing after 6 h. */
    private const val NOTIFICATION_HOURS = 3L
    private const val CLOSURE_HOURS = 6L

    /** A boarding belongs to a trip from its start up to this many hours later. */
    private const val TRAVEL_WINDOW_HOURS = 6L

    private const val CHANNEL_ID = "offlineTravel"
    private const val MEXICO_TIME_ZONE = "America/Mexico_City"
    private const val SHORT_DATE = "yyyy-MM-dd"
    private const val SYNC_DATE = "yyyy-MM-dd HH:mm:ss"

    private fun isoFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** An ISO UTC date with or without milliseconds; null when it is not one. */
    private fun parseIso(value: String?): Date? {
        if (value.isNullOrEmpty()) return null
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss")) {
            try {
                return isoFormat(pattern).parse(value)
            } catch (e: ParseException) {
                // next pattern
            }
        }
        Log.e(TAG, "not an ISO date: $value")
        return null
    }

    // ----- alarms and notifications -----

    /**
     * The alarms of a trip just opened (idAlarm: its creation time in ms): after 3 h the reminder
     * ("notification"), after 6 h the closing ("closure"), both delivered to AlarmReceiver.
     */
    fun setUpAlarms(context: Context, idAlarm: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val now = System.currentTimeMillis()
        scheduleAlarm(context, alarmManager, "notification", (idAlarm % Int.MAX_VALUE).toInt(), now + TimeUnit.HOURS.toMillis(NOTIFICATION_HOURS))
        scheduleAlarm(context, alarmManager, "closure", ((idAlarm + 1) % Int.MAX_VALUE).toInt(), now + TimeUnit.HOURS.toMillis(CLOSURE_HOURS))
    }

    private fun scheduleAlarm(context: Context, alarmManager: AlarmManager, type: String, requestCode: Int, triggerAt: Long) {
        val intent = Intent(context, AlarmReceiver::class.java).putExtra("type", type)
        val pendingIntent = PendingIntent.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        Log.d(TAG, "alarm $type at $triggerAt")
    }

    /** A local notification (the open-trip reminder). */
    fun showNotification(context: Context, title: String, body: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .build()
        try {
            NotificationManagerCompat.from(context).notify(title.hashCode(), notification)
        } catch (e: SecurityException) {
            Log.e(TAG, "notification not allowed: ${e.message}")
        }
    }

    // ----- last sync -----

    fun getDateSyncNow(): String = SimpleDateFormat(SYNC_DATE, Locale.US).format(Date())

    fun saveDateSync(context: Context, date: String) {
        context.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).edit().putString(DATE_SYNC_KEY, date).apply()
    }

    /** The date of the last successful sync, null before the first one. */
    fun getDateSync(context: Context): String? =
        context.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).getString(DATE_SYNC_KEY, null)

    private fun minutesSince(syncDate: String): Long? = try {
        SimpleDateFormat(SYNC_DATE, Locale.US).parse(syncDate)?.let { TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - it.time) }
    } catch (e: ParseException) {
        null
    }

    /** True when a sync is due: the last one (getDateSync format) is older than SYNC_VALIDITY_MINUTES, or unreadable. */
    fun validaTimeSync(lastSync: String): Boolean {
        val minutes = minutesSince(lastSync) ?: return true
        return minutes >= SYNC_VALIDITY_MINUTES
    }

    /** True when the last sync happened less than `minutes` minutes ago. */
    fun isRecentSync(lastSync: String, minutes: Int): Boolean {
        val elapsed = minutesSince(lastSync) ?: return false
        return elapsed < minutes
    }

    /** How long ago the last sync was, e.g. "5 min", "2 h", "3 días". */
    fun formatDateSycn(lastSync: String): String {
        val minutes = minutesSince(lastSync) ?: return lastSync
        return when {
            minutes < 60 -> "$minutes min"
            minutes < 24 * 60 -> "${minutes / 60} h"
            else -> "${minutes / (24 * 60)} días"
        }
    }

    // ----- trip dates -----

    /** Now, as an ISO UTC date. */
    fun obtenerFechaActualUTC(): String = isoFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(Date())

    /** The ms of an ISO date (0 when unreadable): the alarm id of a trip. */
    fun getDateToMiliseconds(date: String): Long = parseIso(date)?.time ?: 0L

    /** Duration between two ISO dates as "H:MM h" ("0:00 h" when unreadable or negative). */
    fun calculateTripDuration(createdAt: String, endedAt: String): String {
        val start = parseIso(createdAt)
        val end = parseIso(endedAt)
        val minutes = if (start != null && end != null) TimeUnit.MILLISECONDS.toMinutes(end.time - start.time).coerceAtLeast(0) else 0
        return String.format(Locale.US, "%d:%02d h", minutes / 60, minutes % 60)
    }

    /** An ISO UTC date as date and time in Mexico City ("dd/MM/yyyy HH:mm"); the input when unreadable. */
    fun convertirZonaHoraria(date: String): String {
        val parsed = parseIso(date) ?: return date
        return SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone(MEXICO_TIME_ZONE) }.format(parsed)
    }

    /** An ISO UTC date as the time in Mexico City ("HH:mm"); the input when unreadable. */
    fun formatUtcToMexicoTime(date: String): String {
        val parsed = parseIso(date) ?: return date
        return SimpleDateFormat("HH:mm", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone(MEXICO_TIME_ZONE) }.format(parsed)
    }

    /** True when more than 6 h have passed since the ISO date (false when unreadable). */
    fun haPasadoMasDeSeisHorasDesdeStringISO(date: String): Boolean {
        val parsed = parseIso(date) ?: return false
        return System.currentTimeMillis() - parsed.time > TimeUnit.HOURS.toMillis(CLOSURE_HOURS)
    }

    // ----- boarding window and bookings -----

    fun getChekinDateNow(): Date? = Date()

    /** The start of a trip's boarding window (its ISO start). */
    fun getParseDateFrom(startedAt: String): Date? = parseIso(startedAt)

    /** The end of a trip's boarding window: its start plus TRAVEL_WINDOW_HOURS. */
    fun getTravelDateTo(startedAt: String): Date? =
        parseIso(startedAt)?.let { Date(it.time + TimeUnit.HOURS.toMillis(TRAVEL_WINDOW_HOURS)) }

    fun between(date: Date, from: Date, to: Date): Boolean = !date.before(from) && !date.after(to)

    /** The local short date ("yyyy-MM-dd") of a date, as stored for bookings and reservations. */
    fun formatDateStringShort(date: Date): String = SimpleDateFormat(SHORT_DATE, Locale.US).format(date)

    /** True when a booking date ("yyyy-MM-dd", or an ISO date) is today. */
    fun isBookingDateToday(bookingDate: String): Boolean {
        val today = formatDateStringShort(Date())
        return bookingDate.take(SHORT_DATE.length) == today
    }

    /**
     * Throws DataBaseValidationException when today is outside the planning's period (short or ISO
     * dates), with the code and text the boarding checks use for a booking not valid today.
     */
    fun getValidatePlanning(periodFrom: String, periodTo: String) {
        val today = formatDateStringShort(Date())
        if (today < periodFrom.take(SHORT_DATE.length) || today > periodTo.take(SHORT_DATE.length)) {
            throw DataBaseValidationException("TR16", "La reservación no es válida para la fecha actual.")
        }
    }

    fun isValidBase64(value: String): Boolean {
        if (value.isBlank()) return false
        return try {
            Base64.decode(value, Base64.DEFAULT).isNotEmpty()
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /** The booking carried by a booking QR: base64 of its JSON. */
    fun getDataBookingForm64(code: String): DataBooking {
        val json = String(Base64.decode(code, Base64.DEFAULT), Charsets.UTF_8)
        return Gson().fromJson(json, DataBooking::class.java)
            ?: throw DataBaseValidationException("TR03", "QR inválido o no legible.")
    }

    // ----- trip log -----

    /** A boarding event of the trip in the trip log (BitacoraRepository). */
    fun registrarEnBitacora(
        application: Application,
        errorServicio: String,
        controlNumber: String,
        viaje: Entity.Travel?,
        codeBase64: String,
        checkinType: String
    ) {
        try {
            BitacoraRepository.guardarBitacora(
                Utilies.getControlNumber(application),
                viaje?.busDirection ?: "",
                viaje?.busRouteName ?: "",
                viaje?.id?.toString() ?: "",
                viaje?.busNumber ?: "",
                BitacoraRepository.obtenerFechaActual(),
                viaje?.let { Gson().toJson(it) } ?: "",
                "BoardingTravleViewModel",
                errorServicio,
                controlNumber,
                codeBase64,
                "Abordaje",
                "",
                checkinType,
                viaje?.workingShift ?: "",
                Utilies.isConnected(application).toString()
            )
        } catch (e: Exception) {
            Log.e(TAG, "trip log not written: ${e.message}")
        }
    }
}
