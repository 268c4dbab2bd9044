/*
 * Draws one bar chart of monthly values taken from a JSON string passed in the fragment arguments.
 * newInstance stores that JSON and an integer type in a Bundle, and onCreateView inflates the
 * layout and calls createFragmentView. That runs initViews, which styles the chart and then calls
 * getInfoKPI to load the data. getInfoKPI parses the JSON with Gson, sets the title, sorts the
 * monthly items by month and builds a single BarDataSet with one color per bar. The type decides
 * which field sets bar height (gauge_value for 3, difference for every other type), plus the title
 * text and the fallback bar color.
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
import androidx.fragment.app.Fragment

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.DayAxisValueFormatter

/**
 * Registers itself as the chart's selection listener, but both selection callbacks only write a
 * log line.
 */
class BarChartNegativeFragment : Fragment(), OnChartValueSelectedListener {

    /**
     * Root of the inflated layout; initViews finds the chart and title through it, so it must be
     * set before createFragmentView runs.
     */
    var currentFragmentView: View? = null
    private var chart: BarChart? = null
    private var tvTitle: TextView? = null
    private val gsonParser: Gson = Gson()
    /**
     * Filled from the "type" argument in getInfoKPI and used only to pick the branch that builds
     * the chart.
     */
    private var position: Int? = 0;

    companion object {
        val TAG = "Audi-MainDetailFragment"
        @JvmStatic
        fun newInstance(detailKPI: String, type: Int) = BarChartNegativeFragment().apply {
            arguments = Bundle().apply {
                putString("detailKPI", detailKPI)
                putInt("type", type)
            }
        }
    }

    //MARK: LifeCycle Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        currentFragmentView = inflater.inflate(R.layout.chart_bar_fragment, container, false)
        // Runs before returning, so the chart already has its data when the view is first shown.
        createFragmentView(currentFragmentView)
        return currentFragmentView
    }

    //MARK: Protocols and Delegates
    override fun onNothingSelected() {
        Log.d("TAG", "Touch")
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        Log.d("TAG", "Touch")
    }
    //MARK: Private methods
    private fun createFragmentView(view: View?) {
        // initViews does the whole setup, including loading the data; the other two calls have
        // empty bodies.
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        chart = currentFragmentView?.findViewById(R.id.chart)
        tvTitle = currentFragmentView?.findViewById(R.id.tvTitle)
        // activity!! throws if the fragment is not attached to an activity when this runs.
        val typeface = ResourcesCompat.getFont(activity!!, R.font.audi_type)

        // Set on the x axis below, so x labels come from this formatter instead of the raw bar
        // indices.
        val formatter: ValueFormatter = DayAxisValueFormatter(chart)
        chart?.setOnChartValueSelectedListener(this)

        chart?.setDrawBarShadow(false)
        chart?.setDrawValueAboveBar(false)
        chart?.getDescription()?.setEnabled(false)
        chart?.setDrawMarkers(false)

        chart?.setPinchZoom(false)
        chart?.setDrawGridBackground(false)

        chart?.getLegend()?.setEnabled(false)
        // Granularity 1 keeps x labels on whole steps, matching the integer indices getInfoKPI
        // gives the bars.
        chart?.getXAxis()?.setGranularityEnabled(true)
        chart?.getXAxis()?.setGranularity(1f)
        chart?.getXAxis()?.setDrawAxisLine(true)
        chart?.getXAxis()?.setDrawGridLines(true)
        chart?.getXAxis()?.setTypeface(typeface)
        chart?.getXAxis()?.setTextColor(Color.BLACK)
        chart?.getXAxis()?.setPosition(XAxis.XAxisPosition.BOTTOM)
        chart?.getXAxis()?.setValueFormatter((formatter))

        // Only the left axis shows values; the right axis draws no line, grid or labels.
        chart?.getAxisRight()?.setDrawAxisLine(false)
        chart?.getAxisRight()?.setDrawGridLines(false)
        chart?.getAxisRight()?.setDrawLabels(false)

        chart?.setHighlightPerDragEnabled(false)

        // These calls run after the ones above, so where they touch the same setting (markers) the
        // later value is the one in effect.
        chart?.getDescription()?.setText("")
        chart?.getLegend()?.setEnabled(false)
        chart?.setPinchZoom(false)
        chart?.setDoubleTapToZoomEnabled(false)
        chart?.setScaleYEnabled(false)
        chart?.setDrawMarkers(true)

        val l = chart?.getLegend()
        l?.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.LEFT)
        l?.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM)
        l?.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL)
        l?.setDrawInside(false)
        l?.setForm(com.github.mikephil.charting.components.Legend.LegendForm.CIRCLE)
        l?.setFormSize(9f)
        l?.setTypeface(typeface)
        l?.setXEntrySpace(4f)

        // Called last, so chart and tvTitle are already looked up when the data and title are set.
        getInfoKPI()
    }

    private fun initDefaultContent() {

    }

    private fun initListeners() {


    }

    private fun getInfoKPI() {
        val model  = gsonParser.fromJson(arguments?.getString("detailKPI"), Entity.DetailKPIFactory::class.java)
        val data = ArrayList<Data>()
        val yVals1 = ArrayList<BarEntry>()
        val listColor = ArrayList<Int>()
        // getInt returns 0 when the key is missing, which sends the data to the final else branch.
        position = arguments?.getInt("type")

        // Both checks run, so a non-empty area replaces the areaCode title; types 3 and 4 then
        // replace it again with name.
        if(!model.areaCode.isNullOrEmpty()){
            tvTitle?.setText(model.areaCode + " - Monthly variation VS Target")
        }

        if(!model.area.isNullOrEmpty()){
            tvTitle?.setText(model.area + " - Monthly variation VS Target")
        }

        // Keeps the units of the last monthly entry
        var unit = ""
        model.variationMonthly?.forEach {
            unit = "${it.units}"
        }
        
        // All branches share one pipeline (sort, map to points, colors, BarData) and differ only
        // in the y source, the title and the fallback color.
        if(position != null && position == 5){
            // Sorting by month and then using the index as x spaces the bars evenly; months
            // [3,1,2] become x 0,1,2 in order 1,2,3. difference!! throws if an entry has none, and
            // parseColor throws on a color string it cannot parse.
            model.variationMonthly?.sortedBy { it.month }?.forEachIndexed { index, it ->
                data.add(Data(index.toFloat(), it.difference!!.toFloat(), "Enero"))
                if (!it.color.isNullOrEmpty()){
                    // One color is added for each entry, in the same order as data, so colors line
                    // up with bars index by index.
                    listColor.add(Color.parseColor(it.color))
                }else{
                    listColor.add(Color.parseColor("#3c9545"))
                }
            }

            // Turns each Data point into a BarEntry with the same x and y.
            for (i in 0 until data.size) {
                yVals1.add(BarEntry(
                        data[i].xValue,
                        data[i].yValue
                ))
            }

            // The empty label is never shown because the legend is disabled in initViews.
            val set1 = BarDataSet(yVals1, "")
            // With exactly one color per entry, the data set colors each bar with its own entry's
            // color.
            set1.setColors(listColor)

            val dataSets = arrayListOf<IBarDataSet>(set1)
            val data = BarData(*dataSets.toTypedArray())
            data.setValueTextSize(13f)
            // Bars sit one x unit apart, so a width of 0.8 leaves a gap of 0.2 between neighbours.
            data.setBarWidth(0.8f)
            // invalidate makes the chart redraw with the new data right away.
            chart?.setData(data)
            chart?.invalidate()

        }else if (position != null && position == 3){

            // The unit is the one kept from the last monthly entry; a unit of "kWh" gives a title
            // like "Plant - Monthly values [kWh]".
            tvTitle?.setText(model.name + " - Monthly values" + " [" + unit + "]")

            model.variationMonthly?.sortedBy { it.month }?.forEachIndexed { index, it ->
                data.add(Data(index.toFloat(), it.gauge_value!!.toFloat(), "Enero"))
                if (!it.color.isNullOrEmpty()){
                    listColor.add(Color.parseColor(it.color))
                }else{
                    listColor.add(Color.parseColor("#3c9545"))
                }
            }

            for (i in 0 until data.size) {
                yVals1.add(BarEntry(
                        data[i].xValue,
                        data[i].yValue
                ))
            }

            val set1 = BarDataSet(yVals1, "")
            set1.setColors(listColor)

            val dataSets = arrayListOf<IBarDataSet>(set1)
            val data = BarData(*dataSets.toTypedArray())
            data.setValueTextSize(13f)
            data.setBarWidth(0.8f)
            chart?.setData(data)
            chart?.invalidate()

        }else if (position != null && position == 1){
            model.variationMonthly?.sortedBy { it.month }?.forEachIndexed { index, it ->
                data.add(Data(index.toFloat(), it.difference!!.toFloat(), "Enero"))
                if (!it.color.isNullOrEmpty()){
                    listColor.add(Color.parseColor(it.color))
                }else{
                    listColor.add(Color.parseColor("#3c9545"))
                }
            }

            for (i in 0 until data.size) {
                yVals1.add(BarEntry(
                        data[i].xValue,
                        data[i].yValue
                ))
            }

            val set1 = BarDataSet(yVals1, "")
            set1.setColors(listColor)

            val dataSets = arrayListOf<IBarDataSet>(set1)
            val data = BarData(*dataSets.toTypedArray())
            data.setValueTextSize(13f)
            data.setBarWidth(0.8f)
            chart?.setData(data)
            chart?.invalidate()
        }
        else if(position != null && position == 4){

            // Type 4 titles with name and uses a different fallback color from types 1, 3 and 5.
            tvTitle?.setText(model.name + " - Monthly variation VS Target")
            model.variationMonthly?.sortedBy { it.month }?.forEachIndexed { index, it ->
                data.add(Data(index.toFloat(), it.difference!!.toFloat(), "Enero"))
                if (!it.color.isNullOrEmpty()){
                    listColor.add(Color.parseColor(it.color))
                }else{
                    listColor.add(Color.parseColor("#009B0C"))
                }
            }

            for (i in 0 until data.size) {
                yVals1.add(BarEntry(
                        data[i].xValue,
                        data[i].yValue
                ))
            }

            val set1 = BarDataSet(yVals1, "")
            set1.setColors(listColor)

            val dataSets = arrayListOf<IBarDataSet>(set1)
            val data = BarData(*dataSets.toTypedArray())
            data.setValueTextSize(13f)
            data.setBarWidth(0.8f)
            chart?.setData(data)
            chart?.invalidate()
        }else{
            model.variationMonthly?.sortedBy { it.month }?.forEachIndexed { index, it ->
                data.add(Data(index.toFloat(), it.difference!!.toFloat(), "Enero"))
                if (!it.color.isNullOrEmpty()){
                    listColor.add(Color.parseColor(it.color))
                }else{
                    listColor.add(Color.parseColor("#009B0C"))
                }
            }

            for (i in 0 until data.size) {
                yVals1.add(BarEntry(
                        data[i].xValue,
                        data[i].yValue
                ))
            }

            val set1 = BarDataSet(yVals1, "")
            set1.setColors(listColor)

            val dataSets = arrayListOf<IBarDataSet>(set1)
            val data = BarData(*dataSets.toTypedArray())
            data.setValueTextSize(13f)
            data.setBarWidth(0.8f)
            chart?.setData(data)
            chart?.invalidate()
        }
    }

    /**
     * One chart point: x is the sorted index, y is the chosen monthly value; getInfoKPI never
     * reads xAxisValue.
     */
    private class Data(
            val xValue: Float,
            val yValue: Float,
            val xAxisValue: String
    )
}
