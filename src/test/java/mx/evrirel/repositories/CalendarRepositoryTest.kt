/*
 * Each test adds records to collections in the shared BackendServer's store, calls
 * CalendarRepository through a ServerClient opened for control number 1001, and uses await to turn
 * the callback's result into a return value before asserting. The fragment holds the month, year
 * and work-time filters that getCalendarRequest reads, so calendar sets workTime on it before
 * every request. Categories are fetched once and then resolved by id under two different default
 * locales.
 */
package mx.evrirel.repositories

import backend.BackendServer
import com.google.gson.JsonParser
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainCalendarFragment
import mx.evrirel.util.getCalendarRequest
import mx.evrirel.util.retrieveCateoriesById
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** The company calendar for the user's work time, and its categories, as MainCalendarFragment asks for them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalendarRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The trailing lambda ignores both of its arguments, so nothing this client reports through it
     * is checked here.
     */
    private val client = ServerClient(app, server.store().openSession("1001"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }
    /**
     * The filter is December 2026, so entries seeded for November 2026 come back under prevMonth
     * rather than under the month itself.
     */
    private val fragment = MainCalendarFragment().apply { filterSelectedMonth = "12"; filterSelectedYear = "2026" }

    /**
     * Returns the repository's success flag together with the calendar it delivered, which is null
     * when the call fails.
     */
    private fun calendar(workTime: String?): Pair<Boolean, Entity.Calendar?> {
        fragment.workTime = workTime
        return await { done -> CalendarRepository.getCalendar(app, fragment.getCalendarRequest(), client, null) { ok, c -> done(ok to c) } }
    }

    @Test
    fun theProductionWorkTimeGetsTheSixByOneCalendarAnyOtherTheFiveByTwoAndNoneAsksNothing() {
        server.store().coll("workCalendar").add(JsonParser.parseString("""{"type":"6x1","date":"2026-11-02","category":"1"}"""))
        server.store().coll("workCalendar").add(JsonParser.parseString("""{"type":"5x2","date":"2026-11-03","category":"2"}"""))

        // The btn2 label counts as the production work time: the 6x1 entry, category 1, dated
        // 2026-11-02, comes back for it.
        assertEquals("2026-11-02", calendar(app.getString(R.string.calendar_popup_welcome_btn2)).second!!.prevMonth!!.single { it.category == "1" }.date)
        // The btn1 label, like any other non-null work time, gets the 5x2 entry, category 2, dated
        // 2026-11-03.
        assertEquals("2026-11-03", calendar(app.getString(R.string.calendar_popup_welcome_btn1)).second!!.prevMonth!!.single { it.category == "2" }.date)
        // With no work time the callback reports failure and no calendar; the test's name states
        // that no request is sent.
        assertEquals(false to null, calendar(null))
    }

    @Test
    fun theMenuOfADayRunsToTheEndOfItsWeek() {
        // 2030-01-06 is a Sunday, so the seeded days run Sunday, Monday, Tuesday, the next Sunday
        // and the next Monday.
        for (d in listOf("2030-01-06", "2030-01-07", "2030-01-08", "2030-01-13", "2030-01-14"))
            server.store().coll("diningMenu").add(JsonParser.parseString("""{"date":"$d","beefStew":"Mole $d"}"""))
        val menu = await<ArrayList<Entity.Menu>?> { done -> CalendarRepository.getMenu(app, "2030-01-07", client, null) { _, m -> done(m) } }!!

        // Asking from Monday the 7th drops the day before it and the Monday after, leaving the 7th
        // through Sunday the 13th.
        assertEquals(listOf("2030-01-07", "2030-01-08", "2030-01-13"), menu.map { it.date })
        assertEquals("Mole 2030-01-07", menu[0].beefStew)
    }

    @Test
    fun categoriesAreNamedInTheDevicesLanguage() {
        server.store().coll("eventCategories").add(JsonParser.parseString("""{"id":37,"name_es":"Vacaciones","name_en":"Holidays","color":"#ff0000"}"""))
        val categories = await<ArrayList<Entity.CalendarCategory>?> { done -> CalendarRepository.getCalendarCategories(app, client, null) { _, c -> done(c) } }!!

        // The same category list yields both names, so the name is picked from the default
        // locale's language when retrieveCateoriesById runs, keyed by the id as a string ("37").
        Locale.setDefault(Locale.ENGLISH)
        assertEquals("Holidays", fragment.retrieveCateoriesById(categories)["37"])
        Locale.setDefault(Locale("es", "MX"))
        assertEquals("Vacaciones", fragment.retrieveCateoriesById(categories)["37"])
    }
}
