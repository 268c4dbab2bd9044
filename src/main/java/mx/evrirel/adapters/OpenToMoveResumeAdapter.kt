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

// Display item container for open to move experiences
class OpenToMoveResumeAdapter(
        private val context: Context,
        private var items: ArrayList<Entity.CurrentExperience>?, //Data source of the array that is to be displayed
        private var listener: OnItemInteraction // click listener
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Audi-OpenToMoveAdapter"

    /**
     * Implement the onCreateViewHolder() method to inflate the item view and return the
     * view holder. Pass the item view in the constructor of your view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_aptitud_open, parent, false)
        return ItemHolder(view)
    }

    /**
     * Implement the getItemCount() method to return the size of the data set,
     * which is the size of the Array that you passed in the constructor
     */
    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder and its items!! only run while a list
        // is set.
        return items?.size ?: 0
    }

    /**
     * Implement onBindViewHolder() to load display the item for the given index
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position="+position)
        // Get the current experience from the items Array
        val item = items!![position]
        // Pass the experience to method setDetails in the holder
        // so that it can set all the labels accordingly
        (holder as ItemHolder).setDetails(item, context)
        // Holders are recycled, so each bind replaces the listener. The lambda keeps the item and
        // position as they were at bind time.
        holder.itemView.setOnClickListener {
            handleClick(item, position)
        }
        holder.btnDelete.setOnClickListener {
            handleClickDelete(item,position)
        }
    }
    /**
     * Function to handle the click on the item
     */
    private fun handleClick(item: Entity.CurrentExperience?, position:Int) {
        // Make sure the item is not null and
        // call the corresponding function
        item?.let { listener.onItemClicked(item, position) }
    }

    /**
     * This only forwards to the listener. Removing the item from the list and notifying is left to
     * the owner.
     */
    private fun handleClickDelete(item: Entity.CurrentExperience?, position:Int) {
        // Make sure the item is not null and
        // call the corresponding function
        item?.let { listener.onItemDeleteClicked(item, position) }
    }

    /**
     * This is the ViewHolder for the items of this adapter.
     * It stores the item view for easy access. It also provides a function to bind the data
     * with the view.
     */

    class ItemHolder(private val view : View) : RecyclerView.ViewHolder(view){


        val txtSubUnidad = view.findViewById<TextView> (R.id.txtSubUnidad)
        val txtOU = view.findViewById<TextView> (R.id.txtOU)
        val btnDelete = view.findViewById<TextView>(R.id.btnDelete)

        /**
         * A null request leaves both labels with null text, which a TextView shows as empty.
         */
        fun setDetails(request: Entity.CurrentExperience?, context: Context) {
            txtSubUnidad.text = request?.ouSub
            txtOU.text = request?.ou
        }
    }

    // Clean all elements of the recycler
    fun clearItems() {
        // This empties the same ArrayList passed to the constructor or setItems, so the caller's
        // list is emptied too. With a null list nothing is cleared, but the view is still
        // refreshed.
        items?.clear()
        notifyDataSetChanged()
    }

    // Replace the list of items
    fun setItems(requests: ArrayList<Entity.CurrentExperience>?){
        // This keeps a reference, not a copy. Passing null shows an empty list.
        items = requests
        notifyDataSetChanged()
    }

    /**
     * This is the interface required to interact with the recycler view.
     * It is implemented by the adapter's owner to communicate
     * with this adapter.
     */
    interface OnItemInteraction{
        // click to delete item
        fun onItemDeleteClicked(item: Entity.CurrentExperience, position:Int)

        // For clicking on the held item
        fun onItemClicked(item: Entity.CurrentExperience, position:Int)
    }
}
