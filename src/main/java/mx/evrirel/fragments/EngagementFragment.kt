/*
 * Shows one engagement KPI screen built from JSON passed in through the fragment arguments.
 * newInstance stores the JSON under the "kpi" key and onCreateView inflates the layout. initViews
 * looks up the views and sets up a combined bar-and-line chart, and initDefaultContent runs
 * getInfoKPI, which parses the JSON and fills the headline texts, the chart and a detail table.
 * getInfoKPI writes into the view fields that initViews fills, so it has to run after them; before
 * that, its null-checked calls leave the views untouched. The chart selection callbacks only log.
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
import android.widget.LinearLayout
import android.widget.ProgressBar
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
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date
import java.util.Locale
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.DayAxisValueFormatter

/**
 * Fragment displaying the engagement KPI chart, headline values and detail table.
 *
 */
class EngagementFragment : MainSectionFragment(), OnChartValueSelectedListener {

    /**
     * View references start as null and are filled by initViews; every later use goes through ?.,
     * so calls made before that lookup, or for an id missing from the layout, do nothing.
     */
    private var chart: CombinedChart? = null
    lateinit var calendarDate: Date
    private var tvTitle: TextView? = null
    private var tvValue: TextView? = null
    private var tvDifference: TextView? = null
    private var lastValue: TextView? = null
    private var tvTarget: TextView? = null
    private var tableLayout: TableLayout? = null
    private var arrow: ImageView? = null
    var gson: Gson = Gson()

    /**
     * Sets fragment inner view.
     *
     * @param inflater Layout inflater to be used.
     * @param container View group holding ours.
     * @param savedInstanceState Bundle with data to instantiate this fragment.
     * @return Ours holding fragment view.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView")
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // the container is used only to resolve layout params.
        val view = inflater.inflate(R.layout.fragment_engagement_index, container, false)
        // initViews reads its views from this field, so it is assigned before createFragmentView
        // runs.
        currentFragmentView = view
        createFragmentView(this.currentFragmentView)
        this.innerTag = TAG
        return view
    }

    /**
     * Instantiates fragment views and configures the chart.
     */
    override fun initViews() {
        // The nullable casts let a missing id give null instead of throwing a cast exception.
        chart = currentFragmentView?.findViewById(R.id.chart1) as CombinedChart?
        tvTitle = currentFragmentView?.findViewById(R.id.tvTitle) as TextView?
        tvValue = currentFragmentView?.findViewById(R.id.tvValue) as TextView?
        tvDifference = currentFragmentView?.findViewById(R.id.tvDifference) as TextView?
        lastValue = currentFragmentView?.findViewById(R.id.lastValue) as TextView?
        tvTarget = currentFragmentView?.findViewById(R.id.tvTarget) as TextView?
        tableLayout = currentFragmentView?.findViewById(R.id.tableLayout) as TableLayout?
        arrow = currentFragmentView?.findViewById(R.id.arrow) as ImageView?

        chart?.setOnChartValueSelectedListener(this)
        chart?.setDrawBarShadow(false)
        // Bar values are drawn inside the top of each bar instead of above it.
        chart?.setDrawValueAboveBar(false)

        chart?.description?.isEnabled = false

        // scaling can now only be done on x- and y-axis separately
        chart?.setPinchZoom(false)

        chart?.setDrawGridBackground(false)

        val xAxisFormatter: ValueFormatter = DayAxisValueFormatter(chart)

        // activity!! throws if the fragment is not attached; this one font is shared by the x
        // axis, the left axis and the legend.
        val font = ResourcesCompat.getFont(activity!!, R.font.audi_type)

        // Granularity 1 keeps x labels on whole numbers; getInfoKPI puts every point at an integer
        // index, so no label falls between two bars.
        chart?.xAxis?.isGranularityEnabled = true
        chart?.xAxis?.granularity = 1f
        chart?.xAxis?.setDrawAxisLine(true)
        chart?.xAxis?.setDrawGridLines(true)
        chart?.xAxis?.typeface = font
        chart?.xAxis?.textColor = Color.BLACK
        chart?.xAxis?.position = XAxis.XAxisPosition.BOTTOM
        chart?.xAxis?.valueFormatter = xAxisFormatter

        // The right axis is fully hidden, so only the left percentage axis is shown.
        chart?.axisRight?.setDrawAxisLine(false)
        chart?.axisRight?.setDrawGridLines(false)
        chart?.axisRight?.setDrawLabels(false)


        // getInfoKPI multiplies the fractional JSON values by 100, so 0.42 is plotted at 42 and
        // this formatter labels it as a percentage.
        val custom: ValueFormatter = PercentFormatter()

        val leftAxis: YAxis = chart!!.axisLeft
        leftAxis.typeface = font
        leftAxis.valueFormatter = custom
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // The axis is pinned at 0, so bar heights stay comparable whatever the smallest value is.
        leftAxis.axisMinimum = 0f

        // With highlight-per-drag off, a drag pans the chart instead of moving the highlighted
        // entry.
        chart?.setHighlightPerDragEnabled(false)

        chart?.description?.text = ""
        chart?.setPinchZoom(false)
        chart?.setDoubleTapToZoomEnabled(false)

        // With Y scaling and pinch zoom both off, the user can zoom only horizontally.
        chart?.setScaleYEnabled(false)

        chart?.setDrawMarkers(true)

        val l: Legend? = chart?.legend
        l?.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l?.orientation = Legend.LegendOrientation.HORIZONTAL
        l?.setDrawInside(false)
        l?.form = Legend.LegendForm.CIRCLE
        l?.formSize = 9f
        l?.typeface = font
        l?.xEntrySpace = 4f
    }

    /**
     * Instantiates view listeners.
     */
    override fun initListeners() {
        super.initListeners()
    }

    /**
     * Sets fragment initial content.
     */
    override fun initDefaultContent() {
        super.initDefaultContent()
        // getInfoKPI writes into the view fields set by initViews and adds rows to the table each
        // time it is called.
        getInfoKPI()
    }

    /**
     * Carries out view resuming duties.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        // resumeActivity only writes a log line.
        resumeActivity()
    }

    /**
     * Pauses the fragment.
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * Gets fragment data.
     */
    override fun getFragmentData() {
        super.getFragmentData()
    }

    /**
     * Shows fragment data.
     */
    override fun showFragmentData() {
        super.showFragmentData()
    }

    /**
     * Custom resume routine to perform one off context operations as may be needed.
     */
    fun resumeActivity() {
        Log.d(innerTag, "onResume started")
    }

    /**
     * Selection callbacks only log; touching the chart does not change any headline text.
     */
    override fun onNothingSelected() {
        Log.d("TAG","Touch")
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        Log.d("TAG","Touch")
    }

    private var gsonParser: Gson = Gson()

    /**
     * Parses the "kpi" argument and fills the chart, headline values and detail table.
     */
    private fun getInfoKPI(){

        // The TypeToken keeps the generic type, so Gson builds a list of Entity.KpiArray objects
        // instead of raw maps.
        val jsonTemplate = object : TypeToken<ArrayList<Entity.KpiArray>>() {}.type
        // With no "kpi" argument Gson returns null, the loops are skipped, and the chart and table
        // stay empty apart from the header row; malformed JSON throws instead.
        val jsonKPI = gson.fromJson<ArrayList<Entity.KpiArray>>(this.arguments?.getString("kpi") , jsonTemplate)

        var valuesArray = ArrayList<BarEntry>()
        var colors = ArrayList<Int>()
        var valuesLineTarget = ArrayList<Entry>()

        // The x index is shared across all KPI objects and engagement entries, so points keep
        // counting: two entries with three points each land at x 0 to 5.
        var i : Int = 0

        jsonKPI?.forEach {

            // Entries are walked in reverse, and each pass overwrites the headline texts. The
            // values that stay on screen come from the last entry handled, which is the first
            // engagement of the last KPI object.
            it.engagement?.reversed()?.forEach { df ->


                var target = df?.target
                val alcanze= if (!df?.value.isNullOrEmpty()){
                    df?.value?.toDouble() ?: 0.0
                }else{
                    0.0
                }

                val lastValue = if (!df?.vsLastMonth.isNullOrEmpty()){
                    df?.vsLastMonth?.toDouble() ?: 0.0
                }else{
                    0.0
                }

                val goal =if (!df?.target.isNullOrEmpty()){
                    df?.target?.toDouble() ?: 0.0
                }else{
                    0.0
                }

                val vsTarget =if (!df?.difference.isNullOrEmpty()){
                    df?.difference?.toDouble() ?: 0.0
                }else{
                    0.0
                }

                tvTitle?.setText(df?.kpi)
                // This uses the default locale: 12.345 shows as "12.3%", or "12,3%" under a
                // comma-decimal locale.
                tvValue?.setText("${String.format("%.1f", alcanze)}%")
                // goal and vsTarget are printed as raw Doubles, so a target of "5" shows as
                // "5.0%".
                tvTarget?.setText("Target: ${goal}%")
                tvDifference?.setText("${vsTarget}%")
                // The sign is taken from the rounded value that is displayed
                if (String.format(Locale.US, "%.1f", lastValue).toDouble() < 0) {
                    this.lastValue?.setTextColor(resources.getColor(R.color.red))
                } else {
                    this.lastValue?.setTextColor(resources.getColor(R.color.survey_seek_color))
                }
                this.lastValue?.setText("${String.format("%.1f", lastValue)}%")

                if (!df?.arrowType.isNullOrEmpty()){
                    // Only the exact string "arrow-down" picks the down icon; any other non-empty
                    // value shows the up icon.
                    if (df?.arrowType == "arrow-down"){
                        arrow?.setImageDrawable(context!!.getDrawable(R.drawable.icon_flecha_down))
                        arrow?.setColorFilter(ContextCompat.getColor(context!!, R.color.red))
                    }else{
                        arrow?.setImageDrawable(context!!.getDrawable(R.drawable.icon_flecha_up))
                        arrow?.setColorFilter(ContextCompat.getColor(context!!, R.color.survey_seek_color))

                    }
                }else{
                    // With no arrowType the icon keeps whatever drawable it already had and is
                    // only tinted red, and the last-month text turns gray, overriding the color
                    // set above.
                    arrow?.setColorFilter(ContextCompat.getColor(context!!, R.color.red))
                    this.lastValue?.setTextColor(resources.getColor(R.color.gray))
                }

                // Months are sorted as integers, so "10" comes after "9"; a null month sorts first
                // and a non-numeric one throws.
                df?.queryGraphic?.sortedBy { qg -> qg?.month?.toInt() }?.forEach { jsonGraphic ->


                    jsonGraphic?.value?.let { value ->
                        valuesArray.add(BarEntry(i.toFloat() , (value.toFloat() * 100)))
                    }

                    // A target point is added even when the bar value is null, so the line can
                    // have more points than there are bars.
                    jsonGraphic?.target?.let { graphicTarget ->
                        valuesLineTarget.add(BarEntry(i.toFloat() , (graphicTarget.toFloat() * 100)))
                    }


                    // A point without a value has no bar, so it takes no color.
                    if (jsonGraphic?.value != null) colors.add(Color.parseColor(if (jsonGraphic.color.isNullOrEmpty()) "#cbcccc" else jsonGraphic.color))
                    // i advances for every point, including ones with no value, which leaves an
                    // empty slot on the x axis.
                    i++
                }
            }
        }


        val barDataSet: BarDataSet = BarDataSet(valuesArray, "Real")

        // Colors are added only together with bar entries, so color k belongs to bar k.
        barDataSet.setColors(colors)

        val font = ResourcesCompat.getFont(activity!!, R.font.audi_type)

        val barData: BarData = BarData(barDataSet)
        barData.setValueTextSize(5f)
        barData.setValueTypeface(font)
        // Each bar takes 0.9 of the 1-unit spacing between indices, which leaves a 0.1 gap between
        // bars.
        barData.barWidth = 0.9f

        val targetLineData : LineData  =   LineData()

        val set1 = LineDataSet(valuesLineTarget, "Target")
        set1.setDrawCircles(false)
        set1.setDrawValues(false)
        set1.setDrawHighlightIndicators(false)
        set1.setDrawHorizontalHighlightIndicator(false)

        barDataSet.axisDependency = YAxis.AxisDependency.LEFT
        set1.setColor(Color.BLACK)
        set1.lineWidth = 2f
        set1.mode = LineDataSet.Mode.LINEAR
        set1.calcMinMax()

        targetLineData.addDataSet(set1)

        val xAxis: XAxis? = chart?.xAxis
        // Half a bar width of padding on each side keeps the outer bars whole: the bar at x=0
        // spans -0.45 to 0.45.
        xAxis?.spaceMin = barData.barWidth / 2f
        xAxis?.spaceMax = barData.barWidth / 2f

        val d = CombinedData()

        // CombinedData keeps one dataset per chart type, so the second setData adds the line data
        // instead of replacing the bars.
        d.setData(barData)
        d.setData(targetLineData)

        chart?.setData(d)
        chart?.invalidate()

        // The header's empty first cell sits above the column that holds the KPI name and progress
        // bar; the other three headings line up with the actual, vs and prevMonth columns.
        val tableRowHead = TableRow(activity)
        var labelHolder = TextView(activity)
        labelHolder.text = ""
        labelHolder.setTextColor(Color.BLACK)
        tableRowHead.addView(labelHolder)
        labelHolder = TextView(activity)
        labelHolder.text = ("Actual ")
        labelHolder.textSize = 10f
        labelHolder.setTextColor(Color.BLACK)
        labelHolder.gravity = Gravity.CENTER
        tableRowHead.addView(labelHolder)
        labelHolder = TextView(activity)
        labelHolder.text = "Δ vs Target"
        labelHolder.textSize = 10f
        labelHolder.setTextColor(Color.BLACK)
        labelHolder.gravity = Gravity.CENTER
        tableRowHead.addView(labelHolder)
        labelHolder = TextView(activity)
        labelHolder.text = "Δ prev.month"
        labelHolder.textSize = 10f
        labelHolder.setTextColor(Color.BLACK)
        labelHolder.gravity = Gravity.CENTER
        tableRowHead.addView(labelHolder)
        tableLayout?.addView(tableRowHead)

        jsonKPI?.forEach {

            // Engagements are not reversed here, so table rows follow the JSON order while the
            // chart shows them reversed.
            it.engagement?.forEach { gg ->

                gg?.queryTable?.forEach { jsonTable ->


                    val family = ResourcesCompat.getFont(activity!!, R.font.audi_type)



                    val tableRow = TableRow(activity)
                    val linearLayout = LinearLayout(activity)
                    var col1 = TextView(activity)
                    var progressView = ProgressBar(activity)
                    var spareLabel = TextView(activity)
                    var col1green = TextView(activity)
                    var col2 = TextView(activity)
                    var col3 = TextView(activity)

                    col1.setText(jsonTable?.kpi)
                    col1.typeface = family
                    col1.textSize = 10f
                    col1.setTextColor(Color.BLACK)
                    col1.gravity = Gravity.CENTER

                    val pb = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)

                    // Progress uses the default ProgressBar maximum of 100 and is truncated, so
                    // "87.9" gives 87. With no accomplishment the bar stays at 0.
                    jsonTable?.accomplishment?.let { pb.progress = it.toDouble().toInt() }

                    linearLayout.orientation= LinearLayout.VERTICAL

                    linearLayout.addView(col1)
                    linearLayout.addView(pb)


                    col1green.setText("${jsonTable?.actual}".trim())
                    col1green.setTypeface(family)
                    col1green.setTextSize(10f)
                    col1green.gravity = Gravity.CENTER

                    // One color, white by default, is used for all three value columns;
                    // Color.parseColor throws on a string it cannot parse.
                    val values: String = if (!jsonTable?.color.isNullOrEmpty()) {
                        jsonTable?.color!!
                    } else {
                        "#ffffff"
                    }
                    col1green.setTextColor(Color.parseColor(values))

                    col2.setText("${jsonTable?.vs}")
                    col2.setTypeface(family)
                    col2.setTextSize(10f)
                    col2.gravity = Gravity.CENTER
                    col2.setTextColor(Color.parseColor(values))

                    col3.setText("${jsonTable?.prevMonth}")
                    col3.typeface = family
                    col3.setTextSize(10f)
                    col3.gravity = Gravity.CENTER
                    col3.setTextColor(Color.parseColor(values))

                    tableRow.addView(linearLayout)
                    tableRow.addView(col1green)
                    tableRow.addView(col2)
                    tableRow.addView(col3)
                    // Rows are appended after the header row, one row for each queryTable item.
                    tableLayout?.addView(tableRow)
                }

            }

        }

    }

 companion object {

        /**
         * This tag is also copied into innerTag by onCreateView.
         */
        val TAG: String = "Audi-MainHomeFragment"
        val SEM: String = "SEM "

        /**
         * Creates a fragment instance.
         *
         * @param kpiJson KPI list as JSON, stored as the "kpi" argument.
         * @return Newly created fragment instance.
         */
        @JvmStatic
        fun newInstance(kpiJson: String): EngagementFragment {
            val fragment = EngagementFragment()
            val args = Bundle()
            // The key has to match the one getInfoKPI reads back from the arguments.
            args.putString("kpi", kpiJson)
            fragment.setArguments(args)
            return fragment
        }


    }
}
