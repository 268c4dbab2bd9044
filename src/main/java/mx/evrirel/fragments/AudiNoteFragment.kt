/*
 * Turns a JSON list of KPI records passed in the fragment arguments into a horizontal bar chart, a
 * title, a target label and a two-row table of per-area values. onCreateView inflates the layout
 * and stores it in currentFragmentView before calling createFragmentView, because initViews and
 * getInfoKPI find every view through that field. initViews configures the chart's axes and legend.
 * getInfoKPI, run from initDefaultContent, then parses the arguments once and fills the chart and
 * table from the same parsed list. Chart touch callbacks only log.
 */
package mx.evrirel.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Date

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

/**
 * Receives chart selection events as the OnChartValueSelectedListener; everything else is driven
 * by the MainSectionFragment hooks it overrides.
 */
class AudiNoteFragment : MainSectionFragment(), OnChartValueSelectedListener {

    private var chart: HorizontalBarChart? = null
    private var tvTitle: TextView? = null
    private var tableLayout: TableLayout? = null
    private var tvTarget: TextView? = null
    lateinit var calendarDate: Date
    /**
     * Copied into innerTag in onCreateView, which resumeActivity uses as its log tag.
     */
    private val kpiTag  = "Audi-KpiAudiNote"

    var gson: Gson = Gson()

    companion object {

        val TAG = "Audi-MainAudiKpiFragment"
        val SEM = "SEM "

        // The string is saved under the "kpi" key, which getInfoKPI reads back as a JSON array of
        // Entity.KpiArray.
        @JvmStatic
        fun newInstance(kpiJson: String) =
            AudiNoteFragment().apply {
                arguments = Bundle().apply {
                    putString("kpi" , kpiJson)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        Log.d(kpiTag,"onCreateView")
        val rootView = inflater.inflate(R.layout.fragment_audi_note,container,false)
        // Assigned before createFragmentView so that methods using currentFragmentView find the
        // inflated views.
        currentFragmentView = rootView

        createFragmentView(currentFragmentView)
        innerTag = kpiTag

        return  rootView
    }

    override fun initViews() {
       chart = currentFragmentView?.findViewById(R.id.chart1)
       tvTitle = currentFragmentView?.findViewById(R.id.tvTitle)
       tableLayout = currentFragmentView?.findViewById(R.id.tableLayout)
       tvTarget = currentFragmentView?.findViewById(R.id.tvTarget)

        // Throws if the layout has no chart1 view, since later chart calls assume it exists.
        chart!!.setDrawBarShadow(false)
        chart!!.setDrawValueAboveBar(false)

        chart!!.description.isEnabled = false

        // scaling can now only be done on x- and y-axis separately
        chart!!.setPinchZoom(false)

        chart!!.setDrawGridBackground(false)

        // Needs an attached activity; activity!! throws when the fragment is detached.
        val font = ResourcesCompat.getFont(this.activity!!, R.font.audi_type)

        val percentage = PercentFormatter()

        val leftAxis = chart!!.getAxisLeft()
        leftAxis.setTypeface(font)
        // PercentFormatter labels each value as a percentage without rescaling it, so an axis
        // value of 85 shows as 85.0 %.
        leftAxis.setValueFormatter(percentage)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.setAxisMinimum(0f) // this replaces setStartAtZero(true)

        chart?.xAxis?.isGranularityEnabled = true
        // A granularity of 1 keeps category labels on whole numbers, matching the integer x
        // positions getInfoKPI gives each bar.
        chart?.xAxis?.granularity = 1.0f
        chart?.xAxis?.setDrawAxisLine(true)
        chart?.xAxis?.setDrawGridLines(true)
        chart?.xAxis?.typeface = font
        chart?.xAxis?.textColor = Color.BLACK

        chart?.xAxis?.position = XAxis.XAxisPosition.BOTTOM

        chart?.axisRight?.setDrawAxisLine(false)
        chart?.axisRight?.setDrawGridLines(false)
        chart?.axisRight?.setDrawLabels(false)
        chart?.isHighlightPerDragEnabled = false

        chart?.description?.text = ""

        chart?.setPinchZoom(false)

        chart?.setDoubleTapToZoomEnabled(false)
        chart?.setScaleYEnabled(false)
        chart?.setDrawMarkers(true)


        val legend = chart?.legend

        legend?.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend?.orientation = Legend.LegendOrientation.HORIZONTAL
        // Draws the legend over the chart area instead of reserving space beside it.
        legend?.setDrawInside(true)
        legend?.form = Legend.LegendForm.CIRCLE
        legend?.formSize = 9f
        legend?.typeface = font
        legend?.xEntrySpace = 4f


    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun initDefaultContent() {
        super.initDefaultContent()
        // Runs after the base default content so the views found in initViews are already set.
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

     /**
      * Only logs; onFragmentResume calls it after the base resume work.
      */
     fun resumeActivity() {
        Log.d(innerTag,"onResume started")

    }

    override fun onNothingSelected() {
        Log.d("TAG","Touch")
    }

    /**
     * Selecting a bar has no effect beyond the log line.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        Log.d("TAG","Touch")
    }

    private fun getInfoKPI() {

        val type = object : TypeToken<ArrayList<Entity.KpiArray>>() {

        }.getType()

        // If the "kpi" argument is missing, Gson returns null and every queryData?. pass below
        // does nothing, leaving an empty chart and table.
        val queryData = gson.fromJson<ArrayList<Entity.KpiArray>>(arguments?.getString("kpi") , type)

        val values = ArrayList<BarEntry>()
        // i advances for every queryReal item, including null ones or ones without a value, so
        // bars can leave gaps: values 10, null, 20 give bars at x = 0 and x = 2.
        var i = 0
        val colors = ArrayList<Int>()
        queryData?.map { it.auditNote?.map {
            // Title and target are overwritten for each audit note, so the last note in the list
            // decides what is shown.
            tvTitle?.text = it?.kpi
            tvTarget?.text = it?.target.toString()
            if (it != null) {
                it.queryReal?.forEach {
                    if (it != null) {
                        it.value?.toFloat()?.let { it1 -> values.add(BarEntry(i.toFloat(), it1)) }
                    }
                    var clrr = it?.color
                    // A missing color falls back to white; Color.parseColor throws
                    // IllegalArgumentException on a malformed string.
                    if (clrr.isNullOrEmpty()) clrr = "#ffffff"
                    // Uses the same non-null test as the entry above, so colors stays aligned
                    // one-to-one with values.
                    if (it?.value != null) colors.add(Color.parseColor(clrr))
                    i++
                }
            }
        } }

        val set1 : BarDataSet?


        set1 = BarDataSet(values, "")
        // MPAndroidChart applies colors to bars in list order, relying on the alignment kept in
        // the loop.
        set1.colors = colors

        val font = ResourcesCompat.getFont(this.activity!!, R.font.audi_type)
        val data = BarData(set1)

        data.setValueTextSize(5f)
        data.setValueTypeface(font)
        // Bars are one x unit apart, so a width of 0.3 leaves a gap between them.
        data.barWidth = 0.3f

        chart?.data = data
        chart?.invalidate()

        //table

        val rowHA = TableRow(this.activity)

        // blank corner cell above the row labels
        val noData = TextView(this.activity)
        // Empty first cell lines up with the row-label column below it.
        noData.text = ""
        noData.maxWidth = 40
        noData.setTextColor(Color.BLACK)

        rowHA.addView(noData)

        //Area
        queryData?.map { it.auditNote?.map {
            // Builds one header cell per "B Fehler" area, sorted by area name, so the column order
            // matches the value pass later.
            it?.queryAreas?.sortedBy { it?.area }?.map{
                if (it?.kpi == "B Fehler") {
                    val tvAreaVal = TextView(this.activity)
                    tvAreaVal?.text = it?.area.toString()
                    tvAreaVal.maxWidth = 65
                    tvAreaVal?.height = 60
                    tvAreaVal?.setTextSize(8f)
                    tvAreaVal?.setMaxLines(2)
                    tvAreaVal.setTextColor(Color.BLACK)
                    tvAreaVal?.setGravity(Gravity.CENTER)
                    tvAreaVal?.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    rowHA.addView(tvAreaVal)
                }
            }
        } }

        tableLayout?.addView(rowHA)
        val rowHz2 = TableRow(this.activity)
        val UsdVal = TextView(this.activity)
        val UsdValueRate = TextView(this.activity)

        // rowHz2 holds the "B Fehler" row and rowShift2 the "C1 Fehler" row; each starts with its
        // label cell.
        UsdVal.text = "B Fehler"
        UsdVal.typeface = font
        UsdVal.setTextSize(10f)
        UsdVal.setTextColor(Color.BLACK)
        UsdVal?.setGravity(Gravity.CENTER)
        rowHz2.addView(UsdVal)
        tableLayout?.addView(rowHz2)

        val rowShift2 = TableRow(this.activity)
        UsdValueRate.text = "C1 Fehler"
        UsdValueRate.typeface = font
        UsdValueRate.setTextSize(10f)
        UsdValueRate.setTextColor(Color.BLACK)
        UsdValueRate?.setGravity(Gravity.CENTER)
        rowShift2.addView(UsdValueRate)
        tableLayout?.addView(rowShift2)


        // each value cell is appended to its row, and the row is re-attached to the table
        queryData?.map { it.auditNote?.map {
            // Repeats the same area sort so each value cell lands under the header built from the
            // same position.
            it?.queryAreas?.sortedBy { it?.area }?.map{

                val font = ResourcesCompat.getFont(this.activity!!, R.font.audi_type)
                val tvIndexVal = TextView(this.activity)

                if (it?.kpi == "B Fehler") {
                    var clr = it?.color
                    // Missing "B Fehler" colors default to black text, while "C1 Fehler" defaults
                    // to white.
                    if (clr.isNullOrEmpty()) clr = "#000000"
                    tvIndexVal.text = it?.value.toString()
                    tvIndexVal.typeface = font
                    tvIndexVal.setTextSize(10f)
                    tvIndexVal?.setGravity(Gravity.CENTER)
                    tvIndexVal.setTextColor(Color.parseColor(clr))
                    // Detaching and re-adding moves the row to the end of the table, so the row
                    // touched last ends up at the bottom: if the final sorted item is "B Fehler",
                    // that row sits below the C1 row.
                    if(rowHz2.parent != null)
                        (rowHz2.parent as ViewGroup).removeView(rowHz2)
                    rowHz2.addView(tvIndexVal)
                    tableLayout?.addView(rowHz2)
                }

                if (it?.kpi == "C1 Fehler") {
                    var clr = it?.color
                    if (clr.isNullOrEmpty()) clr = "#ffffff"
                    tvIndexVal.text = it?.value.toString()
                    tvIndexVal.typeface = font
                    tvIndexVal.setTextSize(10f)
                    tvIndexVal?.setGravity(Gravity.CENTER)
                    tvIndexVal.setTextColor(Color.parseColor(clr))
                    if(rowShift2.parent != null)
                        (rowShift2.parent as ViewGroup).removeView(rowShift2)
                    rowShift2.addView(tvIndexVal)
                    tableLayout?.addView(rowShift2)
                }


            }
        } }

    }

}
