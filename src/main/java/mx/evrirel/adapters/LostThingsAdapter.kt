/*
 * Lists lost-item records as search-result cards showing the item info, collection place, date and
 * time, and forwards taps to OnItemInteraction.onLostItemClicked. The binding path matches the
 * other lost-item adapter: inflate, bind through setDetails, attach a click handler per bind.
 * setFilter is the only way to change the data after construction; it swaps in a new list and
 * redraws every row.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

class LostThingsAdapter (private val context: Context, private var items: List<Entity.LostSearchResponse.LostItem>?, private var listener: OnItemInteraction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Audi-OrgInner"

    interface OnItemInteraction {
        fun onLostItemClicked(item: Entity.LostSearchResponse.LostItem, position: Int)
    }

    class lostItemHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<TextView>(R.id.cardview_org_Search_name)
        val place = view.findViewById<TextView>(R.id.cardview_org_search_staff_area)

        fun setDetails(lostItem: Entity.LostSearchResponse.LostItem?,context :Context) {
            name.text = lostItem?.itemInfo
            // First 10 characters hold the date part
            val dateTemp= lostItem?.dateCollection?.substring(0,10)
            // For place P, date prefix D and time T the text reads "P ,D T".
            place.text = "${lostItem?.placeCollection} ,$dateTemp ${lostItem?.timeCollection}"

        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so the items!! in onBindViewHolder is not reached before
        // setFilter or the constructor provides a list.
        return items?.size?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.cardview_org_search,parent,false)
        return lostItemHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        Log.d(TAG, "onBindViewHolder news started position=$position")


        val item = items!![position]
        val itemHolder = holder as lostItemHolder


        itemHolder.setDetails(item,context)

        // The handler is reassigned on each bind so that a recycled holder reports its current
        // item and position.
        holder.itemView.setOnClickListener { handleClick(item,position) }

    }

    private fun handleClick(item: Entity.LostSearchResponse.LostItem?, position: Int) {
        if (item != null) {
            listener?.onLostItemClicked(item,position)
        }
    }

    fun setFilter(currentModel: List<Entity.LostSearchResponse.LostItem>) {
        // The entries are copied into a new list, so later changes to the caller's list do not
        // alter the rows until setFilter is called again; notifyDataSetChanged then rebinds all
        // visible rows.
        items = mutableListOf<Entity.LostSearchResponse.LostItem>().also { it.addAll(currentModel) }
        notifyDataSetChanged()

    }
}
