/*
 * Shows a horizontal list of KPI cards, each drawn as either a pie chart or a bar chart with
 * MPAndroidChart. Until setItems is called, every row is a placeholder skeleton card. After that,
 * getItemViewType, onCreateViewHolder and onBindViewHolder all route a row the same way: an item
 * whose variationMonthly is null or empty gets a pie card, and any other item gets a bar card. The
 * constructor's position value is fixed for the adapter's lifetime. It picks one layout branch
 * inside both bind methods, and that branch applies to every item.
 */
package mx.evrirel.adapters

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.MPPointF

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Constants
import mx.evrirel.util.DayAxisValueFormatter

/**
 * The constructor's position is a category selector read by the when blocks in both bind methods.
 * It is not a RecyclerView row index, and each bind method's own position parameter shadows it, so
 * the code reaches it through this.position.
 */
class ChartAdapterHorizontal(
    private val context: Context,
    private var items: ArrayList<Entity.DetailKPIFactory>,
    private var position: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val TAG = "Audi-KpiInner"
    private var flag = "1"
    /**
     * Set once in init to 45dp converted to pixels; for example, a display density of 2.0 gives
     * 90f.
     */
    private var bottomMargin: Float = 0.0f
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; all three
     * must stay distinct.
     */
    private var PIECHART: Int = 1
    private var BARCHART: Int = 2
    private val SKELETON_TYPE: Int = -1
    /**
     * Starts true, so rows are skeletons until setItems replaces the list.
     */
    private var isSkeleton: Boolean = true
    /**
     * True only when the app preferences hold a non-empty access token at construction time; it is
     * not re-read later.
     */
    private var isUser: Boolean = false
    /**
     * Callback contract over Entity.New items, with a click that passes the item, a container view
     * and a position, and a like that passes the item only.
     */
    interface OnItemInteraction {
        fun onItemClicked(item: Entity.New, containerView: View, position: Int)
        fun onItemLiked(item: Entity.New)
    }

    init {
        bottomMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            45f,
            context.resources.displayMetrics
        )
        // A missing token and an empty one both leave isUser false, because getString falls back
        // to "" and isNullOrEmpty treats null and "" alike.
        val prefs: SharedPreferences? = context.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        val token: String? = prefs?.getString(Constants.accessToken, "")
        if (token.isNullOrEmpty()) {
            isUser = false
        } else {
            isUser = true
        }
    }
    /**
     * Plain string keys exposed on the class; the binding code here does not branch on them.
     */
    companion object {
        val ALERT_TYPE = "alert"
        val NOTICE_TYPE = "notice"

        val DAY_HEADER_CASE = "today"
        val WEEK_HEADER_CASE = "week"
        val MONTH_HEADER_CASE = "month"
        val OLDER_HEADER_CASE = "older"
    }

    /**
     * Only swaps the list and leaves skeleton mode; the RecyclerView is not notified here, so the
     * caller has to trigger a refresh through the adapter's notify methods for new rows to appear.
     */
    fun setItems(items: ArrayList<Entity.DetailKPIFactory>) {
        this.isSkeleton = false
        this.items = items
    }

    /**
     * Skeleton mode wins over item content. Otherwise the choice depends only on variationMonthly,
     * and onBindViewHolder must repeat exactly this test or its casts to ListViewHolder and
     * ListViewHolderBar would fail.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isSkeleton) {
            SKELETON_TYPE
        } else{
            if(items[position].variationMonthly==null || items[position].variationMonthly!!.isEmpty()) {
                PIECHART
            } else{
                BARCHART
            }
        }
    }

    /**
     * lateinit is safe here because every branch assigns viewHolder. Any type other than skeleton
     * or pie, including BARCHART, gets the bar layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var viewHolder: RecyclerView.ViewHolder
        if (viewType == SKELETON_TYPE){
            viewHolder = ViewHolderSeleton(
                LayoutInflater.from(context).inflate(R.layout.cardview_survey_main_skeleton, parent, false)
            )
        }
        else if(viewType == PIECHART) {
            viewHolder = ListViewHolder(
                LayoutInflater.from(context).inflate(R.layout.cardview_chart_fragment, parent, false)
            )
        }else{
            viewHolder = ListViewHolderBar(
                LayoutInflater.from(context).inflate(R.layout.cardview_barchart_fragment, parent, false)
            )
        }

        return viewHolder
    }

    /**
     * Counts the current list even in skeleton mode, so the number of skeleton rows equals the
     * size of the list given to the constructor; an empty initial list shows none.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Dispatches on the holder's runtime class for skeletons, then on the same variationMonthly
     * test used by getItemViewType for chart holders.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder ChartAdapter started position=" + position)
        if (holder is ViewHolderSeleton) {
            onBindViewSkeletonHolder(holder as ViewHolderSeleton)
        } else {
            if(items[position].variationMonthly==null || items[position].variationMonthly!!.isEmpty()) {
                onBindViewHolderChart(holder as ListViewHolder, position)
            }else{
                onBindViewHolderBar(holder as ListViewHolderBar, position)
            }
        }
    }

    /**
     * Skeleton cards show only a fixed string resource; item data is never read.
     */
    private fun onBindViewSkeletonHolder(holder: ViewHolderSeleton) {
        holder.title.text = context.getString(R.string.marketplace_empty_surveys_label)
    }

    /**
     * Fills a pie card. Every branch builds two slices that add up to 100: the achieved part first
     * and the remainder second. Branches differ in which fields feed the center text, title and
     * labels, and in how the achieved part is capped. The whole body sits in one try, so a null
     * dereference, a non-numeric label or a bad color string stops binding at that point and
     * leaves the card partly updated.
     */
    private fun onBindViewHolderChart(holder: ListViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=" + position)

        // The bottom margin is a raw value of 80 passed to setMargins, and requestLayout makes the
        // new margin apply on the next layout pass.
        val  params = holder.container.getLayoutParams() as ViewGroup.MarginLayoutParams
        params.setMargins(0,0,0, 80)
        holder.container.requestLayout()


        // With percent values on, the library shows each slice as its share of the total. The
        // slice text size is set to 0 further down, so no slice text is drawn.
        holder.chartPie.setUsePercentValues(true)
        holder.chartPie.getDescription().setEnabled(false)
        holder.chartPie.setDragDecelerationFrictionCoef(0.95f)


        // Touch is off, so the selection shift set on each data set has no visible effect from
        // user taps.
        holder.chartPie.setTouchEnabled(false)
        holder.chartPie.setCenterTextSize(30f)

        // Only errors inside this try are logged with Log.e. Branch 1 also catches its own errors
        // and only prints them.
        try {
            val objFactory = items[position]
            val yValues = ArrayList<PieEntry>()

            when (this.position) {
                // Target is always shown as 100%, because the real value is expressed as a
                // percentage of target on the next label.
                0-> {
                    val label_pct = objFactory.labelPct
                    holder.chartPie.centerText = label_pct
                    holder.tvTitle!!.text = objFactory.areaCode
                    val target = String.format("%.2f", objFactory.target)
                    // Real as a percentage of target, e.g. real 45 and target 50 give "90.00".
                    // The percentage is only computed when both real and target are present.
                    val value = if (objFactory.real != null && objFactory.target != null) String.format("%.2f", (objFactory.real!!/objFactory.target!!)*100) else ""
                    // Neither label is reset when its value is null, so a recycled card keeps
                    // whatever text the previous item left there.
                    if(objFactory.target != null) {
                        holder.tvTarget!!.text = "Target: 100%"
                    }
                    if(objFactory.real != null) {
                        holder.tvReal!!.text = "Real: ${value}"
                    }else{
                        holder.tvReal.visibility = View.GONE
                    }
                    // The slice size comes from the label text, not from real/target. For example,
                    // labelPct "72.5%" gives 72.5 and 27.5. A null labelPct leaves valueL null
                    // because null.equals("") is false, so no slices are added.
                    val value1 = label_pct?.replace("%", "")
                    var valueL = if(!value1.equals("",false)) value1?.toFloat() else "0.0".toFloat()
                    // When real exceeds target the first slice is forced to fill the pie; for
                    // example, real 60 and target 50 give slices 100 and 0.
                    if (objFactory.real != null && objFactory.target != null && objFactory.real!! > objFactory.target!!){
                        valueL = 100f
                    }
                    if(valueL != null) yValues.add(PieEntry(valueL!!, ""))

                    val yValue2 =  if(valueL!=null) 100-valueL else null
                    if(yValue2!=null) yValues.add(PieEntry(yValue2, ""))

                    val dataSet = PieDataSet(yValues, "")
                    dataSet.setDrawIcons(false)
                    dataSet.setSliceSpace(3f)
                    dataSet.setValueTextSize(0f)
                    dataSet.setIconsOffset(MPPointF(50f, 0f))
                    dataSet.setSelectionShift(5f)

                    // In this branch the item color comes first and the fixed default color
                    // second, so the achieved slice gets the item color and the remainder gets the
                    // default. Without an item color, the single default color is reused for both
                    // slices.
                    val colors: ArrayList<Int> = ArrayList()
                    if(!objFactory.color.isNullOrEmpty()) {
                        colors.add(Color.parseColor(objFactory.color))
                    }
                    colors.add(Color.parseColor("#009B0C"))

                    dataSet.colors = colors
                    val data = PieData(dataSet)
                    holder.chartPie.data = data

                    holder.chartPie.legend.isEnabled = false
                    holder.chartPie.description.isEnabled = false

                    // undo all highlights
                    holder.chartPie.highlightValues(null)
                    // invalidate forces the chart to redraw with the new data and center text.
                    holder.chartPie.invalidate()
                }
                // Shows target and real unformatted, with no percent sign, and takes the slice
                // size from labelPct with the same over-target cap as branch 0.
                1-> {
                    // This inner try only prints the stack trace, so a failure here is not logged
                    // with Log.e.
                    try {
                        holder.chartPie.centerText = objFactory.labelPct.toString()
                        holder.tvTitle!!.text = objFactory.areaCode
                        if(objFactory.target != null) {
                            holder.tvTarget!!.text = "Target: ${ objFactory.target }"
                        }
                        if(objFactory.real != null) {
                            holder.tvReal!!.text = "Real: ${ objFactory.real }"
                        }
                        val value1 = objFactory.labelPct?.replace("%", "")
                        var valueL = if(!value1.equals("",false)) value1?.toFloat() else "0.0".toFloat()
                        if (objFactory.real != null && objFactory.target != null && objFactory.real!! > objFactory.target!!){
                            valueL = 100f
                        }
                        if(valueL != null) yValues.add(PieEntry(valueL, ""))

                        val yValue2 =  if(valueL!=null) 100-valueL else null
                        if(yValue2!=null) yValues.add(PieEntry(yValue2, ""))

                        val dataSet = PieDataSet(yValues, "")
                        dataSet.setDrawIcons(false)
                        dataSet.setSliceSpace(3f)
                        dataSet.setValueTextSize(0f)
                        dataSet.setIconsOffset(MPPointF(50f, 0f))
                        dataSet.setSelectionShift(5f)

                        // With no item color, one default color paints both slices. With an item
                        // color, that color goes to the achieved slice and a fixed gray-toned
                        // color to the remainder. Branches 2 to 6 use the same scheme.
                        val colors: ArrayList<Int> = ArrayList()
                        if(objFactory.color.isNullOrEmpty()) {
                            colors.add(Color.parseColor("#009B0C"))
                        } else{
                            colors.add(Color.parseColor(objFactory.color))
                            colors.add(Color.parseColor("#cbcccc"))
                        }
                        dataSet.colors = colors
                        val data = PieData(dataSet)
                        holder.chartPie.data = data
                        holder.chartPie.legend.isEnabled = false
                        holder.chartPie.description.isEnabled = false

                        // undo all highlights
                        holder.chartPie.highlightValues(null)
                        holder.chartPie.invalidate()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The center text is labelReal as given, and the slice size is the same value with
                // the percent sign removed, capped at 100. The real label is hidden.
                2-> {
                    val label_pct = objFactory.labelReal.toString()
                    holder.chartPie.centerText = label_pct
                    holder.tvTitle!!.text = objFactory.name
                    if(objFactory.target != null) {
                        holder.tvTarget!!.text = "Target: ${ objFactory.target }%"
                    }
                    holder.tvReal.visibility = View.GONE
                    val value1 = objFactory.labelReal?.replace("%", "")
                    // A null labelReal makes value null, and value!! throws into the outer catch;
                    // branch 5 avoids this by using isNullOrEmpty.
                    val value = if(!value1.equals("",false)) value1?.toFloat() else "0.0".toFloat()
                    var valueL = value!!
                    // For example, "130%" becomes slices 100 and 0. A value below 0 is not clamped
                    // and gives a negative first slice.
                    if (valueL > 100){
                        valueL = 100.toFloat()
                    }
                    yValues.add(PieEntry(valueL, ""))

                    val yValue2 = 100 - valueL
                    yValues.add(PieEntry(yValue2, ""))
                    val dataSet = PieDataSet(yValues, "")
                    dataSet.setDrawIcons(false)
                    dataSet.setSliceSpace(3f)
                    dataSet.setValueTextSize(0f)
                    dataSet.setIconsOffset(MPPointF(50f, 0f))
                    dataSet.setSelectionShift(5f)
                    val colors: ArrayList<Int> = ArrayList()
                    if(objFactory.color.isNullOrEmpty()) {
                        colors.add(Color.parseColor("#009B0C"))
                    } else{
                        colors.add(Color.parseColor(objFactory.color))
                        colors.add(Color.parseColor("#cbcccc"))
                    }
                    dataSet.colors = colors
                    val data = PieData(dataSet)
                    holder.chartPie.data = data
                    holder.chartPie.legend.isEnabled = false
                    holder.chartPie.description.isEnabled = false
                    // undo all highlights
                    holder.chartPie.highlightValues(null)
                    holder.chartPie.invalidate()
                }
                3-> {
                    // A value of zero or below clears the card and ends the bind; a null
                    // value throws into the outer catch.
                    if(!(objFactory.value!! > 0)) {
                        holder.tvTitle.text = objFactory.name
                        holder.tvTarget.text = ""
                        holder.tvReal.visibility = View.GONE
                        holder.chartPie.centerText = ""
                        holder.chartPie.clear()
                        return
                    }
                    // Reached only when value is positive. For example, value 30, target 40 and
                    // units "kg" give center "30.00kg", target "40.00 kg" and slices 75 and 25.
                    holder.tvTitle!!.text = objFactory.name
                    val units = objFactory.units
                    val target = String.format("%.2f", objFactory.target)
                    val value = String.format("%.2f", objFactory.value)
                    holder.chartPie.centerText = "$value${units}"
                    if(objFactory.target != null) {
                        holder.tvTarget!!.text = "Target: $target $units"
                    }
                    holder.tvReal.visibility = View.GONE
                    val valuef = objFactory.value!!.toFloat()
                    // A null target throws at target!! and ends the bind in the outer catch. The
                    // valuef>0 guard always holds here because of the early return above.
                    var percent = if(valuef>0) getPercent(objFactory.value!!.toFloat(), objFactory.target!!.toFloat()) else 0f
                    // A value above target fills the pie; for example, value 50 and target 40 give
                    // 100 and 0.
                    if (valuef > objFactory.target!!){
                        percent = 100.toFloat()
                    }
                    yValues.add(PieEntry(percent, ""))

                    val yValue2 = 100 - percent
                    yValues.add(PieEntry(yValue2, ""))
                    val dataSet = PieDataSet(yValues, "")
                    dataSet.setDrawIcons(false)
                    dataSet.setSliceSpace(3f)
                    dataSet.setValueTextSize(0f)
                    dataSet.setIconsOffset(MPPointF(50f, 0f))
                    dataSet.setSelectionShift(5f)
                    val colors: ArrayList<Int> = ArrayList()
                    if(objFactory.color.isNullOrEmpty()) {
                        colors.add(Color.parseColor("#009B0C"))
                    } else{
                        colors.add(Color.parseColor(objFactory.color))
                        colors.add(Color.parseColor("#cbcccc"))
                    }
                    dataSet.colors = colors
                    val data = PieData(dataSet)
                    holder.chartPie.data = data
                    holder.chartPie.legend.isEnabled = false
                    holder.chartPie.description.isEnabled = false
                    // undo all highlights
                    holder.chartPie.highlightValues(null)
                    holder.chartPie.invalidate()
                }
                // Like branch 3, but the target is optional and nothing returns early. With no
                // target, or a value of 0 or below, percent is 0, giving slices 0 and 100.
                4-> {
                    holder.tvTitle!!.text = objFactory.name
                    val units = objFactory.units
                    val target = String.format("%.2f", objFactory.target)
                    val value = String.format("%.2f", objFactory.value)
                    // Units are appended to the center text only when they are "%", while the
                    // target label always shows them.
                    if(units == "%") {
                        holder.chartPie.centerText = "${value}${units}"
                    } else{
                        holder.chartPie.centerText = "${value}"
                    }
                    if(objFactory.target != null) {
                        holder.tvTarget!!.text = "Target: $target $units"
                    }
                    holder.tvReal.visibility = View.GONE
                    val valuef = objFactory.value!!.toFloat()
                    // For example, value 8 and target 10 give 80 and 20. A null value still throws
                    // at value!! before this line.
                    var percent = if (valuef>0 && objFactory.target != null) getPercent(objFactory.value!!.toFloat(), objFactory.target!!.toFloat()) else 0f
                    if (objFactory.target != null && valuef > objFactory.target!!){
                        percent = 100.toFloat()
                    }
                    yValues.add(PieEntry(percent, ""))

                    val yValue2 = 100 - percent
                    yValues.add(PieEntry(yValue2, ""))
                    val dataSet = PieDataSet(yValues, "")
                    dataSet.setDrawIcons(false)
                    dataSet.setSliceSpace(3f)
                    dataSet.setValueTextSize(0f)
                    dataSet.setIconsOffset(MPPointF(50f, 0f))
                    dataSet.setSelectionShift(5f)
                    val colors: ArrayList<Int> = ArrayList()
                    if(objFactory.color.isNullOrEmpty()) {
                        colors.add(Color.parseColor("#009B0C"))
                    } else{
                        colors.add(Color.parseColor(objFactory.color))
                        colors.add(Color.parseColor("#cbcccc"))
                    }
                    dataSet.colors = colors
                    val data = PieData(dataSet)
                    holder.chartPie.data = data
                    holder.chartPie.legend.isEnabled = false
                    holder.chartPie.description.isEnabled = false
                    // undo all highlights
                    holder.chartPie.highlightValues(null)
                    holder.chartPie.invalidate()
                }
                 // Same as branch 2, except that a null or empty labelReal yields 0, giving slices
                 // 0 and 100, instead of throwing.
                 5-> {
                    val label_pct = objFactory.labelReal.toString()
                    holder.chartPie.centerText = label_pct
                    holder.tvTitle!!.text = objFactory.name
                    if(objFactory.target != null) {
                        holder.tvTarget!!.text = "Target: ${ objFactory.target }%"
                    }
                    holder.tvReal.visibility = View.GONE
                    val value1 = objFactory.labelReal?.replace("%", "")
                    val value = if(!value1.isNullOrEmpty()) value1?.toFloat() else "0.0".toFloat()
                    var valueL = value!!
                    if (valueL > 100){
                        valueL = 100.toFloat()
                    }
                    yValues.add(PieEntry(valueL, ""))

                    val yValue2 = 100 - valueL
                    yValues.add(PieEntry(yValue2, ""))
                    val dataSet = PieDataSet(yValues, "")
                    dataSet.setDrawIcons(false)
                    dataSet.setSliceSpace(3f)
                    dataSet.setValueTextSize(0f)
                    dataSet.setIconsOffset(MPPointF(50f, 0f))
                    dataSet.setSelectionShift(5f)
                    val colors: ArrayList<Int> = ArrayList()
                    if(objFactory.color.isNullOrEmpty()) {
                        colors.add(Color.parseColor("#009B0C"))
                    } else{
                        colors.add(Color.parseColor(objFactory.color))
                        colors.add(Color.parseColor("#cbcccc"))
                    }
                    dataSet.colors = colors
                    val data = PieData(dataSet)
                    holder.chartPie.data = data
                    holder.chartPie.legend.isEnabled = false
                    holder.chartPie.description.isEnabled = false
                    // undo all highlights
                    holder.chartPie.highlightValues(null)
                    holder.chartPie.invalidate()
                }
                 // Reads label_real and area instead of labelReal and name. Target and real are
                 // printed with two decimals and a percent sign.
                 6-> {
                    val label_pct = objFactory.label_real.toString()
                    holder.chartPie.centerText = label_pct
                    holder.tvTitle!!.text = objFactory.area
                    val target = String.format("%.2f", objFactory.target)
                    val value = String.format("%.2f", objFactory.real)
                    if(objFactory.target != null) {
                        holder.tvTarget!!.text = "Target: ${target}%"
                    }
                    if(objFactory.real != null) {
                        holder.tvReal!!.text = "Real: ${value}%"
                    }
                    // The slice comes from label_real, but the cap tests real. For example, real
                    // 120 and label "95%" give slices 100 and 0, while the center still reads 95%.
                    val value1 = objFactory.label_real?.replace("%", "")
                    var valueL = if(!value1.equals("",false)) value1?.toFloat() else "0.0".toFloat()
                    if (objFactory.real != null && objFactory.real!!.toDouble() > 100){
                        valueL = 100.toFloat()
                    }
                    if(valueL != null) yValues.add(PieEntry(valueL!!, ""))

                    val yValue2 =  if(valueL!=null) 100-valueL else null
                    if(yValue2!=null) yValues.add(PieEntry(yValue2, ""))

                    val dataSet = PieDataSet(yValues, "")
                    dataSet.setDrawIcons(false)
                    dataSet.setSliceSpace(3f)
                    dataSet.setValueTextSize(0f)
                    dataSet.setIconsOffset(MPPointF(50f, 0f))
                    dataSet.setSelectionShift(5f)

                    val colors: ArrayList<Int> = ArrayList()
                    if(objFactory.color.isNullOrEmpty()) {
                        colors.add(Color.parseColor("#009B0C"))
                    } else{
                        colors.add(Color.parseColor(objFactory.color))
                        colors.add(Color.parseColor("#cbcccc"))
                    }
                    dataSet.colors = colors
                    val data = PieData(dataSet)
                    holder.chartPie.data = data
                    holder.chartPie.legend.isEnabled = false
                    holder.chartPie.description.isEnabled = false

                    // undo all highlights
                    holder.chartPie.highlightValues(null)
                    holder.chartPie.invalidate()
                }
                // Like branch 3 without the early return, and with the center text taken from
                // value unformatted. Branch 7 and any other value bind nothing, so a recycled card
                // keeps its previous chart and labels.
                8-> {
                    val label_pct = objFactory.value.toString()
                    holder.chartPie.centerText = label_pct
                    holder.tvTitle!!.text = objFactory.name
                    val units = objFactory.units
                    if(objFactory.target != null) {
                        holder.tvTarget!!.text = "Target: ${ objFactory.target }"
                    }
                    holder.tvReal.visibility = View.GONE
                    val valuef = objFactory.value!!.toFloat()
                    var percent = if (valuef>0) getPercent(objFactory.value!!.toFloat(), objFactory.target!!.toFloat()) else 0f
                    // target!! is evaluated here in every case, so a null target throws into the
                    // outer catch even when value is 0 or below.
                    if (valuef > objFactory.target!!){
                        percent = 100.toFloat()
                    }
                    yValues.add(PieEntry(percent, ""))

                    val yValue2 = 100 - percent
                    yValues.add(PieEntry(yValue2, ""))
                    val dataSet = PieDataSet(yValues, "")
                    dataSet.setDrawIcons(false)
                    dataSet.setSliceSpace(3f)
                    dataSet.setValueTextSize(0f)
                    dataSet.setIconsOffset(MPPointF(50f, 0f))
                    dataSet.setSelectionShift(5f)
                    val colors: ArrayList<Int> = ArrayList()
                    // Color order matches branch 0: the item color first when present, then the
                    // fixed default.
                    if(!objFactory.color.isNullOrEmpty()) {
                        colors.add(Color.parseColor(objFactory.color))
                    }
                    colors.add(Color.parseColor("#009B0C"))
                    dataSet.colors = colors
                    val data = PieData(dataSet)
                    holder.chartPie.data = data
                    holder.chartPie.legend.isEnabled = false
                    holder.chartPie.description.isEnabled = false
                    // undo all highlights
                    holder.chartPie.highlightValues(null)
                    holder.chartPie.invalidate()
                }
                else -> {}
            }
        } catch (e: Exception) {
            // After logging, the card stays as far as binding got before the exception.
            e.printStackTrace()
            Log.e(TAG, "Error:"+ e.message)
        }
    }
    /**
     * One bar point: x position, height, and an axis label string that is stored but not read when
     * bars are built.
     */
    private class Data(val xValue: Float, val yValue: Float, val xAxisValue: String)
    /**
     * Fills a bar card from variationMonthly. Unlike the pie binder, nothing here is inside a try,
     * so a null field or bad color string propagates out of onBindViewHolder.
     */
    private fun onBindViewHolderBar(holder: ListViewHolderBar, position: Int){
        Log.d(TAG, "onBindViewHolder news started position=" + position)

        val  params = holder.container.getLayoutParams() as ViewGroup.MarginLayoutParams
        params.setMargins(0,0,0, 80)
        holder.container.requestLayout()

        /**
         * yVals, barEntries and colors are filled in step: one color per bar, in the same order as
         * the sorted months.
         */
        val objFactory = items[position]
        val yVals = ArrayList<Data>()
        val barEntries = ArrayList<BarEntry>()
        val colors = ArrayList<Int>()

        val chart = holder.chart
        /**
         * The x-axis labels come from DayAxisValueFormatter bound to this chart, applied to the
         * integer x positions set below.
         */
        val xAxisFormatter =  DayAxisValueFormatter(holder.chart)
        var l :Legend? = null
        /**
         * Values are drawn inside the bars rather than above them. Granularity 1 keeps x labels at
         * whole steps so each bar gets one label.
         */
        holder.chart.setDrawBarShadow(false)
        holder.chart.setDrawValueAboveBar(false)
        holder.chart.description?.isEnabled = false

        holder.chart.setDrawMarkers(false)
        holder.chart.setPinchZoom(false)
        holder.chart.setDrawGridBackground(false)

        holder.chart.legend?.setEnabled(false)

        chart.xAxis?.setGranularityEnabled(true)
        chart.xAxis?.setGranularity(1f)
        chart.xAxis?.setDrawAxisLine(true)
        chart.xAxis?.setDrawGridLines(true)
        chart.xAxis?.textColor = Color.BLACK
        chart.xAxis?.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis?.valueFormatter = xAxisFormatter

        chart.axisRight?.setDrawAxisLine(false)
        chart.axisRight?.setDrawGridLines(false)
        chart.axisRight?.setDrawLabels(false)

        holder.chart.setHighlightPerDragEnabled(false);

        holder.chart.description?.text = ""
        holder.chart.legend?.isEnabled = false

        holder.chart.setPinchZoom(false);
        holder.chart.setDoubleTapToZoomEnabled(false);
        holder.chart.setScaleYEnabled(false);
        /**
         * This call comes after setDrawMarkers(false) above, so markers end up enabled.
         */
        holder.chart.setDrawMarkers(true);

        /**
         * The legend gets a layout here, but it was disabled above, so these settings only apply
         * if it is turned back on.
         */
        l = holder.chart.legend
        l?.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l?.orientation = Legend.LegendOrientation.HORIZONTAL
        l?.setDrawInside(false)
        l?.form = Legend.LegendForm.CIRCLE
        l?.formSize = 9f
        l?.xEntrySpace = 4f

        /**
         * When both areaCode and area are non-empty, area wins because it is assigned last. When
         * both are empty, the title keeps the text from whatever the holder showed before.
         */
        if(!objFactory.areaCode.isNullOrEmpty()){
            holder.tvTitle!!.text = objFactory.areaCode
        }
        if(!objFactory.area.isNullOrEmpty()){
            holder.tvTitle!!.text = objFactory.area
        }
        /**
         * The three branches differ only in the field used for bar height: branch 3 reads
         * gauge_value, and every other value reads difference.
         */
        when(this.position){
            3->{
                if(objFactory.variationMonthly!=null){
                    // Bars follow ascending month, but the x position is the rank in that order
                    // rather than the month itself. For example, months 3, 1 and 2 become x 0, 1
                    // and 2 for months 1, 2 and 3.
                    val sortedData = objFactory.variationMonthly!!.sortedBy { it.month }
                    for ((counter,i) in sortedData.withIndex()){
                        // A null gauge_value throws here, and the whole bind fails.
                        var gaugeValue = i.gauge_value!!.toFloat()
                        yVals.add(Data(counter.toFloat(),gaugeValue, "Enero"))
                        if(!i.color.isNullOrEmpty()) {
                            colors.add(Color.parseColor(i.color))
                        }else{
                            colors.add(Color.parseColor("#009B0C"))
                        }
                    }
                }
                for (i in yVals){
                    barEntries.add(BarEntry(i.xValue,i.yValue))
                }
                var barDataSet: BarDataSet
                barDataSet = BarDataSet(barEntries, "")
                // Colors line up with barEntries by index because both lists were filled in the
                // same loop.
                barDataSet.setColors(colors)
                val data = BarData(barDataSet)
                data.setValueTextSize(13f)
                // Bars are 0.8 wide with unit spacing on x, leaving a 0.2 gap between neighbours.
                data.barWidth = 0.8f
                holder.chart.data = data
                holder.chart.invalidate()
            }
            // Same as the else branch: heights come from difference, and a null difference throws.
            5 -> {
                if(objFactory.variationMonthly!=null){
                    val sortedData = objFactory.variationMonthly!!.sortedBy { it.month }
                    for ((counter,i) in sortedData.withIndex()) {
                        var gaugeValue = i.difference!!.toFloat()
                        yVals.add(Data(counter.toFloat(),gaugeValue,"Enero"))
                        if(!i.color.isNullOrEmpty()) {
                            colors.add(Color.parseColor(i.color))
                        }else{
                            colors.add(Color.parseColor("#009B0C"))
                        }
                    }
                }
                for (i in yVals){
                    barEntries.add(BarEntry(i.xValue,i.yValue))
                }
                var barDataSet: BarDataSet
                barDataSet = BarDataSet(barEntries, "")
                barDataSet.setColors(colors)
                val data = BarData(barDataSet)
                data.setValueTextSize(13f)
                data.barWidth = 0.8f
                holder.chart.data = data
                holder.chart.invalidate()
            }
            else->{
                if(objFactory.variationMonthly!=null){
                    val sortedData = objFactory.variationMonthly!!.sortedBy { it.month }
                    for ((counter,i) in sortedData.withIndex()) {
                        var gaugeValue = i.difference!!.toFloat()
                        yVals.add(Data(counter.toFloat(),gaugeValue, "Enero"))
                        if(!i.color.isNullOrEmpty()) {
                            colors.add(Color.parseColor(i.color))
                        }else{
                            colors.add(Color.parseColor("#009B0C"))
                        }
                    }
                }
                for (i in yVals){
                    barEntries.add(BarEntry(i.xValue,i.yValue))
                }
                var barDataSet: BarDataSet
                barDataSet = BarDataSet(barEntries, "")
                barDataSet.setColors(colors)
                val data = BarData(barDataSet)
                data.setValueTextSize(13f)
                data.barWidth = 0.8f
                holder.chart.data = data
                holder.chart.invalidate()
            }
        }
    }
    /**
     * Returns valueT as a percentage of valueU; for example, 30 and 40 give 75. Float division by
     * a valueU of 0 gives Infinity or NaN rather than an exception.
     */
    private fun getPercent(valueT: Float, valueU: Float): Float {
        return ((100 * valueT) / valueU)
    }
    /**
     * Looks up title with the id from the androidx.media library's R class, not the app's own R.
     */
    class ViewHolderSeleton(view: View): RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(androidx.media.R.id.title)
    }
    /**
     * Holds the pie card's views, looked up once when the holder is created and reused on every
     * bind.
     */
    class ListViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val chartPie: PieChart = view.findViewById(R.id.chart)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvTarget: TextView = view.findViewById(R.id.tvTarget)
        val tvReal: TextView = view.findViewById(R.id.tvReal)
        val container: ConstraintLayout = view.findViewById(R.id.container)
    }
    /**
     * Holds the bar card's views. It has no target or real labels, so the bar binder sets only the
     * title and the chart.
     */
    class ListViewHolderBar(view: View): RecyclerView.ViewHolder(view) {
        val chart: BarChart = view.findViewById(R.id.chart)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val container: ConstraintLayout = view.findViewById(R.id.container)
    }
}
