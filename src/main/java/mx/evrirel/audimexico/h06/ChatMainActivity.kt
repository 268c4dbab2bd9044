/*
 * Shows the signed-in user's chat list by splitting the chats fetched through ChatRepository into
 * ordinary chats and pending requests, where the user is still "waiting". Each onResume registers
 * a receiver for Constants.CHAT_ACTION and reloads all chats. A successful load then fills last
 * messages from local storage, merges pending messages from the server and decides whether the
 * requests banner shows. The receiver reruns only the pending-message and local-message steps.
 * myChats, myChatsRequests and the two block lists are shared state that these callbacks change
 * and pass, as JSON, to ChatsAdapter, ChatConversationActivity and the bottom-sheet dialogs.
 */
package mx.evrirel.audimexico.h06

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson

import kotlin.comparisons.compareByDescending
import kotlin.comparisons.nullsLast

import mx.evrirel.adapters.ChatsAdapter
import mx.evrirel.android.localcontentmanager.Entity.Blocks
import mx.evrirel.android.localcontentmanager.Entity.ChatMessage
import mx.evrirel.android.localcontentmanager.Entity.ChatType
import mx.evrirel.android.localcontentmanager.Entity.Chats
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h06.views.ChatWelcomeFragment
import mx.evrirel.audimexico.h06.views.ChatContactsFragment
import mx.evrirel.repositories.ChatRepository
import mx.evrirel.util.ConfirmationDialogBottomChat
import mx.evrirel.util.ConfirmationDialogBottomGroup
import mx.evrirel.util.Constants

/**
 * Receives click and long-click callbacks from ChatsAdapter, and onUpdateAllChats from
 * chatInteractions, which reloads the whole list.
 */
class ChatMainActivity : MainActivity2(), ChatsAdapter.OnItemInteraction,
    chatInteractions {

    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageButton? = null
    /**
     * Chats where the user is not a waiting member. Each successful getAllChats with chats clears
     * and refills it, getMessages reorders it, and every new ChatsAdapter shows it.
     */
    var myChats: MutableList<Chats>? = ArrayList()
    /**
     * Chats where getRequests is true. getPendingMessages and getMessagesChatRefuse read it, and
     * getAllChats stores it in preferences under "requestsChats".
     */
    private var myChatsRequests: MutableList<Chats>? = ArrayList()
    /**
     * After a load this points at the response's own chat list, requests included, rather than at
     * a copy.
     */
    private var myChatsAllRequest: MutableList<Chats>? = ArrayList()
    /**
     * Read once in onCreate. getRequests and nothing else compares member control numbers against
     * it, and a missing preference leaves it empty.
     */
    private var from: String = ""
    /**
     * Replaced by each successful getAllChats response, so it can become null. It is passed as
     * JSON to the contacts fragment and to the conversation screen.
     */
    var blocksbyMe: MutableList<Blocks>? = ArrayList()
    var blocksToMe: MutableList<Blocks>? = ArrayList()
    private var broadcast: BroadcastReceiver? = null
    /**
     * Set to true when a chat broadcast arrives, and no shown code sets it back to false.
     */
    private var fromSocket: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_main)

        headerTitle = findViewById(R.id.header_text)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        loaderContainer = findViewById(R.id.loaderContainer)
        from = preferences?.getString(Constants.userControlNumber, "") ?: ""

        // The create button and the floating add button both start the same flow: show the loader,
        // fetch all users, then open the contacts sheet.
        findViewById<AppCompatButton>(R.id.chat_main_create).setOnClickListener {
            showLoader()
            getAllUsers()
        }

        findViewById<FloatingActionButton>(R.id.chat_main_add).setOnClickListener {
            showLoader()
            getAllUsers()
        }

        findViewById<ImageView>(R.id.settingsHeaderBtn).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.helpHeaderBtn).visibility = View.VISIBLE
        headerBackBtn?.visibility = View.VISIBLE
        headerBackBtn?.setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.settingsHeaderBtn).setOnClickListener {
            val intent = Intent(this, ChatProfileActivity::class.java)
            intent.putExtra("settings", true)
            intent.putExtra("mainUser", true)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }

        headerTitle?.text = getString(R.string.chat_title_main)

        broadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let { it ->
                    when {
                        // The action is compared without regard to case. A null action gives
                        // false, so the broadcast is ignored.
                        it.action?.equals(Constants.CHAT_ACTION, ignoreCase = true) == true -> {
                            fromSocket = true
                            // These two calls do not wait for each other: getPendingMessages
                            // finishes in a repository callback, and getMessages reads local data
                            // straight away.
                            getPendingMessages()
                            getMessages()

                        }
                    }
                }
            }
        }

        // "!= false" shows the welcome dialog when the flag is true, when the key is missing (the
        // default is true), and also when preferences is null.
        if (preferences?.getBoolean(Constants.CHAT_TERMS, true) != false) {
            val dialogTerms = ChatWelcomeFragment().newInstance()
            dialogTerms.show(supportFragmentManager,"Welcome")
        }
    }


    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            // Registering on every resume pairs with the unregister in onPause, so the list only
            // reacts to chat broadcasts while it is in the foreground.
            registerReceiver(broadcast, IntentFilter(Constants.CHAT_ACTION), Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(
                broadcast,
                IntentFilter(Constants.CHAT_ACTION)
            )
        }
        // Reloading here means chats changed on other screens, such as after a conversation or a
        // request, appear when the user returns.
        getAllChats()
    }

    override fun onPause() {
        super.onPause()
        broadcast?.let {
            // Android throws IllegalArgumentException when a receiver is not registered. The
            // exception is printed and ignored, so a pause never crashes.
            try {
                unregisterReceiver(it)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        broadcast?.let{
            try {
                // The field is cleared only if unregistering succeeds. If the call throws,
                // broadcast keeps its value.
                unregisterReceiver(it)
                broadcast = null
            }catch (ex: java.lang.Exception){
                ex.printStackTrace()
            }

        }
    }

    private fun getAllUsers() {
        // On success the users are saved locally and the contacts sheet opens. On failure, or a
        // null response, the only effect is that the loader is hidden.
        ChatRepository.getAllUsers(applicationContext, serverClient, localData) { isSuccess, response ->
            if (isSuccess && response != null) {
                Log.d("Chat", "all users ${Gson().toJson(response)}")
                runOnUiThread {
                    // On a successful reply the loader is hidden once the users are saved.
                    this.localData?.saveUser(response.users) { isSuccess ->
                        this.hideLoader()
                        // The block lists are serialized as they stand after the last getAllChats.
                        // Gson writes a null list as "null".
                        ChatContactsFragment.newInstance(Gson().toJson(response), Gson().toJson(this.blocksbyMe), Gson().toJson(this.blocksToMe)).show(this.supportFragmentManager, "")
                    }
                }
            } else {
                runOnUiThread {
                    this.hideLoader()
                }
            }
        }
    }

    // A chat is a pending request when the current user is still "waiting" in its members
    private fun getRequests(chat: Chats?): Boolean {
        // Example: with members [{A, "accepted"}, {B, "waiting"}], a user B gets count 1, so the
        // chat is a request; a user A gets false. A null chat or null members also gives false.
        var pendingRequest = 0
        chat?.members?.forEach {
            if (from == it?.controlNumber && it?.status == "waiting") {
                pendingRequest++
            }
        }
        return pendingRequest > 0
    }


    /**
     * Loads the chat list from the repository, then splits it into myChats and myChatsRequests and
     * starts the local-message, pending-message and banner steps.
     */
    private fun getAllChats() {
        ChatRepository.getAllChats(applicationContext, serverClient, localData) { isSuccess, response ->
            if (isSuccess) {
                if (response != null) {
                    Log.d("Chat", "all chats ${Gson().toJson(response)}")
                    // The block lists are updated even when the response has no chats.
                    blocksToMe = response.controlNumbersBlockedByOthers
                    blocksbyMe = response.controlNumbersBlockedByMe
                    // With no chats, the empty state shows, but myChats and myChatsRequests are
                    // not cleared, so they keep the values from earlier loads.
                    if (!response.chats.isNullOrEmpty()) {
                        // Clearing before the refill keeps repeated loads from onResume,
                        // broadcasts or onUpdateAllChats from adding each chat twice.
                        myChatsRequests?.clear()
                        myChats?.clear()
                        myChatsAllRequest?.clear()
                        findViewById<RecyclerView>(R.id.chat_main_chats).visibility = View.VISIBLE

                        findViewById<View>(R.id.chat_main_empty).visibility = View.GONE

                        findViewById<RecyclerView>(R.id.chat_main_chats).apply {
                            setHasFixedSize(true)
                            layoutManager = LinearLayoutManager(
                                this@ChatMainActivity, RecyclerView.VERTICAL, false
                            )
                        }
                        response.chats?.forEach {
                            // Each member's color is overwritten on every load, so a color set on
                            // an earlier load is not kept.
                            it?.members?.forEach { user ->
                                user?.color = ChatUtilities.generateHexaColor()
                            }
                        }
                        if (response.chats.isNullOrEmpty().not()) {
                            myChatsAllRequest = response.chats
                            response.chats?.forEach {
                                // Example: chats X (user waiting) and Y (user accepted) give
                                // myChatsRequests = [X] and myChats = [Y].
                                if (getRequests(it)){
                                    myChatsRequests?.add(it)
                                } else {
                                    myChats?.add(it)
                                }
                            }
                            // "!= false" is true when the list is non-empty and also when it is
                            // null. commit() writes the requests JSON synchronously before the
                            // click listener is set.
                            if (myChatsRequests?.isNotEmpty() != false) {
                                findViewById<LinearLayout>(R.id.linearLayoutChat).visibility =
                                    View.VISIBLE
                                preferences?.edit()?.putString("requestsChats", Gson().toJson(myChatsRequests))?.commit()
                                findViewById<AppCompatButton>(R.id.chat_main_requests)
                                    .setOnClickListener {
                                        startActivity(
                                            Intent(
                                                this,
                                                ChatRequestActivity::class.java
                                            )
                                        )
                                    }
                            } else {
                                findViewById<LinearLayout>(R.id.linearLayoutChat).visibility =
                                    View.GONE
                            }
                        }
                        // Each of these three steps reads the lists built above.
                        // getMessagesChatRefuse hides the banner again straight away, so the
                        // banner's final state depends on it rather than on the branch above.
                        getMessages()
                        getPendingMessages()
                        getMessagesChatRefuse()
                    } else {
                        findViewById<RecyclerView>(R.id.chat_main_chats).visibility = View.GONE
                        findViewById<View>(R.id.chat_main_empty).visibility = View.VISIBLE
                    }
                }
            } else {
                // A failed request shows the same empty state as an empty list, and the lists keep
                // their earlier contents.
                findViewById<RecyclerView>(R.id.chat_main_chats).visibility = View.GONE
                findViewById<View>(R.id.chat_main_empty)
                    .visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stops at the first block whose controlNumber equals boss. A null list or no match gives
     * false.
     */
    private fun getBlockedByOthers(blocksToMe:MutableList<Blocks>?, boss: String): Boolean {
        var isBlocked = false
        blocksToMe?.let { blocks ->
            for (block in blocks){
                if (block?.controlNumber == boss) {
                    isBlocked = true
                    break
                }
            }
        }
        return isBlocked
    }

    /**
     * Fetches the server's pending messages and applies them to the request chats. It then stores
     * them locally, stops if there are no ordinary chats, and otherwise saves them as messages,
     * notifies the repository, and rebuilds the list with counters from the local pending store.
     */
    private fun getPendingMessages() {
        ChatRepository.getPendingMessages(applicationContext, serverClient, localData) { isSuccess, response ->
            if (isSuccess && response != null) {

                // Both names refer to the same response object.
                val pendingMessages = response.pendingMessages
                val pending = response.pendingMessages
                if (pending != null){
                    // respuesta del back si hay datos

                    myChatsRequests?.let {
                        if (it.isNotEmpty()) {
                            // For each request chat, every matching message overwrites lastMessage
                            // and createdAt, so the last match in list order wins. Example: m1 and
                            // m2 for chat X give X the text of m2 and counter 2.
                            for (chats in it) {
                                val chatId = chats?.chatId
                                pending.messages?.forEach { message ->
                                    if (message?.chatId == chatId) {
                                        when {
                                            message?.type == "image" -> {
                                                chats?.lastMessage = "Envió una imagen"
                                            }

                                            else -> {
                                                chats?.lastMessage = message?.message ?: ""
                                            }
                                        }
                                        chats?.createdAt = message?.timeStamp
                                        chats?.counter = pending.messages?.count { it?.chatId == chatId } ?: 0

                                        ChatMessage(
                                            id = 0,
                                            message = message?.message ?: "",
                                            chatId = message?.chatId ?: "",
                                            type = message?.type ?: "",
                                            fromControlNumber = message?.fromControlNumber ?: "",
                                            messageSentAt = "",
                                            messageStatus = false,
                                            toControlNumber = message?.fromControlNumber ?: "",
                                            timestamp = message?.timeStamp ?: ""
                                        )
                                    }
                                }
                            }
                        }
                    }

                    pending.messages?.forEach {
                        this.localData?.savePendingMessage(it!!){isSuccess ->
                        }
                    }

                    // With no ordinary chats, the work ends after the local save: the repository
                    // is not called and the adapter is not rebuilt.
                    if (myChats.isNullOrEmpty()) {
                        return@getPendingMessages
                    }

                    //guarda mensajes para agregarlos a los ultimos
                    if (pendingMessages != null) {
                        if(pendingMessages.messages.isNullOrEmpty().not()){
                            // Each pending message is copied into the local message store with an
                            // id of 0 and an empty sent time.
                            pendingMessages.messages?.forEach {
                                val chatMessage = ChatMessage(
                                    id = 0,
                                    message = it?.message ?: "",
                                    chatId = it?.chatId ?: "",
                                    type = it?.type ?: "",
                                    fromControlNumber = it?.fromControlNumber ?: "",
                                    messageSentAt = "",
                                    messageStatus = false,
                                    toControlNumber = it?.fromControlNumber ?: "",
                                    timestamp = it?.timeStamp ?: ""
                                )
                                this.localData?.saveMessage(chatMessage) { isSuccess ->
                                }
                            }

                        }
                    }

                    // Its result is ignored, and the code goes on without waiting for it.
                    ChatRepository.setPendingMessages(applicationContext, serverClient) { isSuccess ->
                    }
                    // The response list is emptied and refilled from the local pending store, so
                    // the counters and last messages below reflect everything stored there, not
                    // only this response.
                    pending.messages?.clear()
                    this.localData?.getPendingMessages { isSuccess, data ->
                        if (!data.isNullOrEmpty()) {
                            data.forEach {
                                pending.messages?.add(it)
                            }
                        }

                        myChats?.let {

                            for (chats in it) {
                                val chatId = chats?.chatId
                                pending.messages?.forEach { message ->
                                    if (message?.chatId == chatId) {
                                        when {
                                            message?.type == "image" -> {
                                                chats?.lastMessage = "Envió una imagen"
                                            }
                                            else -> {
                                                chats?.lastMessage = message?.message ?: ""
                                            }
                                        }
                                        chats?.createdAt = message?.timeStamp
                                        // The counter is the number of locally stored pending
                                        // messages for that chat id. The adapter is rebuilt after
                                        // each lookup so the new count shows.
                                        this.localData?.getPendingMessagesById(message?.chatId){isSuccess,data ->
                                            chats?.counter = data!!.size
                                            findViewById<RecyclerView>(R.id.chat_main_chats).adapter =
                                                ChatsAdapter(this, myChats, this)
                                        }

                                    }
                                }
                            }
                        }
                        // This also runs when the local store is empty, so the list is redrawn
                        // with whatever myChats holds.
                        findViewById<RecyclerView>(R.id.chat_main_chats).adapter =
                            ChatsAdapter(this, myChats, this)

                    }
                }
            }
        }
    }

    /**
     * The banner is hidden first and shown again only when at least one request chat has messages
     * in local storage. With no request chats it stays hidden.
     */
    private fun getMessagesChatRefuse() {
        findViewById<LinearLayout>(R.id.linearLayoutChat).visibility =
            View.GONE


        myChatsRequests?.let {
            if (it.isNotEmpty()) {
                for (chats in it){
                    localData?.getMessagesByChatid(chats?.chatId) { isSuccess, data ->

                        if (isSuccess){
                            if (!data.isNullOrEmpty()) {
                                findViewById<LinearLayout>(R.id.linearLayoutChat).visibility = View.VISIBLE
                                // This only leaves the callback for this chat. The lookups for
                                // other request chats still run.
                                return@getMessagesByChatid
                            }
                        }

                        if (findViewById<LinearLayout>(R.id.linearLayoutChat).visibility != View.VISIBLE) {
                            findViewById<LinearLayout>(R.id.linearLayoutChat).visibility =
                                View.GONE
                        }
                    }
                }

            }

        }
    }

    override fun onChatClicked(item: Chats, position: Int) {

        // An empty or null boss list gives a null boss.
        val boss = item.bossControlNumbers?.firstOrNull()
        // A null boss never equals a stored control number, so the user is not the owner. If
        // preferences is null, both sides are null and isOwner becomes true.
        val isOwner = boss == preferences?.getString(Constants.userControlNumber, "")

        val intent = Intent(this, ChatConversationActivity::class.java)
        intent.putExtra("chat", Gson().toJson(item) ?: "")
        intent.putExtra("chattype", item.chatType)
        intent.putExtra("blockedByMe", Gson().toJson(blocksbyMe) ?: "")
        intent.putExtra("blockedToMe", Gson().toJson(blocksToMe) ?: "")
        // The owner flag is computed here and not read back from the chat in the next screen.
        intent.putExtra(ConfirmationDialogBottomGroup.KEY_OWNER, isOwner)

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onChatLongClicked(item: Chats, position: Int) {
        // Long-clicks on single chats open the chat dialog and long-clicks on group chats open the
        // group dialog. Any other chatType does nothing.
        val isSingleChat = item.chatType == ChatType.single.name
        when {
            isSingleChat -> {
                val controlNumber = preferences?.getString(Constants.userControlNumber, "")
                val member =
                    item.members?.find { it?.controlNumber != controlNumber }
                val chatId = item.chatId ?: ""
                val memberExtra = Gson().toJson(member)
                val memberName = member?.fullname ?: ""
                ConfirmationDialogBottomChat
                    .newInstance(chatId, memberExtra, memberName, this)
                    .show(supportFragmentManager, "")
            }

            (item.chatType == ChatType.group.name) -> {

                val boss = item.bossControlNumbers?.firstOrNull()
                // Ownership is checked the same way as in onChatClicked: only the first boss
                // control number counts.
                val isOwner = boss == preferences?.getString(Constants.userControlNumber, "")
                ConfirmationDialogBottomGroup
                    .newInstance(isOwner, Gson().toJson(item), this)
                    .show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Called back by the dialogs and other chatInteractions users, so a delete or leave action
     * causes a full reload.
     */
    override fun onUpdateAllChats() {
        getAllChats()
    }

    /**
     * For each ordinary chat, the local messages set lastMessage and lastMessageDate. The list is
     * then sorted newest first and the adapter and the "chats" preference are refreshed once per
     * chat that has messages.
     */
    private fun getMessages(){

        myChats?.let {
            for (chats in it){
                this.localData?.getMessagesByChatid(chats?.chatId){isSuccess, data ->
                    if(isSuccess){
                        if (!data.isNullOrEmpty()) {
                            // Every stored message overwrites the fields, so the last element
                            // returned decides the values shown.
                            data?.forEach {
                                chats?.lastMessage = it?.message ?: ""
                                chats?.lastMessageDate = it?.messageSentAt
                            }

                            // Dates are compared as strings, so the order is chronological only
                            // when the stored format sorts that way. Chats with a null date go to
                            // the end, and nullsLast puts null Chats entries last.
                            myChats?.sortWith(nullsLast(compareByDescending<Chats> { it.lastMessageDate }))

                            findViewById<RecyclerView>(R.id.chat_main_chats).adapter =
                                ChatsAdapter(this, myChats, this)



                            // apply() writes asynchronously, and the saved JSON is the list as
                            // sorted in this callback.
                            preferences?.edit()?.putString("chats", Gson().toJson(myChats))?.apply()
                        }
                    }
                }
            }
        }

    }
}
