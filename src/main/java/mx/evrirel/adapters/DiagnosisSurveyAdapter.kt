/*
 * Shows diagnosis surveys in a RecyclerView, with one placeholder row until data arrives.
 * getItemViewType picks one of three view types from the list state and each survey's
 * isQuickSurvey value. onCreateViewHolder inflates the matching card and holder, and
 * onBindViewHolder repeats the same test to cast the holder and fill it. addAll swaps in the list
 * and asks for a full redraw.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.android.localcontentmanager.entity.DiagnosisSurvey
import mx.evrirel.audimexico.R

class DiagnosisSurveyAdapter(private val context: Context,
                             private var listener: OnItemClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Null until addAll runs. Null is what makes the adapter show the skeleton row, while an empty
     * list shows no rows at all.
     */
    private var items: ArrayList<DiagnosisSurvey>? = null
    private val TAG: String = DiagnosisSurveyAdapter::class.java.getSimpleName()

    private var isSkeleton: Boolean = true
    /**
     * View type codes are -1 for the placeholder row, 2 for a quick survey and 1 for any other
     * survey. getItemViewType and onCreateViewHolder must agree on them.
     */
    private val SKELETON_TYPE: Int = -1
    private var QUICK: Int=2
    private var COMPLETED: Int=1



    /**
     * Only a survey whose isQuickSurvey equals the exact string "quickSurvey" gets QUICK. Every
     * other value falls to COMPLETED.
     */
    override fun getItemViewType(position: Int): Int {
        if (items != null) {
            if(items!!.get(position).isQuickSurvey.equals("quickSurvey"))
                return QUICK
            else
                return COMPLETED
        }
        return SKELETON_TYPE
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val titleTime: TextView = view.findViewById(R.id.timeEstimated)
    }

    class ViewHolderQuick(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }

    interface OnItemClicked {
        fun onItemClicked(itemClick: DiagnosisSurvey, position: Int)
    }

    class ViewHolderSeleton(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        val holder: RecyclerView.ViewHolder
        if (viewType == SKELETON_TYPE) {
            itemView = LayoutInflater.from(context).inflate(R.layout.cardview_survey_main_skeleton, parent, false)
            holder = ViewHolderSeleton(itemView)
        } else if (viewType == QUICK) {
            itemView = LayoutInflater.from(context).inflate(R.layout.cardview_survey_complete, parent, false)
            holder = ViewHolderQuick(itemView)
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.cardview_survey_diagnosis_main, parent, false)
            holder = ViewHolder(itemView)
        }
        return holder
    }


    /**
     * A null list counts as one row so the skeleton can show. Otherwise the count is the list
     * size: three surveys give 3, and an empty list gives 0.
     */
    override fun getItemCount(): Int = when (items != null && items != null) {
        true -> items?.size!!
        false -> 1
    }

    fun addAll(itemList: ArrayList<DiagnosisSurvey>) {
        items = itemList
        notifyDataSetChanged()
    }


    /**
     * The casts rely on the same isQuickSurvey test that getItemViewType uses, so each position
     * gets the holder class that onCreateViewHolder built for its type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder SurveyAdapter started position=" + position)
        if (items == null) {
            onBindViewSkeletonHolder(holder as ViewHolderSeleton)
        } else {
            if(items!!.get(position).isQuickSurvey.equals("quickSurvey"))
                onBindViewSurveyQuickHolder(holder as ViewHolderQuick, position)
            else
                onBindViewSurveyHolder(holder as ViewHolder, position)

        }
    }

    private fun onBindViewSkeletonHolder(holder: ViewHolderSeleton) {
        holder.title.text = context.getString(R.string.marketplace_empty_surveys_label)
    }

    /**
     * The title shows the name. The time line joins the estimated-time label, the raw
     * estimatedTime, a space and the minutes label, so 15 gives label + "15" + " " + minutes
     * label. With a null or empty name, neither text is set.
     */
    private fun onBindViewSurveyHolder(holder: ViewHolder, position: Int) {
        val itemSurvey = items?.get(position)
        if(itemSurvey != null) {
            val itemSurveyName = itemSurvey.name
            val itemSurveyTime = itemSurvey.estimatedTime
            if (!itemSurveyName.isNullOrEmpty()) {
                holder.title.text = itemSurveyName
                holder.titleTime.text =
                    context.resources.getString(R.string.survey_time_estimated) + itemSurveyTime + " " + context.resources.getString(
                        R.string.survey_time_min
                    )
            }
        }
    }
    /**
     * Quick surveys show only the name. A null or empty name leaves the title as it was.
     */
    private fun onBindViewSurveyQuickHolder(holder: ViewHolderQuick, position: Int) {
        val itemSurvey = items?.get(position)
        if(itemSurvey!=null) {
            val itemSurveyName = itemSurvey.name
            if (!itemSurveyName.isNullOrEmpty()) {
                holder.title.text = itemSurveyName

            }
        }
    }


}
