/*
 * These tests cover sending ideas and the score they add, which campaigns count as running, and
 * which ideas are kept on the device. They use a client for user 1001 and the app's shared
 * preferences, where the idea score is stored. The post helper polls the main looper until
 * postIdea answers, and the campaign test changes the default time zone and restores it in a
 * finally block.
 */
package mx.evrirel.repositories

import android.content.Context
import android.os.Looper
import backend.BackendServer
import com.google.gson.JsonObject
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Sending an idea from the m02 wizard, the points it earns, and the top ideas kept on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdeasRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    private val client = ServerClient(app, server.store().openSession("1001"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }
    /**
     * The app's preferences, which hold the user's idea score that a successful post increases.
     */
    private val prefs = app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)

    /**
     * Sends the idea and idles the main looper every 20 ms for up to 10 seconds until the callback
     * gives its flag; it throws if none arrives.
     */
    private fun post(idea: Entity.Idea): Boolean {
        var result: Boolean? = null
        IdeasRepository.postIdea(app, client, idea) { ok, _ -> result = ok }
        val end = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun anIdeaForARunningCampaignAddsItsPointsToTheUsersScore() {
        // Starting from 10, an accepted idea for campaign 1 leaves the score at 20, so that
        // campaign is worth 10 points.
        prefs.edit().putInt(Constants.userScoreIdeas, 10).commit()
        assertEquals(true, post(Entity.Idea(problem = "Filas en comedor", solution = "Turnos escalonados", campaingId = 1)))
        assertEquals(20, prefs.getInt(Constants.userScoreIdeas, 0))
    }

    @Test
    fun anIdeaTheBackendRefusesEarnsNothingAndTheUserIsTold() {
        prefs.edit().putInt(Constants.userScoreIdeas, 10).commit()
        // Campaign 999 is unknown, so the post fails and the general error message is shown as a
        // toast.
        assertEquals(false, post(Entity.Idea(problem = "Filas en comedor", solution = "Turnos escalonados", campaingId = 999)))
        assertEquals(app.getString(R.string.general_error_message), ShadowToast.getTextOfLatestToast())
        // An idea with an empty problem is refused as well, and neither refusal changes the stored
        // score of 10.
        assertEquals(false, post(Entity.Idea(problem = "", solution = "Turnos escalonados")))
        assertEquals(10, prefs.getInt(Constants.userScoreIdeas, 0))
    }

    @Test
    fun aCampaignStartedAnHourAgoIsRunningOnADeviceBehindUtc() {
        // The default zone is saved so the finally block can restore it; Mexico City is a zone
        // behind UTC.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/Mexico_City"))
        // The start time, an hour before now, is written in UTC with a literal Z, the form the
        // campaigns in the store use.
        val hourAgo = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() - 3600000))
        server.store().coll("campaigns").add(JsonObject().apply { addProperty("id", "7"); addProperty("title", "Agua"); addProperty("startsAt", hourAgo); addProperty("endsAt", "2027-12-31T23:59:59.000Z") })
        try {
            val running = await<ArrayList<Entity.Campaign>?> { done -> CampaignsRepositiry.processNewData(app, client, null) { _, c -> done(c) } }
            // The new campaign counts as running alongside campaign 1, even though its UTC start
            // time is ahead of the device's local clock time.
            assertEquals(listOf(1, 7), running!!.map { it.id })
        } finally { TimeZone.setDefault(zone) }
    }

    @Test
    fun theCampaignsWithoutALocalStoreEndUnsuccessfully() {
        // A null local store makes the campaign lookup report failure.
        assertEquals(false, await<Boolean> { done -> CampaignsRepositiry.getLocalData(null) { ok, _ -> done(ok) } })
    }

    @Test
    fun theUsersOwnIdeasStayOutOfTheStoredTopIdeas() {
        assertEquals(true, post(Entity.Idea(problem = "Filas en comedor", solution = "Turnos escalonados", campaingId = 1)))
        val localData = LocalData.getInstance(app)
        // The user's own ideas, just posted, include at least one that is not a top idea.
        val mine = await<ArrayList<Entity.Idea>?> { done -> IdeasRepository.getMyIdeas("1001", app, client, localData) { _, ideas -> done(ideas) } }!!
        assertTrue(mine.any { !it.top })
        // Only "Luces encendidas de noche" is among the top ideas kept locally, so the idea posted
        // by the user is not stored with them.
        val stored = await<ArrayList<Entity.Idea>?> { done -> IdeasRepository.getLocalData(localData) { _, ideas -> done(ideas) } }
        assertEquals(listOf("Luces encendidas de noche"), stored!!.map { it.problem })
    }
}
