/*
 * Shows a bottom sheet for picking users to add to a group chat. onCreate reads three string
 * arguments: the candidate users as UsersResponse JSON, the chat id, and the current members as a
 * JSON list. onCreateView drops current members and hyphenated names, sorts the rest into a list
 * with letter rows, and wires the search box and buttons. Taps arrive in onUserClicked, which
 * keeps userSelected and the horizontal selected strip in step. The Next button sends the
 * selection through ChatRepository.addMember, using the host activity's client and local data, and
 * reports success to the listener.
 */
package mx.evrirel.audimexico.h06.views

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import mx.evrirel.adapters.ChatGroupAdapter
import mx.evrirel.adapters.ChatGroupSelectedAdapter
import mx.evrirel.android.localcontentmanager.Entity.AddMember
import mx.evrirel.android.localcontentmanager.Entity.AddMemberRequest
import mx.evrirel.android.localcontentmanager.Entity.User
import mx.evrirel.android.localcontentmanager.Entity.UsersResponse
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h06.ChatDetailGroupActivity
import mx.evrirel.repositories.ChatRepository
import mx.evrirel.util.MarginLastItemDecoration

import java.util.Collections
import java.util.HashMap

// the fragment initialization parameters
private const val ARG_PARAM1 = "users"
/**
 * Holds the chat id that the Next button passes to ChatRepository.addMember.
 */
private const val ARG_PARAM2 = "param2"
/**
 * Holds a JSON array of users already in the chat; onCreateView leaves them out of the pick list.
 */
private const val ARG_PARAM3 = "param3"

/**
 * Bottom sheet that lists users from a JSON argument, lets several be picked, and posts them to
 * the chat through the hosting ChatDetailGroupActivity. The listener comes through the
 * constructor, not the arguments bundle; a sheet the system restores has none and tells that
 * activity instead.
 */
class ChatAddGroupFragment(val listener : onAddMember? = null) : BottomSheetDialogFragment(), ChatGroupAdapter.OnItemInteraction {

    /**
     * Raw UsersResponse JSON from the arguments; onCreateView parses it, not onCreate.
     */
    private var KEY_PARAM_USERS: String? = null
    private var chatId : String? = null
    private var recyclerView: RecyclerView? = null
    private var recyclerViewSelected: RecyclerView? = null
    private var btnCancel : ImageButton? = null
    private var btnNext : Button? = null
    private var searchView : EditText? = null

    /**
     * Backs the horizontal strip; its item order must match userSelected's iteration order,
     * because removals reach it by index.
     */
    private var adapterSelected : ChatGroupSelectedAdapter? = null

    /**
     * Keyed by controlNumber, so tapping the same user twice toggles one entry instead of adding a
     * duplicate. Kept in selection order, the order of the selected strip.
     */
    var userSelected = LinkedHashMap<String, User>()

    /**
     * Candidates left after members and hyphenated names are removed; getHeaderListLatter sorts
     * this same list in place, so search results also come out in letter order.
     */
    private var users: MutableList<User>? = arrayListOf()
    private var usersFiltered: List<User>? = arrayListOf()
    /**
     * Sorted users with header User rows between letter runs; only the first list adapter uses it,
     * and search results show plain users.
     */
    private val mSectionList = arrayListOf<User?>()
    /**
     * Current chat members; stays empty when the third argument is missing or parses to null.
     */
    private var members: List<User>? = arrayListOf()


    /**
     * Gets the users added once the server call succeeds; the host ChatDetailGroupActivity
     * receives them when no listener was given.
     */
    interface onAddMember{
        fun onMemberAddes(members: List<User>)
    }

    companion object {
        /**
         * Stores all three strings in the arguments so onCreate can read them; the listener goes
         * only to the constructor.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String, listener: onAddMember, param3: String) =
            ChatAddGroupFragment(listener).apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                    putString(ARG_PARAM3, param3)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            KEY_PARAM_USERS = it.getString(ARG_PARAM1)
            chatId = it.getString(ARG_PARAM2)
            val typeUserList = object : TypeToken<List<User>?>() {}.type
            // Gson returns null for a null JSON string, and members then keeps its empty list.
            val tempMembers: List<User>? = Gson().fromJson(it.getString(ARG_PARAM3), typeUserList)
            if(tempMembers!=null) members = tempMembers
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view  = inflater.inflate(R.layout.fragment_chat_groups, container, false)

        try {
            recyclerView = view?.findViewById(R.id.chat_group_users)
            btnCancel = view?.findViewById(R.id.chat_group_cancel)
            btnNext = view?.findViewById(R.id.chat_group_next)
            searchView = view?.findViewById(R.id.chat_group_searchview)
            recyclerViewSelected = view?.findViewById(R.id.chat_group_selected)

            // Users reach the screen only when this response has users and a context exists;
            // otherwise both lists stay empty, while the buttons and the search box are still
            // wired.
            val usersResponse = Gson().fromJson(KEY_PARAM_USERS, UsersResponse::class.java)

            Log.d("Users", "response $usersResponse")

            if (!usersResponse.users.isNullOrEmpty() && context!=null) {
                members?.let {
                    if (it.isNullOrEmpty().not()) {
                        for (i in it) {
                            // Removes every candidate sharing a member's controlNumber, so a
                            // member numbered 7 drops each user numbered 7, duplicates included.
                            usersResponse.users.removeAll { user -> user.controlNumber == i.controlNumber }
                        }
                    }
                }

                // A null name keeps the user through the ?: true; only names containing '-' are
                // dropped.
                this.users = usersResponse.users?.filter { user: User? -> user?.name?.let { name ->
                    name.contains("-").not() }?:true }?.toMutableList()

                // Must run after the filtering above, since it builds mSectionList from the
                // filtered users.
                getHeaderListLatter(users)

                // Starts empty because nothing is selected yet; later picks reach it through
                // addItem and removeItem.
                adapterSelected = ChatGroupSelectedAdapter(context!!, userSelected.values?.toMutableList())
                recyclerViewSelected?.let {
                    it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }
                recyclerViewSelected?.let { it.adapter= adapterSelected }

                recyclerView?.let { it.setNestedScrollingEnabled(false) }
                recyclerView?.let {iRecycler-> iRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) }
                recyclerView?.let { iRecycler->  iRecycler.adapter = ChatGroupAdapter(context!!, mSectionList,this) }
                recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                recyclerView?.addItemDecoration(MarginLastItemDecoration(context!!))
            }

            btnCancel?.setOnClickListener {
                dismiss()
            }

            btnNext?.setOnClickListener {
                // Does nothing when no user is picked.
                if (userSelected.isNullOrEmpty().not()) {
                    val members = AddMemberRequest()
                    for (i: User? in userSelected.values){
                        val member = AddMember()

                        member.controlNumber = i?.controlNumber
                        // The request carries the user's fullname as userName, not the userName
                        // field.
                        member.userName = i?.fullname
                        members.members.add(member)
                    }

                    (activity as? ChatDetailGroupActivity)?.let {
                        // A missing chatId is sent as "". Only once the members are added does the
                        // listener get the selection and the sheet close; on failure it stays open.
                        ChatRepository.addMember(
                            applicationContex = it.applicationContext,
                            serverClient = it.serverClient,
                            chatId = chatId ?: "",
                            request = members,
                            localData = it.localData
                        ) { status ->
                            if (status) {
                                (listener ?: it).onMemberAddes(userSelected.values.toMutableList())
                                dismiss()
                            }
                        }
                    }

                }
            }

            searchView?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val query: String = s.toString()
                    // Example: the query "north" matches a user whose uo is "Sales North"; a user
                    // with null fullname and uo matches no query except the empty one, which
                    // returns every user.
                    usersFiltered = if(query.isEmpty())
                        users
                    else
                        users?.filter { user ->
                            (user?.fullname?.toLowerCase() ?: "").contains(query.toLowerCase()) ||
                                    (user?.uo?.toLowerCase() ?: "").contains(query.toLowerCase())
                        }?.toMutableList()
                    // Sets a new adapter on each change; these lists carry no letter rows, even
                    // when the query is cleared back to empty.
                    recyclerView?.let { it.adapter =
                        ChatGroupAdapter(context!!, usersFiltered, this@ChatAddGroupFragment)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })

        } catch (e: JsonParseException) {
            e.printStackTrace()
        }
        return view
    }

    private fun getHeaderListLatter(usersList: List<User>?) {
        // Sorts by the uppercased first character of userName only, so order within a letter is
        // kept. A null or empty userName becomes "NULL" through the string template.
        Collections.sort(usersList) { user, user2 -> "${user?.userName?.firstOrNull()}".toUpperCase().compareTo("${user2?.userName?.firstOrNull()}".toUpperCase()) }

        // Starts empty so the first user always gets a letter row, since letterCaps is never
        // empty.
        var letterCompare: String = ""

        for (i: Int in 0 until (usersList?.size ?: 0)) {
            val letter = letterCompare
            val user = usersList?.get(i)
            val letterCaps = "${user?.userName?.firstOrNull()}".toUpperCase()
            // A letter row goes before the first user of each letter run. For "ana", "Bob", "bea":
            // A, "ana", B, "Bob", "bea".
            if (TextUtils.equals(letter, letterCaps).not()) {
                // A row of its own for the letter: flagging the user turned their row into the letter
                mSectionList.add(User(isHeader = true, header = letterCaps))
                letterCompare = letterCaps
                mSectionList.add(user)
            } else {
                mSectionList.add(user)
            }
        }
    }

    override fun onUserClicked(item: User, position: Int) {
        // Tapping a selected user removes it; tapping any other adds it. With keys A1, B2, C3
        // selected, tapping B2 finds index 1 and removes position 1 from the strip.
        if(!this.userSelected.isNullOrEmpty() && this.userSelected.containsKey(item.controlNumber)){
            var indexSelected = -1
            // Finds the entry's position in the map's selection order, the selected adapter's
            // order, and that position is passed to the selected adapter.
            this.userSelected.entries.forEachIndexed { index, user ->
                if(user.key.equals(item.controlNumber))
                        indexSelected = index
            }

            // The map and the strip are changed together, so they stay aligned for the next index
            // search.
            if(indexSelected>= 0) {
                this.userSelected?.remove(item.controlNumber)
                this.adapterSelected?.removeItem(indexSelected)
                // Hides the strip once the last pick is removed; the else branch shows it again on
                // the next pick.
                if(this.userSelected.isNullOrEmpty()) this.recyclerViewSelected?.visibility = View.GONE
            }
        }else{
            if(recyclerViewSelected?.visibility == View.GONE) recyclerViewSelected?.visibility = View.VISIBLE
            // A new key goes to the end of both the map and the strip, keeping the order the index
            // search relies on.
            this.userSelected?.put(item.controlNumber, item)
            this.adapterSelected?.addItem(item)
        }
    }

    /**
     * Applies the CustomBottomSheetDialog style to this sheet's dialog.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }


}
