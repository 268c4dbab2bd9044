/*
 * Opens ChatConversationActivity for chat members against the shared BackendServer and checks the
 * exchange over each screen's own web socket. open writes the session token and control number to
 * preferences, builds the chat intent, and waits until the socket is open. The socket has to open
 * before the next open call, because the next call overwrites those preferences with another
 * member's token. The tests cover sending text, an unblock screen for a chat the user blocked, a
 * block frame arriving on the socket, and a picked photo that reaches the local store as an image
 * message. Every opened activity is recorded so its socket can be closed after the test.
 */
package mx.evrirel.audimexico.h06

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.android.synthetic.main.activity_chat_conversation.chat_conversation_btnunlock
import kotlinx.android.synthetic.main.activity_chat_conversation.chat_conversation_empty
import kotlinx.android.synthetic.main.activity_chat_conversation.chat_conversation_info
import kotlinx.android.synthetic.main.activity_chat_conversation.chat_conversation_input
import kotlinx.android.synthetic.main.activity_chat_conversation.chat_conversation_unlock
import kotlinx.android.synthetic.main.activity_chat_conversation.chat_info_text
import kotlinx.android.synthetic.main.activity_chat_conversation.chat_conversation_messages
import kotlinx.android.synthetic.main.activity_chat_conversation.chat_send_btn
import kotlinx.android.synthetic.main.activity_chat_conversation.chat_send_text
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.settleUntil
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The conversation screen's own socket client (it joins in onCreate). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatConversationActivityTest {
    /**
     * startOnce returns the one running backend, so collections changed here are shared with every
     * other test class.
     */
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes a login for controlNumber, opens the chat and returns once its socket is open. The
     * chat always has 1001 and 1003 as members whatever controlNumber is; only the chat id and the
     * blocked-by-me extra vary.
     */
    private fun open(controlNumber: String, chatId: String = "c1", blockedByMe: String = ""): ChatConversationActivity {
        // What a login stores: the session token the socket sends as ?auth=, and who is logged in
        app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).edit()
            .putString(Constants.accessToken, server.store().openSession(controlNumber))
            .putString(Constants.userControlNumber, controlNumber).commit()
        // The chat travels as Gson JSON in the "chat" extra, so its fields must match what the
        // activity deserialises.
        val chat = Entity.Chats(chatId = chatId, chatType = "single",
            members = arrayListOf(Entity.User(controlNumber = "1001"), Entity.User(controlNumber = "1003")))
        val intent = Intent(app, ChatConversationActivity::class.java).putExtra("chat", Gson().toJson(chat))
            .putExtra("blockedByMe", blockedByMe)
        // Only create() is run, since the socket joins there; settleUntil runs the looper until
        // the socket reports open, and then the activity is recorded for cleanup.
        return Robolectric.buildActivity(ChatConversationActivity::class.java, intent).create().get()
            .also { a -> settleUntil { a.mWebSocketClient?.isOpen == true }; opened.add(a) }
    }

    /**
     * Initialised with the test object, before any test calls open.
     */
    private val opened = ArrayList<ChatConversationActivity>()

    /** The sockets of one test would otherwise go on storing the next tests' messages. */
    @After
    fun closeSockets() = opened.forEach { it.mWebSocketClient?.close() }

    @Test
    fun aMessageTypedByOneMemberShowsInTheOtherMembersConversation() {
        // Both members' sockets are open, one per screen, each with its own token.
        val ana = open("1001")
        val carlos = open("1003")

        // The spaces around the text test the send path, but only the count and the cleared field
        // are asserted.
        ana.chat_send_text.setText("  hola Carlos ")
        ana.chat_send_btn.performClick()
        // The message travels from the sender's socket through the backend to the recipient's
        // socket.
        settleUntil { carlos.chat_conversation_messages.adapter?.itemCount == 1 }

        assertEquals(1, carlos.chat_conversation_messages.adapter?.itemCount)
        // Once a message arrives, the empty-conversation placeholder is hidden.
        assertEquals(View.GONE, carlos.chat_conversation_empty.visibility)
        // Sending clears the sender's input.
        assertEquals("", ana.chat_send_text.text.toString())
    }

    @Test
    fun aChatWithSomeoneIBlockedShowsOnlyTheUnlockWhichUnblocksThemAndCloses() {
        var saved: Boolean? = null
        // A message already in chat k1's local history, saved before the screen opens, so hiding
        // the list is visible rather than trivially empty.
        LocalData.getInstance(app).saveMessage(Entity.ChatMessage(message = "antes", chatId = "k1", chatType = "text",
            fromControl = "1001", messageSentAt = "2026-12-01T10:00:00.000Z")) { saved = it }
        settleUntil { saved != null }
        // On the backend, 1003 blocks 1001; the same record is handed to the screen as the
        // blockedByMe extra.
        server.store().coll("chatUserBlocks").add(JsonParser.parseString("""{"controlNumber":"1003","userBlocked":"1001"}"""))
        val carlos = open("1003", "k1", blockedByMe = """[{"controlNumber":"1003","userBlocked":"1001"}]""")
        // No event marks the end of history loading, so the looper is run for one wall-clock
        // second before the views are read.
        val historyLoaded = System.currentTimeMillis() + 1000
        settleUntil { System.currentTimeMillis() > historyLoaded }
        assertEquals(View.VISIBLE, carlos.chat_conversation_unlock.visibility)
        assertEquals(View.GONE, carlos.chat_conversation_messages.visibility)

        // The unlock button should remove the block on the backend and close the screen.
        carlos.chat_conversation_btnunlock.performClick()
        settleUntil { carlos.isFinishing }
        assertTrue(carlos.isFinishing)
        // Counts any remaining block made by 1003, so a duplicate block row would also fail here.
        assertEquals(0, server.store().coll("chatUserBlocks").count { it.asJsonObject["controlNumber"].asString == "1003" })
    }

    @Test
    fun aBlockArrivingOnTheSocketCollapsesTheBlockedMembersInput() {
        // Chat b1 exists on the backend so that its socket traffic does not mix with c1's.
        server.store().coll("chats").add(JsonParser.parseString(
            """{"chatId":"b1","chatType":"single","members":[{"controlNumber":"1001"},{"controlNumber":"1003"}]}"""))
        val ana = open("1001", "b1")
        val carlos = open("1003", "b1")

        // What the profile screen's block button does: the block, then its frame
        val block = JsonParser.parseString("""{"controlNumber":"1001","userBlocked":"1003"}""")
        // The block record is stored before the frame is sent, the same order the profile screen
        // uses.
        server.store().coll("chatUserBlocks").add(block)
        // A sendmessage frame of type block with empty data, sent on the blocker's socket; the
        // backend relays it to the other member.
        ana.mWebSocketClient!!.send("""{"action":"sendmessage","data":"","type":"block","chatType":"","chatId":"b1"}""")
        settleUntil { carlos.chat_conversation_info.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, carlos.chat_conversation_info.visibility)
        // The input bar is collapsed by a layout height of 0 rather than by visibility.
        assertEquals(0, carlos.chat_conversation_input.layoutParams.height)
        assertEquals(carlos.getString(R.string.chat_text_unconnected), carlos.chat_info_text.text.toString())
        // Removed at the end so that later tests opening 1001 and 1003 chats are not blocked.
        server.store().coll("chatUserBlocks").remove(block)
    }

    @Test
    fun aPhotoOneMemberPicksIsUploadedAndReachesTheChatAsAnImageMessage() {
        // a chat of its own: the local database outlives a test, and c1's history would show in the others
        server.store().coll("chats").add(JsonParser.parseString(
            """{"chatId":"p1","chatType":"single","members":[{"controlNumber":"1001"},{"controlNumber":"1003"}]}"""))
        val ana = open("1001", "p1")
        // The second member only needs a socket in p1; its screen is not read.
        open("1003", "p1")
        // nanoTime gives each run a distinct file name, so the name check below cannot match an
        // earlier upload.
        val photo = File(app.cacheDir, "foto-${System.nanoTime()}.png")
        // An 8 by 8 PNG is enough for the upload.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Calls the camera result handler directly with no intent data and the file taken as the
        // photo.
        ana.onCameraResult(Activity.RESULT_OK, null, photo)
        var image: Entity.ChatMessage? = null
        // Each pass asks the local store again and keeps the first image message in p1, stopping
        // once one is found.
        settleUntil {
            LocalData.getInstance(app).getMessagesByChatid("p1") { _, list -> image = list?.find { it.chatType == "image" } }
            image != null
        }
        // The image message's text is the uploaded URL, which ends in the file's own name.
        assertTrue(image!!.message.endsWith("/" + photo.name))
        assertEquals("1001", image!!.fromControl)
    }
}
