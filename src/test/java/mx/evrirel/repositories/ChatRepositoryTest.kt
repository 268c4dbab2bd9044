/*
 * These tests drive ChatRepository's blocking, pending-message, user-search, group-membership and
 * offline paths against the shared BackendServer. Several users act in turn, each through a
 * freshly built ServerClient, and every result is taken from the repository callback with await.
 * Test order inside a method matters, because each call changes backend state that the next
 * assertion reads, such as a block, a member's status or a chat's existence.
 */
package mx.evrirel.repositories

import android.net.ConnectivityManager
import backend.BackendServer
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

/** ChatRepository against the backend replacement's chat routes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Keeps one session token per control number, so asking for the same user again reuses the
     * session opened for them instead of opening another one.
     */
    private val tokens = HashMap<String, String>()

    /** The client of one user; its token is ServerClient's one static token, so each call makes its client anew. */
    private fun client(cn: String) =
        ServerClient(app, tokens.getOrPut(cn) { server.store().openSession(cn) }, "http://127.0.0.1:8765", "es", 409) { _, _ -> }
    /**
     * Getters, not stored values: every read of ana or hugo builds a new client and so makes that
     * user's token the current one again.
     */
    private val ana get() = client("1001")
    private val hugo get() = client("1008")

    /**
     * Fetches the full chat list as the given user sees it; the non-null assertion fails the test
     * if the call delivers null.
     */
    private fun chats(c: ServerClient) = await<Entity.ChatsResponse?> { done -> ChatRepository.getAllChats(app, c, null) { _, r -> done(r) } }!!

    @Test
    fun aBlockShowsInBothUsersListsUntilItIsLiftedAndPendingMessagesAreReadOnce() {
        // A block made by 1001 is visible from both sides: in 1001's blocked-by-me list and in
        // 1004's blocked-by-others list.
        assertTrue(await<Boolean> { ChatRepository.userBlock(ana, "1004", it) })
        assertTrue(ChatUtilities.isBlockedByMe(chats(ana).controlNumbersBlockedByMe!!, "1004"))
        assertTrue(ChatUtilities.isBlockedToMe(chats(client("1004")).controlNumbersBlockedByOthers!!, "1001"))
        assertTrue(await<Boolean> { ChatRepository.userUnBlock(app, ana, null, "1004", it) })
        assertFalse(ChatUtilities.isBlockedByMe(chats(ana).controlNumbersBlockedByMe!!, "1004"))
        // A second unblock of the same user fails, because there is no longer a block to lift.
        assertFalse(await<Boolean> { ChatRepository.userUnBlock(app, ana, null, "1004", it) })

        val bruno = client("1002")
        // The pending message is put straight into the store, unread and addressed to 1002, so the
        // repository has to find it through the backend.
        server.store().coll("pendingMessages").add(com.google.gson.JsonParser.parseString(
            """{"controlNumber":"1002","chatId":"c9","message":"hola","type":"text","alreadyRead":false}"""))
        val pending = await<Entity.PendingResponse?> { done -> ChatRepository.getPendingMessages(app, bruno, null) { _, r -> done(r) } }
        assertEquals("hola", pending!!.pendingMessages!!.messages!!.single().message)
        // Marking the pending messages as read empties the list that the next fetch returns.
        assertTrue(await<Boolean> { ChatRepository.setPendingMessages(app, bruno, it) })
        val after = await<Entity.PendingResponse?> { done -> ChatRepository.getPendingMessages(app, bruno, null) { _, r -> done(r) } }
        assertTrue(after!!.pendingMessages!!.messages!!.isEmpty())
    }

    @Test
    fun aSearchWithAnAmpersandFindsOnlyTheUserWhoseNameHasIt() {
        // Only user 1009's name contains "Mora & Cruz", so the search has to carry the ampersand
        // intact to return exactly one user.
        server.store().user("1009").addProperty("fullname", "Irma Mora & Cruz")
        val found = await<Entity.UsersResponse?> { done -> ChatRepository.getUserByName(app, "Mora & Cruz", ana) { _, r -> done(r) } }
        assertEquals(listOf("1009"), found!!.users.map { it.controlNumber })
    }

    @Test
    fun withoutAConnectionEveryCheckedChatCallEndsUnsuccessfully() {
        // Robolectric's shadow reports no active network, which makes the repository's
        // connectivity check fail before any request is sent.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertFalse(await<Boolean> { done -> ChatRepository.getAllChats(app, ana, null) { ok, _ -> done(ok) } })
        assertFalse(await<Boolean> { done -> ChatRepository.getAllUsers(app, ana, null) { ok, _ -> done(ok) } })
        assertFalse(await<Boolean> { done -> ChatRepository.getPendingMessages(app, ana, null) { ok, _ -> done(ok) } })
        assertFalse(await<Boolean> { done -> ChatRepository.getUserDetails(app, ana, "1008", null) { ok, _ -> done(ok) } })
        // Even calls that only take a completion flag, such as addMember and the updates below,
        // report false while offline.
        assertFalse(await<Boolean> { ChatRepository.addMember(app, ana, "c1", Entity.AddMemberRequest(arrayListOf(Entity.AddMember("1004", "dario"))), null, it) })
        assertFalse(await<Boolean> { ChatRepository.setPendingMessages(app, ana, it) })
        assertFalse(await<Boolean> { ChatRepository.updateStatus(app, ana, "Ocupado", it) })
        assertFalse(await<Boolean> { ChatRepository.updateGroupPicture(app, ana, "p.png", "c1", it) })
        assertFalse(await<Boolean> { ChatRepository.reportImage(app, ana, "1008", it) })
    }

    @Test
    fun aGroupsAdministratorAddsAndRemovesMembersWhoAcceptOrLeaveAndOnlyTheAdministratorDeletesIt() {
        // A group named "Linea 2" created by 1001 with 1008 invited; the creator becomes its only
        // boss.
        val request = Entity.GroupRequest(arrayListOf(Entity.User(controlNumber = "1008", userName = "hugo")), "Linea 2")
        val group = await<Entity.Chats?> { done -> ChatRepository.createGroup(app, ana, null, request) { _, c -> done(c) } }!!
        assertEquals(listOf("1001"), group.bossControlNumbers)
        val id = group.chatId

        // Hugo sees a request, accepts it once
        assertEquals("waiting", chats(hugo).chats.single { it.chatId == id }.members.single { it.controlNumber == "1008" }.status)
        assertTrue(await<Boolean> { ChatRepository.acceptChatRequest(app, hugo, null, id, it) })
        assertFalse(await<Boolean> { ChatRepository.acceptChatRequest(app, hugo, null, id, it) })

        assertTrue(await<Boolean> { ChatRepository.addMember(app, ana, id, Entity.AddMemberRequest(arrayListOf(Entity.AddMember("1004", "dario"))), null, it) })
        // Removing a member succeeds only for the administrator: 1008's attempt fails and 1001's
        // succeeds, leaving 1001 and 1008.
        assertFalse(await<Boolean> { ChatRepository.removeMemberGroup(hugo, id, "1004", it) })
        assertTrue(await<Boolean> { ChatRepository.removeMemberGroup(ana, id, "1004", it) })
        val detail = await<Entity.Chat?> { done -> ChatRepository.getGroupDetail(ana, id) { _, c -> done(c) } }!!
        assertEquals(listOf("1001", "1008"), detail.members.map { it.controlNumber })

        // A member who is not the administrator cannot delete the group, but can leave it, and
        // after leaving can no longer read its details.
        assertFalse(await<Boolean> { ChatRepository.deleteChat(hugo, id, it) })
        assertTrue(await<Boolean> { ChatRepository.exitGroup(hugo, id, it) })
        assertFalse(await<Boolean> { done -> ChatRepository.getGroupDetail(hugo, id) { ok, _ -> done(ok) } })
        assertTrue(await<Boolean> { ChatRepository.deleteChat(ana, id, it) })
        assertTrue(chats(ana).chats.none { it.chatId == id })
    }
}
