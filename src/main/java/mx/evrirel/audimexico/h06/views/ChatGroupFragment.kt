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
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.util.ArrayList
import java.util.Collections
import mx.evrirel.adapters.ChatGroupAdapter
import mx.evrirel.adapters.ChatGroupSelectedAdapter
import mx.evrirel.android.localcontentmanager.Entity.User
import mx.evrirel.android.localcontentmanager.Entity.UsersResponse
import mx.evrirel.audimexico.R
import mx.evrirel.util.MarginLastItemDecoration

/**
 * The Bundle key for the users JSON read in ChatGroupFragment.onCreate.
 */
private const val ARG_PARAM1 = "users"
private const val ARG_PARAM2 = "param2"

/**
 * Use the [ChatGroupFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ChatGroupFragment : BottomSheetDialogFragment(), ChatGroupAdapter.OnItemInteraction {
    /**
     * Holds the JSON text passed under ARG_PARAM1; it is parsed into a UsersResponse in
     * onCreateView.
     */
    private var KEY_PARAM_USERS: String? = null
    private var param2: String? = null
    private var recyclerView: RecyclerView? = null
    private var btnCancel: ImageButton? = null
    private var btnNext: Button? = null
    private var searchView: EditText? =  null
    private var recyclerViewSelected: RecyclerView? = null
    private var adapterSelected: ChatGroupSelectedAdapter? = null

    /**
     * Keyed by controlNumber, so each user can be selected at most once, and a second click on the
     * same user deselects it. Kept in selection order, the order of the selected strip.
     */
    private var userSelected = LinkedHashMap<String, User>()

    private var users: MutableList<User>? = ArrayList()
    private var usersFiltered: MutableList<User>? = ArrayList()
    private val mSectionList = ArrayList<User?>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            KEY_PARAM_USERS = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_chat_groups, container, false)
        // A JsonParseException skips everything below, including the button and search listeners,
        // and the view is returned without them.
        try {
            recyclerView = view?.findViewById(R.id.chat_group_users)
            btnCancel = view?.findViewById(R.id.chat_group_cancel)
            btnNext = view?.findViewById(R.id.chat_group_next)
            searchView = view?.findViewById(R.id.chat_group_searchview)
            recyclerViewSelected = view?.findViewById(R.id.chat_group_selected)
            val gson = Gson().fromJson(KEY_PARAM_USERS, UsersResponse::class.java)
            Log.d("Users", "response $gson")

            if(gson.users.isNullOrEmpty().not() && context != null) {
                // Users whose last name contains "-" are dropped; users with a null last name are
                // kept.
                users = gson.users?.filter { !(it?.lastName?.contains("-") ?: false) }?.toMutableList()
                // This full last-name sort matters because the per-letter sort in
                // getHeaderListLatter is stable, so within one letter this order survives.
                users = users?.sortedWith(compareBy { it?.lastName })?.toMutableList()
                // This sorts the list whose letter rows and users (mSectionList) go to the adapter, so its
                // order is the display order.
                getHeaderListLatter(users)

                adapterSelected = ChatGroupSelectedAdapter(context!!, userSelected.values.toMutableList())
                recyclerViewSelected?.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                recyclerViewSelected?.adapter = adapterSelected

                recyclerView?.isNestedScrollingEnabled = false
                recyclerView?.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                recyclerView?.adapter = ChatGroupAdapter(
                    context!!,
                    mSectionList,
                    this@ChatGroupFragment
                )
                recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                recyclerView?.addItemDecoration(MarginLastItemDecoration(context!!))
            }

            btnCancel?.setOnClickListener {
                dismiss()
            }
            btnNext?.setOnClickListener {
                if (userSelected.isNotEmpty()) {
                    // The selected users travel to ChatGroupNameFragment as a JSON array.
                    val jsonToGroup = Gson().toJson(userSelected.values)
                    dismiss()
                    fragmentManager?.let { it -> ChatGroupNameFragment.newInstance(jsonToGroup, "").show(it, "") }
                }
            }

            searchView?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val filter = s.toString()

                    if(filter.isEmpty())
                        // An empty query shows the full list again, without the letter rows set
                        // by getHeaderListLatter.
                        usersFiltered = users
                    else {
                        usersFiltered = users?.filter {
                            // Matching is case-insensitive and checks either fullname or uo.
                            it?.fullname?.toLowerCase().orEmpty().contains(filter.toLowerCase() ) ||
                            it?.uo?.toLowerCase().orEmpty().contains(filter.toLowerCase() )
                        }?.toMutableList()
                    }
                    // A new adapter is built on every text change rather than updating the current
                    // one.
                    recyclerView?.adapter = ChatGroupAdapter(
                        context!!,
                        usersFiltered,
                        this@ChatGroupFragment
                    )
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

    // Sorts by the upper-cased first letter of the last name and marks the first user of each letter as a header.
    private fun getHeaderListLatter(usersList: MutableList<User>?) {

        // A null or empty last name becomes the string "null", so it sorts and heads its own group
        // as "NULL".
        Collections.sort(usersList
        ) { u1: User?, u2: User? ->
            val p1Name = u1?.lastName?.firstOrNull().toString().toUpperCase()
                .compareTo(u2?.lastName?.firstOrNull().toString().toUpperCase())
            p1Name
        }
        var header: String = ""
        for (i in 0 until (usersList?.size ?: 0)) {
            val user: User? = usersList?.get(i)
            // Because the list is sorted by first letter, a letter row goes before the first user
            // of each letter. For example, last names Avila, Arce, Bravo give A, Avila, Arce, B, Bravo.
            if (!TextUtils.equals(
                    header,
                    user?.lastName?.firstOrNull().toString().toUpperCase()
                )
            ) {
                header = user?.lastName?.firstOrNull().toString().toUpperCase()
                // A row of its own for the letter: flagging the user turned their row into the letter
                mSectionList.add(User(isHeader = true, header = header))
            }

            mSectionList.add(user)
        }
    }

    override fun onUserClicked(item: User, position: Int) {
        if(userSelected.isNotEmpty() && userSelected.containsKey(item.controlNumber)) {
            // The position is taken from the map's selection order, the selected-users adapter's
            // order.
            val index = userSelected.entries.indexOfLast { it.key == item.controlNumber }
            if(index >= 0) {
                userSelected.remove(item.controlNumber)
                adapterSelected?.removeItem(index)
                if(userSelected.isEmpty()) recyclerViewSelected?.visibility = View.GONE
            }
        } else {
            if(recyclerViewSelected?.visibility == View.GONE) recyclerViewSelected?.visibility = View.VISIBLE
            userSelected[item.controlNumber] = item
            adapterSelected?.addItem(item)
        }
        val counter = view!!.findViewById<TextView>(R.id.chat_group_counter)
        // The selection count is the first format argument and 300 the second, e.g. three selected
        // users gives format(3, 300).
        val text = getString(R.string.chat_group_counter).format(userSelected.size, 300)
        counter.text = text

    }

    override fun getTheme() = R.style.CustomBottomSheetDialog

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ChatGroupFragment().apply {
                // param1 must be a UsersResponse serialized as JSON.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
