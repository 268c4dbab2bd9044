/*
 * Shows one booking's trip details in two tabs on a pager that cannot be swiped: position 0 holds
 * the outbound view and position 1 the return view. The booking arrives as JSON in an intent
 * extra. Gson parses it, and the result fills one argument bundle per tab. The booking type and
 * bus direction then decide which tab is selected and which is disabled. Confirmation dialogs come
 * back through onDialogDismissed and start cancellations. The header button downloads a gates PDF
 * whose path depends on the stored schedule type. Fragments report back through the two
 * onFragment*Interaction callbacks. initView must run before initDefaultContent, which reads the
 * preferences assigned there.
 */
package mx.evrirel.audimexico.m16

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainBookingFragment
import mx.evrirel.fragments.MainDetailTripFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.models.PoUpContent
import mx.evrirel.net.Response
import mx.evrirel.repositories.BookingRepository
import mx.evrirel.repositories.MapRouteRepositiry
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.widgets.NonSwippeableViewPager

/**
 * Implements OnMainFragmentListener, so the detail fragments can ask this activity to show loaders
 * or popups, switch tabs, open activities or replace the booking being cancelled.
 */
class DetailTrip:MainActivity2(), MainSectionFragment.OnMainFragmentListener {
    private val TAG = "Audi-DetailTripBooking"

    var mainPageAdapter: PageAdapter? = null
    var mainViewPager: NonSwippeableViewPager? = null
    var mainTabLayout: TabLayout? = null

    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageView? = null

    private var gatesdownLoadBtn:ImageView? = null

    var currentFragment: MainSectionFragment? = null

    /**
     * Holds the position last applied by changeTab. BACK_PRESS_ACTION treats null the same as any
     * non-zero tab.
     */
    var tabPosition: Int? = 0
    /**
     * Holds a JSON array when the extra trip type is "round_trip", otherwise a single trip object.
     */
    private var jsonBooking:String = ""
    private var controlNumber:String? = ""
    //Gates
    private var gatesURL_PDF_Prod:String = ""
    /**
     * This path and the production path above start empty. They change only if the local generals
     * lookup succeeds, and downLoadFileGatesPDF treats an empty path as an error.
     */
    private var gatesURL_PDF_Central:String = ""

    private var origin:String? = ""
    private var typeTrip:String? = ""

    /**
     * Intent extra keys read in initDefaultContent. The booking JSON extra is read with !!, so
     * callers must always supply it.
     */
    companion object {
        val PUTEXTRAJSON_BOOKINGTRIP = "ExtraJson_BookingTrip"
        val PUTEXTRA_TYPE_TRIP = "extra_trip"
        val PUTEXTRA_ORIGIN = "extra_Origin"
    }

    /**
     * The trip that the cancel actions send to BookingRepository. It is set from the parsed extra,
     * and a fragment can replace it with ACTION_REQUEST_CANCEL_TRIP.
     */
    private var currentBooking: Response.DetailTrip? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_trip)
        onActivityCreate()
    }

    /**
     * The order matters: initDefaultContent dereferences preferences with !!, and initView is what
     * assigns it.
     */
    private fun onActivityCreate() {
        initView()
        initDefaultContent()
        initListener()
        showData()
    }

    private fun initView() {
        mainTabLayout = findViewById(R.id.tabLayout)

        headerTitle = findViewById(R.id.headerTitleTxt)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        gatesdownLoadBtn = findViewById(R.id.headerDownLoadBtn)
        loaderContainer = findViewById(R.id.loaderContainer)

        // These inherited fields are assigned here. initDefaultContent passes localData to
        // MapRouteRepositiry and reads preferences, and the cancel and download paths read them
        // later.
        localData = applicationContext?.let { LocalData.getInstance(it) }
        preferences = applicationContext?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)


        mainViewPager = findViewById(R.id.mainViewPager);
        mainTabLayout = findViewById(R.id.mainTabLayout);
        gatesdownLoadBtn?.visibility = View.VISIBLE


    }

    private fun initDefaultContent() {

        Log.d(TAG, "initDefaultContent")

        headerTitle?.text = applicationContext.getString(R.string.title_detail_trips);

        // roundDataDirection feeds page 0 (FRAGMENT_TRIP_ABORDED) and simpleRoundDataDirection
        // feeds page 1 (FRAGMENT_TRIP_RETURN).
        var simpleRoundDataDirection: Bundle = Bundle()
        var roundDataDirection: Bundle = Bundle()
        // Marks whether a single-trip round booking filled both bundles with the same trip
        var dataDirection = "roundDataDirection"

        intent?.let {


            origin = this.intent.getStringExtra(PUTEXTRA_ORIGIN)
            // A missing extra throws here. An empty string skips all parsing, which leaves
            // currentBooking null and neither bundle holding DATA_TRIP.
            jsonBooking = intent.getStringExtra(PUTEXTRAJSON_BOOKINGTRIP)!!
            typeTrip = this.intent.getStringExtra(PUTEXTRA_TYPE_TRIP)

            if(jsonBooking.length > 0) {

                if(typeTrip == "round_trip") {
                    val gson = Gson()
                    // The TypeToken keeps the generic element type, so Gson builds DetailTrip
                    // objects instead of maps.
                    val listDetailTrips: java.util.ArrayList<Response.DetailTrip> = gson.fromJson(jsonBooking, object : TypeToken<java.util.ArrayList<Response.DetailTrip?>?>() {}.type)

                    // first throws NoSuchElementException when no entry has bookingType "round".
                    // With two or more entries, currentBooking stays on that entry.
                    currentBooking = listDetailTrips.first { l -> l.bookingType == "round" }

                    // With two or more entries, the "go" trip goes to page 0 and the "back" trip
                    // to page 1. Each first call needs a matching entry or it throws.
                    if(listDetailTrips.size > 1) {

                        roundDataDirection.putString(MainDetailTripFragment.DATA_TRIP, Gson().toJson(listDetailTrips.first { l -> l.busDirection == "go" }))
                        simpleRoundDataDirection.putString(MainDetailTripFragment.DATA_TRIP, Gson().toJson(listDetailTrips.first { l -> l.busDirection == "back" }))

                    } else {



                        // With one entry, that trip replaces currentBooking and fills both pages.
                        // dataDirection changes so that tab selection below falls through to
                        // busDirection. Example: [{bookingType "round", busDirection "back"}]
                        // fills both pages, then selection disables tab 0 and shows tab 1.
                        currentBooking = listDetailTrips.first { l -> l.busDirection == "go" || l.busDirection == "back" }
                        roundDataDirection.putString(MainDetailTripFragment.DATA_TRIP, Gson().toJson(listDetailTrips.first { l -> l.busDirection == "go" || l.busDirection == "back" }))
                        simpleRoundDataDirection.putString(MainDetailTripFragment.DATA_TRIP, Gson().toJson(listDetailTrips.first { l -> l.busDirection == "go" || l.busDirection == "back" }))
                        dataDirection = "simpleRoundDataDirection"

                    }

                } else {

                    // For any other trip type the extra is one trip object. The raw string goes to
                    // both pages unchanged.
                    currentBooking = Gson().fromJson<Response.DetailTrip>(jsonBooking, Response.DetailTrip::class.java)
                    simpleRoundDataDirection.putString(MainDetailTripFragment.DATA_TRIP, jsonBooking)
                    roundDataDirection.putString(MainDetailTripFragment.DATA_TRIP, jsonBooking)



                }


            }

        }




        // 1 = only the current fragment is resumed
        mainPageAdapter = PageAdapter(supportFragmentManager, 1)
        // The default of "" applies when the key is absent. The !! throws if preferences could not
        // be obtained in initView.
        controlNumber = preferences!!.getString(Constants.userControlNumber,"")

        hiddenControls()

        //Segmento para imagen del boton de gates

        gatesdownLoadBtn?.setImageResource(R.drawable.ic_download_gates)

        // Compares the lowercased display name of the default locale's language with the inherited
        // english value. A match swaps in the English download icon.
        var localLang: String =
            Locale.getDefault().displayLanguage.lowercase(Locale.getDefault())
        if (localLang == english) {

            gatesdownLoadBtn?.setImageResource(R.drawable.ic_download_gates_en)

        }

        //Obtenemos el path de los PDF
        MapRouteRepositiry.getLocalData(localData){ success, generals ->
            if(success && generals != null && generals.id > 0){
                // The paths are copied only when the lookup succeeds with generals whose id is
                // above zero. Null fields leave the previous empty value.
                generals.prodPlattaform?.let {
                    gatesURL_PDF_Prod = it
                }
                generals.centralPlataform?.let {
                    gatesURL_PDF_Central = it
                }
            }
        }


        mainPageAdapter?.cleanParams();

        //Enviar el objeto correspondiente para ir
        roundDataDirection.putString(MainDetailTripFragment.KEYVIEW, MainDetailTripFragment.FRAGMENT_TRIP_ABORDED)
        // Pages are added in a fixed order. The tab indexes 0 and 1 used by disableTabAt and
        // setCurrentItem below depend on it.
        mainPageAdapter?.addFragment(MainDetailTripFragment.newInstance(roundDataDirection) as MainSectionFragment)

        simpleRoundDataDirection.putString(MainDetailTripFragment.KEYVIEW, MainDetailTripFragment.FRAGMENT_TRIP_RETURN)
        mainPageAdapter?.addFragment(MainDetailTripFragment.newInstance(simpleRoundDataDirection) as MainSectionFragment)
        mainPageAdapter?.notifyDataSetChanged()

        mainViewPager?.adapter = mainPageAdapter;
        mainViewPager?.invalidate();

        // Selection table: bookingType "go" keeps only tab 0, "back" keeps only tab 1. A round
        // booking with two trips opens tab 0 with both tabs enabled. A single-trip round booking
        // is decided by busDirection. When currentBooking is null, no tab is disabled or selected.
        this.currentBooking?.let {

            if(it.bookingType == "go") {
                disableTabAt(mainTabLayout,1)
                mainViewPager?.setCurrentItem(0,false)
            } else if(it.bookingType == "back") {
                disableTabAt(mainTabLayout,0)
                mainViewPager?.setCurrentItem(1,false)
            } else if(dataDirection == "roundDataDirection") {
                mainViewPager?.setCurrentItem(0,false)
            }
            else if(it.busDirection ==  "go")
            {
                disableTabAt(mainTabLayout,1)
                mainViewPager?.setCurrentItem(0,false)
            } else if(it.busDirection ==  "back") {
                disableTabAt(mainTabLayout,0)
                mainViewPager?.setCurrentItem(1,false)
            }

        }

    }

    private fun initListener() {

        Log.d(TAG, "initListener")

        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }

        mainTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {

                Log.d(TAG, "mainTabLayout onTabSelected changed")

                // The current fragment is captured at selection time. changeTab is posted to the
                // pager, so the page switch runs after the tab event has been handled.
                currentFragment = getCurrentDetailFragment();
                mainViewPager?.post { tab?.let { changeTab(it) } }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // Keeps the tab indicator following pager moves. Together with the tab listener above, a
        // change on either side updates the other.
        mainViewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mainTabLayout))
        mainViewPager?.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {

                    if (position == 3) {
                        Toast.makeText(applicationContext, "Mostrar el widget de descarga", Toast.LENGTH_SHORT).show()
                    }


                }

                override fun onPageScrollStateChanged(state: Int) {


                }
            })

        // The loader is shown at once and the download starts 350 ms later on a Handler bound to
        // the current thread's looper.
        gatesdownLoadBtn?.setOnClickListener {
            showLoader()
            Handler().postDelayed({
                downLoadFileGatesPDF()
            }, 350L)
        }


    }

    /**
     * Disables the view at index inside the TabLayout's first child (the tab strip), which blocks
     * taps on that tab. A null layout or a child that is not a ViewGroup leaves everything
     * unchanged, and setCurrentItem can still reach the page.
     */
    fun disableTabAt(tablayout: TabLayout?, index: Int) {

        val tabStrip: View? = tablayout?.getChildAt(0) as? ViewGroup
        tabStrip?.let {
            val tab: View? = (it as ViewGroup).getChildAt(index)
            tab.let {
                tab?.setEnabled(false)

            }
        }

    }

    /**
     * Shows and then immediately hides the loader, with no loading between the two calls.
     */
    private fun showData() {
        Log.d(TAG,"showData")
        showLoader()
        hideLoader()
    }


    override fun onDialogDismissed(action: String) {

        // Cancel-all sets currentBooking's busDirection to "round" before handing the trip to
        // cancelTrip. A null currentBooking throws at the !!. A success callback with true opens
        // the success dialog, whose dismissal returns here with
        // DIALOG_BOOKING_CANCEL_SUCCESS_ALERT. Each callback hides the loader.
        if(action == ConfirmationDialog.DIALOG_BOOKING_CANCEL_ALL_ALERT) {

            currentBooking!!.busDirection =  "round"

            BookingRepository.cancelTrip(
                applicationContext,
                serverClient,
                currentBooking!!, localData
                , false
                ,
                fun(b: Boolean,trip: Response.DetailTrip?) {

                    if(b) {
                        showMessageDialog(ConfirmationDialog.DIALOG_BOOKING_CANCEL_SUCCESS_ALERT,resources.getString(R.string.title_trip_cancel), "", getString(R.string.view_my_trips), "");
                    }

                    hideLoader()
                }

                ,
                fun(code: String,message: String) {


                    // An empty failure message falls back to a generic toast. Otherwise the server
                    // message is shown in a dialog.
                    if (message.length == 0) {
                        Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                    } else {
                        showMessageDialog(ConfirmationDialog.DIALOG_BOOKING_ALERT_ALL, resources.getString(R.string.title_user_trip), message, "", "", "")
                    }


                    hideLoader()
                }
            )

        }
        else if (action == ConfirmationDialog.DIALOG_BOOKING_CANCEL_ALERT) {
            // Single cancellation sends currentBooking unchanged, and its two callbacks follow the
            // same success and error pattern as cancel-all.
            BookingRepository.cancelTripSimple(
                applicationContext,
                serverClient,
                currentBooking!!
                ,
                fun(b: Boolean,trip: Response.DetailTrip?) {

                    if(b) {

                        showMessageDialog(ConfirmationDialog.DIALOG_BOOKING_CANCEL_SUCCESS_ALERT,resources.getString(R.string.title_trip_cancel), "", getString(R.string.view_my_trips), "");

                    }

                    hideLoader()


                }
                ,fun(code: String,message: String) {

                    if (message.length == 0) {
                        Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                    } else {
                        showMessageDialog(ConfirmationDialog.DIALOG_BOOKING_ALERT_ALL, resources.getString(R.string.title_user_trip), message, "Aceptar", "", "")
                    }

                    hideLoader()

                }
            )

        }
        else if (action == ConfirmationDialog.DIALOG_BOOKING_CANCEL_SUCCESS_ALERT) {

            // Only callers that passed FRAGMENT_BOOKING as the origin receive RESULT_OK. Other
            // callers get the activity's default result.
            if(origin == MainBookingFragment.FRAGMENT_BOOKING) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                finish()
            }

        }


    }

    override fun onBackPressed() {

        super.onBackPressed()
        // finish runs after the base back handling.
        finish()

    }

    private fun showVersionDialog() {
        showMessageDialog(ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE, "", resources.getString(R.string.payroll_version_oreo), resources.getString(R.string.general_accet_label), "")
    }
    private fun hiddenControls(){
    }

    /**
     * Returns the stored schedule type, or "" when preferences are null or the value is missing or
     * empty.
     */
    private fun getScheduleType():String{
        var scheduleType = ""
        preferences?.let {
            val userScheduleType = it.getString(Constants.userScheduleType,"")
            if(userScheduleType != null && userScheduleType.isNotEmpty()){
                scheduleType = userScheduleType
            }
        }
        return scheduleType
    }

    fun downLoadFileGatesPDF(){

        var PDFPath = ""

        // The central path is used only for DIALOG_CENTRAL_SCHEDULE_OPTION. Any other value,
        // including "", uses the production path.
        if(getScheduleType() == ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION) {

            PDFPath = gatesURL_PDF_Central

        } else {

            PDFPath = gatesURL_PDF_Prod

        }


        // A path that is still empty, because the generals lookup gave nothing, ends the attempt
        // with an error toast and hides the loader.
        if(PDFPath.length <= 0) {
            Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
            hideLoader()
            return
        }

        if(applicationContext != null) {
            if (ServerClient.appHasInternet(applicationContext!!)) {

                // The downloaded file is opened through a FileProvider content URI in whatever app
                // handles "application/pdf".
                AWSClient.getInstance(applicationContext!!).downLoadFile( "${PDFPath}"
                ) { success, file ->

                    if (success && file != null) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // Without the read grant, the receiving app cannot open the content URI.
                        // The authority string resource must match the provider declared in the
                        // manifest.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(
                            FileProvider.getUriForFile(applicationContext!!,
                                applicationContext!!.getString(R.string.general_file_provider), file),
                            "application/pdf"
                        )

                        // Devices without a PDF viewer raise ActivityNotFoundException, which
                        // becomes an error toast instead of a crash.
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                        }
                        hideLoader()
                    } else {

                        Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                        hideLoader()
                    }

                }

            } else {

                Toast.makeText(applicationContext, R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
                hideLoader()
            }
        }

    }

    //region Listeners
    override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) {
        // The standard MainSectionFragment actions are accepted and ignored.
        // ACTION_REQUEST_CANCEL_TRIP carrying a DetailTrip replaces currentBooking, so later
        // cancel dialogs act on that trip. rawData of any other type is dropped by the safe cast.
        val action = fragmentInteraction.action

        //Refrescar booking en caso de haber cancelado alguno
        if(action == MainSectionFragment.INFO_LOCAL_ACTION ||
            action == MainSectionFragment.NEW_INFO_REQUEST_ACTION ||
            action == MainSectionFragment.CLEAR_FRAGMENT_PARAMS_ACTION ||
            action == MainSectionFragment.PERMISSION_REQUEST_ACTION ||
            action == MainSectionFragment.GENERAL_REQUEST_ACTION){

            // Optional events
        }else if(action == "ACTION_REQUEST_CANCEL_TRIP"){
            (fragmentInteraction.rawData as? Response.DetailTrip)?.let { trip ->
                currentBooking = trip
                Log.d(TAG, "Booking actualizado desde fragmento: ${currentBooking?.id}")
            }
        }
    }

    override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {
        val action = fragmentInteraction.action

        when (action) {
            MainSectionFragment.SHOW_LOADER_ACTION -> {
                showLoader()
            }

            MainSectionFragment.HIDE_LOADER_ACTION -> {
                hideLoader()
            }

            MainSectionFragment.SHOW_INNER_LOADER_ACTION -> showInnerLoader()

            MainSectionFragment.HIDE_INNER_LOADER_ACTION -> hideInnerLoader()

            MainSectionFragment.SHOW_POPUP_ACTION -> {
                // This is an unchecked cast, so rawData of any other non-null type throws
                // ClassCastException. Null rawData shows nothing.
                val popUpContent = fragmentInteraction.rawData as PoUpContent?

                popUpContent?.let {
                    showMessageDialog(
                        popUpContent.dialogType,
                        popUpContent.title,
                        popUpContent.body,
                        popUpContent.acceptBtn,
                        popUpContent.cancelBtn
                    )
                }
            }

            MainSectionFragment.CLOSE_KEYBOARD_ACTION -> {
            }

            MainSectionFragment.OPEN_ACTIVITY_ACTION -> {
                val intent = fragmentInteraction.data as Intent?

                intent?.let {
                    startActivity(intent)
                }
            }

            MainSectionFragment.OPEN_FRAGMENT_ACTION -> {
                // A negative intData is ignored. getTabAt returns null beyond the last tab, so
                // out-of-range positions also change nothing.
                val position = fragmentInteraction.intData
                val tag = fragmentInteraction.stringData

                if (position >= 0)
                    mainTabLayout?.getTabAt(position)?.let { tab -> changeTab(tab) }

            }

            MainSectionFragment.BACK_PRESS_ACTION -> {

                // Any tab other than the first goes back to tab 0. On tab 0 the base back handling
                // runs directly, bypassing this class's onBackPressed and its extra finish.
                if (tabPosition == null || tabPosition != 0)
                    mainTabLayout?.getTabAt(0)?.let { tab -> changeTab(tab) }
                else
                    super.onBackPressed()
            }
        }
    }
    //endregion

    //region Auxiliar methods
    private fun changeTab(tab: TabLayout.Tab) {
        val position = tab.position

        Log.d(TAG, "mainTabLayout onTabSelected changeTab position: $position")

        tabPosition = position
        // Records the position and animates the pager to it. Disabled tabs are not checked, so a
        // fragment request can still reach them.
        mainViewPager?.setCurrentItem(position, true)
    }

    private fun getCurrentDetailFragment(): MainSectionFragment? {
        var detailFragment: MainSectionFragment? = null

        mainViewPager?.let { viewPager ->
            val currentItem = viewPager.getCurrentItem()

            try {

                // Asks the adapter's instantiateItem for the pager's current position. Any
                // exception, including a failed cast, is logged and returns null. A null pager
                // also yields null.
                detailFragment = mainPageAdapter?.instantiateItem(viewPager, currentItem) as MainSectionFragment
            } catch (ex: Exception) {
                ex.printStackTrace()

                ex.message?.let {
                    Log.e(TAG, it)
                }

                return null

            }
        }

        Log.d(TAG, "getCurrentDetailFragment: ${detailFragment}")

        detailFragment?.let { fragment ->
            Log.d(TAG, "getCurrentDetailFragment className: ${fragment.javaClass.name}")
        }

        return detailFragment;
    }

    //endregion
}
