/*
 * Runs the trips screen, a tab bar over a non-swipeable pager. The persisted schedule type picks
 * one of two layouts: production, with one search page plus tabs that open the schedule PDF, FAQ
 * and rules; or central, with search, optional booking, trips history and a see-more card.
 * Fragments send requests through onFragmentLogicInteraction and UI events through
 * onFragmentViewInteraction; searches and HTTP calls go through repository and server clients, and
 * replies return through handleFragmentResponse to the fragment named in the request. Tab
 * selection drives changeTab, which moves the pager and records tabPosition and currentFragment,
 * both read by the back handling. FAQ and rules HTML cached by prepareLocalData show in a
 * bottom-sheet WebView, PDFs are fetched with AWSClient, and location fixes run between onResume
 * and onPause.
 */
package mx.evrirel.audimexico.m16

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import mx.evrirel.adapters.MainBookingPageAdapter
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.p.Model
import mx.evrirel.fragments.DialogFullFragment
import mx.evrirel.fragments.MainBookingFragment
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.fragments.MainTransportFragment
import mx.evrirel.fragments.MainTripsHistoriesFragment
import mx.evrirel.fragments.TripsFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.models.PoUpContent
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.MapRouteRepositiry
import mx.evrirel.util.Animations
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import mx.evrirel.widgets.NonSwippeableViewPager

import org.json.JSONObject

/**
 * Implements three listener interfaces so fragments and dialogs can call back into it. Most view
 * fields are nullable, so a view missing from the layout turns the calls made through it into
 * no-ops instead of failures.
 */
class MainTrips : MainActivity2(),
        MainSectionFragment.OnMainFragmentListener,
        TabLayout.OnTabSelectedListener,
        DialogFullFragment.OnIteractionDialogFullFragment {

    override fun clickBackDialog(origen: String) {
    }

    override fun closeHeaderDialog(origen: String) {
    }

    /**
     * Used as the log tag and also passed into the FragmentInteraction objects built in this
     * class.
     */
    val TAG = "MainTrips"

    /**
     * lateinit: set in onActivityCreate before initDefaultContent writes to it; onTabSelected
     * later copies each selected tab's text here.
     */
    lateinit var headerTitle: TextView
    /**
     * Shown only while page 0, the search page, is current; changeTab and the transport branch of
     * initDefaultContent set its visibility.
     */
    private var scheduleTypeBtn: ImageView? = null
    /**
     * Its current item is what getCurrentDetailFragment resolves to a page fragment.
     */
    var mainViewPager: NonSwippeableViewPager? = null
    var mainTabLayout: TabLayout? = null
    /**
     * Faded in by changeTab on the see-more index, and faded out by changeTab on every other index
     * and by the close icon.
     */
    var settingsBooking: CardView? = null
    var horario: TextView? = null
    var faq: TextView? = null
    var regla: TextView? = null
    private var headerBackBtn: ImageButton? = null
    var cerrar: ImageView? = null
    /**
     * Refilled by initDefaultProd or initDefaultCentral through cleanParams and addFragment: one
     * page in the production layout, three or four in the central one. closeFullDetail checks for
     * the single-page case.
     */
    var mainPageAdapter: MainBookingPageAdapter? = null
    private var broadcast: BroadcastReceiver? = null
    /**
     * Captured by changeTab after each page move, so it can point to an earlier page until the
     * next changeTab; requestPermissions falls back to the pager's page when it is null.
     */
    public var currentFragment: MainSectionFragment? = null
    /**
     * Pending interaction built by OPEN_FRAGMENT_ACTION. changeTab delivers it to the current page
     * and then clears it, and tab selections pass it along in case one is waiting.
     */
    private var fragmentInteraction: FragmentInteraction? = null
    /**
     * Created in prepareLocalData once local data with a positive id arrives.
     */
    private var dialog_Fragment: DialogFullFragment? = null

    /* Full detail obejects (Faq or Rules cards) */
    var fullDetailSheetBehavior: BottomSheetBehavior<View>? = null
    var fullDetailTitle: TextView? = null
    var fullDetailBackBtn: ImageButton? = null
    var fullDetailContainer: ConstraintLayout? = null
    /**
     * Shows the FAQ or rules HTML; handleFullScreenDetail keeps it INVISIBLE until there is
     * content to load.
     */
    private var fullDetailWebView: WebView? = null

    /**
     * Intent extra keys, read both from the launch intent and from the result coming back from
     * MainTurno; EXTRA_EVENT_SCHEDULE also labels the event the schedule button sends.
     */
    companion object {
        val EXTRA_ORIGIN_MODUL = "extraOrigin"
        val EXTRA_EVENT_SCHEDULE = "extraEventSchedule"
        val PUT_EXTRA_SCHEDULE_TYPE = "ExtraScheduleType"
        val MODULO_MAINTRIPS = "MOD_MAIN_TRIPS"

        val ARG_PARAM_DESTINATION_TYPE = "destinationType"
    }

    /**
     * Set only on the production layout's schedule, FAQ and rules tabs, which have no page of
     * their own. When onTabSelected sees one of these tags it opens the matching content instead
     * of moving the pager.
     */
    private val TagCodeSchedule = 234
    private val TagCodeFQA = 456
    private val TagCodeRules = 345

    /**
     * Adds the booking tab and page in the central layout, which moves the trips tab and the
     * see-more index up by one.
     */
    var isReserved = false
    /**
     * Changed only by openFullDetail and closeFullDetail; while it is true, onBackPressed closes
     * the sheet before doing anything else.
     */
    private var isOpenBottomSheet = false
    /**
     * Origin module from EXTRA_ORIGIN_MODUL. It picks the tab selected at start and, when it is
     * the booking name, whether the route search ids go to the pages.
     */
    private var called = ""
    /**
     * Chooses the central or production layout; setScheduleType persists it so getUrlGatesPDF can
     * read it later.
     */
    private var scheduleType = ""
    private var destinationType = ""
    /**
     * Empty when there is no push payload; added to every page's Bundle and parsed in
     * handleNotificationPush.
     */
    var stringPushData = ""
    /**
     * HTML copied from local data by prepareLocalData. Until that runs these stay empty, and the
     * FAQ and rules paths then only hide the loader.
     */
    var FAQ = ""
    var rules = ""

    /**
     * PDF paths filled by prepareLocalData; an empty path makes the download helpers show an error
     * toast and report false.
     */
    var gatesURL_PDF_Prod = ""
    var gatesURL_PDF_Central = ""
    var SchedulesURL_PDF = ""

    //search route params
    var idRouteFind = ""
    /**
     * These three ids reach the pages only through initDefaultCentral, and only when called equals
     * the booking fragment's name.
     */
    var idStopFind = ""
    var idPlanning = ""

    /**
     * Order matters. Extras are read first because initDefaultContent branches on scheduleType and
     * called. Then come the location client and onActivityCreate, whose initLocationServices fills
     * the lateinit request and callback that the permission callback and onResume need.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_trips)

        val extras = intent.extras
        if (extras != null) {
            this.called = intent.getStringExtra(EXTRA_ORIGIN_MODUL)!!

            // A missing key falls back to the empty string, which handleNotificationPush treats as
            // no push.
            this.stringPushData = extras!!.getString(Constants.pushDataKey, "")

            this.scheduleType = extras.getString(PUT_EXTRA_SCHEDULE_TYPE, "")

            this.idRouteFind = extras.getString(MainBookingFragment.ARG_EXTRA_KEY_IDROUTE, "")
            this.idStopFind = extras.getString(MainBookingFragment.ARG_EXTRA_KEY_IDSTOP, "")
            this.idPlanning = extras.getString(MainBookingFragment.ARG_EXTRA_KEY_IDPLANING, "")

            this.destinationType = extras.getString(ARG_PARAM_DESTINATION_TYPE, "")
            this.origin = extras.getString(MainTurno.PUTORIGIN, "")

            // Persists the incoming type before any layout is built, so later reads through
            // getScheduleType see it.
            setScheduleType(this.scheduleType)
        }

        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext)

        this.onActivityCreate()

        // Prompts only when permission is missing; with permission already granted, onResume
        // starts the updates.
        if (!Utilies.checkForLocationPermission(this@MainTrips)) {
            this.requestLocationPermissions()
        }

        this.broadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes false so a missing permission does not prompt again on every resume; refresh then
        // reloads every TripsFragment.
        this.startLocationUpdates(false)
        this.refresh()
    }

    /**
     * initViews must run before initDefaultContent, which builds tabs on the views it found.
     * initListeners comes after it, so tab selections made while building the layout never reach
     * onTabSelected, and initDefaultContent moves the pager itself.
     */
    private fun onActivityCreate() {
        this.headerTitle = findViewById<TextView>(R.id.headerTitle)

        initViews()
        initDefaultContent()
        initListeners()
        initLocationServices()
    }

    /**
     * A view missing from the layout leaves its field null; the sheet behavior is created only if
     * the container exists.
     */
    private fun initViews() {
        this.loaderContainer = this.findViewById<FrameLayout>(R.id.loaderContainer)
        this.mainViewPager = this.findViewById<NonSwippeableViewPager>(R.id.mainViewPager)
        this.mainTabLayout = this.findViewById<TabLayout>(R.id.mainTabLayout)
        this.headerBackBtn = this.findViewById<ImageButton>(R.id.back_btn)
        this.settingsBooking = this.findViewById<CardView>(R.id.settingsBooking)
        this.horario = this.findViewById<TextView>(R.id.horario)
        this.faq = this.findViewById<TextView>(R.id.faq)
        this.regla = this.findViewById<TextView>(R.id.regla)
        this.cerrar = this.findViewById<ImageView>(R.id.cerrar)
        this.scheduleTypeBtn = this.findViewById<ImageView>(R.id.schedule_type)

        //Full detail objects
        this.fullDetailTitle = findViewById(R.id.fullDetailTitle)
        this.fullDetailBackBtn = findViewById(R.id.fullDetailBackBtn)
        this.fullDetailContainer = findViewById(R.id.fullDetailContainer)
        this.fullDetailWebView = findViewById(R.id.fullDetailWebView)
        this.fullDetailContainer?.let {
            this.fullDetailSheetBehavior = BottomSheetBehavior.from<View>(it)
        }
    }

    /**
     * Builds the layout, then picks the start tab from called: transport opens the search tab with
     * the schedule button visible, booking opens the booking tab, and trips history opens the
     * trips tab. Any other origin stays on search. Each chosen tab is tinted red as selected.
     */
    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent")
        // Read before the tabs are built, because both the central layout and the trips tab index
        // depend on it. Without a "booking" module or its "reserved" flag in appConfig, it is false.
        this.isReserved = this.appConfig?.getModule("booking")?.optBoolean("reserved", false) ?: false
        this.headerTitle.setText(getApplicationContext().getString(R.string.menu_search_route))

        this.mainPageAdapter = MainBookingPageAdapter(this.supportFragmentManager, 1)

        // Any value other than the central option, empty included, gives the production layout.
        if (this.scheduleType == ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION) {
            this.initDefaultCentral()
        } else {
            this.initDefaultProd()
        }

        this.scheduleTypeBtn?.setImageResource(R.drawable.icon_turno)
        // The adapter is attached only after the layout method has added its pages.
        this.mainViewPager?.setAdapter(this.mainPageAdapter)

        // Start page used when called matches none of the branches below or the tab lookup returns
        // null.
        var position = MainBookingPageAdapter.SEARCH_FRAGMENT_POSITION

        if (this.called == MainTransportFragment.FRAGMENT_TRANSPORT) {
            this.scheduleTypeBtn?.setVisibility(View.VISIBLE)
            this.mainTabLayout?.getTabAt(MainBookingPageAdapter.SEARCH_FRAGMENT_POSITION)?.let {
                position = it.position
                it.select()
                it.icon?.setColorFilter(
                        getColor(R.color.tab_idicador_rojo),
                        PorterDuff.Mode.SRC_IN
                )
            }
        } else if (this.called == MainBookingFragment.FRAGMENT_BOOKING) {
            this.mainTabLayout?.getTabAt(MainBookingPageAdapter.BOOKING_FRAGMENT_POSITION)?.let {
                position = it.position
                it.select()
                it.icon?.setColorFilter(
                        getColor(R.color.tab_idicador_rojo),
                        PorterDuff.Mode.SRC_IN
                )
            }
        } else if (this.called == MainTripsHistoriesFragment.FRAGMENT_TRIPS_HISTORIES) {
            // In the central layout the trips tab comes right after booking, so without booking it
            // moves down. Example: reserved gives search 0, booking 1, then trips; not reserved
            // gives search 0 and trips 1.
            val index: Int = if (this.isReserved) {
                MainBookingPageAdapter.TRIPS_FRAGMENT_POSITION
            } else {
                1
            }
            this.mainTabLayout?.getTabAt(index)?.let {
                position = it.position
                it.select()
                it.icon?.setColorFilter(
                        getColor(R.color.tab_idicador_rojo),
                        PorterDuff.Mode.SRC_IN
                )
            }
        }

        // Parsing runs on a background dispatcher and this callback is empty, so the payload does
        // not affect the layout built here.
        this.handleNotificationPush(this.stringPushData) {
        }

        this.mainViewPager?.invalidate()
        // Moves the pager explicitly because no tab listener is attached yet at this point.
        this.mainViewPager?.setCurrentItem(position, true)
        // Loads cached info asynchronously; FAQ, rules and the PDF paths remain empty until its
        // callback fires.
        this.loadLocalData()
    }

    /**
     * Production layout: four tabs but only one page. Only the search tab maps to a page, and the
     * other three carry tag codes so onTabSelected handles them as actions. Tabs and pages are
     * rebuilt from scratch, so changeSchedule can call this again.
     */
    private fun initDefaultProd() {
        val parrams = Bundle()
        parrams.putString(Constants.pushDataKey, this.stringPushData)
        parrams.putString(ARG_PARAM_DESTINATION_TYPE, this.destinationType)

        // Clearing first means rebuilding the layout does not duplicate tabs.
        this.mainTabLayout?.removeAllTabs()
        this.mainTabLayout?.newTab()?.setIcon(R.drawable.ic_search_maps)
                ?.setText(R.string.menu_search_route)?.let {
                    this.mainTabLayout?.addTab(it)
                }
        this.mainTabLayout?.newTab()?.setIcon(R.drawable.ic_download_transport)
                ?.setText(R.string.title_horarios)?.setTag(TagCodeSchedule)?.let {
                    this.mainTabLayout?.addTab(it)
                }
        this.mainTabLayout?.newTab()?.setIcon(R.drawable.ic_faq_transport)
                ?.setText(R.string.title_faq)?.setTag(TagCodeFQA)?.let {
                    this.mainTabLayout?.addTab(it)
                }
        this.mainTabLayout?.newTab()?.setIcon(R.drawable.ic_rules_transport)
                ?.setText(R.string.title_regla)?.setTag(TagCodeRules)?.let {
                    this.mainTabLayout?.addTab(it)
                }

        // The page list is reset through cleanParams and refilled with the transport page alone.
        this.mainPageAdapter?.cleanParams()
        this.mainPageAdapter?.addFragment(MainTransportFragment.newInstance(parrams))
        this.mainPageAdapter?.notifyDataSetChanged()
    }

    /**
     * Central layout. Tabs and pages are added in the same order and under the same conditions
     * (search, optional booking, trips history, see more), so each tab index equals its page
     * index. changeTab shows the settings card on the see-more index instead of paging to it.
     */
    private fun initDefaultCentral() {
        val parrams = Bundle()
        parrams.putString(Constants.pushDataKey, this.stringPushData)
        parrams.putString(ARG_PARAM_DESTINATION_TYPE, this.destinationType)

        // The route, stop and planning ids are added only for a launch from booking; all pages
        // share this one Bundle.
        if (MainBookingFragment.FRAGMENT_BOOKING.equals(this.called)) {
            parrams.putString(MainBookingFragment.ARG_EXTRA_KEY_IDROUTE, idRouteFind)
            parrams.putString(MainBookingFragment.ARG_EXTRA_KEY_IDSTOP, idStopFind)
            parrams.putString(MainBookingFragment.ARG_EXTRA_KEY_IDPLANING, idPlanning)
        }


        this.mainTabLayout?.removeAllTabs()
        this.mainTabLayout?.newTab()?.setIcon(R.drawable.ic_search_maps)
                ?.setText(R.string.menu_search_route)?.let {
                    this.mainTabLayout?.addTab(it)
                }

        // The booking tab and the booking page depend on the same flag, which keeps the indices
        // aligned.
        if (this.isReserved) {
            this.mainTabLayout?.newTab()?.setIcon(R.drawable.ic_reserver)
                    ?.setText(R.string.menu_reserver_trip)?.let {
                        this.mainTabLayout?.addTab(it)
                    }
        }

        this.mainTabLayout?.newTab()?.setIcon(R.drawable.ic_my_trips)
                ?.setText(R.string.menu_viajes)?.let {
                    this.mainTabLayout?.addTab(it)
                }
        this.mainTabLayout?.newTab()?.setIcon(R.drawable.btn_mas)
                ?.setText(R.string.general_see_more)?.let {
                    this.mainTabLayout?.addTab(it)
                }

        this.mainPageAdapter?.cleanParams()
        this.mainPageAdapter?.addFragment(MainTransportFragment.newInstance(parrams))
        if (this.isReserved) {
            this.mainPageAdapter?.addFragment(MainBookingFragment.newInstance(parrams))
        }
        this.mainPageAdapter?.addFragment(MainTripsHistoriesFragment.newInstance(parrams))
        this.mainPageAdapter?.addFragment(MainSectionFragment())
        this.mainPageAdapter?.notifyDataSetChanged()
    }

    private fun initListeners() {
        this.mainTabLayout?.addOnTabSelectedListener(this)
        // Keeps the tab indicator in step with pager moves; the second pager listener below only
        // logs.
        this.mainViewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(this.mainTabLayout))
        this.mainViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                Log.d(TAG, "mainViewPager onPageSelected position: $position")
            }
        })
        this.headerBackBtn?.setOnClickListener {
            onBackPressed()
        }
        this.horario?.setOnClickListener {
            // The schedule label downloads the PDF without toggling the sheet.
            handleFullScreenDetail(MainMapFragment.SHCHEDULE_FULL_DETAIL_TYPE)
        }
        this.faq?.setOnClickListener {
            // Toggles the sheet before filling it. A tap while the sheet is expanded collapses it,
            // and the content load still runs.
            this.handleFullDetailCard()
            handleFullScreenDetail(MainMapFragment.FAQ_FULL_DETAIL_TYPE)
        }
        this.regla?.setOnClickListener {
            this.handleFullDetailCard()
            handleFullScreenDetail(MainMapFragment.RULES_FULL_DETAIL_TYPE)
        }
        this.cerrar?.setOnClickListener {
            // Hides the settings card that changeTab shows on the see-more index.
            Animations.fadeOut(250, this.settingsBooking, View.GONE) {
            }
        }
        this.scheduleTypeBtn?.setOnClickListener {
            // Sends a schedule event straight to a page, with no server call.
            // handleFragmentResponse uses the second interaction only to choose the recipient and
            // delivers the first one. When the current page's innerTag does not match, names other
            // than the booking and trips tags fall back to the search page.
            val currentDetailFragment = getCurrentDetailFragment()

            val interaction = FragmentInteraction(null, MainSectionFragment.GENERAL_REQUEST_ACTION, 0, EXTRA_EVENT_SCHEDULE, "", TAG)

            handleFragmentResponse(
                    FragmentInteraction(null, MainSectionFragment.GENERAL_REQUEST_ACTION, true, 0, EXTRA_EVENT_SCHEDULE, "", MainTransportFragment.TAG),
                    interaction,
                    currentDetailFragment
            )
        }

        this.fullDetailBackBtn?.setOnClickListener {
            this.closeFullDetail()
        }
    }

    /**
     * Removes any dialog already shown under the shared ConfirmDialog tag and adds the back-stack
     * entry in the same transaction, then shows a ConfirmationDialog with the six strings as
     * arguments. If showing throws, the error is logged and no dialog appears.
     */
    override fun showMessageDialog(dialogType: String, title: String, body: String, acceptBtn: String, cancelBtn: String, action: String) {
        Log.d(TAG, "showErrorDialog started, body=$body")

        var transaction = this.supportFragmentManager.beginTransaction()

        // Find the fragment with the new Support library.
        val prev = this.supportFragmentManager.findFragmentByTag(MainActivity2.ConfirmDialog)
        if (prev != null) {
            // If a dialog is already showing, remove it.
            transaction.remove(prev)
        }

        // Add this transaction to the back stack.
        transaction.addToBackStack(null)

        val params = Bundle().apply {
            putString(ConfirmationDialog.DIALOG_TYPE_KEY, dialogType)
            putString(ConfirmationDialog.DIALOG_TEXT_BODY_KEY, body)
            putString(ConfirmationDialog.DIALOG_TEXT_TITLE_KEY, title)
            putString(ConfirmationDialog.DIALOG_TEXT_ACEEPT_BTN, acceptBtn)
            putString(ConfirmationDialog.DIALOG_TEXT_CANCEL_BTN, cancelBtn)
            putString(ConfirmationDialog.DIALOG_ACTION_KEY, action)
        }

        var dialog = ConfirmationDialog.newInstance(params)
        try {
            // DialogFragment.show with a transaction commits it, so the removal, the back-stack
            // entry and the new dialog take effect together.
            dialog?.show(transaction, MainActivity2.ConfirmDialog)
            Log.d(TAG, "showMessageDialog, showing dialog")
        } catch (error: Exception) {
            error.printStackTrace()

            error.message?.let {
                Log.e(TAG, it)
            }
        }
    }

    /**
     * Works as a toggle: the sheet expands only from COLLAPSED, and any other state collapses it
     * through closeFullDetail. A null behavior also goes to closeFullDetail.
     */
    private fun handleFullDetailCard() {
        Log.d(TAG, "handleFullDetailCard started")

        if (this.fullDetailSheetBehavior != null &&
                this.fullDetailSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {

            this.openFullDetail()
        } else {
            this.closeFullDetail()
        }
    }

    private fun openFullDetail() {
        Log.d(TAG, "openFullDetail started")
        this.fullDetailSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        this.isOpenBottomSheet = true
    }

    /**
     * With a single page, which is the production layout, the selection moves back to the search
     * tab so the tagged FAQ or rules tab does not stay selected.
     */
    private fun closeFullDetail() {
        Log.d(TAG, "closeFullDetail started")
        this.fullDetailSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        this.isOpenBottomSheet = false
        if (this.mainPageAdapter != null && this.mainPageAdapter!!.count == 1){
            this.mainTabLayout?.getTabAt(MainBookingPageAdapter.SEARCH_FRAGMENT_POSITION)?.select()
        }
    }

    /**
     * Last pager index set by changeTab, where 0 is the search page. The see-more index is never
     * stored here because changeTab shows the card without paging.
     */
    var tabPosition = 0
    /**
     * Index of the tab most recently unselected, set in onTabUnselected; onBackPressed returns to
     * it.
     */
    private var oldTabPosition = 0

    /**
     * Moves the pager to the tab's index and hides the settings card. The see-more index is the
     * exception: only the card fades in, and the pager, tabPosition and currentFragment stay as
     * they were. Then any pending interaction goes to currentFragment and is cleared, and landing
     * on the trips history page refreshes the TripsFragments.
     */
    private fun changeTab(tab: TabLayout.Tab, responseInteraction: FragmentInteraction?) {

        val position = tab.position

        Log.d(TAG, "mainTabLayout onTabSelected changeTab position: $position")

        // In the central layout with isReserved true the tabs are search 0, booking 1, trips 2,
        // see more 3, so index 3 opens the card. With isReserved false booking is dropped and the
        // card sits at index 2.
        if (position == if (isReserved) 3 else 2) {
            Animations.fadeIn(250, this.settingsBooking, View.VISIBLE) {
            }
        } else {
            this.mainViewPager?.setCurrentItem(position, true)
            this.tabPosition = position

            Animations.fadeOut(250, this.settingsBooking, View.GONE) {
            }

            this.currentFragment = this.getCurrentDetailFragment()
            // The schedule button is visible only on page 0.
            if (this.scheduleTypeBtn != null) {
                if (position == 0) {
                    this.scheduleTypeBtn!!.visibility = View.VISIBLE
                } else {
                    this.scheduleTypeBtn!!.visibility = View.GONE
                }
            }
        }

        // On the see-more index this still targets the page that was shown before, since
        // currentFragment was not updated.
        if (responseInteraction != null &&
                !this.currentFragment?.isRemoving!! &&
                !this.currentFragment?.isDetached!!) {

            this.currentFragment?.onDataReceivedFromActivity(responseInteraction)
            this.fragmentInteraction = null
        }

        // Returning to the trips history page reloads the trips data.
        this.currentFragment?.let {

            val currentFragment: MainSectionFragment = it

            if (!currentFragment.isRemoving &&
                    !currentFragment.isDetached &&
                    currentFragment is MainTripsHistoriesFragment) {

                this.refresh()
            }
        }
    }

    /**
     * Every TripsFragment the fragment manager or its fragments' child managers hold is refreshed,
     * not only the visible one. This also runs on every resume.
     */
    private fun refresh() {
        // Flattens each top-level fragment together with its direct children; deeper nesting is
        // not searched.
        val fragments = supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        for (fragment in fragments) {
            if (fragment is TripsFragment) {
                fragment.onRefresh()
            }
        }
    }

    /**
     * Resolves the fragment at the pager's current index through the adapter's instantiateItem. A
     * null pager gives null. Any exception, including a page that is not a MainSectionFragment, is
     * logged and also gives null.
     */
    internal fun getCurrentDetailFragment(): MainSectionFragment? {
        var currentFragment: MainSectionFragment? = null
        if (this.mainViewPager != null) {
            val itemIndex = this.mainViewPager!!.getCurrentItem()
            try {
                currentFragment = this.mainPageAdapter?.instantiateItem(this.mainViewPager as ViewGroup, itemIndex) as MainSectionFragment
            } catch (error: Exception) {
                error.printStackTrace()

                error.message?.let {
                    Log.e(TAG, it)
                }

                return null
            }

        }
        Log.d(TAG, "getCurrentDetailFragment: " + currentFragment)

        if (currentFragment != null) {
            Log.d(TAG, "getCurrentDetailFragment className: " + currentFragment.javaClass.name)
        }
        return currentFragment
    }

    /**
     * Routes fragment requests by action: local info is ignored, new-info requests go to
     * requestNewData, clear-params clears the adapter's params, permission requests go to
     * requestPermissions, and general requests go to generalRequest. Unknown actions are dropped.
     */
    override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) {
        val action = fragmentInteraction.action

        if (action == MainSectionFragment.INFO_LOCAL_ACTION) {
            //Nothing to do here ...
        } else if (action == MainSectionFragment.NEW_INFO_REQUEST_ACTION) {

            this.requestNewData(fragmentInteraction)
        } else if (action == MainSectionFragment.CLEAR_FRAGMENT_PARAMS_ACTION) {
            this.mainPageAdapter?.cleanParams()
        } else if (action == MainSectionFragment.PERMISSION_REQUEST_ACTION) {

            this.requestPermissions(fragmentInteraction)
        } else if (action == MainSectionFragment.GENERAL_REQUEST_ACTION) {

            this.generalRequest(fragmentInteraction)
        }
    }

    private fun requestPermissions(interaction: FragmentInteraction) {
        // intData carries the permission type. The callback does not pass on the granted status.
        // The follow-up new-info interaction carries only the type and the push data, and it is
        // routed against the original request to currentFragment, or to the pager's page when
        // currentFragment is null.
        this.permissionManager?.requestPemissionByType(interaction.intData, object : PermissionManager.OnPermissionResult {

            override fun onPermissionResult(_pType: Int, _pStatus: Boolean) {
                this@MainTrips.onFragmentViewInteraction(FragmentInteraction(null, MainSectionFragment.ON_PERMISSION_RESULT_ACTION, _pType, "", "", TAG))

                val requestInteraction = FragmentInteraction(null, MainSectionFragment.NEW_INFO_REQUEST_ACTION, _pType, this@MainTrips.stringPushData, "", "MainTrips")

                this@MainTrips.handleFragmentResponse(requestInteraction, interaction, this@MainTrips.currentFragment ?: this@MainTrips.getCurrentDetailFragment())
            }
        })
    }

    /**
     * Starts two independent async reads on localData. The general info feeds prepareLocalData
     * when it is non-null; the shift read only logs its result.
     */
    private fun loadLocalData() {
        Log.d(TAG, "loadLocalData started")

        MapRouteRepositiry.getLocalData(this.localData) { _, data ->
            Log.d(TAG, "loadLocalData callback data=" + data)

            data?.let {
                this.prepareLocalData(it)
            }
        }
        this.localData?.getShiftTransport(true, arrayOf(2)) { _, data ->
            Log.d(TAG, "loadLocalData shift callback data=" + data)
        }
    }

    /**
     * Skipped unless the id is positive, and null fields become empty strings. The copy runs in a
     * coroutine on the Default dispatcher, so a FAQ or rules tap made before it finishes finds
     * empty strings and only hides the loader.
     */
    internal fun prepareLocalData(_pData: Entity.InfoGenerals) {
        Log.d(TAG, "prepareLocalData started")
        if (_pData.id > 0) {
            GlobalScope.async(Dispatchers.Default) {

                this@MainTrips.FAQ = _pData.faq ?: ""
                this@MainTrips.rules = _pData.rules ?: ""

                this@MainTrips.gatesURL_PDF_Central = _pData.rutaPdfGenaralGatesC ?: ""
                this@MainTrips.gatesURL_PDF_Prod = _pData.rutaPdfGenaralGatesP ?: ""
                this@MainTrips.SchedulesURL_PDF = _pData.rutaPdfGeneralSchedule ?: ""

                this@MainTrips.dialog_Fragment = DialogFullFragment.newInstance(Bundle())

                this@MainTrips.dialog_Fragment!!.setMessageBox(getString(R.string.menu_destinations_content))
                this@MainTrips.dialog_Fragment!!.setOrienation(this@MainTrips)
            }
        }
    }

    /**
     * Handles only MainTransportFragment requests whose stringData is the bus-to-home or
     * bus-to-plant list type; any other request gets no reply. The page is captured before the
     * search starts, so the reply is matched against the page that was current when the request
     * began.
     */
    private fun requestNewData(interaction: FragmentInteraction) {
        Log.d(TAG, "requestNewData started")

        val currentDetailFragment = this.getCurrentDetailFragment()

        val requestInteraction = FragmentInteraction(null, MainSectionFragment.NEW_INFO_REQUEST_ACTION, 0, "", "", TAG)

        // Passed as the device id argument of both route searches.
        val deviceID = Utilies.getControlNumber(this.applicationContext)

        if (interaction.fragmentName == MainTransportFragment.TAG) {

            when (interaction.stringData) {
                MainMapFragment.BUS_TO_HOME_LIST_TYPE, MainMapFragment.BUS_TO_PLANT_LIST_TYPE -> {

                    // A search action needs keyWord in the raw JSON, and without it the fragment
                    // gets the reply with no result set. Any other action searches by destination
                    // alone with an empty keyword and needs destinationType.
                    if (interaction.intData == MainMapFragment.SEARCH_ACTION) {
                        val model = interaction.rawData as JSONObject

                        if (model.has("keyWord")) {
                            val type = interaction.data
                            val keyword = model.getString("keyWord")
                            val destinationType = model.getString("destinationType")
                            val date = model.getString("date")
                            val shift = model.getString("shift")
                            MapRouteRepositiry.searchAndProcessRoutesAll(
                                    type,
                                    keyword,
                                    destinationType,
                                    deviceID,
                                    date,
                                    shift,
                                    this.getApplicationContext(),
                                    this.serverClient) { _, result ->

                                Log.d(TAG, "requestNewData searchAndProcessRoutesAll callback")

                                // The result is written into the reply object before routing; the
                                // destination branch below does the same.
                                requestInteraction.data = result

                                this.handleFragmentResponse(requestInteraction, interaction, currentDetailFragment)
                            }
                        } else {
                            this.handleFragmentResponse(requestInteraction, interaction, currentDetailFragment)
                        }
                    } else {
                        val model = interaction.rawData as JSONObject

                        if (model.has("destinationType")) {
                            val type = interaction.data
                            val destinationType = model.getString("destinationType")
                            val date = model.getString("date")
                            val shift = model.getString("shift")
                            MapRouteRepositiry.searchAndProcessRoutesAll(
                                    type,
                                    "",
                                    destinationType,
                                    deviceID,
                                    date,
                                    shift,
                                    this.getApplicationContext(),
                                    this.serverClient) { _, result ->

                                Log.d(TAG, "requestNewData searchAndProcessRoutesAll destination callback")

                                requestInteraction.data = result

                                this.handleFragmentResponse(requestInteraction, interaction, currentDetailFragment)
                            }
                        } else {
                            this.handleFragmentResponse(requestInteraction, interaction, currentDetailFragment)
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivers responseInteraction to _currentFragement when its innerTag equals the request's
     * fragmentName with "$Companion" removed; for example "SomeFragment$Companion" is compared as
     * "SomeFragment". Otherwise it takes the adapter's getItem at the position mapped from that
     * name, and delivers only if that fragment is neither removing nor detached. Nothing is
     * delivered when _currentFragement is null.
     */
    internal fun handleFragmentResponse(responseInteraction: FragmentInteraction, requestInteraction: FragmentInteraction, _currentFragement: MainSectionFragment?) {
        Log.d(TAG, "loadLocalData end data=" + responseInteraction.data + " action=" + responseInteraction.action)
        val key = requestInteraction.fragmentName.replace("\$Companion", "")

        if (_currentFragement != null) {
            if (_currentFragement.innerTag == key) {
                _currentFragement.onDataReceivedFromActivity(responseInteraction)
            } else {
                val fragment = this.mainPageAdapter?.getItem(this.getTabFragmentPositionByClassName(requestInteraction.fragmentName)) as MainSectionFragment?

                if (fragment != null &&
                        fragment.isRemoving == false &&
                        fragment.isDetached == false) {

                    fragment.onDataReceivedFromActivity(responseInteraction)
                }
            }
        }
    }

    /**
     * Sends an HTTP request through serverClient, using stringData as the endpoint, intData as the
     * request type and data as the JSON params. Without connectivity nothing is sent and a short
     * toast appears. A reply fails when result is not "success" and code is not 409. A null reply
     * or a 409 shows nothing, and a failure shows a toast only when actionSucceded is set.
     */
    private fun generalRequest(interaction: FragmentInteraction) {
        val endPoint = interaction.stringData
        val requestParams = interaction.data as JSONObject?
        val requestType = interaction.intData
        val showInnerLoader = interaction.actionSucceded

        Log.d(TAG, "generalRequest started, endpoint=" + endPoint + ", requestType=" + requestType + ", requestParams=" + requestParams)

        if (ServerClient.appHasInternet(getApplicationContext())) {

            this.serverClient.jsonRequest(endPoint, requestType, "jsonObject", requestParams, true, { dataResponse ->

                if (dataResponse != null) {
                    Log.d(TAG, "requestCheckIn ended")

                    if (dataResponse.result != "success" && dataResponse.code != 409) {
                        if (showInnerLoader) {
                            Toast.makeText(getApplicationContext(), R.string.general_error_message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            })
        } else {
            Toast.makeText(getApplicationContext(), R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
            Log.e(TAG, "requestCheckIn ended, !appHasInternet");
        }
    }

    /**
     * Maps a fragment name to its page index: the booking and trips tags get their adapter
     * positions, and any other name falls back to the search page.
     */
    private fun getTabFragmentPositionByClassName(classFragmentName: String): Int {
        var position = MainBookingPageAdapter.SEARCH_FRAGMENT_POSITION

        if (classFragmentName == MainBookingFragment.TAG) {
            position = MainBookingPageAdapter.BOOKING_FRAGMENT_POSITION
        } else if (classFragmentName == TripsFragment.TAG) {
            position = MainBookingPageAdapter.TRIPS_FRAGMENT_POSITION
        }
        return position
    }


    /**
     * Handles UI requests from pages: loaders, popups, opening activities or the gates PDF,
     * switching tabs, and back presses.
     */
    override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {
        val action = fragmentInteraction.action

        if (action == MainSectionFragment.SHOW_LOADER_ACTION) {
            this.showLoader()
        } else if (action == MainSectionFragment.HIDE_LOADER_ACTION) {
            this.hideLoader()
        } else if (action == MainSectionFragment.SHOW_INNER_LOADER_ACTION) {
            this.showInnerLoader()
        } else if (action == MainSectionFragment.HIDE_INNER_LOADER_ACTION) {
            this.hideInnerLoader()
        } else if (action == MainSectionFragment.SHOW_POPUP_ACTION) {

            // A popup without content is ignored.
            val content = fragmentInteraction.rawData as PoUpContent?
            if (content != null) {
                this@MainTrips.showMessageDialog(
                        content.dialogType,
                        content.title,
                        content.body,
                        content.acceptBtn,
                        content.cancelBtn,
                        content.action)
            }
        } else if (action == MainSectionFragment.CLOSE_KEYBOARD_ACTION) {
        } else if (action == MainSectionFragment.OPEN_ACTIVITY_ACTION) {
            val intent = fragmentInteraction.data as Intent?

            if (fragmentInteraction.stringData == MainMapFragment.GATES_FULL_DETAIL_TYPE) {
                this.handleFullScreenDetail(MainMapFragment.GATES_FULL_DETAIL_TYPE)
            } else if (intent != null) {
                // Booking supplies its own request code in the CODE extra, 0 if absent. Every
                // other page uses MainTurno.CODE, which onActivityResult treats as a schedule
                // change.
                if (fragmentInteraction.fragmentName == MainBookingFragment.TAG) {
                    startActivityForResult(intent, intent.getIntExtra("CODE", 0))
                } else {
                    startActivityForResult(intent, MainTurno.CODE)
                }
            }
        } else if (action == MainSectionFragment.OPEN_FRAGMENT_ACTION) {

            Log.e(TAG, "OPEN_FRAGMENT_ACTION")

            // intData is the target tab index, and negative values are ignored. The Bundle becomes
            // a pending new-info interaction that changeTab delivers to the page it lands on and
            // then clears.
            val position = fragmentInteraction.intData
            val parrams = fragmentInteraction.data as Bundle

            if (position >= 0) {
                val tab = this.mainTabLayout?.getTabAt(position)

                this.fragmentInteraction = FragmentInteraction(parrams, MainSectionFragment.NEW_INFO_REQUEST_ACTION, true, 0, MainBookingFragment.FRAGMENT_BOOKING, null, TAG)

                tab?.let {
                    this.changeTab(it, this.fragmentInteraction)
                }
            }
        } else if (action == MainSectionFragment.BACK_PRESS_ACTION) {

            // Off tab 0 this returns to tab 0 and carries along any pending interaction. On tab 0
            // it skips this class's onBackPressed and goes straight to the base handling.
            if (this.tabPosition != 0) {

                this.mainTabLayout?.getTabAt(0)?.let {
                    this.changeTab(it, this.fragmentInteraction)
                }
            } else {
                super.onBackPressed()
            }

        } else if (action == MainSectionFragment.OPEN_FULLDIALOG_ACTION) {
        }
    }

    /**
     * An open sheet closes first. Otherwise tab 0 finishes the activity. On the trips position the
     * loaders are hidden and the page handles the back press itself. On any other tab the loaders
     * are hidden and changeTab returns to the previously unselected tab.
     */
    override fun onBackPressed() {
        if (!this.isOpenBottomSheet) {
            if (this.tabPosition != 0) {
                this.hideInnerLoader()
                this.hideLoader()
                if (this.mainTabLayout != null) {
                    if (this.tabPosition == MainBookingPageAdapter.TRIPS_FRAGMENT_POSITION) {

                        val currentFragment = this.getCurrentDetailFragment()

                        currentFragment?.onBackPressed()
                    } else {
                        this.mainTabLayout?.getTabAt(this.oldTabPosition)?.let {
                            this.changeTab(it, this.fragmentInteraction)
                        }
                    }
                }
            } else {
                finish()
            }
        } else {
            this.closeFullDetail()
        }
    }

    /**
     * A MainTurno result with RESULT_OK carries the new schedule type, which is persisted and used
     * to rebuild the layout. A booking result selects the trips tab and tints it. Other codes, and
     * canceled MainTurno results, change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == MainTurno.CODE) {
            if (resultCode == Activity.RESULT_OK) {

                this.scheduleType = data?.getStringExtra(PUT_EXTRA_SCHEDULE_TYPE)!!
                data.getStringExtra(MainTurno.PUTDESTINATION_TYPE)!!
                this.setScheduleType(scheduleType)
                this.changeSchedule(this.scheduleType)
            }
        } else if (requestCode == MainBookingFragment.CODE_RESULT) {
            this.mainTabLayout?.getTabAt(MainBookingPageAdapter.TRIPS_FRAGMENT_POSITION)?.let {
                it.select()
                it.icon?.setColorFilter(
                        getColor(R.color.tab_idicador_rojo),
                        PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Denied finishes the activity, granted asks for location again, and the settings action opens
     * this app's details page in system settings. In every case, general dialogs included, the
     * action is then forwarded to the current page.
     */
    override fun onDialogDismissed(action: String) {
        Log.e(TAG, "onDialogDismissed started, action=$action")

        if (action == ConfirmationDialog.DIALOG_BTN_DENIED_TYPE) {
            this.finish()
        } else if (action == ConfirmationDialog.DIALOG_BTN_GRATED_TYPE) {
            this.requestLocationPermissions()
        } else if (action == ConfirmationDialog.DIALOG_ALERT_SETTING_PERMISSION) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.parse("package:" + this.packageName)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } // else It is a general dialog
        this.getCurrentDetailFragment()?.onDialogDismissed(action)
    }

    /**
     * Rebuilds the tabs and pages for the central or production option; any other value keeps the
     * current layout. The adapter is reattached either way so the pager rebuilds its pages.
     * onTabSelected is then called directly on the search tab, which has no tag in either layout,
     * so it updates the header and icon and posts changeTab to index 0.
     */
    private fun changeSchedule(action: String) {
        if (action == ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION) {
            this.initDefaultCentral()
        } else if (action == ConfirmationDialog.DIALOG_PRODUCTION_SCHEDULE_OPTION) {
            this.initDefaultProd()
        }

        this.mainViewPager?.adapter = mainPageAdapter

        this.mainViewPager?.invalidate()

        this.mainTabLayout?.getTabAt(MainBookingPageAdapter.SEARCH_FRAGMENT_POSITION)?.let {
            onTabSelected(it)
        }
    }

    /**
     * Resets the title, then after 350 ms shows the loader and fills in one content type: FAQ or
     * rules HTML into the WebView, or a schedule or gates PDF download. The loader is hidden when
     * the content is empty, when there is no internet, when the download ends, or when the page
     * reaches 100% progress. An empty type does nothing.
     */
    private fun handleFullScreenDetail(fullDetailType: String) {
        Log.d(TAG, "handleFullScreenDetail started, fullDetailType=$fullDetailType")

        this.fullDetailTitle?.visibility = View.GONE
        this.fullDetailTitle?.text = ""

        if (fullDetailType!!.length > 0) {

            // Handler() binds to the calling thread's looper, which is the main thread when this
            // comes from click and tab listeners.
            Handler().postDelayed({
                this.showLoader()

                if (fullDetailType == MainMapFragment.FAQ_FULL_DETAIL_TYPE) {

                    this.fullDetailTitle?.visibility = View.VISIBLE
                    this.fullDetailTitle?.text = getString(R.string.maps_questions_panel_title)
                    // Kept invisible until content is present, so an empty FAQ leaves the sheet
                    // showing only the title.
                    this.fullDetailWebView?.visibility = View.INVISIBLE

                    if (FAQ!!.length > 0) {
                        this.fullDetailWebView?.visibility = View.VISIBLE

                        val context = getApplicationContext()

                        if (context != null) {
                            // Offline, the stored HTML is not loaded; a toast appears instead. The
                            // rules branch below follows the same steps.
                            if (ServerClient.appHasInternet(context)) {
                                val webChrome = object : WebChromeClient() {

                                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                        Log.d(TAG, "onProgressChanged faq newProgress: $newProgress")

                                        if (newProgress == 100) {
                                            this@MainTrips.hideLoader()
                                        }
                                    }
                                }

                                this.fullDetailWebView?.let {
                                    var webSettings = it.getSettings();
                                    webSettings?.setMediaPlaybackRequiresUserGesture(true)
                                    webSettings?.setJavaScriptEnabled(true)
                                    it.setWebChromeClient(webChrome);
                                    it.loadDataWithBaseURL(null, FAQ, "text/html", "UTF-8", null);
                                }
                            } else {
                                this.hideLoader()
                                Toast.makeText(getApplicationContext(), R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        this.hideLoader()
                    }
                } else if (fullDetailType == MainMapFragment.RULES_FULL_DETAIL_TYPE) {

                    this.fullDetailTitle?.visibility = View.VISIBLE
                    this.fullDetailTitle?.text = getString(R.string.maps_rules_panel_title)
                    this.fullDetailWebView?.visibility = View.INVISIBLE

                    if (rules!!.length > 0) {
                        this.fullDetailWebView?.visibility = View.VISIBLE

                        val context = getApplicationContext()

                        if (context != null) {
                            if (ServerClient.appHasInternet(context)) {
                                val webChrome = object : WebChromeClient() {

                                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                        Log.d(TAG, "onProgressChanged faq newProgress: $newProgress")

                                        if (newProgress == 100) {
                                            this@MainTrips.hideLoader()
                                        }
                                    }
                                }

                                this.fullDetailWebView?.let {
                                    var webSettings = it.getSettings();
                                    webSettings?.setMediaPlaybackRequiresUserGesture(true)
                                    webSettings?.setJavaScriptEnabled(true)
                                    it.setWebChromeClient(webChrome);
                                    it.loadDataWithBaseURL(null, rules, "text/html", "UTF-8", null);
                                }
                            } else {
                                this.hideLoader()
                                Toast.makeText(getApplicationContext(), R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        this.hideLoader()
                    }
                } else if (fullDetailType == MainMapFragment.SHCHEDULE_FULL_DETAIL_TYPE) {

                    // The loader opened above is hidden whether or not the download produced a
                    // file.
                    this.downLoadFileSchedule(this@MainTrips.SchedulesURL_PDF) {
                        this@MainTrips.hideLoader()
                    }
                } else if (fullDetailType == MainMapFragment.GATES_FULL_DETAIL_TYPE) {

                    // The gates PDF path depends on the persisted schedule type.
                    this.downLoadFileGatesPDF(getUrlGatesPDF()) {
                        this@MainTrips.hideLoader()
                    }
                }

            }, 350)
        }
    }

    /**
     * Reads the type stored by setScheduleType; empty when it was never set.
     */
    private fun getScheduleType(): String {
        val prefs = this.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        var type: String = ""

        if (prefs != null) {
            type = prefs.getString(Constants.userScheduleType, "") ?: ""
        }

        return type
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * getScheduleType sees the new value immediately.
     */
    private fun setScheduleType(userScheduleType: String) {
        Log.d(TAG, "setScheduleType = $userScheduleType")

        val prefs = applicationContext?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        prefs?.edit()?.putString(Constants.userScheduleType, userScheduleType)?.apply()
    }

    /**
     * Re-tints the icon and posts changeTab to the pager's queue with no interaction. Reselecting
     * the see-more tab therefore reopens the settings card after it was closed.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        Log.d(TAG, "mainTabLayout onTabReSelected changed")

        tab?.icon?.setColorFilter(
                getColor(R.color.tab_idicador_rojo),
                PorterDuff.Mode.SRC_IN
        )

        this.mainViewPager?.post {
            tab?.let {
                changeTab(it, null)
            }
        }
    }

    /**
     * Resets the tint and records the index for onBackPressed. TabLayout calls this before
     * onTabSelected for the new tab, so oldTabPosition holds the tab being left.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

        tab?.icon?.setColorFilter(
                getColor(R.color.black_real),
                PorterDuff.Mode.SRC_IN
        )

        tab?.let {
            this.oldTabPosition = it.getPosition()
        }
    }

    /**
     * Tints the tab and copies its text into the header. Tagged tabs, which exist only in the
     * production layout, act as buttons: schedule shows the loader and downloads the PDF after 350
     * ms, while FAQ and rules toggle the sheet and load their content. Untagged tabs post
     * changeTab to the pager's queue with any pending interaction.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        Log.d(TAG, "mainTabLayout onTabSelected changed")

        tab?.icon?.setColorFilter(
                getColor(R.color.tab_idicador_rojo),
                PorterDuff.Mode.SRC_IN
        )

        val code = tab?.tag

        tab?.let {
            this.headerTitle.setText(it.text)
        }

        if (code != null) {
            if (code == TagCodeSchedule) {
                this.showLoader()

                // The loader appears right away, while the download starts only after the 350 ms
                // delay.
                Handler().postDelayed({
                    this.downLoadFileSchedule(this@MainTrips.SchedulesURL_PDF) {
                        this@MainTrips.hideLoader()
                    }
                }, 350)

            } else if (code == TagCodeFQA) {

                this.handleFullDetailCard()
                handleFullScreenDetail(MainMapFragment.FAQ_FULL_DETAIL_TYPE)

            } else if (code == TagCodeRules) {

                this.handleFullDetailCard()
                handleFullScreenDetail(MainMapFragment.RULES_FULL_DETAIL_TYPE)
            }
        } else {

            this.mainViewPager?.post {
                tab?.let {
                    changeTab(it, this.fragmentInteraction)
                }
            }
        }
    }

    /**
     * lateinit: set in onCreate and initLocationServices. Starting or stopping updates before that
     * throws an uninitialized-property error.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback

    /**
     * Requests high-accuracy fixes no more often than every 50000 ms, and only after 10 m of
     * movement. Each fix is saved to preferences as latitude and longitude and then passed to the
     * current page; results without a location are ignored.
     */
    private fun initLocationServices() {
        Log.d(TAG, "initLocationServices started")

        this.locationRequest = LocationRequest()
        this.locationRequest.interval = 50000
        this.locationRequest.setFastestInterval(50000)
        this.locationRequest.setSmallestDisplacement(10f)
        this.locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        this.locationCallback = object : LocationCallback() {

            override fun onLocationResult(result: LocationResult?) {
                super.onLocationResult(result)
                val location: Location? = result?.lastLocation

                if (location != null) {

                    val latitude = location!!.latitude
                    val longitude = location!!.longitude

                    Utilies.setOnPreferences(this@MainTrips.applicationContext, Constants.userLatitudeKey, latitude)
                    Utilies.setOnPreferences(this@MainTrips.applicationContext, Constants.userLongitudeKey, longitude)

                    this@MainTrips.getCurrentDetailFragment()?.onLocationChanged(location!!)
                }
            }
        }
    }

    /**
     * Taken from the launch extras under MainTurno.PUTORIGIN; empty otherwise.
     */
    var origin = ""

    /**
     * Registers the callback only when permission is granted; otherwise it prompts only if asked
     * to. Registering the same callback again replaces the earlier request instead of adding a
     * second one.
     */
    internal fun startLocationUpdates(requestPermissionsIfFailed: Boolean) {

        Log.d(TAG, "startLocationUpdates")

        if (Utilies.checkForLocationPermission(getApplicationContext())) {
            this.fusedLocationClient.requestLocationUpdates(
                    this.locationRequest,
                    locationCallback,
                    null // Looper
            );
        } else if (requestPermissionsIfFailed) {
            requestLocationPermissions()
        }
    }

    private fun stopLocationUpdates() {
        Log.d(TAG, "stopLocationUpdates")

        this.fusedLocationClient.removeLocationUpdates(this.locationCallback)
    }

    /**
     * Updates start only when the manager reports a grant.
     */
    private fun requestLocationPermissions() {
        Log.d(TAG, "requestLocationPermissions")
        this.permissionManager?.requestPemissionByType(
                PermissionManager.LOCATION_PERMISSION_TYPE,
                object : PermissionManager.OnPermissionResult {

                    override fun onPermissionResult(_pType: Int, _pStatus: Boolean) {
                        if (_pStatus) {
                            this@MainTrips.startLocationUpdates(false)
                        }
                    }
                }
        )
    }

    /**
     * For the location request code, a grant starts updates. On a denial, the explanation dialog
     * appears when the system suggests a rationale; otherwise the dialog pointing to app settings
     * appears, which is the usual case after the user has blocked further prompts.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        Log.e(TAG, "onRequestPermissionsResult, requestCode = $requestCode, grantResults= $grantResults  ")

        if (requestCode == PermissionManager.LOCATION_PERMISSION_TYPE) {

            if (grantResults!!.size > 0 && grantResults!![0] == PackageManager.PERMISSION_GRANTED) {
                this.startLocationUpdates(false)
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showDialogPermission()
                } else {
                    showDialogConfigPermission()
                }
            }
        }
    }

    private fun showDialogPermission() {
        this.showMessageDialog(
                ConfirmationDialog.DIALOG_ALERT_REQUEST_PERMISSION,
                "Solicitud de permisos",
                "Se necesita permisos de ubicacion para la correcta funcionalidad del modulo ",
                this.getString(R.string.general_accet_label),
                this.getString(R.string.general_cancel_label))
    }

    /**
     * Its dialog type is the same action onDialogDismissed uses to open the app's settings page.
     */
    private fun showDialogConfigPermission() {
        this.showMessageDialog(
                ConfirmationDialog.DIALOG_ALERT_SETTING_PERMISSION,
                "Permiso denegado",
                "has denegado elpermiso. Se necesita permisos de ubicacion para la correcta funcionalidad del modulo",
                "Configuracion", "")
    }

    override fun onPause() {
        super.onPause()
        // Updates stop on pause and restart in onResume.
        this.stopLocationUpdates()
    }

    /**
     * A central schedule gets the central gates PDF; any other persisted value, including none,
     * gets the production one.
     */
    private fun getUrlGatesPDF(): String {

        if (this.getScheduleType() == ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION) {

            return this@MainTrips.gatesURL_PDF_Central

        } else {

            return this@MainTrips.gatesURL_PDF_Prod
        }
    }

    /**
     * Reports through onFinish. An empty path gives an error toast and false, and no connectivity
     * gives an internet toast and false; otherwise the result is whether AWSClient returned a
     * file.
     */
    private fun downLoadFileGatesPDF(gatesURL_PDF: String, onFinish: (state: Boolean) -> Unit) {

        if (gatesURL_PDF.length > 0) {

            val context = this.applicationContext

            if (context != null) {

                if (ServerClient.appHasInternet(context!!)) {
                    val aws = AWSClient.getInstance(context)
                    aws?.downLoadFile(gatesURL_PDF) { _, file ->
                        Log.d(TAG, "downLoadFileGatesPDF finished, file=$file")
                        onFinish(file != null)
                    }

                } else {
                    Toast.makeText(getApplicationContext(), R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
                    onFinish(false)
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.general_error_message, Toast.LENGTH_SHORT).show()
            onFinish(false)
        }
    }

    /**
     * Same flow as the gates download; both the schedule label and the schedule tab use it.
     */
    private fun downLoadFileSchedule(scheduleURL_PDF: String, onFinish: (state: Boolean) -> Unit) {

        if (scheduleURL_PDF.length > 0) {

            val context = this.applicationContext

            if (context != null) {

                if (ServerClient.appHasInternet(context!!)) {
                    val aws = AWSClient.getInstance(context)
                    aws?.downLoadFile(scheduleURL_PDF) { _, file ->
                        Log.d(TAG, "downLoadFileSchedule finished, file=$file")
                        onFinish(file != null)
                    }

                } else {
                    Toast.makeText(getApplicationContext(), R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
                    onFinish(false)
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.general_error_message, Toast.LENGTH_SHORT).show()
            onFinish(false)
        }
    }

    /**
     * An empty payload calls onFinish at once on the caller's thread. Otherwise Gson parses the
     * payload into a Model on the Default dispatcher and onFinish runs there, off the main thread;
     * the parsed model is only logged.
     */
    private fun handleNotificationPush(stringPushData: String, onFinish: () -> Unit) {
        Log.d(TAG, "handleNotificationPush PUSH>>>>> stringPushData=" + stringPushData)

        var gson = Gson()
        var model = Model()

        if (stringPushData.length > 0) {

            GlobalScope.async(Dispatchers.Default) {
                model = gson.fromJson(stringPushData, Model::class.java)
                Log.d(TAG, "handleNotificationPush PUSH>>>>> model=$model")

                onFinish()
            }
        } else {
            Log.e(TAG, "handleNotificationPush PUSH>>>>> failed")
            onFinish()
        }
    }
}
