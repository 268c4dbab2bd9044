/*
 * Shows groups of calendar events, one row per group, and each row holds a nested vertical
 * RecyclerView driven by its own EventsAdapter. The outer list is a list of lists. Binding a row
 * hands the inner list at that position, the context and the MainCalendarFragment to a newly
 * created EventsAdapter, so category names and colours come from the same fragment maps. A null
 * outer list shows no rows, and setItems sends no notification, so callers must.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainCalendarFragment

/**
 * Adapter used to show groups of calendar events, each group in its own nested list
 */
class EventsSectionsAdapter(private val context: Context, private var items: List<List<Entity.Calendar.Event>>?, private var calendarFragment: MainCalendarFragment) : RecyclerView.Adapter<EventsSectionsAdapter.ListViewHolder>() {

    private var TAG = "Audi-EventsInner"

    fun setItems(items: List<List<Entity.Calendar.Event>>?){
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cardview_calendar_sections_event, parent, false)
        return ListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder comments started position=$position")
        val currentItems = this.items
        if (currentItems != null) {
            // A fresh inner adapter and layout manager are created on every bind, so a recycled
            // row never keeps the previous group's events.
            val eventsAdapter = EventsAdapter(context, currentItems[position], calendarFragment)
            val recyclerView = holder.eventsRecycler
            // The nested list is optional in the layout; without it the inner adapter is still
            // built but never attached.
            if (recyclerView != null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = eventsAdapter
                recyclerView.setHasFixedSize(true)
                recyclerView.invalidate()
            }

            eventsAdapter.notifyDataSetChanged()
        }
    }

    class ListViewHolder (view: View): RecyclerView.ViewHolder(view) {
        val eventsRecycler: RecyclerView? = view.findViewById(R.id.events_recycler)
    }

    interface OnItemClicked {
        fun onItemClicked(item: Entity.Calendar.Event, position: Int)
    }

}
