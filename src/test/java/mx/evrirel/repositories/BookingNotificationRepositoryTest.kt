/*
 * Saves trip reminders for user 1008 against the in-process BackendServer, through a ServerClient
 * whose session belongs to 1008. Each save checks both the callback result and the stored
 * document. save wraps updateAllAlarms in await, which drives the main looper until the callback
 * fires or 10 s pass, and returns the pair (ok, saved). Times that are not in the server's form,
 * and requests for another user's reminders, are refused with the general error toast.
 */
package mx.evrirel.repositories

import backend.BackendServer
import java.util.Locale
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m16.BookingUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Saving trip reminders as BookingNotificationActivity sends them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingNotificationRepositoryTest {
    /**
     * startOnce gives the tests one shared server whose store they read directly.
     */
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The session is opened for 1008, and this is the control number whose reminders may be
     * changed.
     */
    private val client = ServerClient(app, server.store().openSession("1008"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    private fun save(controlNumber: Int, mondayTime: String) = await<Pair<Boolean, Entity.AlarmTransport?>> { done ->
        val alarm = JSONObject().put("mondayEnabled", true).put("mondayTime", mondayTime).put("enabled", true)
        BookingNotificationRepository.updateAllAlarms(app, client, controlNumber, alarm) { ok, saved -> done(ok to saved) }
    }

    @Test
    fun aReminderIsSavedInServerTimeAndHandedBack() {
        // Uses the US locale so that "04:30 PM" is read with its AM/PM marker. formatHourServer
        // turns it into "16:30:00".
        Locale.setDefault(Locale.US)
        val (ok, saved) = save(1008, BookingUtils.formatHourServer("04:30 PM"))
        assertEquals(true, ok)
        assertEquals(true, saved!!.mondayEnabled)
        assertEquals("16:30:00", saved.mondayTime)
        // Finds the single stored reminder whose controlNumber is "1008".
        val stored = server.store().coll("bookingAlarms").map { it.asJsonObject }.single { it["controlNumber"].asString == "1008" }
        assertEquals("16:30:00", stored["mondayTime"].asString)
        assertEquals(true, stored["enabled"].asBoolean)

        // A time not in server form, or another user's reminders: refused with the general error.
        assertEquals(false to null, save(1008, "04:30 PM"))
        assertEquals(app.getString(R.string.general_error_message), ShadowToast.getTextOfLatestToast())
        // Control number 1006 is not the session's user, so no alarm comes back.
        assertNull(save(1006, "07:00:00").second)
        // After both refused saves, the stored reminder still holds 16:30:00.
        assertEquals("16:30:00", stored["mondayTime"].asString)
    }
}
