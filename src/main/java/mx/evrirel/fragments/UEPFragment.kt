package mx.evrirel.fragments

import android.graphics.Color
import android.graphics.Typeface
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
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import java.util.Date

/**
 * Shows one KPI from a JSON argument: a title and target label, a combined chart with actual
 * values as bars and targets as a line, and a table built row by row from each item's queryTable.
 */
class UEPFragment : MainSectionFragment() {

    private var tvTitle: TextView? = null
    private var tvValue: TextView? = null
    private var tvTarget : TextView? = null
    private var tableLayout: TableLayout? = null
    private var chart: CombinedChart? = null
    /**
     * Nothing in this class reads or assigns it, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calendarDate: Date

    var gson = Gson()


    companion object {
        val TAG = "Audi-MainHomeFragment"
        val SEM:String = "SEM "

        /**
         * @param kpiJson JSON list of KPIs, stored under the "kpi" argument.
         * @return A new instance of fragment UEPFragment.
         */
        @JvmStatic
        fun newInstance(kpiJson: String): UEPFragment {

            // The JSON is stored under the "kpi" key, which getInfoKPI reads back and parses as a
            // list of Entity.KpiArray.
            val fragment = UEPFragment()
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

        var view = inflater.inflate(R.layout.fragment_uep, container, false)
        // currentFragmentView is assigned before createFragmentView because initViews looks up
        // every widget through it; if it were still null, every view field would stay null.
        currentFragmentView = view

        createFragmentView(currentFragmentView)
        // innerTag is what resumeActivity logs with, so it is set here, before any resume.
        innerTag = TAG

        return view
    }

    override fun initViews() {
        tvTitle = currentFragmentView?.findViewById(R.id.tvTitle)
        tvValue = currentFragmentView?.findViewById(R.id.tvValue)
        tvTarget = currentFragmentView?.findViewById(R.id.tvTarget)
        tableLayout = currentFragmentView?.findViewById(R.id.tableLayout)
        // All chart settings below use safe calls, so a layout without chart1 skips them rather
        // than failing.
        chart= currentFragmentView?.findViewById<CombinedChart>(R.id.chart1)
        chart?.setDrawBarShadow(false)
        chart?.setDrawValueAboveBar(false)
        chart?.description?.isEnabled = false

        // scaling can now only be done on x- and y-axis separately
        chart?.setPinchZoom(false)

        chart?.setDrawGridBackground(false)
        chart?.legend?.isEnabled = false

        // activity!! throws if the fragment is not attached to an activity.
        val font: Typeface? = ResourcesCompat.getFont(activity!!, R.font.audi_type)
        val rightAxis: YAxis? = chart?.axisRight
        rightAxis?.setDrawAxisLine(false)
        rightAxis?.setDrawGridLines(false)
        rightAxis?.setDrawLabels(false)

        chart?.xAxis?.setDrawLabels(false)

        chart?.isHighlightPerDragEnabled = false
        chart?.description?.text = ""
        chart?.legend?.isEnabled = false

        chart?.setPinchZoom(false)
        chart?.setDoubleTapToZoomEnabled(false)
        chart?.setScaleYEnabled(false)
        chart?.setDrawMarkers(true)

        // The legend is styled here even though legend.isEnabled is false above, so these settings
        // have no visible effect until it is enabled.
        val lLegend: Legend? = chart?.getLegend()
        lLegend?.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        lLegend?.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        lLegend?.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        lLegend?.setDrawInside(false)
        lLegend?.setForm(Legend.LegendForm.CIRCLE)
        lLegend?.setFormSize(9f)
        lLegend?.setTypeface(font)
        lLegend?.setXEntrySpace(4f)
    }

    override fun initListeners() {
        super.initListeners()

    }

    override fun initDefaultContent() {
        super.initDefaultContent()
        // getInfoKPI writes into tvTitle, tvTarget, chart and tableLayout, so initViews must
        // already have run; any view still null is skipped by the safe calls.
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
        // Gson returns null when the argument is missing, and then both loops below do nothing,
        // leaving an empty chart and a table with only its header row.
        val data: ArrayList<Entity.KpiArray>? = gson.fromJson(arguments?.getString("kpi"), listType)

        val entries = ArrayList<BarEntry>()
        val colors: MutableList<Int> = ArrayList()
        val entries1 = ArrayList<BarEntry>()

        // Every uep item overwrites the title and target label, so the last item's kpi and target
        // are the ones left on screen.
        data?.forEach { i ->
            i.uep?.forEach {
                // Fractions become percentages. For example, target 0.9 becomes "Target: 90.0%".
                // String.format uses the default locale, so the decimal separator may be a comma.
                val target = it?.target?.times(100)
                val value = it?.value?.times(100)
                val format = String.format("%.1f", target)
                val valReg = String.format("%.2f", value)

                tvTitle?.text = it?.kpi
                tvTarget?.text = "Target: ${format}%"

                // value and target must be non-null, since !! throws otherwise. Every entry is
                // placed at x = 0, so with several items the bars and points share one x position.
                entries.add(BarEntry(0f, (it?.value!! * 100).toFloat()))
                entries1.add(BarEntry(0f, (it?.target!! * 100).toFloat()))
                colors.add(Color.parseColor("#009B0C"))
            }
        }

        // One green colour is added per entry, so the colour list always has as many entries as
        // there are bars.
        val set = BarDataSet(entries, "")
        set.colors = colors

        val font: Typeface? = ResourcesCompat.getFont(activity!!, R.font.audi_type)
        val dataSet = mutableListOf<IBarDataSet>(set)

        val datas = BarData(*dataSet.toTypedArray())
        datas.setValueTextSize(5f)
        datas.setValueTypeface(font)
        // The bar width of 0.9 sets the axis padding below, with half of it on each side.
        datas.barWidth = 0.9f

        // target line drawn over the bars
        val datas2 = LineData()

        val set1 = LineDataSet(entries1, "")

        set1.setDrawCircles(true)
        set1.setDrawValues(false)
        set1.setDrawHighlightIndicators(false)
        set1.setDrawHorizontalHighlightIndicator(false)

        set.setAxisDependency(YAxis.AxisDependency.LEFT)
        set1.setColor(Color.BLACK)
        set1.setLineWidth(2f)
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER)

        set1.calcMinMax()

        datas2.addDataSet(set1)

        val xAxis = chart?.getXAxis()
        // Padding of 0.9 / 2 = 0.45 on each side keeps a bar centred at x = 0 from being clipped
        // at the chart edges.
        xAxis?.setSpaceMin(datas.barWidth/2f)
        xAxis?.setSpaceMax(datas.barWidth/2f)

        val combinedData = CombinedData()
        // CombinedData keeps the bar and line data separately, so the second setData call adds the
        // target line rather than replacing the bars.
        combinedData.setData(datas)
        combinedData.setData(datas2)

        chart?.data = combinedData
        chart?.invalidate()

        //header
        val row = TableRow(activity)
        val col0 = TextView(activity)
        // The empty first header cell lines up with the kpi or area column of the data rows.
        col0.text = ""
        col0.setTextColor(Color.BLACK)
        row.addView(col0)
        val col01 = TextView(activity)
        col01.text = "   Actual   "
        col01.textSize = 14f
        col01.setTextColor(Color.BLACK)
        col01.gravity = Gravity.CENTER
        row.addView(col01)
        val col02 = TextView(activity)
        col02.text = "   Target   "
        col02.textSize = 14f
        col02.setTextColor(Color.BLACK)
        col02.gravity = Gravity.CENTER
        row.addView(col02)
        val col03 = TextView(activity)
        col03.text = "   vs   "
        col03.textSize = 14f
        col03.setTextColor(Color.BLACK)
        col03.gravity = Gravity.CENTER
        row.addView(col03)
        tableLayout?.addView(row)

        // The same parsed list is walked a second time to fill the table, with one row for each
        // queryTable entry of each uep item.
        data?.forEach { i ->
            i.uep?.forEach {
                it?.queryTable?.forEach {
                    val typefSpec = ResourcesCompat.getFont(activity!!, R.font.audi_type)


                    val row = TableRow(activity)
                    val col1 = TextView(activity)
                    val col2 = TextView(activity)
                    val col3 = TextView(activity)
                    val col4 = TextView(activity)
                    var format = ""
                    var vsInt = ""
                    col1.text = it?.kpi
                    col1.setTypeface(typefSpec)
                    col1.textSize = 14f
                    col1.setTextColor(Color.BLACK)
                    col1.gravity = Gravity.CENTER
                    // actual and target must be non-null, or !! throws. By default they are shown
                    // with one decimal, unscaled.
                    val valReg = String.format("%.1f", it?.actual!!.toDouble())
                    col2.text = "${valReg}"
                    col2.setTypeface(typefSpec)
                    col2.textSize = 10f
                    col2.gravity = Gravity.CENTER

                    // An empty or missing color falls back to black. A non-empty value must be a
                    // format Color.parseColor accepts, or it throws IllegalArgumentException. The
                    // colour only affects the target and vs cells.
                    val rrr = it?.color.orEmpty()
                    val colorTy = if (rrr.isNotEmpty()) {
                        rrr
                    } else
                        "#000000"

                    format = String.format("%.1f", it?.target!!)
                    col3.text = "${format}"
                    col3.typeface = typefSpec
                    col3.textSize = 10f
                    col3.gravity = Gravity.CENTER
                    col3.setTextColor(Color.parseColor(colorTy))

                    col4.text = "${it?.vs}"
                    col4.setTypeface(typefSpec)
                    col4.textSize = 10f
                    col4.gravity = Gravity.CENTER
                    col4.setTextColor(Color.parseColor(colorTy))

                    // Only rows whose kpi is "UEP" get special handling; any other kpi keeps the
                    // plain layout built above.
                    when (it?.kpi){
                        "UEP" -> {
                            col1.text = it?.area
                            // UEP rows are treated as fractions. For example, actual 0.8534 is
                            // shown as "85.34%".
                            val valRegg = String.format("%.2f", it?.actual!!.toDouble() * 100)
                            col2.text = "${valRegg}%"
                            val valTar = String.format("%.2f", it?.target!!.toFloat() * 100f)
                            col3.text = "${valTar}%"
                            // A positive vs is printed unscaled, as if it were already a
                            // percentage, for example 3.5 becomes "3.50%". Zero or a negative
                            // value is multiplied by 100 first, for example -0.05 becomes "-5.00%"
                            // and 0 becomes "0.00%".
                            if (it?.vs!!.toFloat() > 0f){
                                vsInt = String.format("%.2f", it?.vs)
                                col4.text = "${vsInt}%"
                            }
                            else{
                                vsInt = String.format("%.2f", it?.vs!!.toFloat() * 100f)
                                col4.text = "${vsInt}%"
                            }
                            // UEP rows are forced to black, which overrides the colour taken from
                            // the color field.
                            col1.setTextColor(Color.BLACK)
                            col2.setTextColor(Color.BLACK)
                            col3.setTextColor(Color.BLACK)
                            col4.setTextColor(Color.BLACK)
                        }
                    }



                    // Cells are added in the same order as the header: label, Actual, Target, vs.
                    row.addView(col1)
                    row.addView(col2)
                    row.addView(col3)
                    row.addView(col4)
                    tableLayout?.addView(row)
                }
            }
        }
    }
}
