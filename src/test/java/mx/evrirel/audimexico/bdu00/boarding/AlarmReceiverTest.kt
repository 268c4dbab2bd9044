/*
 * Checks the driver's trip alarms end to end: UtilsOffline.setUpAlarms schedules alarms whose
 * PendingIntents carry a "type" extra, and the test fires the "notification" one and then the
 * "closure" one. The first must post a "Recordatorio" notification; the second must mark trip 901
 * finished on the backend and remove it from LocalData. Before that, the test seeds the open trip
 * on both sides, a Wi-Fi network and a bus_driver session. runMainUntil polls a condition while
 * idling the main looper, so the work queued for the main thread can run.
 */
package mx.evrirel.audimexico.bdu00.boarding

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import backend.BackendServer
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.repositories.offline.UtilsOffline
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Idles the main looper and sleeps 20 ms per round until done holds or 10 seconds pass.
     */
    private fun runMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checked once more after the loop, so a timeout fails with this message.
        assertTrue("the app did not get there", done())
    }

    private fun localTrips(): List<Entity.Travel> {
        var trips: List<Entity.Travel>? = null
        // A null list becomes an empty one, so the wait ends even when there are no trips.
        LocalData.getInstance(app).getTravels { _, list -> trips = list ?: emptyList() }
        runMainUntil { trips != null }
        return trips!!
    }

    /** A driver's open trip gets the reminder at 3 h; at 6 h it is closed: its boardings are sent, the trip ends at the server and leaves the device. */
    @Test
    fun aDriversOpenTripGetsTheReminderAndIsClosedAtTheServer() {
        val server = BackendServer.startOnce()
        server.store().coll("travels").add(com.google.gson.JsonParser.parseString("""{"id": "901", "driverControlNumber": "1002",
            "planningId": "1", "busDirection": "go", "status": "started", "travelDate": "2026-12-17"}"""))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Wi-Fi capabilities on the active network, so the app finds a connection when it closes
        // the trip.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // commit writes the session synchronously, before the alarms read it.
        app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).edit().putString(Constants.userType, "bus_driver")
            .putString(Constants.accessToken, server.store().openSession("1002")).commit()
        var saved = false
        LocalData.getInstance(app).saveTravel(Entity.Travel(id = 901, busDirection = "go", planningId = 1)) { saved = it }
        runMainUntil { saved }
        // Alarms are scheduled from the current time.
        UtilsOffline.setUpAlarms(app, System.currentTimeMillis())
        // Keyed by each alarm's "type" extra; if two alarms share a type, the later one wins.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .associateBy { shadowOf(it.operation).savedIntent.getStringExtra("type") }

        alarms["notification"]!!.operation!!.send()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        runMainUntil { notifications.allNotifications.isNotEmpty() }
        assertEquals("Recordatorio", shadowOf(notifications.allNotifications.single()).contentTitle)

        alarms["closure"]!!.operation!!.send()
        // Waits until the backend holds trip 901 as "finished".
        runMainUntil { server.store().coll("travels").any { it.asJsonObject.get("id").asString == "901" && it.asJsonObject.get("status").asString == "finished" } }
        val end = System.currentTimeMillis() + 5_000
        // Local removal may trail the server update, so it is polled for up to 5 more seconds.
        while (localTrips().isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals(emptyList<Int>(), localTrips().map { it.id })
    }
}
