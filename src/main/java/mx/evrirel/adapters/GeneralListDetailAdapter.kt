/*
 * Binds Entity.GeneralInfo.Extra.Data records to cards showing a title, a subtitle, a fixed button
 * label and a cover image. Taps are reported through the nested OnItemClicked interface.
 * onBindViewHolder fills the views that ListViewHolder cached and then attaches the click
 * listener, so each bind replaces whatever listener a recycled card carried before.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class GeneralListDetailAdapter(private val context: Context, private var items: ArrayList<Entity.GeneralInfo.Extra.Data>,
                               private val listener: OnItemClicked):
    RecyclerView.Adapter<GeneralListDetailAdapter.ListViewHolder>() {

    private val TAG = "Audi-SwipeAdapter"

    /**
     * Swaps the list that getItemCount and onBindViewHolder read; cards already drawn change only
     * after the adapter is notified.
     */
    fun setItems(items: ArrayList<Entity.GeneralInfo.Extra.Data>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cardview_detail_general_list_type, parent, false)
        return ListViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder videos started position=${position}")
        val data = items[position]
        with(holder) {
            title.text = data.title
            subtitle.text = data.subtitle
            btn.text = "Más información"
            // The cover is loaded through Utilies.handleImage, with the place_holder drawable
            // passed along with it.
            Utilies.handleImage(context, image, data.cover, R.drawable.place_holder)
        }
        val itemView = holder.itemView
        itemView.handleClick(data, position)
    }


    /**
     * The lambda captures this bind's item and position, so a tap reports the data the card
     * currently shows, using the position it had when it was bound.
     */
    private fun View.handleClick(item: Entity.GeneralInfo.Extra.Data, position: Int) {

        setOnClickListener {
            item.let { clickedData -> listener.onItemClicked(clickedData, position) }
        }

    }

    /**
     * Views are looked up once per holder rather than on every bind.
     */
    class ListViewHolder(view: View): RecyclerView.ViewHolder(view){
        val title = view.findViewById<TextView>(androidx.media.R.id.title)
        val subtitle = view.findViewById<TextView>(R.id.subtitle)
        val image = view.findViewById<ImageView>(com.airbnb.lottie.R.id.image)
        val btn = view.findViewById<TextView>(R.id.btn)
    }

    interface OnItemClicked{
        fun onItemClicked(itemClick: Entity.GeneralInfo.Extra.Data, position: Int)
    }
}
