/*
 * Parses a JSON list of KPI records passed in the fragment arguments and shows them as a combined
 * chart of colored bars with a black target line, plus title, value, target and difference text
 * fields. newInstance stores the JSON under the "kpi" key. onCreateView inflates the layout and
 * hands it to createFragmentView. initViews looks up the chart and text views and fixes the
 * chart's styling, and initDefaultContent runs getInfoKPI to fill them. getInfoKPI only reaches
 * the views through safe calls, so if initViews has not found them the data is parsed but nothing
 * is shown.
 */
package mx.evrirel.fragments

import android.graphics.Color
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
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.Date

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.DayAxisValueFormatter

class ShadensFragment : MainSectionFragment(), OnChartValueSelectedListener {
    lateinit var calendarDate: Date
    private var tvTitle: TextView? = null
    private var tvValue: TextView? = null
    private var tvTarget: TextView? = null
    private var tvDifference: TextView? = null
    var gson = Gson()
    private var chart: CombinedChart? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView")
        val rootView = inflater.inflate(R.layout.fragment_shadensa, container, false)
        // initViews finds its views through currentFragmentView, so it is assigned before the root
        // view is handed to createFragmentView.
        currentFragmentView = rootView
        createFragmentView(currentFragmentView)

        innerTag = TAG
        return rootView
    }

    override fun initViews() {

        // The casts are to nullable types, so a missing id leaves the field null instead of
        // throwing.
        chart = this.currentFragmentView?.findViewById<View>(R.id.chart1) as CombinedChart?
        tvTitle = this.currentFragmentView?.findViewById<View>(R.id.tvTitle) as TextView?
        tvValue = this.currentFragmentView?.findViewById<View>(R.id.tvValue) as TextView?
        tvDifference = this.currentFragmentView?.findViewById<View>(R.id.tvDifference) as TextView?
        tvTarget = this.currentFragmentView?.findViewById<View>(R.id.tvTarget) as TextView?

        chart?.setOnChartValueSelectedListener(this)


        chart?.setDrawBarShadow(false)
        chart?.setDrawValueAboveBar(false)

        chart?.description?.isEnabled = false

        // With touch disabled the chart is display-only, and the drag, zoom and selection settings
        // below add no interaction on their own.
        chart?.setTouchEnabled(false)

        chart?.setPinchZoom(false)

        chart?.setDrawGridBackground(false)

        // activity!! throws NullPointerException if the fragment is not attached when the views
        // are set up.
        val typefaceAudi = ResourcesCompat.getFont(activity!!, R.font.audi_type)
        val xAxisFormatter = DayAxisValueFormatter(chart)

        val xAxis = chart?.xAxis
        xAxis?.isGranularityEnabled = true
        // A granularity of 1 keeps axis labels on whole steps, which matches the integer x
        // positions getInfoKPI gives each bar.
        xAxis?.granularity = 1.0f
        xAxis?.setDrawAxisLine(true)
        xAxis?.setDrawGridLines(true)
        xAxis?.typeface = typefaceAudi
        xAxis?.textColor = Color.BLACK
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.valueFormatter = xAxisFormatter

        // The right axis is hidden entirely, and the bar set is bound to the left axis in
        // getInfoKPI.
        val rightAxis = chart?.axisRight
        rightAxis?.setDrawAxisLine(false)
        rightAxis?.setDrawGridLines(false)
        rightAxis?.setDrawLabels(false)

        chart?.setHighlightPerDragEnabled(false)

        val description = chart?.description
        description?.text = ""

        chart?.setPinchZoom(false)
        chart?.isDoubleTapToZoomEnabled = false
        chart?.isScaleYEnabled = false

        chart?.setDrawMarkers(true)


        val l = chart?.legend
        l?.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l?.orientation = Legend.LegendOrientation.HORIZONTAL
        l?.setDrawInside(false)
        l?.form = Legend.LegendForm.CIRCLE
        l?.formSize = 9f
        l?.typeface = typefaceAudi
        l?.xEntrySpace = 4f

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


    /**
     * Builds the bar entries, their colors and the target line entries, then replaces the chart
     * data. With two rows for months 2 and 1, the month 1 row sorts first and lands at x=0, and
     * the month 2 row lands at x=1.
     */
    private fun getInfoKPI() {

        val typeKPI = object : TypeToken<ArrayList<Entity.KpiArray>>() {}.type
        // A missing "kpi" argument makes Gson return null, which skips the loop and leaves an
        // empty bar set and an empty line set.
        val kpi = gson.fromJson<ArrayList<Entity.KpiArray>>(arguments?.getString("kpi"), typeKPI)
        val values = ArrayList<BarEntry>()
        val colores = ArrayList<Int>()
        val entries = ArrayList<Entry>()

        if (kpi != null) {
            // bar position keeps counting across all KPIs
            var i = 0
            for (kpiArray in kpi) {
                val schadensfalle = kpiArray.schadensfalle
                if (schadensfalle != null) {
                    for (kpiInfo in schadensfalle) {
                        // The value is formatted with the default locale, so the decimal separator
                        // can vary, and a null value prints as "null".
                        val value = String.format("%.2f", kpiInfo?.value)
                        // The text views are overwritten for each record, so the last record in
                        // the list decides what they show.
                        tvTitle?.text = kpiInfo?.kpi
                        tvValue?.text = value
                        tvTarget?.text = "Target: ${kpiInfo?.target}"

                        tvDifference?.text = kpiInfo?.difference.toString()
                        val colorCl = kpiInfo?.color
                        // A null or empty color falls back to white. A malformed color string
                        // makes Color.parseColor throw IllegalArgumentException.
                        val colorDifference = when {
                            !colorCl.isNullOrEmpty() -> {
                                kpiInfo?.color
                            }
                            else -> {
                                "#ffffff"
                            }

                        }
                        tvDifference?.setTextColor(Color.parseColor(colorDifference))

                        if (kpiInfo != null) {
                            val queryTableO = kpiInfo.queryTable
                            if (queryTableO != null) {
                                // Rows are ordered by month before they get x positions. compareBy
                                // places rows with a null month key first.
                                val queryTable = queryTableO.sortedWith(compareBy<Entity.KpiArray.QueryGraphic?> {
                                    it?.month?.toInt()
                                })
                                for (clustersInfo in queryTable) {
                                    val barValue = clustersInfo?.value
                                    if (barValue != null) {
                                        values.add(BarEntry(i.toFloat(), barValue.toFloat()))
                                    }
                                    val target = clustersInfo?.target
                                    if (target != null) {
                                        // A target point is added even when the row has no bar
                                        // value, so the line can pass over positions with no bar.
                                        entries.add(BarEntry(i.toFloat(), target.toFloat()))
                                    }

                                    // One color is added per row that has a bar, in the same order
                                    // as the bars.
                                    val color = when {
                                        !clustersInfo?.color.isNullOrEmpty() -> {
                                            clustersInfo?.color
                                        }
                                        else -> {
                                            "#ffffff"
                                        }

                                    }

                                    if (barValue != null) colores.add(Color.parseColor(color))
                                    // i advances for every row, so a row without a value leaves a
                                    // gap. If the middle of three rows has no value, bars sit at 0
                                    // and 2 while targets can sit at 0, 1 and 2.
                                    i++
                                }
                            }
                        }
                    }
                }
            }
        }

        val set1 = BarDataSet(values, "Real")
        set1.colors = colores
        val typefaceAudi = ResourcesCompat.getFont(activity!!, R.font.audi_type)
        val data = BarData(set1)
        data.setValueTextSize(5f)
        data.setValueTypeface(typefaceAudi)
        // A width of 0.9 on a spacing of 1 leaves a gap of 0.1 between neighbouring bars.
        data.barWidth = .9f
        val d = LineData()

        val set = LineDataSet(entries, "Target")
        set.setDrawCircles(false)
        set.setDrawValues(false)
        set.setDrawHighlightIndicators(false)
        set.setDrawHorizontalHighlightIndicator(false)
        set1.axisDependency = YAxis.AxisDependency.LEFT

        set.color = Color.BLACK
        set.lineWidth = 2.0f

        set.mode = LineDataSet.Mode.LINEAR
        // calcMinMax recomputes the line set's y-range from the entries it was built with.
        set.calcMinMax()
        d.addDataSet(set)

        val xAxis = chart?.xAxis
        // The padding of 0.45 on each side keeps the half-widths of the first bar at x=0 and of
        // the last bar inside the axis range.
        xAxis?.spaceMin = data.barWidth / 2f
        xAxis?.spaceMax = data.barWidth / 2f

        val combinedData = CombinedData()
        // CombinedData keeps the bar data and the line data side by side; setData chooses its slot
        // by the argument's type.
        combinedData.setData(data)
        combinedData.setData(d)

        chart?.data = combinedData
        // invalidate triggers a redraw with the new data.
        chart?.invalidate()

    }

    override fun onNothingSelected() {
        Log.d("TAG", "Touch")
    }

    /**
     * Selection callbacks only write a log line and do not change any state.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        Log.d("TAG", "Touch")
    }


    companion object {

        val SEM = "SEM "
        val TAG = "Audi-MainHomeFragment"


        @JvmStatic
        fun newInstance(kpiJson: String): ShadensFragment {
            val fragment = ShadensFragment()
            val args = Bundle()
            args.putString("kpi", kpiJson)
            fragment.arguments = args
            return fragment
        }
    }
}
