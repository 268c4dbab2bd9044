/*
 * Shows trip reasons as checkboxes and lets the user tick at most numSelection of them, which is
 * two unless updateSelection changes it. The selected row positions are kept in seleccionados.
 * Each change also updates the item's isSelected flag and sends the current positions to
 * onSeleccionActualizada. getSelection maps the stored positions back to reasons.
 */
package mx.evrirel.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

class ReasonRatingAdapter(
    private val items: List<Entity.ListRouteResponse.ReasonTrip>,
    private val onSeleccionActualizada: (List<Int>) -> Unit
) : RecyclerView.Adapter<ReasonRatingAdapter.ViewHolder>() {

    private val seleccionados = mutableSetOf<Int>()
    private var numSelection = 2

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.itemReason)
        fun bind(position: Int) {
            checkBox.text = items[position].reason
            // The old listener is removed before isChecked is set, so restoring a recycled
            // checkbox does not fire a selection change.
            checkBox.setOnCheckedChangeListener(null)

            checkBox.isChecked = seleccionados.contains(position)

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // For example, with a limit of 2 and rows 0 and 3 chosen, ticking row 5
                    // reverts its box. That revert re-enters this listener through the unchecked
                    // branch.
                    if (seleccionados.size < numSelection) {
                        items[position].isSelected = true
                        seleccionados.add(position)
                    } else {
                        checkBox.isChecked = false
                        items[position].isSelected = false
                    }
                } else {
                    items[position].isSelected = false
                    seleccionados.remove(position)
                }
                onSeleccionActualizada(seleccionados.toList())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_booking_rating, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = items.size

    fun updateSelection(value: Int){
        numSelection = value
    }

    fun clearSelection() {
        // Only the stored positions are cleared; notifyDataSetChanged rebinds the rows so their
        // boxes show as unchecked.
        seleccionados.clear()
        notifyDataSetChanged()
    }

    fun getSelection() : ArrayList<Entity.ListRouteResponse.ReasonTrip>{
        val list = arrayListOf<Entity.ListRouteResponse.ReasonTrip>()
        // mutableSetOf keeps insertion order, so the reasons come back in the order they were
        // ticked.
        for (item in seleccionados){
            list.add(items[item])
        }
        return list
    }
}
