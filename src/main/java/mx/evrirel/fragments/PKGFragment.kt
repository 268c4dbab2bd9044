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
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Date

import mx.evrirel.android.localcontentmanager.Entity.KpiArray
import mx.evrirel.android.localcontentmanager.Entity.KpiArray.QueryOne
import mx.evrirel.audimexico.R
import mx.evrirel.util.DayAxisValueFormatter
import mx.evrirel.util.HorizontalChartCustomRenderer
import mx.evrirel.util.MyDecimalValueFormatter

/**
 * Shows the "kpi" JSON passed to newInstance in two charts. The first is a combined chart of bars
 * with a black target line. The second is a horizontal stacked bar chart with one label per area.
 */
class PKGFragment : MainSectionFragment() {

    companion object {
        // region - Static Members

        val TAG = "Audi-MainHomeFragment"
        val SEM : String = "SEM "

        // Static - Factory - Initializers:

        /**
         * Creates the fragment with the KPI JSON stored in its arguments.
         * @param kpiJson
         * @return
         */

        @JvmStatic
        fun newInstance(kpiJson: String) =
            PKGFragment().apply {
                // The "kpi" key here must match the key that getInfoKPI reads back from the
                // arguments; a missing value leaves both charts without data.
                arguments = Bundle().apply {
                    putString("kpi", kpiJson)
                }
            }

        //endregion - Static Members
    }

    // region - Inner Members
    private var chart: CombinedChart? = null
    /**
     * Bound in initViews to the view whose id is chart1. It shows stacked value/grey bars with
     * area labels.
     */
    private var chart2: HorizontalBarChart? = null
    private var tvTitle:TextView? = null

    /**
     * Used only by getInfoKPI to turn the "kpi" argument into a list of KpiArray.
     */
    var gson: Gson = Gson()

    lateinit var calendarDate: Date

    // endregion - Inner Members

    // region - Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val tag = TAG
        Log.d(tag, "onCreateView")
        // currentFragmentView must hold the inflated root before createFragmentView runs.
        // initViews finds both charts and the title through it and does nothing useful while it is
        // null.
        val rootView = inflater.inflate(R.layout.fragment_pkg, container, false)
        currentFragmentView = rootView

        createFragmentView ( currentFragmentView )
        // resumeActivity logs with innerTag, so it carries the same TAG as onCreateView.
        innerTag = tag

        // Inflate the layout for this fragment
        return rootView
    }

    /**
     * Initializes and programs the controls on the view.
     */
    override fun initViews() {
        // The first chart is taken from the view whose id is chart2. It shows the monthly bars and
        // the target line.
        chart = currentFragmentView?.findViewById(R.id.chart2)
        tvTitle = currentFragmentView?.findViewById(R.id.tvTitle)

        // initialize the Data
        chart?.setDrawBarShadow(false)
        chart?.setDrawValueAboveBar(false)
        chart?.getDescription()?.setEnabled(false)

        chart?.setDrawMarkers(false)
        chart?.setPinchZoom(false)
        chart?.setDrawGridBackground(false)
        chart?.getLegend()?.setEnabled(false)

        // activity!! throws if the fragment is not attached, so this must run while it has an
        // activity. getInfoKPI loads the same font again for the value labels.
        val fntFont: Typeface? = ResourcesCompat.getFont(this.activity!!, R.font.audi_type)

        val xAxisFormatter: ValueFormatter = DayAxisValueFormatter(chart)

        chart?.getXAxis()?.setGranularityEnabled(true)
        // Granularity 1 keeps axis labels on whole x values, one per bar index assigned by
        // getInfoKPI.
        chart?.getXAxis()?.setGranularity(1f)
        chart?.getXAxis()?.setDrawAxisLine(true)
        chart?.getXAxis()?.setDrawGridLines(true)
        chart?.getXAxis()?.typeface = fntFont
        chart?.getXAxis()?.textColor = Color.BLACK
        chart?.getXAxis()?.position = XAxis.XAxisPosition.BOTTOM
        chart?.getXAxis()?.valueFormatter = xAxisFormatter

        // The right axis is hidden completely, so only the left axis shows the scale.
        chart?.getAxisRight()?.setDrawAxisLine(false)
        chart?.getAxisRight()?.setDrawGridLines(false)
        chart?.getAxisRight()?.setDrawLabels(false)

        // getInfoKPI multiplies raw values by 100, so this formatter shows each axis value as a
        // percentage. For example, a raw 0.42 becomes 42 and is labelled as a percent. Both charts
        // share this formatter.
        val custom: ValueFormatter = PercentFormatter()

        val leftAxis = chart!!.getAxisLeft()
        with(leftAxis) {
            this?.typeface = fntFont
            this?.valueFormatter = custom
            this?.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            // The minimum is fixed at 0 so bars always grow from zero, even when every value is
            // large.
            this?.axisMinimum = 0f
        }

        chart?.setHighlightPerDragEnabled(false)
        chart?.getDescription()?.setText("")
        chart?.getLegend()?.setEnabled(false)
        chart?.setPinchZoom(false)
        chart?.setDoubleTapToZoomEnabled(false)
        chart?.setScaleYEnabled(false)
        // This later call replaces the setDrawMarkers(false) made above, so markers end up
        // enabled.
        chart?.setDrawMarkers(true)

        val l = chart?.getLegend()
        with(l) {
            this?.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            this?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            this?.orientation = Legend.LegendOrientation.HORIZONTAL
            this?.setDrawInside(false)
            this?.form = Legend.LegendForm.CIRCLE
            this?.formSize = 9f
            this?.typeface = fntFont
            this?.xEntrySpace = 4f
        }

        /*********************** Segunda grafica ****************/

        chart2 = currentFragmentView?.findViewById(R.id.chart1)

        // The !! calls throw if the layout has no chart1 view, unlike the null-safe calls used for
        // the first chart.
        chart2!!.setDrawBarShadow(false)
        chart2!!.setDrawValueAboveBar(false)
        chart2!!.getDescription()!!.isEnabled = false

        chart2!!.setPinchZoom(false)
        chart2!!.setDrawGridBackground(false)

        // Uses the same percent formatter and zero floor as the first chart, because getInfoKPI
        // scales these values by 100 as well.
        chart2!!.getAxisLeft().let {
            it.typeface = fntFont
            it.valueFormatter = custom
            it.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            it.axisMinimum = 0f
        }

        chart2!!.getXAxis().setGranularityEnabled(true)
        chart2!!.getXAxis().setGranularity(1f)
        chart2!!.getXAxis().setDrawAxisLine(true)
        chart2!!.getXAxis().setDrawGridLines(true)
        chart2!!.getXAxis().setTypeface(fntFont)
        chart2!!.getXAxis().setTextColor(Color.BLACK)
        chart2!!.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)

        chart2!!.getAxisRight().setDrawAxisLine(false)
        chart2!!.getAxisRight().setDrawGridLines(false)
        chart2!!.getAxisRight().setDrawLabels(false)

        // The custom renderer is built from the chart's own animator and viewport handler. It
        // replaces the default horizontal bar renderer before any data is set.
        val draw = chart2?.let {
            HorizontalChartCustomRenderer(
                it,
                it.animator,
                it.viewPortHandler
            )
        }

        chart2?.setRenderer(draw)

        chart2!!.setHighlightPerDragEnabled(false)
        chart2!!.getDescription()!!.setText("")
        chart2!!.setPinchZoom(false)
        chart2!!.setDoubleTapToZoomEnabled(false)
        chart2!!.setScaleYEnabled(false)
        chart2?.setDrawMarkers(true)



        // l still refers to the first chart's legend, so this block restyles that legend again.
        // setDrawInside(true) replaces the false set earlier.
        with(l) {
            this?.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            this?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            this?.orientation = Legend.LegendOrientation.HORIZONTAL
            this?.setDrawInside(true)
            this?.form = Legend.LegendForm.CIRCLE
            this?.formSize = 9f
            this?.typeface = fntFont
            this?.xEntrySpace = 4f
        }
    }

    /**
     * Initializes the listeners or callbacks related to the controls on the screen.
     */
    override fun initListeners() {
        super.initListeners()
    }

    /**
     * Loads the initial view Data when it appears.
     */
    override fun initDefaultContent() {
        super.initDefaultContent()
        // The charts are filled only here, after initViews has configured them. If the charts are
        // still null, the null-safe calls skip drawing.
        getInfoKPI()
    }

    /**
     * Returns when the view is resumed from a child state.
     */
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

    // Public

    /**
     * Logs that this fragment has been resumed.
     */
    fun resumeActivity() {
        Log.d(innerTag, "onResume started")
    }

    /**
     * Parses the KPI list once and walks it three times. The first pass fills the combined chart,
     * the second fills the stacked horizontal chart, and the third builds the horizontal chart's
     * axis labels. Each pass keeps its own running index across all KPI groups.
     */
    private fun getInfoKPI() {

        //parameters
        val genType = object : TypeToken<ArrayList<KpiArray>?>() {}.type
        // The TypeToken keeps the generic ArrayList<KpiArray> type for Gson. A null or absent
        // argument gives a null list, and the charts then get empty data sets.
        val list: ArrayList<KpiArray>? = gson.fromJson(arguments?.getString("kpi"), genType)

        // Grafica 1
        val barEntries1 = ArrayList <BarEntry> ()
        val colors1 = ArrayList <Int> ()
        val targetEntries = ArrayList <BarEntry> ()

        if(list != null){
            // bar index keeps counting across every KPI group
            var aux = 0
            for (kpi in list) {
                kpi.pkg?.let {
                    for (query in it) {
                        if (query != null) {
                            query.target
                        }
                        // The title is overwritten for every pkg entry, even null ones. It ends
                        // showing the kpi of the last entry visited.
                        tvTitle?.setText(query?.kpi)
                        query?.let {
                            val queryOne: ArrayList<KpiArray.QueryOne?>? = query.query1

                            queryOne?.let {
                                val querySorted = queryOne.sortedWith(object : Comparator<QueryOne?> {
                                    override fun compare(o1: QueryOne?, o2: QueryOne?): Int {
                                        // Months are compared as parsed integers, so "2", "7",
                                        // "10" sort in that order rather than as text. A null
                                        // month sorts first, and a non-numeric month throws
                                        // NumberFormatException.
                                        return compareValues(o1?.month?.let { Integer.parseInt(it) }, o2?.month?.let { Integer.parseInt(it) })
                                    }
                                })

                                for (queryOne in querySorted) {

                                    // value!! throws if an entry or its value is null. The value
                                    // is scaled by 100 for the percent axis: 0.42 becomes a bar of
                                    // height 42 at x = aux.
                                    val anotherBar = BarEntry((aux).toFloat(), (queryOne?.value!! * 100).toFloat())
                                    barEntries1.add(anotherBar)

                                    queryOne?.let {
                                        // Only entries with a target add a line point, at the same
                                        // x as their bar. The line joins the nearest points that
                                        // exist and skips months without a target.
                                        queryOne.target?.let { it1 ->
                                            val targetBar = BarEntry((aux).toFloat(), it1.toFloat()*100)
                                            targetEntries.add(targetBar)
                                        }
                                    }

                                    // This adds one colour per bar, in the same order as
                                    // barEntries1, so bar i takes colours1[i]. An empty colour
                                    // becomes white, and a malformed colour string makes
                                    // parseColor throw.
                                    colors1.add(Color.parseColor(if (queryOne?.color.isNullOrEmpty()) "#ffffff" else queryOne?.color))
                                    aux++
                                }
                            }
                        }
                    }
                }

            }
        }

        val dataSet : BarDataSet? = BarDataSet(barEntries1, "Real")
        dataSet?.setColors(colors1)

        val fntFont3: Typeface? = ResourcesCompat.getFont(this.activity!!, R.font.audi_type)

        val chartDat = BarData(dataSet)
        chartDat.setValueTextSize(5f)
        chartDat.setValueTypeface(fntFont3)
        // With bars at whole x values, a width of 0.9 leaves a 0.1 gap between neighbours.
        chartDat.setBarWidth(0.9f)

        /***************TARGET *****************/

        val lineData= LineData()

        val lineDataSet = LineDataSet(targetEntries, "Target")

        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawHighlightIndicators(false);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        // Bars are measured on the left axis, which has the zero minimum and percent labels.
        dataSet?.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(Color.BLACK);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR)
        // Recomputes the line's min and max after all target entries have been added.
        lineDataSet.calcMinMax()

        lineData.addDataSet(lineDataSet)

        val xAxis: XAxis? = chart?.getXAxis()

        // A margin of 0.45 on each side keeps the outer bars whole. For example, the bar at x = 0
        // spans -0.45 to 0.45 and would otherwise be cut in half.
        xAxis?.setSpaceMin(chartDat.barWidth / 2f);
        xAxis?.setSpaceMax(chartDat.barWidth / 2f);

        // CombinedData holds the bars and the target line so both share one x axis and one left
        // axis.
        val combinedData = CombinedData()
        combinedData.setData(chartDat)
        combinedData.setData(lineData)

        chart?.setData(combinedData);


        // invalidate forces a redraw with the data just set.
        chart?.invalidate()

        // Grafica 2

        val barEntries = ArrayList <BarEntry> ()
        val colors = ArrayList <Int> ()


        if(list != null){

            // bar index keeps counting across every KPI group
            var aux = 0
            for (kpi in list) {

                kpi.pkg?.let {
                    for (query2 in it) {
                        tvTitle?.setText(query2?.kpi)
                        query2?.let {
                            val queryOne2: ArrayList<KpiArray.QueryPkg?>? = query2.query2
                            queryOne2?.let {
                                for (queryPkg in queryOne2) {

                                    var value = queryPkg?.value
                                    // Only positive values are scaled by 100, so zero or negative
                                    // values stay unscaled.
                                    if (value != null && value > 0.0) {
                                        value = queryPkg?.value!!*100
                                    }
                                    var greyPart = queryPkg?.grayPart
                                    if (greyPart != null) {
                                        // A positive grey part is scaled like the value, and a
                                        // non-positive one becomes 0. For example, value 0.3 and
                                        // grayPart 0.7 give segments of 30 and 70, which stack to
                                        // 100.
                                        greyPart = if (greyPart > 0.0) {
                                            queryPkg?.grayPart!! *100
                                        } else {
                                            0.0
                                        }
                                    }

                                    if (value != null) {
                                        // greyPart!! throws when grayPart is null but value is
                                        // not.
                                        val anotherBar = BarEntry((aux).toFloat(), floatArrayOf(value.toFloat(), greyPart!!.toFloat()))

                                        barEntries.add(anotherBar)
                                        val color2: Boolean? = queryPkg?.color.isNullOrEmpty()

                                        // Every stacked entry has two segments (value, grey part), and
                                        // the colour list is consumed one colour per segment. Each
                                        // added bar must add exactly two colours: the bar colour, or
                                        // #bb082f when it is empty, then light grey for the remainder.
                                        colors.add(Color.parseColor(if (color2!!) "#bb082f" else queryPkg?.color))
                                        colors.add(Color.parseColor("#d3d3d3"))
                                    }

                                    // aux advances even when value is null and no bar is added.
                                    // This leaves an empty slot, so x positions stay aligned with
                                    // the labels built below.
                                    aux++
                                }
                            }

                        }
                    }
                }
            }
        }

        // Holds one label per query2 entry, in the same traversal order as the bars. Label i
        // therefore belongs to x = i, including the empty slots. area!! throws if any area is
        // null.
        var arregloX = ArrayList<String>()

        if(list!= null){

            for (kpi in list) {
                kpi.pkg?.let {
                    for (query2 in it) {
                        query2?.let {
                            val queryOne2: ArrayList<KpiArray.QueryPkg?>? = query2.query2
                            queryOne2?.let {
                                for (queryPkg in queryOne2) {

                                    arregloX.add(queryPkg?.area!!)
                                }
                            }

                        }
                    }
                }


            }
        }


        // Labels are looked up at value − 0.5 instead of value. For example, a tick at x = 3 is
        // resolved from 2.5 before the label list is indexed.
        chart2?.xAxis?.setValueFormatter(object : IndexAxisValueFormatter(arregloX) {
            override fun getFormattedValue(value: Float, axis: AxisBase): String {
                return super.getFormattedValue(value - 0.5f, axis)
            }
        })

        chart2?.legend?.setEnabled(false)

        // The colour list holds two colours per bar, matching the two segments of each stacked
        // entry.
        val dataSet2 :BarDataSet? = BarDataSet(barEntries, "")
        dataSet2?.setColors(colors)
        val data2 = BarData(dataSet2)

        data2.setValueTextSize(5f)
        data2.setValueTypeface(fntFont3)
        data2.setBarWidth(0.9f)

        // Bar value labels use MyDecimalValueFormatter instead of the percent formatter used on
        // the axis.
        data2.setValueFormatter(MyDecimalValueFormatter())

        // Assigning the data and then calling invalidate redraws the horizontal chart with the
        // stacked bars and labels.
        chart2?.data = data2
        chart2?.invalidate()


    }



    // endregion - Inner Members

}// this is end - PKGFragment fragment class
