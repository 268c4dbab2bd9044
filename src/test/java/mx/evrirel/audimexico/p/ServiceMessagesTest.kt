/*
 * Drives the app's push-message service as the system would and checks how it routes each push.
 * When the stored lifecycle state is ON_PAUSE, a push becomes a notification whose tap intent
 * opens a screen chosen by type. When it is ON_RESUME, the push is broadcast to the open screen
 * and nothing is posted. The push helper resolves the service from the manifest, starts it with
 * the data as extras, waits until it stops itself and then drains the main looper. The tests also
 * hand the same data to Manager.handlePush, and check that onNewToken keeps only a non-empty
 * token.
 */
package mx.evrirel.audimexico.p

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.SplashActivity
import mx.evrirel.audimexico.h06.ChatMainActivity
import mx.evrirel.util.Constants
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceMessagesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the preferences file the tests write the lifecycle state into and later read the
     * token and the badge flag from.
     */
    private val prefs = app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
    /**
     * getNotification(0) on this shadow returns the notification posted under id 0. Each tap reads
     * it right after its own push, so it sees that push's notification.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The system starts the service the manifest declares for MESSAGING_EVENT with the push's data. */
    private fun push(data: Map<String, String>) {
        // setPackage limits resolution to this app, and single() on the next line fails the test
        // if no service, or more than one, declares the action.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
        // The push's key/value data travels as string extras on the start intent.
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // The class is loaded by the resolved name, so the test starts whichever service the
        // manifest declares.
        val service = Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent)
            .create().startCommand(0, 1).get()
        // Polls every 10 ms for up to 10 s until the service has called stopSelf. On timeout it
        // simply goes on, and the assertions decide the outcome.
        val end = System.currentTimeMillis() + 10_000
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < end) Thread.sleep(10)
        // Runs anything the service queued on the main looper before the caller looks at
        // notifications or broadcasts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Turns an extra holding the push as JSON back into Model, so single fields can be compared.
     */
    private fun model(json: String?) = Gson().fromJson(json, Model::class.java)

    @Test
    fun inBackgroundEachTypeIsANotificationWhoseTapOpensItsScreen() {
        // Creates the notification channels before any push is handled.
        Manager.createNotificationChannels(app)
        // ON_PAUSE under the lifecycle key puts the service on its background path. commit()
        // writes synchronously, so the value is stored before the push.
        prefs.edit().putString(Constants.lifeCycleKey, Lifecycle.Event.ON_PAUSE.name).commit()
        // Posts one push, checks that the notification title is the app name, and returns the
        // intent the notification's tap would send, read from the shadowed PendingIntent.
        fun tap(data: Map<String, String>): Intent {
            push(data)
            val posted = notifications.getNotification(0)
            assertEquals(app.getString(R.string.app_name), posted.extras.getString("android.title"))
            return shadowOf(posted.contentIntent).savedIntent
        }

        // A chat push opens ChatMainActivity with the push's action and its id as chatId. The
        // whole push is stored as JSON under pushDataKey, and a CHAT_ACTION broadcast is also
        // sent.
        val chat = tap(mapOf("type" to "chat", "id" to "7", "action" to "OPEN_CHAT"))
        assertEquals(ChatMainActivity::class.java.name, chat.component!!.className)
        assertEquals("OPEN_CHAT", chat.action)
        assertEquals("7", chat.getStringExtra("chatId"))
        assertEquals("7", model(chat.getStringExtra(Constants.pushDataKey)).id)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == Constants.CHAT_ACTION })

        // A serviceLine push opens m10.Main.
        assertEquals(mx.evrirel.audimexico.m10.Main::class.java.name,
            tap(mapOf("type" to "serviceLine", "id" to "3")).component!!.className)

        // An events push opens SplashActivity with its type in the "push" extra.
        val events = tap(mapOf("type" to "events", "id" to "4"))
        assertEquals(SplashActivity::class.java.name, events.component!!.className)
        assertEquals("events", events.getStringExtra("push"))

        // A strategy push also names its type in "push", but its JSON goes under "data" rather
        // than pushDataKey.
        val strategy = tap(mapOf("type" to "strategy", "id" to "5"))
        assertEquals("strategy", strategy.getStringExtra("push"))
        assertEquals("5", model(strategy.getStringExtra("data")).id)

        // A general push opens SplashActivity with no "push" extra, and its JSON goes under
        // pushDataKey.
        val general = tap(mapOf("type" to "general", "id" to "6"))
        assertEquals(SplashActivity::class.java.name, general.component!!.className)
        assertNull(general.getStringExtra("push"))
        assertEquals("6", model(general.getStringExtra(Constants.pushDataKey)).id)

        // A "notification" push also raises the notifications badge.
        assertEquals("notification", model(tap(mapOf("type" to "notification", "id" to "8"))
            .getStringExtra(Constants.pushDataKey)).type)
        // The badge flag is read with false as the default, so only a stored true passes.
        assertTrue(prefs.getBoolean(Constants.pushBagageNotificaion, false))
    }

    @Test
    fun aPushWhoseDataHoldsAMessageWithSpacesStillOpensItsChat() {
        Manager.createNotificationChannels(app)
        prefs.edit().putString(Constants.lifeCycleKey, Lifecycle.Event.ON_PAUSE.name).commit()
        // Carries a "message" field whose text contains spaces, alongside the chat routing fields.
        val data = mapOf("type" to "chat", "id" to "7", "message" to "Hola Carla, nos vemos en el comedor")
        push(data)

        // The service's notification still opens the chat, with chatId taken from "id".
        val chat = shadowOf(notifications.getNotification(0).contentIntent).savedIntent
        assertEquals(ChatMainActivity::class.java.name, chat.component!!.className)
        assertEquals("7", chat.getStringExtra("chatId"))

        // the same push handed to p.Manager: routed alike, its data kept as JSON
        Manager(app).handlePush(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        // Manager's notification replaces the one at id 0, so this intent is Manager's.
        val managed = shadowOf(notifications.getNotification(0).contentIntent).savedIntent
        assertEquals(ChatMainActivity::class.java.name to "7", managed.component!!.className to managed.getStringExtra("chatId"))
        // jsonPayload holds the push data as a JSON string, and its "message" must come back
        // unchanged, spaces included.
        assertEquals(data["message"], JSONObject(model(managed.getStringExtra(Constants.pushDataKey)).jsonPayload).getString("message"))
    }

    @Test
    fun inForegroundThePushGoesToTheOpenScreenAndNoNotificationIsPosted() {
        // ON_RESUME puts the service on its foreground path.
        prefs.edit().putString(Constants.lifeCycleKey, Lifecycle.Event.ON_RESUME.name).commit()
        // Collects every intent the receiver gets, so the test can check that exactly one arrived.
        val received = mutableListOf<Intent>()
        // as MainActivity2.onResume registers its receiver
        ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { received.add(intent) }
        }, IntentFilter(MainActivity2.ACTION_RECEVIER), ContextCompat.RECEIVER_NOT_EXPORTED)

        // The push has no title, and only type, id and action are compared below.
        push(mapOf("type" to "events", "id" to "12", "action" to "OPEN"))

        // single() fails unless exactly one broadcast reached the receiver.
        val pushed = model(received.single().getStringExtra(Constants.pushDataKey))
        assertEquals(listOf("events", "12", "OPEN"), listOf(pushed.type, pushed.id, pushed.action))
        // The broadcast model's title is filled with the app name, though the push sent none.
        assertEquals(app.getString(R.string.app_name), pushed.title)
        // Foreground pushes post nothing, so the shadow holds no notification at all.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aNewTokenIsKeptAsTheAppTokenAndAnEmptyOneIsIgnored() {
        // setupService creates the service directly, with no push involved.
        val service = Robolectric.setupService(ServiceMessages::class.java)
        service.onNewToken("token-1")
        // An empty token after a valid one must leave "token-1" as the stored value.
        service.onNewToken("")
        assertEquals("token-1", prefs.getString(Constants.appToken, null))
    }
}
