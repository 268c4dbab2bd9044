/*
 * Starts the home and communication screens one at a time under Robolectric against the local
 * backend, and checks both the views and the backend's stored JSON. Before each case, checkIn
 * opens a session, writes the login preferences and runs the check-in request into LocalData, so
 * screens start as they would after a login. When a screen launches another, next takes the
 * recorded intent and starts that screen by hand. Rows are found through text, tap and row, and
 * all waits go through await.
 */
package mx.evrirel.audimexico

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home and communication: each screen started as the home, the drawer or a list starts it, for the sample collaborator. */
@RunWith(RobolectricTestRunner::class)
class CommunicationJobsTest {
    /**
     * Changes made to this store stay visible to later cases, which is why cases that alter shared
     * records put them back in finally.
     */
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()

    private fun await(done: () -> Boolean) = awaitWithClock(done)

    /** What the start leaves behind for 1001: the session and who is logged in, and the check-in's data in the local database. */
    @Before
    fun collaborator() = checkIn("1001", "collaborator")

    private fun checkIn(cn: String, type: String) {
        val token = server.store().openSession(cn)
        // commit writes synchronously, so the values are in place before any activity reads them.
        app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).edit().putString(Constants.accessToken, token)
            .putString(Constants.userControlNumber, cn).putString(Constants.userName, "ANA")
            .putString(Constants.userLastName, "LOPEZ").putString(Constants.userType, type).commit()
        var stored: Boolean? = null
        // The check-in response's data goes to handleUpdate, and the await below blocks until its
        // callback has reported either result.
        ServerClient(app, token, "http://127.0.0.1:8765", "es", 409) { _, _ -> }
            .jsonRequest("users/checkin", 1, "jsonObject", org.json.JSONObject(), true) { r ->
                LocalData.getInstance(app).handleUpdate(r.data!!) { stored = it }
            }
        await { stored != null }
    }

    /**
     * setup drives the activity through create, start and resume. Without an intent, a plain one
     * for the class is used.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    /** The activity the screen started, started in turn. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Robolectric records started activities without launching them. So this waits for the
        // recorded intent, checks that it targets cls, and then starts cls with that intent so its
        // extras carry over.
        await { shadowOf(from).peekNextStartedActivity() != null }
        // Unlike the peek above, nextStartedActivity removes the intent, so a later call sees only
        // newer launches.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return start(cls, intent)
    }

    /**
     * Searches depth first in child order for the first TextView whose trimmed text equals s, and
     * returns null if there is none.
     */
    private fun text(v: View, s: String): View? {
        if (v is TextView && v.text?.toString()?.trim() == s) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) text(v.getChildAt(i), s)?.let { return it }
        return null
    }

    /** A person's tap on the visible text: the nearest clickable view holding it. */
    private fun tap(root: View, s: String) {
        var v: View? = text(root, s) ?: error("no \"$s\"")
        // Climbs from the text to the first ancestor that is clickable or has a listener. If no
        // such view exists, v ends up null and the !! below throws.
        while (v != null && !v.isClickable && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** The row of a list showing the text, as its adapter makes and binds it. */
    private fun row(list: RecyclerView, s: String): View {
        // A new holder is created and bound for each position instead of reading laid-out
        // children, so rows that are not laid out are found too. The returned view is not attached
        // to the list, but clicking it runs whatever listeners binding set.
        val adapter = list.adapter!!
        for (i in 0 until adapter.itemCount) {
            @Suppress("UNCHECKED_CAST")
            val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val holder = a.createViewHolder(list, a.getItemViewType(i))
            a.bindViewHolder(holder, i)
            if (text(holder.itemView, s) != null) return holder.itemView
        }
        error("no row \"$s\"")
    }

    /** The accept button of the dialog on top. */
    private fun accept() {
        // Waits for the newest dialog to be showing before clicking its acceptBtn.
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.acceptBtn).performClick()
    }

    /**
     * Reads the record fresh from the store on each call; single throws unless exactly one record
     * has that id.
     */
    private fun news(id: Int) = server.store().coll("news").map { it.asJsonObject }.single { it["id"].asInt == id }

    /** The news list, then the news with that title, as a person taps it. */
    private fun openNews(title: String): Activity {
        val list = start(mx.evrirel.audimexico.m01.Main::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recyclerNews)
        // The list is expected to hold four news items before a row is tapped.
        await { rows.adapter?.itemCount == 4 }
        row(rows, title).performClick()
        return next(list, mx.evrirel.audimexico.m01.Detail::class.java)
    }

    @Test
    fun theNewsListOpensANewsWhichTheCollaboratorLikesAndCommentsOnAndWhoseCommentTheyReport() {
        val detail = openNews("Aniversario de la planta")
        val comments = detail.findViewById<RecyclerView>(R.id.recyclerComments)
        await { comments.adapter?.itemCount == 1 }
        assertEquals(1, comments.adapter?.itemCount)

        detail.findViewById<View>(R.id.heartIcon).performClick()
        // news(4) is re-read on each check, so the wait ends once the backend has stored the like.
        await { news(4)["_likedBy"].asJsonArray.size() == 1 }
        assertEquals("1001", news(4)["_likedBy"].asJsonArray.single().asString)

        detail.findViewById<TextView>(R.id.commentEditText).setText("Muy bien")
        detail.findViewById<View>(R.id.sendCommentButton).performClick()
        await { comments.adapter?.itemCount == 2 }
        val mine = server.store().coll("newsComments").map { it.asJsonObject }.last()
        assertEquals("Muy bien", mine["body"].asString)
        // The preferences hold the names in capitals, yet the stored author is expected in title
        // case.
        assertEquals("Ana Lopez", mine["author"].asString)

        // another's comment: report it and confirm
        row(comments, "Felicidades a todos").findViewById<View>(R.id.reportMessage).performClick()
        accept()
        val theirs = server.store().coll("newsComments").map { it.asJsonObject }.single { it["id"].asString == "nc1" }
        // theirs was read once, so this wait can end only if the backend changes that same JSON
        // object in place.
        await { theirs.has("_reportedBy") }
        assertEquals("1001", theirs["_reportedBy"].asJsonArray.single().asString)
    }

    @Test
    fun openingANewsCountsItsView() {
        // _views may be missing before the first open; a missing value counts as 0.
        val before = news(4)["_views"]?.asInt ?: 0
        openNews("Aniversario de la planta")
        await { (news(4)["_views"]?.asInt ?: 0) > before }
        assertTrue((news(4)["_views"]?.asInt ?: 0) > before)
        var counted: Boolean? = null
        // A fresh session and client call sendMetric directly with the news slug, and its callback
        // is expected to report true.
        val client = ServerClient(app, server.store().openSession("1001"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }
        mx.evrirel.repositories.NewsRepository.sendMetric(app, client, news(4)["slug"].asString) { counted = it }
        await { counted != null }
        assertEquals(true, counted)
    }

    /**
     * Searches depth first for the first VideoView in the tree.
     */
    private fun videoIn(v: View): android.widget.VideoView? = v as? android.widget.VideoView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { videoIn(g.getChildAt(it)) } }

    @Test
    fun aVideoNewsShowsItsPlayerWhoseControlsOpenTheVideoFullScreen() {
        val detail = openNews("Recorrido en video")
        val video = videoIn(detail.window.decorView)!!
        // Nothing really loads under Robolectric, so the prepared callback is fired through the
        // shadow to bring up the player's controls.
        shadowOf(video).onPreparedListener.onPrepared(android.media.MediaPlayer())   // the player has loaded it: the controls show
        detail.findViewById<View>(R.id.fullscreen).performClick()
        val full = next(detail, mx.evrirel.audimexico.h05.FullVideoActivity::class.java)
        // The full-screen screen is expected to receive the video's address under the backend's
        // /s3/media path.
        assertEquals("http://127.0.0.1:8765/s3/media/videos/recorrido.mp4", full.url)
    }

    @Test
    fun theNotificationsTabShowsTheCollaboratorsRowsAndADetailIsMarkedViewed() {
        val h = home()
        h.findViewById<com.google.android.material.tabs.TabLayout>(R.id.mainTabLayout).getTabAt(4)!!.select()
        // Re-evaluated on each check, because the fragment and its view appear only after the tab
        // is selected.
        val tab = { h.supportFragmentManager.fragments.filterIsInstance<mx.evrirel.fragments.MainNotificationsFragment>().singleOrNull()?.view }
        await { tab() != null }
        val rows = tab()!!.findViewById<RecyclerView>(R.id.notificationRecycler)
        // childCount counts rows that are actually laid out, not adapter items, so this waits for
        // two rows to be drawn.
        await { rows.childCount == 2 }   // laid out on screen: Ana's and the one for everyone
        tap(rows, "Aviso de nomina")
        next(h, mx.evrirel.audimexico.h05.Detail::class.java)
        val n2 = server.store().coll("notifications").map { it.asJsonObject }.single { it["notificationId"].asString == "n2" }
        await { n2["_viewedBy"].asJsonArray.size() == 1 }
        assertEquals("1001", n2["_viewedBy"].asJsonArray.single().asString)
    }

    @Test
    fun theNotificationsWithoutALocalStoreEndUnsuccessfully() {
        var ok: Boolean? = null
        // Called with no local store; the callback is expected to have run with false by the time
        // the call returns.
        mx.evrirel.repositories.NotificationRepository.getLocalData(null) { done, _ -> ok = done }
        assertEquals(false, ok)
    }

    @Test
    fun anInternsNotificationsDrawerEntryListsTheirNotificationsAndADetailIsMarkedViewed() {
        // Checks in again as an intern, replacing the collaborator session set up in @Before.
        checkIn("1004", "trainee_utp")
        val inbox = start(mx.evrirel.audimexico.m16.ExternalMain::class.java,
            Intent(app, mx.evrirel.audimexico.m16.ExternalMain::class.java).putExtra("type", 1))
        val rows = inbox.findViewById<RecyclerView>(R.id.notificationRecycler)
        await { rows.adapter?.itemCount == 1 }
        assertEquals(1, rows.adapter?.itemCount)   // the one for everyone: not Ana's, not the drivers'
        tap(row(rows, "Mantenimiento de planta"), "Mantenimiento de planta")
        val detail = next(inbox, mx.evrirel.audimexico.h05.Detail::class.java)
        val n1 = server.store().coll("notifications").map { it.asJsonObject }.single { it["notificationId"].asString == "n1" }
        // _viewedBy may be absent before the first view, so has guards the read.
        await { n1.has("_viewedBy") && n1["_viewedBy"].asJsonArray.size() == 1 }
        assertEquals("1004", n1["_viewedBy"].asJsonArray.single().asString)
        assertNotNull(text(detail.window.decorView, "Mantenimiento de planta"))
    }

    @Test
    fun aStrategyNoteFromTheListIsLikedCommentedOnAndAnothersCommentReported() {
        val list = start(mx.evrirel.audimexico.mstrategy.StrategyMainActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recyclerNews)
        await { rows.adapter?.itemCount == 2 }
        tap(row(rows, "Plan 2027"), "Plan 2027")
        val detail = next(list, mx.evrirel.audimexico.mstrategy.StrategyDetailActivity::class.java)
        val comments = detail.findViewById<RecyclerView>(R.id.recyclerComments)
        await { comments.adapter?.itemCount == 2 }
        // Fetched once, so the like wait below can end only if the backend updates this object in
        // place.
        val note = server.store().coll("strategyNews").map { it.asJsonObject }.single { it["id"].asInt == 1 }

        detail.findViewById<View>(R.id.heartIcon).performClick()
        await { note["_likedBy"].asJsonArray.size() == 1 }
        assertEquals("1001", note["_likedBy"].asJsonArray.single().asString)

        detail.findViewById<TextView>(R.id.commentEditText).setText("Cuenten conmigo")
        detail.findViewById<View>(R.id.sendCommentButton).performClick()
        await { comments.adapter?.itemCount == 3 }
        assertEquals("Cuenten conmigo", server.store().coll("strategyComments").map { it.asJsonObject }.last()["body"].asString)

        row(comments, "De acuerdo").findViewById<View>(R.id.reportMessage).performClick()
        accept()
        val theirs = server.store().coll("strategyComments").map { it.asJsonObject }.single { it["id"].asString == "2" }
        await { theirs.has("_reportedBy") }
        assertEquals("1001", theirs["_reportedBy"].asJsonArray.single().asString)
    }

    @Test
    fun theStrategyListShowsWhenNoNoteHasACategory() {
        val notes = server.store().coll("strategyNews").map { it.asJsonObject }
        // remove returns each note's category, or null where a note had none, and finally puts
        // them back for later cases.
        val categories = notes.map { it.remove("category") }
        try {
            val rows = start(mx.evrirel.audimexico.mstrategy.StrategyMainActivity::class.java).findViewById<RecyclerView>(R.id.recyclerNews)
            await { rows.adapter?.itemCount == 2 }
            assertEquals(2, rows.adapter?.itemCount)
        } finally {
            notes.zip(categories).forEach { (note, category) -> note.add("category", category) }
        }
    }

    @Test
    fun threeShortcutsPickedOnTheShortcutScreenAreSavedForTheUser() {
        val screen = start(mx.evrirel.audimexico.m01.QuickAccesMain::class.java)
        val grid = screen.findViewById<RecyclerView>(R.id.accesListRecycler)
        await { (grid.adapter?.itemCount ?: 0) > 3 }
        // Taps the three entries by their shown names; the saved keys are expected in an order
        // other than the tap order.
        for (name in listOf("Ideas", "Events", "Dining room")) row(grid, name).performClick()
        screen.findViewById<View>(R.id.nextBtn).performClick()
        await { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals(listOf("ideas", "dinningRoom", "events"), server.store().user("1001")["sections"].asJsonArray.map { it.asString })
    }

    @Test
    fun theShortcutScreenBackInTheForegroundShowsNoLoader() {
        // The controller is kept so the lifecycle can be driven again after the first load.
        val screen = Robolectric.buildActivity(mx.evrirel.audimexico.m01.QuickAccesMain::class.java).setup()
        val loader = screen.get().findViewById<View>(R.id.loaderContainer)
        await { screen.get().findViewById<RecyclerView>(R.id.accesListRecycler).adapter != null && loader.visibility == View.GONE }
        // back from another app: the grid is loaded already
        screen.pause().stop().restart().resume()
        // Runs the main looper's tasks due within the next second, so a loader change posted on
        // resume has run before the check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(View.GONE, loader.visibility)
    }

    @Test
    fun theYearScreenOpensWithItsLoaderHidden() {
        val year = start(mx.evrirel.audimexico.m00.YearActivity::class.java)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(View.GONE, year.findViewById<View>(R.id.loaderContainer).visibility)
    }

    /** The collaborator's home, as the login opens it. */
    private fun home(): MainActivity = start(MainActivity::class.java).also { h -> await { h.mainViewPager?.adapter != null } }

    @Test
    fun pullingTheHomeDownShowsTodaysForecastAndTheCurrentTemperature() {
        val h = home()
        val fragment = h.supportFragmentManager.fragments.filterIsInstance<mx.evrirel.fragments.MainHomeFragment>().single()
        pullDown(fragment.requireView().findViewById(R.id.refreshLayout))   // a person's drag down: the layout calls the home's listener
        // The forecast record is matched by the lower-case weekday name in UTC, such as monday.
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).dayOfWeek.name.lowercase()
        val forecast = server.store().coll("weatherForecast").map { it.asJsonObject }.single { it["weekday"].asString == today }
        val max = h.findViewById<TextView>(R.id.dayOneMaxTemp)
        val now = h.findViewById<TextView>(R.id.weather)
        await { max.text.isNotEmpty() && now.text.isNotEmpty() }
        // asDouble prints a decimal, so a stored 28 is expected as "28.0°".
        assertEquals("${forecast["temperature"].asJsonObject["maximum"].asJsonObject["value"].asDouble}°", max.text.toString())
        val metric = server.store().coll("currentConditions").single().asJsonObject["temperature"].asJsonObject["metric"].asJsonObject
        // The value, the degree sign and the unit with no space between them, such as "21.0°C".
        assertEquals("${metric["value"].asDouble}°${metric["unit"].asString}", now.text.toString())
    }

    @Test
    fun askingForTheWeatherAgainLeavesNoMoreRequestThreadsRunning() {
        // Counts the live threads that are Volley network dispatchers, which a started request
        // queue creates.
        val dispatchers = { Thread.getAllStackTraces().keys.count { it is com.android.volley.NetworkDispatcher } }
        val client = ServerClient(app, "", "http://127.0.0.1:8765", "es", 409) { _, _ -> }
        fun ask(): List<Boolean> {
            val answers = mutableListOf<Boolean>()
            mx.evrirel.repositories.HomeRepository.requestWeatherData(app) { ok, _, _ -> answers += ok }
            mx.evrirel.repositories.HomeRepository.requestCurrentWeatherData(app, client) { ok, _ -> answers += ok }
            await { answers.size == 2 }
            return answers
        }
        // The first ask may create the queue, so only the second ask must leave the dispatcher
        // count unchanged.
        assertEquals(listOf(true, true), ask())
        val running = dispatchers()
        assertEquals(listOf(true, true), ask())
        assertEquals(running, dispatchers())   // both asks went through the app's one queue
    }

    @Test
    fun withNoTopNewsTheHomesLoaderGoesAway() {
        // no news is marked top today, and none is stored on the phone yet
        val top = server.store().coll("news").map { it.asJsonObject }.filter { it["top"]?.asBoolean == true }
        // Only the records that were top are changed, and finally sets exactly those back to true.
        top.forEach { it.addProperty("top", false) }
        // The local top-news table is cleared on its own thread, which is joined so the delete has
        // finished before the home starts.
        Thread { LocalData.getInstance(app).db?.topNewDao()?.deleteTable(true) }.apply { start(); join() }
        try {
            val h = home()
            val view = h.supportFragmentManager.fragments.filterIsInstance<mx.evrirel.fragments.MainHomeFragment>().single().requireView()
            val loader = view.findViewById<View>(R.id.template_loader)
            val panel = view.findViewById<View>(R.id.notContentContainer)
            await { loader.visibility == View.GONE && panel.visibility == View.VISIBLE }
            assertEquals(View.GONE, loader.visibility)
            assertEquals(View.VISIBLE, panel.visibility)   // the no-content panel instead
        } finally {
            top.forEach { it.addProperty("top", true) }
        }
    }

    @Test
    fun aChatRequestFromTheChatListIsOpenedAndAccepted() {
        val list = start(mx.evrirel.audimexico.h06.ChatMainActivity::class.java)
        val chats = list.findViewById<RecyclerView>(R.id.chat_main_chats)
        await { (chats.adapter?.itemCount ?: 0) >= 2 }   // c1 and the group (and chats other tests opened); Hugo's chat is a request
        list.findViewById<View>(R.id.chat_main_requests).performClick()
        val requests = next(list, mx.evrirel.audimexico.h06.ChatRequestActivity::class.java)
        tap(row(requests.findViewById(R.id.chat_main_chats), "Hugo Mora"), "Hugo Mora")
        next(requests, mx.evrirel.audimexico.h06.ChatConversationActivity::class.java)
        // The accept button sits in the request dialog the conversation shows, so the test waits
        // for that dialog first.
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_request_chat_accept) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_request_chat_accept).performClick()
        // Re-reads the store on each call, so the wait below sees the backend's status change.
        val me = { server.store().coll("chats").map { it.asJsonObject }.single { it["chatId"].asString == "r1" }["members"].asJsonArray
            .map { it.asJsonObject }.single { it["controlNumber"].asString == "1001" } }
        await { me()["status"].asString == "accepted" }
        assertEquals("accepted", me()["status"].asString)
    }

    @Test
    fun theDrawerCallsCareOpensTheAssistantAndRatesTheAppThenOpensTheStore() {
        val h = home()
        // Waits until the care phone preference is non-empty before the call entry is tapped.
        await { h.preferences?.getString(Constants.phoneCare, "")?.isNotEmpty() == true }
        h.findViewById<View>(R.id.helpCARE).performClick()
        // Each launch is taken with nextStartedActivity, which removes it, so the next check sees
        // only the following intent.
        val dial = shadowOf(h).let { s -> await { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:2221234567", dial.dataString)

        h.findViewById<View>(R.id.wpAnna).performClick()
        val whatsapp = shadowOf(h).let { s -> await { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        assertEquals("com.whatsapp", whatsapp.`package`)
        assertTrue(whatsapp.dataString!!.startsWith("https://wa.me/"))

        h.findViewById<View>(R.id.appreview).performClick()
        val store = shadowOf(h).let { s -> await { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=mx.evrirel.audimexico", store.dataString)
    }
}
