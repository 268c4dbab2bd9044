/*
 * Shows a bottom sheet of chat contacts and opens a conversation with the contact the user taps.
 * `newInstance` packs three JSON strings (users, blocks by me, blocks to me) into the arguments.
 * `onCreate` reads them back, and `onCreateView` parses them, filters and sorts the users, and
 * builds `mSectionList` with `getHeaderListLatter`. Typing in the search field either asks
 * `ChatRepository` for matching users or rebuilds the full lettered list. On a tap,
 * `checkPendingMessages` sets `isPending` first, and `onUserClicked` then opens a pending single
 * chat from preferences or a new chat that reuses a saved chat id.
 */
package mx.evrirel.audimexico.h06.views

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import mx.evrirel.adapters.ChatUsersAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.Entity.Blocks
import mx.evrirel.android.localcontentmanager.Entity.Chats
import mx.evrirel.android.localcontentmanager.Entity.User
import mx.evrirel.android.localcontentmanager.Entity.UsersResponse
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h06.ChatConversationActivity
import mx.evrirel.audimexico.h06.ChatMainActivity
import mx.evrirel.repositories.ChatRepository
import mx.evrirel.util.ConfirmationDialogBottomGroup
import mx.evrirel.util.Constants
import java.util.Collections
import java.util.Locale

/**
 * Argument keys that `newInstance` writes and `onCreate` reads: the users JSON, the blocks-by-me
 * JSON and the blocks-to-me JSON, in that order.
 */
private const val ARG_PARAM1 = "users"
private const val ARG_PARAM2 = "param2"
private const val ARG_PARAM3 = "param3"

class ChatContactsFragment : BottomSheetDialogFragment(), ChatUsersAdapter.OnItemInteraction {
    /**
     * Raw users JSON from the arguments; it is parsed here and also passed unchanged to
     * `ChatGroupFragment`.
     */
    private var KEY_PARAM_USERS: String? = null
    private var blocksByMeJson: String? = null
    private var blocksToMeJson: String? = null
    private var recyclerView: RecyclerView? = null
    private var btnCancel: AppCompatButton? = null
    private var btnCreateGroup: AppCompatButton? = null
    private var searchView: EditText? = null
    private var users: MutableList<User>? = ArrayList()
    private var usersFiltered: MutableList<User>? = ArrayList()
    /**
     * Parsed block lists. Each stays an empty list when its JSON is missing or parses to null, and
     * both are sent to the conversation screen as JSON.
     */
    private var blocksbyMe: List<Blocks>? = ArrayList()
    private var blocksToMe: List<Blocks>? = ArrayList()
    /**
     * Set to true by `checkPendingMessages` when the tapped contact is a member of a pending
     * single chat; `onUserClicked` branches on it right after.
     */
    var isPending: Boolean = false
    var preferences: SharedPreferences? = null
    /**
     * Rows in display order, header users mixed with contacts; `getHeaderListLatter` only appends
     * to it.
     */
    private val mSectionList = ArrayList<User?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            KEY_PARAM_USERS = it.getString(ARG_PARAM1)
            blocksByMeJson = it.getString(ARG_PARAM2)
            blocksToMeJson = it.getString(ARG_PARAM3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =  inflater.inflate(R.layout.fragment_chat_contacts, container, false)
        // Only `JsonParseException` is caught. If parsing fails, the steps after it in this block
        // are skipped, so the view is returned without a list and without button or search
        // listeners.
        try {
            val gson = Gson()
            preferences= this@ChatContactsFragment.context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
            recyclerView = view?.findViewById(R.id.chat_contacts_users)
            btnCancel = view?.findViewById(R.id.chat_contacts_cancel)
            btnCreateGroup = view?.findViewById(R.id.chat_contacts_group)
            searchView = view?.findViewById(R.id.chat_contacts_searchview)
            val chatsResponse = gson.fromJson(KEY_PARAM_USERS, UsersResponse::class.java)
            val blocksByMeListType = object : TypeToken<List<Blocks>>() {}.type
            val blocksResponse = gson.fromJson<List<Blocks>>(blocksByMeJson, blocksByMeListType)
            if(blocksResponse != null) blocksbyMe = blocksResponse
            val blocksToMeListType = object : TypeToken<List<Blocks>>() {}.type
            val blocksResponseToMe: List<Blocks>? = gson.fromJson<List<Blocks>>(blocksToMeJson, blocksToMeListType)
            if(blocksResponseToMe != null) blocksToMe = blocksResponseToMe

            // The list is built only when at least one user was parsed and the fragment is
            // attached to a context.
            if (!chatsResponse.users.isNullOrEmpty() && this@ChatContactsFragment.context != null) {
                // Drops users whose last name contains a hyphen. A null last name gives `null !=
                // true`, so those users are kept.
                users = chatsResponse.users?.filter { it?.lastName?.contains("-") != true }?.toMutableList()
                // Sorts by the full last name, case-sensitive. Uppercase letters sort before
                // lowercase ones and null names come first; `getHeaderListLatter` then groups by
                // initial.
                users = users?.sortedBy { it?.lastName }?.toMutableList()
                // Puts a letter row before the first contact of each initial into mSectionList,
                // the list the adapter shows.
                getHeaderListLatter(users)
                //Set contacts to RecyclerView
                recyclerView?.setHasFixedSize(true)
                recyclerView?.layoutManager = LinearLayoutManager(this@ChatContactsFragment.context, RecyclerView.VERTICAL, false)
                // The adapter gets a null-free copy, so later changes to `mSectionList` don't
                // reach it. That is why the search code installs a new adapter instead.
                recyclerView?.adapter =  ChatUsersAdapter(this@ChatContactsFragment.context!!, mSectionList.filterNotNull().toMutableList(), this@ChatContactsFragment)
                recyclerView?.addItemDecoration(DividerItemDecoration(this@ChatContactsFragment.context, DividerItemDecoration.VERTICAL))
            }
            //Cancel and close
            btnCancel?.setOnClickListener {
                dismiss()
            }
            //Create a new group
            btnCreateGroup?.setOnClickListener {
                dismiss()
                val manager: FragmentManager? = activity?.supportFragmentManager
                manager?.let {
                    // The group dialog receives the same users JSON this sheet was opened with.
                    val dialog = ChatGroupFragment.newInstance(KEY_PARAM_USERS?:"", "")
                    dialog.show(manager, "ContactsGroup")
                }
            }
            // Each edit either searches on the server (non-empty text) or restores the full local
            // list (empty text).
            searchView?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?,  start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    val text: String = editable.toString()
                    if (text.isNotEmpty()) {
                        getUserByName(text)
                    } else {
                        usersFiltered = users
                        // Clearing is required because `getHeaderListLatter` appends; without it,
                        // headers and contacts would appear twice.
                        mSectionList.clear()
                        getHeaderListLatter(users)
                        this@ChatContactsFragment.context?.let {
                            recyclerView?.adapter = ChatUsersAdapter(it, mSectionList.filterNotNull().toMutableList(), this@ChatContactsFragment)
                        }
                    }
                }
            })


        } catch (e: JsonParseException) {
            e.printStackTrace()
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(usersJson: String, blocksByMeJson: String, blocksToMeJson: String) =
            ChatContactsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, usersJson)
                    putString(ARG_PARAM2, blocksByMeJson)
                    putString(ARG_PARAM3, blocksToMeJson)
                }
            }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    fun getUserByName(userName: String) {
        // Searching does nothing unless the host activity is `ChatMainActivity`. The response
        // users replace the adapter contents directly, without letter headers.
        val activity = this.activity as? ChatMainActivity
        if (activity != null) {
            ChatRepository.getUserByName(activity.applicationContext, userName, activity.serverClient) { status, response ->
                recyclerView?.adapter =  ChatUsersAdapter(this@ChatContactsFragment.context!!, response?.users, this@ChatContactsFragment)
            }
        }
    }
    /**
     * Worked example: after the case-sensitive `sortedBy`, last names "Brown", "Cole", "adams" are
     * re-sorted by uppercased initial. Because the sort keeps equal keys in order, the result is
     * adams, Brown, Cole. Rows become header A, adams, header B, Brown, header C, Cole.
     */
    private fun getHeaderListLatter(usersList: MutableList<User>?) {
        // Compares only the uppercased first letter of the last name. A null or empty last name
        // becomes "NULL" and groups under that header.
        Collections.sort(usersList) { o1, o2 -> o1?.lastName?.firstOrNull().toString().uppercase(Locale.getDefault()).compareTo(o2?.lastName?.firstOrNull().toString().uppercase(Locale.getDefault())) }
        // Starting empty guarantees the first user gets a header, since `letter` is never empty:
        // it is either a character or "NULL".
        var previousLetter = ""
        val count: Int = usersList?.size ?: 0
        for (index in 0 until count) {
            val user = usersList?.get(index)
            val letter : String? = user?.lastName?.firstOrNull().toString().uppercase(Locale.getDefault())
            // Add the hearder if the letter does not match the previous one
            if (!TextUtils.equals(previousLetter, letter)) {
                // A row of its own for the letter: flagging the user turned their row into the letter
                mSectionList.add(User(isHeader = true, header = letter ?: ""))
                previousLetter = letter ?: ""
            }
            // Add the user
            mSectionList.add(user)
        }
    }

    /**
     * Pending chats are read from the "requestsChats" preference. The default "{chats:[]}" skips
     * parsing, and any other stored value must be a JSON array of chats.
     */
    override fun onUserClicked(item: User, position: Int) {
        val chatsPendingType = object : TypeToken<List<Chats>>() {}.type
        var chatPending : List<Chats?>? = ArrayList()
        val chatsPendingString = preferences?.getString("requestsChats", "{chats:[]}")
        if(chatsPendingString!="{chats:[]}") chatPending = Gson().fromJson(chatsPendingString, chatsPendingType)
        val activity = activity as? ChatMainActivity
        // This has to run before the `isPending` check below, because that check reads the flag it
        // sets.
        checkPendingMessages(chatPending, item)
        if (isPending) {
            if(!chatPending.isNullOrEmpty()) {
                for (chat in chatPending) {
                    if (chat?.chatType == "single") {
                        for (user in chat.members){
                            if(user?.controlNumber == item.controlNumber){

                                // The owner is "myControlNumber,contactControlNumber", for example
                                // "123,456".
                                val owner: String = "${activity?.preferences?.getString(Constants.userControlNumber,"")},${item.controlNumber}"
                                val intent = Intent(this.context, ChatConversationActivity::class.java)
                                intent.putExtra("chat", Gson().toJson(chat) ?: "")
                                intent.putExtra("chattype", "single")
                                intent.putExtra(ConfirmationDialogBottomGroup.KEY_OWNER, owner)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                                dismiss()
                                // Stops at the first pending single chat that contains the
                                // contact.
                                return
                            }
                        }
                    }
                }
            }
        } else {
            val intent = Intent(this.context, ChatConversationActivity::class.java)
            if(activity != null) {
                // Builds a new single chat named with both control numbers, listing the current
                // user as boss and the contact as member.
                var chatNew = Chats()
                chatNew.chatName = "${activity.preferences?.getString(Constants.userControlNumber,"")},${item.controlNumber}"
                chatNew.chatType = Entity.ChatType.single.name
                chatNew.bossControlNumbers?.add(activity?.preferences?.getString(Constants.userControlNumber, "") ?: "")
                chatNew.members?.add(item)
                val prefsChats = activity.preferences?.getString("chats", "")
                var chatId = ""
                if (!prefsChats.isNullOrEmpty()) {
                    val chatsType = object : TypeToken<List<Chats>>() {}.type
                    val chatsList: List<Chats?>? = Gson().fromJson(prefsChats, chatsType)
                    // Scans every saved chat. The last single chat that has the contact as a
                    // member supplies the id, and the id stays empty if none matches.
                    chatsList?.map { rx ->
                        rx?.members?.map { m ->
                            if (m?.controlNumber.equals(item.controlNumber) && rx.chatType == "single") {
                                chatId = rx.chatId ?: ""
                            }
                        }
                    }
                }
                chatNew.chatId = chatId
                intent.putExtra("chat", Gson().toJson(chatNew) ?: "")
                // Block lists are forwarded so the conversation screen gets the same block data
                // this sheet received.
                intent.putExtra("blockedByMe",Gson().toJson(blocksbyMe) ?: "")
                intent.putExtra("blockedToMe", Gson().toJson(blocksToMe) ?: "")
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                dismiss()
            }
        }
    }

    /**
     * Sets `isPending` to true when any single pending chat has a member with the contact's
     * control number, and leaves it unchanged otherwise.
     */
    private fun checkPendingMessages(chatsPending: List<Chats?>?, item: User) {
        if(!chatsPending.isNullOrEmpty()) {
            for (chat in chatsPending) {
                if (chat?.chatType == "single") {
                    for (user in chat.members){
                        if(user?.controlNumber == item.controlNumber){
                           isPending =  true
                        }
                    }
                }
            }
        }
    }


}
