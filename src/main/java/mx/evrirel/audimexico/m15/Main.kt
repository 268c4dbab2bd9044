/*
 * Shows a searchable list of AsesorRH entries grouped by first letter. On every resume, getList
 * shows the loader and fetches entries through T4iRepository. It then sorts them by lowercase
 * title, adds one extra entry per first letter through getHeaderListLatter, and installs a fresh
 * AsesorRHAdapter. Typing in the search field filters dataUsers by title and pushes the result to
 * that adapter, and tapping a row opens DetailAsesorRH. initViews must run before initListeners,
 * because the listeners attach to the views it looks up.
 */
package mx.evrirel.audimexico.m15

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.adapters.AsesorRHAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.repositories.ChatRepository
import mx.evrirel.repositories.T4iRepository
import mx.evrirel.util.Constants
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.showTutorialVideo
import java.util.Collections

class Main : MainActivity2(), MainSectionFragment.OnMainFragmentListener, AsesorRHAdapter.OnItemInteraction {

    private val TAG = "Audi-Main"

    private var searchView: EditText? = null
    private var headerBackBtn: ImageButton? = null
    private var headerTitle: TextView? = null
    private var headerHelp: ImageView? = null
    private lateinit var t4iData: ArrayList<Entity.T4I>
    /**
     * After a load, holds the sorted response plus the per-letter entries added by
     * getHeaderListLatter. It is what the search filters and what an empty query restores.
     */
    private var dataUsers: MutableList<Entity.AsesorRH>? = ArrayList()
    /**
     * Reused buffer that is cleared on every text change, so results from an earlier query never
     * leak into the next one.
     */
    private var usersFiltered: MutableList<Entity.AsesorRH> = ArrayList()
    private val mSectionList: ArrayList<Entity.AsesorRH> = ArrayList()
    private var recyclerView: RecyclerView? = null
    private var adapter: AsesorRHAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aseso_rh)
        onActivityCreate()
    }

    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
        //resets the deepLink
        preferences?.edit()?.putBoolean(Constants.isDeepLink, false)?.apply()
    }

    private fun initViews() {
        Log.d(TAG, "initViews started")
        headerBackBtn = findViewById(R.id.header_menu_button)
        // Sets the inherited loaderContainer field. onCreate runs this before onResume reaches
        // showLoader in getList.
        loaderContainer = findViewById(R.id.loaderContainer)
        headerTitle = findViewById(R.id.header_title)
        headerHelp = findViewById(R.id.header_help_button)
        recyclerView = findViewById(R.id.chat_contacts_users)
        searchView = findViewById(R.id.chat_contacts_searchview)
        headerBackBtn?.visibility = View.VISIBLE
        headerHelp?.visibility = View.VISIBLE
    }

    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        headerTitle?.text = getString(R.string.asesor_rh)
    }

    private fun initListeners() {
        Log.d(TAG, "initListeners started")
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }

        headerHelp?.setOnClickListener {
            showTutorialVideo(VIDEO_TUTORIAL_SECTION.CONDUCT)
        }
        searchView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val userFilter = s.toString()
                usersFiltered.clear()

                if (userFilter.isNotEmpty()) {
                    dataUsers?.let {
                        for (u in it) {
                            // Case-insensitive substring match, so the query "al" matches
                            // "Alberto". A null title throws here because of the !!.
                            if (u.title!!.lowercase().contains(userFilter.lowercase())) {
                                usersFiltered.add(u)
                            }
                        }
                    }
                    adapter?.setMovementList(usersFiltered)
                } else {
                    dataUsers?.let {
                        adapter?.setMovementList(it)
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
        getList()
    }

    override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) {
        // Both fragment callbacks only log.
        Log.d(TAG, "resumeActivity started")
    }

    override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "resumeActivity started")
    }

    /**
     * Marks the first item of each first-letter group and appends a copy of it to dataUsers. For
     * example, the input Alberto, ana, beto marks Alberto with "A" and beto with "B", so dataUsers
     * grows from 3 to 5 entries.
     */
    private fun getHeaderListLatter(usersList: MutableList<Entity.AsesorRH>?) {
        // Compares only the uppercased first character. Collections.sort is stable, so the
        // lowercase title order from getList survives inside each letter. A null title compares as
        // "NULL", and an empty title throws on get(0).
        Collections.sort(usersList) { o1, o2 ->
            o1?.title?.get(0).toString().uppercase().compareTo(o2?.title?.get(0).toString().uppercase())

        }

        var prevChar = ""

        for (i in 0 until (usersList?.size ?: 0)) {
            val currChar = usersList?.get(i)?.title?.get(0).toString().uppercase()
            if (!TextUtils.equals(prevChar, currChar)) {
                // The list passed in is a copy of dataUsers, but its elements are shared, so these
                // flags also appear on the entries in dataUsers.
                usersList?.get(i)?.isHeader = true
                usersList?.get(i)?.header = currChar
                // The new entry copies only body and title, so it is not itself flagged as a
                // header.
                val header = Entity.AsesorRH().apply {
                    body = usersList?.get(i)?.body
                    title = usersList?.get(i)?.title

                }
                prevChar = currChar
                // Appends to dataUsers rather than usersList, so the list being iterated does not
                // change during the loop.
                dataUsers?.add(header)
            }
            mSectionList.add(usersList?.get(i)!!)
        }
    }

    fun getUserByName(userName: String?) {
        // The result callback is empty, so the outcome of this lookup is discarded.
        ChatRepository.getUserByName(applicationContext, userName, serverClient) { success, message ->
        }
    }

    private fun getList() {
        val context = applicationContext
        showLoader()
        T4iRepository.processMiAsesoRequest(this, serverClient) { success, response ->
            hideLoader()

            if (success && response != null) {
                // Titles are sorted ignoring case, so "beto" sorts before "Zoe", matching the
                // first-letter grouping below, which also ignores case.
                dataUsers = response.sortedBy { it.title?.lowercase() }.toMutableList()
                // Passes a copy so the first-letter sort does not reorder dataUsers itself.
                getHeaderListLatter(dataUsers?.toMutableList())

                // The stable re-sort places each appended copy directly after the original entry
                // with the same title.
                dataUsers = dataUsers?.sortedBy { it.title?.lowercase() }?.toMutableList()
                // LinkedHashSet keeps first-seen order. Which entries it drops as duplicates
                // depends on how Entity.AsesorRH defines equality.
                adapter = AsesorRHAdapter(context, LinkedHashSet(dataUsers!!).toMutableList(), this)
                recyclerView?.setHasFixedSize(true)
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                recyclerView?.layoutManager = layoutManager
                recyclerView?.adapter = adapter
                // getList runs on every resume, and this check stops a second divider from being
                // added each time.
                if (recyclerView?.itemDecorationCount == 0) {
                    recyclerView?.addItemDecoration(
                        DividerItemDecoration(
                            context,
                            DividerItemDecoration.VERTICAL
                        )
                    )
                }
            }
        }

    }

    override fun onUserClicked(item: Entity.AsesorRH, position: Int) {
        val intent = Intent(applicationContext, DetailAsesorRH::class.java).apply {
            // DetailAsesorRH receives only the title, under the "title" key.
            putExtra("title", item.title)
        }
        startActivity(intent)
    }
}
