/*
 * Shows open-to-move request items as rows with a sub-unit, a creation date and a status, and
 * forwards row taps and delete taps to an OnItemInteraction listener. items may be null, in which
 * case getItemCount returns zero and no row is bound. setItems and clearItems both trigger a full
 * refresh through notifyDataSetChanged. onBindViewHolder casts each holder to ItemHolder, which
 * holds because onCreateViewHolder creates nothing else.
 */
package mx.evrirel.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.TimeZone

import mx.evrirel.android.localcontentmanager.Entity.OpenToMoveListRequest.Item
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class OpenToMoveAdapter(
    private val context: Context,
    private var items: ArrayList<Item>?,
    private var listener: OnItemInteraction
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Audi-OpenToMoveAdapter"

    interface OnItemInteraction{
        fun onItemClicked(item: Item, position: Int)
        fun onItemDeleteClicked(item: Item, position: Int)
    }

    /**
     * The second parameter receives the view type; it is ignored because every row uses the same
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater
            .from(context)
            .inflate(R.layout.item_request_open, parent, false)
        return ItemHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=$position")
        // The non-null assertion relies on getItemCount returning 0 when items is null, so no bind
        // happens then.
        val item = items!![position]
        (holder as OpenToMoveAdapter.ItemHolder).setDetails(item, context)
        // Both click listeners are set again on every bind because holders are recycled, and each
        // captures this bind's item and position.
        holder.itemView.setOnClickListener {
            handleClick(item,position)
        }

        holder.btnDelete.setOnClickListener {
            handleClickDelete(item,position)
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    private fun handleClick(item: Item?, position: Int) {
        item?.let {
            listener.onItemClicked(it, position)
        }
    }

    private fun handleClickDelete(item: Item?, position: Int) {
        item?.let {
            listener.onItemDeleteClicked(it, position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        // Empties the list in place, so a list the caller passed to setItems is emptied too, since
        // setItems stores the same reference.
        items?.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(requests: ArrayList<Item>?) {
        this.items = requests
        notifyDataSetChanged()
    }

    class ItemHolder(private val view: View): RecyclerView.ViewHolder(view){
        val txtSubUnit: TextView = view.findViewById(R.id.txtSubUnit)
        val txtDate: TextView = view.findViewById(R.id.txtDate)
        val txtStatus: TextView = view.findViewById(R.id.txtStatus)
        val btnDelete: TextView = view.findViewById(R.id.btnDelete)

        fun setDetails(request: Item?, context: Context){
            txtSubUnit.text = request?.ouSub

            // createdAt is formatted as a UTC date, so the shown day does not shift with the
            // device time zone.
            txtDate.text = Utilies.formatDate_dd_mm_yyyy(request?.createdAt, TimeZone.getTimeZone("UTC"))

            // Only "delivered" and "seen" have labels. Any other status, or a null request, leaves
            // the status text blank.
            when (request?.status) {
                "delivered" ->
                    txtStatus.text = context.getString(R.string.delivered_request)
                "seen" ->
                    txtStatus.text = context.getString(R.string.seen_request)
                else ->
                    txtStatus.text = ""
            }
        }
    }
}
