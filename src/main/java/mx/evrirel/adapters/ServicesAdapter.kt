/*
 * Displays available services as cards with an image and a title in a RecyclerView, and highlights
 * the last tapped card by dimming the image of every other card. row_index holds the selected
 * position. onBindViewHolder reads it to set each image's alpha, and the click handler updates it
 * and asks RecyclerView to rebind the affected rows. Taps on the card, its image or its title all
 * go through the same handler and are passed to OnItemInteraction.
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
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

class ServicesAdapter (private val context: Context, private var items: ArrayList<Entity.Service>, private var listener: OnItemInteraction): RecyclerView.Adapter<ServicesAdapter.ListViewHolder>(){
    private val TAG: String = "Audi-NewsInner"

    /**
     * -1 means no card has been tapped yet, so every image is drawn fully opaque.
     */
    private var row_index = -1
    private var isUser: Boolean = false

    init {
        val token = context.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)?.getString(Constants.accessToken, "")
        // True only when a non-empty access token is stored in the app preferences.
        isUser = !token.isNullOrEmpty()
    }

    fun setItems(items: ArrayList<Entity.Service>){
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesAdapter.ListViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.cardview_services_enabled_one_element,
            parent, false)
        return ListViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder available Services started position==$position")
        val item = items[position]

        holder.title.text = item.name
        Utilies.handleImageFromAWS(context, holder.image,  item.cover, R.drawable.no_img)

        // Each of the three views gets its own listener, and all of them mark the container
        // selected and report the same item and position.
        handleClick(holder.itemView, holder.itemView, item, position)
        handleClick(holder.itemView, holder.image, item, position)
        handleClick(holder.itemView, holder.title, item, position)

        // Example: after a tap on position 2, row 2 binds at alpha 1.0 and every other row at 0.3.
        when(row_index){
            -1 -> {
                holder.image.alpha = 1F
            }
            else ->{
                holder.image.alpha = if (row_index != position) 0.3F else 1F
            }
        }


    }

    private fun handleClick(containerView: View, mainClickedView: View, item: Entity.Service?, position: Int){
        // The item, position and container are captured at bind time, so the listener acts on
        // whatever this row showed when it was last bound.
        mainClickedView.setOnClickListener{
            containerView.isSelected = true
            item?.let{
                listener.onItemClicked(it, containerView, position)
                // On the first tap every row must be rebound, because all the other rows drop from
                // full to dimmed opacity. Later taps only rebind the old and new selection; for
                // example, moving from 2 to 5 rebinds rows 2 and 5.
                if (row_index == -1){
                    notifyItemRangeChanged(0,items.size)
                    row_index = position
                    notifyItemChanged(row_index)
                }
                else{
                    notifyItemChanged(row_index)
                    row_index = position
                    notifyItemChanged(row_index)
                }
            }
        }
    }

    interface OnItemInteraction {
        fun onItemClicked(item: Entity.Service, containerView: View, position: Int)
    }

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val title: TextView = view.findViewById(R.id.nameElement)
        val image: ImageView = view.findViewById(R.id.imageElement)
    }
}
