/*
 * Lists events with a date, title, description and status line, or one placeholder row while no
 * list is set. A null list switches on skeleton mode. In that mode getItemViewType, getItemCount
 * and onBindViewHolder together yield a single row carrying the empty-events label. setItems
 * updates both the list and the flag but sends no change notification. For real events, the status
 * line reflects the event's status string first and its remaining quota second, and each row
 * forwards clicks to the OnItemClicked listener given at construction.
 */
package mx.evrirel.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.TimeZone

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

/**
 * Adapter used to show events with their date and registration status
 */
class EventsTabAdapter(private val context: Context, private var items: ArrayList<Entity.Event>?, private var listener: OnItemClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Audi-SurveyAdapt"
    /**
     * This must stay equal to items == null, because view types come from this flag while binding
     * casts holders according to items, and a mismatch would fail the cast.
     */
    private var isSkeleton: Boolean = items == null
    private val SKELETON_TYPE = -1

    public fun setItems(items: ArrayList<Entity.Event>?){
        this.isSkeleton = items == null
        this.items = items
    }

    override fun getItemViewType(position: Int): Int {
        return if (isSkeleton) {
            SKELETON_TYPE
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SKELETON_TYPE) {
            val v = LayoutInflater.from(context).inflate(R.layout.cardview_survey_main_skeleton, parent, false)
            return ViewHolderSeleton(v)
        }else {
            val v = LayoutInflater.from(context).inflate(R.layout.cardview_event, parent, false)
            return ViewHolder(v)
        }
    }

    override fun getItemCount(): Int {
        // Example: null gives one skeleton row, an empty list gives none, and five events give
        // five rows.
        return if (items != null) { this.items?.size ?: 0 } else { 1 }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder SurveyAdapter started position=$position")
        if (this.items == null){
            this.onBindViewSkeletonHolder(holder as ViewHolderSeleton)
        }else{
            this.onBindViewEventHolder(holder as ViewHolder, position)
        }
    }

    private fun onBindViewSkeletonHolder(holder: ViewHolderSeleton) {
        holder.title.text =  context.getString(R.string.events_empty_label)
    }

    private fun onBindViewEventHolder(holder: ViewHolder, position: Int) {
        val currentItems = items
        if (currentItems != null) {
            val event = currentItems[position]

            // The server date is formatted through the Utilies helper, which is given the UTC time
            // zone.
            val date = Utilies.handleServerDate_ddMMM_yyyy(event.date, TimeZone.getTimeZone("UTC"))
            val name = event.name
            val details = event.details
            val quota = event.quota
            val status = event.status

            // Only plenty of places hides the status, so a recycled holder shows it again first.
            holder.status.visibility = View.VISIBLE
            // Status takes priority over quota. Confirmed shows the attendance label with a check
            // icon, and waiting shows the waiting-list label with a pending icon, both in black.
            if (status == "confirmed") {
                holder.status.text = context.resources.getString(R.string.event_assistence)
                holder.status.setTextColor(Color.BLACK)
                holder.status.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0,R.drawable.icon_check
                    , 0)
            }
            else if (status == "waiting"){
                holder.status.text = context.resources.getString(R.string.event_list_assistence)
                holder.status.setTextColor(Color.BLACK)
                holder.status.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0,R.drawable.icon_pendiente
                    , 0)
            }
            else if (quota == null || status == "confirmed") {
                /// sin artibutos de quota ( capacidad)
            }else{
                // Example: a quota of 3 shows the remaining-places plural in red with no icon,
                // while a quota of 20 hides the status line.
                if ( quota!! <= 14 ){
                    // few places left: show how many remain
                    var quota = quota
                    // A negative quota is clamped so that the plural reads zero places; for
                    // example, -2 becomes 0.
                    if (quota < 0) {
                        quota = 0
                    }
                    holder.status.setTextColor(Color.parseColor("#BB0A30"))
                    // The count is passed twice: once to choose the plural form and once as the
                    // format argument.
                    holder.status.text = context.resources.getQuantityString(R.plurals.places_count, quota, quota)
                    holder.status.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                }
                else{
                    holder.status.visibility = View.GONE
                }
            }

            holder.date.text =  date
            holder.title.text = name
            holder.details.text = details

            // Reattached on every bind, so the click reports this row's current event and
            // position.
            handleClick(holder.itemView, event, position)
        }
    }

    private fun handleClick(maimClickedView: View, item: Entity.Event, position: Int) {
        maimClickedView.setOnClickListener {
            if (item != null)
                listener.onItemClicked(item, position)
        }
    }

    class ViewHolder (view: View): RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val details: TextView = view.findViewById(R.id.description)
        val date: TextView = view.findViewById(R.id.date)
        val status: TextView = view.findViewById(R.id.eventStatus)
    }

    class ViewHolderSeleton (view: View): RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }

    interface OnItemClicked {
        fun onItemClicked(itemClick: Entity.Event, position: Int)
    }

}
