/*
 * Lists events that hold tickets, one card each with the event name, its date and hour, a
 * pluralised ticket count and an image. setItems replaces the list without notifying the
 * RecyclerView. Tapping a card passes the event and its position to the OnItemClicked listener
 * given at construction.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.TimeZone

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class TicketsEventAdapter(private val context: Context,
                          private var items: ArrayList<Entity.Event>?, private val listener: OnItemClicked) : RecyclerView.Adapter<TicketsEventAdapter.SwipeViewHolder>() {
    private val TAG = "Audi-TickEAdapter"

    fun setItems(items: java.util.ArrayList<Entity.Event>) {
        this.items = items
    }

    interface OnItemClicked {
        fun onItemClicked(item: Entity.Event, position: Int)
    }

    class SwipeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.titleEvent)
        val date = view.findViewById<TextView>(R.id.dateEvent)
        val hour = view.findViewById<TextView>(R.id.hourEvent)
        val ticketNumber = view.findViewById<TextView>(R.id.ticketNumber)
        val image = view.findViewById<ImageView>(R.id.imageEvent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cardview_events_ticket, parent, false)
        return SwipeViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list still reports one row, and onBindViewHolder leaves that row as inflated,
        // with no text and no click listener.
        return this.items?.size ?: 1
    }

    override fun onBindViewHolder(holder: SwipeViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder videos started position=$position")
        if (items != null) {
            val item = items!![position]

            holder.title.text = item.name
            val date = item.date
            // Both date formatters are given UTC as the zone, whatever the device's own zone is.
            val utc = TimeZone.getTimeZone("UTC")
            holder.hour.text = Utilies.handleServerDate_HHmm(date, utc)
            holder.date.text = Utilies.handleServerDate_ddMMM_yyyy(date, utc)
            // The count both picks the plural form and fills in the number, and null tickets count
            // as 0; for example, two tickets give the plural form showing 2.
            holder.ticketNumber.text = context.resources.getQuantityString(R.plurals.tickets_count, item.tickets?.size ?: 0, item.tickets?.size ?: 0)
            // An image is loaded only for a non-empty, valid URL. Otherwise the view shows
            // the placeholder.
            if (!item.image.isNullOrEmpty() && URLUtil.isValidUrl(item.image)) {
                 Utilies.handleImage(context, holder.image, item.image, R.drawable.place_holder)
            } else {
                 holder.image.setImageResource(R.drawable.place_holder)
            }

            // Sets a new listener on every bind, which replaces the one left on a recycled view,
            // so each tap reports this row's event and position.
            handleClick(holder.itemView, item, position)
        }
    }

    /**
     * The item passed from onBindViewHolder is never null; the also guard only skips the callback
     * for a null item.
     */
    private fun handleClick(maimClickedView: View, item: Entity.Event?, position: Int) {
        maimClickedView.setOnClickListener {
            item?.also { listener.onItemClicked(item, position) }
        }
    }

}
