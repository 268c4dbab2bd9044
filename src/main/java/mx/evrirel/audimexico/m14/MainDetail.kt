/*
 * Shows detail charts for one KPI, chosen by the launching intent, for a month and year picked
 * from two spinners. Startup reads the intent's type, month and year, fills the year picker and
 * selects the incoming month and year. Each picker change then calls getInfoKPI, which fetches
 * that KPI's rows through KPIDetailRepository and adds chart fragments to one container. A counter
 * tags every fetch so only the newest answer is drawn, and a newest answer that arrives after the
 * state was saved is dropped and fetched again in onResume. For the PKG type the answer is cached,
 * so the monthly and accumulated buttons can redraw without a new fetch.
 */
package mx.evrirel.audimexico.m14

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import com.google.gson.Gson
import mx.evrirel.adapters.CustomSpinnerAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.BarChartNegativeFragment
import mx.evrirel.fragments.ChartFragment
import mx.evrirel.models.SpinnerModel
import mx.evrirel.repositories.KPIDetailRepository
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.generateMonthsYear
import mx.evrirel.util.showTutorialVideo
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MainDetail : MainActivity2() {

    private val TAG = "Audi-Main"

    private var headerTitle : TextView? = null
    private var headerHelp : ImageView? = null
    private var headerBackBtn : ImageButton? = null
    private var linearFragment : LinearLayout? = null
    var buttonMonthly : Button? = null
    var buttonAccumulated : Button? = null
    var linearPkg : LinearLayout? = null
    /**
     * KPI type from the intent's "type" extra. It selects the title, the repository call and the
     * chart layout in getInfoKPI, where 0 to 6 and 8 are handled; 6 also shows the PKG toggle.
     */
    private var position = 0
    /**
     * Two-digit month such as "03". It is sent to the repository and passed to every
     * ChartFragment, and the month picker rewrites it.
     */
    private var monthString = ""
    private var yearSpinnerAdapter: CustomSpinnerAdapter? = null
    private var monthSpinnerAdapter: CustomSpinnerAdapter? = null
    var arraySpinnerYearModel: ArrayList<SpinnerModel> = ArrayList()
    var arraySpinnerMonthsModel : ArrayList<SpinnerModel> = ArrayList()
    private var yearsSpinner: AppCompatSpinner? = null
    private var monthsSpinner: AppCompatSpinner? = null
    lateinit var calendarDate : Date
    var positionString = ""
    /**
     * Last PKG answer, kept so the toggle buttons can redraw without fetching. Until the first PKG
     * answer arrives it holds a default-built Entity.KpiPkg.
     */
    var dataServicePkg = Entity.KpiPkg()
    /**
     * PKG series ("monthly" or "accumulated") that showInfoPkg draws after each PKG fetch. The
     * toggle buttons set it, so a later month or year change keeps the chosen series.
     */
    private var kpiPkgString = "monthly"
    /**
     * Selected year as text: first from the intent, then from the year picker. While it is empty,
     * getInfoKPI starts no fetch.
     */
    var positionYear = ""
    /**
     * Raised once per fetch. Each callback compares the value it captured, so answers for an older
     * month or year are ignored.
     */
    private var requestId = 0
    /**
     * Set when the newest answer arrived after the state was saved; resumeActivity then fetches
     * once more.
     */
    private var reloadOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kpi_detail)
        onActivityCreate()
    }

    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        Log.d(TAG, "initViews started")
        headerBackBtn = findViewById(R.id.headerBackBtn)
        loaderContainer = findViewById(R.id.loaderContainer)
        headerTitle = findViewById(R.id.headerTitle)
        headerHelp = findViewById(R.id.headerHelp)
        linearFragment = findViewById(R.id.llFragmentContainer)
        linearPkg = findViewById(R.id.linearPkg)
        buttonMonthly = findViewById(R.id.buttonMonthly)
        buttonAccumulated = findViewById(R.id.buttonAccumulated)
        loaderContainer = findViewById(R.id.loaderContainer)
        headerBackBtn?.visibility = View.VISIBLE
        monthsSpinner = findViewById(R.id.calendar_sp_months)
        yearsSpinner = findViewById(R.id.calendar_sp_years)
        headerHelp?.visibility = View.VISIBLE
        // The intent must carry "type", "month" and "year"; the !! assertions throw
        // NullPointerException when the extras or either string are absent.
        position = intent.extras!!.getInt("type")
        monthString = intent.extras?.getString("month")!!
        positionYear = intent.extras?.getString("year")!!
    }

    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        calendarDate = Calendar.getInstance(Locale.getDefault()).time
        val calendar = Calendar.getInstance()
        // Counts down from the current year. In 2024, for example, the list becomes 2024, 2023,
        // 2022, and 2021 is appended after the loop, so 2021 is always the last entry and appears
        // once.
        var year = calendar[Calendar.YEAR]
        while ("2021" != year.toString()) {
            arraySpinnerYearModel.add(SpinnerModel(year.toString(), year.toString()))
            year -= 1
        }
        arraySpinnerYearModel.add(SpinnerModel("2021", "2021"))
        generateMonthsYear()
        yearSpinnerAdapter = CustomSpinnerAdapter(this, R.layout.custom_spinner_item, arraySpinnerYearModel)
        yearsSpinner?.adapter = yearSpinnerAdapter
        // Finds the index whose name equals the incoming year and selects it, so the picker opens
        // on the year the caller passed.
        for (i in arraySpinnerYearModel.indices) {
            if (positionYear.isNotEmpty()) {
                if (arraySpinnerYearModel[i].name == positionYear) {
                    yearsSpinner?.setSelection(i)
                }
            } else {
                if (arraySpinnerYearModel[i].equals(calendar[Calendar.YEAR].toString())) yearsSpinner?.setSelection(i)
            }
        }
        // The month listener turns index i into month i + 1 and showMonth does the reverse, so
        // this list must be in calendar order starting at index 0.
        monthSpinnerAdapter = CustomSpinnerAdapter(this, R.layout.custom_spinner_item, arraySpinnerMonthsModel)
        monthsSpinner?.adapter = monthSpinnerAdapter
        showMonth(monthString)
    }

    private fun initListeners() {
        Log.d(TAG, "initListeners started")
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }
        headerHelp?.setOnClickListener {
            showTutorialVideo(VIDEO_TUTORIAL_SECTION.CONDUCT);
        }

        monthsSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Index to zero-padded month: index 2 gives number 3 and "03", while index 11
                // gives "12". The fetch then uses the year already held in positionYear.
                val number = position + 1
                if (number < 10) positionString = "0$number" else positionString = number.toString()
                monthString = positionString
                getInfoKPI(positionYear)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        yearsSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The year is taken from the model's name, not from the index. The fetch reuses
                // the current monthString.
                positionYear = arraySpinnerYearModel[position].name.toString()
                Log.d(TAG, "year position " + arraySpinnerYearModel[position].name + " number = " + (position + 1))
                getInfoKPI(positionYear)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Only the PKG type shows the toggle. Monthly starts highlighted to match the initial
        // kpiPkgString.
        if (position == 6) {
            linearPkg?.visibility = View.VISIBLE
            buttonMonthly?.setBackgroundColor(Color.BLACK)
            buttonMonthly?.setTextColor(Color.WHITE)
        }

        // Records the choice, swaps the highlight, and redraws from the cached dataServicePkg
        // without a network call.
        buttonAccumulated?.setOnClickListener {
            kpiPkgString = "accumulated"
            buttonAccumulated?.setBackgroundColor(Color.BLACK)
            buttonAccumulated?.setTextColor(Color.WHITE)
            buttonMonthly?.setBackgroundColor(Color.WHITE)
            buttonMonthly?.setTextColor(Color.BLACK)
            showInfoPkg("accumulated")
        }

        // Mirror of the accumulated button: it records "monthly", swaps the highlight and redraws
        // from the cache.
        buttonMonthly?.setOnClickListener {
            kpiPkgString = "monthly"
            buttonMonthly?.setBackgroundColor(Color.BLACK)
            buttonMonthly?.setTextColor(Color.WHITE)
            buttonAccumulated?.setBackgroundColor(Color.WHITE)
            buttonAccumulated?.setTextColor(Color.BLACK)
            showInfoPkg("monthly")
        }
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    /**
     * Called from onResume. The flag is cleared before fetching, so one deferred answer leads to
     * exactly one new request.
     */
    fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
        if (reloadOnResume) {
            reloadOnResume = false
            getInfoKPI(positionYear)
        }
    }

    /**
     * Each item of the chosen series is serialized to JSON for the fragments. A line chart comes
     * first, then a bar chart when variationMonthly is non-empty. A null series or another type
     * string leaves a transaction that only removes the old charts.
     */
    private fun showInfoPkg(type: String) {
        // Clears plain views in the container; chart fragments already there are removed through
        // chartsTransaction.
        linearFragment?.removeAllViews()
        val fragmentTransaction = chartsTransaction()
        if (type == "accumulated") {
            dataServicePkg.pkgAccumulated?.forEach {
                val KpiData = Gson().toJson(it)
                if (!it.variationMonthly.isNullOrEmpty()) {
                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                    fragmentTransaction.add(R.id.llFragmentContainer, BarChartNegativeFragment.newInstance(KpiData, position))
                } else {
                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                }
            }
        } else if (type == "monthly") {
            dataServicePkg.pkgMonthly?.forEach {
                val KpiData = Gson().toJson(it)
                if (!it.variationMonthly.isNullOrEmpty()) {
                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                    fragmentTransaction.add(R.id.llFragmentContainer, BarChartNegativeFragment.newInstance(KpiData, position))
                } else {
                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                }
            }
        }
        hideLoader()
        fragmentTransaction.commit()
    }

    /** An answer's charts take the place of those shown: both pickers ask once when the screen opens. */
    private fun chartsTransaction(): androidx.fragment.app.FragmentTransaction {
        // Runs earlier commits first, so fragments they add show up in the fragments list and get
        // removed. Otherwise old charts would remain beside the new ones.
        supportFragmentManager.executePendingTransactions()
        return supportFragmentManager.beginTransaction().also { t ->
            supportFragmentManager.fragments.filter { it.id == R.id.llFragmentContainer }.forEach { t.remove(it) }
        }
    }

    /** True for the latest request while charts can be committed; otherwise the load repeats on resume. */
    private fun isLatest(request: Int): Boolean {
        if (request != requestId) return false
        // FragmentManager throws IllegalStateException on commit once the state is saved, so
        // drawing is deferred to the next resume instead.
        if (supportFragmentManager.isStateSaved) {
            reloadOnResume = true
            return false
        }
        return true
    }

    /** True when the latest request succeeded; a failed latest request hides the loader and tells the user. */
    private fun accept(request: Int, success: Boolean): Boolean {
        if (!isLatest(request)) return false
        // Stale or deferred answers return false earlier without a message. Only a failure of the
        // newest request hides the loader and shows the toast.
        if (!success) {
            hideLoader()
            Toast.makeText(this, "Algo salio mal, intenta mas tarde", Toast.LENGTH_SHORT).show()
        }
        return success
    }

    private fun getInfoKPI(year: String) {
        // The loader is shown before the year check. A fetch starts only when a year is set.
        showLoader()
        if (year.isNotEmpty()) {
            // Pre-increment: this value tags the new fetch, and from now on any callback holding
            // an older value fails isLatest.
            val request = ++requestId
            linearFragment?.removeAllViews()
            // Branches exist for types 0 to 6 and 8. Any other value sets no title and starts no
            // fetch.
            when (position) {
                0 -> {
                    headerTitle?.text = "Factory Costs"
                    // The repository answers with a success flag and a list of rows. The callback
                    // reads monthString and positionYear as they are when it runs.
                    KPIDetailRepository.getKpiDetailFactory(this,serverClient,monthString, year) { success, data ->
                        if (accept(request, success)) {
                            val fragmentTransaction = chartsTransaction()
                            data.forEach {
                                val KpiData = Gson().toJson(it)
                                // For type 0 both branches add the same ChartFragment, so every
                                // row gets exactly one line chart whatever variationMonthly holds.
                                if (!it.variationMonthly.isNullOrEmpty()) {
                                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                                } else {
                                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                                }
                            }
                            hideLoader()
                            fragmentTransaction.commit()
                        }
                    }
                }
                1 -> {
                    headerTitle?.text = "HPU, accumulated"
                    KPIDetailRepository.getKpiDetailHpu(this,serverClient,monthString, year) { success, data ->
                        if (accept(request, success)) {
                            val fragmentTransaction = chartsTransaction()
                            // Clears the container's views again at answer time, before the new
                            // fragments are added.
                            linearFragment?.removeAllViews()
                            data.forEach {
                                val KpiData = Gson().toJson(it)
                                if (!it.variationMonthly.isNullOrEmpty()) {
                                    // Type 1 places the bar chart above the line chart for rows
                                    // that carry variations.
                                    fragmentTransaction.add(R.id.llFragmentContainer, BarChartNegativeFragment.newInstance(KpiData, position))
                                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                                } else {
                                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                                }
                            }
                            hideLoader()
                            fragmentTransaction.commit()
                        }
                    }
                }
                2 -> {
                    headerTitle?.text = "Projektstatus"
                    KPIDetailRepository.getKpiDetailProject(this,serverClient,monthString, year) { success, data ->
                        if (success && isLatest(request)) {
                            val fragmentTransaction = chartsTransaction()
                            data.forEach {
                                val KpiData = Gson().toJson(it)
                                if (!it.variationMonthly.isNullOrEmpty()) {
                                    fragmentTransaction.add(R.id.llFragmentContainer, BarChartNegativeFragment.newInstance(KpiData, position))
                                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                                } else {
                                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                                }
                            }
                            hideLoader()
                            fragmentTransaction.commit()
                        } else if (isLatest(request)) {
                            hideLoader()
                            Toast.makeText(this, "Algo salio mal, intenta mas tarde", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                3 -> {
                    headerTitle?.text = "Engagement Index"
                    KPIDetailRepository.getKpiDetailEngagement(this,serverClient,monthString, year) { success, data ->
                        if (accept(request, success)) {
                            val fragmentTransaction = chartsTransaction()
                            linearFragment?.removeAllViews()
                            val kpiReceive: ArrayList<Entity.DetailKPIFactory> = ArrayList()
                            data.forEach {
                                val KpiData = Gson().toJson(it)
                                // Type 3 draws only a bar chart for rows with variationMonthly and
                                // only a line chart for the rest.
                                if (!it.variationMonthly.isNullOrEmpty()) {
                                    fragmentTransaction.add(R.id.llFragmentContainer, BarChartNegativeFragment.newInstance(KpiData, position))
                                } else {
                                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                                }
                            }
                            hideLoader()
                            fragmentTransaction.commit()
                        }
                    }
                }
                4 -> {
                    headerTitle?.text = "UEP"
                    KPIDetailRepository.getKpiDetailUep(this,serverClient,monthString, year) { success, data ->
                        if (accept(request, success)) {
                            val fragmentTransaction = chartsTransaction()
                            linearFragment?.removeAllViews()
                            data.forEach {
                                val KpiData = Gson().toJson(it)
                                if (!it.variationMonthly.isNullOrEmpty()) {
                                    fragmentTransaction.add(R.id.llFragmentContainer, BarChartNegativeFragment.newInstance(KpiData, position))
                                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                                } else {
                                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                                }
                            }
                            hideLoader()
                            fragmentTransaction.commit()
                        }
                    }
                }
                5 -> {
                    headerTitle?.text = "Liefertreue, accumulated"
                    KPIDetailRepository.getKpiDetailLiefer(this,serverClient,monthString, year) { success, data ->
                        if (accept(request, success)) {
                            val fragmentTransaction = chartsTransaction()
                            linearFragment?.removeAllViews()
                            data.forEach {
                                val KpiData = Gson().toJson(it)
                                if (!it.variationMonthly.isNullOrEmpty()) {
                                    // Type 5 puts the line chart above the bar chart, the same
                                    // order showInfoPkg uses.
                                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                                    fragmentTransaction.add(R.id.llFragmentContainer, BarChartNegativeFragment.newInstance(KpiData, position))
                                } else {
                                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                                }
                            }
                            hideLoader()
                            fragmentTransaction.commit()
                        }
                    }
                }
                6 -> {
                    headerTitle?.text = "PKG, accumulated"
                    KPIDetailRepository.getKpiDetailPkg(this,serverClient,monthString, year) { success, data ->
                        if (accept(request, success)) {
                            // Type 6 caches the answer. showInfoPkg then draws the series picked
                            // by kpiPkgString, hides the loader and commits.
                            dataServicePkg = data
                            showInfoPkg(kpiPkgString)
                        }
                    }
                }
                8 -> {
                    headerTitle?.text = "Audit Note"
                    KPIDetailRepository.getKpiDetailAudi(this,serverClient,monthString, year) { success, data ->
                        if (accept(request, success)) {
                            val fragmentTransaction = chartsTransaction()
                            data.forEach {
                                val KpiData = Gson().toJson(it)
                                if (!it.variationMonthly.isNullOrEmpty()) {
                                    // Type 8 uses the same order as types 1, 2 and 4: bar chart
                                    // first when variations exist.
                                    fragmentTransaction.add(R.id.llFragmentContainer, BarChartNegativeFragment.newInstance(KpiData, position))
                                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                                } else {
                                    fragmentTransaction.add(R.id.llFragmentContainer, ChartFragment.newInstance(KpiData, position, monthString, positionYear))
                                }
                            }
                            hideLoader()
                            fragmentTransaction.commit()
                        }
                    }
                }
            }
        }
    }

    private fun showMonth(monthDate: String) {
        // Months arrive zero-padded ("01".."12"); strip the leading zero before parsing
        if (monthDate.startsWith("0")) {
            // For example, "07" becomes "7" and then index 6. Each padded month from "01" to "09"
            // holds only one zero, so removing every zero leaves just the digit.
            var value = monthDate.replace("0","")
            value = (value.toInt() - 1).toString()
            monthsSpinner?.setSelection(value.toInt())
        } else {
            // "10" to "12" parse directly and select indexes 9 to 11.
            monthsSpinner?.setSelection(monthDate.toInt() - 1)
        }
    }

}
