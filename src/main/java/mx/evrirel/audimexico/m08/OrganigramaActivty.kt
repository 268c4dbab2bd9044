/*
 * Shows an organization chart as three horizontal lists (top, current, below) built around one
 * control value, and moves through the chart when the user picks someone. Each selection, whether
 * from search autocomplete, an adapter item callback, the centered item of the snapping middle
 * list, or clearing the search, goes through getChartByControlNumber. That method asks
 * OrganigramaRepository.getChartById for the chart and, in its callback, puts new
 * OrganizationAdapter instances on the lists and sets counters and no-results labels. The fields
 * selectedControl, updateBottom and currentLevel are shared between the listeners and that
 * callback. updateBottom decides whether a response may replace the middle list.
 */
package mx.evrirel.audimexico.m08

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lantanor.discovermovies.Adapters.SearchPeopleAdapter
import mx.evrirel.adapters.OrganizationAdapter
import mx.evrirel.android.localcontentmanager.Entity.OrganizationResponse
import mx.evrirel.android.localcontentmanager.Entity.organizationType
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.OrganigramaRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.addScrollListener
import mx.evrirel.util.hideKeyboard
import mx.evrirel.util.setup
import mx.evrirel.util.setupMiddle
import mx.evrirel.util.showTutorialVideo

/**
 * Acts as the OrganizationAdapter.OnItemInteraction for every adapter it creates, so item taps in
 * any of the three lists come back to onItemClicked or onItemClickedToSearch.
 */
class OrganigramaActivty : MainActivity2(), OrganizationAdapter.OnItemInteraction {

    private var recyclerTop: RecyclerView? = null
    /**
     * Middle list of the chart; a LinearSnapHelper is attached to it, and its adapter is rebuilt
     * only when updateBottom is true at response time.
     */
    internal var recyclerMiddle: RecyclerView? = null
    private var recyclerBottom: RecyclerView? = null

    private var tvCountertop: TextView? = null
    internal var tvCounterMiddle: TextView? = null
    private var tvCounterBottom: TextView? = null

    private var headerTitle: TextView? = null
    private var headerHelp: ImageView? = null
    private var headerBackBtn: ImageButton? = null
    private var searchView: SearchView? = null
    private var container: LinearLayoutCompat? = null

    private var searchAutoComplete: SearchView.SearchAutoComplete? = null

    private var tvnotResultsCurent: TextView? = null
    private var tvnotResultsBottom: TextView? = null

    // Local Values
    internal var selectedControl: String = ""
    /**
     * Backing list of the middle adapter; the snap listener reads it by the snapped adapter
     * position, so it must stay the same list the middle adapter was built with, or get() can go
     * out of range.
     */
    internal var currentLevel: MutableList<OrganizationResponse.OrganizationChart.User>? = mutableListOf()
    /**
     * When true, the next chart response rebuilds the middle list from its current level; when
     * false, only the top and bottom lists are replaced and the middle list keeps its items and
     * scroll position.
     */
    internal var updateBottom: Boolean = true


    /**
     * The layout has to be set before onActivityCreate, because initViews looks up every view with
     * findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_organigrama)
        onActivityCreate()
    }

    /**
     * initViews must run first because every later step reads the view fields it fills; the
     * welcome dialog is shown last, once the first chart request has been started.
     */
    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
        showWelcomeDialog()
    }

    fun initViews() {
        Log.d(TAG, "initViews started")
        loaderContainer = findViewById(R.id.loaderContainer)
        container = findViewById(R.id.organigrama_container)

        headerBackBtn = findViewById(R.id.tutorial_ico_back)
        headerTitle = findViewById(R.id.tutorial_display_name_tv)
        headerHelp = findViewById(R.id.tutorial_ico_play)
        searchView = findViewById(R.id.organigrama_searchview)

        recyclerTop = findViewById(R.id.org_recycler_top)
        recyclerMiddle = findViewById(R.id.org_recycler_main)
        recyclerBottom = findViewById(R.id.org_recycler_bottom)

        tvCountertop = findViewById(R.id.org_tv_counter_top)
        tvCounterMiddle = findViewById(R.id.org_tv_counter_middle)
        tvCounterBottom = findViewById(R.id.org_tv_counter_bottom)

        tvnotResultsCurent = findViewById(R.id.org_tv_notresults_current)
        tvnotResultsBottom = findViewById(R.id.org_tv_notresults_bottom)


        headerTitle?.setText(getString(R.string.organigrama_section_title))
        headerHelp?.visibility = View.VISIBLE
        headerBackBtn?.visibility = View.VISIBLE
        // search_src_text is the inner text field of the AppCompat SearchView; holding it directly
        // lets the hint, font, dropdown adapter and item-click listener be set on it.
        searchAutoComplete = searchView?.findViewById(R.id.search_src_text)
        searchAutoComplete?.hint = resources.getString(R.string.organigrama_search_text)
        searchAutoComplete?.typeface = ResourcesCompat.getFont(this, R.font.auditype_normal)

    }


    fun initListeners() {
        Log.d(TAG, "initListeners started")
        // Touching the background hides the keyboard and drops focus; returning false leaves the
        // event unconsumed, so the view's own touch handling still runs.
        container?.setOnTouchListener { v, event ->
            v.performClick()
            Utilies.hideKeyboard(applicationContext, v)
            v.clearFocus()
            return@setOnTouchListener false
        }


        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }

        headerHelp?.setOnClickListener {
            showTutorialVideo(VIDEO_TUTORIAL_SECTION.ORGANIGRAMA)
        }

        // Suggestions come from SearchPeopleAdapter, which gets the same serverClient and
        // localData that the chart requests use.
        val searchAdapter = SearchPeopleAdapter(this, serverClient, localData)
        searchAutoComplete?.setAdapter(searchAdapter)
        searchAutoComplete?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                container?.rootView?.let { Utilies.hideKeyboard(applicationContext, it) }
                // The chosen dropdown row is cast to a nullable User, so a null row simply leads
                // to no request.
                val selected =
                    parent.getItemAtPosition(position) as OrganizationResponse.OrganizationChart.User?

                if (!selected?.name.equals(resources.getString(R.string.organigrama_not_results), true)) {
                    selected?.let { user ->
                        user.controlNumber?.let {
                            // A search pick always rebuilds the middle list, so updateBottom is
                            // set before the request.
                            updateBottom = true
                            selectedControl = it
                            getChartByControlNumber(it)
                        }
                    }
                }
            }
        // The close button clears the query without submitting it, then resets the state to the
        // default value "0" and reloads the chart as at startup.
        searchView?.findViewById<View>(R.id.search_close_btn)?.setOnClickListener {
            searchView?.setQuery("", false)
            selectedControl = "0"
            updateBottom = true
            getChartByControlNumber("0")
            hideKeyboard()
        }
        recyclerTop?.setup()
        recyclerMiddle?.setupMiddle()
        recyclerBottom?.setup()

        recyclerTop?.addScrollListener(tvCountertop)
        // The snap helper settles the middle list so one item ends up centered; findSnapView later
        // returns that item, which drives navigation.
        val helper: LinearSnapHelper = LinearSnapHelper()
        helper.attachToRecyclerView(recyclerMiddle)
        recyclerMiddle?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Work is done only once scrolling stops, so a fling triggers at most one chart
                // request instead of one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val centerView: View? =
                        helper.findSnapView(recyclerMiddle?.getLayoutManager())
                    centerView?.let { cView ->
                        val pos: Int? = recyclerMiddle?.getLayoutManager()?.getPosition(cView)
                        val totalItem: Int? = recyclerMiddle?.getLayoutManager()?.itemCount
                        pos?.let {
                            try {
                                tvCounterMiddle?.setText(Utilies.counterFormat(pos, totalItem))
                                // get() throws IndexOutOfBoundsException if currentLevel is
                                // shorter than the adapter's item count; the surrounding try/catch
                                // prints the trace and skips the update.
                                val user = currentLevel?.get(pos)
                                user?.let {
                                    // Users of type S or O only update the counter when centered;
                                    // they never start a chart request.
                                    if (user.type == organizationType.S || user.type == organizationType.O) {
                                    } else {
                                        // Without a controlNumber, the user's id is used as the
                                        // control value; nothing is loaded when it already equals
                                        // selectedControl (ignoring case), so snapping back onto
                                        // the selected user does not reload.
                                        if (user.controlNumber.isNullOrEmpty()) {
                                            user.id?.let { id ->
                                                if (id.toString()
                                                        .equals(selectedControl, true)
                                                ) {
                                                } else {
                                                    // Setting updateBottom to false keeps the middle
                                                    // list in place while it is being scrolled; only the
                                                    // top and bottom lists get the new user's data.
                                                    updateBottom = false
                                                    getChartByControlNumber(id.toString())
                                                }
                                            }
                                        } else {
                                            // Same duplicate check as for ids: the request is
                                            // skipped when the centered user's controlNumber
                                            // equals selectedControl, ignoring case.
                                            if (user.controlNumber.equals(selectedControl, true)) {
                                            } else {
                                                updateBottom = false
                                                getChartByControlNumber(user.controlNumber!!)
                                            }
                                        }

                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        })


        // The top and bottom lists only update their counters while scrolling; only the middle
        // list triggers chart loads.
        recyclerBottom?.addScrollListener(tvCounterBottom)
    }

    fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        // The default control value "0" is both stored as the selection and loaded, so the snap
        // listener's duplicate check compares against it until another user is chosen.
        selectedControl = "0"
        getChartByControlNumber(selectedControl)
    }


    /**
     * Shows the info dialog only while the stored flag is true, with true as the default; the flag
     * is written false before showing, so it appears once per stored preferences, and not at all
     * when preferences is null.
     */
    private fun showWelcomeDialog() {
        preferences?.let { itPrefs ->
            val open = itPrefs.getBoolean(Constants.openOrgDialog, true)

            if (open) {
                itPrefs.edit().putBoolean(Constants.openOrgDialog, false).apply()
                showMessageDialog(
                    ConfirmationDialog.DIALOG_VOUCHER_TYPE,
                    resources.getString(R.string.organigrama_dialog_title),
                    resources.getString(R.string.organigrama_text_info),
                    resources.getString(R.string.general_accet_label),
                    ""
                )
            }
        }
    }

    /**
     * On resume Activity Method to configure the activity on the resumed state
     */
    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    /**
     * resumeActivity Method to configure the activity on the resumed state
     */
    fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
    }

    override fun onItemClicked(
        item: OrganizationResponse.OrganizationChart.User,
        containerView: View,
        position: Int
    ) {
        // Scrolls the middle list to the tapped position whatever list the tap came from, then
        // asks for the person's details.
        recyclerMiddle?.scrollToPosition(position)

        // A null controlNumber becomes the text "null" through toString(). On success the fetched
        // data is shown, and a null payload shows nothing; on failure the tapped item itself is
        // shown.
        OrganigramaRepository.getPeopleDetails(
            applicationContext,
            item.controlNumber.toString(),
            serverClient,
            localData
        ) { result, data ->
            if (result) {
                data?.let { response ->
                    showPeopleDetails(response)
                }
            } else {
                showPeopleDetails(item)
            }
        }

    }

    /**
     * Recenters the chart on the tapped user and rebuilds all three lists. controlNumber is
     * preferred and id is the fallback; when both are null nothing happens.
     */
    override fun onItemClickedToSearch(
        item: OrganizationResponse.OrganizationChart.User,
        containerView: View,
        position: Int
    ) {
        item.controlNumber.let { control ->
            if (control.isNullOrEmpty()) {
                item.let { peopleitem ->
                    peopleitem.id.let { id ->
                        id?.let {
                            selectedControl = id.toString()
                            updateBottom = true
                            getChartByControlNumber(id.toString())
                        }
                    }
                }
            } else {
                selectedControl = item.controlNumber.toString()
                updateBottom = true
                getChartByControlNumber(item.controlNumber.toString())
            }
        }
    }


    /**
     * The dialog receives the user as a Gson JSON string; the middle list stays disabled until
     * onDialogDismissed enables it again.
     */
    fun showPeopleDetails(response: OrganizationResponse.OrganizationChart.User) {
        val peopleDetail = Gson().toJson(response)
        recyclerMiddle?.isEnabled = false
        showMessageDialog(ConfirmationDialog.DIALOG_ORG_DETAIL, peopleDetail, "", "", "")
    }

    /**
     * Runs for any dismiss action and restores the search focus state, the middle list and the
     * keyboard after a details or welcome dialog.
     */
    override fun onDialogDismissed(action: String) {
        searchView?.clearFocus()
        recyclerMiddle?.isEnabled = true
        hideKeyboard()
    }


    /**
     * A null control does nothing. Otherwise the loader is shown before the request and hidden as
     * the first step of the callback, on success and on failure alike. A failed request or a null
     * response leaves all lists as they were.
     */
    fun getChartByControlNumber(control: String?) {
        control.let {
            control?.let {
                showLoader()
                OrganigramaRepository.getChartById(
                    this,
                    it,
                    serverClient,
                    localData,
                ) { result, response ->
                    hideLoader()
                    if (result) {
                        response?.let { responseChart ->

                            Log.d(TAG, "response " + responseChart.organizacionChar)


                            /**
                             * -------------------------------------------------------
                             * Top
                             * -------------------------------------------------------
                             */
                            recyclerTop?.adapter = OrganizationAdapter(
                                applicationContext,
                                responseChart.organizacionChar?.topLevel,
                                this, false
                            )

                            /**
                             * -------------------------------------------------------
                             * Below
                             * -------------------------------------------------------
                             */
                            recyclerBottom?.adapter = OrganizationAdapter(
                                applicationContext,
                                responseChart.organizacionChar?.belowLevel,
                                this, false
                            )

                            /**
                             * -------------------------------------------------------
                             * Top counter and current level
                             * -------------------------------------------------------
                             */

                            if (responseChart.organizacionChar?.topLevel == null) {
                                tvCountertop?.visibility = View.GONE
                            } else {
                                if (responseChart.organizacionChar?.topLevel?.isEmpty() == true) {
                                    tvCountertop?.visibility = View.GONE
                                } else {
                                    tvCountertop?.visibility = View.VISIBLE
                                }
                                tvCountertop?.text =
                                    Utilies.counterFormat(0, responseChart.organizacionChar?.topLevel?.size)
                            }

                            // When currentLevel is null only the counter is hidden and the old
                            // middle adapter stays. When updateBottom is false, nothing in the
                            // middle section changes even if the response carries a current level.
                            if (responseChart.organizacionChar?.currentLevel == null || !updateBottom) {
                                if (responseChart.organizacionChar?.currentLevel == null) {
                                    tvCounterMiddle?.visibility = View.GONE
                                }
                            } else {
                                // The previous list is emptied before the field is pointed at the
                                // new response list, which then backs the new middle adapter and
                                // the snap listener.
                                this.currentLevel?.clear()
                                this.currentLevel = responseChart.organizacionChar?.currentLevel
                                tvCounterMiddle?.text =
                                    Utilies.counterFormat(0, this.currentLevel?.size)
                                recyclerMiddle?.adapter = OrganizationAdapter(
                                    applicationContext,
                                    this.currentLevel,
                                    this, true
                                )

                                // The null check above means the current level is non-null here.
                                // An empty level hides the list and its counter and shows the
                                // no-results label instead.
                                if (responseChart.organizacionChar?.currentLevel?.isEmpty()!!) {
                                    tvCounterMiddle?.visibility = View.GONE
                                    tvnotResultsCurent?.visibility = View.VISIBLE
                                    recyclerMiddle?.visibility = View.GONE

                                } else {
                                    tvCounterMiddle?.visibility = View.VISIBLE
                                    tvnotResultsCurent?.visibility = View.GONE
                                    recyclerMiddle?.visibility = View.VISIBLE
                                }

                            }

                            /**
                             * -------------------------------------------------------
                             * Below
                             * -------------------------------------------------------
                             */
                            if (responseChart.organizacionChar?.belowLevel == null) {
                                // A null bottom level hides only the counter; the bottom list and
                                // its no-results label keep whatever visibility the previous
                                // response gave them.
                                tvCounterBottom?.visibility = View.GONE
                            } else {
                                // An empty bottom level swaps the list for the no-results label; a
                                // non-empty one reverses that swap.
                                if (responseChart.organizacionChar?.belowLevel?.isEmpty()!!) {
                                    tvCounterBottom?.visibility = View.GONE
                                    tvnotResultsBottom?.visibility = View.VISIBLE
                                    recyclerBottom?.visibility = View.GONE
                                } else {
                                    tvCounterBottom?.visibility = View.VISIBLE
                                    tvnotResultsBottom?.visibility = View.GONE
                                    recyclerBottom?.visibility = View.VISIBLE
                                }
                                // The counter always restarts at position 0 of the new size,
                                // matching the freshly set adapter that starts at its first item.
                                tvCounterBottom?.text =
                                    Utilies.counterFormat(0, responseChart.organizacionChar?.belowLevel?.size)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Companion object to implements the constants of the activity
     */
    companion object {

        /**
         * TAG: Constant used as TGA of the class for logs
         */
        private const val TAG = "Audi-Organigrama"
    }
}
