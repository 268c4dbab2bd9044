/*
 * Puts a signed-in user in place without the login screens: it opens a backend session for the
 * control number, stores its token and any extra preferences, then starts activities through
 * Robolectric controllers. settle keeps the main looper moving and starts each activity the app
 * asks for, so current is the newest open screen and view, click and texts act on it.
 */
package mx.evrirel.audimexico

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import mx.evrirel.util.Constants
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A signed-in user's screens, started as their callers start them; what a screen starts is followed. */
class Screens(controlNumber: String, prefs: Map<String, String> = emptyMap()) {
    val server: BackendServer = BackendServer.startOnce()
    val app: android.app.Application = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<out Activity>>()
    /**
     * Takes the last controller whose activity is not finishing; if every one is finishing, last
     * throws NoSuchElementException.
     */
    val current: Activity get() = controllers.last { !it.get().isFinishing }.get()
    val token: String = server.store().openSession(controlNumber)

    init {
        val edit = app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).edit()
            .putString(Constants.accessToken, token)
            .putString(Constants.userControlNumber, controlNumber)
        prefs.forEach { (k, v) -> edit.putString(k, v) }
        // commit writes synchronously, so the session is in place before the first activity reads
        // the preferences.
        edit.commit()
    }

    fun start(intent: Intent): Activity {
        // Needs an explicit component; an intent without one fails at the !!.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        controllers.add(Robolectric.buildActivity(cls, intent).also { it.setup() })
        settle()
        return current
    }

    fun start(cls: Class<out Activity>, vararg extras: Pair<String, String>) =
        start(Intent(app, cls).apply { extras.forEach { (k, v) -> putExtra(k, v) } })

    /** Lets the main looper and the background requests run, starting the screens the app starts. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))   // with the frames that lay out what arrived
            // nextStartedActivity removes the intent it returns, so each start request is followed
            // once; the newest screen is asked first, then the application.
            val next = shadowOf(controllers.last().get()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            // Starting settles again, nested inside this loop; continue skips the sleep and goes
            // straight to the time check.
            if (next?.component != null) { start(next); continue }
            // Gives background requests real time; with no starts each pass sleeps 50 ms, so the
            // default 1500 ms allows about 30 passes, or about 600 ms of looper time.
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    fun <T : View> view(id: String): T = current.findViewById(app.resources.getIdentifier(id, "id", app.packageName))

    fun click(id: String) { view<View>(id).performClick(); settle() }

    /**
     * Sets the text directly, with no focus or key events.
     */
    fun type(id: String, text: String) { view<TextView>(id).text = text }

    /** The texts shown on the current screen. */
    fun texts(v: View = current.window.decorView): List<String> =
        if (!v.isShown) emptyList()
        else ((v as? TextView)?.text?.toString()?.let { listOf(it) } ?: emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
