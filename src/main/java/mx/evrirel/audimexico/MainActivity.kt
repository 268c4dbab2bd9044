/*
 * Runs the main screen: a drawer menu, a header bar and a tabbed pager, with pages, menu entries
 * and header icons chosen from the stored user type. Fragments in the pager call back through
 * onFragmentLogicInteraction and onFragmentViewInteraction. Data requests go to repositories, and
 * each answer returns as a FragmentInteraction that handleFragmentResponse routes to the fragment
 * that asked. Push data, whether it arrives in the launch intent or through onReceivePush, picks
 * the starting tab, sets tab badges and may refresh the notifications page. Setup must run
 * initViews before initListeners, because the booking listeners rely on flags and views set while
 * views are built. onResume refreshes badges, chat state and the profile header on every return.
 */
package mx.evrirel.audimexico

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.gson.Gson

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mx.evrirel.adapters.MainPageAdapter
import mx.evrirel.adapters.MenuExpandableListAdapter
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.bdu00.TravelHistActivity
import mx.evrirel.audimexico.h03.CalendarRequest
import mx.evrirel.audimexico.h03.reader.ReaderActivity
import mx.evrirel.audimexico.h04.payreceipt.PayReceiptActivity
import mx.evrirel.audimexico.h06.ChatMainActivity
import mx.evrirel.audimexico.m00.Detail1
import mx.evrirel.audimexico.m00.Settings
import mx.evrirel.audimexico.m02.Main
import mx.evrirel.audimexico.m08.OrganigramaActivty
import mx.evrirel.audimexico.m09.LostThingsActivity
import mx.evrirel.audimexico.m15.DetailAsesorRH
import mx.evrirel.audimexico.m16.ExternalMain
import mx.evrirel.audimexico.m16.MainTrips
import mx.evrirel.audimexico.m16.MainTurno
import mx.evrirel.audimexico.m20.MainTurnGPS
import mx.evrirel.audimexico.mic.MainIntegrityCompliance
import mx.evrirel.audimexico.mstrategy.StrategyDetailActivity
import mx.evrirel.audimexico.mstrategy.StrategyMainActivity
import mx.evrirel.audimexico.p.Model
import mx.evrirel.fragments.MainBookingFragment
import mx.evrirel.fragments.MainCalendarFragment
import mx.evrirel.fragments.MainHomeFragment
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.fragments.MainMarketPlaceFragment
import mx.evrirel.fragments.MainNotificationsFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.fragments.MainTripsHistoriesFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.models.PoUpContent
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.CalendarRepository
import mx.evrirel.repositories.ChatRepository
import mx.evrirel.repositories.HomeRepository
import mx.evrirel.repositories.MapRouteRepositiry
import mx.evrirel.repositories.MarketplaceRepository
import mx.evrirel.repositories.NotificationRepository
import mx.evrirel.repositories.SurveyRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import mx.evrirel.widgets.InteractiveMapCategoriesDialog
import mx.evrirel.widgets.NonSwippeableViewPager

import org.json.JSONObject

/**
 * Open so subclasses can override the lifecycle hooks: onActivityCreate, initViews, initListeners,
 * initDefaultContent, resumeActivity, getSectionData and showData. The default getSectionData and
 * showData only log, so any section content has to come from an override. The two interfaces make
 * this activity the single receiver of pager fragment events and of map category filter results.
 */
open class MainActivity : MainActivity2(), MainSectionFragment.OnMainFragmentListener,
    InteractiveMapCategoriesDialog.onFilterCategories {
    var mainMenuBtn: ImageView? = null
    /**
     * Index of the tab last switched to through changeTab. onBackPressed, the back-press action
     * and onReceivePush compare it with MainPageAdapter positions to decide between going home,
     * finishing, or refreshing in place.
     */
    var tabPosition = 0
    var mainPageAdapter: MainPageAdapter? = null
    var mainViewPager: NonSwippeableViewPager? = null
    var mainTabLayout: TabLayout? = null
    /**
     * Refreshed from the pager on every tab selection or reselection. Request handlers do not use
     * this field; they take their own snapshot with getCurrentDetailFragment when the request
     * starts.
     */
    var currentFragment: MainSectionFragment? = null
    /**
     * Raw push payload taken from the launch intent extras in onCreate, or empty when there was
     * none. handleNotificationPush parses it as JSON, initListeners compares the whole string with
     * "chat", and the booking launchers forward it unchanged.
     */
    var stringPushData = ""
    /**
     * Last value a fragment sent with VIDEO_POSITION_ACTION; null until the first such message
     * arrives.
     */
    open var currentPosition: Int? = null

    private var mainToolbar: Toolbar? = null
    private var mainMenu: NavigationView? = null
    private var headerLogo: ImageView? = null
    private var headerHelp: ImageView? = null
    private var headerChat: ImageView? = null
    private var headerChatBoot: ImageView? = null
    private var profileName: TextView? = null
    private var profileImage: ImageView? = null
    private var profileDesc: TextView? = null
    private var profileSettings: ConstraintLayout? = null
    private var helpCARE: ImageButton? = null
    private var wpAnna: TextView? = null
    private var noticias: TextView? = null
    private var objetosPerdidos: TextView? = null
    private var organigrama: TextView? = null
    private var codigoConducta: TextView? = null
    private var t4i: TextView? = null
    private var ideas: TextView? = null
    private var ideasProgram: TextView? = null
    private var qrAccess: TextView? = null
    private var infoGeneral: TextView? = null
    private var reader: TextView? = null
    private var inAppReview: TextView? = null
    private var headerContainer: RelativeLayout? = null
    private var ecadia: TextView? = null
    private var asesoRH: TextView? = null
    private var map: TextView? = null
    private var vMapDivider: View? = null
    private var notifications: TextView? = null
    private var vNotificationDivider: View? = null
    private var weather: TextView? = null
    private var bodyWeather: TextView? = null
    private var iconWeather: ImageView? = null
    private var serviceLine: TextView? = null
    private var kpi: TextView? = null
    private var frameOpenToMove: CardView? = null
    private var strategyNews: TextView? = null
    private var benefits: TextView? = null
    private var driverHist: TextView? = null
    private var calendar = Calendar.getInstance()
    private var broadcast: BroadcastReceiver? = null
    /**
     * Guards the drawer navigation items against a second tap while a delayed start is pending. It
     * is set before the start is posted and cleared when the posted runnable runs, and again in
     * resumeActivity.
     */
    private var itemClicked = false
    /**
     * Checked by resumeActivity: while it is null, getSectionData is asked for data before
     * showData may run.
     */
    private var sectionData: Any? = null


    /**
     * Drawer booking menu pieces. habilitaBooking builds them only when the booking module is
     * enabled and its menu flag is true, and they stay null otherwise. For that reason
     * initListenersBooking checks the same two flags before dereferencing them with !!.
     */
    var expandableListView: ExpandableListView? = null
    var expandableListAdapter: MenuExpandableListAdapter? = null
    var expandableListTitle: MutableList<String>? = null
    var expandableListDetail: HashMap<String, MutableList<String>>? = null
    private var isLocationPermissions = false


    var careConstraint: ConstraintLayout? = null
    private var rootView: View? = null
    /**
     * habilitaBooking overwrites both flags from the app config. isMenu defaults to true, so for
     * user types that never call habilitaBooking it is isBookingEnable, still false, that keeps
     * the booking listeners off.
     */
    var isBookingEnable = false
    var isMenu = true



    companion object {
        val NOTIFICATION_TAB_TAG = "notificationTabTag"
        val SERIALIZATE_DATA_KEY = ""
        /**
         * Push type values compared with Model.type. getTabFragmentPositionByPushType maps the
         * notification value to the notifications tab and the general value to the home tab; every
         * other type maps to -1.
         */
        val NOTIFICATION_PUSH_ACTION = "notification"
        val HOME_PUSH_ACTION = "general"
        /**
         * Used as the log tag and as the sender name in every FragmentInteraction this activity
         * builds.
         */
        val TAG = "Audi-h"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        Log.d(TAG, "onActivityCreate started")
        // The payload must be read before onActivityCreate so that initViews and initListeners see
        // it. getString with a default returns that default when the key is absent.
        intent.extras?.let {
            stringPushData = it.getString(Constants.pushDataKey, "")

            Log.d(TAG, "onCreate PUSH>>>>> ${stringPushData}")
        }

        // Firestore settings can only be changed before the instance is first used, so disk
        // persistence is switched on here, ahead of any screen code that could touch Firestore.
        FirebaseFirestore.getInstance().firestoreSettings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(true)
            .build()

        onActivityCreate()

    }


    /**
     * Order matters here. initViews finds the views and, for some user types, enables booking.
     * initDefaultContent then fills the profile header, and initListeners wires the views and
     * reads the booking flags. The login flag is written only after all three return without
     * throwing.
     */
    open fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()

        preferences?.edit()?.putInt(Constants.isLogin, 1)?.apply()
    }


    open fun initViews() {

        Log.d(TAG, "initViews started")

        mainMenu = findViewById(R.id.mainMenu)
        headerLogo = findViewById(R.id.headerLogo)
        mainMenuBtn = findViewById(R.id.headerMenu)
        headerHelp = findViewById(R.id.headerHelp)
        headerChat = findViewById(R.id.headerchat)
        headerChatBoot = findViewById(R.id.headerChatBoot)


        mainViewPager = findViewById(R.id.mainViewPager)
        mainTabLayout = findViewById(R.id.mainTabLayout)

        loaderContainer = findViewById(R.id.loaderContainer)


        profileName = findViewById(R.id.profileName)
        profileImage = findViewById(R.id.profileImage)
        profileDesc = findViewById(R.id.profileDesc)
        profileSettings = findViewById(R.id.profileMenu)
        wpAnna = findViewById(R.id.wpAnna)
        noticias = findViewById(R.id.news)
        objetosPerdidos = findViewById(R.id.objetosPerdidos)
        organigrama = findViewById(R.id.organigrama)
        codigoConducta = findViewById(R.id.codigoConducta)
        t4i = findViewById(R.id.t4i)
        ideasProgram = findViewById(R.id.ideasProgram)
        qrAccess = findViewById(R.id.qrAccess)
        reader = findViewById(R.id.reader)
        infoGeneral = findViewById(R.id.infoGeneral)
        helpCARE = findViewById(R.id.helpCARE)
        inAppReview = findViewById(R.id.appreview)
        ecadia = findViewById(R.id.ecadia)
        asesoRH = findViewById(R.id.asesoRH)
        map = findViewById(R.id.map)
        vMapDivider = findViewById(R.id.vMapDivider)
        notifications = findViewById(R.id.notifications)
        vNotificationDivider = findViewById(R.id.vNotificationDivider)
        weather = findViewById(R.id.weather)
        bodyWeather = findViewById(R.id.bodyWeather)
        iconWeather = findViewById(R.id.iconWeather)
        serviceLine = findViewById(R.id.serviceLine)
        careConstraint = findViewById(R.id.careConstraint)
        kpi = findViewById(R.id.kpi)
        frameOpenToMove = findViewById(R.id.FrameOpenToMove)
        strategyNews = findViewById(R.id.strategyNews)
        benefits = findViewById(R.id.benefits)
        headerContainer= findViewById(R.id.headerContainer)
        mainToolbar = findViewById(R.id.mainToolbar)
        driverHist = findViewById(R.id.driverHist)

        // The stored user type decides the whole layout below. A missing preference gives an empty
        // value, which falls into the else branch like any unrecognised type.
        val userType = preferences?.getString(Constants.userType, "")


        // Defaults applied before the per-type branch: help hidden and chat-bot icon shown.
        // Individual branches override them.
        headerHelp?.visibility = View.GONE
        headerChatBoot?.visibility = View.VISIBLE

        when (userType) {
            "bus_driver" -> {
                // Bus drivers get no tab bar, toolbar, logo, header or chat icons, only the drawer
                // menu as trimmed by showMenu.
                headerChat?.visibility = View.GONE
                showMenu()
                findViewById<ConstraintLayout>(R.id.makeCall)?.visibility = View.GONE
                mainTabLayout?.visibility = View.GONE
                headerChatBoot?.visibility = View.GONE
                headerLogo?.visibility = View.GONE
                headerContainer?.visibility = View.GONE
                mainToolbar?.visibility = View.GONE
            }
            "collaborator" -> {
                // Collaborators are the only type given a tab bar. Tabs are added in this order,
                // so their indexes are 0 home, 1 map, 2 calendar, 3 personal and 4 notifications.
                // The pager listener's check for index 2 uses this order to spot the calendar
                // page.
                driverHist?.visibility = View.GONE
                mainToolbar?.visibility = View.VISIBLE
                qrAccess?.visibility = View.VISIBLE

                mainTabLayout?.newTab()?.setIcon(R.drawable.ic_icon_home)?.let {
                    it.setText(R.string.menu_home)
                    mainTabLayout?.addTab(it)
                }
                mainTabLayout?.newTab()?.setIcon(R.drawable.ic_icon_mapa)?.let {
                    it.setText(R.string.menu_maps)
                    mainTabLayout?.addTab(it)
                }
                mainTabLayout?.newTab()?.setIcon(R.drawable.ic_icon_calendar)?.let {
                    it.setText(R.string.menu_calendar)
                    mainTabLayout?.addTab(it)
                }
                mainTabLayout?.newTab()?.setIcon(R.drawable.ic_tab_personal)?.let {
                    it.setText(R.string.menu_personal)
                    mainTabLayout?.addTab(it)
                }
                mainTabLayout?.newTab()?.setIcon(R.drawable.ic_notification)?.let {
                    it.setText(R.string.menu_notification)
                    mainTabLayout?.addTab(it)
                }

                headerHelp?.visibility = View.VISIBLE
                // Each time the notifications fragment's shared event live data emits, the pager
                // jumps to index 3 without animation. Using this activity as the lifecycle owner
                // ties delivery to the activity's lifecycle.
                MainNotificationsFragment.eventLiveData.observe(this) {
                    mainViewPager?.setCurrentItem(3, false)
                }
                // Booking is looked at only for collaborators and for the four types grouped
                // below. Every other type keeps isBookingEnable false.
                habilitaBooking()
            }
            "practicing",
            "extern",
            "personal_vwsp",
            "trainee_utp" -> {
                // These four types keep the toolbar, hide the tab bar and call button, and may get
                // the booking menu. user_extern and unknown types get the same screen without
                // booking.
                mainToolbar?.visibility = View.VISIBLE
                headerChat?.visibility = View.GONE
                showMenu()
                findViewById<ConstraintLayout>(R.id.makeCall)?.visibility = View.GONE
                mainTabLayout?.visibility = View.GONE
                habilitaBooking()
            }
            "user_extern" -> {
                mainToolbar?.visibility = View.VISIBLE
                headerChat?.visibility = View.GONE
                showMenu()
                findViewById<ConstraintLayout>(R.id.makeCall)?.visibility = View.GONE
                mainTabLayout?.visibility = View.GONE
            }
            else -> {
                mainToolbar?.visibility = View.VISIBLE
                headerChat?.visibility = View.GONE
                showMenu()
                findViewById<ConstraintLayout>(R.id.makeCall)?.visibility = View.GONE
                mainTabLayout?.visibility = View.GONE
            }
        }

        // Parsing the push payload may run in the background, so page setup waits for this
        // callback. With an empty payload the callback runs at once with position 0.
        handleNotificationPush(stringPushData) { initialPosition ->
            // builds the pages of the user's type and shows the initial one
            InitialPositionListener(this, userType).invoke(initialPosition)

            // Parses the same payload again to get the push position. For any type other than
            // collaborator and bus_driver, it moves the pager without animation, then selects and
            // switches to that tab. An unknown push type yields 0, so these users land on index 0.
            handleNotificationPush(stringPushData) { pushPosition ->
                when (userType) {
                    "collaborator",
                    "bus_driver" -> {}
                    else -> {
                        mainViewPager?.setCurrentItem(pushPosition, false)
                        mainTabLayout?.getTabAt(pushPosition)?.let {
                            it.select()
                            changeTab(it)
                        }
                    }
                }
            }

            // Shows the version name only when the string resource is non-empty. It then raises
            // the profile icon above overlapping siblings in its parent.
            applicationContext.getString(R.string.appVersionName).let {
                if (!it.isNullOrEmpty())
                    this@MainActivity.findViewById<TextView>(R.id.appVersionName)?.text = it

                findViewById<AppCompatImageView>(R.id.profileIcon).bringToFront()
            }
        }
    }

    open fun initListeners() {
        Log.d(TAG, "initListeners started")
        // Most drawer shortcuts below close the drawer and start their screen 400 ms later. That
        // leaves time for the animated close, which closeMainMenu posts, to play first. Here
        // ACTION_DIAL only opens the dialer with the stored care number filled in; no call is
        // placed.
        helpCARE?.setOnClickListener {
            closeMainMenu()

            Handler().postDelayed({
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data =
                    Uri.parse("tel:${preferences?.getString(Constants.phoneCare, "")}")
                startActivity(intent)
            }, 400L)
        }
        ideasProgram?.setOnClickListener {

            closeMainMenu()
            Handler().postDelayed({ startActivity(Intent(applicationContext, Main::class.java)) }, 400L)
        }
        qrAccess?.setOnClickListener {

            closeMainMenu()

            Handler().postDelayed({ startActivity(Intent(applicationContext, mx.evrirel.audimexico.m011.Main::class.java)) }, 400L)
        }

        // The header chat-bot icon opens the same chat as the drawer entry after the same delay,
        // but leaves the drawer untouched.
        headerChatBoot?.setOnClickListener {
            Handler().postDelayed({ gotoWpChatAnna() }, 400L)

        }

        wpAnna?.setOnClickListener {
            closeMainMenu()

            Handler().postDelayed({ gotoWpChatAnna() }, 400L)

        }

        noticias?.setOnClickListener {
            closeMainMenu()
            Handler().postDelayed({
                startActivity(
                    Intent(
                        applicationContext,
                        mx.evrirel.audimexico.m01.Main::class.java
                    )
                )
            }, 400L)

        }

        t4i?.setOnClickListener {
            closeMainMenu()
            Handler().postDelayed({ startActivity(Intent(applicationContext, MainIntegrityCompliance::class.java)) }, 400L)

        }
        infoGeneral?.setOnClickListener {
            closeMainMenu()

            Handler().postDelayed({
                startActivity(
                    Intent(
                        applicationContext,
                        mx.evrirel.audimexico.m07.Main::class.java
                    )
                )
            }, 400L)
        }

        serviceLine?.setOnClickListener {
            closeMainMenu()

            Handler().postDelayed({
                startActivity(
                    Intent(
                        applicationContext,
                        mx.evrirel.audimexico.m10.Main::class.java
                    )
                )
            }, 400L)
        }


        organigrama?.setOnClickListener {
            closeMainMenu()

            Handler().postDelayed({ startActivity(Intent(applicationContext, OrganigramaActivty::class.java)) }, 400L)
        }

        objetosPerdidos?.setOnClickListener {
            closeMainMenu()

            Handler().postDelayed({ startActivity(Intent(applicationContext, LostThingsActivity::class.java)) }, 400L)
        }

        codigoConducta?.setOnClickListener {
            closeMainMenu()

            Handler().postDelayed({
                startActivity(
                    Intent(
                        applicationContext,
                        mx.evrirel.audimexico.m06.Main::class.java
                    )
                )
            }, 400L)
        }

        profileSettings?.setOnClickListener {
            closeMainMenu()
            Handler().postDelayed({ startActivity(Intent(applicationContext, Settings::class.java)) }, 400L)

        }

        reader?.setOnClickListener {
            closeMainMenu()
            Handler().postDelayed({ startActivity((Intent(applicationContext, ReaderActivity::class.java))) }, 400L)

        }

        kpi?.setOnClickListener {
            closeMainMenu()
            Handler().postDelayed({
                startActivity(
                    (Intent(
                        applicationContext,
                        mx.evrirel.audimexico.m14.Main::class.java
                    ))
                )
            }, 400L)

        }

        // Asks the in-app review API for review info first. The review flow can only be launched
        // with the object that this request returns.
        inAppReview?.setOnClickListener {
            val manager = ReviewManagerFactory.create(this)
            val request = manager.requestReviewFlow()
            // Both outcomes end on the store listing: after the launched review flow completes, or
            // directly when the review info request fails.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(this, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=mx.evrirel.audimexico"))
                        startActivity(i)

                    }
                    flow.addOnFailureListener {
                        Toast.makeText(this, R.string.app_review_success, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    //Fallo en la consulta del InApp
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=mx.evrirel.audimexico"))
                    startActivity(i)
                }
            }
        }

        ecadia?.setOnClickListener {
            closeMainMenu()
            Handler().postDelayed({ startActivity(Intent(applicationContext, mx.evrirel.audimexico.me00.Main::class.java)) }, 400L)
        }
        asesoRH?.setOnClickListener {
            closeMainMenu()
            Handler().postDelayed({ startActivity(Intent(applicationContext, mx.evrirel.audimexico.m15.Main::class.java)) }, 400L)
        }

        map?.setOnClickListener {
            closeMainMenu()
            Handler().postDelayed({
                startActivity(
                    Intent(
                        applicationContext,
                        ExternalMain::class.java
                    ).putExtra("type", 0)
                )
            }, 400L)
        }
        notifications?.setOnClickListener {
            closeMainMenu()
            Handler().postDelayed({
                startActivity(
                    Intent(
                        applicationContext,
                        ExternalMain::class.java
                    ).putExtra("type", 1)
                )
            }, 400L)
        }
        // Unlike the other entries, benefits does not close the drawer before its delayed start.
        benefits?.setOnClickListener {
            Handler().postDelayed({
                startActivity(
                    Intent(
                        applicationContext,
                        mx.evrirel.audimexico.m18.Main::class.java
                    )
                )
            }, 400L)
        }

        driverHist?.setOnClickListener {
            closeMainMenu()
            Handler().postDelayed({ startActivity(Intent(applicationContext, TravelHistActivity::class.java)) }, 400L)
        }



        // The drawer listener only logs state changes, slide offsets and open and close events; it
        // drives no behaviour.
        findViewById<DrawerLayout>(R.id.mainDrawer).addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
                Log.d(TAG, "mainDrawer onDrawerStateChanged newState: $newState")
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                Log.d(TAG, "mainDrawer onDrawerSlide $slideOffset")
            }

            override fun onDrawerClosed(drawerView: View) {
                Log.d(TAG, "mainDrawer onDrawerClosed")
            }

            override fun onDrawerOpened(drawerView: View) {
                Log.d(TAG, "mainDrawer onDrawerOpened")
            }

        })

        // Returning true marks a navigation item as handled; ids not listed return false.
        mainMenu?.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.menuGeneralInfo -> {
                    closeMainMenu()
                    // itemClicked drops further taps until the delayed start has run, so a quick
                    // double tap opens only one screen.
                    if (!itemClicked) {
                        itemClicked = true

                        Handler().postDelayed({
                            startActivity(
                                Intent(
                                    this,
                                    Main::class.java
                                )
                            )
                            itemClicked = false

                        }, 400L)
                    }

                    true
                }
                // Only asks for confirmation here. The logout itself runs in onDialogDismissed
                // under DIALOG_LOGOUT_OPTION.
                R.id.menuLogout -> {
                    closeMainMenu()
                    Handler().postDelayed({
                        showMessageDialog(
                            ConfirmationDialog.DIALOG_LOGOUT, getString(
                                R.string.config_popup_logout_title
                            ), "", getString(R.string.general_accet_label), getString(
                                R.string.general_cancel_label
                            )
                        )
                    }, 400L)

                    true
                }
                R.id.news -> {
                    closeMainMenu()
                    if (!itemClicked) {
                        itemClicked = true
                        Handler().postDelayed({
                            startActivity(
                                Intent(
                                    this,
                                    Main::class.java
                                )
                            )
                            itemClicked = false
                        }, 400L)

                    }
                    true
                }
                R.id.organigrama -> {
                    closeMainMenu()
                    if (!itemClicked) {
                        itemClicked = true
                        Handler().postDelayed({
                            startActivity(
                                Intent(
                                    this,
                                    OrganigramaActivty::class.java
                                )
                            )
                            itemClicked = false
                        }, 400L)

                    }
                    true
                }
                R.id.t4i -> {
                    closeMainMenu()
                    if (!itemClicked) {
                        itemClicked = true
                        Handler().postDelayed({
                            startActivity(
                                Intent(
                                    applicationContext,
                                    MainIntegrityCompliance::class.java
                                )
                            )
                            itemClicked = false
                        }, 400L)

                    }
                    true
                }
                // Consumed without any action.
                R.id.vouchers -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        mainMenuBtn?.setOnClickListener {
            handleMainMenu()
        }
        // Selected and reselected tabs are tinted with the red indicator colour, unselected ones
        // with the line colour. changeTab is posted to the pager so it runs after the tab layout
        // finishes dispatching this event.
        mainTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.icon?.setColorFilter(getColor(R.color.tab_idicador_rojo), PorterDuff.Mode.SRC_IN)
                // Reselecting still runs changeTab, so tapping the current tab again clears its
                // badge and reapplies the help icon rule.
                this@MainActivity.currentFragment = getCurrentDetailFragment()
                this@MainActivity.mainViewPager?.post{
                    tab?.let { changeTab(it) }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.icon?.setColorFilter(getColor(R.color.general_lines_spaces), PorterDuff.Mode.SRC_IN)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.icon?.setColorFilter(getColor(R.color.tab_idicador_rojo), PorterDuff.Mode.SRC_IN)
                Log.d(TAG, "mainTabLayout onTabSelected changed")

                this@MainActivity.currentFragment = getCurrentDetailFragment()
                this@MainActivity.mainViewPager?.post{
                    tab?.let { changeTab(it) }
                }
            }

        })

        // Keeps the tab indicator following page changes, including those made by setCurrentItem
        // calls elsewhere in this class.
        mainViewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mainTabLayout))
        headerHelp?.setOnClickListener{
            showAlertUHD()
        }

        mainViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                // Index 2 is the calendar tab in the collaborator tab order. Landing on it
                // broadcasts CALENDAR_ACTION so that receivers of that action can react.
                if (position == 2 ){

                    val intent = Intent().setAction(Constants.CALENDAR_ACTION)
                    intent.setAction(Constants.CALENDAR_ACTION);
                    sendBroadcast(intent);

                }
            }

            override fun onPageScrolled(  position: Int,   positionOffset: Float,   positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        headerChat?.setOnClickListener {
            startActivity(Intent(this, ChatMainActivity::class.java))
        }
        // Opens the chat screen straight away only when the entire push payload string equals
        // "chat".
        if (stringPushData == "chat")
            headerChat?.performClick()

        // Starts immediately, without the delay that the other drawer entries use.
        strategyNews?.setOnClickListener {
            closeMainMenu()
            startActivity(Intent(this, StrategyMainActivity::class.java))
        }

        // Has to run after initViews, because habilitaBooking, called from there, sets the flags
        // and the list view this method relies on.
        initListenersBooking()
    }

    private fun initListenersBooking() {
        // The !! dereferences below are only reached when habilitaBooking has found and assigned
        // the expandable list view, which it does exactly when both flags are true.
        if (isBookingEnable) {
            if (isMenu) {
                // Expanding or collapsing the booking group asks the adapter to resize the list to
                // fit its visible rows.
                expandableListView!!.setOnGroupExpandListener { groupPosition ->
                    expandableListAdapter?.setMenuDynamicHeight(
                        expandableListView,
                        groupPosition, true
                    )
                }
                expandableListView!!.setOnGroupCollapseListener { groupPosition ->
                    expandableListAdapter?.setMenuDynamicHeight(
                        expandableListView,
                        groupPosition, false
                    )
                }

                // Looks up the option text through the group title and child index.
                // expandableListTitle is the ArrayList built in habilitaBooking, so the cast
                // holds. Options are matched against the same string resources used to build the
                // list.
                expandableListView!!.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
                    val option = expandableListDetail!![(expandableListTitle as ArrayList<String>)[groupPosition]]!![childPosition]
                    // Without location permission, the option name is handed to
                    // requestLocationPermissions, which continues only some options once
                    // permission is granted.
                    if (Utilies.checkForLocationPermission(applicationContext)) {
                        if (option == resources.getString(R.string.menu_horarios)) {
                            closeMainMenu()
                            gotoReservation()

                        } else if (option == resources.getString(R.string.menu_viajes)) {
                            closeMainMenu()
                            gotoTripHistories()

                        } else if (option == resources.getString(R.string.menu_follow_route)) {
                            closeMainMenu()
                            gotoMainTurn()

                        }
                    } else requestLocationPermissions(option)
                    // Returning false leaves the child click unconsumed.
                    false
                }
            }
        }
    }

    /**
     * Restricts the view intent to one messaging app package so the link does not open elsewhere.
     * If that package is not installed, startActivity throws ActivityNotFoundException and a short
     * toast appears instead.
     */
    private fun gotoWpChatAnna(){
        val uri = Uri.parse("https://wa.me/520000000000")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.whatsapp")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this,"WhatsApp no está instalado", Toast.LENGTH_SHORT)
                .show()
        }

    }


    /**
     * The three booking launchers share one extras layout: raw push payload, origin module,
     * central-schedule type and origin label. They differ only in target screen and origin values;
     * this one opens the GPS turn screen.
     */
    private fun gotoMainTurn() {
        val intent = Intent(applicationContext, MainTurnGPS::class.java)
        intent.putExtra(Constants.pushDataKey, stringPushData)
        intent.putExtra(MainTrips.EXTRA_ORIGIN_MODUL, "MainRoute")
        intent.putExtra(MainTrips.PUT_EXTRA_SCHEDULE_TYPE, ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION)
        intent.putExtra(MainTurno.PUTORIGIN, "MenuHamburgerRoute")
        startActivity(intent)
    }

    /**
     * Opens the schedule reservation screen, tagged with the booking fragment as the origin
     * module.
     */
    private fun gotoReservation() {
        val intent = Intent(applicationContext, MainTurno::class.java)
        intent.putExtra(Constants.pushDataKey, stringPushData)
        intent.putExtra(MainTrips.EXTRA_ORIGIN_MODUL, MainBookingFragment.FRAGMENT_BOOKING)
        intent.putExtra(MainTrips.PUT_EXTRA_SCHEDULE_TYPE, ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION)
        intent.putExtra(MainTurno.PUTORIGIN, "MenuHamburger")
        startActivity(intent)
    }

    /**
     * Opens the trips screen, tagged with the trip-history fragment as the origin module.
     */
    private fun gotoTripHistories() {
        val intent = Intent(applicationContext, MainTrips::class.java)
        intent.putExtra(Constants.pushDataKey, stringPushData)
        intent.putExtra(MainTrips.EXTRA_ORIGIN_MODUL, MainTripsHistoriesFragment.FRAGMENT_TRIPS_HISTORIES)
        intent.putExtra(MainTrips.PUT_EXTRA_SCHEDULE_TYPE, ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION)
        intent.putExtra(MainTurno.PUTORIGIN, "MenuHamburger")
        startActivity(intent)
    }


    open fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        var userName = preferences?.getString(Constants.userName, "") ?: ""
        val lastName = preferences?.getString(Constants.userLastName, "") ?: ""
        val motherLastName =
            preferences?.getString(Constants.userMothersLastName, "") ?: ""
        var userUO = preferences?.getString(Constants.userUO, "") ?: ""

        // An empty organisational unit hides the description line instead of showing blank text.
        if (userUO.isEmpty()) {
            profileDesc?.visibility = View.GONE
        } else profileDesc?.text = userUO


        // Joins the three name parts with single spaces without trimming. For example "N", "" and
        // "M" give "N  M", with two spaces in the middle.
        userName = "$userName $lastName $motherLastName"
        profileName?.text = userName
    }

    protected override fun onStart() {
        super.onStart()



    }

    protected override fun onResume() {
        super.onResume()

        // The superclass component is resumed first. The keyboard is hidden, the profile and menu
        // are refreshed, and the push badge is redrawn before any network call starts.
        this.aws?.onResume()
        closeKeyboard()
        resumeActivity()
        handlePushBadge()

        // checkMinAppInfo reports whether an update is needed. isHandlingUpdate is set before the
        // work starts, so later resumes skip it for as long as the flag stays true.
        checkMinAppInfo { updatedAppNeeded ->
            if (updatedAppNeeded && !isHandlingUpdate) {
                isHandlingUpdate = true

                val accessToken = preferences?.getString(Constants.accessToken, "")
                // Check-in is requested only when an access token is stored. The token is handed
                // to the server client first so the check-in uses it.
                val requestCheckin = !accessToken.isNullOrEmpty()

                serverClient.updateAccessToken(accessToken)

                refreshFirebaseToken { _ ->
                }

                // A successful check-in reloads the home page, but only when home is the page
                // showing.
                checkIn(requestCheckin) { success, _ ->
                    if(success) updateFragmentAfterCheckin()
                }
            }
        }
        // Rebuilds the notifications tab badge from the server list. For example, five
        // notifications with two unviewed store 2 and show a badge of 2. An empty list or a failed
        // fetch leaves the badge as it was.
        NotificationRepository.processNewData(
            applicationContext,
            serverClient,
            localData
        ) { done, listNotifications ->
            if (done && listNotifications.isNotEmpty()) {
                var cont = 0
                for (n in listNotifications) {
                    // Comparing with false counts only entries whose viewed value is false;
                    // entries where it is null are not counted.
                    if (n.viewed == false)
                        cont++
                }

                // The count is written to preferences and read straight back. handlePushBadge and
                // handlePushBadgeNotification later add 1 to this stored value.
                preferences?.edit()?.putInt(Constants.badgeNotifications, cont)?.apply()
                var notificationBadge= preferences?.getInt(Constants.badgeNotifications,0)?:0
                if(notificationBadge  >= 1) {
                    mainTabLayout?.getTabAt(MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION)?.orCreateBadge?.number =
                        notificationBadge
                    mainTabLayout?.getTabAt(MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION)
                        ?.also { t ->
                            t.orCreateBadge
                            t.badge?.isVisible = true
                        }
                }
                else {
                    mainTabLayout?.getTabAt(MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION)
                        ?.also { t ->
                            t.orCreateBadge
                            t.badge?.isVisible = false
                        }
                }
            }
        }

        // Same pattern for the personal tab. Surveys whose status is not exactly "Completed", null
        // included, are counted: statuses Completed, Pending and null give a badge of 2. A null or
        // empty list changes nothing.
        SurveyRepository.processNewData(applicationContext,"surveys/getSurveys",serverClient) { success, listSurveys ->
            if (success) {

                if (listSurveys != null && !listSurveys.isEmpty()) {
                    var cont = 0
                    for (n in listSurveys) {
                        if (n.surveyStatus != "Completed")
                            cont++
                    }

                    preferences?.edit()?.putInt(Constants.badgeSurveys, cont)?.apply()
                    var surveyBagde= preferences?.getInt(Constants.badgeSurveys,0)?:0
                    if(surveyBagde  >= 1) {
                        mainTabLayout?.getTabAt(MainPageAdapter.USER_FRAGMENT_POSITION)?.orCreateBadge?.number =
                            surveyBagde
                        mainTabLayout?.getTabAt(MainPageAdapter.USER_FRAGMENT_POSITION)?.also { t ->
                            t.orCreateBadge
                            t.badge?.isVisible = true
                        }
                    }
                    else {
                        mainTabLayout?.getTabAt(MainPageAdapter.USER_FRAGMENT_POSITION)?.also { t ->
                            t.orCreateBadge
                            t.badge?.isVisible = false
                        }
                    }
                }
            }
        }

        // Recreated on every resume. When an intent's action equals CHAT_ACTION, ignoring case,
        // the receiver refreshes the chat icon.
        broadcast = object : BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {
                when {
                    intent?.action.equals(Constants.CHAT_ACTION, true) -> {
                        checkPendingChatMessages()
                    }
                }
            }
        }



        // Opens the advisor detail screen on every resume while the deep link preference holds a
        // non-blank value.
        preferences?.apply {
            val code = getString(Constants.deepLinkCycleKey, "")
            if (!code.isNullOrBlank()) {
                startActivity(Intent(applicationContext, DetailAsesorRH::class.java))
            }
        }

        // Checks pending chat messages on each resume so the header chat icon reflects messages
        // that arrived while away.
        checkPendingChatMessages()
    }

    fun checkPendingChatMessages() {
        // Server lookup: the badge icon shows when the message list is non-empty and the plain
        // icon when it is empty or the request fails. A success without a message list leaves the
        // icon unchanged.
        ChatRepository.getPendingMessages(applicationContext, serverClient, localData) { success, response ->
            if (success) {
                response?.pendingMessages?.messages?.let {
                    if (it.isNotEmpty())
                        headerChat?.setImageResource(R.mipmap.icon_discussion_badge)
                    else
                        headerChat?.setImageResource(R.mipmap.icon_discussion)
                }
            } else
                headerChat?.setImageResource(R.mipmap.icon_discussion)


        }

        // Local lookup of stored pending messages. Both lookups set the same icon, so whichever
        // finishes last decides what is shown.
        localData?.getPendingMessages { _, response ->
            if (response?.isNotEmpty() == true)
                headerChat?.setImageResource(R.mipmap.icon_discussion_badge)
            else
                headerChat?.setImageResource(R.mipmap.icon_discussion)
        }
    }

    /**
     * Marks the events badge preference on every call, but draws the notifications badge only
     * while the push flag set by onReceivePush is raised. The badge shows the stored count plus
     * one: a stored 3 displays 4.
     */
    private fun handlePushBadge() {
        var n = 0
        applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)?.apply {

            edit()?.putInt(Constants.badgeevents, 1)?.apply()

            if (getBoolean(Constants.pushBagageNotificaion, false)) {
                n = getInt(Constants.badgeNotifications, 0)

                mainTabLayout?.getTabAt(MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION)?.orCreateBadge?.number =
                    n + 1
                mainTabLayout?.getTabAt(MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION)?.also { t ->
                    t.orCreateBadge
                    t.badge?.isVisible = true
                }
            }
        }
    }

    /**
     * Like handlePushBadge but without checking the push flag: it always shows the notifications
     * badge at stored count plus one. With nothing stored the badge shows 1.
     */
    private fun handlePushBadgeNotification() {
        var n = 0
        applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)?.apply {

            edit()?.putInt(Constants.badgeevents, 1)?.apply()
            n = getInt(Constants.badgeNotifications, 0)


        }
        mainTabLayout?.getTabAt(MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION)?.orCreateBadge?.number =
            n + 1
        mainTabLayout?.getTabAt(MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION)?.also { t ->
            t.orCreateBadge
            t.badge?.isVisible = true
        }
    }

    open fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
        // Cleared here as well, so returning from a screen opened by a drawer item re-enables the
        // items.
        itemClicked = false
        // showData runs only when the callback reports done with a non-null object. The default
        // getSectionData answers true with null, so with it showData does not run while
        // sectionData is null.
        if (sectionData == null) {
            getSectionData() { done, sectionDataObject ->
                if (done && sectionDataObject != null) {
                    showData()
                }
            }
        } else
            showData()
        // Loads the stored profile picture, with a placeholder drawable, only when a picture value
        // is stored.
        if (!preferences?.getString(Constants.userPicture, "").isNullOrEmpty())
            profileImage?.let {
                Utilies.handleImage(
                    baseContext,
                    it,
                    preferences?.getString(Constants.userPicture, ""),
                    R.drawable.place_holder
                )
            }


        // The reader entry follows the canShare preference on every resume, so a change elsewhere
        // shows up when the user returns.
        preferences?.apply {
            if (getBoolean(Constants.canShare, false)) {
                reader?.visibility = View.VISIBLE
            } else {
                reader?.visibility = View.GONE
            }
        }





        // Only collaborators see the HR advisor entry; this also overrides showMenu, which hides
        // it.
        if (preferences?.getString(Constants.userType, "") == "collaborator")
            asesoRH?.visibility = View.VISIBLE
        else
            asesoRH?.visibility = View.GONE
        // The open-to-move card is shown only while its preference is true.
        preferences?.apply {
            val isOpenToMove = getBoolean(Constants.isOpenToMove, false)
            frameOpenToMove?.let {
                if (isOpenToMove) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }


        }
    }

    /**
     * Back from any page other than home hides both loaders. On the map page it hands the press to
     * that fragment; elsewhere it switches to the home tab. On home the activity finishes. When
     * the tab layout is null, a non-home back press does nothing more.
     */
    override fun onBackPressed() {
        if (tabPosition != MainPageAdapter.HOME_FRAGMENT_POSITION) {
            hideInnerLoader()
            hideLoader()
            if (mainTabLayout != null) {
                if (tabPosition == MainPageAdapter.MAP_FRAGMENT_POSITION) {
                    getCurrentDetailFragment()?.onBackPressed()
                } else {
                    mainTabLayout?.getTabAt(MainPageAdapter.HOME_FRAGMENT_POSITION)?.let {
                        changeTab(it)
                    }
                }
            }
        } else {

            finish()
        }
    }


    override fun onPause() {
        Log.d(TAG, "onPause")

        this.aws?.onPause()
        super.onPause()
    }

    /**
     * Default hook that reports done with no data, which resumeActivity treats as nothing to show.
     */
    open fun getSectionData(onFinish: (Boolean, Any?) -> Unit) {
        Log.d(TAG, "getSectionData started")
        onFinish(true, null)
    }

    /**
     * Default hook that only logs; overriding it is how section content gets drawn.
     */
    open fun showData() {
        Log.d(TAG, "showData started")
    }

    /**
     * Toggles the drawer depending on whether it is open now. Nothing happens when the menu view
     * or drawer layout is missing.
     */
    open fun handleMainMenu() {
        Log.d(TAG, "handleMainMenu started")
        mainMenu?.let { it ->
            findViewById<DrawerLayout>(R.id.mainDrawer)?.let { mainDrawer ->
                if (mainDrawer.isDrawerOpen(it)) {
                    closeMainMenu()
                } else
                    openMainMenu()
            }
        }
    }

    /**
     * Opens the start-side drawer with animation on a later main-thread pass, and only when it is
     * not already open.
     */
    open fun openMainMenu() {
        Log.d(TAG, "openMainMenu started")
        mainMenu?.let { it ->
            findViewById<DrawerLayout>(R.id.mainDrawer)?.let { mainDrawer ->
                if (!mainDrawer.isDrawerOpen(it)) {
                    mainDrawer.post {
                        findViewById<DrawerLayout>(R.id.mainDrawer)?.openDrawer(
                            Gravity.START,
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the drawer is already closed. Otherwise it posts an animated close, which
     * is why callers wait 400 ms before starting their next screen.
     */
    open fun closeMainMenu() {
        Log.d(TAG, "closeMainMenu started")
        mainMenu?.let { it ->
            findViewById<DrawerLayout>(R.id.mainDrawer)?.let { mainDrawer ->
                if (mainDrawer.isDrawerOpen(it)) {
                    mainDrawer.post {
                        mainDrawer.closeDrawer(Gravity.START, true)
                    }
                }
            }
        }
    }

    /**
     * Single place where a tab change takes effect: it records tabPosition, scrolls the pager with
     * animation, clears the tab's badge and applies the help icon rule. Every path that switches
     * tabs goes through here.
     */
    private fun changeTab(tab: TabLayout.Tab) {
        val position = tab.position
        Log.d(TAG, "mainTabLayout onTabSelected changeTab position: $position")
        tabPosition = position

        mainViewPager?.setCurrentItem(position, true)

        removeBadge(tabPosition)
        hiddenHelp(tabPosition)
    }

    /**
     * Only the notifications tab has a badge cleared here. It also lowers the push flag, so
     * handlePushBadge stops redrawing the badge on later resumes.
     */
    private fun removeBadge(tabPosition: Int) {
        when (tabPosition) {
            MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION -> {
                applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)?.apply {
                    edit()?.putBoolean(Constants.pushBagageNotificaion, false)?.apply()
                }
                mainTabLayout?.getTabAt(
                    getTabFragmentPositionByPushType(
                        NOTIFICATION_PUSH_ACTION
                    )
                )
                    ?.also {
                        it.orCreateBadge
                        it.badge?.isVisible = false
                    }
            }
        }
    }

    /**
     * For the four grouped user types, the help icon is hidden on the home tab and shown on every
     * other tab. All other types keep the visibility set in initViews.
     */
    private fun hiddenHelp(tabPosition: Int) {
        val userType = preferences?.getString(Constants.userType, "")
        when (userType) {
            "practicing",
            "extern",
            "personal_vwsp",
            "trainee_utp" -> {
                when (tabPosition) {
                    MainPageAdapter.HOME_FRAGMENT_POSITION -> headerHelp?.visibility = View.GONE
                    else -> headerHelp?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Asks the pager adapter to clear its fragment parameters; this does nothing while the adapter
     * is null.
     */
    private fun cleanFragmentParams() {
        mainPageAdapter?.cleanParams()
    }

    /**
     * Gets the fragment at the pager's current item through the adapter. Any exception, including
     * the cast failing because the adapter is null or the item is not a MainSectionFragment, is
     * logged and yields null. A null pager also yields null.
     */
    private fun getCurrentDetailFragment(): MainSectionFragment? {
        var fragment: MainSectionFragment? = null

        mainViewPager?.let { viewPager ->
            val currentItem = viewPager.currentItem
            try {
                fragment =
                    mainPageAdapter?.instantiateItem(viewPager, currentItem) as MainSectionFragment
            } catch (ex: Exception) {
                ex.printStackTrace()
                ex.message?.let { Log.e(TAG, it) }
                return null
            }
        }

        Log.d(TAG, "getCurrentDetailFragment: $fragment")
        fragment?.let {
            Log.d(TAG, "getCurrentDetailFragment className: ${it::class.java.name}")
        }
        return fragment
    }

    private fun handleNotificationPush(stringPushData: String, onFinish: (Int) -> Unit) {
        Log.d(TAG, "handleNotificationPush PUSH>>>>> stringPushData=$stringPushData")
        val gson = Gson()
        var pushData = Model()
        var initialPos = 0
        // With a non-empty payload the callback is always called on the main thread, after the
        // parse finishes or fails. An empty payload calls it synchronously.
        if (stringPushData.isNotEmpty()) {
            // Parses the push payload off the main thread and reports the tab it points to
            GlobalScope.async(Dispatchers.Default) {
                try {
                    // Gson maps the JSON onto Model. A malformed payload throws, which the catch
                    // logs, and the callback then gets the default 0.
                    pushData = gson.fromJson(stringPushData, Model::class.java)
                    pushData.type?.let {
                        val position = getTabFragmentPositionByPushType(it)
                        // Only positive positions replace the default 0: an unknown type gives -1
                        // and keeps 0.
                        if (position > 0) initialPos = position
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "handleNotificationPush PUSH>>>>> parse failed")
                }
                // Switches back to the main thread because the callback touches the pager and
                // tabs.
                withContext(Dispatchers.Main) {
                    onFinish(initialPos)
                }
            }

        } else {
            Log.e(TAG, "handleNotificationPush PUSH>>>>> failed")
            onFinish(initialPos)
        }
    }

    /**
     * Without a "booking" module (or its "enabled" flag) in the app config, booking stays
     * disabled. When both "enabled" and "menu" are true, this builds a single booking
     * group with three options and gives it to the drawer's expandable list.
     */
    fun habilitaBooking(){
        val bookingModule = appConfig?.getModule("booking")
        // A missing module gives enabled false and menu true, so without config only the enabled
        // flag blocks booking.
        isBookingEnable = bookingModule?.optBoolean("enabled", false) ?: false
        isMenu = bookingModule?.optBoolean("menu", true) ?: true

        if (isBookingEnable) {
            if (isMenu){
                val expandableListDetail = HashMap<String, MutableList<String>>()
                val booking: MutableList<String> = ArrayList()
                booking.add(resources.getString(R.string.menu_horarios))
                booking.add(resources.getString(R.string.menu_viajes))
                booking.add(resources.getString(R.string.menu_follow_route))
                expandableListDetail[resources.getString(R.string.menu_booking)] = booking

                // Found only in this branch, which is why the booking listeners check the same
                // flags before touching it.
                expandableListView = findViewById<View>(R.id.expandableListView) as ExpandableListView
                this.expandableListDetail = expandableListDetail
                // The map has a single key, so the list has one group at index 0, which is
                // expanded right below.
                expandableListTitle = ArrayList(expandableListDetail.keys)
                expandableListAdapter = MenuExpandableListAdapter(
                    this,
                    expandableListTitle,
                    this.expandableListDetail
                )
                expandableListView!!.setAdapter(expandableListAdapter)
                // Sizes the list for group 0 shown expanded, so the menu opens with its three
                // options visible.
                expandableListAdapter?.setMenuDynamicHeight(expandableListView, 0, true)

                // Set margin icons adapter expandableListView
                val menuScreen = DisplayMetrics()
                // Indicator bounds are measured from the screen width. On a 1080 px wide screen
                // with density 2.0, the group indicator spans pixels 980 to 1060.
                windowManager.defaultDisplay.getMetrics(menuScreen)
                val menuWidth = menuScreen.widthPixels
                expandableListView!!.setIndicatorBounds(
                    menuWidth - GetDipsFromPixel(50f),
                    menuWidth - GetDipsFromPixel(10f)
                )
            }
        }
    }

    /**
     * Multiplies by display density and adds 0.5 before truncating, which rounds positive results
     * to the nearest whole pixel. At density 1.5, 7 gives 10.5 + 0.5 = 11.
     */
    fun GetDipsFromPixel(pixels: Float): Int {

        val scale: Float = resources.displayMetrics.density
        // Convert the dps to pixels, based on density scale
        return (pixels * scale + 0.5f).toInt()

    }

    fun handleFragmentResponse(
        responseInteraction: FragmentInteraction,
        requestInteraction: FragmentInteraction,
        currentFragment: MainSectionFragment?
    ) {
        Log.d(TAG, "loadLocalData end data=${responseInteraction.data} action=${responseInteraction.action}")
        // The sender may pass a companion object class name. Removing "$Companion" lets that name
        // match a fragment's innerTag.
        val fragmentName = requestInteraction.fragmentName.replace("\$Companion", "")
        currentFragment?.let {
            // When the requester is still the fragment that was current at request time, it gets
            // the answer directly.
            if (it.innerTag == fragmentName) {
                it.onDataReceivedFromActivity(responseInteraction)
            } else {
                // Otherwise the destination page is looked up by the requester's name as sent;
                // names not listed in getTabFragmentPositionByClassName resolve to the home page.
                // If the adapter's result is not a MainSectionFragment, nothing is delivered. When
                // currentFragment is null, nothing is delivered at all.
                val fragmentDest = mainPageAdapter?.getFragment(getTabFragmentPositionByClassName(requestInteraction.fragmentName)) as? MainSectionFragment
                fragmentDest?.let {
                    // A fragment being removed or already detached gets nothing; the return leaves
                    // the whole method.
                    if(it.isRemoving || it.isDetached)
                        return
                    it.onDataReceivedFromActivity(responseInteraction)
                }
            }
        }
    }

    private fun loadLocalData(interaction: FragmentInteraction) {
        Log.d(TAG, "loadLocalData started")
        // The current fragment is captured before the asynchronous read, so the answer is matched
        // against the page that was showing when the request was made.
        val currentFragment = getCurrentDetailFragment()
        // Replies carry INFO_LOCAL_ACTION, so a fragment can tell a local read apart from a
        // network refresh, which uses NEW_INFO_REQUEST_ACTION.
        val responseInteraction =
            FragmentInteraction(
                null,
                MainSectionFragment.INFO_LOCAL_ACTION,
                0,
                "",
                "",
                TAG
            )

        when (interaction.fragmentName) {
            MainNotificationsFragment.TAG -> {
                NotificationRepository.getLocalData(
                    localData
                ) { done, listNotifications ->
                    responseInteraction.data = listNotifications
                    responseInteraction.actionSucceded = done
                    Log.d(
                        TAG,
                        "loadLocalData end listNotifications data=${responseInteraction.data}, action=${responseInteraction.action}"
                    )
                    handleFragmentResponse(responseInteraction, interaction, currentFragment)
                }
            }
            MainMapFragment.TAG -> {
                MapRouteRepositiry.getLocalData(
                    localData
                ) { done, data ->
                    responseInteraction.data = data
                    responseInteraction.actionSucceded = done
                    Log.d(
                        TAG,
                        "loadLocalData end mapAndFavResponse data=${responseInteraction.data}, action=${responseInteraction.action}"
                    )
                    handleFragmentResponse(responseInteraction, interaction, currentFragment)
                }
            }

            // The calendar page reads the same local route data as the map page.
            MainCalendarFragment.TAG -> {
                MapRouteRepositiry.getLocalData(
                    localData
                ) { done, data ->
                    responseInteraction.data = data
                    responseInteraction.actionSucceded = done
                    handleFragmentResponse(responseInteraction, interaction, currentFragment)
                }
            }

            else -> {
                // Unknown requesters still get a reply, with no data and a failed flag.
                responseInteraction.data = null
                responseInteraction.actionSucceded = false
                Log.d(
                    TAG,
                    "loadLocalData end from = ${interaction.fragmentName}, data=${responseInteraction.data}, =${responseInteraction.action}"
                )
                handleFragmentResponse(responseInteraction, interaction, currentFragment)
            }
        }
    }

    private fun requestNewData(interaction: FragmentInteraction) {
        Log.d(TAG, "requestNewData started")
        // As in loadLocalData, the requester snapshot is taken before any network call so late
        // answers are routed correctly.
        val currentFragment = getCurrentDetailFragment()
        val responseInteraction = FragmentInteraction(
            null,
            MainSectionFragment.NEW_INFO_REQUEST_ACTION,
            0,
            "",
            "",
            TAG
        )

        when (interaction.fragmentName) {
            MainNotificationsFragment.TAG -> {
                NotificationRepository.processNewData(
                    applicationContext,
                    serverClient,
                    localData
                ) { done, listNotifications ->
                    responseInteraction.data = listNotifications
                    responseInteraction.actionSucceded = done
                    Log.d(
                        TAG,
                        "requestNewData end listNotifications data=${responseInteraction.data}, action=${responseInteraction.action}"
                    )
                    handleFragmentResponse(responseInteraction, interaction, currentFragment)
                }
            }

            MainMapFragment.TAG -> {
                when (interaction.stringData) {
                    // For the bus route lists, rawData must be a String, and in search mode data
                    // must be a non-null String query; any other value makes the cast throw.
                    MainMapFragment.BUS_TO_PLANT_LIST_TYPE -> {
                        if (interaction.intData == MainMapFragment.SEARCH_ACTION) {
                            MapRouteRepositiry.searchAndProcessRoutes(
                                null,
                                interaction.rawData as String,
                                interaction.data as String,
                                applicationContext,
                                serverClient,
                                localData
                            ) { done, data ->
                                responseInteraction.data = data
                                responseInteraction.actionSucceded = done
                                // Marking the reply with SEARCH_ACTION lets the map page tell
                                // search results apart from a plain list refresh.
                                responseInteraction.intData = MainMapFragment.SEARCH_ACTION
                                Log.d(
                                    TAG,
                                    "requestNewData end data=${responseInteraction.data}, action=${responseInteraction.action}"
                                )
                                handleFragmentResponse(
                                    responseInteraction,
                                    interaction,
                                    currentFragment
                                )
                            }
                        } else {
                            MapRouteRepositiry.processRoutes(
                                interaction.data,
                                interaction.rawData as String,
                                applicationContext,
                                serverClient,
                                localData
                            ) { done, data ->
                                responseInteraction.data = data
                                responseInteraction.actionSucceded = done
                                Log.d(
                                    TAG,
                                    "requestNewData end data=${responseInteraction.data}, action=${responseInteraction.action}"
                                )
                                handleFragmentResponse(
                                    responseInteraction,
                                    interaction,
                                    currentFragment
                                )
                            }
                        }
                    }

                    // Handled exactly like the bus-to-plant list; only the list type carried in
                    // stringData differs.
                    MainMapFragment.BUS_TO_HOME_LIST_TYPE -> {
                        if (interaction.intData == MainMapFragment.SEARCH_ACTION) {

                            MapRouteRepositiry.searchAndProcessRoutes(
                                null,
                                interaction.rawData as String,
                                interaction.data as String,
                                applicationContext,
                                serverClient,
                                localData
                            ) { done, data ->
                                responseInteraction.data = data
                                responseInteraction.actionSucceded = done
                                responseInteraction.intData = MainMapFragment.SEARCH_ACTION
                                Log.d(
                                    TAG,
                                    "requestNewData end data=${responseInteraction.data}, action=${responseInteraction.action}"
                                )
                                handleFragmentResponse(
                                    responseInteraction,
                                    interaction,
                                    currentFragment
                                )
                            }
                        } else {
                            MapRouteRepositiry.processRoutes(
                                interaction.data,
                                interaction.rawData as String,
                                applicationContext,
                                serverClient,
                                localData
                            ) { done, data ->
                                responseInteraction.data = data
                                responseInteraction.actionSucceded = done
                                Log.d(
                                    TAG,
                                    "requestNewData end data=${responseInteraction.data}, action=${responseInteraction.action}"
                                )
                                handleFragmentResponse(
                                    responseInteraction,
                                    interaction,
                                    currentFragment
                                )
                            }
                        }

                    }
                    // Loads the stops of one route. data is the route id and may be null.
                    MainMapFragment.ROUTES_DETAIL_TYPE ->
                        MapRouteRepositiry.processStopsFromRouteID(interaction.data as String?, applicationContext, serverClient) { done,data ->
                            responseInteraction.data = data
                            responseInteraction.actionSucceded = done
                            Log.d(
                                TAG,
                                "requestNewData end data=${responseInteraction.data}, action=${responseInteraction.action}"
                            )

                            handleFragmentResponse(responseInteraction,  interaction, currentFragment)
                        }
                    MainMapFragment.REWARD_LIST_TYPE -> {
                        // data may be null because it is cast to Location?, but rawData must be a
                        // String.
                        MapRouteRepositiry.processRewards(interaction.data as Location?, interaction.rawData as String, applicationContext, serverClient) { done, data ->
                            responseInteraction.data = data
                            responseInteraction.actionSucceded = done

                            Log.d(
                                TAG,
                                "requestNewData end data=${responseInteraction.data}, action=${responseInteraction.action}"
                            )
                            handleFragmentResponse(
                                responseInteraction,
                                interaction,
                                currentFragment
                            )
                        }
                    }

                    MainMapFragment.FAV_DETAIL_TYPE -> {
                        // Favourites use the same split: search mode sends a query with the
                        // favourites type, otherwise the user's favourites are fetched near the
                        // given location.
                        if (interaction.intData == MainMapFragment.SEARCH_ACTION) {
                            MapRouteRepositiry.searchAndProcessFavs(
                                null,
                                interaction.rawData as String,
                                interaction.intData,
                                interaction.data as String,
                                applicationContext,
                                serverClient,
                                localData
                            ) { done, data ->
                                responseInteraction.data = data
                                responseInteraction.actionSucceded = done
                                responseInteraction.intData = MainMapFragment.SEARCH_ACTION
                                Log.d(
                                    TAG,
                                    "requestNewData end data=${responseInteraction.data}, action=${responseInteraction.action}"
                                )
                                handleFragmentResponse(
                                    responseInteraction,
                                    interaction,
                                    currentFragment
                                )
                            }
                        } else {
                            MapRouteRepositiry.processUserFavs(
                                interaction.data as Location?,
                                interaction.rawData as String,
                                interaction.intData,
                                applicationContext,
                                serverClient
                            ) { done, data ->
                                responseInteraction.data = data
                                responseInteraction.actionSucceded = done
                                Log.d(
                                    TAG,
                                    "requestNewData end data=${responseInteraction.data}, action=${responseInteraction.action}"
                                )
                                handleFragmentResponse(
                                    responseInteraction,
                                    interaction,
                                    currentFragment
                                )
                            }
                        }
                    }
                    else -> {
                        // A map request with an unknown list type gets a failed reply with an
                        // empty type, so the fragment can clear its waiting state.
                        responseInteraction.actionSucceded = false
                        responseInteraction.stringData = ""
                        handleFragmentResponse(responseInteraction, interaction, currentFragment)
                    }
                }

            }

            MainCalendarFragment.TAG -> {
                // The calendar screen tells its answers apart by the type it asked for.
                responseInteraction.stringData = interaction.stringData
                when (interaction.stringData) {
                    MainCalendarFragment.CALENDAR_INFORMATION_TYPE -> {
                        CalendarRepository.getCalendar(
                            applicationContext,
                            interaction.data as CalendarRequest,
                            serverClient,
                            localData
                        ) { done, data ->
                            responseInteraction.data = data
                            responseInteraction.actionSucceded = done
                            // After the calendar fetch, a broadcast with the calendar-by-event
                            // action and the default category goes out before the fragment gets
                            // its reply.
                            intent = Intent(Constants.GET_CALENDAR_BY_EVENT_ACTION)
                                .addCategory(Intent.CATEGORY_DEFAULT)
                            sendBroadcast(intent)
                            Log.d(
                                TAG,
                                "requestNewData end data=${responseInteraction.data}, action=${responseInteraction.action}"
                            )
                            handleFragmentResponse(
                                responseInteraction,
                                interaction,
                                currentFragment
                            )
                        }
                    }

                    MainCalendarFragment.CALENDAR_INFORMATION_CATEGORIES_TYPE -> {
                        CalendarRepository.getCalendarCategories(
                            applicationContext,
                            serverClient,
                            localData
                        ) { done, data ->
                            responseInteraction.data = data
                            responseInteraction.actionSucceded = done

                            // Same announcement pattern for the categories fetch, using the
                            // categories action.
                            intent = Intent(Constants.GET_CALENDAR_CATEGORIES_TYPE)
                                .addCategory(Intent.CATEGORY_DEFAULT)
                            sendBroadcast(intent)
                            Log.d(
                                TAG,
                                "requestNewData end data=${responseInteraction.data}, action=${responseInteraction.action}"
                            )
                            handleFragmentResponse(
                                responseInteraction,
                                interaction,
                                currentFragment
                            )
                        }
                    }

                    else -> {
                        // An unknown calendar type gets a failed reply with an empty type.
                        responseInteraction.actionSucceded = false
                        responseInteraction.stringData = ""
                        handleFragmentResponse(responseInteraction, interaction, currentFragment)
                    }
                }


            }

            MainMarketPlaceFragment.TAG -> {
                // The marketplace page receives two separate replies through the same response
                // object, one per call, in whichever order the calls finish. The second reply
                // overwrites the data and flag of the first.
                MarketplaceRepository.processNewData(
                    applicationContext,
                    serverClient
                ) { done, data ->
                    responseInteraction.data = data
                    responseInteraction.actionSucceded = done
                    Log.d(
                        TAG,
                        "requestNewData end data=${responseInteraction.data}, action=${responseInteraction.action}"
                    )
                    handleFragmentResponse(responseInteraction, interaction, currentFragment)
                }

                // The control number is read from preferences and is empty when absent.
                MarketplaceRepository.getAllSurveyDiagnosis(
                    applicationContext,
                    serverClient,
                    getControlNumber(),
                    1
                ) { done, data ->
                    responseInteraction.data = data
                    responseInteraction.actionSucceded = done
                    Log.d(
                        TAG,
                        "requestNewData end data=${responseInteraction.data}, action=${responseInteraction.action}"
                    )
                    handleFragmentResponse(responseInteraction, interaction, currentFragment)
                }
            }
            else -> {this.handleFragmentResponse(responseInteraction, interaction, currentFragment)}
        }
    }

    /**
     * Baseline drawer for non-collaborator types: most entries hidden, with QR access, general
     * info and app review shown. The per-type branch below then adjusts it. user_extern and
     * unknown types keep the baseline as is.
     */
    private fun showMenu() {
        noticias?.visibility = View.GONE
        objetosPerdidos?.visibility = View.GONE
        organigrama?.visibility = View.GONE
        codigoConducta?.visibility = View.GONE
        t4i?.visibility = View.GONE
        ideasProgram?.visibility = View.GONE
        qrAccess?.visibility = View.VISIBLE
        infoGeneral?.visibility = View.VISIBLE
        helpCARE?.visibility = View.GONE
        inAppReview?.visibility = View.VISIBLE
        serviceLine?.visibility = View.GONE
        kpi?.visibility= View.GONE
        ecadia?.visibility= View.GONE
        asesoRH?.visibility= View.GONE
        benefits?.visibility= View.GONE
        strategyNews?.visibility= View.GONE
        driverHist?.visibility= View.GONE
        // Map and notification entries, with their dividers, are not touched by the baseline and
        // are switched on only for the four grouped types.
        when (preferences?.getString(Constants.userType, "")) {
            "bus_driver" -> {
                wpAnna?.visibility = View.GONE
                inAppReview?.visibility = View.GONE
                infoGeneral?.visibility = View.GONE
                driverHist?.visibility = View.VISIBLE
                qrAccess?.visibility = View.GONE
            }

            "practicing",
            "extern",
            "personal_vwsp",
            "trainee_utp" -> {
                map?.visibility = View.VISIBLE
                vMapDivider?.visibility = View.VISIBLE
                notifications?.visibility = View.VISIBLE
                vNotificationDivider?.visibility = View.VISIBLE
                driverHist?.visibility = View.GONE
            }
        }
    }

    /**
     * Values outside the two known types return -1. Callers treat any position that is not
     * positive as "no tab".
     */
    fun getTabFragmentPositionByPushType(type: String): Int {
        return when (type) {
            NOTIFICATION_PUSH_ACTION -> {
                MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION
            }
            HOME_PUSH_ACTION -> {
                MainPageAdapter.HOME_FRAGMENT_POSITION
            }
            else -> {
                -1
            }
        }
    }

    private fun getTabFragmentDestinationNameByPushType(type: String): String {
        return when (type) {
            NOTIFICATION_PUSH_ACTION -> {
                MainNotificationsFragment.javaClass.name
            }

            else -> ""
        }
    }

    /**
     * Names that are not listed fall back to the home page position.
     */
    private fun getTabFragmentPositionByClassName(classFragmentName: String): Int {
        var position = MainPageAdapter.HOME_FRAGMENT_POSITION
        when (classFragmentName) {
            MainNotificationsFragment.TAG -> {
                position = MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION
            }
            MainMapFragment.TAG -> {
                position = MainPageAdapter.MAP_FRAGMENT_POSITION
            }
            MainCalendarFragment.TAG -> {
                position = MainPageAdapter.CALENDAR_EVENT_FRAGMENT_POSITION
            }
        }
        return position
    }

    private fun requestPermissions(interaction: FragmentInteraction) {
        PermissionManager.LOCATION_PERMISSION_TYPE
        // interaction.intData carries the permission type to request. The reply goes through
        // handleFragmentResponse with PERMISSION_REQUEST_ACTION, the granted flag as data and the
        // permission code in intData.
        permissionManager?.requestPemissionByType(interaction.intData, object : PermissionManager.OnPermissionResult{
            override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
                Log.d(TAG, "requestPermissions permissionCode=${permissionCode}, permissionGranted=${permissionGranted}")
                val currentFragment = getCurrentDetailFragment()
                val responseInteraction =
                    FragmentInteraction(
                        permissionGranted,
                        MainSectionFragment.PERMISSION_REQUEST_ACTION,
                        permissionCode,
                        "","",
                        TAG
                    )
                responseInteraction.actionSucceded = permissionGranted

                handleFragmentResponse(responseInteraction, interaction, currentFragment)
            }
        })
    }

    private fun requestLocationPermissions(nameMod : String) {
        // Records that a location request is in progress before asking the permission manager.
        isLocationPermissions = true
        Log.d(TAG, "requestLocationPermissions")
        permissionManager?.requestPemissionByType(
            PermissionManager.LOCATION_PERMISSION_TYPE,
            object : PermissionManager.OnPermissionResult {
                override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
                    Log.d(
                        TAG,
                        "requestPermissions permissionCode=${permissionCode}, permissionGranted=${permissionGranted}"
                    )
                    // Only the schedule and trips options continue after a grant; any other option
                    // name, and any denial, does nothing here.
                    if (permissionGranted) {
                        if (nameMod == resources.getString(R.string.menu_horarios)) {
                            closeMainMenu()
                            gotoReservation()

                        } else if (nameMod == resources.getString(R.string.menu_viajes)) {
                            closeMainMenu()
                            gotoTripHistories()

                        }
                    }
                }
            })
    }

    private fun generalRequest(interaction: FragmentInteraction) {
        // Fields of the interaction are reused as request parts: stringData is the endpoint, data
        // the JSON parameters, intData the request type, and actionSucceded says whether failures
        // should show a toast.
        val endpoint = interaction.stringData
        val requestParams = interaction.data as JSONObject?
        val requestType =  interaction.intData
        val hasToShowError =  interaction.actionSucceded
        Log.d(
            TAG,
            "generalRequest started, endpoint=${endpoint}, requestType=$requestType, requestParams=$requestParams"
        )
        if (ServerClient.appHasInternet(applicationContext)) {
            serverClient.jsonRequest(
                endpoint,
                requestType,
                "jsonObject",
                requestParams,
                true
            ) { dataResponse ->
                dataResponse?.let {
                    Log.d(TAG, "requestCheckIn ended")
                    // An error toast appears only for a non-success result whose code is not 409,
                    // and only when the sender asked for errors. Result "error" with code 500
                    // shows it; code 409 stays silent. A null response shows nothing.
                    if (it.result != "success" && it.code != 409 && hasToShowError)
                            Toast.makeText(
                                applicationContext,
                                R.string.general_error_message,
                                Toast.LENGTH_LONG
                            ).show()

                }
            }
        } else {
            // Without connectivity no request is sent, and the short internet toast appears
            // whatever the error flag says.
            Toast.makeText(
                applicationContext,
                R.string.general_internet_error_message,
                Toast.LENGTH_SHORT
            ).show()
            Log.e(TAG, "requestCheckIn ended, !appHasInternet")
        }
    }

    fun updateFragmentAfterCheckin() {
        val fragment = getCurrentDetailFragment()
        // Only the home page is refreshed after check-in; other pages are left alone.
        if (MainHomeFragment.TAG == fragment?.innerTag) {
            fragment?.showFragmentData()
        }
    }

    private fun closeKeyboard() {
        val inputManager = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to a new View when nothing has focus, so the call always receives a view to
        // take the window token from.
        inputManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) {
        // Routes fragment requests by action; actions not listed are ignored.
        when (fragmentInteraction.action) {
            MainSectionFragment.INFO_LOCAL_ACTION -> {
                loadLocalData(fragmentInteraction)
            }
            MainSectionFragment.NEW_INFO_REQUEST_ACTION -> {
                requestNewData(fragmentInteraction)
            }

            MainSectionFragment.CLEAR_FRAGMENT_PARAMS_ACTION -> {
                cleanFragmentParams()
            }

            MainSectionFragment.PERMISSION_REQUEST_ACTION -> {
                requestPermissions(fragmentInteraction)
            }

            MainSectionFragment.GENERAL_REQUEST_ACTION -> {
                generalRequest(fragmentInteraction)

            }
        }
    }

    override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {
        // View-only requests from fragments: loaders, popups, keyboard, navigation and the video
        // position.
        when (fragmentInteraction.action) {
            MainSectionFragment.SHOW_LOADER_ACTION -> {
                showLoader()
            }
            MainSectionFragment.HIDE_LOADER_ACTION -> {
                hideLoader()
            }

            MainSectionFragment.SHOW_INNER_LOADER_ACTION -> {
                showInnerLoader()
            }
            MainSectionFragment.HIDE_INNER_LOADER_ACTION -> {
                hideInnerLoader()
            }

            MainSectionFragment.SHOW_POPUP_ACTION -> {
                (fragmentInteraction.rawData as PoUpContent?)?.let {
                    showMessageDialog(
                        it.dialogType,
                        it.title,
                        it.body,
                        it.acceptBtn,
                        it.cancelBtn
                    )
                }
            }

            MainSectionFragment.CLOSE_KEYBOARD_ACTION -> {
                closeKeyboard()
            }

            MainSectionFragment.OPEN_ACTIVITY_ACTION -> {
                // data must be an Intent or null; null starts nothing.
                val intent = fragmentInteraction.data as Intent?
                intent?.let {
                    startActivity(intent)
                }
            }
            MainSectionFragment.OPEN_FRAGMENT_ACTION -> {
                val positionTab = fragmentInteraction.intData
                val fragment = fragmentInteraction.stringData
                // Switches only for a non-negative index. getTabAt returns null for an index out
                // of range, so such values change nothing.
                if (positionTab >= 0){
                    mainTabLayout?.getTabAt(positionTab)?.let { tab ->
                        changeTab(tab)
                    }
                }
            }

            MainSectionFragment.BACK_PRESS_ACTION -> {
                // Unlike onBackPressed, the map page gets no special handling: any non-home page
                // returns to home, and home falls through to the default back behaviour.
                if (tabPosition != MainPageAdapter.HOME_FRAGMENT_POSITION) {

                    mainTabLayout?.getTabAt(MainPageAdapter.HOME_FRAGMENT_POSITION)?.let { tab ->
                        changeTab(tab)
                    }
                } else {
                    super.onBackPressed()
                }
            }
            MainSectionFragment.VIDEO_POSITION_ACTION -> {
                currentPosition = fragmentInteraction.intData
            }
        }
    }

    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started, action=${action}")

        when (action) {
            ConfirmationDialog.DIALOG_LOGOUT_OPTION -> {
                // The loader stays up until logout reports back. On success the login-side screen
                // opens and finishAffinity closes this activity and the ones below it in the task.
                // On failure an error toast appears.
                showLoader()
                logout { logoutSuccess ->
                    hideLoader()
                    if (logoutSuccess) {
                        startActivity(
                            Intent(
                                applicationContext,
                                Detail1::class.java
                            )
                        )
                        finishAffinity()
                    } else
                        Toast.makeText(
                            applicationContext,
                            R.string.general_error_message,
                            Toast.LENGTH_SHORT
                        ).show()
                }
            }


            // Dismissing this dialog does nothing.
            ConfirmationDialog.DIALOG_TYPE_UHD -> {

            }
            // Opens the system details screen for this app, where permissions can be changed. The
            // new-task flag is set on the intent.
            ConfirmationDialog.DIALOG_ALERT_SETTING_PERMISSION -> {
                val settingsIntent = Intent()
                settingsIntent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                settingsIntent.data = Uri.parse("package:" + this.packageName)
                settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(settingsIntent)
            }
            else -> {
                // Every other dialog action is passed to the page currently showing.
                getCurrentDetailFragment()?.onDialogDismissed(action)
            }

        }

    }


    override fun onReceivePush(pushData: Model) {
        super.onReceivePush(pushData)
        Log.d(TAG, "onReceivePush, pushData.scheduleType=${pushData.type}")
        val notificationType = pushData.type
        // Pushes without a type are ignored entirely, including for badges.
        if (notificationType.isNullOrEmpty() || notificationType.isEmpty())
            return

        // Any typed push shows the notifications badge at stored count plus one before
        // type-specific handling.
        handlePushBadgeNotification()

        // Chat pushes refresh the chat icon. Strategy pushes open the strategy detail screen with
        // the push action as an extra. Both then go on to the tab check below.
        if (notificationType == "chat")
            checkPendingChatMessages()
        else if (notificationType == "strategy") { //mandar al detalle de estrategia
            Log.e(TAG,"mandar al detalle de estrategia")
            if(applicationContext != null){
                val intent = Intent(applicationContext, StrategyDetailActivity::class.java)
                intent.putExtra(SERIALIZATE_DATA_KEY, pushData.action)
                startActivity(intent)
            }
        }


        // Only types that map to a positive tab position go further; an unknown type gives -1 and
        // stops here.
        if (getTabFragmentPositionByPushType(notificationType) > 0) {
            if (tabPosition == getTabFragmentPositionByPushType(notificationType)) {
                Log.d(
                    TAG,
                    "onReceivePush, handle same position push, pushData.scheduleType=${pushData.type}"
                )
                // When the push belongs to the tab already showing, the page shows its refresh
                // spinner and a network reload runs, addressed to the notifications fragment.
                val currentFragment = getCurrentDetailFragment()
                currentFragment?.refreshLayout?.setRefreshing(true)
                onFragmentLogicInteraction(
                    FragmentInteraction(
                        null,
                        MainSectionFragment.NEW_INFO_REQUEST_ACTION,
                        0,
                        "",
                        "",
                        MainNotificationsFragment.TAG
                    )
                )

            } else {
                Log.d(
                    TAG,
                    "onReceivePush, handle other position push, pushData.scheduleType=${pushData.type}"
                )
                // On another tab, a notification push raises the stored flag, and 250 ms later
                // handlePushBadge redraws the badge from it.
                applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)?.apply {
                if(pushData.type == NOTIFICATION_PUSH_ACTION)
                    edit()?.putBoolean(Constants.pushBagageNotificaion, true)?.apply()

                if(pushData.type == NOTIFICATION_PUSH_ACTION)
                Handler().postDelayed({ handlePushBadge() }, 250)
                }
            }
        }
    }

    private fun requestCurrentWeatherFromServer() {
        applicationContext?.let{
            // The inner loader is hidden whether the weather request succeeds or not; the header
            // weather views are filled only on success.
            HomeRepository.requestCurrentWeatherData(it, serverClient ){ succeded,weatherResponse ->
                hideInnerLoader()
                if (succeded) {
                    Log.d(TAG, "requestCurrentWeatherFromServer success")
                    setCurrentWeather(weatherResponse)
                }else{
                    Log.d(TAG, "requestWeatherFromServer fsiled")
                }
            }
        }
    }

    private  fun setCurrentWeather(data: Entity.CurrentWeather?) {
        val valueApi: String? = data?.weatherText

        // Temperature text is value, degree sign and unit: value 21 with unit C gives "21°C".
        weather?.text="${data?.temperature?.metric?.value}°${data?.temperature?.metric?.unit}"
        bodyWeather?.text = valueApi.toString()
        data?.let {
            iconWeather?.also { image ->

                data.weatherIcon?.let {
                    // The same icon code is passed as both the day and the night value. The hour
                    // is read from the current time when the data arrives.
                    setIconsAtTheView(image, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), it.toDouble(), data.weatherIcon!!.toDouble())
                }
            }

        }
    }

    private fun setIconsAtTheView(image: ImageView, hourOfDay: Int, iconDay: Double, iconNight: Double){
        // Hours 0–5 and 18–23 count as night and 6–17 as day; any other value matches neither
        // branch and leaves the image unchanged.
        val valueNight: Boolean? = when(hourOfDay){
            0,1,2,3,4,5,18,19,20,21,22,23 -> true
            6,7,8,9,10,11,12,13,14,15,16,17 -> false
            else -> null
        }
        if (valueNight == true){
            Log.d(MainHomeFragment.TAG,"hourDay at the night"+ hourOfDay)
            // Icon codes missing from the table for the current period leave the image unchanged.
            // Hour 20 with code 33 sets the code-33 icon; hour 10 with code 33 matches no day
            // entry and changes nothing.
            when(iconNight){
                7.0 -> image.setImageResource(R.mipmap.ic_weather_7_foreground)
                8.0 -> image.setImageResource(R.mipmap.ic_weather_8_foreground)
                11.0 -> image.setImageResource(R.mipmap.ic_weather_11_foreground)
                12.0 -> image.setImageResource(R.mipmap.ic_weather_12_foreground)
                15.0 -> image.setImageResource(R.mipmap.ic_weather_15_foreground)
                18.0 -> image.setImageResource(R.mipmap.ic_weather_18_foreground)
                19.0 -> image.setImageResource(R.mipmap.ic_weather_19_foreground)
                22.0 -> image.setImageResource(R.mipmap.ic_weather_22_foreground)
                24.0 -> image.setImageResource(R.mipmap.ic_weather_24_foreground)
                25.0 -> image.setImageResource(R.mipmap.ic_weather_25_foreground)
                26.0 -> image.setImageResource(R.mipmap.ic_weather_26_foreground)
                29.0 -> image.setImageResource(R.mipmap.ic_weather_29_foreground)
                30.0 -> image.setImageResource(R.mipmap.ic_weather_30_foreground)
                31.0 -> image.setImageResource(R.mipmap.ic_weather_31_foreground)
                32.0 -> image.setImageResource(R.mipmap.ic_weather_32_foreground)
                33.0 -> image.setImageResource(R.mipmap.ic_weather_33_foreground)
                34.0 -> image.setImageResource(R.mipmap.ic_weather_34_foreground)
                35.0 -> image.setImageResource(R.mipmap.ic_weather_35_foreground)
                36.0 -> image.setImageResource(R.mipmap.ic_weather_36_foreground)
                37.0 -> image.setImageResource(R.mipmap.ic_weather_37_foreground)
                38.0 -> image.setImageResource(R.mipmap.ic_weather_38_foreground)
                39.0 -> image.setImageResource(R.mipmap.ic_weather_39_foreground)
                40.0 -> image.setImageResource(R.mipmap.ic_weather_40_foreground)
                41.0 -> image.setImageResource(R.mipmap.ic_weather_41_foreground)
                42.0 -> image.setImageResource(R.mipmap.ic_weather_42_foreground)
                43.0 -> image.setImageResource(R.mipmap.ic_weather_43_foreground)
                44.0 -> image.setImageResource(R.mipmap.ic_weather_44_foreground)
            }
        }else if (valueNight == false){
            Log.d(MainHomeFragment.TAG,"hourDay at the morning"+ hourOfDay)
            when(iconDay){
                1.0 -> image.setImageResource(R.mipmap.ic_weather_1_foreground)
                2.0 -> image.setImageResource(R.mipmap.ic_weather_2_foreground)
                3.0 -> image.setImageResource(R.mipmap.ic_weather_3_foreground)
                4.0 -> image.setImageResource(R.mipmap.ic_weather_4_foreground)
                5.0 -> image.setImageResource(R.mipmap.ic_weather_5_foreground)
                6.0 -> image.setImageResource(R.mipmap.ic_weather_6_foreground)
                7.0 -> image.setImageResource(R.mipmap.ic_weather_7_foreground)
                8.0 -> image.setImageResource(R.mipmap.ic_weather_8_foreground)
                11.0 -> image.setImageResource(R.mipmap.ic_weather_11_foreground)
                12.0 -> image.setImageResource(R.mipmap.ic_weather_12_foreground)
                13.0 -> image.setImageResource(R.mipmap.ic_weather_13_foreground)
                14.0 -> image.setImageResource(R.mipmap.ic_weather_14_foreground)
                15.0 -> image.setImageResource(R.mipmap.ic_weather_15_foreground)
                16.0 -> image.setImageResource(R.mipmap.ic_weather_16_foreground)
                17.0 -> image.setImageResource(R.mipmap.ic_weather_17_foreground)
                18.0 -> image.setImageResource(R.mipmap.ic_weather_18_foreground)
                19.0 -> image.setImageResource(R.mipmap.ic_weather_19_foreground)
                20.0 -> image.setImageResource(R.mipmap.ic_weather_20_foreground)
                21.0 -> image.setImageResource(R.mipmap.ic_weather_21_foreground)
                22.0 -> image.setImageResource(R.mipmap.ic_weather_22_foreground)
                23.0 -> image.setImageResource(R.mipmap.ic_weather_23_foreground)
                24.0 -> image.setImageResource(R.mipmap.ic_weather_24_foreground)
                25.0 -> image.setImageResource(R.mipmap.ic_weather_25_foreground)
                26.0 -> image.setImageResource(R.mipmap.ic_weather_26_foreground)
                29.0 -> image.setImageResource(R.mipmap.ic_weather_29_foreground)
                30.0 -> image.setImageResource(R.mipmap.ic_weather_30_foreground)
                31.0 -> image.setImageResource(R.mipmap.ic_weather_31_foreground)
                32.0 -> image.setImageResource(R.mipmap.ic_weather_32_foreground)
            }
        }
    }

    private fun getNotification(){
        // Same badge refresh as the notifications part of onResume: count entries whose viewed is
        // false, store the count, read it back, then show or hide the notifications badge.
        NotificationRepository.processNewData(
            applicationContext,
            serverClient,
            localData
        ) { done, listNotifications ->
            if (done && listNotifications.isNotEmpty()) {
                var cont = 0
                for (n in listNotifications) {
                    if (n.viewed == false)
                        cont++
                }

                preferences?.edit()?.putInt(Constants.badgeNotifications, cont)?.apply()
                var notificationBadge= preferences?.getInt(Constants.badgeNotifications,0)?:0
                if(notificationBadge  >= 1) {
                    mainTabLayout?.getTabAt(MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION)?.orCreateBadge?.number =
                        notificationBadge
                    mainTabLayout?.getTabAt(MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION)
                        ?.also { t ->
                            t.orCreateBadge
                            t.badge?.isVisible = true
                        }
                }
                else {
                    mainTabLayout?.getTabAt(MainPageAdapter.NOTIFICATIONS_FRAGMENT_POSITION)
                        ?.also { t ->
                            t.orCreateBadge
                            t.badge?.isVisible = false
                        }
                }
            }
        }
    }

    private fun showDialogPermission(){
        // The answer to this dialog reaches onDialogDismissed, which has no branch for its type
        // and so passes it to the current page.
        showMessageDialog(
            ConfirmationDialog.DIALOG_ALERT_REQUEST_PERMISSION,
            "Solicitud de permisos",
            "Se necesita permisos de ubicacion para la correcta funcionalidad del modulo ",
            getString(R.string.general_accet_label),
            getString(R.string.general_cancel_label)
        )
    }

    /**
     * onDialogDismissed opens this app's system settings page when it receives
     * DIALOG_ALERT_SETTING_PERMISSION.
     */
    private fun showDialogConfigPermission() = showMessageDialog(
        ConfirmationDialog.DIALOG_ALERT_SETTING_PERMISSION,
        "Permiso denegado",
        "has denegado elpermiso. Se necesita permisos de ubicacion para la correcta funcionalidad del modulo",
        "Configuracion",
        ""
    )

    override fun onFilter(categories: HashMap<Int, Entity.CategoriesResponse.Categories>, showBuilds: Boolean) {
        (getCurrentDetailFragment() as MainMapFragment?)?.onFilter(categories,showBuilds)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful return from the login request opens the pay receipt screen; other results
        // and request codes are ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.TASKREQUEST_LOGIN) {
            val intent = Intent(this, PayReceiptActivity::class.java)
            startActivity(intent)
        }

    }

    private fun showAlertUHD(){
        // Title-only dialog. Its DIALOG_TYPE_UHD branch in onDialogDismissed is empty, so
        // dismissing it triggers nothing.
        showMessageDialog(
            ConfirmationDialog.DIALOG_TYPE_UHD,
            applicationContext.getString(R.string.generalinfo_title_alertDialog),
            "",
                "",""
        )
    }

    /**
     * Reads the control number directly from the app preferences file, giving an empty value when
     * it is absent.
     */
    fun getControlNumber() : String
    = this.getSharedPreferences(Constants.appPreferences, MODE_PRIVATE)?.getString(Constants.userControlNumber,"") ?: ""


}
