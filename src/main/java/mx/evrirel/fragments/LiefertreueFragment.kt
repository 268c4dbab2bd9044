/*
 * Shows one KPI as a combined chart of colored bars (actual values) and a black line (targets),
 * plus title, value, target and difference text, all read from the JSON passed in under "kpi".
 * onCreateView inflates the layout and hands it to createFragmentView. initViews looks up the
 * chart and text views and styles the axes and legend. initDefaultContent then calls getInfoKPI,
 * which parses the JSON and fills both the views and the chart. getInfoKPI writes only through
 * those looked-up fields, and any that are still null are skipped by the safe calls.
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
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.DayAxisValueFormatter

class LiefertreueFragment : MainSectionFragment(), OnChartValueSelectedListener {
    lateinit var calendarDate: Date
    var gson = Gson()

    private var chart: CombinedChart? = null
    private var tvTitle: TextView? = null
    private var tvValue: TextView? = null
    private var tvDifference: TextView? = null
    private var tvTarget: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:Bundle?): View {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_liefertreue, container, false)
        // initViews reads every view from currentFragmentView, so it is assigned here before
        // createFragmentView receives the view.
        currentFragmentView = view
        createFragmentView(currentFragmentView)
        innerTag = TAG
        return view
    }

    override fun initViews() {
        chart = currentFragmentView?.findViewById(R.id.chart1)
        tvTitle = currentFragmentView?.findViewById(R.id.tvTitle)
        tvValue = currentFragmentView?.findViewById(R.id.tvValue)
        tvDifference = currentFragmentView?.findViewById(R.id.tvDifference)
        tvTarget = currentFragmentView?.findViewById(R.id.tvTarget)

        chart?.description?.isEnabled = false
        chart?.setTouchEnabled(false)
        chart?.setPinchZoom(false)
        chart?.setDrawGridBackground(false)

        val tfRegular = ResourcesCompat.getFont(activity!!, R.font.audi_type);
        val formatter = DayAxisValueFormatter(chart)

        chart?.xAxis?.isGranularityEnabled = true
        // A granularity of 1 keeps x labels on whole numbers, which matches getInfoKPI placing one
        // month row at each integer x (0, 1, 2…).
        chart?.xAxis?.granularity = 1f
        chart?.xAxis?.setDrawAxisLine(true)
        chart?.xAxis?.setDrawGridLines(true)
        chart?.xAxis?.typeface = tfRegular
        chart?.xAxis?.textColor = Color.BLACK
        chart?.xAxis?.position = XAxis.XAxisPosition.BOTTOM
        chart?.xAxis?.valueFormatter = formatter

        //primer eje que muestra lo real
        val percentFormat = PercentFormatter()
        // Unlike the safe calls around it, this throws if the layout has no chart1 view.
        val leftAxis = chart!!.axisLeft
        leftAxis.typeface = tfRegular
        leftAxis.valueFormatter = percentFormat
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Values are scaled by 100 before plotting, so this axis reads in percent and starts at
        // 0%.
        leftAxis.axisMinimum = 0f

        // The right axis is hidden, and the bar set is bound to the left axis in getInfoKPI.
        chart?.axisRight?.setDrawAxisLine(false);
        chart?.axisRight?.setDrawGridLines(false);
        chart?.axisRight?.setDrawLabels(false);

        chart?.isHighlightPerDragEnabled = false
        chart?.description?.text = ""
        chart?.setPinchZoom(false)
        chart?.setDoubleTapToZoomEnabled(false)
        chart?.setScaleYEnabled(false)
        chart?.setDrawMarkers(true)

        //personalizando leyenda
        val legend = chart?.getLegend()
        legend?.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend?.orientation = Legend.LegendOrientation.HORIZONTAL
        legend?.setDrawInside(false)
        legend?.form = Legend.LegendForm.CIRCLE
        legend?.formSize = 9f
        legend?.typeface = tfRegular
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

    private fun getInfoKPI(){
        val listType = object : TypeToken<ArrayList<Entity.KpiArray>>() {}.type
        // If the "kpi" argument is missing, Gson returns null, both loops are skipped and the
        // chart receives empty data sets.
        var dataInfo : ArrayList<Entity.KpiArray>? = gson.fromJson(arguments?.getString("kpi"), listType)
        val valuesReal = ArrayList<BarEntry>()
        val valuesColor = ArrayList<Int>()
        val valuesTarget = ArrayList<Entry>()

        // The counter is shared across every KpiArray and every liefertreue entry, so x positions
        // run on without restarting. For example, two KPIs with three months each give x = 0..5.
        var index = 0
        dataInfo?.forEach { array ->
            array.liefertreue?.forEach { kpi ->
                val target =  kpi?.target?.times(100)
                // A fraction such as 0.953 becomes 95.3 and is shown as "95.30%"; a null value
                // prints as "null%".
                val value =  kpi?.value?.times(100)
                var valueF: String? = String.format("%.2f", value )

                // These text views are overwritten for each KPI, so the last KPI in the data is
                // the one left on screen.
                tvTitle?.text = kpi?.kpi
                tvValue?.text = "$valueF%"
                if (tvTarget != null) {
                    tvTarget?.text = "Target: $target%"
                }
                tvDifference?.text = "${kpi?.difference}%"
                // A null or empty color falls back to white; a malformed color string makes
                // parseColor throw.
                tvDifference?.setTextColor(Color.parseColor(if (kpi?.color.isNullOrEmpty()) "#ffffff" else kpi?.color))

                // Month rows are sorted numerically, so bars run in chronological order; rows
                // whose month is null sort first.
                val entries = kpi?.queryTable?.sortedBy { it?.month?.toInt() }
                entries?.forEach { gkpi ->
                    gkpi?.value?.let {
                        valuesReal.add(BarEntry(index.toFloat(), it.toFloat().times(100)))
                    }

                    gkpi?.target?.let {
                        // Target points are stored as BarEntry, a subclass of Entry, so the line
                        // data set accepts them.
                        valuesTarget.add(BarEntry(index.toFloat(), it.toFloat().times(100)))
                    }

                    // One color is added per month row that has a bar, in the same order as the bars.
                    if (gkpi?.value != null) valuesColor.add(Color.parseColor(if (gkpi.color.isNullOrEmpty()) "#ffffff" else gkpi.color))
                    // The counter advances even when a row has neither value nor target, which
                    // leaves an empty slot on the x axis.
                    index++ // This will increment for every gkpi
                }
            }
        }

        // BAR DATA
        val redDataSet = BarDataSet(valuesReal, "Real")
        // Bar colors are applied by position, so each bar takes the color added for its row.
        redDataSet.setColors(valuesColor)
        val tfRegular = ResourcesCompat.getFont(activity!!, R.font.audi_type)
        val data = BarData(redDataSet)
        data.setValueTextSize(5f)
        data.setValueTypeface(tfRegular)
        // With bars one x unit apart, a width of 0.9 leaves a gap of 0.1 between neighbors.
        data.barWidth = 0.9f

        // LINE DATA
        val lineData = LineData()
        val set = LineDataSet(valuesTarget, "Target")
        set.setDrawCircles(false)
        set.setDrawValues(false)
        set.setDrawHighlightIndicators(false)
        set.setDrawHorizontalHighlightIndicator(false)
        // This sets the axis for the bar set; the line set keeps its own default axis.
        redDataSet.axisDependency = YAxis.AxisDependency.LEFT
        set.color = Color.BLACK
        set.lineWidth = 2f
        set.mode = LineDataSet.Mode.LINEAR
        // Recomputes the y range from the entries added to the set.
        set.calcMinMax()

        lineData.addDataSet(set)

        //adapt x-Axis
        val xAxis = chart?.xAxis
        // Adds half a bar width (0.45) of padding at each end, so the first and last bars,
        // centered on their x values, are not clipped.
        xAxis?.spaceMin = data.barWidth / 2f
        xAxis?.spaceMax = data.barWidth / 2f

        val newData = CombinedData()
        // CombinedData keeps the bar data and the line data as separate layers.
        newData.setData(data)
        newData.setData(lineData)

        chart?.setData(newData)
        chart?.invalidate()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        Log.d("TAG", "Touch")
    }

    override fun onNothingSelected() {
        Log.d("TAG", "Touch")
    }

    companion object {
        val SEM = "SEM "
        val TAG = "Audi-MainHomeFragment"

        /**
         * kpiJson is the JSON array of Entity.KpiArray that getInfoKPI reads under the "kpi" key.
         */
        @JvmStatic
        fun newInstance(kpiJson: String) =
            LiefertreueFragment().apply {
                // The JSON travels in the arguments Bundle, so it is still there when the fragment
                // is recreated.
                arguments = Bundle().apply {
                    putString("kpi", kpiJson)
                }
            }
    }
}
