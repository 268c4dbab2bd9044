/*
 * Shows a list of calendar events; each row gives the category's display name and tints an icon in
 * the category's colour. Both values come from lookup maps on the MainCalendarFragment passed in,
 * keyed by the event's category. When no entry matches, the fallbacks are white and an empty name.
 * A null list shows no rows, and setItems only reassigns the list, so the caller must notify the
 * adapter afterwards.
 */
package mx.evrirel.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainCalendarFragment

/**
 * Adapter used to show calendar events with the name and color of their category
 */
class EventsAdapter(private val context: Context, private var items: List<Entity.Calendar.Event>?, private var calendarFragment: MainCalendarFragment ) : RecyclerView.Adapter<EventsAdapter.ListViewHolder>() {

    private var TAG = "Audi-EventsInner"

    fun setItems(items: List<Entity.Calendar.Event>?){
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cardview_calendar_event, parent, false)
        return ListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder comments started position=$position")
        val currentItems = items
        if (currentItems != null) {
            val event = currentItems[position]

            holder.eventName.text = this.getCategoriesName(event.category)
            // Color.parseColor throws IllegalArgumentException when the looked-up value is not a
            // colour string such as "#RRGGBB".
            holder.eventType.setColorFilter(Color.parseColor(this.getCategoriesColor(event.category)))
        }
    }

    class ListViewHolder (view: View): RecyclerView.ViewHolder(view) {
        val eventName: TextView = view.findViewById(R.id.event_name)
        var eventType: ImageView = view.findViewById(R.id.event_type)
    }

    private fun getCategoriesColor(category: String?): String {
        // Example: a category with no entry in localizedCaterories yields "#FFFFFF", so the icon
        // is tinted white.
        return this.calendarFragment?.localizedCaterories?.get(category) ?: "#FFFFFF"
    }

    private fun getCategoriesName(category: String?): String {
        return this.calendarFragment?.localizedCateroriesById?.get(category) ?: ""
    }

    interface OnItemClicked {
        fun onItemClicked(item: Entity.Calendar.Event, position: Int)
    }

}
