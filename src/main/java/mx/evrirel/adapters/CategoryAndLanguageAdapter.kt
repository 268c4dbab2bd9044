/*
 * Shows a list of strings as checkbox rows and keeps one focused row. A tap on a row moves the
 * focus to that position, redraws the old and new rows, and then reports the string and position
 * to OnItemClicked. The focus is stored as a position, not as a string, so it stays on the same
 * index when setItems swaps the list.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.audimexico.R

class CategoryAndLanguageAdapter(private val context: Context, private var items : ArrayList<String>, private var listener : OnItemClicked) : RecyclerView.Adapter<CategoryAndLanguageAdapter.ListViewHolder>() {

    private var TAG = "Audi-CommentsInner"
    /**
     * The starting value of -1 matches no row position, so no row is activated until the first
     * tap.
     */
    var focusedItemPosition = -1

    companion object {
    }

    class ListViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val valueComponent : CheckBox = view.findViewById(R.id.checkbox)
    }

    interface OnItemClicked {
        fun onItemClicked(item: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.cardview_general_category, parent, false)
        return ListViewHolder(inflatedView)
    }

    override fun getItemCount() : Int {
        return items.size
    }

    fun setItems(items : ArrayList<String>) {
        this.items = items
    }

    /**
     * The old position is notified before focusedItemPosition is overwritten, so both rows rebind.
     * For example, with focus on 2 and a tap on 5, rows 2 and 5 rebind, and only row 5 passes the
     * check in onBindViewHolder.
     */
    private fun updateSelectedPosition(selectedPosition: Int) {
        notifyItemChanged(focusedItemPosition)
        focusedItemPosition = selectedPosition
        notifyItemChanged(selectedPosition)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder cateogry or language started position=$position")
        val item = items[position]
        holder.valueComponent.text = item
        holder.itemView.let {
            handleClick(it, item, position)
        }

        // This is set on every bind because holders are recycled. A reused holder would otherwise
        // keep the activated state of the row it showed before.
        holder.valueComponent.isActivated = focusedItemPosition == position
    }

    private fun handleClick(mainClickedView : View, item: String, position: Int) {

        mainClickedView.setOnClickListener {
            // The position is the one captured at bind time, and the focus is updated before the
            // listener runs.
            updateSelectedPosition(position)
            listener.onItemClicked(item, position)
        }

    }

}//end of CategoryAndLanguageAdapter
