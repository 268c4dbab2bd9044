/*
 * Shows a horizontal list of KPI detail charts for the month and year passed in the intent.
 * Creation builds the views, then initDefaultContent picks a KPI request from the "type" extra and
 * passes its answer into ChartAdapterHorizontal, and initListeners wires the header, the arrow
 * buttons and the date labels. The field position holds the type until initListeners resets it,
 * then the index of the chart the arrows have moved to. For type 6 the whole package answer is
 * kept in dataServicePkg, so the monthly and accumulated buttons switch lists without a new
 * request.
 */
package mx.evrirel.audimexico.m14

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.adapters.ChartAdapterHorizontal
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.repositories.KPIDetailRepository
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.showTutorialVideo

class MainDetailPager : MainActivity2(), MainSectionFragment.OnMainFragmentListener {
    private val TAG = "Audi-Main"
    private var chartAdapter: ChartAdapterHorizontal? = null
    private var recycler: RecyclerView? = null
    private var monthTv: TextView? = null
    private var yearTv: TextView? = null
    private var headerBackBtn: ImageButton? = null
    private var headerTitle: TextView? = null
    private var headerHelp: ImageView? = null
    private var changeTabPlus: ImageView? = null
    private var changeTabMinus: ImageView? = null
    var position: Int = 0
    var linearPkg: LinearLayout? = null
    /**
     * Replaced whole by the type 6 answer; the toggle buttons read from it, so pressing one before
     * that answer arrives uses the lists of the default instance.
     */
    var dataServicePkg: Entity.KpiPkg = Entity.KpiPkg()
    var positionString : String = ""
    private var kpiPkgString: String = "monthly"
    var buttonMonthly: Button? = null
    var buttonAccumulated: Button? = null
    /**
     * Used only for type 2: auxItems is the combined list given to the adapter, auxItems2 gathers
     * the first request's items and auxItems3 keeps the second request's list.
     */
    var auxItems: ArrayList<Entity.DetailKPIFactory> = ArrayList()
    var auxItems2: ArrayList<Entity.DetailKPIFactory> = ArrayList()
    var auxItems3: ArrayList<Entity.DetailKPIFactory> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_kpi)
        onActivityCreate()
    }

    /**
     * Order matters: initDefaultContent must run while position still holds the type, since it
     * checks for 6, and initListeners resets position afterwards; swapping them would keep the
     * package buttons hidden for type 6.
     */
    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")

        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        Log.d(TAG, "initViews started")
        // The "type" extra is required (a missing one throws here). It picks which KPI request
        // getInfoKPI makes; initListeners then makes position the index of the chart shown, which
        // changeTab and changeTabMinus move from the first chart.
        position = intent.extras?.getInt("type")!!
        // The adapter receives the type before position is reset and starts empty; items arrive
        // later from the callbacks in getInfoKPI. If no context is available the adapter stays
        // null and every later chartAdapter?.let is skipped.
        chartAdapter =
            applicationContext?.let { ChartAdapterHorizontal(it, ArrayList(), position) }
        recycler = findViewById(R.id.recyclerView)
        headerBackBtn = findViewById(R.id.header_back_btn)
        monthTv = findViewById(R.id.month)
        yearTv = findViewById(R.id.year)
        loaderContainer = findViewById(R.id.loaderContainer)
        headerTitle = findViewById(R.id.header_title)
        headerHelp = findViewById(R.id.header_help_btn)
        changeTabPlus = findViewById(R.id.changeTabPlus)
        changeTabMinus = findViewById(R.id.changeTabMinus)
        headerBackBtn?.visibility = View.VISIBLE
        headerHelp?.visibility = View.VISIBLE
        linearPkg = findViewById(R.id.linearPkg)
        buttonMonthly = findViewById(R.id.buttonMonthly)
        buttonAccumulated = findViewById(R.id.buttonAccumulated)

    }

    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        headerTitle?.text = "Top KPI\u00b4s"
        getInfoKPI()
        // Only type 6 shows the monthly/accumulated toggle. The highlight starts on monthly, while
        // the list first shown comes from the pkgType extra in getInfoKPI.
        if (position == 6) {
            linearPkg?.visibility = View.VISIBLE
            buttonMonthly?.setBackgroundColor(Color.BLACK)
            buttonMonthly?.setTextColor(Color.WHITE)
        }

        // These listeners are attached for every type, though the buttons are visible only for
        // type 6.
        buttonAccumulated?.setOnClickListener { initDefaultContentAccumulated(it) }
        buttonMonthly?.setOnClickListener { initDefaultContentMonthly(it) }
    }

    /**
     * Highlights the pressed button in black, resets the other to white and redraws from the
     * stored package; no request is sent.
     */
    private fun initDefaultContentAccumulated(v: View) {
        kpiPkgString = "accumulated"
        buttonAccumulated?.setBackgroundColor(Color.BLACK)
        buttonAccumulated?.setTextColor(Color.WHITE)
        buttonMonthly?.setBackgroundColor(Color.WHITE)
        buttonMonthly?.setTextColor(Color.BLACK)
        showInfoPkg("accumulated")
    }

    /**
     * Mirror of initDefaultContentAccumulated for the monthly list.
     */
    private fun initDefaultContentMonthly(v: View) {
        kpiPkgString = "monthly"
        buttonMonthly?.setBackgroundColor(Color.BLACK)
        buttonMonthly?.setTextColor(Color.WHITE)
        buttonAccumulated?.setBackgroundColor(Color.WHITE)
        buttonAccumulated?.setTextColor(Color.BLACK)
        showInfoPkg("monthly")
    }

    private fun initListeners() {
        Log.d(TAG, "initListeners started")

        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }

        headerHelp?.setOnClickListener {
            showTutorialVideo(VIDEO_TUTORIAL_SECTION.CONDUCT)
        }

        // The type is used by now; the charts start at the first.
        position = 0
        // Each arrow moves one chart from the current position; the called methods keep it between
        // 0 and the adapter count minus one.
        changeTabPlus?.setOnClickListener {
            changeTab(position)
        }

        changeTabMinus?.setOnClickListener {
            changeTabMinus(position)
        }

        recycler?.let {
            it.onFlingListener = null
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = chartAdapter
            // Tells the RecyclerView that adapter changes do not alter its own size, so item
            // updates need not re-measure it.
            it.setHasFixedSize(true)
            it.invalidate()
        }

        // The "month" extra is required and must be numeric, since toInt throws otherwise;
        // getMonth turns values outside 1..12 into an empty name. The year label instead falls
        // back to "" when "year" is missing.
        val year = intent.extras?.getString("month")!!
        monthTv?.text = getString(R.string.new_comments_date_month_1) + ": " + getMonth(
            year.toInt()
        )
        yearTv?.text = getString(R.string.new_comments_date_year_1) + ": " + intent.extras?.getString(
            "year",
            ""
        )


    }

    /**
     * Any value other than "accumulated" shows pkgMonthly. The chosen list must be non-null, or
     * the !! throws.
     */
    private fun showInfoPkg(type: String) {
        if (type == "accumulated") {
            val list = dataServicePkg.pkgAccumulated
            chartAdapter?.let {
                it.setItems(list!!)
                it.notifyDataSetChanged()
                recycler?.scheduleLayoutAnimation()
            }
        } else {
            val list = dataServicePkg.pkgMonthly
            chartAdapter?.let {
                it.setItems(list!!)
                it.notifyDataSetChanged()
                recycler?.scheduleLayoutAnimation()
            }
        }
    }


    private fun getInfoKPI() {
        // All three extras are required; a missing one throws. Each branch touches the adapter
        // only when isSuccessful, so a failed request leaves the current charts, at first none.
        // Type 7, and any type above 8, has no branch and sends no request.
        val positonId = intent.extras?.getInt("type")!!
        val month = intent.extras?.getString("month")!!
        val year = intent.extras?.getString("year")!!
        when (positonId) {
            // Every item with a non-empty variationMonthly gets it set to null, so no factory
            // chart keeps a monthly variation; items holding "5%", "" and null end as null, "" and
            // null.
            0 -> KPIDetailRepository.getKpiDetailFactory(this, serverClient,month, year){ isSuccessful, list ->
                if (isSuccessful) {
                    for (item in list) {
                        if (!item.variationMonthly.isNullOrEmpty()) {
                            item.variationMonthly = null
                        }
                    }
                    chartAdapter?.let {
                        it.setItems(list)
                        it.notifyDataSetChanged()
                        recycler?.scheduleLayoutAnimation()

                    }

                }
            }
            1 -> KPIDetailRepository.getKpiDetailHpu(this, serverClient,month, year){ isSuccessful, list ->
                if (isSuccessful) {
                    chartAdapter?.let {
                        it.setItems(list)
                        it.notifyDataSetChanged()
                        recycler?.scheduleLayoutAnimation()
                    }

                }
            }

            // Two project requests, answering in either order: the first puts its items in front of
            // auxItems as figures and redraws, the second appends its own and shows them
            2 -> {
                KPIDetailRepository.getKpiDetailProject(this, serverClient,month, year){ isSuccessful, list ->
                    if (isSuccessful) {
                        Entity.DetailKPIFactory()
                        // Example: if the first request returns A1,A2 and the second B1,B2,B3,
                        // auxItems ends as A1,A2,B1,B2,B3 whichever answers first, because this
                        // one always inserts at index 0. auxItems2 holds the same item objects, so
                        // clearing variationMonthly below also clears it on the items at the front
                        // of auxItems.
                        auxItems.addAll(0, list)
                        auxItems2.addAll(list)
                        for (item in auxItems2) {
                            if (!item.variationMonthly.isNullOrEmpty()) {
                                item.variationMonthly = null
                            }
                        }
                        chartAdapter?.notifyDataSetChanged()
                    }
                }
                KPIDetailRepository.getKpiDetailProject(this, serverClient,month, year){ isSuccessful, list ->
                    if (isSuccessful) {
                        // Only this callback calls setItems with auxItems, so if this request
                        // fails the first request's items are never shown either.
                        auxItems3 = list
                        auxItems.addAll(auxItems3)
                        chartAdapter?.let {
                            it.setItems(auxItems)
                            it.notifyDataSetChanged()
                            recycler?.scheduleLayoutAnimation()
                        }
                    }
                }
            }
            3 -> KPIDetailRepository.getKpiDetailEngagement(this, serverClient,month, year){ isSuccessful, list ->
                if (isSuccessful) {
                    chartAdapter?.let {
                        it.setItems(list)
                        it.notifyDataSetChanged()
                        recycler?.scheduleLayoutAnimation()
                    }

                }
            }

            4 -> KPIDetailRepository.getKpiDetailUep(this, serverClient,month, year){ isSuccessful, list ->
                if (isSuccessful) {
                    chartAdapter?.let {
                        it.setItems(list)
                        it.notifyDataSetChanged()
                        recycler?.scheduleLayoutAnimation()
                    }

                }
            }


            5 -> KPIDetailRepository.getKpiDetailLiefer(this, serverClient, month, year){ isSuccessful, list ->
                if (isSuccessful) {
                    chartAdapter?.let {
                        it.setItems(list)
                        it.notifyDataSetChanged()
                        recycler?.scheduleLayoutAnimation()

                    }
                }
            }
            6 -> KPIDetailRepository.getKpiDetailPkg(this, serverClient, month,year) { isSuccessful, list ->
                if (isSuccessful) {
                    // The pkgType extra is required here, as a missing one throws, and it picks
                    // which of the two package lists is shown first.
                    val pkgType = intent.extras?.getString("pkgType")
                    dataServicePkg = list
                    showInfoPkg(pkgType!!)
                }
            }
            8 -> KPIDetailRepository.getKpiDetailAudi(this, serverClient,month, year){ isSuccessful, list ->
                if (isSuccessful) {
                    chartAdapter?.let {
                        it.setItems(list)
                        it.notifyDataSetChanged()
                        recycler?.scheduleLayoutAnimation()
                    }

                }
            }
        }
    }

    private fun changeTab(position: Int) {
        // totalItems!! throws if the recycler or its adapter is null. With 3 charts, from position
        // 1 it scrolls to 2; at 2 the check 2 < 2 fails and nothing moves.
        val totalItems = recycler?.adapter?.itemCount
        if (position < (totalItems!! -1)) {
            recycler?.smoothScrollToPosition(position + 1)
            this.position = position + 1
        }

    }

    private fun changeTabMinus(position: Int) {
        // Stops at the first chart, so from 0 nothing happens. After the reset in initListeners,
        // only these two methods move position in this class, so it counts arrow presses.
        if (position > 0) {
            recycler?.smoothScrollToPosition(position - 1)
            this.position = position - 1
        }
    }

    override fun onResume() {
        super.onResume()

        resumeActivity()
    }

    /**
     * Only logs; the resume step does no other work of its own here.
     */
    fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
    }

    /**
     * Both fragment callbacks only log and change no state.
     */
    override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "fragmentLogic")
    }

    override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "fragmentInteraction")
    }

    /**
     * Maps 1..12 to Spanish month names, so 3 gives "Marzo"; 0, 13 or any negative value gives an
     * empty string.
     */
    private fun getMonth(value: Int) : String {
        return when (value) {
            1 -> "Enero"
            2 -> "Febrero"
            3 -> "Marzo"
            4 -> "Abril"
            5 -> "Mayo"
            6 -> "Junio"
            7 -> "Julio"
            8 -> "Agosto"
            9 -> "Septiembre"
            10 -> "Octubre"
            11 -> "Noviembre"
            12 -> "Diciembre"
            else -> ""
        }
    }
}
