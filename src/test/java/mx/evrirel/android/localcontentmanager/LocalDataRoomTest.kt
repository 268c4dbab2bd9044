/*
 * Checks that LocalData stores and reads back users and news, with await blocking on each
 * callback. A user is parsed with Gson from a login-shaped body, saved, and then looked up by
 * control number. Two news items are saved: one has video media and one is marked top. Both the
 * full query and the top-only query read them back.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalDataRoomTest {

    private val localData = LocalData.getInstance(RuntimeEnvironment.getApplication())

    @Test
    fun loginResponseUserIsStoredAndReadBack() {
        // Parsed the way the login screen parses the backend's body.
        val body = """{"accessToken":"tok","user":{"controlNumber":"70123","name":"Ana","lastName":"Ruiz",
            |"companyEmail":"ana@example.com","isHeader":true,"isSelected":true,"groupOwner":false}}""".trimMargin()
        val endpoint = Gson().fromJson(body, Entity.UserEndpoint::class.java)
        assertEquals("tok", endpoint.accessToken)

        // saveUser reports through a Boolean callback, and await returns that value for the
        // assertion.
        assertTrue(await<Boolean> { done -> localData.saveUser(endpoint.user!!) { done(it) } })
        val (found, user) = await<Pair<Boolean, Entity.User>> { done ->
            localData.getUserByControl("70123") { ok, u -> done(ok to u) }
        }
        assertTrue(found)
        assertEquals("Ana", user.name)
        assertEquals("ana@example.com", user.companyEmail)
        assertEquals(true, user.isHeader)
        assertTrue(user.isSelected)
        assertEquals(false, user.groupOwner)
        // canShare is absent from the body, so it must stay null after the round trip.
        assertEquals(null, user.canShare)
    }

    @Test
    fun newsKeepTheirMediaAndTopNewsAreOnlyTheTopOnes() {
        val plain = Entity.New(id = 1, title = "Plain", media = Entity.Media(location = "top",
                video = Entity.Media.File("https://example.com/v.mp4")))
        // This item has no media and is the only one with top set, so getTopNews must return it
        // alone.
        val top = Entity.New(id = 2, title = "Top", top = true)
        assertTrue(await<Boolean> { done -> localData.saveNews(arrayListOf(plain, top)) { done(it) } })

        val all = await<ArrayList<Entity.New>> { done -> localData.getNews { _, items -> done(items) } }
        // The top item was saved second but is expected first from getNews.
        assertEquals(listOf(2, 1), all.map { it.id })
        val media = all.first { it.id == 1 }.media
        assertNotNull(media)
        assertEquals("https://example.com/v.mp4", media!!.video?.url)

        val tops = await<ArrayList<Entity.New>> { done -> localData.getTopNews { _, items -> done(items) } }
        assertEquals(listOf("Top"), tops.map { it.title })
        assertFalse(tops.any { it.id == 1 })
    }
}
