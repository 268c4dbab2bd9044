/*
 * Shows a factory-cost KPI as a combined chart: monthly bars give each month's value as a
 * percentage of its target, and a flat black line marks 100%. newInstance puts the KPI JSON in the
 * arguments under "kpi". onCreateView inflates the layout and stores it in currentFragmentView.
 * initViews then finds the chart and text views there and styles the chart. initDefaultContent
 * calls getInfoKPI, which parses the JSON, fills the header labels and sets the chart data, so it
 * needs initViews to have run first or its safe calls do nothing.
 */
package mx.evrirel.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.DayAxisValueFormatter

/**
 * The value-selection callbacks only log; tapping a bar changes nothing else.
 */
class FactoryCostFragment : MainSectionFragment(), OnChartValueSelectedListener {

    /**
     * These stay null until initViews runs. Every later use goes through safe calls, so any work
     * done before then is silently skipped.
     */
    private var chart: CombinedChart? = null
    private var tvTitle: TextView? = null
    private var tvValue: TextView? = null
    private var tvPct: TextView? = null
    private var tvTarget: TextView? = null
    private var tvUnits: TextView? = null
    /**
     * Parses the "kpi" argument string in getInfoKPI.
     */
    var gson = Gson()
    lateinit var calendarDate: Date

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView")
        val fragment = inflater.inflate(R.layout.fragment_factory, container, false)
        // initViews reads currentFragmentView, so it must be set before createFragmentView runs.
        currentFragmentView = fragment
        createFragmentView(currentFragmentView)
        innerTag = TAG
        return fragment
    }

    override fun initViews() {
        chart = currentFragmentView?.findViewById(R.id.chart1)
        tvTitle = currentFragmentView?.findViewById(R.id.tvTitle)
        tvValue = currentFragmentView?.findViewById(R.id.tvValue)
        tvPct = currentFragmentView?.findViewById(R.id.tvPct)
        tvTarget = currentFragmentView?.findViewById(R.id.tvTarget)


        chart?.setOnChartValueSelectedListener(this)
        chart?.setDrawBarShadow(false)
        chart?.setDrawValueAboveBar(false)
        chart?.getDescription()?.setEnabled(false)
        chart?.setDrawMarkers(false)
        chart?.setPinchZoom(false)
        chart?.setDrawGridBackground(false)


        // activity!! throws if the fragment is not attached when the views are set up.
        var typeface: Typeface? = ResourcesCompat.getFont(activity!!, R.font.audi_type)

        val xAxisFormatter: ValueFormatter =
            DayAxisValueFormatter(chart)

        val xAxis: XAxis? = chart?.getXAxis()
        xAxis?.setGranularityEnabled(true)
        // A granularity of 1 gives one label per whole x index, matching the count-based positions
        // getInfoKPI gives each bar.
        xAxis?.setGranularity(1.0f)
        xAxis?.setDrawAxisLine(true)
        xAxis?.setDrawGridLines(true)
        xAxis?.setTypeface(typeface)
        xAxis?.setTextColor(Color.BLACK)
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.valueFormatter = xAxisFormatter

        val rightAxis: YAxis? = chart?.getAxisRight()
        rightAxis?.setDrawAxisLine(false)
        rightAxis?.setDrawGridLines(false)
        rightAxis?.setDrawLabels(false)

        // The percent formatter only appends a percent sign, because getInfoKPI already scales
        // values so that 100 means on target. The minimum of 0 keeps bars anchored at zero.
        val custom: ValueFormatter = PercentFormatter()
        val leftAxis: YAxis? = chart!!.getAxisLeft()
        leftAxis?.setTypeface(typeface)
        leftAxis?.valueFormatter = custom
        leftAxis?.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis?.axisMinimum = 0f

        chart?.setHighlightPerDragEnabled(false)


        chart?.getDescription()?.setText("")
        // scaling can now only be done on x- and y-axis separately
        chart?.setPinchZoom(false)

        chart?.setDoubleTapToZoomEnabled(false)
        chart?.setScaleYEnabled(false)

        // This later call re-enables the markers that were turned off above, and it is the setting
        // that takes effect.
        chart?.setDrawMarkers(true)


        val legend: Legend? = chart?.getLegend()
        legend?.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend?.orientation = Legend.LegendOrientation.HORIZONTAL
        legend?.setDrawInside(false)
        legend?.form = Legend.LegendForm.CIRCLE
        legend?.formSize = 9f
        legend?.typeface = typeface
        legend?.xEntrySpace = 4f


    }

    override fun initListeners() {
        super.initListeners()


    }

    override fun initDefaultContent() {
        super.initDefaultContent()

        getInfoKPI()


    }

    override fun onFragmentResume() {
        super.onFragmentResume()

        resumeActivity()

    }

    override fun onPause() {
        super.onPause()

    }

    override fun getFragmentData() {
        super.getFragmentData()

    }

    override fun showFragmentData() {
        super.showFragmentData()

    }


    fun resumeActivity() {

        Log.d(innerTag, "onResume started")

    }

    override fun onNothingSelected() {
        Log.d("TAG", "Touch")
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        Log.d("TAG", "Touch")
    }

    /**
     * Builds both chart series from the "kpi" argument. If the argument is absent, fromJson yields
     * null, the loops are skipped and the chart gets empty data sets.
     */
    private fun getInfoKPI() {

        val kpiType = object : TypeToken<ArrayList<Entity.KpiArray>>() {}.type
        val mEntitysJson = gson.fromJson<ArrayList<Entity.KpiArray>>(arguments?.getString("kpi"), kpiType)

        val realData = ArrayList<BarEntry>()
        val targetData = ArrayList<Entry>()
        val colors = mutableListOf<Int>()
        var count = 0

        mEntitysJson?.forEach { mdata ->

            mdata.factoryCost?.forEach { data ->

                val pctReal: Double? = data?.pct?.times(100)
                // Missing value or target throws here. A target of 0 makes the ratio infinite or
                // NaN, which then shows in the labels.
                val realSales = data?.value!!
                val targetSales = data.target!!
                // Example: value 120 and target 100 give 1.2, so pcOfTarget is "120.0" and
                // vsTarget is "20.0".
                val percentOfTarget = realSales / targetSales
                val pcTargetText = String.format("%.2f", pctReal)
                val pcOfTarget = String.format("%.1f", (percentOfTarget * 100.0))
                val targetText = String.format("%.2f", data?.target)
                val vsTarget = String.format("%.1f", (percentOfTarget * 100.0 - 100.0))

                // The header labels are overwritten for each factoryCost item, so the last item in
                // the JSON decides what is shown.
                tvTitle?.text = data.kpi
                tvTarget?.text = "Adj. Budget: 100%"
                tvUnits?.text = data.units
                tvValue?.text = "$pcOfTarget%"
                tvPct?.text = "$vsTarget%"
                // A null or empty color falls back to white; a malformed color string makes
                // parseColor throw.
                tvPct?.setTextColor(Color.parseColor(when  {
                    !data.color.isNullOrEmpty() -> data.color
                    else  -> "#ffffff"
                }))

                // Sorting by numeric month keeps bars in calendar order whatever order the JSON
                // uses.
                val sortedItems = data.query1?.sortedWith { o1, o2 -> compareValues(o1?.month?.toInt(), o2?.month?.toInt()) }

                sortedItems?.forEach { itemData ->
                    val value = itemData?.value
                    val month = itemData?.month?.toInt()
                    // The target lookup scans the full unsorted list for the "target" row of the
                    // same month. A result of 0.0 or null fails the check below, so that month
                    // gets no bar.
                    val valueTargetBar = getValueTarget(data.query1, month)

                    // Each bar is the month's value as a percentage of its target
                    if (itemData?.series != "target" && value != null && valueTargetBar != null && valueTargetBar != 0.0) {
                        // Example: value 85 against target 100 gives a bar of height 85 at x =
                        // count.
                        realData.add(BarEntry(count.toFloat(), ((value!! / valueTargetBar!!) * 100).toFloat()))
                        if (itemData?.value != null) {
                            // The target series gets one point at height 100 at the same x, so the
                            // line sits level across every bar.
                            targetData.add(BarEntry(count.toFloat(), 100f))
                        }
                        colors.add(Color.parseColor(when  {
                            !itemData?.color.isNullOrEmpty() -> itemData?.color
                            else  -> "#ffffff"
                        }))
                        // count only advances when a bar is added, so bars from all items form one
                        // unbroken x sequence.
                        count++
                    }
                }
            }
        };

        // Each bar takes the color of its data point
        val set = BarDataSet(realData, "Real")
        // The colors list was filled in step with realData, so the bar at index i takes the color
        // of data point i.
        set.colors = colors


        var typeface: Typeface? = ResourcesCompat.getFont(activity!!, R.font.audi_type)
        val barData = BarData(set)
        barData.setValueTextSize(5f)
        barData.setValueTypeface(typeface)
        // A width of 0.9 on a spacing of 1 leaves a small gap between neighbouring bars.
        barData.barWidth =  0.9f

        val lineData = LineData()
        val set2 = LineDataSet(targetData, "Target")
        set2.setDrawCircles(false)
        set2.setDrawValues(false)
        set2.setDrawHighlightIndicators(false)
        set2.setDrawHorizontalHighlightIndicator(false)
        set.axisDependency = YAxis.AxisDependency.LEFT
        set2.color = Color.BLACK;
        set2.lineWidth = 2f
        set2.mode = LineDataSet.Mode.LINEAR
        // Recomputes the line's bounds after its styling is set, before it is added to lineData.
        set2.calcMinMax()
        lineData.addDataSet(set2)

        val xAxis = chart?.xAxis
        // Padding each side of the x axis by half a bar width (0.45) keeps the first and last bars
        // from being cut off at the edges.
        xAxis?.spaceMin = barData.barWidth / 2f
        xAxis?.spaceMax = barData.barWidth / 2f

        // CombinedData holds both layers; invalidate makes the chart redraw with them.
        val data = CombinedData()
        data.setData(barData)
        data.setData(lineData)
        chart?.data = data
        chart?.invalidate()
    }


    /**
     * Returns the value of the first "target" row whose month matches. It returns 0.0 when none
     * matches or the list is null, and the caller treats that as "no bar".
     */
    private fun getValueTarget(valuesQuery: ArrayList<Entity.KpiArray.QueryOne?>?, month: Int?): Double? {
        valuesQuery?.forEach { data ->
            if (data?.series == "target" && data?.month?.toInt() == month) {
                return data?.value
            }
        }
        return 0.0
    }


    companion object {

        val SEM = "SEM "
        val TAG = "Audi-MainHomeFragment"

        @JvmStatic
        fun newInstance(kpiJson: String): FactoryCostFragment =
            FactoryCostFragment().apply {
                val args = Bundle()
                args.putString("kpi", kpiJson)
                arguments = args
            }


    }
}
