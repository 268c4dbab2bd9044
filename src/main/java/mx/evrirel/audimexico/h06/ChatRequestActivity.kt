package mx.evrirel.audimexico.h06

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mx.evrirel.adapters.ChatsAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.util.ConfirmationDialogBottomGroup
import mx.evrirel.util.Constants

/**
 * ChatRequestActivity class, this activity shows the list of chat requests
 * stored in the preferences and opens the selected conversation
 */
class ChatRequestActivity : MainActivity2(), ChatsAdapter.OnItemInteraction {
    private var headerBackBtn: ImageButton? = null
    private var myChatsRequests = mutableListOf<Entity.Chats>()
    private var headerTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_main)
        headerTitle = findViewById(R.id.headerTitle)
        headerBackBtn = findViewById(R.id.headerBackBtn)

        findViewById<ImageView>(R.id.settingsHeaderBtn).visibility = View.GONE
        findViewById<ImageView>(R.id.helpHeaderBtn).visibility = View.GONE
        headerBackBtn?.visibility = View.VISIBLE
        headerTitle?.text = resources.getString(R.string.chat_title_requests)
        headerBackBtn?.setOnClickListener { finish() }

        // The list is shown and the empty view hidden even when there are no requests.
        findViewById<RecyclerView>(R.id.chat_main_chats).visibility = View.VISIBLE
        findViewById<View>(R.id.chat_main_empty).visibility = View.GONE
        findViewById<RecyclerView>(R.id.chat_main_chats).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.chat_main_chats).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<AppCompatButton>(R.id.chat_main_requests).visibility = View.GONE
        handleInformation()
    }

    /**
     * This method manage the chats request
     */
    private fun handleInformation() {
        // The default equals the sentinel checked below, so a missing key means no requests.
        val responseRequest = preferences?.getString("requestsChats", "{chats:[]}")
        var response: MutableList<Entity.Chats>? = mutableListOf()

        // Only the exact sentinel skips parsing; any other value must be a JSON array of chats. If
        // preferences is null, Gson gets null and returns null, so no adapter is set.
        if (responseRequest != "{chats:[]}") {
            val myTypeRequest = object : TypeToken<MutableList<Entity.Chats>>() {}.type
            response = Gson().fromJson(responseRequest, myTypeRequest)
        }

        response?.let {
            myChatsRequests = it
            findViewById<RecyclerView>(R.id.chat_main_chats).adapter = ChatsAdapter(this, myChatsRequests, this)
        }
    }

    /**
     * used to inherit the class that manage the use interaction with the adapter
     * data source
     */
    override fun onChatClicked(item: Entity.Chats, position: Int) {
        // Only the first boss control number decides ownership. An empty or null list makes
        // ownerboss false unless preferences is null.
        val bossControl = item.bossControlNumbers?.firstOrNull()
        val ownerboss = bossControl == preferences?.getString(Constants.userControlNumber, "")

        // When a contact is pressed, the chat detail view opens
        val intent = Intent(this, ChatConversationActivity::class.java).apply {
            putExtra("chat", Gson().toJson(item) ?: "")
            putExtra("chattype", item.chatType)
            putExtra(ConfirmationDialogBottomGroup.KEY_OWNER, ownerboss)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        startActivity(intent)
        // Finishing here removes the request list, so going back from the conversation does not
        // return to it.
        finish()
    }

    /**
     * Long press has no action; the override only satisfies ChatsAdapter.OnItemInteraction.
     */
    override fun onChatLongClicked(item: Entity.Chats, position: Int) {
    }
}
