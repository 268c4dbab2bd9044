package mx.evrirel.repositories

import android.os.Looper
import backend.BackendServer
import com.google.gson.JsonParser
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.h06.ChatUtilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * ChatRepository against the backend replacement. Its paths are hidden: they land on "/" and "//<chatId>".
 * Its PATCH calls (leave a group, remove a member, status, group picture, report) can't run here: the JVM's
 * HttpURLConnection under Volley has no PATCH.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    private val client = ServerClient(app, server.store().openSession("1001"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    private fun <T> await(result: () -> T?): T {
        val end = System.currentTimeMillis() + 10000
        while (result() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result()!!
    }

    private fun put(key: String, json: String) = server.store().putHidden(key, JsonParser.parseString(json))

    private fun sent(key: String) = server.store().received(key).last().toString()

    @Test
    fun aBlockNamesTheOtherUserTheChatListCarriesBothBlockListsAndPendingMessagesNeedTheirList() {
        var blocked: Boolean? = null
        ChatRepository.userBlock(client, "1004") { blocked = it }
        assertTrue(await { blocked })
        assertEquals("""{"userBlockedControlNumber":"1004"}""", sent("POST /"))

        put("GET /", """{"chats":[{"chatId":"c7","chatType":"group","chatName":"Turno 1"}],
            "controlNumbersBlockedByMe":[{"controlNumber":"1001","userBlocked":"1004"}],
            "controlNumbersBlockedByOthers":[{"controlNumber":"1005","userBlocked":"1001"}]}""")
        var list: Entity.ChatsResponse? = null
        ChatRepository.getAllChats(app, client, null) { _, r -> list = r }
        assertEquals("Turno 1", await { list }.chats.single().chatName)
        assertTrue(ChatUtilities.isBlockedByMe(list!!.controlNumbersBlockedByMe!!, "1004"))
        assertFalse(ChatUtilities.isBlockedByMe(list!!.controlNumbersBlockedByMe!!, "1005"))
        assertTrue(ChatUtilities.isBlockedToMe(list!!.controlNumbersBlockedByOthers!!, "1005"))
        assertFalse(ChatUtilities.isBlockedToMe(list!!.controlNumbersBlockedByOthers!!, "1004"))

        // The same answer has no pendingMessages: that is a failure, not an empty list
        var pending: Boolean? = null
        ChatRepository.getPendingMessages(app, client, null) { ok, _ -> pending = ok }
        assertFalse(await { pending })
        put("GET /", """{"pendingMessages":{"messages":[{"chatId":"c7","message":"hola","type":"text"}]}}""")
        var messages: Entity.PendingResponse? = null
        ChatRepository.getPendingMessages(app, client, null) { _, r -> messages = r }
        assertEquals("hola", await { messages }.pendingMessages!!.messages!!.single().message)
    }

    @Test
    fun aGroupIsCreatedGetsAMemberAndIsDeletedOnlyWhenTheServerSaysSo() {
        put("POST /", """{"created":{"chatId":"g9","chatType":"group","chatName":"Linea 2","bossControlNumbers":["1001"]}}""")
        var group: Entity.Chats? = null
        val request = Entity.GroupRequest(arrayListOf(Entity.User(controlNumber = "1003", userName = "carlos")), "Linea 2")
        ChatRepository.createGroup(app, client, null, request) { _, c -> group = c }
        assertEquals("g9", await { group }.chatId)
        assertTrue(sent("POST /").contains("\"controlNumber\":\"1003\""))

        var added: Boolean? = null
        ChatRepository.addMember(app, client, "g9", Entity.AddMemberRequest(arrayListOf(Entity.AddMember("1004", "diana"))), null) { added = it }
        assertTrue(await { added })
        assertEquals("""{"members":[{"controlNumber":"1004","userName":"diana"}]}""", sent("POST //g9"))

        var details: Boolean? = null
        put("GET //g9", """{"members":[]}""")
        ChatRepository.getGroupDetail(client, "g9") { ok, _ -> details = ok }
        assertFalse(await { details })

        var deleted: Boolean? = null
        ChatRepository.deleteChat(client, "g9") { deleted = it }
        assertFalse(await { deleted })
        put("DELETE //g9", "{}")
        deleted = null
        ChatRepository.deleteChat(client, "g9") { deleted = it }
        assertTrue(await { deleted })
    }
}
