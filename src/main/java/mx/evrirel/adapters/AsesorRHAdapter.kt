/*
 * Shows a list of Entity.AsesorRH records in a RecyclerView. Entries whose isHeader is true render
 * as a header card with their header text, and all other entries render as a clickable row with
 * their title. getItemViewType maps each position to 0 or 1, onCreateViewHolder inflates the
 * layout for that type, and onBindViewHolder casts the holder back using the same rule. The
 * backing list can be replaced through setItems or setMovementList, and each replacement triggers
 * a full rebind. Taps on non-header rows are passed to the OnItemInteraction listener.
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

class AsesorRHAdapter(
        private val context: Context,
        private var items: MutableList<Entity.AsesorRH>?,
        private var listener: OnItemInteraction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "Audi-OrgInner"


    override fun getItemViewType(position: Int): Int {

        // Comparing with true makes a null item count as a normal row (type 1), not as a header.
        return if(items?.get(position)?.isHeader == true) 0 else 1
    }

    /**
     * A null list is accepted here, and getItemCount then reports 0 rows. The caller's list
     * reference is stored as is.
     */
    fun setItems(items: MutableList<Entity.AsesorRH>?){
        this.items = items
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val layView = LayoutInflater.from(context).inflate(R.layout.cardview_chat_header, parent, false)
                return headerHolder(layView)
            }
            else -> {
                val layView = LayoutInflater.from(context).inflate(R.layout.cardview_asesor_rh, parent, false)
                return chatHolder(layView)
            }
        }
    }

    override fun getItemCount(): Int {
        items?.let {
            return it.size
        }
        return 0
    }

    /**
     * The casts below are valid only while getItemViewType returns the same type for a position as
     * it did when the holder was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=$position")
        val item: Entity.AsesorRH? = items?.get(position)
        when (getItemViewType(position)) {
            0 -> {
                (holder as headerHolder).setDetails(item, context)

            }
            else -> {
                (holder as chatHolder).setDetails(item, context)
                // The listener is replaced on every bind, so a recycled view never keeps the click
                // target of its previous row.
                holder.itemView.setOnClickListener { handleClick(item, position) }

            }
        }
    }

    /**
     * A null item is ignored, so the listener only ever receives non-null entries.
     */
    private fun handleClick(item: Entity.AsesorRH?, position: Int) {
        item?.let {
            listener.onUserClicked(it, position)
        }
    }

    class chatHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val name = view.findViewById<TextView>(R.id.tvTitleRh)

        fun setDetails(chat: Entity.AsesorRH?, context: Context) {
            name.text = chat?.title

        }


    }

    /**
     * Works like setItems but takes a non-null list. The list is stored by reference, so later
     * edits by the caller only appear after another notify.
     */
    fun setMovementList(movementList: MutableList<Entity.AsesorRH>) {
        items = movementList
        notifyDataSetChanged()
    }

    interface OnItemInteraction {

        fun onUserClicked(item: Entity.AsesorRH, position: Int)

    }

    class headerHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val name = view.findViewById<TextView>(R.id.chat_header_title)

        fun setDetails(chat: Entity.AsesorRH?, context: Context) {
            name.text = chat?.header

        }
    }
}
