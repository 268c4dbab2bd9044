/*
 * Shows one KPI as a two-slice pie chart with a title, a target line and a real line, and opens a
 * detail pager when the chart is tapped. newInstance stores a JSON string, an integer type and
 * month and year strings in the fragment arguments. onCreateView inflates the layout and keeps its
 * root in currentFragmentView, then runs initViews, which binds the views, configures the chart
 * and calls getInfoKPI. getInfoKPI parses the JSON with Gson into Entity.DetailKPIFactory and
 * picks a branch by type (0 to 6, or 8). Each branch fills the text views from different fields,
 * derives a fill percentage p, and sets slices p and 100 - p with the KPI colour or a fixed
 * default.
 */
package mx.evrirel.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import java.io.Serializable
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m14.MainDetailPager

/**
 * Implements OnChartValueSelectedListener so that initViews can register the fragment itself on
 * the chart. Both callbacks only write a log line.
 */
class ChartFragment : Fragment(), OnChartValueSelectedListener {

    /**
     * Holds the root view from onCreateView. It must be assigned before createFragmentView runs,
     * because initViews finds every child view through this field and not through a parameter.
     */
    var currentFragmentView: View? = null
    /**
     * The chart and text views stay null until initViews binds them. Every use goes through ?., so
     * an id missing from the layout skips that update instead of throwing.
     */
    private var chartPie: PieChart? = null
    private var tvTitle: TextView? = null
    private var tvTarget: TextView? = null
    private var tvReal: TextView? = null

    /**
     * getInfoKPI and the chart click listener both use this to turn the detailKPI argument string
     * into Entity.DetailKPIFactory.
     */
    private val gsonParser = Gson()

    companion object {
        val TAG = "Audi-MainDetailFragment"

        // Puts the inputs in the fragment arguments, where getInfoKPI and the click listener read
        // them back by the same keys. detailKPI is expected to be JSON for
        // Entity.DetailKPIFactory. type selects the drawing branch in getInfoKPI, and a value
        // outside 0 to 6 and 8 leaves the chart without data.
        @JvmStatic
        fun newInstance(
                detailKPI: String?, type: Int, month: String?, year: String?
        ): ChartFragment {
            val fragment = ChartFragment()
            val bundle = Bundle()
            bundle.putString("detailKPI", detailKPI)
            bundle.putInt("type", type)
            bundle.putString("month", month)
            bundle.putString("year", year)
            bundle.putString("pkgType", month)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView")
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view: View = inflater.inflate(R.layout.chart_fragment, container, false)
        currentFragmentView = view
        // createFragmentView ignores its parameter. All setup reads the currentFragmentView field
        // assigned on the line above.
        createFragmentView(currentFragmentView)
        return view
    }

    private fun createFragmentView(fragment: View?) {
        // initViews binds the views and draws the chart. initDefaultContent and initListeners have
        // empty bodies.
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        chartPie = currentFragmentView?.findViewById(R.id.chart)
        tvTitle = currentFragmentView?.findViewById(R.id.tvTitle)
        tvTarget = currentFragmentView?.findViewById(R.id.tvTarget)
        tvReal = currentFragmentView?.findViewById(R.id.tvReal)

        chartPie?.setOnClickListener {
            var type = arguments?.getInt("type", 0)
            var detailKPI = gsonParser.fromJson<Entity.DetailKPIFactory>(
                    arguments?.getString("detailKPI"),
                    Entity.DetailKPIFactory::class.java
            )
            // The pager opens 400 ms after the tap if the fragment is still attached. Type is read
            // at tap time, while month, year and pkgType are read from arguments when the delayed block runs.
            Handler().postDelayed({
                // The 400 ms delay gives the fragment time to be detached. Once it is detached,
                // context is null and startActivity throws IllegalStateException, so the block
                // returns early.
                if (!isAdded) return@postDelayed
                val intent = Intent(context, MainDetailPager::class.java)
                // type is an Int? here. The cast selects the putExtra(String, Serializable)
                // overload, so the extra holds a boxed Integer or null.
                intent.putExtra("type", type as Serializable?)
                intent.putExtra("month", arguments?.getString("month"))
                intent.putExtra("year", arguments?.getString("year"))
                intent.putExtra("pkgType", arguments?.getString("pkgType"))
                startActivity(intent)
            }, 400)
        }

        chartPie?.setOnChartValueSelectedListener(this)

        // The slices are shown as shares of their total. Every branch adds two entries that sum to
        // 100, so the shares equal the entry values.
        chartPie?.setUsePercentValues(true)
        chartPie?.description?.isEnabled = false

        chartPie?.setDragDecelerationFrictionCoef(0.95f)

        // With touch disabled, dragging does not rotate the chart or highlight a slice.
        chartPie?.setTouchEnabled(false)

        chartPie?.setCenterTextSize(30f)

        // Data is drawn once, during view creation. Nothing in this class redraws it later, so
        // showing a different KPI needs a new instance from newInstance.
        getInfoKPI()
    }

    /**
     * Parses the argument on every call. If the detailKPI argument is missing, Gson returns null,
     * and the first field access in any branch throws NullPointerException.
     */
    private fun getInfoKPI() {
        val entries = ArrayList<PieEntry>()
        var detailKPI = gsonParser.fromJson<Entity.DetailKPIFactory>(
                arguments?.getString("detailKPI"),
                Entity.DetailKPIFactory::class.java
        )

        // arguments?.getInt yields an Int?. If arguments is null, type is null, no branch matches,
        // and nothing is drawn.
        val type = arguments?.getInt("type", 0)

        if (type == 0) {
            chartPie?.centerText = detailKPI.labelPct
            tvTitle?.text = detailKPI.areaCode

            var target = String.format("%.2f", detailKPI.target)
            // Real is shown as a percentage of target. For example, real 45 and target 50 give 45
            // / 50 * 100 = "90.00". If either value is null, the result is an empty string.
            var real = if (detailKPI.real != null && detailKPI.target != null) String.format("%.2f", detailKPI.real!!.toDouble() / detailKPI.target!!.toDouble() * 100) else ""

            if (detailKPI.target != null) {
                // In this branch the target line always reads 100%, because real is expressed
                // relative to it.
                tvTarget?.text = "Target: " + "100%"
            }
            if (detailKPI.real != null) {
                tvReal?.text = "Real: $real"
            } else {
                tvReal?.visibility = View.GONE
            }
            var value: Float? = 0.0f
            // Strips the percent sign from the label. A null or empty label gives 0, and "72.5%"
            // gives 72.5. A non-numeric label throws NumberFormatException.
            value = detailKPI.labelPct?.replace("%", "").let {
                if(it.isNullOrEmpty()){
                    0.0f
                }else{
                    detailKPI.labelPct?.replace("%", "")?.toFloat()
                }
            }
            // Exceeding the target fills the chart whatever the label says. For example, real 60
            // with target 50 sets value to 100, giving slices of 100 and 0.
            if (detailKPI.real != null && detailKPI.target != null && detailKPI.real!!.toDouble() > detailKPI.target!!.toDouble()) {
                value = 100f
            }
            if (value != null) {
                // The two slices are value and 100 - value. A label of "72.5%" gives 72.5 and
                // 27.5.
                entries.add(PieEntry(value, ""))
            }
            if (value != null) {
                entries.add(PieEntry(100 - value, ""))
            }
            val dataSet = PieDataSet(entries, "")

            dataSet.setDrawIcons(false)

            dataSet.sliceSpace = 3f
            // With a value text size of 0 the slice labels are not readable. The number reaches
            // the user through centerText and the text views instead.
            dataSet.valueTextSize = 0f
            dataSet.iconsOffset = MPPointF(50f, 0f)
            dataSet.selectionShift = 5f

            val colors = java.util.ArrayList<Int>()

            // The data set cycles through its colour list slice by slice. A list with one colour
            // therefore paints both slices alike, as here and in type 8.
            if(detailKPI.color.isNullOrEmpty()){
                colors.add(Color.parseColor("#009B0C"))
            }else {

                colors.add(Color.parseColor(detailKPI.color))
            }

            dataSet.colors = colors

            val data = PieData(dataSet)
            chartPie?.data = data

            chartPie?.legend?.isEnabled = false
            chartPie?.description?.isEnabled = false
            // undo all highlights
            chartPie?.highlightValues(null)
            // Redraws the chart, which is needed after setData for the new slices to appear.
            chartPie?.invalidate()

        } else if (type == 1) {

            // an empty label counts as zero
            var labelValue: Float? = 0.0f
            // Only the empty string maps to 0 here. A null label leaves labelValue null, so no
            // entries are added and the centre text reads "null%".
            labelValue = detailKPI.labelPct?.replace("%", "").let {
                if(it == ""){
                    0.0f
                }else{
                    it?.toFloat()
                }
            }

            // Rounds to one decimal, so "72.46%" is shown as "72.5%".
            chartPie?.centerText = String.format("%.1f" ,labelValue) + "%"
            tvTitle?.text = detailKPI.areaCode

            if (detailKPI.target != null) {
                // Target and real are shown unformatted here, with no percent sign.
                tvTarget?.text = "Target: " + detailKPI.target
            }
            if (detailKPI.real != null) {
                tvReal?.text = "Real: " + detailKPI.real
            }

            var value: Float? = labelValue
            // Applies the same rule as type 0: real above target fills the chart.
            if (detailKPI.real != null && detailKPI.target != null && detailKPI.real!!.toDouble() > detailKPI.target!!.toDouble()) {
                value = 100f
            }
            if (value != null) {
                entries.add(PieEntry(value, ""))
            }
            if (value != null) {
                entries.add(PieEntry(100 - value, ""))
            }
            val dataSet = PieDataSet(entries, "")

            dataSet.setDrawIcons(false)

            dataSet.sliceSpace = 3f
            dataSet.valueTextSize = 0f

            dataSet.iconsOffset = MPPointF(50f, 0f)
            dataSet.selectionShift = 5f

            val colors = java.util.ArrayList<Int>()

            if(detailKPI.color.isNullOrEmpty()){
                colors.add(Color.parseColor("#009B0C"))
            }else {

                colors.add(Color.parseColor(detailKPI.color))
                // When a KPI colour is given, this second colour paints the remainder slice. Types
                // 2 to 6 follow the same pattern.
                colors.add(Color.parseColor("#cbcccc"))
            }

            dataSet.colors = colors

            val data = PieData(dataSet)
            chartPie?.data = data

            chartPie?.legend?.isEnabled = false
            chartPie?.description?.isEnabled = false
            // undo all highlights
            chartPie?.highlightValues(null)
            chartPie?.invalidate()


        } else if (type == 4) {
            tvTitle?.text = detailKPI.name
            var units = detailKPI.units
            var target = String.format("%.2f", detailKPI.target)
            var real = String.format("%.2f", detailKPI.value)
            // Only "%" units are attached to the centre value. The target line always appends the
            // units after a space, for example "Target: 40.00 %".
            if (units == "%") {
                chartPie?.centerText = "$real$units"
            } else {
                chartPie?.centerText = "$real"
            }
            if (detailKPI.target != null) {
                tvTarget?.text = "Target: $target $units"
            }
            tvReal?.visibility = View.GONE

            var percent: Float = 0.0f
            // The fill is value as a share of target. Value 30 and target 40 give 30 * 100 / 40 =
            // 75. A null value throws at !!.
            if (detailKPI.value?.toFloat()!! > 0 && detailKPI.target != null) {
                percent = getPercent(
                        detailKPI.value?.toFloat()!!, detailKPI.target?.toFloat()!!
                )
            } else {
                percent = 0.0f
            }
            // A value above the target caps the fill at 100, so the remainder slice is never
            // negative on this path.
            if (detailKPI.target != null && detailKPI.value?.toFloat()!! > detailKPI.target!!.toDouble()) {
                percent = 100f
            }
            // a value of zero fills the whole chart
            if (detailKPI.value?.toFloat()!! == 0f) {
                percent = 100f
            }

            // The example above gives slices of 75 and 25.
            entries.add(PieEntry(percent, ""))
            entries.add(PieEntry(100f - percent, ""))
            val dataSet = PieDataSet(entries, "")

            dataSet.setDrawIcons(false)

            dataSet.sliceSpace = 3f
            dataSet.valueTextSize = 0f
            dataSet.iconsOffset = MPPointF(50f, 0f)
            dataSet.selectionShift = 5f

            val colors = java.util.ArrayList<Int>()
            if(detailKPI.color.isNullOrEmpty()){
                colors.add(Color.parseColor("#009B0C"))
            }else {

                colors.add(Color.parseColor(detailKPI.color))
                colors.add(Color.parseColor("#cbcccc"))
            }
            dataSet.colors = colors

            val data = PieData(dataSet)
            chartPie?.data = data

            chartPie?.legend?.isEnabled = false
            chartPie?.description?.isEnabled = false
            // undo all highlights
            chartPie?.highlightValues(null)
            chartPie?.invalidate()


        } else if (type == 3) {
            // The whole branch runs only for a positive value. A value of zero or less leaves the
            // text views and chart untouched, and a null value throws.
            if (detailKPI.value!! > 0.0) {
                tvTitle?.text = detailKPI.name
                var units = detailKPI.units
                var target = String.format("%.2f", detailKPI.target)
                var real = String.format("%.2f", detailKPI.value)
                // The units are always appended directly to the centre value, with no space.
                chartPie?.centerText = "$real$units"
                if (detailKPI.target != null) {
                    tvTarget?.text = "Target: $target $units"
                }
                tvReal?.visibility = View.GONE

                var percent: Float = 0.0f
                if (detailKPI.value?.toFloat()!! <= 0) {
                    percent = 0f
                } else {
                    // A null target throws here through !!.
                    percent = getPercent(
                            detailKPI.value?.toFloat()!!, detailKPI.target?.toFloat()!!
                    )
                }
                // A value above the target gives a full fill.
                if (detailKPI.value?.toFloat()!! > detailKPI.target!!.toDouble()) {
                    percent = 100f
                }

                entries.add(PieEntry(percent, ""))
                entries.add(PieEntry(100f - percent, ""))
                val dataSet = PieDataSet(entries, "")

                dataSet.setDrawIcons(false)

                dataSet.sliceSpace = 3f
                dataSet.valueTextSize = 0f
                dataSet.iconsOffset = MPPointF(50f, 0f)
                dataSet.selectionShift = 5f

                val colors = java.util.ArrayList<Int>()
                if(detailKPI.color.isNullOrEmpty()){
                    colors.add(Color.parseColor("#009B0C"))
                }else {

                    colors.add(Color.parseColor(detailKPI.color))
                    colors.add(Color.parseColor("#cbcccc"))
                }
                dataSet.colors = colors

                val data = PieData(dataSet)
                chartPie?.data = data

                chartPie?.legend?.isEnabled = false
                chartPie?.description?.isEnabled = false
                // undo all highlights
                chartPie?.highlightValues(null)
                chartPie?.invalidate()


            }
        } else if (type == 8) {
            // The centre shows the raw value through toString, with no formatting or units.
            chartPie?.centerText = detailKPI.value.toString()
            tvTitle?.text = detailKPI.name
            var units = detailKPI.units
            if (detailKPI.target != null) {
                tvTarget?.text = "Target: " + detailKPI.target
            }
            tvReal?.visibility = View.GONE

            var percent: Float = 0.0f

            // A positive value gives its share of the target. Otherwise the fill is 100 when the
            // target is above the value, so value 0 with target 5 gives 100, and 0 in any other
            // case. A null target throws at !!.
            if (detailKPI.value?.toFloat()!! > 0) {
                percent = getPercent(
                        detailKPI.value?.toFloat()!!, detailKPI.target?.toFloat()!!
                )
            } else {
                percent = if (detailKPI.target?.toFloat()!! > detailKPI.value?.toFloat()!!) 100f else 0f
            }
            // After the rule above, a value above the target still forces 100.
            if (detailKPI.value?.toFloat()!! > detailKPI.target!!.toDouble()) {
                percent = 100f
            }

            entries.add(PieEntry(percent, ""))
            entries.add(PieEntry(100f - percent, ""))
            val dataSet = PieDataSet(entries, "")

            dataSet.setDrawIcons(false)

            dataSet.sliceSpace = 3f
            dataSet.valueTextSize = 0f
            dataSet.iconsOffset = MPPointF(50f, 0f)
            dataSet.selectionShift = 5f

            val colors = java.util.ArrayList<Int>()


            if (detailKPI.color.isNullOrEmpty()) {
                colors.add(Color.parseColor("#009B0C"))
            } else {

                colors.add(Color.parseColor(detailKPI.color))
            }

            dataSet.colors = colors

            val data = PieData(dataSet)
            chartPie?.data = data

            chartPie?.legend?.isEnabled = false
            chartPie?.description?.isEnabled = false
            // undo all highlights
            chartPie?.highlightValues(null)
            chartPie?.invalidate()

        } else if (type == 2) {

            // The centre shows labelReal exactly as received. The title comes from area, not name.
            chartPie?.centerText = detailKPI.labelReal.toString()
            tvTitle?.text = detailKPI.area

            if (detailKPI.target != null) {
                tvTarget?.text = "Target: " + detailKPI.target + "%"
            }

            tvReal?.visibility = View.GONE

            // a missing or unparsable label keeps zero
            var labelValueReal: Float = 0.0f
            try {
                labelValueReal = detailKPI.labelReal?.replace("%", "")?.toFloat()!!
            } catch (e: Exception) {

            }

            // Only the upper end is clamped. For example, "120%" becomes slices of 100 and 0.
            if (labelValueReal > 100) {
                labelValueReal = 100f
            }
            entries.add(PieEntry(labelValueReal, ""))
            entries.add(PieEntry(100 - labelValueReal, ""))
            val dataSet = PieDataSet(entries, "")

            dataSet.setDrawIcons(false)

            dataSet.sliceSpace = 3f
            dataSet.valueTextSize = 0f

            dataSet.iconsOffset = MPPointF(50f, 0f)
            dataSet.selectionShift = 5f

            val colors = java.util.ArrayList<Int>()

            if(detailKPI.color.isNullOrEmpty()){
                colors.add(Color.parseColor("#009B0C"))
            }else {

                colors.add(Color.parseColor(detailKPI.color))
                colors.add(Color.parseColor("#cbcccc"))
            }


            dataSet.colors = colors

            val data = PieData(dataSet)
            chartPie?.data = data

            chartPie?.legend?.isEnabled = false
            chartPie?.description?.isEnabled = false
            // undo all highlights
            chartPie?.highlightValues(null)
            chartPie?.invalidate()

        } else if (type == 5) {

            // Draws like type 2 but takes the title from name, and the parse is not wrapped in
            // try. A null or empty label gives 0, while a non-numeric label throws
            // NumberFormatException.
            chartPie?.centerText = detailKPI.labelReal.toString()
            tvTitle?.text = detailKPI.name

            if (detailKPI.target != null) {
                tvTarget?.text = "Target: " + detailKPI.target + "%"
            }

            tvReal?.visibility = View.GONE

            var labelValueReal: Float? = 0.0f
            labelValueReal =
                    detailKPI.labelReal?.replace("%", "").let {
                        if(it.isNullOrEmpty()){
                            0.0f
                        }else{
                            it?.toFloat()
                        }
                    }


            // Applies the same upper clamp as type 2, so "150" is drawn as 100 and 0.
            if (labelValueReal!! > 100) {
                labelValueReal = 100f
            }
            entries.add(PieEntry(labelValueReal!!, ""))
            entries.add(PieEntry(100 - labelValueReal!!, ""))
            val dataSet = PieDataSet(entries, "")

            dataSet.setDrawIcons(false)

            dataSet.sliceSpace = 3f
            dataSet.valueTextSize = 0f

            dataSet.iconsOffset = MPPointF(50f, 0f)
            dataSet.selectionShift = 5f

            val colors = java.util.ArrayList<Int>()

            if (detailKPI.color.isNullOrEmpty()) {
                colors.add(Color.parseColor("#009B0C"))
            } else {

                colors.add(Color.parseColor(detailKPI.color))
                colors.add(Color.parseColor("#cbcccc"))
            }


            dataSet.colors = colors

            val data = PieData(dataSet)
            chartPie?.data = data

            chartPie?.legend?.isEnabled = false
            chartPie?.description?.isEnabled = false
            // undo all highlights
            chartPie?.highlightValues(null)
            chartPie?.invalidate()

        } else if (type == 6) {

            // Reads label_real, a field separate from the labelReal used by types 2 and 5.
            chartPie?.centerText = detailKPI.label_real.toString()
            tvTitle?.text = detailKPI.area

            // Target and real are formatted to two decimals with "%" appended. For example, real
            // 87.456 shows as "Real: 87.46%".
            var target = String.format("%.2f", detailKPI.target)
            var real = String.format("%.2f", detailKPI.real)

            if (detailKPI.target != null) {
                tvTarget?.text = "Target: " + target + "%"
            }
            if (detailKPI.real != null) {
                tvReal?.text = "Real: $real%"
            }

            var labelData: String? = "0.0"
            // A null label stays null, so no entries are added. An empty label becomes "0.0"
            // below.
            labelData = detailKPI.label_real?.replace("%", "")
            if (labelData == "") {
                labelData = "0.0"
            }
            var labelValueReal: Float? = labelData?.toFloat()
            // The cap depends on real, not on the label. Real 130 gives a fill of 100 whatever the
            // label says, while a label above 100 with real at or below 100 is drawn as given.
            if(detailKPI.real != null && detailKPI.real!! > 100.0){
                labelValueReal = 100f
            }
            if (labelValueReal != null) {
                entries.add(PieEntry(labelValueReal!!, ""))
            }
            if (labelValueReal != null) {
                entries.add(PieEntry(100 - labelValueReal!!, ""))
            }
            val dataSet = PieDataSet(entries, "")

            dataSet.setDrawIcons(false)

            dataSet.sliceSpace = 3f
            dataSet.valueTextSize = 0f

            dataSet.iconsOffset = MPPointF(50f, 0f)
            dataSet.selectionShift = 5f

            val colors = java.util.ArrayList<Int>()

            if(detailKPI.color.isNullOrEmpty()){
                colors.add(Color.parseColor("#009B0C"))
            }else {

                colors.add(Color.parseColor(detailKPI.color))
                colors.add(Color.parseColor("#cbcccc"))
            }


            dataSet.colors = colors

            val data = PieData(dataSet)
            chartPie?.data = data

            chartPie?.legend?.isEnabled = false
            chartPie?.description?.isEnabled = false
            // undo all highlights
            chartPie?.highlightValues(null)
            chartPie?.invalidate()

        }

    }

    override fun onNothingSelected() {
        Log.d("TAG", "Touch")
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        Log.d("TAG", "Touch")
    }

    /**
     * Returns valueReal as a percentage of valueCompare, so 30 and 40 give 75. The division is in
     * floating point, so a zero valueCompare gives Infinity or NaN instead of throwing.
     */
    private fun getPercent(valueReal: Float, valueCompare: Float): Float {
        return (valueReal * 100) / valueCompare
    }

    /**
     * Empty, though createFragmentView still calls it after initViews.
     */
    private fun initDefaultContent() {

    }

    /**
     * Empty, though createFragmentView calls it last.
     */
    private fun initListeners() {

    }
}
