/*
 * Shows a nullable list of lost-item records as RecyclerView cards and reports taps to a listener.
 * onCreateViewHolder inflates the card layout into a lostItemHolder, and onBindViewHolder fills it
 * through setDetails. setDetails writes the item info, the collection date and time, and status
 * text plus an icon that LostThingsUtils derives from the record's status. Each bind also installs
 * a click handler that passes the bound item and its position to OnItemInteraction.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.LostThingsUtils

class LostItemsAdapter (private val context: Context, private var items: List<Entity.LostSearchResponse.LostItem>?, private var listener: OnItemInteraction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Audi-OrgInner"

    interface OnItemInteraction {
        fun onItemClicked(item: Entity.LostSearchResponse.LostItem, position: Int)
    }

    class lostItemHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.lostitemrequest_title)
        val date = view.findViewById<TextView>(R.id.lostitemrequest_date)
        val status = view.findViewById<TextView>(R.id.lostitemrequest_status)
        val icon = view.findViewById<ImageView>(R.id.lostitemrequest_icon)

        fun setDetails(lostItem: Entity.LostSearchResponse.LostItem?,context :Context) {
            title.text = lostItem?.itemInfo
            // First 10 characters hold the date part
            val dateTemp= lostItem?.dateCollection?.substring(0,10)
            // The date prefix and the time are joined as "date, time"; a null record or null field
            // is rendered by the string template as the text null.
            date.text = "$dateTemp, ${lostItem?.timeCollection}"
            status.text =LostThingsUtils.getStatusText(context,lostItem?.status)
            icon.setImageDrawable(LostThingsUtils.getDrawableByStatus(lostItem?.status,context))

        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so RecyclerView requests no rows and onBindViewHolder
        // reaches items!! only when a list was supplied.
        return items?.size?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.cardview_lostthings_requests,parent,false)
        return lostItemHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        Log.d(TAG, "onBindViewHolder news started position=$position")


        val item = items!![position]
        // The cast holds because onCreateViewHolder only ever creates lostItemHolder instances.
        val itemHolder = holder as lostItemHolder


        itemHolder.setDetails(item,context)

        // The listener is set again on every bind because holders are recycled; the lambda
        // captures the item and position of this bind, not those of an earlier row.
        holder.itemView.setOnClickListener { handleClick(item,position) }

    }

    private fun handleClick(item: Entity.LostSearchResponse.LostItem?, position: Int) {
        if (item != null) {
            listener?.onItemClicked(item,position)
        }
    }


}
