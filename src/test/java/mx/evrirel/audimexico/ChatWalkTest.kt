package mx.evrirel.audimexico

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chat group, walked from the launcher as the start command walks it: contacts, a new group, a member added, the group deleted. */
@RunWith(RobolectricTestRunner::class)
class ChatWalkTest {
    private val host = LaunchApp()
    /** 1001 signs in from the launcher. */
    private val login = "click:loginBtn;type:EditTextControlNumber=1001;click:ButtonLoggin;type:EditTextPassword=colab-2024;click:ButtonLoggin;wait:3;"

    @Test
    fun aGroupMadeFromTheContactsGetsAMemberAndItsOwnerDeletesIt() {
        host.walk(login +
            "click:headerchat;wait:2;click:chat_welcome_accept;click:chat_main_add;wait:2;click:chat_contacts_group;wait:1;" +
            "type:chat_group_searchview=Irma;click:chat_item_add", print = false)
        // the picked contact shows in the sheet's strip of selected users
        assertEquals(1, (host.find("chat_group_selected") as RecyclerView).adapter!!.itemCount)
        host.then("click:chat_group_next;wait:1;type:chat_groupname_name=Equipo A;" +
            "click:chat_groupname_create;wait:3;click:chat_header_picture;wait:2;click:chat_group_add;wait:2;type:chat_group_searchview=Irma")
        // Irma is a member already: the add-member sheet does not offer her again
        assertEquals(0, (host.find("chat_group_users") as RecyclerView).adapter!!.itemCount)
        host.then("type:chat_group_searchview=Hugo;click:chat_item_add")
        assertEquals(1, (host.find("chat_group_selected") as RecyclerView).adapter!!.itemCount)
        host.then("click:chat_group_next;wait:2")
        val chats = backend.BackendServer.startOnce().store().coll("chats")
        val group = { chats.map { it.asJsonObject }.filter { it["chatName"]?.asString == "Equipo A" } }
        assertEquals(listOf("1001", "1009", "1008"), group().single()["members"].asJsonArray.map { it.asJsonObject["controlNumber"].asString })

        host.then("click:chat_group_exit;click:${host.current!!.getString(R.string.group_action_delete)};wait:2")
        assertEquals(0, group().size)
    }

    /** The names in the strip of selected users on screen. */
    private fun picked() = (host.find("chat_group_selected") as RecyclerView).let { strip ->
        (0 until strip.childCount).map { strip.getChildAt(it).findViewById<TextView>(R.id.chat_item_name).text.toString().substringBefore(' ') } }

    @Test
    fun aContactPickedFirstAndUnpickedLeavesTheOtherInTheNewGroupsStrip() {
        host.walk(login +
            "click:headerchat;wait:2;click:chat_welcome_accept;click:chat_main_add;wait:2;click:chat_contacts_group;wait:1;" +
            "type:chat_group_searchview=Irma;click:chat_item_add;type:chat_group_searchview=Hugo;click:chat_item_add;" +
            "type:chat_group_searchview=Irma;click:chat_item_add", print = false)
        assertEquals(listOf("Hugo"), picked())
    }

    @Test
    fun aContactPickedFirstAndUnpickedLeavesTheOtherInTheAddMembersStrip() {
        // Gina is offered too, a collaborator like Irma
        backend.BackendServer.startOnce().store().user("1007").addProperty("type", "collaborator")
        host.walk(login +
            "click:headerchat;wait:2;click:chat_welcome_accept;click:Turno 1;wait:2;click:chat_header_picture;wait:2;click:chat_group_add;wait:2;" +
            "type:chat_group_searchview=Irma;click:chat_item_add;type:chat_group_searchview=Gina;click:chat_item_add;" +
            "type:chat_group_searchview=Irma;click:chat_item_add", print = false)
        assertEquals(listOf("Gina"), picked())
    }

    private val chats = { backend.BackendServer.startOnce().store().coll("chats").map { it.asJsonObject } }

    /** The row of the list on screen that shows that text. */
    private fun row(text: String): View { var v = host.find(text)!!; while (v.parent !is RecyclerView) v = v.parent as View; return v }

    /** The phone turns: the screen is made again, as the system makes it, with the sheet that was open. */
    private fun turn() { host.current!!.recreate(); host.then("wait:1") }

    @Test
    fun theChatListsSheetsOpenWhenThePhoneTurnsStayAndAGroupIsLeftFromOne() {
        host.walk(login + "click:headerchat;wait:2;click:chat_welcome_accept", print = false)
        row("Carla Mena").performLongClick()
        turn()
        assertEquals("Carla Mena Ruiz", (host.find("chat_action_dialog_username") as TextView).text.toString())

        host.then("click:chat_action_dialog_cancel")
        row("Turno 2").performLongClick()
        turn()
        host.then("click:chat_actiongroup_dialog_delete;wait:2")
        assertEquals(listOf("1008", "1009"), chats().single { it["chatId"].asString == "g2" }["members"].asJsonArray.map { it.asJsonObject["controlNumber"].asString })
        assertEquals(null, host.find("Turno 2"))   // the list is fetched again
    }

    @Test
    fun aMembersSheetOpenWhenThePhoneTurnsStaysAndTheOwnerRemovesTheMember() {
        host.walk(login + "click:headerchat;wait:2;click:chat_welcome_accept;click:Turno 1;wait:2;click:chat_header_picture;wait:2", print = false)
        row("Hugo Mora Ruiz").findViewById<View>(R.id.chat_member_options).performClick()
        turn()
        host.then("click:chat_action_dialog_delete;wait:2")
        assertEquals(false, chats().single { it["chatId"].asString == "g1" }["members"].asJsonArray.any { it.asJsonObject["controlNumber"].asString == "1008" })
        assertEquals(null, host.find("Hugo Mora Ruiz"))   // the members are fetched again
    }

    /** Puts a chat into the backend's store, as the server would hold it; gives the store's chats. */
    private fun addChat(json: String) = backend.BackendServer.startOnce().store().coll("chats").also { it.add(com.google.gson.JsonParser.parseString(json)) }

    /** The chat's main screen, signed in, for a case to show a sheet on. */
    private fun chatMain() = host.walk(login + "click:headerchat;wait:2;click:chat_welcome_accept", print = false) as androidx.fragment.app.FragmentActivity

    /** The users JSON the contacts screen gets and hands the new group's sheet, with Gina's last name empty. */
    private val emptyLastName = """{"users":[{"controlNumber":"1009","name":"Irma","lastName":"Luna","fullname":"Irma Luna Cruz"},""" +
        """{"controlNumber":"1007","name":"Gina","lastName":"","fullname":"Gina Paz Ruiz"}]}"""

    @Test
    fun aNewGroupsSheetOffersAContactWithAnEmptyLastName() {
        mx.evrirel.audimexico.h06.views.ChatGroupFragment.newInstance(emptyLastName, "").show(chatMain().supportFragmentManager, "")
        host.then("wait:1;type:chat_group_searchview=Gina;click:chat_item_add")
        assertEquals(listOf("Gina"), picked())
    }

    @Test
    fun theContactsListShowsAContactWithAnEmptyLastName() {
        mx.evrirel.audimexico.h06.views.ChatContactsFragment.newInstance(emptyLastName, "[]", "[]").show(chatMain().supportFragmentManager, "")
        host.then("wait:1")
        assertEquals(4, (host.find("chat_contacts_users") as RecyclerView).adapter?.itemCount)   // two letters, two contacts
    }

    @Test
    fun anAddMembersSheetOffersAUserWithAnEmptyUserName() {
        // the users JSON the group's screen hands the sheet, with Gina's user name empty
        mx.evrirel.audimexico.h06.views.ChatAddGroupFragment().apply { arguments = android.os.Bundle().apply { putString("users",
            """{"users":[{"controlNumber":"1009","name":"Irma","userName":"irma.luna","fullname":"Irma Luna Cruz"},{"controlNumber":"1007","name":"Gina","userName":"","fullname":"Gina Paz Ruiz"}]}""") } }
            .show(chatMain().supportFragmentManager, "")
        host.then("wait:1;type:chat_group_searchview=Gina;click:chat_item_add")
        assertEquals(listOf("Gina"), picked())
    }

    @Test
    fun anAddMembersSheetOpenWhenThePhoneTurnsStaysAndAddsThePickedMember() {
        addChat("""{"chatId":"g9","chatType":"group","chatName":"Turno 9","status":"active","createdAt":"2026-12-05T10:00:00.000Z","bossControlNumbers":["1001"],"members":[{"controlNumber":"1001","status":"accepted"}]}""")
        chatMain()
        host.then("click:Turno 9;wait:2;click:chat_header_picture;wait:2;click:chat_group_add;wait:2")
        turn()
        host.then("type:chat_group_searchview=Irma;click:chat_item_add;click:chat_group_next;wait:2")
        assertEquals(listOf("1001", "1009"), chats().single { it["chatId"].asString == "g9" }["members"].asJsonArray.map { it.asJsonObject["controlNumber"].asString })
        assertEquals(true, host.find("Irma Luna Cruz") != null)   // the group's screen lists her
    }

    @Test
    fun membersTheGroupCouldNotTakeAreNotListedAsAdded() {
        val store = addChat("""{"chatId":"g8","chatType":"group","chatName":"Turno 8","status":"active","bossControlNumbers":["1001"],"members":[{"controlNumber":"1001","status":"accepted"}]}""")
        chatMain()
        host.then("click:Turno 8;wait:2;click:chat_header_picture;wait:2;click:chat_group_add;wait:2;type:chat_group_searchview=Irma;click:chat_item_add")
        store.remove(store.single { it.asJsonObject["chatId"].asString == "g8" })   // the group is gone meanwhile: the server refuses
        host.then("click:chat_group_next;wait:2")
        assertEquals(1, host.current!!.findViewById<RecyclerView>(R.id.chat_group_members).adapter!!.itemCount)
    }

    @Test
    fun aChatRequestOpenWhenThePhoneTurnsStaysAndIsAccepted() {
        chatMain()
        host.then("click:chat_main_requests;wait:2;click:Hugo Mora;wait:2")
        turn()
        // the dialog the system made again, the first of the two the turned screen holds (it shows a new one too)
        (host.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it is mx.evrirel.audimexico.h06.views.ChatRequestFragment }
            .requireView().findViewById<View>(R.id.dialog_request_chat_accept).performClick()
        host.then("wait:2")
        assertEquals("accepted", chats().single { it["chatId"].asString == "r1" }["members"].asJsonArray.map { it.asJsonObject }.single { it["controlNumber"].asString == "1001" }["status"].asString)
    }

    @Test
    fun aSingleChatListingTheWaitingOtherMemberFirstShowsThePendingBanner() {
        addChat("""{"chatId":"s9","chatType":"single","status":"active","name":"","createdAt":"2026-12-06T10:00:00.000Z","members":[{"controlNumber":"1009","status":"waiting"},{"controlNumber":"1001","status":"accepted"}]}""")
        chatMain()
        host.then("click:Irma Luna;wait:2")
        assertEquals(View.VISIBLE, host.current!!.findViewById<View>(R.id.chat_conversation_info).visibility)
    }

    @Test
    fun aChatPictureOpenFullscreenWhenThePhoneTurnsStillShowsThePicture() {
        // an image message in Carla's chat: a picture twice as wide as high, where the place_holder is square
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val photo = java.io.File(app.cacheDir, "foto.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(16, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        mx.evrirel.android.localcontentmanager.LocalData.getInstance(app).saveMessage(mx.evrirel.android.localcontentmanager.Entity.ChatMessage(
            message = photo.path, chatId = "c1", chatType = "image", fromControl = "1003", messageSentAt = "2026-12-01T10:06:00.000Z")) {}
        chatMain()
        host.then("click:Carla Mena;wait:2;click:chat_message_to_picture;wait:2")
        turn()
        val shown = (host.find("fullscreen_content") as android.widget.ImageView).drawable
        assertEquals(2, shown.intrinsicWidth / shown.intrinsicHeight)
    }

    @Test
    fun aMessageForAnotherChatReachingAnEmptyChatIsKeptForItsChat() {
        addChat("""{"chatId":"g7","chatType":"group","chatName":"Turno 7","status":"active","createdAt":"2026-12-06T10:00:00.000Z","bossControlNumbers":["1001"],"members":[{"controlNumber":"1001","status":"accepted"},{"controlNumber":"1008","status":"accepted"}]}""")
        chatMain()
        host.then("click:Turno 7;wait:2")
        // what the socket hands the screen when Carla writes in her own chat meanwhile
        (host.current as mx.evrirel.audimexico.h06.ChatConversationActivity).addMessage(mx.evrirel.android.localcontentmanager.Entity.ChatMessage(
            message = "Vienes hoy", chatId = "c1", chatType = "text", fromControl = "1003", messageSentAt = "2026-12-06T11:00:00.000Z"))
        host.then("wait:1;click:chat_header_back;wait:2;click:Carla Mena;wait:2")
        assertEquals(true, host.find("Vienes hoy") != null)
    }
}
