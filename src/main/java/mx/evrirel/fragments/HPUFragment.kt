/*
 * Shows one KPI screen built from a JSON string passed in the fragment arguments. The screen has a
 * header with the current value, the gap to target and the change against last month, a combined
 * bar-and-line chart of real values against targets, and a table of per-area rows. newInstance
 * stores the JSON under the key kpi, and getInfoKPI parses it once with Gson. getInfoKPI fills the
 * header and chart from the hpu entries walked in reverse, then walks the same entries forward to
 * append table rows. initViews must run before initDefaultContent, because getInfoKPI writes into
 * the views and chart that initViews looks up; otherwise the safe calls leave the screen empty.
 */
package mx.evrirel.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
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
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.Date

import kotlin.comparisons.compareValues

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.DayAxisValueFormatter

/**
 * Registers itself as the chart's selection listener in initViews, but both callbacks only log.
 */
class HPUFragment : MainSectionFragment(), OnChartValueSelectedListener {
    private var chart: CombinedChart? = null
    private var tvTitle: TextView? = null
    private var tvValue: TextView? = null
    private var tvDifference: TextView? = null
    private var tvTarget: TextView? = null
    private var arrow: ImageView? = null
    private var lastValue: TextView? = null
    private var tableLayout: TableLayout? = null
    private var gsonParser = Gson()
    var gson: Gson = Gson()
    lateinit var calendarDate: Date

    companion object {
        /**
         * Used for this fragment's log lines and copied into innerTag once the view is inflated.
         */
        val TAG = "Audi-MainHomeFragment"
        val SEM = "SEM "

        /**
         * Stores the raw JSON under the argument key kpi, which getInfoKPI reads back. Nothing is
         * parsed here, so malformed JSON only fails when getInfoKPI runs.
         */
        @JvmStatic
        fun newInstance(kpiJson: String): HPUFragment {
            val fragment = HPUFragment()
            val args = Bundle()
            args.putString("kpi", kpiJson)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_hpu, container, false)
        // currentFragmentView must be set before anything calls initViews, since every view lookup
        // there goes through it.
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
        lastValue = currentFragmentView?.findViewById(R.id.lastValue)
        tvTarget = currentFragmentView?.findViewById(R.id.tvTarget)
        tableLayout = currentFragmentView?.findViewById(R.id.tableLayout)
        arrow = currentFragmentView?.findViewById(R.id.arrow)
        chart?.setOnChartValueSelectedListener(this)

        chart?.setDrawBarShadow(false)
        chart?.setDrawValueAboveBar(false)
        chart?.getDescription()?.setEnabled(false)
        chart?.setPinchZoom(false)
        chart?.setDrawGridBackground(false)
        // activity!! throws if the fragment is not attached, so this must run while it is.
        val font = ResourcesCompat.getFont(activity!!, R.font.audi_type)
        // The x values are plain running indexes set in getInfoKPI, and this formatter turns them
        // into the axis labels.
        val formattDate: ValueFormatter? = DayAxisValueFormatter(chart)

        val xAxis = chart?.getXAxis()
        xAxis?.setGranularityEnabled(true)
        // A granularity of 1 gives at most one label per integer index, matching the one-step x
        // positions of the bars.
        xAxis?.granularity = 1f
        xAxis?.setDrawAxisLine(true)
        xAxis?.setDrawGridLines(true)
        xAxis?.typeface = font
        xAxis?.textColor = Color.BLACK
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.valueFormatter = formattDate


        // The right axis is hidden. The bar set is pinned to the left axis in getInfoKPI, and
        // MPAndroidChart line sets default to the left axis too, so both series share one scale.
        val rightAxis: YAxis? = chart?.getAxisRight()
        rightAxis?.setDrawAxisLine(false)
        rightAxis?.setDrawGridLines(false)
        rightAxis?.setDrawLabels(false)

        // Dragging does not move the highlight, double tap does not zoom and vertical scaling is
        // off, which leaves horizontal scaling as the only zoom.
        chart?.setHighlightPerDragEnabled(false)
        chart?.setPinchZoom(false)
        chart?.setDoubleTapToZoomEnabled(false)
        chart?.setScaleYEnabled(false)

        chart?.setDrawMarkers(true)

        val legend: Legend? = chart?.getLegend()
        legend?.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        legend?.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        legend?.orientation = Legend.LegendOrientation.HORIZONTAL
        legend?.setDrawInside(false)
        legend?.setForm(Legend.LegendForm.CIRCLE)
        legend?.setFormSize(9f)
        legend?.typeface = font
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

    /**
     * Only logs, using innerTag set in onCreateView.
     */
    fun resumeActivity() {
        Log.d(innerTag, "onResume started")
    }

    override fun onNothingSelected() {
        Log.d("TAG", "Touch")
    }

    /**
     * A tapped bar or point is logged only; the header and table do not change.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        Log.d("TAG", "Touch")
    }

    private fun getInfoKPI() {
        // The anonymous TypeToken subclass keeps the generic list type, so Gson can build KpiArray
        // elements instead of plain maps.
        val listType: Type =
            object : TypeToken<ArrayList<Entity.KpiArray?>?>() {}.type
        // With no kpi argument the JSON is null and Gson returns null, so both loops are skipped
        // and the chart gets empty sets.
        val data = gson.fromJson<ArrayList<Entity.KpiArray>>(arguments?.getString("kpi"), listType)
        // A single x index shared across all data items and hpu entries, so points from successive
        // entries sit side by side instead of overlapping.
        var count = 0
        var yVals1 = ArrayList<BarEntry>()
        // Holds one color per bar and is kept parallel to yVals1.
        var color = ArrayList<Int>()
        var yVals2 = ArrayList<Entry>()
        data?.forEach {
            // Walked in reverse, so the header ends up showing the first KPI entry
            it.hpu?.asReversed()?.forEach {
                // A missing or empty value becomes 0.0, while non-numeric text throws
                // NumberFormatException.
                var v = it?.value.takeIf { !it.isNullOrEmpty() }?.toDouble() ?: 0.0
                // String.format uses the device's default locale, so the decimal separator may be
                // a comma.
                val real = String.format("%.1f", v)
                // vsLastMonth is scaled by ten before display, for example 0.25 becomes "2.5".
                val last_month = String.format("%.1f", ((it?.vsLastMonth ?: 0.0) * 10))
                // 100 is subtracted from vsTarget, for example "104.3" gives 4.3 and shows "4.3%",
                // while "97" gives "-3.0%". A missing value gives "-100.0%".
                val v_target = (it?.vsTarget.takeIf { !it.isNullOrEmpty() }?.toDouble()?: 0.0)-100
                val target = String.format("%.1f", v_target)
                // Every pass overwrites the header, so the entry processed last is the one left on
                // screen.
                tvTitle?.text = it?.kpi
                tvValue?.text = "$real"
                tvTarget?.text = "Target: ${it?.target}"
                tvDifference?.text = "$target%"
                // Falls back to white. Color.parseColor throws IllegalArgumentException on a
                // malformed color string.
                var colors = it?.color.takeIf { !it.isNullOrEmpty() } ?: "#ffffff"
                tvDifference?.setTextColor(Color.parseColor(colors))
                lastValue?.setTextColor(Color.parseColor(colors))
                lastValue?.text = "$last_month%"

                // When arrowType is set, "arrow-down" picks the down icon and any other value the
                // up icon, both tinted with the entry's color.
                if (it?.arrowType.takeIf { !it.isNullOrEmpty() } != null) {
                    if (it?.arrowType == "arrow-down") {
                        arrow?.setImageDrawable(context!!.getDrawable(R.drawable.icon_flecha_down))
                        arrow?.setColorFilter(Color.parseColor(colors))
                    } else {
                        arrow?.setImageDrawable(context!!.getDrawable(R.drawable.icon_flecha_up))
                        arrow?.setColorFilter(Color.parseColor(colors))
                    }
                } else {
                    // Without arrowType the icon image is left as it was and only retinted, using
                    // a green fallback color. lastValue is switched to gray, replacing the color
                    // set above.
                    var colors = it?.color.takeIf { !it.isNullOrEmpty() } ?: "#3c9545"
                    arrow?.setColorFilter(Color.parseColor(colors))
                    lastValue?.setTextColor(resources.getColor(R.color.gray))
                }
                // Points are ordered by month converted with toInt, and compareValues places null
                // months ahead of all others.
                it?.queryGraphic?.sortedWith { atlas0, atlas1 ->
                    val atlasData0 = atlas0?.month?.toInt()
                    val atlasData1 = atlas1?.month?.toInt()
                    compareValues(atlasData0, atlasData1)
                }?.forEach {
                    // The value becomes a bar and the target a line point at the same x, so each
                    // target sits over its bar. For example, with three points whose first value
                    // is missing, bars land at x 1 and 2 and the color list gets two entries.
                    it?.value?.let {
                        yVals1.add(BarEntry(count.toFloat(), it.toFloat()));
                    }
                    it?.target?.let {
                        yVals2.add(BarEntry(count.toFloat(), it.toFloat()))
                    }

                    // One color is added per bar, falling back to gray when none is given.
                    if (it?.value != null) color.add(Color.parseColor(if (it.color.isNullOrEmpty()) "#cbcccc" else it.color))
                    // count advances even when the value is null, which leaves an empty slot on
                    // the axis.
                    count++
                }
            }
        }


        // Colors are applied in order, one per bar, because color grew only when a bar was added.
        var set1 = BarDataSet(yVals1, "Real")
        set1.colors = color
        val font = ResourcesCompat.getFont(activity!!, R.font.audi_type)
        var data1 = BarData(set1)
        data1.setValueTextSize(5f)
        data1.setValueTypeface(font)
        var combinedData = CombinedData()
        var time: LineData? = null


        // The target series is drawn as a thin black line with no circles, values or highlight
        // lines.
        var set2: LineDataSet = LineDataSet(yVals2, "Target")
        set2.setDrawCircles(false)
        set2.setDrawValues(false)
        set2.setDrawHighlightIndicators(false)
        set2.setDrawHorizontalHighlightIndicator(false)
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set2.color = Color.BLACK
        set2.lineWidth = 2f
        set2.mode = LineDataSet.Mode.LINEAR
        set2.calcMinMax()

        time = LineData()

        time.addDataSet(set2)


        // Pads each end of the x axis by half a bar width so the first and last bars are not cut
        // off. With MPAndroidChart's default bar width of 0.85, that is 0.425 on each side.
        chart?.xAxis?.spaceMin = (data1.getBarWidth() / 2f)
        chart?.xAxis?.spaceMax = (data1.getBarWidth() / 2f)

        combinedData.setData(data1)
        combinedData.setData(time)
        chart?.data = combinedData
        // Forces a redraw now that new data is set.
        chart?.invalidate()

        // The header row's columns line up with the data rows below: blank over area, Δ over
        // triaungule, Δ prev.month over prevMonth, and b/w over the arrow icon.
        var row = TableRow(activity)
        val textView = TextView(activity)
        textView.text = ""
        textView.setTextColor(Color.BLACK)
        row.addView(textView)

        val textView1 = TextView(activity)
        textView1.text = "\u0394"
        textView1.textSize = 14f
        textView1.setTextColor(Color.BLACK)
        textView1.gravity = Gravity.CENTER
        row.addView(textView1)

        val textView2 = TextView(activity)
        textView2.text = "\u0394 prev.month"
        textView2.textSize = 14f
        textView2.setTextColor(Color.BLACK)
        textView2.gravity = Gravity.CENTER

        row.addView(textView2)

        val textView3 = TextView(activity)
        textView3.text = "b/w"
        textView3.textSize = 14f
        textView3.setTextColor(Color.BLACK)
        textView3.gravity = Gravity.CENTER
        row.addView(textView3)
        tableLayout?.addView(row)

        // The table walks hpu in forward order, unlike the reversed chart pass above.
        data?.forEach {
            it.hpu?.forEach {
                it?.queryTable?.forEach {
                    val font = ResourcesCompat.getFont(activity!!, R.font.audi_type)
                    val row = TableRow(activity)
                    val areaView = TextView(activity)
                    val triaungleView = TextView(activity)
                    val bwView = ImageView(activity)
                    val prevMonthView = TextView(activity)
                    val area = it?.area.toString()
                    val triaungle = it?.triaungule.toString()
                    areaView.text = area
                    areaView.typeface = font
                    areaView.setTextColor(Color.BLACK)
                    areaView.gravity = Gravity.CENTER

                    triaungleView.text = triaungle
                    triaungleView.typeface = font
                    triaungleView.textSize = 10f
                    triaungleView.gravity = Gravity.CENTER

                    // A bw of "arrow-down" shows a red down arrow, and any other non-empty value
                    // shows an up arrow in survey_seek_color.
                    if (it?.bw.takeIf { !it.isNullOrEmpty() } != null) {
                        if (it?.bw == "arrow-down") {
                            bwView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity!!,
                                    R.drawable.icon_flecha_down
                                )
                            )
                            bwView.setColorFilter(
                                ContextCompat.getColor(context!!, R.color.red)
                            )
                        } else {
                            bwView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity!!,
                                    R.drawable.icon_flecha_up
                                )
                            )
                            bwView.setColorFilter(
                                ContextCompat.getColor(context!!, R.color.survey_seek_color)
                            )
                        }
                    } else {
                        // A missing or empty bw is shown the same way as "arrow-down".
                        bwView.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity!!,
                                R.drawable.icon_flecha_down
                            )
                        )
                        bwView.setColorFilter(
                            ContextCompat.getColor(context!!, R.color.red)
                        )
                    }

                    // prevMonth is scaled by ten to one decimal, for example 0.12 becomes "1.2".
                    // When it is null the cell is left empty.
                    val prevMonth =
                        it?.prevMonth?.let { String.format("%.1f", (it.toDouble() * 10)) }.orEmpty()
                    prevMonthView.text = prevMonth
                    prevMonthView.typeface = font
                    prevMonthView.textSize = 10f
                    prevMonthView.gravity = Gravity.CENTER


                    // The order in which views are added sets the column order, which must match
                    // the header row.
                    row.addView(areaView)
                    row.addView(triaungleView)
                    row.addView(prevMonthView)
                    row.addView(bwView)
                    tableLayout?.addView(row)

                }
            }

        }


    }

}
