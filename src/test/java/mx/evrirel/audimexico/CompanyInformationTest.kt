/*
 * Robolectric cases that open the app's screens against a local backend and check what they show
 * and what they write back to the server's store. Before each case, checkIn opens a session for
 * control number 1001, puts its token in the app preferences and waits until the check-in answer
 * has been handled by the local database. Some cases build an activity directly; others sign in
 * through the launcher with a LaunchApp step script. The await, next and clickRow helpers wait for
 * views and started intents, and several cases seed or replace data in the server's store and undo
 * it in a finally block. One case swaps the HTTP client's request queue by reflection and puts it
 * back afterwards.
 */
package mx.evrirel.audimexico

import android.content.Context
import backend.BackendServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.util.Constants
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Company information: each screen started as the home or the drawer starts it, for the sample collaborator. */
@RunWith(RobolectricTestRunner::class)
class CompanyInformationTest {
    /**
     * Cases read this server's store directly, both to seed the data a screen will fetch and to
     * check what the app sent, such as favourites.
     */
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every wait in the class goes through this one delegate, so how a wait advances time and when
     * it gives up is decided in awaitWithClock alone.
     */
    private fun await(done: () -> Boolean) = awaitWithClock(done)

    /** What the start leaves behind for 1001: the session token and the check-in's data in the local database. */
    @Before
    fun checkIn() {
        // Runs first so that the token and check-in data written below are what every case starts
        // from.
        freshAppProcess()
        // The server hands out a session token for 1001, and the app gets that same token through
        // its preferences.
        val token = server.store().openSession("1001")
        // commit() writes synchronously, unlike apply(), so the token is already stored when the
        // client below and the screens built later read it.
        app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).edit().putString(Constants.accessToken, token).commit()
        // null means handleUpdate has not called back yet; any result, true or false, ends the
        // wait below, so the outcome of the store itself is not checked here.
        var stored: Boolean? = null
        // The error callback ignores both of its arguments, so a failed check-in leaves stored
        // null and the wait below unresolved; r.data!! throws if the answer carries no data.
        ServerClient(app, token, "http://127.0.0.1:8765", "es", 409) { _, _ -> }
            .jsonRequest("users/checkin", 1, "jsonObject", org.json.JSONObject(), true) { r ->
                LocalData.getInstance(app).handleUpdate(r.data!!) { stored = it }
            }
        await { stored != null }
    }

    @Test
    fun aConductEntryWithoutItsTextIsFetched() {
        // The screen is built directly, without the launcher, and relies on the session that
        // checkIn stored.
        val screen = Robolectric.buildActivity(mx.evrirel.audimexico.m06.Main::class.java).setup().get()
        val web = shadowOf(screen.webView)
        await { web.lastLoadDataWithBaseURL != null }
        assertEquals("<p>Nuestros valores</p>", web.lastLoadDataWithBaseURL.data)

        // The second entry has no text stored locally, so choosing it makes the screen fetch that
        // text.
        screen.spinner!!.setSelection(1)
        // Waiting for the content to change, not for a fixed time, keeps the case from reading the
        // first entry's text again.
        await { web.lastLoadDataWithBaseURL.data != "<p>Nuestros valores</p>" }
        assertEquals("<p>Declara cualquier conflicto de interes a tu jefe directo.</p>", web.lastLoadDataWithBaseURL.data)
    }

    /**
     * A single LaunchApp instance is shared, so then() in a case carries on from where that case's
     * walk ended.
     */
    private val host = LaunchApp()

    /** The collaborator's walk from the launcher, on a phone nobody is signed in to yet (the check-in's session above undone). */
    private fun walk(steps: String): android.app.Activity? {
        // Clearing the preferences removes the token that checkIn stored, so the walk starts at
        // the sign-in screen; the check-in's local data is not touched by this call.
        app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).edit().clear().commit()
        // Steps are separated by ';'. ButtonLoggin is clicked twice, once after the control number
        // and once after the password, then wait:3 runs before the caller's steps are appended.
        return host.walk("click:loginBtn;type:EditTextControlNumber=1001;click:ButtonLoggin;type:EditTextPassword=colab-2024;click:ButtonLoggin;wait:3;$steps", print = false)
    }

    @Test
    fun theT4iShortcutAddedToTheHomeOpensTheTopicsAndATopicWithoutItsTextIsFetched() {
        // The cast fails the case if the walk ends on another activity or returns null.
        val screen = walk("click:btn_acces;wait:2;click:T4I;click:Events;click:Ideas;click:nextBtn;wait:2;click:T4I;wait:2")
            as mx.evrirel.audimexico.m03.Main
        val web = shadowOf(screen.webView)
        assertEquals("<p>Tone from the top</p>", web.lastLoadDataWithBaseURL.data)

        // then() continues the same walk, so the click lands on the topics screen reached above.
        host.then("click:Speak up;wait:2")
        assertEquals("<p>Reporta con confianza: nadie sufre represalias por hablar.</p>", web.lastLoadDataWithBaseURL.data)
    }

    @Test
    fun theChartOfTheOneAskingThenOfAPersonFoundThenAPersonsDetails() {
        // The chart opens on the level of the person asking, which has three entries.
        val screen = Robolectric.buildActivity(mx.evrirel.audimexico.m08.OrganigramaActivty::class.java).setup().get()
        // The list is null or incomplete until the answer arrives, so the wait checks its size.
        await { screen.currentLevel?.size == 3 }
        assertEquals(listOf("1001", "1008", ""), screen.currentLevel!!.map { it.controlNumber })

        val search = screen.findViewById<android.widget.AutoCompleteTextView>(R.id.search_src_text)
        search.setText("ortiz")
        // The cast ties the case to this adapter type; a different adapter makes the case fail
        // here rather than at the wait.
        val found = search.adapter as com.lantanor.discovermovies.Adapters.SearchPeopleAdapter
        // Any exception while reading count is treated as zero, so the wait keeps polling until
        // the search results are in.
        await { runCatching { found.count }.getOrDefault(0) > 0 }
        // A throwaway ListView that carries the adapter is passed as the parent so the listener
        // can read the chosen item from it; the view is null, and position 0 picks the first
        // result.
        search.onItemClickListener.onItemClick(android.widget.ListView(screen).apply { adapter = found }, null, 0, 0)
        // Choosing the result moves the chart to that person's level, and 910 comes first on it.
        await { screen.currentLevel?.firstOrNull()?.controlNumber == "910" }
        assertEquals(listOf("910", "920"), screen.currentLevel!!.map { it.controlNumber })

        // The first card in the middle row opens the person's dialog.
        screen.recyclerMiddle!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The phone number arrives after the dialog opens, so the wait is on its text, not on the
        // dialog appearing.
        await { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.org_dialog_phone)?.text?.isNotEmpty() == true }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("Raul Ortiz Vela", dialog.findViewById<android.widget.TextView>(R.id.org_dialog_name).text.toString())
        assertEquals("2221001100", dialog.findViewById<android.widget.TextView>(R.id.org_dialog_phone).text.toString())
    }

    /**
     * Clicks a row once the adapter holds it. Off-screen positions have no view holder, so the
     * list is scrolled there and the case waits for the holder before clicking; without the
     * scroll, a row beyond the visible ones would never get one.
     */
    private fun RecyclerView.clickRow(position: Int) {
        await { (adapter?.itemCount ?: 0) > position }
        scrollToPosition(position)
        await { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Waits for the activity that from started, checks its class and builds it with the same
     * intent so its extras reach it. Robolectric's nextStartedActivity removes the intent it
     * returns, so each started activity can be taken only once.
     */
    private fun <T : android.app.Activity> next(from: android.app.Activity, cls: Class<T>): T {
        var intent: android.content.Intent? = null
        await { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(cls.name, intent!!.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun theSanctionsOfASemesterOpenAsAPdf() {
        // this year's second-semester report, as a person publishes it: its entry and its file in the file store
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        // The entry is seeded for the current year and semester "2", so it falls under this year's
        // row and its second semester.
        server.store().coll("integrityDocuments").add(com.google.gson.JsonParser.parseString(
            """{"id":599,"subcategoryId":141,"year":"$year","semester":"2","name":"Sanciones","file_url":"http://127.0.0.1:8765/s3/integrity/sanciones-$year-2.pdf"}"""))
        // The PUT gives the file store a body that starts with "%PDF-1.4"; its answer is
        // discarded.
        java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(
            java.net.URI("http://127.0.0.1:8765/s3/local-bucket/integrity/sanciones-$year-2.pdf"))
            .PUT(java.net.http.HttpRequest.BodyPublishers.ofString("%PDF-1.4")).build(), java.net.http.HttpResponse.BodyHandlers.discarding())

        val home = Robolectric.buildActivity(mx.evrirel.audimexico.mic.MainIntegrityCompliance::class.java).setup().get()
        // Row 0 of the home menu leads to the compliance topics.
        home.findViewById<RecyclerView>(R.id.rvMenuSecction).clickRow(0)
        val topics = next(home, mx.evrirel.audimexico.mic.DetailTopicsCompliance::class.java)
        // The wait for four topics comes before the click, because clickRow only waits until the
        // clicked position exists.
        topics.findViewById<RecyclerView>(R.id.rvTopics).apply { await { adapter?.itemCount == 4 } }.clickRow(3)   // Estadisticas
        val stats = next(topics, mx.evrirel.audimexico.mic.SubDetailTopicsIntegrity::class.java)

        val years = stats.findViewById<RecyclerView>(R.id.rvSections)
        // Opening a year row unfolds a nested list of its semesters inside the same row.
        years.clickRow(1)   // this year: its semesters unfold
        // The semesters are looked up inside row 1's own view, not in the activity.
        val semesters = years.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rvSubcategorie)
        // Position 1 is the second semester, where the seeded entry sits.
        semesters.clickRow(1)
        var pdf: android.content.Intent? = null
        await { shadowOf(stats).nextStartedActivity?.also { pdf = it } != null }
        // The PDF is handed to another app through an intent, so the case checks the intent's type
        // and file name rather than a rendered view.
        assertEquals("application/pdf", pdf!!.type)
        assertEquals("sanciones-$year-2.pdf", pdf!!.data!!.lastPathSegment)
    }

    @Test
    fun theHomeShowsItsQuote() {
        val home = Robolectric.buildActivity(mx.evrirel.audimexico.mic.MainIntegrityCompliance::class.java).setup().get()
        val quote = home.findViewById<android.widget.TextView>(R.id.txvDescHomeTwo)
        // The quote is fetched, so the case waits until the text is not blank before comparing its
        // trimmed value.
        await { quote.text.isNotBlank() }
        assertEquals("La integridad no se negocia.", quote.text.toString().trim())
    }

    /** The home's controller, kept by [mapTabOfTheHome] so a case can turn the phone. */
    private lateinit var homeScreen: org.robolectric.android.controller.ActivityController<MainActivity>

    /** The collaborator 1001's home, on its map tab once the map fragment has its view. */
    private fun mapTabOfTheHome(): Pair<MainActivity, mx.evrirel.fragments.MainMapFragment> {
        // The home is built only after signIn("1001") has run.
        signIn("1001")
        // The controller is kept in homeScreen so that a case can recreate the activity as a
        // rotation would.
        val home = Robolectric.buildActivity(MainActivity::class.java).also { homeScreen = it }.setup().get()
        // getTabAt returns null for a tab that does not exist yet, so the case waits for all five
        // tabs before selecting tab 1.
        await { home.mainTabLayout?.tabCount == 5 }
        home.mainTabLayout!!.getTabAt(1)!!.select()
        var map: mx.evrirel.fragments.MainMapFragment? = null
        // The map fragment is reached through MainPageAdapter.getFragment(1); each safe cast lets
        // a missing adapter, fragment or view keep the wait polling instead of failing.
        await { ((home.mainViewPager?.adapter as? mx.evrirel.adapters.MainPageAdapter)?.getFragment(1) as? mx.evrirel.fragments.MainMapFragment)?.also { map = it }?.view != null }
        return home to map!!
    }

    @Test
    fun aPointOfAChosenCategoryShowsItsDetailAndIsLiked() {
        val (home, map) = mapTabOfTheHome()

        map.requireView().findViewById<android.view.View>(R.id.interactiveMapBtn).performClick()
        var categories: mx.evrirel.widgets.InteractiveMapCategoriesDialog? = null
        // The categories dialog is found by its "Categories" tag and is usable only once its view
        // exists.
        await { (home.supportFragmentManager.findFragmentByTag("Categories") as? mx.evrirel.widgets.InteractiveMapCategoriesDialog)?.also { categories = it }?.view != null }
        val grid = categories!!.requireView().findViewById<android.widget.GridView>(R.id.interactivemap_categories_recycler)
        // The category button is picked by its label, so the order of the grid does not matter
        // here.
        await { grid.childCount == 3 }   // the buildings category is left to the check box
        (0 until grid.childCount).map { grid.getChildAt(it).findViewById<android.widget.Button>(R.id.interactivemap_category_btn) }
            .first { it.text == "Comedor" }.performClick()
        // Choices take effect only when accepted; the dialog's accept button sends them to the
        // map.
        categories!!.requireView().findViewById<android.view.View>(R.id.interactivemap_categories_accept).performClick()

        val points = map.detailRecycler!!
        // The recycler may hold another adapter before the answer arrives, so the wait checks both
        // the adapter type and its single item.
        await { points.adapter is mx.evrirel.adapters.InteractiveMapPointAdapter && points.adapter!!.itemCount == 1 }
        clickRow(points, 0)
        assertEquals("Comedor 1", map.detailPointTitle!!.text.toString())
        map.detailPointLike!!.performClick()
        // The lambda reads the store again on every call, keeping only 1001's favourites that
        // carry interactiveMapId.
        val liked = { server.store().coll("mapFavorites").map { it.asJsonObject }.filter { it.get("controlNumber").asString == "1001" && it.has("interactiveMapId") }.map { it.get("interactiveMapId").asString } }
        await { liked().isNotEmpty() }
        // Exactly one entry is expected, so a like sent twice would fail the case.
        assertEquals(listOf("2"), liked())
    }

    @Test
    fun aPreselectedCategoryUnselectedStaysSoWhenTheListIsDrawnAgain() {
        val (home, map) = mapTabOfTheHome()
        // Opens the categories dialog with open and returns its grid with three buttons. The
        // dialog found before opening is remembered and skipped by identity, so a dialog left from
        // an earlier opening is not mistaken for the new one.
        fun grid(open: () -> Unit): android.widget.GridView {
            val before = home.supportFragmentManager.findFragmentByTag("Categories")
            open()
            var dialog: mx.evrirel.widgets.InteractiveMapCategoriesDialog? = null
            await { (home.supportFragmentManager.findFragmentByTag("Categories") as? mx.evrirel.widgets.InteractiveMapCategoriesDialog)?.takeIf { it !== before }?.also { dialog = it }?.view != null }
            return dialog!!.requireView().findViewById<android.widget.GridView>(R.id.interactivemap_categories_recycler).also { g -> await { g.childCount == 3 } }
        }
        fun android.widget.GridView.button(i: Int) = getChildAt(i).findViewById<android.widget.Button>(R.id.interactivemap_category_btn)

        // Comedor chosen, then the list opened again with it preselected
        grid { map.requireView().findViewById<android.view.View>(R.id.interactiveMapBtn).performClick() }.button(2).performClick()
        // Accepting through the tagged fragment applies the choice and closes the dialog.
        home.supportFragmentManager.findFragmentByTag("Categories")!!.requireView().findViewById<android.view.View>(R.id.interactivemap_categories_accept).performClick()
        // The container becomes visible once a category is chosen; clicking it opens the list
        // again with that category preselected.
        await { map.categoriesContainer?.visibility == android.view.View.VISIBLE }
        // This grid belongs to a new dialog instance, so its buttons are bound afresh from the
        // preselected state.
        val again = grid { map.categoriesContainer!!.performClick() }
        val adapter = again.adapter as mx.evrirel.adapters.InteractiveCategoriesAdapter
        assertEquals(true, again.button(2).isSelected)
        // its button drawn again for another category
        assertEquals(false, adapter.getView(0, adapter.getView(2, null, again), again).findViewById<android.widget.Button>(R.id.interactivemap_category_btn).isSelected)

        // Clicking the preselected button unselects it.
        again.button(2).performClick()
        // invalidateViews rebinds every child; the wait lets that layout finish before the button
        // is read again.
        again.invalidateViews()
        await { !again.isLayoutRequested }
        assertEquals(false, again.button(2).isSelected)
        // The adapter's own map must drop key 7 as well, not just the button's drawn state.
        assertEquals(false, adapter.getSelectedCategories().containsKey(7))
    }

    @Test
    fun theCategoriesListOpenWhenThePhoneTurnsIsShownAgainWithItsCategories() {
        val (home, map) = mapTabOfTheHome()
        map.requireView().findViewById<android.view.View>(R.id.interactiveMapBtn).performClick()
        await { home.supportFragmentManager.findFragmentByTag("Categories")?.view != null }

        // recreate destroys and rebuilds the activity as a rotation does, and the dialog is
        // restored from the fragment manager under its tag.
        val turned = homeScreen.recreate().get()
        // The grid is looked up again on every call, through the new activity, because views of
        // the destroyed activity are no longer shown.
        val grid = { turned.supportFragmentManager.findFragmentByTag("Categories")?.view?.findViewById<android.widget.GridView>(R.id.interactivemap_categories_recycler) }
        await { grid()?.childCount == 3 }
        assertEquals(3, grid()?.childCount)
    }

    @Test
    fun aRewardLikedInTheRewardsListIsInTheFavourites() {
        // The walk opens the rewards on the map tab, likes one from its detail, then opens the
        // favourites.
        val home = walk("click:Menu maps;wait:2;click:rewardMapBtn;wait:2;click:detailFavBtn;wait:2;click:favMapBtn;wait:2") as MainActivity
        // Only 1001's entries that carry placeId are kept, which excludes point likes stored with
        // interactiveMapId.
        val liked = server.store().coll("mapFavorites").map { it.asJsonObject }.filter { it.get("controlNumber").asString == "1001" && it.has("placeId") }
        assertEquals(listOf("reward" to "11"), liked.map { it.get("type").asString to it.get("placeId").asString })
        // The map fragment is fetched from the pager's adapter to read what its list shows after
        // the walk.
        val map = (home.mainViewPager!!.adapter as mx.evrirel.adapters.MainPageAdapter).getFragment(1) as mx.evrirel.fragments.MainMapFragment
        assertEquals(listOf("Cafe del Parque"), map.mapAdapter.items.map { it.name })
    }

    @Test
    fun aStopsRouteShowsItsStopsInTheListAndOnTheMap() {
        val home = walk("click:Menu maps;wait:2;click:busMapBtn;click:Maps popup destination plant option;wait:2;click:Tehuacan Centro;wait:2") as MainActivity
        val map = (home.mainViewPager!!.adapter as mx.evrirel.adapters.MainPageAdapter).getFragment(1) as mx.evrirel.fragments.MainMapFragment
        // After choosing the route, the list holds only the stops of the route chosen.
        assertEquals(listOf("Tehuacan Centro"), map.mapAdapter.items.map { it.name })   // route 2's stops, no longer route 1's
        // The markers must match the listed stop, at the coordinates the server sent.
        assertEquals(listOf(18.46 to -97.39), map.googleMap!!.markers.map { it.position.latitude to it.position.longitude })
    }

    @Test
    fun theLatestMonthsKpisAndAKpisFiguresPerPlant() {
        val kpis = Robolectric.buildActivity(mx.evrirel.audimexico.m14.Main::class.java).setup().get()
        // The title is read from page 0's view each time, since that view exists only once the
        // page is drawn.
        val title = { kpis.mainPageAdapter?.getFragment(0)?.view?.findViewById<android.widget.TextView>(R.id.tvTitle)?.text?.toString() }
        await { title() == "Factory cost" }
        assertEquals("Factory cost", title())
        // positionString is the month the screen opened on.
        assertEquals("01", kpis.positionString)

        kpis.findViewById<android.view.View>(R.id.buttonDetail).performClick()
        val detail = next(kpis, mx.evrirel.audimexico.m14.MainDetail::class.java)
        // one chart per plant (the month and year pickers each ask once; the screen keeps the last answer's charts)
        val charts = detail.findViewById<android.view.ViewGroup>(R.id.llFragmentContainer)
        // There is one chart per plant; three plants give three children.
        await { charts.childCount == 3 }
        assertEquals(3, charts.childCount)
    }

    @Test
    fun everyKpiPageGetsThePushPayloadItsPagerWasGiven() {
        val push = """{"type":"kpi"}"""
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // The adapter is built with ten pages and the push payload; each page it creates must
        // carry that payload in its arguments.
        val pages = mx.evrirel.adapters.KPIMainPageAdapter(10, host.supportFragmentManager, 1, push, "[]")
        // Pages are created through getItem, and each one's pushDataKey argument is compared with
        // the payload.
        assertEquals(List(10) { push }, (0 until 10).map { pages.getItem(it).arguments?.getString(Constants.pushDataKey) })
    }

    /** The project status detail, as a chart of the projects' page opens it, for the sample's month. */
    private fun projectDetail() = Robolectric.buildActivity(mx.evrirel.audimexico.m14.MainDetailPager::class.java,
        android.content.Intent(app, mx.evrirel.audimexico.m14.MainDetailPager::class.java)
            .putExtra("type", 2).putExtra("month", "01").putExtra("year", "2026")).setup().get()

    @Test
    fun theProjectStatusDetailShowsEachPlantOnceAsAFigureAndOnceAsItsMonths() {
        val detail = projectDetail()
        val charts = detail.findViewById<RecyclerView>(R.id.recyclerView).adapter!!
        // Six cards are expected, so the wait is for at least six before the types are counted.
        await { charts.itemCount >= 6 }
        // Q5, Q7 and A3: a pie each and a bar of its monthly variation each
        assertEquals(listOf(3, 3), (0 until charts.itemCount).groupingBy { charts.getItemViewType(it) }.eachCount().values.sorted())
    }

    @Test
    fun theKpiDetailsNextArrowMovesFromTheFirstChartToTheSecond() {
        val detail = projectDetail()
        await { detail.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount >= 6 }
        detail.findViewById<android.view.View>(R.id.changeTabPlus).performClick()
        // The arrow moves the detail from position 0 to position 1.
        assertEquals(1, detail.position)
    }

    @Test
    fun theProjectStatusDetailShowsTheFiguresFirstAlsoWhenItsSecondRequestIsAnsweredFirst() {
        // the app's one request queue, but the two equal requests' answers are held, by request order, for the case to hand over
        val client = mx.evrirel.android.httpsclient.ClientSingleton.getInstance(app)
        val queueField = client.javaClass.getDeclaredField("requestQueue").apply { isAccessible = true }
        // The original queue is kept so that the finally block can put it back.
        val appQueue = queueField.get(client)
        // This is Volley's usual delivery, posting answers to the main looper; answers that are
        // not held go through it unchanged.
        val main = com.android.volley.ExecutorDelivery(android.os.Handler(android.os.Looper.getMainLooper()))
        // Held answers are keyed by the request's sequence number; the sorted map makes firstEntry
        // the request issued first, and the concurrent map accepts writes from the queue's network
        // threads.
        val answers = java.util.concurrent.ConcurrentSkipListMap<Int, () -> Unit>()
        // Every ResponseDelivery method, errors included, goes to main except postResponse; the
        // two-argument overload forwards to the three-argument one so that both paths hold project
        // status answers.
        val holding = object : com.android.volley.ResponseDelivery by main {
            override fun postResponse(r: com.android.volley.Request<*>, a: com.android.volley.Response<*>) = postResponse(r, a, null)
            override fun postResponse(r: com.android.volley.Request<*>, a: com.android.volley.Response<*>, then: Runnable?) {
                // Answers whose URL contains "projektstatus" are stored as closures that deliver
                // them later; all others are delivered at once.
                if (r.url.contains("projektstatus")) answers[r.sequence] = { main.postResponse(r, a, then) } else main.postResponse(r, a, then)
            }
        }
        // NoCache makes both equal requests go to the network instead of one being answered from
        // cache; four network threads and the holding delivery complete the queue.
        val queue = com.android.volley.RequestQueue(com.android.volley.toolbox.NoCache(), com.android.volley.toolbox.BasicNetwork(com.android.volley.toolbox.HurlStack()), 4, holding)
        // The queue is started before it is swapped in, so requests the screen sends are processed
        // at once.
        queueField.set(client, queue.apply { start() })
        try {
            val detail = projectDetail()
            val recycler = detail.findViewById<RecyclerView>(R.id.recyclerView)
            // Both answers are held before either is delivered.
            await { answers.size == 2 }
            // The later request is answered first, which on its own gives the recycler three
            // items.
            answers.lastEntry().value()
            await { recycler.adapter!!.itemCount == 3 }
            // Then the earlier request's answer is delivered.
            answers.firstEntry().value()
            // Waits for all six items and for the holder at position 0 to have the type the
            // adapter now reports, so the layout has caught up with the reordered data.
            await { detail.auxItems.size == 6 && recycler.findViewHolderForAdapterPosition(0)?.itemViewType == recycler.adapter!!.getItemViewType(0) }
            // the three figures (no monthly variation) first, then the three months' bars; the first card drawn is a figure
            assertEquals(listOf(true, true, true, false, false, false), detail.auxItems.map { it.variationMonthly == null })
            assertEquals(recycler.adapter!!.getItemViewType(0), recycler.findViewHolderForAdapterPosition(0)?.itemViewType)
        } finally {
            // The finally block stops the swapped queue's threads and puts the app's queue back
            // even when an assertion fails, so later cases use the original queue.
            queue.stop()
            queueField.set(client, appQueue)
        }
    }

    @Test
    fun onAPhoneThatWritesDecimalsWithACommaTheKpisShowTheirFigures() {
        val before = java.util.Locale.getDefault()
        // The es-ES default locale formats decimals with a comma, as the phone in the case does.
        java.util.Locale.setDefault(java.util.Locale("es", "ES"))
        try {
            val kpis = Robolectric.buildActivity(mx.evrirel.audimexico.m14.Main::class.java).setup().get()
            val page = { p: Int -> kpis.mainPageAdapter?.getFragment(p)?.view }
            await { page(0)?.findViewById<android.widget.TextView>(R.id.tvPct)?.text?.isNotEmpty() == true }
            // 98.5 against a target of 100 is (98.5 - 100) / 100 = -1.5 percent, shown with a
            // comma.
            assertEquals("-1,5%", page(0)!!.findViewById<android.widget.TextView>(R.id.tvPct).text.toString())   // 98.5 of a target of 100

            // Each click on the arrow moves one page, so three clicks go from page 0 to page 3.
            repeat(3) { kpis.findViewById<android.view.View>(R.id.changeTabPlus).performClick() }   // to Engagement
            await { page(3)?.findViewById<android.widget.TextView>(R.id.lastValue)?.text?.isNotEmpty() == true }
            // 0.01 shown with one decimal rounds to 0,0.
            assertEquals("0,0%", page(3)!!.findViewById<android.widget.TextView>(R.id.lastValue).text.toString())   // 0.01 against last month
        } finally {
            // The default locale is restored even on failure, since it is shared by every later
            // case.
            java.util.Locale.setDefault(before)
        }
    }

    @Test
    fun anHpuAreaWithoutItsPreviousMonthIsListedWithTheOthers() {
        // Takes the first hpu entry's first element from the store; the finally block removes the
        // queryTable added to it.
        val hpu = server.store().coll("kpis").map { it.asJsonObject }.first { it["type"].asString == "hpu" }["hpu"].asJsonArray[0].asJsonObject
        // Ensamble has a previous month and Pintura has none; the case checks that the row without
        // it is still drawn.
        hpu.add("queryTable", com.google.gson.JsonParser.parseString(
            """[{"area":"Ensamble","triaungule":"0.2","prevMonth":"0.3","bw":"arrow-up"},{"area":"Pintura","triaungule":"0.1","bw":"arrow-down"}]"""))
        try {
            val kpis = Robolectric.buildActivity(mx.evrirel.audimexico.m14.Main::class.java).setup().get()
            val table = { kpis.mainPageAdapter?.getFragment(1)?.view?.findViewById<android.widget.TableLayout>(R.id.tableLayout) }
            // A header and two data rows make at least three children.
            await { (table()?.childCount ?: 0) >= 3 }
            // Child 0 is the header, so the rows start at index 1.
            val rows = (1 until table()!!.childCount).map { table()!!.getChildAt(it) as android.view.ViewGroup }
            // area and the previous month's change (scaled by ten), under the header row
            assertEquals(listOf("Ensamble" to "3.0", "Pintura" to ""),
                rows.map { (it.getChildAt(0) as android.widget.TextView).text.toString() to (it.getChildAt(2) as android.widget.TextView).text.toString() })
        } finally {
            hpu.remove("queryTable")
        }
    }

    @Test
    fun aUepPlantAtHalfItsTargetAndOneWithoutATargetShowTheirShare() {
        val uep = server.store().coll("kpis").map { it.asJsonObject }.first { it["type"].asString == "uep" }
        // The original factories are kept so the finally block can put them back in place of the
        // replacement.
        val factories = uep["factories"]
        // Ensamble has value 0.5 against a target of 1.0; Pintura has a value and no target.
        uep.add("factories", com.google.gson.JsonParser.parseString("""[
            {"name":"Ensamble","area":"Ensamble","areaCode":"ENS","value":0.5,"target":1.0,"color":"#009B0C","units":"%"},
            {"name":"Pintura","area":"Pintura","areaCode":"PIN","value":5.0,"color":"#bb082f","units":"%"}]"""))
        try {
            val kpis = Robolectric.buildActivity(mx.evrirel.audimexico.m14.Main::class.java).setup().get()
            await { kpis.mainPageAdapter?.getFragment(0)?.view != null }
            // Four clicks on the arrow move from page 0 to the UEP page.
            repeat(4) { kpis.findViewById<android.view.View>(R.id.changeTabPlus).performClick() }   // to UEP
            kpis.findViewById<android.view.View>(R.id.buttonDetail).performClick()
            val detail = next(kpis, mx.evrirel.audimexico.m14.MainDetail::class.java)
            val charts = detail.findViewById<android.view.ViewGroup>(R.id.llFragmentContainer)
            val pie = { i: Int -> charts.getChildAt(i)?.findViewById<com.github.mikephil.charting.charts.PieChart>(R.id.chart)?.data?.dataSet }
            // The second pie is filled after the first, so the wait checks that its data has
            // arrived.
            await { charts.childCount == 2 && pie(1) != null }
            // the filled share and the rest of each plant's ring
            assertEquals(listOf(listOf(50f, 50f), listOf(0f, 100f)),
                (0..1).map { i -> (0 until pie(i)!!.entryCount).map { pie(i)!!.getEntryForIndex(it).y } })
        } finally {
            uep.add("factories", factories)
        }
    }

    @Test
    fun theKpisOpenOnTheLatestMonthOfTheYearWithFigures() {
        // this month's figures are in (January's, copied); the screen opens on this month
        val now = java.util.Calendar.getInstance()
        // Calendar.MONTH counts from zero, so it gets one added and is padded to two digits; a
        // month index of 2 becomes "03".
        val month = String.format("%02d", now.get(java.util.Calendar.MONTH) + 1)
        val kpis = server.store().coll("kpis")
        // Each month-"01" entry is deep-copied and retagged with the current month and year, so
        // the originals in the store keep their values.
        val added = kpis.map { it.asJsonObject }.filter { it["month"].asString == "01" }.map { k ->
            k.deepCopy().apply { addProperty("month", month); addProperty("year", now.get(java.util.Calendar.YEAR).toString()) } }
        added.forEach { kpis.add(it) }
        try {
            val screen = Robolectric.buildActivity(mx.evrirel.audimexico.m14.Main::class.java).setup().get()
            await { screen.mainPageAdapter != null }
            // The screen must open on the latest month that has figures, here the current one.
            assertEquals(month, screen.positionString)
        } finally {
            // The finally block removes each copy it added, so later cases see only the original
            // months.
            added.forEach { kpis.remove(it) }
        }
    }
}
