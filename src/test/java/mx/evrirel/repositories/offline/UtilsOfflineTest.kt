/*
 * Checks UtilsOffline's alarm, sync-time, booking QR and trip-date helpers against the real clock,
 * so each case is built relative to now rather than to fixed instants. The alarm test reads what
 * the shadow AlarmManager recorded; the rest call the helpers and compare their results.
 */
package mx.evrirel.repositories.offline

import android.app.AlarmManager
import android.content.Context
import android.util.Base64
import mx.evrirel.audimexico.bdu00.boarding.AlarmReceiver
import mx.evrirel.audimexico.bdu00.boarding.DataBaseValidationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UtilsOfflineTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun anOpenedTripGetsTheReminderAfterThreeHoursAndTheClosingAfterSix() {
        // Taken before setUpAlarms, so each trigger minus it is at least the delay; the 5-second
        // slack covers the time spent in between.
        val before = System.currentTimeMillis()
        // The trip start is the current UTC time, passed through its ISO text into milliseconds.
        UtilsOffline.setUpAlarms(app, UtilsOffline.getDateToMiliseconds(UtilsOffline.obtenerFechaActualUTC()))

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(2, alarms.size)
        // Alarms are told apart by the type extra of their PendingIntent's intent.
        val byType = alarms.associateBy { shadowOf(it.operation).savedIntent.getStringExtra("type") }
        assertEquals(AlarmReceiver::class.java.name, shadowOf(byType["closure"]!!.operation).savedIntent.component!!.className)
        val reminderIn = byType["notification"]!!.triggerAtTime - before
        val closingIn = byType["closure"]!!.triggerAtTime - before
        // For a trip opened now, the reminder is due 3 hours later (10,800,000 ms) and the closing
        // 6 hours later (21,600,000 ms).
        assertTrue(reminderIn in TimeUnit.HOURS.toMillis(3)..TimeUnit.HOURS.toMillis(3) + 5000)
        assertTrue(closingIn in TimeUnit.HOURS.toMillis(6)..TimeUnit.HOURS.toMillis(6) + 5000)
    }

    @Test
    fun aSyncIsDueOnlyOnceTheLastOneIsAnHourOldAndRecentMeansWithinTheMinutesGiven() {
        // Locale.US keeps the digits plain ASCII whatever the device locale.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val threeMinutesAgo = format.format(Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(3)))
        val twoHoursAgo = format.format(Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2)))

        // Due means at least an hour old: 3 minutes ago is not, 2 hours ago is. Recent means
        // within the minutes given, here 5, and an empty timestamp does not count as recent.
        assertFalse(UtilsOffline.validaTimeSync(threeMinutesAgo))
        assertTrue(UtilsOffline.validaTimeSync(twoHoursAgo))
        assertTrue(UtilsOffline.isRecentSync(threeMinutesAgo, 5))
        assertFalse(UtilsOffline.isRecentSync(twoHoursAgo, 5))
        assertFalse(UtilsOffline.isRecentSync("", 5))

        UtilsOffline.saveDateSync(app, threeMinutesAgo)
        assertEquals(threeMinutesAgo, UtilsOffline.getDateSync(app))
    }

    @Test
    fun aBookingQrIsReadAndItsDateAndPlanningPeriodAreChecked() {
        // NO_WRAP keeps the Base64 on one line, as a QR payload.
        val today = UtilsOffline.formatDateStringShort(Date())
        val json = """{"bookingDate":"$today","planningId":7,"controlNumber":"12345","busDirection":"go"}"""
        val code = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

        assertTrue(UtilsOffline.isValidBase64(code))
        val booking = UtilsOffline.getDataBookingForm64(code)
        assertEquals(7, booking.planningId)
        assertTrue(UtilsOffline.isBookingDateToday(booking.bookingDate))
        assertFalse(UtilsOffline.isBookingDateToday("2001-01-01"))

        // A period ending far ahead passes without a result; one that has ended throws
        // DataBaseValidationException.
        UtilsOffline.getValidatePlanning("2001-01-01", "2999-12-31")
        val error = runCatching { UtilsOffline.getValidatePlanning("2001-01-01", "2001-12-31") }.exceptionOrNull()
        assertTrue(error is DataBaseValidationException)
    }

    @Test
    fun tripDurationsAndTheSixHourLimitComeFromTheIsoDates() {
        // 10:00 to 12:05 gives 2 hours 5 minutes, written as 2:05 h; the end time has no
        // milliseconds, so both ISO forms must parse.
        assertEquals("2:05 h", UtilsOffline.calculateTripDuration("2026-12-17T10:00:00.000Z", "2026-12-17T12:05:00Z"))
        assertTrue(UtilsOffline.haPasadoMasDeSeisHorasDesdeStringISO("2001-01-01T00:00:00.000Z"))
        assertFalse(UtilsOffline.haPasadoMasDeSeisHorasDesdeStringISO(UtilsOffline.obtenerFechaActualUTC()))
        // from and to bound the trip window that starts at the same time; one second after from
        // lies inside, one second after to lies outside.
        val from = UtilsOffline.getParseDateFrom("2026-12-17T10:00:00.000Z")!!
        val to = UtilsOffline.getTravelDateTo("2026-12-17T10:00:00.000Z")!!
        assertTrue(UtilsOffline.between(Date(from.time + 1000), from, to))
        assertFalse(UtilsOffline.between(Date(to.time + 1000), from, to))
    }
}
