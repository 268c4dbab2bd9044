/*
 * Shows a monthly KPI screen: a pager of KPI pages, plus month and year spinners that pick which
 * period's KPIs are fetched from KPIDetailRepository. On creation it finds the views and fills the
 * year list from the current year down to 2021. It then wires the listeners and starts
 * searchDataNotEmpty, which steps back month by month through searchAgain until a period returns
 * enough filled KPI fields. The spinner selection listeners are installed only once such a period
 * is found, so later spinner changes go through getKpi. Both paths pass results through
 * validateKPIs and updateAdapter, which rebuilds the pager from the list serialized as JSON.
 */
package mx.evrirel.audimexico.m14

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date
import java.util.Locale
import mx.evrirel.adapters.CustomSpinnerAdapter
import mx.evrirel.adapters.KPIMainPageAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.models.SpinnerModel
import mx.evrirel.repositories.KPIDetailRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.generateMonthsYear
import mx.evrirel.util.showTutorialVideo
import mx.evrirel.widgets.NonSwippeableViewPager

/**
 * Activity that also receives fragment callbacks through
 * MainSectionFragment.OnMainFragmentListener; both callbacks here only log.
 */
class Main: MainActivity2(), MainSectionFragment.OnMainFragmentListener {

    private val TAG = "Audi-MainKPI"

    private var headerBackBtn: ImageButton? = null
    private var headerTitle: TextView? = null
    private var headerHelp: ImageView? = null
    private var changeTabPlus: ImageView? = null
    private var changeTabMinus: ImageView? = null
    private var buttonDetail: Button? = null
    var mainViewPager: NonSwippeableViewPager? = null
    var mainPageAdapter: KPIMainPageAdapter? = null
    /**
     * Page index kept by the arrow buttons and sent as "type" to the detail screen; only changeTab
     * and changeTabMinus change it, while onPageSelected leaves it as it is.
     */
    var position = 0
    internal var monthsSpinner: AppCompatSpinner? = null
    private var yearsSpinner: AppCompatSpinner? = null
    /**
     * Years in descending order, filled by initDefaultContent, so index 0 is the current year and
     * searchAgain moves to older years by raising the index.
     */
    var arraySpinnerYearModel = ArrayList<SpinnerModel>()
    var arraySpinnerMonthsModel = ArrayList<SpinnerModel>()
    /**
     * Two-digit month built by setMonth, for example month 3 becomes "03"; it is sent both to the
     * repository and to the detail screen.
     */
    var positionString = ""
    /**
     * Month number from 1 to 12, derived in setMonth from the zero-based spinner or calendar
     * index.
     */
    var positionMonth: Int = 0
    /**
     * Year text of the selected year entry; getKpi makes no request while it is empty.
     */
    var positionYear = ""
    var makePetition: Boolean = true
    val calendar: Calendar = Calendar.getInstance()
    private var yearSpinnerAdapter: CustomSpinnerAdapter? = null
    private var monthSpinnerAdapter: CustomSpinnerAdapter? = null
    lateinit var calendarDate: Date


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kpi)
        onActivityCreate()
    }

    /**
     * The order matters: the views must exist before anything touches them, and the year list must
     * be filled before initListeners builds its adapter. The search runs last because
     * searchDataNotEmpty reads yearSpinnerAdapter.
     */
    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
        initDefaultSerchData()
    }

    /**
     * The "as" casts throw if either spinner id is missing from activity_kpi or is not an
     * AppCompatSpinner; loaderContainer is a field of MainActivity2, not of this class.
     */
    private fun initViews(){
        Log.d(TAG, "initViews started")
        headerBackBtn = findViewById(R.id.headerBackBtn)
        loaderContainer = findViewById(R.id.loaderContainer)
        headerTitle = findViewById(R.id.headerTitle)
        headerHelp = findViewById(R.id.headerHelpBtn)
        changeTabPlus = findViewById(R.id.changeTabPlus)
        changeTabMinus = findViewById(R.id.changeTabMinus)
        buttonDetail = findViewById(R.id.buttonDetail)
        monthsSpinner = findViewById(R.id.calendar_sp_months) as AppCompatSpinner
        yearsSpinner = findViewById(R.id.calendar_sp_years) as AppCompatSpinner
        headerBackBtn?.visibility = View.VISIBLE
        headerHelp?.visibility = View.VISIBLE
        mainViewPager = findViewById(R.id.mainViewPager)
    }

    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        calendarDate = Calendar.getInstance(Locale.getDefault()).time
        headerTitle?.text = "Top KPI´s"

        // Counts down to 2021 without adding it; in 2024 this adds 2024, 2023 and 2022, then the
        // line after the loop appends 2021.
        var year = calendar.get(Calendar.YEAR)
        while (!(year).toString().equals("2021")){
            arraySpinnerYearModel.add(SpinnerModel((year).toString(), (year).toString()))
            year--
        }
        arraySpinnerYearModel.add(SpinnerModel("2021", "2021"))


    }

    private fun initDefaultSerchData() {
        // Starts at 0, which is the current year at the head of the descending list.
        var yearPosition = 0
        for ((index, value) in arraySpinnerYearModel.withIndex())
            if (value.equals(calendar.get(Calendar.YEAR).toString()))
                yearPosition = index
        // The search starts at the current month and walks backwards through searchAgain
        // until a month with valid KPIs is found.
        searchDataNotEmpty(calendar.get(Calendar.MONTH), yearPosition)
    }

    private fun initListeners(){
        Log.d(TAG, "initListeners started")
        generateMonthsYear()

        // The year adapter is built from the list filled in initDefaultContent; searchAgain later
        // uses its count as the bound for older years.
        yearSpinnerAdapter =  CustomSpinnerAdapter(this, R.layout.custom_spinner_item, arraySpinnerYearModel)
        yearsSpinner?.adapter = yearSpinnerAdapter
        var numberspinner = 0
        for ((index, value) in arraySpinnerYearModel.withIndex()){
            if(value.equals(calendar.get(Calendar.YEAR).toString())){
                yearsSpinner?.setSelection(numberspinner)
            }
            numberspinner ++
        }

        monthSpinnerAdapter =  CustomSpinnerAdapter(this, R.layout.custom_spinner_item, arraySpinnerMonthsModel)
        monthsSpinner?.adapter = monthSpinnerAdapter

        headerBackBtn?.setOnClickListener{ onBackPressed() }

        headerHelp?.setOnClickListener{
            showTutorialVideo(VIDEO_TUTORIAL_SECTION.CONDUCT)
        }

        changeTabPlus?.setOnClickListener{
            changeTab(position)
        }
        changeTabMinus?.setOnClickListener{
            changeTabMinus(position)
        }

        buttonDetail?.setOnClickListener {
            // Page 7 hides the button instead of opening the detail screen; other pages send the
            // page index with the current month and year.
            if (position == 7) buttonDetail?.visibility = View.GONE else {
                buttonDetail?.visibility = View.VISIBLE
                val detail = Intent(applicationContext, MainDetail::class.java)
                detail.putExtra("type", position)
                detail.putExtra("month", positionString)
                detail.putExtra("year", positionYear)
                startActivity(detail)
            }
        }

        mainViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Pages 7 and 9 have no detail button; the parameter here shadows the field, so
                // swiping does not update the field position.
                if ((position == 7) or (position == 9)) buttonDetail?.visibility = View.GONE
                else buttonDetail?.visibility = View.VISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Called only after the first successful search. From then on, a month change sets
     * positionString before fetching, and a year change fetches with the month already stored.
     */
    internal fun initListenerSpinners(){
        monthsSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // The month spinner index is zero-based, so index 0 gives "01" and index 11 gives
                // "12".
                setMonth(position)
                getKpi(positionYear, positionString)
                Log.d(TAG, "months position " + arraySpinnerMonthsModel[position].name + " number = " +
                        (position + 1))
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // sometimes you need nothing here
            }
        }

        yearsSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                positionYear = arraySpinnerYearModel[position].name

                Log.d(TAG, "year position " + arraySpinnerYearModel[position].name + " number = " +
                        (position + 1))
                getKpi(positionYear, positionString)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // sometimes you need nothing here
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    fun resumeActivity(){
        Log.d(TAG, "resumeActivity started")
    }

    override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "resumeActivity started")
    }

    override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "resumeActivity started")
    }

    /**
     * With a 10-page adapter, position 8 moves to 9 and position 9 wraps to 0; the field is
     * updated to match.
     */
    private fun changeTab(position: Int) {
        // Does nothing until the pager adapter is set by updateAdapter.
        // Past the last page it wraps to page 0.
        if (mainViewPager?.adapter == null) return
        // The wrap point is read from the adapter count on each click, so it follows whatever
        // adapter updateAdapter last set.
        if (position < (mainViewPager?.adapter!!.count - 1)) {
            mainViewPager?.setCurrentItem(position + 1, true)
            this.position = position + 1
        } else {
            mainViewPager?.setCurrentItem(0, true)
            this.position = 0
        }
    }

    private fun changeTabMinus(position: Int) {
        // Before page 0 it wraps to the last page. Wrapping does nothing until the adapter is
        // set.
        if (position > 0) {
            // Stepping back from a positive index needs no adapter count, so this branch does not
            // check for an adapter.
            mainViewPager?.setCurrentItem(position - 1, true)
            this.position = position - 1
        } else {
            if (mainViewPager?.adapter == null) return
            mainViewPager?.setCurrentItem((mainViewPager?.adapter?.count!! - 1)
                    , true)
            // With 10 pages, pressing back on page 0 lands on page 9.
            this.position = (mainViewPager?.adapter?.count!!) - 1
        }
    }

    /**
     * Turns a zero-based month index into 1 to 12 and pads it; any negative index becomes 12, so
     * -1 gives "12", 0 gives "01" and 10 gives "11".
     */
    private fun setMonth(monthDate: Int) {
        if (monthDate < 0)
            positionMonth = 12
        else
            positionMonth = (monthDate + 1)
        positionString = (if (positionMonth < 10) "0$positionMonth" else "$positionMonth")
    }

    /**
     * Fetches all KPIs for one period. The callback hides the loader and then takes one of three
     * paths: an empty result shows the no-data-with-fund alert, a failed request shows the plain
     * no-data alert, and a non-empty result must pass validateKPIs before the pager is rebuilt.
     */
    private fun getKpi(year: String?, month: String?) {
        showLoader()
        Log.d(TAG, "getKpi, year = $year , month = $month")
        // With an empty year or month no request is sent, and the callback that hides the loader
        // never runs.
        if ((year.isNullOrEmpty()).not() && (month.isNullOrEmpty()).not())
            KPIDetailRepository.getKpiFactory(this, serverClient, "all", month, year) {
                    success, kpiArray ->
                hideLoader()
                if (success){
                    if(kpiArray.isEmpty())showMessageDialog(ConfirmationDialog.DIALOG_ALERT_NO_DATA_KPI_AND_FUND,
                        getString(R.string.popup_attention),getString(R.string.kpi_no_data),
                        getString(R.string.event_popup_accept),"")
                    else
                        validateKPIs(kpiArray) {
                                isValid ->
                            if (isValid) {
                                updateAdapter(kpiArray)
                            }else{
                                showMessageDialog(ConfirmationDialog.DIALOG_ALERT_NO_DATA_KPI_AND_FUND,
                                    getString(R.string.popup_attention), getString(R.string.kpi_no_data),
                                    getString(R.string.event_popup_accept), "")
                            }
                        }
                }else
                    showMessageDialog(ConfirmationDialog.DIALOG_ALERT_NO_DATA_KPI,
                        getString(R.string.popup_attention),getString(R.string.kpi_no_data),
                        getString(R.string.event_popup_accept),"")
            }
    }

    override fun onDialogDismissed(action: String) {
        when(action) {
            // This action clears the year listener and reruns the default search from the current
            // month; the month listener stays installed.
            ConfirmationDialog.DIALOG_DISMISS_KPINODATA -> {
                yearsSpinner?.onItemSelectedListener = null
                initDefaultSerchData()
            }
        }
    }

    /**
     * One step of the backward search: it sets the month fields, takes the year name at
     * yearPosition, and asks the repository for that period. Each retry happens inside the
     * callback, so the steps run one after another and never overlap.
     */
    private fun searchDataNotEmpty(monthDate: Int, yearPosition: Int) {
        setMonth(monthDate)
        // If the adapter or item is null, Kotlin's toString on null gives the text "null", which
        // is not empty, so a request is still sent.
        positionYear = yearSpinnerAdapter?.getItem(yearPosition)?.name.toString()

        Log.d(TAG,"year= $positionYear  month=$positionString  monthDate$monthDate")
        showLoader()
        if ((positionYear.isNullOrEmpty()).not() && (positionString.isNullOrEmpty()).not())
            KPIDetailRepository.getKpiFactory(this, serverClient, "all",positionString, positionYear){
                    success, kpiArray ->
                hideLoader()
                if (success){
                    // An empty list, a list that fails validation and a failed request all move on
                    // to the previous month.
                    if(kpiArray.isEmpty()) searchAgain(monthDate, yearPosition)
                    else validateKPIs(kpiArray){ isValid ->
                        if (isValid) {
                                // The month selection is set and the pager filled before
                                // initListenerSpinners attaches the listeners that fetch on
                                // selection.
                                monthsSpinner?.setSelection(monthDate, false)
                                updateAdapter(kpiArray)
                                initListenerSpinners()
                        }else searchAgain(monthDate, yearPosition)
                    }
                }else searchAgain(monthDate, yearPosition)

            }
    }

    /**
     * Moves the search one month back; from January, index 0, it goes to December, index 11, of
     * the next older year in the list. With years 2024 to 2021, month 0 at position 0 selects 2023
     * and searches "12"; at the last year it stops and shows the no-data alert.
     */
    internal fun searchAgain(monthDate: Int, yearPosition: Int) {
        Log.d(TAG,"searchAgain, Mes= $monthDate, year = $yearPosition")
        if (monthDate <= 0){
            // The next index must stay within the adapter count; the !! throws if the year adapter
            // has not been built yet.
            if ((yearPosition + 1) <= (yearSpinnerAdapter!!.count - 1)) {

                    yearsSpinner?.setSelection(yearPosition + 1, false)
                    searchDataNotEmpty(11, yearPosition + 1)
            } else{
                showMessageDialog(ConfirmationDialog.DIALOG_ALERT_NO_DATA_KPI,
                    getString(R.string.popup_attention),getString(R.string.kpi_no_data),
                    getString(R.string.event_popup_accept),"")
            }
        }else searchDataNotEmpty(monthDate - 1, yearPosition)
    }

    /**
     * Replaces the pager adapter with a new one that receives the KPI list as JSON text from Gson.
     * The pager is then returned to the stored page without animation, and cleanParams is called
     * on the new adapter.
     */
    internal fun updateAdapter(kpiArray: ArrayList<Entity.KpiArray>){
        mainPageAdapter = KPIMainPageAdapter(10, supportFragmentManager, 1,"",
            Gson().toJson(kpiArray).toString())
        mainViewPager?.adapter = mainPageAdapter
        mainViewPager?.invalidate()
        mainViewPager?.setCurrentItem(position, false)
        mainPageAdapter?.cleanParams()
    }

    /**
     * Counts, over all entries, how many of ten KPI text fields are neither null nor empty; the
     * list passes when the total is above 5. For example, one entry with six filled fields passes,
     * and so do two entries with three filled fields each. The callback runs synchronously and
     * exactly once.
     */
    private fun validateKPIs(kpiArray: ArrayList<Entity.KpiArray>, onFinish: (Boolean) -> Unit) {
        var validResult = 0
        // An empty list reports false without counting anything.
        if (kpiArray.size > 0) {
            for (kpi in kpiArray){
                if ((kpi.auditNote?.isEmpty() == false)) validResult++
                if ((kpi.engagement?.isEmpty() == false)) validResult++
                if ((kpi.factoryCost?.isEmpty() == false)) validResult++
                if ((kpi.hpu?.isEmpty() == false)) validResult++
                if ((kpi.liefertreue?.isEmpty() == false)) validResult++
                if ((kpi.pkg?.isEmpty() == false)) validResult++
                if ((kpi.projektstatus?.isEmpty() == false)) validResult++
                if ((kpi.uep?.isEmpty() == false)) validResult++
                if ((kpi.schadensfalle?.isEmpty() == false)) validResult++
                if ((kpi.womenShare?.isEmpty() == false)) validResult++
            }
            // The threshold applies to the sum over the whole list, not to each entry, so a single
            // well-filled entry can make the whole list pass.
            if(validResult>5)onFinish(true) else onFinish(false)
        } else onFinish(false)
    }
}
