/*
 * Binds requested-service entries to status cards in a RecyclerView and forwards taps on a card to
 * the OnItemInteraction listener. onCreateViewHolder inflates the card layout, and ListViewHolder
 * looks up its three text views once. onBindViewHolder fills those views from the item at that
 * position and attaches a new click listener each time a row is bound. The list can be swapped
 * through setItems, and getItemCount always reads whichever list is current.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.TimeZone
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

class ReportsRequestedAdapter (private val context: Context, private var items: ArrayList<Entity.ServiceRequestedElement>, private var listener: OnItemInteraction) : RecyclerView.Adapter<ReportsRequestedAdapter.ListViewHolder>()  {
    private val TAG: String = "Audi-ReportsRequestedIn"

    init {
        context.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)?.getString(Constants.accessToken, "")
    }

    /**
     * Replaces the backing list without notifying RecyclerView, so the caller has to signal a
     * change (for example notifyDataSetChanged) before the rows show the new list.
     */
    fun setItems(items: ArrayList<Entity.ServiceRequestedElement>){
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportsRequestedAdapter.ListViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.cardview_reportes_status,
            parent, false)
        return ListViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder reports requested started position " + position)
        val item: Entity.ServiceRequestedElement = items[position]

        holder.title.text = item.requestedService
        // A non-empty folio such as "A12" yields "Folio: A12," with the comma separating it from
        // the date; a null or empty folio falls back to the string resource label.
        val folio: String = if(!item.folio.isNullOrEmpty()){
            "Folio: ${item.folio},"
        } else{
            context.getString(R.string.service_line_folio_label)
        }

        // The report date is formatted by Utilies in the device's default time zone, so the same
        // server date can show a different day on devices in other zones.
        holder.description.text = "$folio ${Utilies.handleServerDate_ddMMM_yyyy_Without_time(item.reportDate, TimeZone.getDefault())}"
        holder.status.text = context.getString(R.string.service_line_reports_status)

        // Both comparisons ignore case, so "OPEN" or "waitingforapproval" also hide the label;
        // INVISIBLE keeps the label's space, so every card keeps the same layout.
        if(item.status.equals("open", false) || item.status.equals("waitingForApproval", false)){
            holder.status.visibility = View.INVISIBLE
        } else {
            holder.status.visibility = View.VISIBLE
        }

        // Binding again replaces the listener set for the row's previous item, so a recycled card
        // reports the item it currently shows.
        handleClick(holder.itemView, holder.itemView, item, position)
    }

    /**
     * The listener is called only when item is non-null, and it receives the container view that
     * was tapped.
     */
    private fun handleClick(containerView: View, mainClickedView: View, item: Entity.ServiceRequestedElement?, position: Int) {
        containerView.setOnClickListener {
            item?.let {
                listener.onItemClicked(item, containerView,  position)}
        }
    }

    interface OnItemInteraction {
        fun onItemClicked(item: Entity.ServiceRequestedElement, containerView: View,   position: Int)
    }

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.descritpion)
        val status: TextView = view.findViewById(R.id.status)
    }

}
