/*
 * Shows a group chat's details from a Chats object passed as JSON in the launching intent: name,
 * creation time, picture, member count and member list. It also lets the user add members, change
 * the picture, and leave or delete the group. Each resume re-reads the intent through
 * getInformation, which renders through setGroupDetaild, and opens a websocket; each pause closes
 * it. Member changes go to the server through ChatRepository and are announced over the socket by
 * sendAction. The members list, chat, isOwner and blocksbyMe are shared between rendering, dialog
 * callbacks and socket messages.
 */
package mx.evrirel.audimexico.h06

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.io.File
import java.lang.reflect.Type
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder

import mx.evrirel.adapters.ChatMemberAdapter
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.localcontentmanager.Entity.Blocks
import mx.evrirel.android.localcontentmanager.Entity.Chats
import mx.evrirel.android.localcontentmanager.Entity.User
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h06.views.ChatAddGroupFragment
import mx.evrirel.permissionmanager.ChooserUtil
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.ChatRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.ConfirmationDialogBottomGroup
import mx.evrirel.util.ConfirmationDialogBottomMember
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject

/**
 * Acts as listener for the member adapter's option taps, for the confirmation dialogs' results and
 * for the add-member fragment; each of these arrives through one of the overrides below.
 */
class ChatDetailGroupActivity : MainActivity2(), ChatMemberAdapter.OnItemInteraction, groupInteraction, ChatAddGroupFragment.onAddMember {

    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageButton? = null

    /**
     * Rebuilt from the KEY_CHAT extra on every resume; null when that extra is missing, in which
     * case the chat id arguments below fall back to an empty string.
     */
    private var chat: Chats? = null

    private var isOwner = false
    /**
     * After setGroupDetaild this refers to the same list object as chat.members, so adding or
     * removing here changes the chat's list too.
     */
    private var members = mutableListOf<User>()
    /**
     * Blocks made by the current user, read from the blockedByMe extra; empty when the extra is
     * absent, blank or parses to null. It is handed to every ChatMemberAdapter built here.
     */
    private var blocksbyMe = listOf<Blocks>()
    /**
     * The socket currently in use, or null while paused; onClose compares itself against this
     * field to decide whether to reconnect.
     */
    var mWebSocketClient: WebSocketClient? = null

    /**
     * Location of the last group picture uploaded here; it is sent to the server and reloaded
     * after updateGroupPicture.
     */
    var selectedImage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_detail_group)

        headerTitle = findViewById(R.id.tvHeaderTitle)
        headerBackBtn = findViewById(R.id.imgBtnHeaderBack)
        headerTitle?.text = resources.getString(R.string.chat_title_group)
        headerBackBtn?.setOnClickListener {
            finish()
        }

        // A missing extra becomes an empty string, so the blank check below skips parsing.
        val blocksJSON: String = intent.getStringExtra("blockedByMe") ?: ""

        if (blocksJSON.isNotBlank()) {
            // The TypeToken keeps the List<Blocks> element type, which Gson would otherwise lose
            // to erasure.
            val type: Type = object : TypeToken<List<Blocks>>() {}.type
            val blocks: List<Blocks>? = Gson().fromJson(blocksJSON, type)
            if (blocks != null) {
                blocksbyMe = blocks
            }
        }

        findViewById<Button>(R.id.chat_group_exit).setOnClickListener {
            try {
                // The chat is parsed again from the intent rather than taken from the chat field,
                // and its member count picks the message shown.
                val chatInfo = Gson().fromJson(intent.getStringExtra(ConfirmationDialogBottomGroup.KEY_CHAT), Chats::class.java)
                // The owner always sees the delete prompt; which repository call follows a
                // confirmation is decided in onDialogDismissed by isOwner alone.
                if (isOwner) {
                    showMessageDialog(
                        ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE,
                        resources.getString(R.string.vouchers_popup_atention),
                        "Estas seguro que deseas eliminar el grupo?",
                        resources.getString(R.string.group_action_delete),
                        getString(R.string.general_cancel_label)
                    )
                } else {
                    // For a non-owner, the one-member case only changes the wording; after
                    // confirming, onDialogDismissed still calls exitGroup.
                    if (chatInfo.members.size == 1) {
                        showMessageDialog(
                            ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE,
                            resources.getString(R.string.vouchers_popup_atention),
                            "Estas seguro que deseas eliminar el grupo?",
                            resources.getString(R.string.group_action_delete),
                            getString(R.string.general_cancel_label)
                        )
                    } else {
                        showMessageDialog(
                            ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE,
                            resources.getString(R.string.vouchers_popup_atention),
                            "Estas seguro que deseas abandonar el grupo?",
                            getString(R.string.chat_action_exit),
                            getString(R.string.general_cancel_label)
                        )
                    }
                }
            } catch (e: JsonParseException) {
                // A malformed extra is only logged, and no dialog is shown.
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen re-renders from the intent extras
        // and opens a fresh socket.
        getInformation()
        connectWebSocket()
    }

    override fun onPause() {
        val client = mWebSocketClient
        // The field is cleared before closing so that the closed client's onClose finds it is no
        // longer current and does not reconnect after the pause.
        mWebSocketClient = null
        client?.close()
        super.onPause()
    }

    private fun connectWebSocket() {
        // The stored access token, or an empty string, is URL-encoded with the platform default
        // charset and sent as the auth query parameter.
        val encoded = URLEncoder.encode(preferences?.getString(Constants.accessToken, ""))
        val url = applicationContext.getString(R.string.socketUrl) + "chat?auth=" + encoded
        val uri: URI
        // If the URL is malformed no new client is created; sendAction then finds no open socket
        // and sends nothing.
        try {
            uri = URI(url)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            return
        }
        mWebSocketClient = object : WebSocketClient(uri) {
            // Socket callbacks run on the library's own thread, so view changes are posted with
            // runOnUiThread.
            override fun onOpen(serverHandshake: ServerHandshake) {
                runOnUiThread { loaderContainer?.visibility = View.GONE }
                Log.i("Websocket", "Opened")
            }

            // Incoming messages are only logged; they do not update the member list.
            override fun onMessage(message: String) {
                Log.i("Websocket", "On message $message")
            }

            // Reconnects with a new client as soon as the socket closes, so it keeps trying to
            // reconnect until the activity pauses.
            override fun onClose(code: Int, reason: String, remote: Boolean) {
                Log.i("Websocket", "Closed $reason")
                val client = this
                runOnUiThread {
                    // Only the client still stored in the field reconnects; a client closed by
                    // onPause, or one that has already been replaced, stops here.
                    if (mWebSocketClient === client) {
                        connectWebSocket()
                    }
                }
            }

            override fun onError(e: Exception) {
                runOnUiThread { loaderContainer?.visibility = View.GONE }
                Log.i("Websocket", "Error " + e.message)
                e.printStackTrace()
                Log.i("Websocket", "Error " + Unit)
            }
        }
        // connect() starts the handshake without blocking; onOpen or onError later hides the
        // loader.
        mWebSocketClient?.connect()
    }

    private fun getInformation() {
        // Defaults to false, so without the extra the owner controls are not made visible and
        // confirmations go to exitGroup.
        val owner = intent.getBooleanExtra(ConfirmationDialogBottomGroup.KEY_OWNER, false)
        isOwner = owner

        try {
            // Each resume replaces chat with a fresh copy from the extra, so members added or
            // removed earlier on this screen give way to the extra's list. A parse error keeps the
            // previous chat without re-rendering.
            chat = Gson().fromJson(intent.getStringExtra(ConfirmationDialogBottomGroup.KEY_CHAT), Chats::class.java)
            chat?.let { setGroupDetaild(it) }
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }
    }

    private fun setGroupDetaild(group: Chats) {

        this.findViewById<TextView>(R.id.chat_group_name).text = group.chatName
        this.findViewById<TextView>(R.id.chat_group_created).text = group.createdAt

        this.findViewById<TextView>(R.id.chat_group_memberscount).text = String.format(resources.getString(R.string.chat_group_particpants), group.members?.size)
        val image = group.image
        if (image != null) {
            Utilies.handleImage(this, this.findViewById(R.id.chat_group_picture), image, R.drawable.place_holder)
        }

        // Owner-only controls are only ever made visible here; no shown code hides them again.
        if (isOwner) {
            findViewById<ImageView>(R.id.chat_group_update).visibility = View.VISIBLE
            findViewById<FloatingActionButton>(R.id.chat_group_add).visibility = View.VISIBLE
            findViewById<Button>(R.id.chat_group_exit).text = resources.getString(R.string.group_action_delete)
        }

        this.members = group.members
        this.findViewById<RecyclerView>(R.id.chat_group_members).setHasFixedSize(true)
        this.findViewById<RecyclerView>(R.id.chat_group_members).layoutManager = LinearLayoutManager(this@ChatDetailGroupActivity, RecyclerView.VERTICAL, false)
        // setGroupDetaild runs on every resume and after each member removal, so this check adds
        // the divider only once instead of stacking it.
        if (this.findViewById<RecyclerView>(R.id.chat_group_members).itemDecorationCount == 0) {
            this.findViewById<RecyclerView>(R.id.chat_group_members)
                .addItemDecoration(DividerItemDecoration(this@ChatDetailGroupActivity, DividerItemDecoration.VERTICAL))
        }
        // The first bossControlNumbers entry is passed to the adapter, or "" when the list is
        // null or empty.
        this.findViewById<RecyclerView>(R.id.chat_group_members).adapter =
            ChatMemberAdapter(this.chat?.bossControlNumbers?.firstOrNull() ?: "", this@ChatDetailGroupActivity, this.members, this, blocksbyMe)

        // Listeners are set again on each render, replacing the previous ones.
        this.findViewById<ImageView>(R.id.chat_group_update).setOnClickListener {
            handleImagechooser()
        }

        this.findViewById<FloatingActionButton>(R.id.chat_group_add).setOnClickListener {
            getAllUsers()
        }

        findViewById<View>(R.id.chat_group_loader).visibility = View.GONE
    }

    private fun getAllUsers() {
        // The loader is hidden when the callback returns, whatever the outcome; on failure or a
        // null list nothing else happens.
        findViewById<View>(R.id.chat_group_loader).visibility = View.VISIBLE
        ChatRepository.getAllUsers(
            applicationContext, serverClient, localData
        ) { success, chats ->
            findViewById<View>(R.id.chat_group_loader).visibility = View.GONE
            if (success) {
                if (chats != null) {
                    Log.d("Chat", "all users ${Gson().toJson(chats)}")
                    val set = Gson().toJson(chats)
                    // The fragment gets all users as JSON, the chat id or an empty string, this
                    // activity (which implements ChatAddGroupFragment.onAddMember) and the current
                    // members as JSON.
                    val fragment = ChatAddGroupFragment.newInstance(set, this.chat?.chatId ?: "", this, Gson().toJson(members))
                    fragment.show(supportFragmentManager, "")
                }
            }
        }
    }

    override fun onOptionsClicked(item: User, position: Int) {
        // The bottom sheet gets the member's control number and name (empty strings if null), the
        // owner flag, the chat id and the member as JSON, with this activity as its last argument.
        val fragment = ConfirmationDialogBottomMember.newInstance(item?.controlNumber ?: "", isOwner, chat?.chatId ?: "", Gson().toJson(item), item?.fullname ?: "",  this)
        fragment.show(supportFragmentManager, "")
    }

    private fun handleImagechooser() {
        // Nothing happens when permission is denied, when the chooser result is not RESULT_OK, or
        // when no file comes back; the loader appears only after all three checks pass.
        permissionManager?.requestReadWritePemissions(object : PermissionManager.OnPermissionResult {
            override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
                if (permissionGranted) {
                    cameraUtils?.startChooserImage(object : ChooserUtil.ChooserUtilResult {
                        override fun onCameraResult(resultCode: Int, mediaURI: Uri?, imageFile: File?) {
                            if (Activity.RESULT_OK == resultCode) {
                                if (imageFile != null) {
                                    findViewById<View>(R.id.chat_group_loader).visibility = View.VISIBLE
                                    AWSClient.getInstance(this@ChatDetailGroupActivity.applicationContext).uploadImage(imageFile, "") { success, imgLocation ->
                                        if (success && imgLocation.isNotEmpty()) {
                                            // The stored location is built from a configured
                                            // prefix plus the local file name, not from
                                            // imgLocation; imgLocation only has to be non-empty.
                                            val location = Utilies.getConstant(this@ChatDetailGroupActivity.getString(R.string.e)) + imageFile.name
                                            AWSClient.getInstance(this@ChatDetailGroupActivity.applicationContext)
                                                .manageURLImage(
                                                    location,
                                                    findViewById<ImageView>(R.id.chat_group_picture),
                                                    this@ChatDetailGroupActivity.getDrawable(R.drawable.place_holder)
                                                )
                                            selectedImage = location
                                            // The callback's result is not checked, so the picture
                                            // is reloaded from selectedImage and the loader hidden
                                            // whether or not the server accepted the change.
                                            ChatRepository.updateGroupPicture(
                                                this@ChatDetailGroupActivity.applicationContext,
                                                this@ChatDetailGroupActivity.serverClient,
                                                selectedImage,
                                                this@ChatDetailGroupActivity.chat?.chatId ?: ""
                                            ) {
                                                Utilies.handleImage(this@ChatDetailGroupActivity.applicationContext, findViewById(R.id.chat_group_picture), selectedImage, R.drawable.place_holder)
                                                findViewById<View>(R.id.chat_group_loader).visibility = View.GONE
                                            }

                                        } else {
                                            // A failed upload or an empty location just hides the
                                            // loader, and the displayed picture stays unchanged.
                                            findViewById<View>(R.id.chat_group_loader).visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }, false)
                }
            }
        })
    }

    override fun onDialogDismissed(action: String) {
        // Any other action, such as cancel, does nothing; on accept, owners delete the group and
        // everyone else leaves it.
        if (action == ConfirmationDialog.DIALOG_ACCEPT_OPTION) {
            if (isOwner) {
                deleteGroup()
            } else {
                exitGroup()
            }
        }
    }

    private fun exitGroup() {
        // A successful leave opens ChatMainActivity and finishes this activity.
        ChatRepository.exitGroup(serverClient, chat?.chatId ?: "") {
            if (it) {
                startActivity(Intent(this, ChatMainActivity::class.java))
                finish()
            }
        }
    }

    private fun deleteGroup() {
        // Follows the same flow as exitGroup: on success the main chat screen opens and this one
        // finishes; on failure the screen stays as it is.
        ChatRepository.deleteChat(serverClient, chat?.chatId ?: "") {
            if (it) {
                startActivity(Intent(this, ChatMainActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Handles a removed member: announces it over the socket, drops it locally for immediate
     * feedback, then reloads the group from the server and re-renders with the server's member
     * list.
     */
    override fun onGroupUpdated(fullname: String) {
        sendAction("leaveGroup", fullname)
        // Matches by full name, so every member sharing that name leaves the local list until the
        // server reload replaces it.
        members.removeAll { m -> m?.fullname == fullname }
        this.findViewById<RecyclerView>(R.id.chat_group_members).adapter?.notifyDataSetChanged()
        findViewById<View>(R.id.chat_group_loader).visibility = View.VISIBLE
        ChatRepository.getGroupDetail(serverClient, this.chat?.chatId ?: "") { success, chat ->
            findViewById<View>(R.id.chat_group_loader).visibility = View.GONE
            if (success) {
                if (chat != null) {
                    // The server's members replace the list on the existing chat and its other
                    // fields are kept; setGroupDetaild then rebinds members to this new list and
                    // builds a new adapter.
                    this.chat?.members = chat.members
                    this.chat?.let { setGroupDetaild(it) }
                }
            }
        }
    }

    private fun sendAction(action: String, name: String) {
        // Messages are dropped, not queued, when the socket is missing or not yet open.
        if (mWebSocketClient?.isOpen != true) {
            return
        }
        // For example, adding Ana to chat g1 sends action sendmessage, data Ana, chatType group,
        // type addGroup and chatId g1; a null chat id is sent as the text null.
        mWebSocketClient?.send(
            JSONObject()
                .put("action", "sendmessage")
                .put("data", name)
                .put("chatType", "group")
                .put("type", action)
                .put("chatId", "${chat?.chatId}")
                .toString()
        )
    }

    /**
     * Appends the new members to the list, then builds a new adapter with blocksbyMe, like the
     * one in setGroupDetaild.
     */
    override fun onMemberAddes(members: List<User>) {
        // Here members is the parameter holding only the new users; the field is reached through
        // this.members.
        for (m in members) {
            this.members.add(m)
        }

        this.findViewById<RecyclerView>(R.id.chat_group_members).adapter =
            ChatMemberAdapter(this.chat?.bossControlNumbers?.firstOrNull() ?: "", this@ChatDetailGroupActivity, this.members, this, blocksbyMe)
        // The count uses the whole list: 3 existing members plus 2 added shows 5.
        this.findViewById<TextView>(R.id.chat_group_memberscount).text = String.format(resources.getString(R.string.chat_group_particpants), this.members.size)

        var names = ""

        // Only the newly added names are joined, with no separator: Ana and Luis give AnaLuis, and
        // a null name adds the text null.
        for (member in members) {
            names += member?.fullname
        }

        sendAction("addGroup", names)
    }
}
