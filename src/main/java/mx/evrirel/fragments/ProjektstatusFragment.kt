/*
 * Draws a horizontal bar chart from a KPI JSON string that newInstance stores in the fragment
 * arguments. onCreateView inflates the layout and keeps it in currentFragmentView. initViews
 * styles the chart, its axes and legend and installs HorizontalChartCustomRenderer, while
 * initDefaultContent calls getInfoKPI. getInfoKPI parses the JSON, walks every projektstatus entry
 * and its queryTable rows, and builds a bar, two colours and an axis label per row. getInfoKPI
 * reaches the chart only through safe calls, so if initViews has not run first, no data is
 * attached.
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

import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.Date

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.HorizontalChartCustomRenderer

class ProjektstatusFragment : MainSectionFragment()
{
    private var chart: HorizontalBarChart? = null
    private var tvTitle: TextView? = null
    var gson = Gson()
    lateinit var calendarDate: Date;

    companion object
    {
        val TAG = "Audi-MainHomeFragment"
        val SEM = "SEM "

        @JvmStatic
        fun newInstance(kpiJson: String): ProjektstatusFragment
        {
            val fragment = ProjektstatusFragment()
            val args = Bundle()
            // The key must match the one getInfoKPI reads back.
            args.putString("kpi", kpiJson)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.projektstatus_fragment, container, false)
        // Assigned before createFragmentView so that call already sees the inflated view.
        currentFragmentView = view
        createFragmentView(currentFragmentView)
        // resumeActivity logs under innerTag.
        innerTag = TAG
        return view
    }

    override fun initViews()
    {
        chart = currentFragmentView?.findViewById(R.id.chart1)
        tvTitle = currentFragmentView?.findViewById(R.id.tvTitle)
        // The non-null assertions throw if the layout has no chart1 view.
        chart!!.setDrawBarShadow(false)
        chart!!.setDrawValueAboveBar(false)
        chart!!.getDescription().setEnabled(false)
        chart!!.setPinchZoom(false)
        chart!!.setDrawGridBackground(false)
        val gidoleSans = ResourcesCompat.getFont(getActivity()!!, R.font.audi_type);

        val leftAxis = chart!!.axisLeft
        leftAxis.typeface = gidoleSans
        // This axis's labels are switched off further down, so the formatter only shows if they
        // are turned back on.
        leftAxis.valueFormatter = PercentFormatter()
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Bars grow from zero rather than from the smallest value.
        leftAxis.axisMinimum = 0f

        chart?.xAxis?.isGranularityEnabled = true
        chart?.xAxis?.granularity = 1f // minimum axis-step (interval) is 1
        chart?.xAxis?.setDrawAxisLine(true)
        chart?.xAxis?.setDrawGridLines(true)
        chart?.xAxis?.typeface = gidoleSans
        chart?.xAxis?.textColor = Color.BLACK
        chart?.xAxis?.position = XAxis.XAxisPosition.BOTTOM

        chart?.axisRight?.setDrawAxisLine(false)
        chart?.axisRight?.setDrawGridLines(false)
        chart?.axisRight?.setDrawLabels(false)
        chart?.axisLeft?.setDrawLabels(false)

        // The renderer is built from the chart's own animator and viewport handler and takes over
        // drawing.
        val renderer = HorizontalChartCustomRenderer(chart!!, chart!!.animator,chart!!.viewPortHandler)
        chart!!.setRenderer(renderer)

        chart?.setHighlightPerDragEnabled(false)
        chart?.description?.text = ""
        chart?.setPinchZoom(false)
        chart?.isDoubleTapToZoomEnabled = false
        chart?.isScaleYEnabled = false
        chart?.setDrawMarkers(true)
        // Legend
        chart?.legend?.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        chart?.legend?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        chart?.legend?.orientation = Legend.LegendOrientation.HORIZONTAL
        chart?.legend?.setDrawInside(true)
        chart?.legend?.form = Legend.LegendForm.CIRCLE
        chart?.legend?.formSize = 9f
        chart?.legend?.typeface = gidoleSans
        chart?.legend?.xEntrySpace = 4f
    }

    override fun initListeners()
    {
        super.initListeners()
    }

    override fun initDefaultContent()
    {
        super.initDefaultContent()
        // Chart data is loaded only after the base class's default content.
        getInfoKPI()
    }

    override fun onFragmentResume()
    {
        super.onFragmentResume()
        resumeActivity()
    }

    override fun onPause()
    {
        super.onPause()
    }

    override fun getFragmentData()
    {
        super.getFragmentData()
    }

    override fun showFragmentData()
    {
        super.showFragmentData()
    }

    fun resumeActivity()
    {
        Log.d(innerTag, "onResume started")
    }

    private fun getInfoKPI()
    {
        // The anonymous TypeToken subclass keeps the generic list type, which Gson needs to build
        // KpiArray elements.
        val listType = object : TypeToken<ArrayList<Entity.KpiArray>>()
        {

        }.type

        var kpiJson = arguments?.getString("kpi")
        // Gson returns null for a null string, so missing arguments leave datos null and both
        // passes are skipped.
        var datos = gson.fromJson<ArrayList<Entity.KpiArray>>(kpiJson, listType)

        val yVals1 = ArrayList<BarEntry>()
        // index is the bar's x position and advances once per row, even when no bar is added, so
        // it stays aligned with the labels from the second pass.
        var index: Int = 0

        var colors = ArrayList<Int>()
        if (datos != null) {
            for (i in datos)
            {
                if (i.projektstatus != null)
                {
                    for (j in i.projektstatus)
                    {
                        // The title is overwritten for each projektstatus entry, so the last one
                        // shown wins.
                        tvTitle?.setText(j?.kpi)
                        if (j != null)
                        {
                            if (j.queryTable != null)
                            {
                                for (k in j.queryTable)
                                {
                                    // A value of 0.42 becomes 42.0; zero or negative values become
                                    // 0.0; a null value stays null and no bar is added.
                                    var value1 = k?.value?.let { if (it > 0.0) k?.value?.times(100) else 0.0 }
                                    // Any non-null grayPart gives 100.0, so every bar has the same
                                    // full length.
                                    var rem = k?.grayPart?.let { if (it > 0.0) 100.0 else 100.0 }
                                    if (value1 != null)
                                    {
                                        // The bar's y is the full length rem, and the percentage
                                        // value1 rides along as the entry's data object.
                                        yVals1.add(BarEntry(index.toFloat(), rem?.toFloat()!!, value1.toFloat()))
                                    }
                                    // A null or empty color falls back to light gray. A malformed
                                    // string makes Color.parseColor throw IllegalArgumentException.
                                    var colorString = if(k?.color.isNullOrEmpty()) "#d3d3d3" else k?.color!!

                                    // Two colours are appended per row, so three rows give six
                                    // colours.
                                    colors.add(Color.parseColor(colorString))
                                    colors.add(Color.parseColor(colorString))
                                    index++
                                }
                            }
                        }

                    }
                }
            }
        }
        // A second pass over the same structure collects each row's area in the same order as the
        // x indices.
        val values = ArrayList<String>()
        if (datos != null) {
            for (i in datos)
            {
                if (i.projektstatus != null)
                {
                    for (j in i.projektstatus)
                    {
                        if (j != null)
                        {
                            if (j.queryTable != null)
                            {
                                for (k in j.queryTable)
                                    values.add(k?.area!!)
                            }
                        }

                    }
                }
            }
        }

        chart?.xAxis?.valueFormatter  =   object : IndexAxisValueFormatter(values)
        {
            override fun getFormattedValue(value: Float, axis: AxisBase): String
            {
                // The position is shifted by half a step before the inherited index lookup; for
                // example, 2.0 is looked up as 1.5.
                return super.getFormattedValue(value - 0.5F)
            }
        }

        chart?.legend?.setEnabled(false);
        values.reverse()

        val set1: BarDataSet
        // The empty label is never shown because the legend is disabled above.
        set1 = BarDataSet(yVals1, "")
        set1.colors = colors
        // This matches the drag-highlight setting turned off in initViews.
        set1.setHighlightEnabled(false);
        set1.setDrawValues(true);

        val gidoleSans = ResourcesCompat.getFont(getActivity()!!, R.font.audi_type);

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)
        val data = BarData(dataSets)
        data.setValueTextSize(10f)
        data.setValueTypeface(gidoleSans);
        data.setDrawValues(true);
        data.setValueFormatter(ProjektValueFormatter())
        // Width is in x units: half the step of 1 between rows, leaving a gap between bars.
        data.barWidth = .5f;


        chart?.data = data
        // Forces a redraw so the new data appears right away.
        chart?.invalidate()



    }

}
