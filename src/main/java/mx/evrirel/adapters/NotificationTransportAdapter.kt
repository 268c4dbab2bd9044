/*
 * Shows a list of alarm options, each with a name and a time, and styles selected rows with an
 * active background and darker text. addAll supplies the list and refreshes every row. A tap flips
 * that entry's isSelect in place, rebinds the row and reports the entry and its index to the host.
 * updateTime edits one entry's time and refreshes only that row.
 */
package mx.evrirel.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.databinding.RowNotificationTransportBinding

class NotificationTransportAdapter(private val listener: OnItemInteraction):RecyclerView.Adapter<NotificationTransportAdapter.AlarmViewHolder>() {

    companion object {
        val TAG = "NotificationTransportAdapter"
    }

    /**
     * This stays null until addAll is called, and while it is null getItemCount returns 0.
     */
    var list: ArrayList<Entity.ItemAlarm>? = null
        get() {
            return field
        }

    /**
     * bind sets the background and colors in both branches because a recycled holder keeps the
     * previous row's styling.
     */
    class AlarmViewHolder(val binding: RowNotificationTransportBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(get: Entity.ItemAlarm) {

            binding.txvDayOption.text = get.nameItem
            binding.txvHourOption.text = get.timeItem

            if (get.isSelect) {
                binding.txvDayOption.setBackgroundResource(R.drawable.round_notification_back_active)
                binding.txvDayOption.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                binding.txvHourOption.setTextColor(Color.parseColor("#000000"))
            } else {
                binding.txvDayOption.setBackgroundResource(R.drawable.round_notification_back)
                binding.txvDayOption.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
                binding.txvHourOption.setTextColor(Color.parseColor("#999999"))
            }

        }
    }

    interface OnItemInteraction {
        fun onItemSelected(item: Entity.ItemAlarm, index: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        val binding = RowNotificationTransportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlarmViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        val get = list?.get(position)

        // The click handler reads the list again by position when tapped, but passes the host the
        // entry that was bound. If the list is null at tap time, the safe-call assignment does
        // nothing.
        get?.let { item ->
            holder.bind(item)
            holder.itemView.setOnClickListener {
                list?.get(position)?.isSelect = !(list?.get(position)?.isSelect ?: false)
                notifyItemChanged(position)
                listener.onItemSelected(item, position)
            }
        }
    }

    /**
     * Keeps the caller's list reference itself, not a copy, so later edits by either side change
     * the same entries.
     */
    fun addAll(list: ArrayList<Entity.ItemAlarm>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * A null list makes this do nothing. An index outside a non-null list makes ArrayList.get
     * throw IndexOutOfBoundsException.
     */
    fun updateTime(index: Int, time: String) {
        list?.get(index)?.timeItem = time
        notifyItemChanged(index)
    }

    /**
     * Returns every entry, whether or not it is selected, or a new empty list when none was set.
     */
    fun getSelection(): List<Entity.ItemAlarm> {
        return list ?: arrayListOf()
    }


}
