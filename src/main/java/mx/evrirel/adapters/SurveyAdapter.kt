/*
 * Shows surveys as cards of two kinds, chosen per item by its isQuickSurvey value, or a single
 * skeleton card while the list is null. setItems keeps the skeleton flag in step with the list,
 * getItemViewType picks the card kind, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then casts the holder to that same class, so the type check and the binding
 * must stay in agreement. Every card reports taps through OnItemClicked.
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

class SurveyAdapter(
        private val context: Context,
        private var items: ArrayList<Entity.MainSurvey>?,
        private var listener: OnItemClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Audi-SurveyAdapt"

    // A skeleton placeholder is shown while there is no list yet
    private var isSkeleton:Boolean = items == null
    /**
     * Kept distinct from the COMPLETED and QUICK ids so the three holder kinds never collide.
     */
    private val SKELETON_TYPE = -1

    private var COMPLETED: Int = 1
    private var QUICK: Int = 2

    fun setItems(items: ArrayList<Entity.MainSurvey>?) {
        // Both fields change together, because getItemViewType tests isSkeleton while
        // onBindViewHolder tests items directly.
        isSkeleton = items == null
        this.items = items
    }

    /**
     * Only the exact string "quickSurvey" selects the quick card; for example, flags
     * "quickSurvey", null and "other" give types 2, 1 and 1.
     */
    override fun getItemViewType(position: Int):Int{
        if (isSkeleton) return SKELETON_TYPE
        items!![position].let {
            if(it.isQuickSurvey == "quickSurvey"){return QUICK}
            else return COMPLETED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch below assigns the holder, so it is always initialized before the return.
        lateinit var viewHolder: RecyclerView.ViewHolder
        if(viewType == SKELETON_TYPE) {
            val view = LayoutInflater.from(context).inflate(R.layout.cardview_survey_main_skeleton, parent, false)
            viewHolder = ViewHolderSeleton(view)
        }
        else if (viewType == QUICK){
            val view = LayoutInflater.from(context).inflate(R.layout.cardview_survey_complete, parent, false)
            viewHolder = ViewHolderQuick(view)
        }else{
            val view = LayoutInflater.from(context).inflate(R.layout.cardview_survey_main, parent, false)
            viewHolder = ViewHolder(view)
        }
        return viewHolder
    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(androidx.media.R.id.title)
        val titleTime: TextView = view.findViewById(R.id.timeEstimated)
    }

    class ViewHolderQuick(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(androidx.media.R.id.title)
    }

    class ViewHolderSeleton(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(androidx.media.R.id.title)
    }

    override fun getItemCount(): Int {
        // A null list counts as one row, which is the single skeleton card.
        return items?.let { it.size } ?: 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder SurveyAdapter started position=$position")

        // The casts hold only because the view type came from the same item and null state; a
        // mismatch would throw ClassCastException.
        if(items == null) {
            onBindViewSkeletonHolder(holder as ViewHolderSeleton)
        }
        else if (items!![position].isQuickSurvey == "quickSurvey"){
            onBindViewSurveyQuickHolder(holder as ViewHolderQuick, position)
        }else{
            onBindViewSurveyHolder(holder as ViewHolder, position)
        }
    }

    private fun onBindViewSkeletonHolder(holder: ViewHolderSeleton) {
        // The skeleton card shows the empty-surveys label in its title.
        holder.title.text = context.getString(R.string.marketplace_empty_surveys_label)
    }

    private fun onBindViewSurveyHolder(holder: ViewHolder, position: Int) {
        items?.let {
            val item: Entity.MainSurvey = it[position]
            val title = item.name
            val timeEstimated = item.surveyEstimatedTime

            if (!title.isNullOrEmpty()) {
                holder.title.text = title
                // Builds estimated-label + time + space + minutes-label; for example, a time of 5
                // gives the estimated label, then "5 ", then the minutes label.
                holder.titleTime.text  = context.getResources().getString(R.string.survey_time_estimated)+timeEstimated+" "+context.getResources().getString(R.string.survey_time_min)
            }
            handleClick(holder.itemView, item, position)
        }
    }

    private fun onBindViewSurveyQuickHolder(holder: ViewHolderQuick, position: Int) {
        items?.let {
            val item: Entity.MainSurvey = it[position]
            val title = item.name
            if (!title.isNullOrEmpty()) {
                holder.title.text = title
            }
            handleClick(holder.itemView, item, position)
        }
    }

    /**
     * The captured item is never null here, so the let only guards a nullable parameter type.
     */
    private fun handleClick(maimClickedView: View, item: Entity.MainSurvey?, position: Int) {
        maimClickedView.setOnClickListener {
            item?.let {
                listener.onItemClicked(it, position)
            }

        }
    }
    /**
     * Receives the tapped survey and its adapter position.
     */
    interface OnItemClicked {
        fun onItemClicked(itemClick: Entity.MainSurvey, position: Int)
    }

}
