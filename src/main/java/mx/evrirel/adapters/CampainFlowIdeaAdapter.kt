package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

/**
 * RecyclerView Adapter for campaign buttons
 *
 */

class CampainFlowIdeaAdapter (private val context: Context, private var items: ArrayList<Entity.Campaign>?, private val listener: OnItemInteraction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Recomputed by getItemCount and setItems, and read by getItemViewType, so every row's type
     * follows the most recent emptiness check rather than its position.
     */
    private var isEmpty = true

    companion object {
        val NO_CONTENT_TYPE = 1
        val CONTENT_TYPE = 2
        val TAG = "CampaignAdapter"
    }

    /**
     * Inflate general layout component based on viewType
     * @param parent ViewGroup
     * @param viewType reference to [NO_CONTENT_TYPE] & [CONTENT_TYPE] companion values
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both holders look up R.id.container and R.id.btn into non-null properties, so whichever
        // layout is inflated for a type must contain both ids or holder creation fails.
        return when (viewType) {
            CONTENT_TYPE -> {
                val v = LayoutInflater.from(context).inflate(R.layout.cardview_campaing_flow_btn, parent, false)
                CampaignHolder(v)
            }
            NO_CONTENT_TYPE -> {
                val v = LayoutInflater.from(context).inflate(R.layout.cardview_campaing_flow_btn_no_content, parent, false)
                NoContentHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(context).inflate(R.layout.cardview_campaing_flow_btn, parent, false)
                NoContentHolder(v)
            }
        }

    }

    /**
     * Number of items to show
     * @return size of items or 1 in case of emptiness
     */

    override fun getItemCount(): Int {
        // A null or empty list still reports one row, so the no-content holder is shown; this call
        // also refreshes isEmpty.
        return if (items == null || items!!.isEmpty()) {
            isEmpty = true
            1
        } else {
            isEmpty = false
            items!!.size
        }

    }

    /**
     * It called every time it needs to bind (fill) the information to the right ViewHolder
     * based on its [Entity.Campaign]
     */

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Casts rely on onCreateViewHolder's type-to-holder mapping; any other view type binds
        // nothing.
        when (holder.itemViewType) {
            CONTENT_TYPE -> {
                onBindCampaignViewHolder(holder as CampaignHolder, position)
            }
            NO_CONTENT_TYPE -> {
                onBindCampaignNoContentHolder(holder as NoContentHolder, position)
            }
        }
    }

    /**
     * Sets a click listener on the given view that notifies the listener
     */

    private fun handleClick(view: View, item: Entity.Campaign, position: Int) {
        view.setOnClickListener {
            listener.onItemClick(item, position)
        }
    }

    /**
     * Binds the campaign title and click handling
     * @param holder itemView
     * @param position index of the current item
     */

    private fun onBindCampaignViewHolder(holder: CampaignHolder, position: Int) {
        // Position indexes the list directly, which holds only while isEmpty is false and the
        // count came from this same list.
        items?.let { campaignList ->
            val campaign = campaignList[position]

            // The click is attached before the id check, so items with a non-positive id still
            // reach the listener.
            handleClick(holder.btn, campaign, position)
            campaign.let { item ->
                if (item.id > 0) {
                    // Only positive ids set the title; otherwise the recycled view keeps its
                    // previous text.
                    holder.btn.text = item.title
                } else {
                    Log.e(TAG, "onBindCampaignViewHolder, invalid item.id")
                }
            }
        }
    }

    /**
     * Binds the no content holder; nothing to fill
     * @param holder itemView
     * @param position index of the current item
     */

    private fun onBindCampaignNoContentHolder(holder: NoContentHolder, position: Int) {}

    /**
     * Sets the list of items to show
     * @param items : ArrayList<[Entity.Campaign]>
     *
     */

    fun setItems(items: ArrayList<Entity.Campaign>?) {
        // Null or empty input keeps the stored list and only flips isEmpty. Nothing is notified
        // here, so callers must refresh the adapter.
        if (items == null || items.isEmpty()) {
            isEmpty = true
        } else {
            isEmpty = false
            this.items = items
        }

    }

    /**
     * Custom getter for ItemViewType
     */

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type; the list is shown either entirely as content or as
        // the single placeholder.
        return if (isEmpty) {
            NO_CONTENT_TYPE
        } else {
            CONTENT_TYPE
        }
    }

    /**
     * Callback for item clicks
     */

    interface OnItemInteraction {
        fun onItemClick(item: Entity.Campaign, position: Int)
    }

        /**
     * No Content ViewHolder
     */
    class NoContentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.container)
        val btn: TextView = view.findViewById(R.id.btn)

    }


    /**
     * CampaignHolder
     * Popula las siguientes vistas:
     *
     * 1. Btn
     */



    class CampaignHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.container)
        val btn: TextView = view.findViewById(R.id.btn)
    }


}//end of CampainFlowIdeaAdapter
