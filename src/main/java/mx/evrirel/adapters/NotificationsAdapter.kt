/*
 * Renders a list of Notification entities as cards in a RecyclerView and reports taps to an
 * OnItemClicked listener. For each row, onBindViewHolder fills the title and subtitle, then uses
 * helpers to set the group header label, the date text, the click handler, and the icon and
 * divider colour. Last, it styles the row as read or unread. A group header is shown on the first
 * row and wherever headerCase differs from the row before, so the list must already be ordered so
 * that each headerCase forms one run. setItems only swaps the list reference, so the caller must
 * notify the adapter afterwards.
 */
package mx.evrirel.adapters

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.ArrayList
import java.util.TimeZone

import mx.evrirel.android.localcontentmanager.Entity.Notification
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class NotificationsAdapter(private val context: Context, private var items: ArrayList<Notification>, private var listener: OnItemClicked): RecyclerView.Adapter<NotificationsAdapter.ListViewHolder>() {

    private val tag = "Audi-GeneralInner"
    /**
     * String values compared against Notification.type, priority and headerCase to choose icons,
     * divider colours, header labels and date formats.
     */
    companion object {
        val ALERT_TYPE = "alert"
        val NOTICE_TYPE = "notice"
        val NOTIFICATION_TYPE = "notification"
        val TRANSPORT_TYPE = "transport"
        val CAUTION_PRIORITY = "low"
        val ALERT_PRIORITY = "medium"
        val EMERGENCYY_PRIORITY = "high"
        val TRANSPORT = "transport"
        public val DAY_HEADER_CASE = "today"
        public val WEEK_HEADER_CASE = "week"
        public val MONTH_HEADER_CASE = "month"
        public val OLDER_HEADER_CASE = "older"
    }

    /**
     * Does not call any notify method, so the RecyclerView keeps showing old rows until the caller
     * notifies it.
     */
    fun setItems(items: ArrayList<Notification>){
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.cardview_notification_list,
            parent, false
        )
        return ListViewHolder(itemView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        Log.d(tag, "onBindViewHolder videos started position=$position")
        val item = items[position]
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        // The header label depends on both position and the previous item in items, not only on
        // this row's data.
        handleHeaderTime(holder.timeLabel, item, position)
        handleDate(holder.date, item)
        handleClick(holder.itemView, item, position)
        handleItemType(holder, item)
        // A null viewed value is not equal to false, so it falls into the read styling branch.
        if(item.viewed == false){
            holder.container.setBackgroundColor(context.getColor(R.color.white))
            holder.title.setTextColor(context.getColor(R.color.black_real))
            holder.subtitle.setTextColor(context.getColor(R.color.black_real))
            holder.title.setTypeface(null, Typeface.BOLD)
        } else {
            holder.container.setBackgroundColor(context.getColor(R.color.panel_org))
            holder.title.setTextColor(context.getColor(R.color.black_real))
            holder.subtitle.setTextColor(context.getColor(R.color.notification_sub))
            holder.title.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * A null date leaves dateString empty, which hides the view. Rows in the "today" group get a
     * time via handleServerDate_HHmm, and all other groups get a day/month form via
     * handleServerDate_ddMMM.
     */
    private fun handleDate(dateView: TextView, item: Notification) {
        var dateString: String = ""
        item.date?.let {
            if (item.headerCase != DAY_HEADER_CASE)
                dateString = Utilies.handleServerDate_ddMMM(it)
            else {
                val timezone = TimeZone.getTimeZone("CDT")
                dateString = Utilies.handleServerDate_HHmm(it, timezone)
            }
        }
        dateView.text = dateString
        // GONE rather than INVISIBLE, so an empty date takes no space in the card.
        dateView.visibility = if(dateString.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The label shows on row 0 and on any row whose headerCase differs from the previous row's.
     * For example, headerCase values today, today, week give labels on rows 0 and 2 only.
     */
    private fun handleHeaderTime(timeLabel: TextView, item: Notification, position: Int) {
        Log.d(tag, "handleHeaderTime, item=${item.title} position=${position}, headerType=${item.headerCase}")
        // Reset first because holders are recycled and may still show a label from an earlier row.
        timeLabel.visibility = View.GONE
        if (position == 0){
            timeLabel.visibility = View.VISIBLE
            timeLabel.text = getStringHeaderTag(item.headerCase)
        } else {
            timeLabel.visibility = View.GONE
            timeLabel.text = ""
            val lastPos = position - 1
            if (lastPos >= 0) {
                try {
                    val prevItem = items[lastPos]
                    prevItem?.let {
                        if (it.headerCase != item.headerCase){
                            timeLabel.visibility = View.VISIBLE
                            timeLabel.text = getStringHeaderTag(item.headerCase)
                        } else {
                            timeLabel.visibility = View.GONE
                            timeLabel.text = ""
                        }
                    } ?: also {
                        timeLabel.visibility = View.GONE
                        timeLabel.text = ""
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                    timeLabel.visibility = View.GONE
                    timeLabel.text = ""
                }
            } else {
                timeLabel.visibility = View.GONE
                timeLabel.text = ""
            }
        }
    }

    /**
     * Month and older map to the same string resource. Null or unrecognised values return an empty
     * string, so a label made visible for them shows no text.
     */
    private fun getStringHeaderTag(headerCase: String?): String {
        if(headerCase == DAY_HEADER_CASE)
            return context.getString(R.string.notification_body_title_1)
        if(headerCase == WEEK_HEADER_CASE)
            return context.getString(R.string.notification_body_title_2)
        if(headerCase == MONTH_HEADER_CASE)
            return context.getString(R.string.notification_body_title_3)
        if(headerCase == OLDER_HEADER_CASE)
            return context.getString(R.string.notification_body_title_3)
        return ""
    }

    /**
     * Looks up every child view once per inflated card, so binding does not repeat findViewById.
     */
    class ListViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val container: LinearLayout = view.findViewById(R.id.notification_container)
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
        val date: TextView = view.findViewById(R.id.date)
        val icon: ImageView = view.findViewById(R.id.icon)
        val divider: View = view.findViewById(R.id.divider)
        val timeLabel: TextView = view.findViewById(R.id.timeLabel)
    }

    /**
     * Alert rows pick the divider colour and icon by priority: low, medium and high each have
     * their own. Any other priority gets the disabled colour with the caution icon. A null
     * priority gets the disabled colour and no icon. Non-alert types get the disabled colour and
     * the generic notification icon, and a null type gets no icon.
     */
    private fun handleItemType(holder: NotificationsAdapter.ListViewHolder, item: Notification) {
        item.type?.let {
            if(it == ALERT_TYPE ){
                // Clearing first cancels any Glide load still pending on this recycled ImageView,
                // so an old icon cannot land after the new one.
                Glide.with(context).clear(holder.icon)
                item.priority?.let { priority ->
                    if(priority == CAUTION_PRIORITY) {
                        holder.divider.setBackgroundColor(context.getColor(R.color.notification_caution))
                        Glide.with(context).load(context.getDrawable(R.drawable.ic_caution)).into(holder.icon)
                    } else if( priority == ALERT_PRIORITY ){
                        holder.divider.setBackgroundColor(context.getColor(R.color.notification_alert))
                        Glide.with(context).load(context.getDrawable(R.drawable.ic_alert)).into(holder.icon)
                    } else if( priority == EMERGENCYY_PRIORITY ) {
                        holder.divider.setBackgroundColor(context.getColor(R.color.notification_emergency))
                        Glide.with(context).load(context.getDrawable(R.drawable.ic_emergency)).into(holder.icon)
                    } else {
                        holder.divider.setBackgroundColor(context.getColor(R.color.general_lines_spaces_disable))
                        Glide.with(context).load(context.getDrawable(R.drawable.ic_caution)).into(holder.icon)
                    }
                } ?: run {
                    holder.divider.setBackgroundColor(context.getColor(R.color.general_lines_spaces_disable))
                    Glide.with(context).clear(holder.icon)
                }
            } else {
                holder.divider.setBackgroundColor(context.getColor(R.color.general_lines_spaces_disable))
                Glide.with(context).clear(holder.icon)
                Glide.with(context).load(context.getDrawable(R.drawable.ic_notification)).into(holder.icon)
            }
        } ?: run {
            holder.divider.setBackgroundColor(context.getColor(R.color.general_lines_spaces_disable))
            Glide.with(context).clear(holder.icon)
        }
    }

    /**
     * Separate from the top-level OnItemClicked in this package, which takes a GenericItem instead
     * of a Notification.
     */
    interface OnItemClicked{
        fun onItemClicked(item: Notification, position: Int)
    }

    /**
     * The position passed to the listener is the one captured at bind time. The listener is only
     * called when item is non-null.
     */
    private fun handleClick(maimClickedView: View, item: Notification?, position: Int) {
        maimClickedView.setOnClickListener {
            item?.let { listener.onItemClicked(it, position) }
        }
    }
}
