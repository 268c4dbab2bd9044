/*
 * Shows a list of places in a RecyclerView, each row giving a name, a description and an icon
 * tinted black, and reports row taps to the onItemInteration listener. onCreateViewHolder inflates
 * the row layout, and viewHolder looks up its views once. onBindViewHolder first attaches the
 * click handler to the whole row and then lets viewHolder.bind fill the texts and apply the tint.
 */
package mx.evrirel.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

class SearchPlaceAdapter(private val context: Context, private var listPlaces: List<Entity.PlaceTransPort>,  var location: Location?, private var listener: onItemInteration) : RecyclerView.Adapter<SearchPlaceAdapter.viewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_places, parent, false)
        return viewHolder(itemView)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        handleClick(holder.itemView,listPlaces[position], position)
        holder.bind(position, listPlaces[position], context, listener )
    }

    override fun getItemCount(): Int {
        return listPlaces.size
    }


    /**
     * Each bind replaces the row's listener, so a tap reports the item and position captured at
     * the most recent bind of that row.
     */
    private fun handleClick(view: View, item: Entity.PlaceTransPort, position: Int) {
        view.setOnClickListener {
            listener.onItemclick(item, position)
        }
    }

    interface onItemInteration{
        fun onItemclick (item: Entity.PlaceTransPort, position: Int)
    }

    class viewHolder(itemview: View) : RecyclerView.ViewHolder(itemview){
        val detailPlaceName: TextView = itemview.findViewById(R.id.detailPlaceName)
        val detailIcon: ImageView = itemview.findViewById(R.id.detailIcon)
        val detailRuteName: TextView = itemview.findViewById(R.id.detailRuteName)
        fun bind(position : Int,item: Entity.PlaceTransPort, context: Context, listener: onItemInteration) {
                detailPlaceName.text = item.name
                detailRuteName.text = item.description
                // MULTIPLY with black turns every opaque pixel of the icon black while keeping its
                // transparency, so only the icon's shape shows.
                detailIcon.setColorFilter(context.getColor(R.color.black),
                PorterDuff.Mode.MULTIPLY);

        }
    }
}
