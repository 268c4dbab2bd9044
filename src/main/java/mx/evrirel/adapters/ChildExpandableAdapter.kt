/*
 * Displays GenericItem titles as item_level_2 rows and forwards each tap to the listener with
 * level 2. The list stays null, showing zero rows, until addAll swaps it in and redraws every row.
 */
package mx.evrirel.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import mx.evrirel.android.localcontentmanager.i_c.GenericItem
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.databinding.ItemLevel2Binding

class ChildExpandableAdapter(private var listener: OnItemClicked): RecyclerView.Adapter<ChildExpandableAdapter.ChildViewHolder>() {

    /**
     * Null until addAll runs; getItemCount and onBindViewHolder both treat null as empty.
     */
    private var list: ArrayList<GenericItem>? = null

    class ChildViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val binding = ItemLevel2Binding.bind(itemView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_level_2, parent, false)
        return ChildViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list?.count() ?: 0
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val item = list?.get(position)

        item?.let {
            val binding = holder.binding
            binding.txvTitleItem.text = item.title
            binding.root.setOnClickListener {
                // The constant 2 is passed with every item, whatever its position.
                listener.onItemClicked(item, 2)
            }
        }
    }


    fun addAll(topicList: ArrayList<GenericItem>){
        // Stores the caller's list itself, not a copy, and the full notify rebinds every row.
        this.list = topicList
        notifyDataSetChanged()
    }

}
