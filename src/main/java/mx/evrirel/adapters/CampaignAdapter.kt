/*
 * Lists campaigns in a RecyclerView, or a single "no content" card with a start button when there
 * are none. The isEmpty flag is set by getItemCount and setItems and read by getItemViewType, so
 * the flag decides which holder type is created and bound. handleClick also uses the flag to pick
 * between the start-campaign callback and the item-click callback. Campaign covers load through
 * Utilies.handleImage with a placeholder.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class CampaignAdapter(
    private val context: Context,
    var campainItems: ArrayList<Entity.Campaign>?,
    private val listener: OnItemInteraction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val TAG = CampaignAdapter::class.java.simpleName
        val NO_CONTENT_TYPE = 1
        val CONTENT_TYPE = 2
    }

    /**
     * Decides both the view type and which click callback handleClick wires up.
     */
    private var isEmpty: Boolean = true // flag para mostrar el no content cv

    class CampaignHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(androidx.media.R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
        val image: ImageView = view.findViewById(com.airbnb.lottie.R.id.image)
        val container: ConstraintLayout = view.findViewById(R.id.container)

    }

    class NoContentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.container)
        val btn: Button = view.findViewById(R.id.btn)
    }
    /**
     * Any view type that is not recognised uses the no-content layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CONTENT_TYPE) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.cardview_campaing_list, parent, false)
            CampaignHolder(view)
        } else if (viewType == NO_CONTENT_TYPE) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.cardview_campaing_list_no_content, parent, false)
            NoContentHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.cardview_campaing_list_no_content, parent, false)
            NoContentHolder(view)
        }
    }

    /**
     * An empty or null list still yields one row, the no-content card, and updates isEmpty as a
     * side effect.
     */
    override fun getItemCount(): Int {
        return if (campainItems.isNullOrEmpty()) {
            isEmpty = true
            1
        } else {
            isEmpty = false
            campainItems!!.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            CONTENT_TYPE -> onBindCampaignViewHolder(holder as CampaignHolder, position)
            NO_CONTENT_TYPE -> onBindCampaignNoContentHolder(holder as NoContentHolder, position)
            else -> Unit

        }
    }

    private fun onBindCampaignNoContentHolder(noContentHolder: NoContentHolder, position: Int) {
        handleClick(noContentHolder, null,position)
    }

    /**
     * In the empty state the start button reports a null item; otherwise a tap on the card
     * container reports the campaign and its position.
     */
    private fun handleClick(rawHolder: RecyclerView.ViewHolder, item: Entity.Campaign?, position: Int) {
        if (isEmpty) {
            val holder = rawHolder as NoContentHolder?
            holder?.btn?.setOnClickListener {
                listener.onStartCampaignClick(item, position)
            }
        } else {
            val holder = rawHolder as CampaignHolder?
            holder?.container?.setOnClickListener {
                if (item != null) {
                    listener.onItemClick(item, position)
                }
            }
        }
    }

    private fun onBindCampaignViewHolder(holder: CampaignHolder, position: Int) {
        // Items with an id of 0 or less are only logged, so their row gets no text, image or click
        // listener.
        campainItems?.get(position)?.let { item ->
            if (item.id > 0) {
                holder.title.text = item.title
                holder.subtitle.text = item.description
                Utilies.handleImage(context, holder.image, item.cover, R.drawable.place_holder)
                this.handleClick(holder, item, position)
            } else Log.e(TAG, "onBindCampaignViewHolder, invalid item.id")

        }

    }

    /**
     * Does not notify the adapter, and on empty input it keeps the previous campainItems, changing
     * only the flag.
     */
    fun setItems(items: ArrayList<Entity.Campaign>?) {
        if (items.isNullOrEmpty()) {

            isEmpty = true
        } else {
            isEmpty = false
            this.campainItems = items
        }
    }

    interface OnItemInteraction{
        fun onItemClick(item: Entity.Campaign, position: Int)
        fun onStartCampaignClick(item: Entity.Campaign?, position: Int)
    }

    /**
     * Returns the same type for every position, since the list is either all campaigns or the
     * single placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isEmpty) NO_CONTENT_TYPE else CONTENT_TYPE
    }
}
