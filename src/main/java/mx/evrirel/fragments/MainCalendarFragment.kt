/*
 * Shows a month calendar with per-day category indicators, the chosen day's events as horizontal
 * pages, a five/six-day work-schedule switch and a button that downloads and opens a PDF calendar.
 * Building the view runs initViews, initListeners and retrieveData in that order, so widgets exist
 * before listeners attach and defaults are set before any request goes out. Calendar data arrives
 * by two routes: requests sent to the host through mainListener, answered in
 * onDataReceivedFromActivity and handleData, and direct CalendarRepository calls. Both routes end
 * in showFragmentData. A null calendarData is the shared signal that a reload is needed: month,
 * year and schedule changes clear it before requesting, and requestCalendarInformation sends only
 * while it is null.
 */
package mx.evrirel.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import mx.evrirel.adapters.CustomSpinnerAdapter
import mx.evrirel.adapters.EventsAdapter
import mx.evrirel.adapters.EventsSectionsAdapter
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h03.menu.MenuActivity
import mx.evrirel.calendarview.decor.OnToggledListener
import mx.evrirel.calendarview.widget.CalendarView
import mx.evrirel.calendarview.widget.LabeledSwitch
import mx.evrirel.calendarview.widget.ToggleableView
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.models.PoUpContent
import mx.evrirel.models.SpinnerModel
import mx.evrirel.repositories.CalendarRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.LinePagerIndicatorDecoration
import mx.evrirel.util.Utilies
import mx.evrirel.util.Utilies.Companion.DATEFORMAT_YYYY_MM_DD
import mx.evrirel.util.Utilies.Companion.DATEFORMAT_dd_YYYY
import mx.evrirel.util.Utilies.Companion.handleCalendarDate
import mx.evrirel.util.generateMonthsYear
import mx.evrirel.util.generateYearsRange
import mx.evrirel.util.getCalendarRequest
import mx.evrirel.util.retrieveCateoriesById
import mx.evrirel.util.retrieveCateoriesByLanguage

/**
 * A simple [Fragment] subclass.
 * Use the [MainCalendarFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MainCalendarFragment : MainSectionFragment(), EventsAdapter.OnItemClicked {

    companion object {
        @JvmStatic
        fun newInstance(arg:Bundle) = MainCalendarFragment().apply {
            arguments = arg
        }

        val TAG : String = "Audi-MainCalFragment"
        /**
         * This value and the next are sent as stringData on outgoing requests and matched in the
         * when branches of onDataReceivedFromActivity and handleData, so changing either one
         * changes how replies are routed.
         */
        var CALENDAR_INFORMATION_TYPE : String = "calendarInformationType"
        var CALENDAR_INFORMATION_CATEGORIES_TYPE : String = "calendarInformationCategoriesType"
        /**
         * This key and the next are the extra keys read by MenuActivity for the date chosen here,
         * once in machine format and once as display text.
         */
        var CALENDAR_EXTRA_KEY_DATE = "calendarMenudateSelected"
        var CALENDAR_EXTRA_KEY_TEXT = "calendarMenudateText"

    }

    /**
     * Created in onCreateView, registered in onResume and unregistered in onDestroyView; it is set
     * to null only when unregistering succeeds.
     */
    private var broadcast: BroadcastReceiver? = null
    /**
     * Must be assigned by initDefaultContent before it is read. Reading it earlier throws
     * UninitializedPropertyAccessException. Month changes in the calendar replace it.
     */
    lateinit var calendarDate: Date
    /**
     * The date handed to MenuActivity; both day selection and month change overwrite it, so it
     * follows whichever happened last.
     */
    lateinit var menuDate: Date

    private var calendarView: CalendarView? = null
    private var selectedDay: TextView? = null
    private var monthsSpinner: AppCompatSpinner? = null
    private var yearsSpinner: AppCompatSpinner? = null
    /**
     * Disabled while a schedule-triggered reload is in flight and enabled again when a calendar
     * result or a failed request comes back.
     */
    private var workTypeSwitch: LabeledSwitch? = null
    private var btnDownloadOfficialCalendar: AppCompatButton? = null
    private var btnOpenMenu: AppCompatButton? = null
    private var helpBtn1: ImageView? = null
    private var helpBtn2: ImageView? = null
    private var helpContainer: LinearLayout? = null
    /**
     * This label and the next are bolded one at a time to show which schedule is active; the
     * toggle listener, onDialogDismissed and restoreWorkTime all set them as a pair.
     */
    private var workScheduleFive: TextView? = null
    private var workScheduleSix: TextView? = null
    private var workSchedule: TextView? = null
    private var notContentContainer: View? = null
    private var notContentIcon: ImageView? = null
    private var notContentMessage: TextView? = null

    //recyclerview components
    private var eventsRecyclerView: RecyclerView? = null
    /**
     * Replaced with a new instance on every showEvents call, never updated in place.
     */
    private var eventsAdapter: EventsSectionsAdapter? = null

    private var yearSpinnerAdapter: CustomSpinnerAdapter? = null
    private var monthSpinnerAdapter: CustomSpinnerAdapter? = null

    /**
     * Backing lists for the year and month spinners. Each year entry's name must parse as an Int,
     * because the year listener calls toInt on it. Month entries are matched by 0-based position.
     */
    var arraySpinnerYearModel = ArrayList<SpinnerModel>()
    var arraySpinnerMonthsModel = ArrayList<SpinnerModel>()

    /**
     * Filled by restoreWorkTime or getCalendarWorkTime; saveWorkTime writes nothing while it is
     * still null.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Holds one of the two localized strings calendar_popup_welcome_btn1 (five-day) or
     * calendar_popup_welcome_btn2 (six-day). Schedule checks compare against those strings, so a
     * stored value in another language or format counts as six-day in restoreWorkTime.
     */
    var workTime : String? = ""


    //filter
    var filterSelectedDate : String? = ""
    /**
     * The date listener fills this with the "MM" pattern, giving "03" for March. The month spinner
     * writes (position+1).toString(), giving "3" for position 2.
     */
    var filterSelectedMonth : String? = ""
    var filterSelectedYear : String? = ""

    //data
    private var calendarData : Entity.Calendar?=null

    /**
     * The events whose date matches filterSelectedDate, taken only from currentMonth.
     */
    private var events : ArrayList<Entity.Calendar.Event> = ArrayList<Entity.Calendar.Event>()
    /**
     * The events split into pages of Constants.CALENDAR_EVENTS_SEPARATOR items each; each inner
     * list is one page in the horizontal recycler.
     */
    private var eventsContainer : List<List<Entity.Calendar.Event>>? = ArrayList<List<Entity.Calendar.Event>>()

    /**
     * Empty until an INFO_LOCAL_ACTION reply supplies it. While it is empty,
     * getLocalDataInformation asks the host for it again.
     */
    private var calendarFileUrl : String = ""
    /**
     * Both maps are rebuilt from calendarCategories whenever new categories arrive; the first is
     * passed to the calendar widget together with the day indicators.
     */
    var localizedCaterories: HashMap<String, String> = HashMap()
    var localizedCateroriesById: HashMap<String, String> = HashMap()
    /**
     * An empty list makes requestCalendarCategoriesInformation ask the host for categories.
     */
    var calendarCategories: ArrayList<Entity.CalendarCategory> = ArrayList()
    /**
     * Reset to true on each view creation and set to false after the first showFragmentData.
     */
    var isFirstTimeLoaded : Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Everything, including the first data requests, is set up before this method returns the
        // inflated view.
        Log.d(TAG, "onCreateView")

        val view = inflater.inflate(R.layout.fragment_main_calendar, container, false)

        // Set before createFragmentView because initViews looks up every widget through this
        // field. getView() would still return null at this point, since onCreateView has not
        // returned yet.
        currentFragmentView = view
        createFragmentView(currentFragmentView)
        innerTag = TAG
        isFirstTimeLoaded = true

        // On a CALENDAR_ACTION broadcast (action compared case-insensitively), reloads the stored
        // schedule and shows the selection dialog if none is saved. Other actions are ignored.
        this.broadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action
                if (action != null && action.equals(Constants.CALENDAR_ACTION, ignoreCase = true)){
                    getCalendarWorkTime()
                }
            }

        }

        return view
    }

    /**
     * The order matters. Widgets must be found before listeners attach to them, and listeners are
     * attached before retrieveData, so the spinner selections made in initDefaultContent can reach
     * them.
     */
    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initListeners()
        retrieveData()
    }

    /**
     * Every lookup is nullable. A missing id leaves its field null, and the later ?. calls on it
     * then do nothing.
     */
    override fun initViews(){
        Log.d(TAG, "initViews started")
        calendarView = currentFragmentView?.findViewById<CalendarView>(R.id.calendar_view)
        selectedDay = currentFragmentView?.findViewById<TextView>(R.id.selected_day)

        monthsSpinner = currentFragmentView?.findViewById<AppCompatSpinner>(R.id.calendar_sp_months)
        yearsSpinner = currentFragmentView?.findViewById<AppCompatSpinner>(R.id.calendar_sp_years)
        workTypeSwitch = currentFragmentView?.findViewById<LabeledSwitch>(R.id.calendar_switch)

        workScheduleFive = currentFragmentView?.findViewById<TextView>(R.id.calendar_central)
        workScheduleSix = currentFragmentView?.findViewById<TextView>(R.id.calendar_production)
        btnDownloadOfficialCalendar = currentFragmentView?.findViewById<AppCompatButton>(R.id.btnDownloadOfficialCalendar)
        btnOpenMenu = currentFragmentView?.findViewById<AppCompatButton>(R.id.btnOpenMenu)

        helpContainer = currentFragmentView?.findViewById<LinearLayout>(R.id.helpContainer)
        helpBtn1 = currentFragmentView?.findViewById<ImageView>(R.id.helpBtn1)
        helpBtn2 = currentFragmentView?.findViewById<ImageView>(R.id.helpBtn2)

        eventsRecyclerView = currentFragmentView?.findViewById<RecyclerView>(R.id.eventRecycler)


        notContentContainer = currentFragmentView?.findViewById(R.id.not_content_calendar)
        notContentIcon = currentFragmentView?.findViewById(R.id.not_content_icon_)
        notContentMessage = currentFragmentView?.findViewById(R.id.not_content_message_)
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")

        Log.d(TAG, "initListeners started")
        // Day taps only filter the already loaded calendarData, so they cause no network request.
        // If the calendar has not arrived yet, the day shows as empty.
        calendarView?.setOnDateSelectedListener(CalendarView.OnDateSelectedListener{ date: Date ->
            menuDate = date
            showDay(date)
            showMonth(date)

            filterSelectedDate = handleCalendarDate(date, DATEFORMAT_YYYY_MM_DD)
            filterSelectedMonth = handleCalendarDate(date, "MM")
            filterSelectedYear = handleCalendarDate(date, "yyyy")

            showEvents()
        })

        // A month change invalidates the loaded calendar. calendarData is cleared first, because
        // requestCalendarInformation returns without sending while data is present.
        calendarView?.setOnMonthChangedListener(CalendarView.OnMonthChangedListener{ date: Date ->
            menuDate = date
            calendarDate = date
            showMonth(date)

            calendarData = null
            requestCalendarInformation()
        })

        btnDownloadOfficialCalendar?.setOnClickListener {
            downLoadCalendar()
        }

        helpBtn1?.setOnClickListener {
            showHelpDialog()
        }

        helpBtn2?.setOnClickListener {
            showHelpDialog()
        }

        helpContainer?.setOnClickListener {
            showHelpDialog()
        }

        btnOpenMenu?.setOnClickListener {
            // menuDate is sent twice, once as a yyyy-MM-dd style value and once as readable text,
            // under the two extra keys from the companion.
            val intent = Intent(getContext(),MenuActivity::class.java)
            intent.putExtra(CALENDAR_EXTRA_KEY_DATE, handleCalendarDate(menuDate,
                Utilies.DATEFORMAT_YYYY_MM_DD)
            )
            intent.putExtra(CALENDAR_EXTRA_KEY_TEXT, handleCalendarDate(menuDate,
                Utilies.DATEFORMAT_DD_MMMM_YYYY)
            )


            activity?.startActivity(intent)
        }

        // Checked means the six-day schedule (btn2 string) and unchecked means five-day (btn1
        // string). restoreWorkTime uses the same mapping when it calls setOn.
        workTypeSwitch?.setOnToggledListener(object : OnToggledListener {
            override fun onSwitched(toggleableView: ToggleableView?, isChecked: Boolean) {
                if (isChecked){
                    workTime = resources.getString(R.string.calendar_popup_welcome_btn2)
                    workScheduleSix?.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
                    workScheduleFive?.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))
                }
                else {
                    workTime = resources.getString(R.string.calendar_popup_welcome_btn1)
                    workScheduleFive?.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
                    workScheduleSix?.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))
                }
                // Saved before the reload so a later restoreWorkTime or broadcast reads the new
                // schedule.
                saveWorkTime()
                // Disabled until a calendar arrives, so another toggle cannot start an overlapping
                // reload. It is re-enabled here when the reload ends and also in onDataReceivedFromActivity.
                workTypeSwitch?.isEnabled = false
                // The as? cast yields null when the host is not MainActivity. In that case no
                // reload starts, and the switch stays disabled until onDataReceivedFromActivity
                // enables it.
                val activity = getActivity() as? MainActivity

                // Cleared so that stale indicators cannot be shown for the old schedule, and so
                // that any requestCalendarInformation made meanwhile is sent instead of skipped.
                calendarData  = null

                //reload the calendar for the new work time
                activity?.let { a ->
                    CalendarRepository.getCalendar(
                            a.applicationContext,
                            getCalendarRequest(),
                            a.serverClient,
                            a.localData
                    ) { success, result ->
                        if (success){
                            calendarData = result
                            workTypeSwitch?.isEnabled = true
                            showFragmentData()
                        }
                        else {
                            // On failure the switch is enabled again while calendarData stays
                            // null, so the next month or year change triggers a fresh request.
                            workTypeSwitch?.isEnabled = true
                        }
                    }
                }
            }
        })

        monthsSpinner?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {


            }
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Spinner positions are 0-based, so position 0 is month 1.
                Log.d(TAG, "month position ${arraySpinnerMonthsModel[position]} number = ${position + 1}")


                filterSelectedMonth = (position+1).toString()

                // The calendar widget takes the 0-based position, while the filter stores the
                // 1-based month.
                calendarView?.updateMonth(position)

                calendarData  = null
                requestCalendarInformation()
            }

        }

        yearsSpinner?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The spinner entry's name is used directly as the year. A name that is not a
                // number throws NumberFormatException at the toInt call below.
                filterSelectedYear = arraySpinnerYearModel[position].name

                Log.d(TAG, "year position ${arraySpinnerYearModel[position].name} number = ${position +1}")

                calendarView?.updateYear(arraySpinnerYearModel[position].name.toInt())


                calendarData  = null
                requestCalendarInformation()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    /**
     * Checks connectivity, shows the loader, downloads calendarFileUrl through AWSClient and opens
     * the returned file in a PDF viewer. An empty URL is passed through as is. The context
     * captured at the start is reused inside the callback.
     */
    private fun downLoadCalendar(){
        val context = getContext() ?: return
        if (ServerClient.appHasInternet(context)){

            showLoader()
            AWSClient.getInstance(context).downLoadFile(calendarFileUrl){ isSuccess, file ->
                hideLoader()
                if (isSuccess && file != null) {
                    val target = Intent(Intent.ACTION_VIEW)

                    // The grant lets the external viewer read the content URI; without it the
                    // viewer cannot open the file.
                    target.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    target.setDataAndType(
                        FileProvider.getUriForFile(context,  getString(R.string.general_file_provider), file),
                        "application/pdf"
                    )
                    context.startActivity(target)
                }
                else
                    Toast.makeText(context, R.string.general_error_message, Toast.LENGTH_SHORT).show()
            }
        }
        else
            Toast.makeText(context, getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
    }

    /**
     * Scans only currentMonth; days shown from the neighbouring months never yield events here.
     * Dates are compared case-insensitively. Under Kotlin's String?.equals, a null date matches
     * only events whose date is also null. Without calendarData the result is an empty list.
     */
    private fun getEventsByDate(date: String?): ArrayList<Entity.Calendar.Event> {
        val list = ArrayList<Entity.Calendar.Event>()

        val currentMonth = calendarData?.currentMonth
        if (calendarData != null && currentMonth != null){
            for (event in currentMonth){
                if (event.date.equals(date, true)){
                    list.add(event)
                }
            }
            return list
        }
        return ArrayList()
    }

    /**
     * Maps a dialog result onto workTime. Unknown actions return without saving or reloading, and
     * an empty action does nothing.
     */
    override fun onDialogDismissed(action: String) {
        if (action.isNotEmpty()){


            when (action) {
                ConfirmationDialog.DIALOG_SELECT_WORKTYPE_FIVE_OPTION -> {
                    //select five option worktimw
                    workTime = resources.getString(R.string.calendar_popup_welcome_btn1)
                }
                ConfirmationDialog.DIALOG_SELECT_WORKTYPE_SIX_OPTION -> {
                    //select six option worktimw
                    workTime = resources.getString(R.string.calendar_popup_welcome_btn2)
                }
                // Flips between the two schedules. Any value other than the btn1 string, including
                // an empty one, becomes btn1. For example, btn1 becomes btn2, and "" becomes btn1.
                ConfirmationDialog.DIALOG_UPDATE_WORKTYPE_ACTION -> {
                    //update worktype
                    //change workType
                    if (this.workTime.equals(resources.getString(R.string.calendar_popup_welcome_btn1), ignoreCase = true)){
                        this.workTime = resources.getString(R.string.calendar_popup_welcome_btn2)
                    }
                    else{
                        this.workTime = resources.getString(R.string.calendar_popup_welcome_btn1)
                    }
                }
                else -> {
                    return
                }
            }

            //redraw
            saveWorkTime()
            // Read back after saving so the bold labels and switch position match what is now
            // stored, then the calendar is reloaded for the new schedule.
            restoreWorkTime()
            calendarData = null
            requestCalendarInformation()
        }
    }

    private fun showHelpDialog(){
        // The popup is shown by the host through mainListener. Nothing appears if no listener is
        // set.
        mainListener?.onFragmentViewInteraction(FragmentInteraction("",
                SHOW_POPUP_ACTION,
                0, ConfirmationDialog.DIALOG_ALERT_COLORS_TYPE,
                PoUpContent(resources.getString(R.string.calendar_popup_color_code_title), "", "", "",
                        ConfirmationDialog.DIALOG_ALERT_COLORS_TYPE),
            TAG
        ))
    }

    private fun showSelectWorkTimeDialog(){
        // The dialog is requested only while userVisibleHint is true; otherwise the call is
        // silently dropped.
        if (userVisibleHint) {
            mainListener?.onFragmentViewInteraction(FragmentInteraction("",
                    SHOW_POPUP_ACTION,
                    0, ConfirmationDialog.DIALOG_ALERT_WORKTIME_TYPE,
                    PoUpContent(resources.getString(R.string.calendar_popup_welcome_title),
                            resources.getString(R.string.calendar_popup_welcome_body_label), "", "",
                            ConfirmationDialog.DIALOG_ALERT_WORKTIME_TYPE),
                TAG
            ))
        }
    }

    private fun showDay(dayDate: Date){
        // The displayed text uses the DATEFORMAT_dd_YYYY pattern from Utilies.
        selectedDay?.text = handleCalendarDate(dayDate, DATEFORMAT_dd_YYYY)
    }

    private fun showMonth(monthDate: Date){
        // Date.month is 0-based, matching spinner positions; a March date selects position 2.
        monthsSpinner?.setSelection(monthDate.month)
    }

    /**
     * Sets today as both calendar and menu date, fills the three filters, then builds both spinner
     * adapters and selects the current year and month.
     */
    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        notContentMessage?.text = resources.getString(R.string.not_content_events)
        notContentIcon?.visibility = View.GONE

        val c = Calendar.getInstance(Locale.getDefault()).time
        calendarDate = c
        menuDate = calendarDate

        filterSelectedDate = handleCalendarDate(calendarDate,
            DATEFORMAT_YYYY_MM_DD)
        filterSelectedMonth = handleCalendarDate(calendarDate, "MM")
        filterSelectedYear = handleCalendarDate(calendarDate, "yyyy")
        //----set current date ----
        showDay(calendarDate)
        // The month spinner has no adapter yet at this point; the selection is applied again after
        // its adapter is set below.
        showMonth(calendarDate)


        //get min & max date
        preferences?.getString(Constants.min, "")
        preferences?.getString(Constants.max, "")


        generateYearsRange()
        generateMonthsYear()

        // The !! throws if the fragment is detached. This runs from onCreateView, where an
        // activity is attached.
        val c1: Context = activity!!.baseContext


        yearSpinnerAdapter = CustomSpinnerAdapter(
            c1,
            R.layout.custom_spinner_item,
            arraySpinnerYearModel
        )

        yearsSpinner?.adapter = yearSpinnerAdapter

        //set current year selected
        val _cal: Calendar = Calendar.getInstance()
        var n: Int = 0
        // Linear scan for the current year. For entries ["2023","2024","2025"] in 2024, n reaches
        // 1 and position 1 is selected. With no match, the spinner keeps its default position.
        for (`object` in arraySpinnerYearModel){
            if (`object`.name.equals(_cal.get(Calendar.YEAR).toString()))
                yearsSpinner?.setSelection(n)
            n += 1
        }


        monthSpinnerAdapter=CustomSpinnerAdapter(
            c1,
            R.layout.custom_spinner_item,
            arraySpinnerMonthsModel
        )
        monthsSpinner?.adapter = monthSpinnerAdapter
        // Applied after the adapter exists so the selection actually takes effect.
        monthsSpinner?.setSelection(calendarDate.month)
    }

    private fun getLocalDataInformation(){
        // Asks the host for general local info only while no calendar URL is known. The reply
        // reaches prepareLocalData through INFO_LOCAL_ACTION.
        if (calendarFileUrl.isEmpty() && getContext() != null) {
            mainListener?.onFragmentLogicInteraction(
                FragmentInteraction(
                    null,
                    INFO_LOCAL_ACTION, 0, "", null,
                    TAG
                )
            )
            showInnerLoader()
        }
    }

    private fun showIndicators(){
        // Maps each date to the categories of the events on it, merged across the previous,
        // current and next month so days shown at the grid edges also get indicators.
        val temp = HashMap<String, ArrayList<String>>()

        calendarData?.let {
            addIndicators(temp, it.currentMonth)
            addIndicators(temp, it.prevMonth)
            addIndicators(temp, it.nextMonth)

            //send to calendarView
            calendarView?.setDaysIndicators(temp, localizedCaterories)
            // Reloads the widget only when calendarData exists; with no data the old indicators
            // stay as they were.
            calendarView?.reload()
        }
    }

    /**
     * Appends one category per event, and duplicates are kept. Events on the same date with
     * categories A, A and B give [A, A, B]. Events with a null date are skipped. A null list adds
     * nothing.
     */
    private fun addIndicators(map: HashMap<String, ArrayList<String>>, months: ArrayList<Entity.Calendar.Event>?){
        months?.forEach { event ->
            event.date?.let {
                if (map.containsKey(it)) {
                    map[it]?.add(event.category)
                } else {
                    val cate = ArrayList<String>()
                    cate.add(event.category)
                    map[it] = cate
                }
            }
        }
    }

    override fun onResume() {
        // From API level 34, a receiver registered at runtime must declare whether it is exported,
        // so the flag is passed only there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            this.activity?.let {
                it.registerReceiver(
                    broadcast, IntentFilter(Constants.CALENDAR_ACTION),
                    Context.RECEIVER_EXPORTED
                )
            }
        }
        else {
            this.activity?.registerReceiver(
                broadcast,
                IntentFilter(Constants.CALENDAR_ACTION)
            )
        }
        // onFragmentResume here only logs.
        onFragmentResume()
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (broadcast != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException; the
            // catch keeps view teardown going. The field stays non-null when that happens.
            try {
                activity?.unregisterReceiver(broadcast)
                broadcast = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")

    }

    /**
     * Defaults and the saved schedule are set first, then host requests go out through
     * getFragmentData. In parallel, the repository loads categories and, only after they succeed,
     * the calendar. Whichever calendar arrives is shown; a failed category load stops this route.
     */
    private fun retrieveData(){
        initDefaultContent()
        restoreWorkTime()
        getFragmentData()
        val activity = getActivity() as? MainActivity

        activity?.let {  a ->
            CalendarRepository.getCalendarCategories(
                    a.applicationContext,
                    a.serverClient,
                    a.localData
            ){ success, categories ->
                if (success){
                    // A successful call with null categories keeps the existing maps but still
                    // loads the calendar.
                    categories?.let { c ->
                        calendarCategories = c
                        localizedCaterories = retrieveCateoriesByLanguage(calendarCategories)
                        localizedCateroriesById = retrieveCateoriesById(calendarCategories)
                        Log.d(TAG, "calendar categories $calendarCategories")
                    }

                    CalendarRepository.getCalendar(
                            a.applicationContext,
                            getCalendarRequest(),
                            a.serverClient,
                            a.localData
                    ) { hasCalendar, calendar ->
                        if (hasCalendar) {
                            calendarData = calendar
                            workTypeSwitch?.isEnabled = true
                            showFragmentData()
                        }
                    }
                }
            }
        }

    }

    //recyclerview event listener
    override fun onItemClicked(item: Entity.Calendar.Event, position: Int) {

    }

    /**
     * Uses "" as the default so a missing saved schedule leads to the selection dialog.
     * restoreWorkTime uses "5 x 2" instead.
     */
    private fun getCalendarWorkTime(){
        preferences = getActivity()?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        preferences?.let{it1 ->
            it1.getString(Constants.calendarWorkTime, "")?.let { saved ->
                workTime = saved
            }
        }

        if (workTime.isNullOrEmpty())
            showSelectWorkTimeDialog()
    }

    /**
     * Each request method checks whether its data is still missing, so calling this again sends
     * only what is needed.
     */
    override fun getFragmentData() {
        Log.d(TAG, "getFragmentData started")
        requestCalendarCategoriesInformation()
        requestCalendarInformation()
        getLocalDataInformation()
    }

    private fun showEvents(){
        // Replaces the page list from scratch on each call.
        events = getEventsByDate(filterSelectedDate)

        if (events.isNotEmpty()) {
            // chunked splits the list in order. With a page size of 2, five events become
            // [[e1,e2],[e3,e4],[e5]].
            eventsContainer = events.chunked(Constants.CALENDAR_EVENTS_SEPARATOR)
        }
        else
            eventsContainer = ArrayList()


        // A page indicator decoration is added when there is at least one page. With no pages, the
        // first existing decoration is removed.
        if (eventsContainer!!.size >= 1){
            eventsRecyclerView?.addItemDecoration(LinePagerIndicatorDecoration(requireContext(), true))
        }
        else{
            if (eventsRecyclerView!!.itemDecorationCount > 0)
                eventsRecyclerView?.removeItemDecorationAt(0)
        }


        if (eventsContainer != null) {
            context?.let {
                // A new adapter and a new horizontal layout manager are attached on each call, so
                // no older page list stays referenced.
                eventsAdapter = EventsSectionsAdapter(it, eventsContainer, this)


                eventsRecyclerView?.let { r ->
                    val linearLayoutManager =
                        LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
                    r.layoutManager = linearLayoutManager
                    r.adapter = eventsAdapter
                    r.setHasFixedSize(true)
                }
                eventsAdapter?.notifyDataSetChanged()
            }
        }
        // The empty-state view is shown exactly when there are no pages for the selected day.
        if (eventsContainer?.isEmpty()!!){
            notContentContainer?.visibility = View.VISIBLE
        }else{
            notContentContainer?.visibility = View.GONE
        }
    }

    override fun showFragmentData() {
        // Indicators are drawn before the day's events, and both read the same calendarData.
        showIndicators()
        showEvents()
        isFirstTimeLoaded = false
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction){
        Log.d(TAG, "onDataReceivedFromActivity, action=${fragmentInteraction.action}, stringData=${fragmentInteraction.stringData}, intData=${fragmentInteraction.intData} success=${fragmentInteraction.actionSucceded}")

        // The inner loader hides at once and the refresh loader after 500 ms, on every reply,
        // whether it succeeded or failed.
        hideInnerLoader()
        Handler().postDelayed({
            hideRefreshLoader()
        }, 500)

        if(fragmentInteraction.actionSucceded) {
            when (fragmentInteraction.action) {
                // Replies are routed first by action and then by stringData. Unknown combinations
                // fall through without any change.
                NEW_INFO_REQUEST_ACTION -> {
                    when (fragmentInteraction.stringData) {
                        CALENDAR_INFORMATION_TYPE -> {
                            //infomation received
                            workTypeSwitch?.isEnabled = true
                            handleData(fragmentInteraction)

                        }
                        CALENDAR_INFORMATION_CATEGORIES_TYPE -> {
                            //calendar categories received
                            handleData(fragmentInteraction)

                        }
                    }
                }
                INFO_LOCAL_ACTION -> {
                    if (fragmentInteraction.actionSucceded) {
                        Log.d(TAG, "onDataReceivedFromActivity ended, INFO_LOCAL_ACTION")
                        prepareLocalData(fragmentInteraction)
                    }
                }
            }
        }
        else{
            // A failed reply of any kind enables the switch again, so a failed reload cannot leave
            // it disabled.
            workTypeSwitch?.isEnabled = true
            hideLoader()
        }
    }

    private fun prepareLocalData(fragmentInteraction: FragmentInteraction){
        (fragmentInteraction.data as Entity.InfoGenerals?)?.let { infogen ->
            infogen.calendar?.let {
                calendarFileUrl = it
            }
        }
    }

    /**
     * Applies a host reply to fragment state. Cast or display errors are printed and swallowed, so
     * state set before the error stays in place.
     */
    private fun handleData(fragmentInteraction: FragmentInteraction){
        Log.d(TAG, "clendar response ${fragmentInteraction.stringData}")

        when (fragmentInteraction.stringData) {
            CALENDAR_INFORMATION_TYPE -> {
                if (fragmentInteraction.data != null) {
                    try {
                        // A calendar reply replaces calendarData and redraws at once.
                        calendarData = fragmentInteraction.data as Entity.Calendar
                        showFragmentData()
                    }
                    catch (error:Exception) {
                        error.printStackTrace()
                    }
                }
            }
            CALENDAR_INFORMATION_CATEGORIES_TYPE -> {
                if (fragmentInteraction.data != null) {
                    try {
                        // The generic cast is unchecked, so element types are not verified here; a
                        // wrong element type fails only later, when an element is read.
                        calendarCategories = fragmentInteraction.data as ArrayList<Entity.CalendarCategory>
                        localizedCaterories = retrieveCateoriesByLanguage(calendarCategories)
                        localizedCateroriesById = retrieveCateoriesById(calendarCategories)
                        Log.d(TAG, "calendar categories $calendarCategories")
                        // Requests the calendar now that categories are known; this does nothing
                        // if calendarData is already loaded.
                        requestCalendarInformation()
                    }
                    catch (error:Exception) {
                        error.printStackTrace()
                    }
                }
            }
        }

    }

    override fun onPause() {
        Log.d(TAG, "onPause")
        super.onPause()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onLowMemory() {
        Log.d(TAG, "onLowMemory")
        super.onLowMemory()
    }

    private fun restoreWorkTime(){
        // Falls back to "5 x 2" when nothing is saved. The comparison below is case-sensitive,
        // unlike the one in onDialogDismissed.
        preferences = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        preferences?.let{it ->
            it.getString(Constants.calendarWorkTime, "5 x 2")?.let { saved ->
                workTime = saved
            }

        }
        // True only when the stored value equals the btn1 string exactly. For example, a stored
        // btn2 string gives false, so the six-day label is bolded and the switch is turned on.
        val timeCalendar = workTime?.equals(resources.getString(R.string.calendar_popup_welcome_btn1))!!

        if (timeCalendar) {
            workScheduleFive?.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
            workScheduleSix?.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))
        }
        else {
            workScheduleSix?.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
            workScheduleFive?.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))
        }
        // Keeps the switch in line with the toggle listener's mapping, where checked means
        // six-day.
        workTypeSwitch?.setOn(!timeCalendar)
        workSchedule?.text = workTime
    }

    private fun saveWorkTime(){
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Nothing is saved while preferences is null.
        preferences?.let{it ->
            it.edit()?.let{p ->
                p.putString(Constants.calendarWorkTime, workTime).apply()
            }
        }
    }

    private fun requestCalendarInformation() {
        // Sends only when no calendar is loaded and the fragment has a context. The reply returns
        // as NEW_INFO_REQUEST_ACTION with CALENDAR_INFORMATION_TYPE and goes to handleData.
        if (calendarData == null && getContext() != null) {
            mainListener?.onFragmentLogicInteraction(
                FragmentInteraction(
                    getCalendarRequest(),
                    NEW_INFO_REQUEST_ACTION, 0, CALENDAR_INFORMATION_TYPE, null,
                    TAG
                )
            )
            showInnerLoader()
        }
    }

    private fun requestCalendarCategoriesInformation() {
        // Sends only while no categories are held and an activity is attached. The reply is
        // handled by the categories branch of handleData, which then asks for the calendar.
        if ((calendarCategories == null || calendarCategories.isEmpty()) && getActivity() != null) {
            mainListener?.onFragmentLogicInteraction(
                FragmentInteraction(
                    getCalendarRequest(),
                    NEW_INFO_REQUEST_ACTION, 0, CALENDAR_INFORMATION_CATEGORIES_TYPE, null,
                    TAG
                )
            )
            showInnerLoader()
        }
    }
}
