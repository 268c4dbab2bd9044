/*
 * Runs one chat conversation screen, either a one-to-one chat or a group. onCreate wires the
 * views, then getInformation reads the chat, the block lists and the chat type from the intent
 * extras, installs an adapter and opens a WebSocket. getMessages then loads stored messages for
 * the chat id that step set, so that order must hold. Incoming socket messages go through
 * addMessage, which regroups messages by day and rebuilds the list adapter, while text and image
 * messages are sent as JSON strings over the same socket. Block state drives verifyBlockStatus,
 * which hides or collapses the conversation, and a countdown timer reconnects a closed socket when
 * it expires.
 */
package mx.evrirel.audimexico.h06

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder
import java.util.TimeZone

import kotlinx.android.synthetic.main.activity_chat_conversation.*

import mx.evrirel.adapters.ChatGroupMessagesAdapter
import mx.evrirel.adapters.ChatHeaderAdapter
import mx.evrirel.adapters.ChatMessagesAdapter
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h06.views.ChatImageFullscreenFragment
import mx.evrirel.audimexico.h06.views.ChatRequestFragment
import mx.evrirel.permissionmanager.ChooserUtil
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.ChatRepository
import mx.evrirel.util.ConfirmationDialogBottomGroup
import mx.evrirel.util.ConfirmationDialogBottomText
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import mx.evrirel.widgets.CircleImageView

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject

/**
 * Answers the callbacks of both message adapters, the image chooser and the chat request dialog,
 * so each of them reports back to this instance.
 */
class ChatConversationActivity : MainActivity2(),
    ChatMessagesAdapter.OnItemInteraction,
    ChatGroupMessagesAdapter.OnGroupItemInteraction,
    ChooserUtil.ChooserUtilResult,
    ChatRequestFragment.chatRequestInteraction {

    /**
     * Control number of the signed-in user, read from preferences in onCreate; while it is empty,
     * addMessage still stores messages but never rebuilds the sections or the adapter.
     */
    private var from = ""
    /**
     * Control number of the other party: getInformation sets it to the first chat member whose
     * control number differs from from, so in a group it is just one of the other members, and it
     * stays null when no member differs.
     */
    private var to: String? = null
    /**
     * Chat id from the intent's chat JSON; it stays empty when that extra is blank or fails to
     * parse, and addMessage then accepts messages from any chat.
     */
    private var chatId = ""
    /**
     * Every message held, in arrival order: stored messages first, then socket messages appended
     * by addMessage. The group adapter receives this list itself.
     */
    private var messages: MutableList<Entity.ChatMessage> = mutableListOf()
    /**
     * Messages grouped by day key for the one-to-one adapter; getHeaderDates replaces the whole
     * map on each change, so a new ChatHeaderAdapter must be built to show it.
     */
    private var sections: Map<String, List<Entity.ChatMessage>> = mapOf()
    /**
     * Compared against "single" and "group" throughout; it comes from the chattype extra and falls
     * back to "single" when that extra is absent.
     */
    internal var chatType = "single"
    internal var members: MutableList<Entity.User>? = mutableListOf()
    private var userName: TextView? = null
    private var userStatus: TextView? = null
    private var userPicture: ImageView? = null
    private var notContent: View? = null
    private var headerBackBtn: ImageButton? = null
    /**
     * Created by connectWebSocket; the library runs its callbacks on its own thread, which is why
     * the UI work in them goes through runOnUiThread.
     */
    internal var mWebSocketClient: WebSocketClient? = null

    /**
     * Created by startTimer; pauseTimer reads it, so pauseTimer may only run once isRunning is
     * true.
     */
    lateinit var countdown_timer: CountDownTimer
    var isRunning: Boolean = false
    /**
     * Value in milliseconds that resetTimer writes back to time_in_milli_seconds; 60000 ms is one
     * minute.
     */
    var START_MILLI_SECONDS = 60000L
    var time_in_milli_seconds: Long = 0

    /**
     * Set once verifyBlockStatus finds the other party in blocksbyMe; while true, showNormalView
     * does nothing and getMessages leaves the list hidden, so the blocked layout cannot be undone
     * by later calls.
     */
    var alreadyBlock: Boolean = false

    var oncePending: Boolean = false

    /**
     * Block records made by this user, read from the blockedByMe extra and replaced by
     * getAllChats; it is also passed on to the group detail screen.
     */
    private var blocksbyMe: MutableList<Entity.Blocks>? = mutableListOf()
    /**
     * Block records made against this user, read from the blockedToMe extra, replaced by
     * getAllChats and checked by verifyBlockStatus and showNormalInput.
     */
    private var blocksToMe: MutableList<Entity.Blocks>? = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_conversation)

        loaderContainer = findViewById(R.id.chat_conversation_loader)
        notContent = findViewById(R.id.chat_conversation_noconnection)
        headerBackBtn = findViewById(R.id.chat_header_back)
        userName = findViewById(R.id.chat_header_username)
        userStatus = findViewById(R.id.chat_header_status)
        userPicture = findViewById(R.id.chat_header_picture)

        // getInformation uses this value to tell the current user apart from the other members, so
        // it must be read before getInformation runs.
        from = preferences?.getString(Constants.userControlNumber, "") ?: ""
        headerBackBtn?.setOnClickListener {
            finish()
        }

        // Runs on every layout pass and detects the soft keyboard by how much of the root height
        // the visible window frame has lost.
        containerRoot.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            containerRoot.getWindowVisibleDisplayFrame(r)
            val screenHeight = containerRoot.rootView.height
            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - (r.bottom - r.top)
            // Example: a root height of 2000 px with a visible frame from 0 to 1200 gives 800,
            // above 500, so the list scrolls to the end; a smaller loss, such as a system bar,
            // stays under the threshold.
            if (keypadHeight > 0x1f4) { // 500
                val adapter = chat_conversation_messages.adapter
                adapter?.let {
                    val scrollTo = it.itemCount
                    chat_conversation_messages.smoothScrollToPosition(scrollTo)
                }
            }
        }

        // Whitespace-only text makes the send button visible through the text watcher, but it is
        // ignored here because only trimmed text counts.
        chat_send_btn.setOnClickListener {
            val text = chat_send_text.text
            if (text.trim().isNotEmpty()) {
                sendMessage()
            }
        }

        chat_send_text.setOnClickListener {
        }

        // Storage permission is requested first and camera permission only once that is granted;
        // the chooser opens only when both are granted and reports back through onCameraResult.
        chat_send_picture.setOnClickListener {
            permissionManager?.requestReadWritePemissions(object : PermissionManager.OnPermissionResult {
                override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
                    if (permissionGranted) {
                        permissionManager?.requestCameraPermissions(object : PermissionManager.OnPermissionResult {
                            override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
                                if (permissionGranted) {
                                    cameraUtils?.startChooserImage(this@ChatConversationActivity, false)
                                }
                            }
                        })
                    }
                }
            })
        }

        // Opens the group detail screen for a group, or the other member's profile for a
        // one-to-one chat; nothing happens when the chat extra is blank.
        chat_header_picture.setOnClickListener {
            try {
                val chatenabled = intent.getStringExtra("chat") ?: ""
                if (chatenabled.isNotBlank()) {
                    val chat = Gson().fromJson<Entity.Chats>(chatenabled, Entity.Chats::class.java)
                    // The user counts as admin only when the first entry of bossControlNumbers
                    // equals the stored control number; a missing or empty list gives null, which
                    // does not match a stored number.
                    val itsAdmin = chat.bossControlNumbers?.firstOrNull() == preferences?.getString(
                        Constants.userControlNumber, "")
                    if (chatType == "group") {
                        val intent2 = Intent(this, ChatDetailGroupActivity::class.java)
                        intent2.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        val json = Gson().toJson(blocksbyMe)
                        intent2.putExtra("blockedByMe", json ?: "")
                        intent2.putExtra(ConfirmationDialogBottomGroup.KEY_OWNER, itsAdmin)
                        intent2.putExtra(ConfirmationDialogBottomGroup.KEY_CHAT, chatenabled)

                        startActivity(intent2)
                    } else {
                        // Looks for the member whose control number equals to; when none matches,
                        // no screen opens.
                        var properuser: Entity.User? = null
                        for (user in chat.members.orEmpty()) {
                            if (user?.controlNumber != null) {
                                if (user.controlNumber == to) {
                                    properuser = user
                                    break
                                }
                            }
                        }

                        properuser?.let {
                            val intent2 = Intent(this, ChatProfileActivity::class.java)
                            intent2.putExtra("chatId", chatId)
                            intent2.putExtra("user", Gson().toJson(it) ?: "")
                            intent2.putExtra("to", to)
                            intent2.putExtra("mainUser", false)
                            intent2.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent2)
                        }
                    }
                }
            } catch (ex: JsonParseException) {
                ex.printStackTrace()
            }
        }

        // Shows the send button while the field holds any characters and hides it once the field
        // is empty, as it is after each send.
        chat_send_text.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                if (text != null && text.length != 0) {
                    chat_send_btn.visibility = View.VISIBLE
                } else {
                    chat_send_btn.visibility = View.GONE
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Unblocks the other party through the server and then closes the screen; the loader stays
        // visible until the repository callback runs.
        chat_conversation_btnunlock.setOnClickListener {
            loaderContainer?.visibility = View.VISIBLE
            ChatRepository.userUnBlock(applicationContext, serverClient, localData, to?:"") {
                loaderContainer?.visibility = View.GONE
                finish()
            }
        }

        // Both helpers are created after the click listeners are set; the listeners read them only
        // when clicked, so they exist by then.
        permissionManager = PermissionManager(this)
        cameraUtils = ChooserUtil(this)
        chat_conversation_messages.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mLayoutManager.stackFromEnd = true
        chat_conversation_messages.layoutManager = mLayoutManager
        // Order matters: getInformation sets chatId, to and members and opens the socket, and
        // getMessages and setMessagesReaded both use that chatId.
        getInformation()
        getMessages()
        setMessagesReaded()

        // Applied after getInformation has loaded the block lists, so a user blocked by the other
        // party keeps the collapsed input.
        showNormalInput()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds the current adapter so the rows are redrawn when the screen returns.
        val adapter = chat_conversation_messages.adapter
        adapter?.let { it.notifyDataSetChanged() }

        // A resume while the countdown runs cancels it; a resume with none running starts a fresh
        // 180000 ms (three minute) countdown, so the resume that follows onCreate always starts
        // one.
        if (isRunning) {
            pauseTimer()
        } else {
            time_in_milli_seconds = 3 * 60000L
            startTimer(time_in_milli_seconds)
        }

        showNormalInput()
    }

    /**
     * Cancels the countdown so its onFinish cannot fire after the screen is gone, then closes an
     * open socket; onClose checks isDestroyed so this close starts no reconnect.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isRunning) pauseTimer()

        if (mWebSocketClient != null && mWebSocketClient!!.isOpen) {
            mWebSocketClient!!.close()
        }
    }


    /**
     * Looks up the other party's details and shows their chat status text and icon in the header;
     * nothing changes when to is null or empty or the lookup fails.
     */
    private fun getuserStatus() {
        if (to != null) {
            if (to!!.isNotEmpty()) {
                ChatRepository.getUserDetails(applicationContext, serverClient, to ?: "", localData) { success, response ->
                    if (success) {
                        if (response != null) {
                            if (response.user != null) {
                                userStatus?.let {
                                    // Falls back to the literal "Desconectado" when the server
                                    // sends no status, while the icon below is looked up with an
                                    // empty string in that case.
                                    it.text = response.user?.chatStatus ?: "Desconectado"
                                }
                                userStatus?.let {
                                    val text = response.user?.chatStatus ?: ""
                                    val icon = ChatUtilities.getChatstatusIconId(text, this@ChatConversationActivity)
                                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun pauseTimer(){
        countdown_timer.cancel()
        isRunning = false
    }

    /**
     * Despite the parameter name the value is in milliseconds; the countdown ticks once per
     * second.
     */
    private fun startTimer(time_in_seconds : Long) {
        countdown_timer = object : CountDownTimer(time_in_seconds, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                time_in_milli_seconds = millisUntilFinished
            }

            // On expiry a closed socket is reconnected, and with no socket at all the ?. call does
            // nothing. resetTimer only stores the one-minute value; isRunning stays true and no
            // new countdown starts here.
            override fun onFinish() {
                if (mWebSocketClient == null || mWebSocketClient!!.isClosed) {
                    mWebSocketClient?.reconnect()
                }

                resetTimer()
            }

        }.start()
        isRunning = true
    }

    /**
     * Writes START_MILLI_SECONDS into the remaining time without starting or cancelling any
     * countdown.
     */
    internal fun resetTimer() {
        time_in_milli_seconds = START_MILLI_SECONDS
    }

    /**
     * Removes this chat's pending-message records, which addMessage creates for messages that
     * arrive for other chats; the completion callback is ignored.
     */
    private fun setMessagesReaded() {
        localData?.deletePendingMessagesByChatId(chatId) {
        }
    }

    /**
     * Builds the socket address from the socketUrl resource, "chat?auth=" and the access token,
     * creates the client and starts connecting; a malformed address is logged and no socket is
     * created.
     */
    private fun connectWebSocket() {
        val accessToken = preferences?.getString(Constants.accessToken, "")
        // The token is URL-encoded so characters such as +, / or = in it do not break the query
        // string.
        val encodedToken = URLEncoder.encode(accessToken)
        val base = applicationContext.getString(R.string.socketUrl)
        val uri: URI
        try {
            uri = URI("${base}chat?auth=$encodedToken")
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            return
        }

        // The new client replaces any earlier one held in mWebSocketClient.
        mWebSocketClient = object : WebSocketClient(uri) {
            override fun onOpen(serverHandshake: ServerHandshake) {
                runOnUiThread { loaderContainer?.visibility = View.GONE }
                Log.i("Websocket", "Opened")
            }
            // Each text frame is read as one ChatMessage in JSON; a frame that fails to parse is
            // logged and dropped.
            override fun onMessage(message: String) {
                Log.i("Websocket", "on message $message")
                if (message.isEmpty()) return

                try {
                    val messageReceived = Gson().fromJson<Entity.ChatMessage>(message,
                        Entity.ChatMessage::class.java)
                    messageReceived?.let { msg ->
                        if (msg.chatType == "block") {
                            addblockUser()
                        }

                        // In a one-to-one chat, a message from a member still marked "waiting"
                        // hides the info banner.
                        if (chatType == "single") {
                            if (members!= null && members!!.isNotEmpty()) {
                                for (user in members!!) {
                                    if (msg.fromControl == user?.controlNumber && user?.status == "waiting") {
                                        runOnUiThread { findViewById<View>(R.id.chat_conversation_info).visibility = View.GONE }

                                    }
                                }
                            }
                        }

                        // List and adapter changes are posted to the UI thread because this
                        // callback runs on the socket's thread.
                        runOnUiThread {
                            addMessage(msg)
                        }
                    }

                } catch (exception: JsonParseException) {
                    exception.printStackTrace()
                }
            }
            override fun onClose(code: Int, reason: String, remote: Boolean) {
                Log.i("Websocket", "Closed $reason")
                // Unless the activity is destroyed, the reconnect is started on a new thread
                // rather than inside this socket callback.
                if (!this@ChatConversationActivity.isDestroyed) Thread { mWebSocketClient?.reconnect() }.start()
            }

            // Errors only hide the loader and log; no reconnect is started from here.
            override fun onError(ex: Exception) {
                runOnUiThread { loaderContainer?.visibility = View.GONE }
                Log.i("Websocket", "Error " + ex.message)
                ex.printStackTrace()
                Log.i("Websocket", "Error " + Unit)
            }
        }

        mWebSocketClient!!.connect()
    }

    /**
     * Reads the chat JSON (setting to, chatId, the header and members), then both block lists,
     * then applies the block layout and installs the adapter for the chat type. A
     * JsonParseException skips the remaining steps, but the socket is opened in every case.
     */
    private fun getInformation() {
        try {
            val chatenabled = intent.getStringExtra("chat") ?: ""
            val blockedByMe = intent.getStringExtra("blockedByMe") ?: ""
            val blockedToMe = intent.getStringExtra("blockedToMe") ?: ""
            // Set before the chat is parsed, so setInformation and verifyBlockStatus see the final
            // type.
            chatType = intent.getStringExtra("chattype") ?: "single"

            if (chatenabled.isNotBlank()) {
                val chat = Gson().fromJson<Entity.Chats>(chatenabled, Entity.Chats::class.java)
                chat?.let { theChat ->
                    theChat.members?.find {
                        it?.controlNumber != from
                    }?.let { to = it.controlNumber }
                    chatId = theChat.chatId ?: ""
                    setInformation(theChat)
                    members = theChat.members
                }
            }

            // Blank extras leave the initial empty lists in place, and a null parse result is
            // ignored the same way.
            if (blockedToMe.isNotBlank()) {
                val listType = object : TypeToken<MutableList<Entity.Blocks>>() {}.type
                val chat = Gson().fromJson<MutableList<Entity.Blocks>>(blockedToMe, listType)
                if (chat != null) {
                    blocksToMe = chat
                }
            }

            if (blockedByMe.isNotBlank()) {
                val listType = object : TypeToken<MutableList<Entity.Blocks>>() {}.type
                val chat = Gson().fromJson<MutableList<Entity.Blocks>>(blockedByMe, listType)
                if (chat != null) {
                    blocksbyMe = chat
                }
            }

            verifyBlockStatus()

            // The one-to-one adapter takes the sections, which are still empty here, while the
            // group adapter takes the message list; getMessages replaces this adapter once stored
            // messages load.
            if (chatType == "single") {
                chat_conversation_messages.adapter = ChatHeaderAdapter(this, from, this, sections)
            } else {
                chat_conversation_messages.adapter = ChatGroupMessagesAdapter(
                    localData, this, from, messages, members, this)
            }
        } catch (ex: JsonParseException) {
            ex.printStackTrace()
        }

        connectWebSocket()
    }

    /**
     * Changes only one-to-one chats. Blocked by me hides the conversation and shows the unlock
     * bar; blocked by the other party collapses the input to zero height and shows the unconnected
     * notice.
     */
    private fun verifyBlockStatus() {
        if (chatType == "single") {
            // The blocked-by-me check runs first, so alreadyBlock is set before the showNormalView
            // calls in the next block, which then leave the blocked layout alone.
            blocksbyMe?.let {
                if (it.isNotEmpty()) {
                    if (ChatUtilities.isBlockedByMe(it, to ?: "")) {
                        chat_conversation_messages.visibility = View.GONE
                        chat_conversation_input.visibility = View.GONE
                        chat_conversation_info.visibility = View.GONE
                        chat_conversation_unlock.visibility = View.VISIBLE
                        chat_header_status.visibility = View.GONE
                        chat_header_picture.visibility = View.GONE
                        chat_conversation_empty.visibility = View.GONE
                        alreadyBlock = true
                    } else {
                        showNormalView()
                    }
                } else {
                    showNormalView()
                }
            }

            blocksToMe?.let {
                if (it.isNotEmpty()) {
                    if (ChatUtilities.isBlockedToMe(it, to ?: "")) {
                        // The input is collapsed through its height rather than its visibility;
                        // showNormalView and showNormalInput restore it to WRAP_CONTENT.
                        val layoutParams = chat_conversation_input.layoutParams
                        layoutParams.height = 0
                        chat_conversation_input.layoutParams = layoutParams
                        chat_conversation_info.visibility = View.VISIBLE
                        chat_conversation_empty.visibility = View.GONE
                        chat_header_picture.visibility = View.GONE
                        chat_info_text.text = resources.getString(R.string.chat_text_unconnected)
                    } else {
                        showNormalView()
                    }
                } else {
                    showNormalView()
                }
            }
        }
    }

    /**
     * When the current user's own member entry is "waiting", the chat request dialog opens, and
     * its answers come back through onAccept, onRefuse and onRefuseAndBlock.
     */
    private fun showDialogPermisisons()  {
        // The info banner is hidden first and shown only while the other member (`to`) is still
        // "waiting", wherever that member is listed.
        if (members != null && members!!.isNotEmpty()) {
            chat_conversation_info.visibility = View.GONE
            members!!.forEach { user ->
                if (from == user?.controlNumber && user?.status == "waiting") {
                    // In a group the dialog names the member whose control number is the first
                    // boss control number, with the empty-state view shown behind it; the chat
                    // extra is parsed again for every member checked.
                    if (chatType == "group") {
                        members!!.forEach { user ->
                            val chatenabled = intent.getStringExtra("chat") ?: ""
                            val chat = Gson().fromJson<Entity.Chats>(chatenabled, Entity.Chats::class.java)
                            val contol = chat.bossControlNumbers?.firstOrNull()

                            if (user?.controlNumber == contol) {
                                chat_conversation_empty.visibility = View.VISIBLE
                                ChatRequestFragment(this).newInstance(user?.fullname ?: "", chatId, this).show(supportFragmentManager, "Request")
                            }
                        }
                    } else {
                        // In a one-to-one chat the dialog gets the fullname of the current user's
                        // own member entry.
                        ChatRequestFragment(this).newInstance(user?.fullname ?: "", chatId, this).show(supportFragmentManager, "Request")
                    }
                }  else if (to == user?.controlNumber && user?.status == "waiting") {
                    chat_conversation_info.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showHideEmptyMessage() {
        if (messages.isEmpty()) {
            chat_conversation_empty.visibility = View.VISIBLE
        } else {
            chat_conversation_empty.visibility = View.GONE
        }
    }

    /**
     * Fills the header only when the chat name is non-empty. Groups show the chat name, image and
     * member names; any other type shows the other member's full name, status and picture, then
     * fetches a fresh status.
     */
    private fun setInformation(chat: Entity.Chats) {
        if (chat.chatName != null && chat.chatName!!.isNotEmpty()) {
            // A null chatType counts as not a group and takes the one-to-one branch.
            if (chat.chatType?.equals(Entity.ChatType.group.name) ?: false) {
                chat_header_username?.text = chat.chatName
                if (!chat.image.isNullOrEmpty()) {
                    AWSClient.getInstance(this).manageURLImage(chat.image ?: "", chat_header_picture, resources.getDrawable(R.drawable.btn_login))

                } else {
                    Utilies.handleImage(applicationContext, chat_header_picture, image = "", resourceIdDefaultImage = R.drawable.btn_login)
                }

                // Example: members A, B and C read "A, B, C", and with a fourth member it becomes
                // "A, B, C..." (see getHeader); two members read "A, B".
                if (chat.members.size > 2) {
                    val status = getHeader(chat)
                    chat_header_status?.text = status.toString()
                } else {
                    val status = StringBuilder()
                    for (user in chat.members) {
                        // The last member is found by its index, so every name except the last
                        // gets a trailing comma and space.
                        if (chat.members.indexOf(user) != chat.members.size - 1) {
                            status.append(user?.name + ", ")
                        } else {
                            status.append(user?.name)
                        }
                    }

                    chat_header_status?.text = status.toString()
                }

                // Clears the status icon, which only one-to-one headers show.
                chat_header_status.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                // To
                val userNotLogged = chat.members.find { u ->
                    u?.controlNumber != from
                }

                // The member shown is the first that is not the current user, the same rule
                // getInformation uses for to.
                userNotLogged?.let { user ->
                    chat_header_username?.text = "${user.name} ${user.lastName}"
                    chat_header_status?.text = user.chatStatus
                    AWSClient.getInstance(this).manageURLImage(user.chatPicture ?: "",chat_header_picture,resources.getDrawable(R.drawable.btn_login))
                    getuserStatus()
                }
            }
        }
    }

    /**
     * Loads the stored messages for chatId and, when any exist, appends them, regroups them by day
     * and installs a fresh adapter scrolled to the end. The request dialog check runs after every
     * load result, whether or not anything was found.
     */
    private fun getMessages() {
        localData?.getMessagesByChatid(chatId, onFinish = { success, response ->
            if (success) {
                // With no stored messages the empty-state view keeps whatever visibility it
                // already has.
                if (response != null && response.isNotEmpty()) {
                    for (msg in response) {
                        messages.add(msg)
                    }
                    getHeaderDates(messages)
                    // The list stays hidden while the other party is blocked by me.
                    if (!alreadyBlock) chat_conversation_messages.visibility = View.VISIBLE
                    if (chatType == "single") {
                        chat_conversation_messages.adapter = ChatHeaderAdapter(this, from, this, sections)
                    } else if (chatType == "group") {
                        chat_conversation_messages.adapter = ChatGroupMessagesAdapter(localData, this, from, messages, members, this)
                    }

                    val adapter = chat_conversation_messages.adapter
                    adapter?.let { it.notifyDataSetChanged() }


                    if (messages.isNotEmpty()) {
                        val adapter = chat_conversation_messages.adapter
                        adapter?.let {
                            val scrollTo = adapter.itemCount
                            chat_conversation_messages.smoothScrollToPosition(scrollTo)
                        }
                    }
                    showHideEmptyMessage()
                }
            }
            showDialogPermisisons()
        })
    }

    /**
     * Accepts a message when its chat id matches this chat or this screen has no chat id yet; it
     * is appended, the sections and adapter are rebuilt and it is saved locally. A message with a
     * null or empty chat id is dropped, and only the empty-state check runs.
     */
    internal fun addMessage(message: Entity.ChatMessage) {
        if(!message.chatId.isNullOrEmpty()) {
            if (chatId.isEmpty() || message.chatId == chatId) {
                messages.add(message)
                if (from.isNotEmpty()) {
                    getHeaderDates(messages)
                    chat_conversation_messages.visibility = View.VISIBLE
                    if (chatType == "single") {
                        chat_conversation_messages.adapter = ChatHeaderAdapter(this, from, this, sections)
                    } else if (chatType == "group") {
                        chat_conversation_messages.adapter = ChatGroupMessagesAdapter(localData, this, from, messages, members, this)
                        // The view cache is sized to the message count, so every group row can
                        // stay cached.
                        chat_conversation_messages.setItemViewCacheSize(messages.size)
                    }
                }
                if (messages.isNotEmpty()) {
                    val adapter = chat_conversation_messages.adapter
                    adapter?.let { it.notifyDataSetChanged() }
                }
                localData?.saveMessage(message) {
                    // Nothing
                }
            }
        }
        // A message for another chat is saved and recorded as pending, whether or not this screen
        // holds messages. The pending entry is created with id 0.
        if(!message.chatId.isNullOrEmpty() && message.chatId != chatId){
            localData?.saveMessage(message) {
                // Nothing
            }
            localData?.savePendingMessage(Entity.PendingMessage(0, message.messageSentAt, message.fromControl, message.message, message.chatType, message.chatId)) {
            }
        }
        showHideEmptyMessage()
    }

    /**
     * groupBy keeps keys in first-seen order and each group's messages in list order, so sections
     * follows the order of messages; messages whose sent time gives the same
     * Utilies.handleServerDate_ddMM string in UTC share one section.
     */
    private fun getHeaderDates(usersList: MutableList<Entity.ChatMessage>) {
        sections = usersList.groupBy {
            Utilies.handleServerDate_ddMM(it.messageSentAt, TimeZone.getTimeZone("UTC"))
        }
    }

    /**
     * Sends the typed text as one sendmessage JSON frame and clears the field. Group frames carry
     * only the chat id, while one-to-one frames also carry to and the sender's control number.
     */
    private fun sendMessage() {
        // Nothing is sent while the socket is not open; the typed text stays in the field.
        if (this.mWebSocketClient?.isOpen != true) return
        // This local value shadows the field of the same name and holds the same client.
        val mWebSocketClient: WebSocketClient?
        val sender = preferences?.getString(Constants.userControlNumber, "")
        // The typed text is quoted and escaped so it stays a single JSON string value
        if (chatType == "group") {
            mWebSocketClient = this.mWebSocketClient
            mWebSocketClient?.send("{\"action\":\"sendmessage\",\"data\":${JSONObject.quote(chat_send_text.text.trim().toString())},\"type\":\"text\",\"chatType\":\"group\",\"chatId\":\"$chatId\"}")
        } else {
            mWebSocketClient = this.mWebSocketClient
            mWebSocketClient?.send("{\"action\":\"sendmessage\",\"data\":${JSONObject.quote(chat_send_text.text.trim().toString())},\"type\":\"text\",\"chatType\":\"$chatType\",\"to\":\"$to\",\"from\":\"$sender\" , \"chatId\":\"$chatId\"}")
        }

        // Clearing the field also hides the send button through the text watcher.
        chat_send_text.setText("")
    }

    /**
     * Only image messages react to a tap, showing the message text as the fullscreen image.
     */
    override fun onmessageClicked(item: Entity.ChatMessage?, position: Int) {
        if (item?.chatType == "image")
            ChatImageFullscreenFragment(item.message).show(supportFragmentManager, "")
    }

    /**
     * Only text messages react to a long press, showing ConfirmationDialogBottomText with the
     * message body, or an empty string when it is null.
     */
    override fun onmessageLongClicked(item: Entity.ChatMessage?, position: Int) {
        item?.let {
            if (it.chatType == "text") {
                ConfirmationDialogBottomText.newInstance(it.message ?: "").show(supportFragmentManager, "")
            }
        }
    }

    override fun onGroupMessageClicked(item: Entity.ChatMessage?, position: Int) {
        if (item?.chatType == "image")
            ChatImageFullscreenFragment(item.message).show(supportFragmentManager, "fullScreen")
    }

    /**
     * Long presses on group messages do nothing.
     */
    override fun onGroupMessageLongClicked(item: Entity.ChatMessage?, position: Int) {
    }

    /**
     * After a successful pick the file is uploaded and then announced over the socket as an image
     * message. The location sent is a prefix from Utilies.getConstant plus the local file name;
     * the returned imageUrl is only checked to be non-empty, and a failed or empty upload sends
     * nothing.
     */
    override fun onCameraResult(resultCode: Int, mediaURI: Uri?, imageFile: File?) {
        if(resultCode == Activity.RESULT_OK) {
            if(imageFile != null) {
                AWSClient.getInstance(applicationContext).uploadImage(imageFile, "") { success, imageUrl ->
                    if(success) {
                        if(imageUrl != null && imageUrl.isNotEmpty()) {
                            val cfURL = Utilies.getConstant(getString(R.string.e))
                            val imageLocation = "$cfURL" + imageFile.name
                            mWebSocketClient?.send("{\"action\":\"sendmessage\",\"data\":\"${imageLocation}\",\"type\":\"image\",\"chatType\":\"$chatType\",\"chatId\":\"$chatId\"}")
                        }
                    }
                }
            }
        }
    }

    /**
     * A one-to-one chat deletes its local messages and closes; a group is left on the server and
     * closes only if that succeeds, with the loader still shown otherwise.
     */
    override fun onRefuse() {
        loaderContainer?.visibility = View.VISIBLE

        if (chatType == "single") {
            localData?.deleteMessagesByChatid(chatId) {
                finish()
            }
        } else {
            ChatRepository.exitGroup(serverClient, chatId) { success ->
                if (success)
                    finish()
            }
        }
    }

    /**
     * The empty-state view is hidden at once; on failure an error toast shows and the screen
     * closes, and on success it stays open.
     */
    override fun onAccept() {
        loaderContainer?.visibility = View.VISIBLE

        chat_conversation_empty.visibility = View.GONE

        ChatRepository.acceptChatRequest(applicationContext, serverClient, localData, chatId) {
            loaderContainer?.visibility = View.GONE
            if (!it) {
                Toast.makeText(this, getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * Blocks the other party first, and only then clears the list (one-to-one) or leaves the
     * group. In a group, to is just the first other member getInformation found.
     */
    override fun onRefuseAndBlock() {
        loaderContainer?.visibility = View.VISIBLE

        ChatRepository.userBlock(serverClient, to ?: "") {
            if (chatType == "single") {
                messages.clear()
                finish()
            } else {
                ChatRepository.exitGroup(serverClient, chatId) { success ->
                    if (success)
                        finish()
                }
            }
        }
    }

    /**
     * Called from the socket thread when a block message arrives; getAllChats applies the result
     * on the UI thread.
     */
    internal fun addblockUser() {
        getAllChats()
    }

    /**
     * Restores the normal input and header only while alreadyBlock is false, so it never reverses
     * the layout for a user blocked by me.
     */
    private fun showNormalView() {
        if (!alreadyBlock) {
            alreadyBlock = false
            val layoutParams = chat_conversation_input.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            chat_conversation_input.layoutParams = layoutParams
            chat_conversation_unlock.visibility = View.GONE
            chat_header_status.visibility = View.VISIBLE
            chat_header_picture.visibility = View.VISIBLE
            chat_conversation_info.visibility = View.GONE
        }
    }

    /**
     * Fetches all chats to refresh both block lists and reapplies verifyBlockStatus on the UI
     * thread; a failed or null response leaves the lists unchanged.
     */
    private fun getAllChats() {
        ChatRepository.getAllChats(applicationContext, serverClient, localData) { success, response ->
            if (success)
                if (response != null) {
                    Log.d("Chat", "all chats " + Gson().toJson(response))
                    // Both lists are replaced wholesale, even with null, and a null list is then
                    // skipped by verifyBlockStatus.
                    blocksToMe = response.controlNumbersBlockedByOthers
                    blocksbyMe = response.controlNumbersBlockedByMe

                    runOnUiThread {
                        verifyBlockStatus()
                    }
                }
        }
    }

    /**
     * Builds the group header from the first three member names: the last member by index gets no
     * separator, and the third name gets "..." and an early return when more members follow.
     */
    private fun getHeader(chat: Entity.Chats): StringBuilder {
        val finalList = StringBuilder()
        // Only called when there are more than two members, so indices 0 to 2 exist. Example with
        // four members: i=0 appends "A, ", i=1 "B, ", and i=2 is not last, so "C..." is appended
        // and returned.
        for (i in 0..2) {
            if (chat.members.indexOf(chat.members[i]) != chat.members.size - 1) {
                if (i == 2) {
                    finalList.append(chat.members[i]?.name + "...")
                    return finalList
                } else {
                    finalList.append(chat.members[i]?.name + ", ")
                }
            } else {
                finalList.append(chat.members[i]?.name)
            }
        }

        return finalList
    }

    /**
     * Returns the EXIF orientation constant of the file at path: ORIENTATION_NORMAL when the tag
     * is missing, ORIENTATION_UNDEFINED when reading fails.
     */
    private fun knowRotationFile(path: String): Int {
        var orientation = ExifInterface.ORIENTATION_UNDEFINED
        try {
            orientation = ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            Log.d("ROTATION", orientation.toString())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }

        return orientation
    }

    /**
     * Returns a new bitmap rotated clockwise by degree; createBitmap moves the rotated result back
     * to start at 0,0, so for 90 or 270 the width and height swap.
     */
    fun rotate(bitmap: Bitmap, degree: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val mtx = Matrix()
        mtx.postRotate(degree.toFloat())

        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true)
    }

    /**
     * Resets the input to wrap-content height, unless the other user has blocked this one in a
     * single chat.
     */
    private fun showNormalInput() {
        // Called from onCreate and every onResume; the early return keeps the zero-height input
        // that verifyBlockStatus set while the other party's block is still listed.
        if (chatType == "single" && blocksToMe?.let { it.isNotEmpty() && ChatUtilities.isBlockedToMe(it, to ?: "") } == true) return
        val layoutParams = chat_conversation_input.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        chat_conversation_input.layoutParams = layoutParams
    }
}
