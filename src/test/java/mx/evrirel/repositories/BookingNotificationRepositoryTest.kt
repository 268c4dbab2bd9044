package mx.evrirel.repositories

import android.os.Looper
import backend.BackendServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m16.BookingUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Job 43: the trip reminders m16.BookingNotificationActivity reads and shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingNotificationRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    private val client = ServerClient(app, server.store().openSession("1006"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    private fun alarms(controlNumber: Int): Pair<Boolean, Entity.AlarmTransport?> {
        var result: Pair<Boolean, Entity.AlarmTransport?>? = null
        BookingNotificationRepository.getAllAlarms(app, client, controlNumber) { ok, alarms -> result = ok to alarms }
        val end = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun theUsersRemindersAreReadAndTheirTimesShownInTwelveHourForm() {
        val (ok, mine) = alarms(1006)
        assertEquals(true, ok)
        assertEquals(false, mine!!.mondayEnabled)
        Locale.setDefault(Locale.US)
        assertEquals("06:00 AM", BookingUtils.formatHour(mine.mondayTime!!))
        assertEquals("06:00:00", BookingUtils.formatHourServer(BookingUtils.formatHour(mine.mondayTime!!)))
    }

    @Test
    fun anotherUsersRemindersAreRefusedWithTheGeneralError() {
        val (ok, other) = alarms(1001)
        assertEquals(false, ok)
        assertNull(other)
        assertEquals(app.getString(R.string.general_error_message), ShadowToast.getTextOfLatestToast())
    }
}
