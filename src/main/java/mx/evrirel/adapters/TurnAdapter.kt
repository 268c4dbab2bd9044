/*
 * Shows a list of shifts in a RecyclerView, where each item's type field picks either a title row
 * or a clickable shift row. getItemCount records whether the list is empty in hasContent, and
 * getItemViewType reads that flag, so RecyclerView's count call must happen before any type
 * lookup. onCreateViewHolder builds a holder class for each view type code, and onBindViewHolder
 * casts the holder back to that class before filling it. Taps on production or central rows are
 * passed to the OnItemClicked listener with the item and its bound position.
 */
package mx.evrirel.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

class TurnAdapter(context: Context, private var items: List<Entity.Shifts>, listener: OnItemClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * View type codes, compared directly against Entity.Shifts.type; NO_CONTENT_TYPE is used only
     * when the list is empty.
     */
    companion object {
        var HEADER_TITLE = 0
        var NO_CONTENT_TYPE = -1
        var TURN_PROD = 1
        var TURN_CENTRAL = 2
    }

    /**
     * Replaces the backing list without notifying RecyclerView of any change.
     */
    fun setItems(items: List<Entity.Shifts>){
        this.items = items
    }

    private val context: Context
    private var TAG = "Audi-TurnAdapter"
    private var listener : OnItemClicked


    init {
        this.context = context
        this.listener = listener
    }

    /**
     * Production and central rows share the item_turn layout and differ only in holder class; any
     * other code, including NO_CONTENT_TYPE, gets a HeaderContentHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder : RecyclerView.ViewHolder
        if(viewType == HEADER_TITLE){
            val view = LayoutInflater.from(context).inflate(R.layout.item_header_turn, parent, false)
            viewHolder = HeaderViewHolder(view)
        }else if (viewType == TURN_CENTRAL){
            val view = LayoutInflater.from(context).inflate(R.layout.item_turn, parent, false)
            viewHolder = ListCentralViewHolder(view)
        }else if (viewType == TURN_PROD){
            val view = LayoutInflater.from(context).inflate(R.layout.item_turn, parent, false)
            viewHolder = ListProdViewHolder(view)
        }else{
            val view = LayoutInflater.from(context).inflate(R.layout.item_header_turn, parent, false)
            viewHolder = HeaderContentHolder(view)
        }
        return viewHolder
    }

    /**
     * Written by getItemCount and read by getItemViewType; it stays false until the first count
     * call.
     */
    private var hasContent: Boolean = false

    override fun getItemCount(): Int {
        return if (items.isEmpty()) {
            hasContent = false
            0
        }else{
            hasContent = true
            this.items.size
        }
    }

    /**
     * Each cast relies on onCreateViewHolder having built the matching holder class for the same
     * view type code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder comments started position=$position")
        if(holder.itemViewType == HEADER_TITLE){
            bindHeaderViewHolder(holder as HeaderViewHolder, position)
        }else if(holder.itemViewType == TURN_PROD){
            bindRouteProdHolder(holder as ListProdViewHolder, position)
        }else if(holder.itemViewType == TURN_CENTRAL){
            bindRouteCentralHolder(holder as ListCentralViewHolder, position)
        }else{
            bindHeaderContentHolder(holder as HeaderContentHolder, position)
        }

    }

    /**
     * An unknown type falls back to a title row: an item with type 5 gets HEADER_TITLE and is
     * drawn through bindHeaderViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            hasContent -> when(items[position].type){
                HEADER_TITLE -> HEADER_TITLE
                TURN_PROD -> TURN_PROD
                TURN_CENTRAL -> TURN_CENTRAL
                else -> HEADER_TITLE
            }
            else -> NO_CONTENT_TYPE
        }
    }

    private fun bindHeaderContentHolder(holder: HeaderContentHolder, position: Int) {
        items[position].let { item ->

        }
    }

    private fun bindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        items[position].let { item ->
            holder.title.text = item.shift_name
            // Title rows never show the description line.
            holder.description.visibility = View.GONE
        }

    }

    private fun bindRouteProdHolder(holder: ListProdViewHolder, position: Int) {
        items[position].let { item ->
            holder.shift_name.text = item.shift_name

            // Shift ids 1 to 3 get the ic_3er_turno icon tinted with their color; for example, id
            // 2 parses "#0da20d" into a color int and applies it as a filter.
            val shiftColors = mapOf(
                1 to "#2526FE",
                2 to "#0da20d",
                3 to "#333333"
            )

            if (shiftColors[item.id] != null) {
                val colorInt = Color.parseColor(shiftColors[item.id].toString())
                holder.icon.setImageResource(R.drawable.ic_3er_turno)
                holder.icon.setColorFilter(colorInt)
            }else{
                holder.icon.setImageResource(R.drawable.ic_turnoextra)
                // Holders are recycled, so the tint is cleared here; otherwise an extra-shift icon
                // could keep a color from an earlier row.
                holder.icon.clearColorFilter()
            }

            // The position is captured when the row is bound, and that value is passed to the
            // listener.
            holder.viewTurn.setOnClickListener{
                listener.onItemClicked(item,position)
            }
        }
    }

    private fun bindRouteCentralHolder(holder: ListCentralViewHolder, position: Int) {
        items[position].let { item ->
            holder.shift_name.text = item.shift_name
            holder.icon.setImageResource(R.drawable.ic_central)

            holder.viewTurn.setOnClickListener{
                listener.onItemClicked(item,position)
            }
        }
    }

    class HeaderContentHolder(view: View): RecyclerView.ViewHolder(view){
        val title = view.findViewById<TextView>(R.id.title_header)
        val description = view.findViewById<TextView>(R.id.description_empty)
    }

    class ListProdViewHolder(view: View): RecyclerView.ViewHolder(view){
        val icon = view.findViewById<ImageView>(R.id.ic_turno)
        var shift_name = view.findViewById<TextView>(R.id.text_turno) as TextView
        val viewTurn = view.findViewById<LinearLayout>(R.id.turn)
    }

    class ListCentralViewHolder(view: View): RecyclerView.ViewHolder(view){
        val icon = view.findViewById<ImageView>(R.id.ic_turno)
        val shift_name = view.findViewById<TextView>(R.id.text_turno)
        val viewTurn = view.findViewById<LinearLayout>(R.id.turn)
    }

    class HeaderViewHolder(view: View): RecyclerView.ViewHolder(view){
        val title = view.findViewById<TextView>(R.id.title_header)
        val description = view.findViewById<TextView>(R.id.description_empty)
    }

    /**
     * Receives the tapped shift and its position; title rows have no click handling.
     */
    interface OnItemClicked{
        fun onItemClicked(item:Entity.Shifts, position: Int)
    }

}
