/*
 * Lists diagnosis surveys, or shows a single placeholder card with an empty-surveys message while
 * the list is null or empty. Each survey row shows the name, the details, the validFrom date
 * formatted in UTC, and an icon and label chosen from the status string. "Omitted" and "Pending"
 * rows are drawn as flat cards with no margins or elevation and a fixed background tint. Each
 * holder records its card's original margins, elevation and tint when created, and every bind
 * restores them first. Tapping a row passes the survey, its name and its status to OnItemClicked.
 */
package mx.evrirel.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.util.TimeZone

import mx.evrirel.android.localcontentmanager.entity.DiagnosisSurvey
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class SurveyDiagnosisHistoryAdapter(
    private val context: Context,
    private var items: ArrayList<DiagnosisSurvey>?,
    private val listener: OnItemClicked
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG: String = "Audi-SurveyHistoryAdapt"

    interface OnItemClicked {

        fun onItemClicked(itemClick: DiagnosisSurvey, title: String?, type: String?, position: Int)

    }

    /**
     * True while the list is null or empty, and getItemViewType reads it to choose the skeleton
     * layout. Both setItems and getItemCount rewrite it. For an empty non-null list, setItems sets
     * it to false and the next getItemCount sets it back to true.
     */
    private var isSkeleton: Boolean = true
    private val SKELETON_TYPE = -1

    fun setItems(items: ArrayList<DiagnosisSurvey>?) {
        isSkeleton = items == null
        this.items = items
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById(R.id.title) as TextView
        val details = view.findViewById(R.id.description) as TextView
        val dateFrom = view.findViewById(R.id.date) as TextView
        val descriptionType = view.findViewById(R.id.descriptionType) as TextView
        val surveyImage = view.findViewById(R.id.surveyImage) as ImageView
        val container = view.findViewById(R.id.cornerBackground) as CardView
        /**
         * These are read from the freshly inflated card before any bind changes it. They are the
         * layout's own values and are used to undo the flattening of "Omitted" and "Pending" rows.
         */
        val margins = (container.layoutParams as ViewGroup.MarginLayoutParams).run { intArrayOf(leftMargin, topMargin, rightMargin, bottomMargin) }
        val elevation = container.elevation
        val tint = container.backgroundTintList
    }

    class ViewHolderSeleton(view:View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById(R.id.title) as TextView
    }

    /**
     * Uses cardview_survey_main_skeleton for SKELETON_TYPE (-1) and cardview_survey_history_list
     * for view type 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        lateinit var viewHolder: RecyclerView.ViewHolder

        if(viewType == SKELETON_TYPE) {

            val lisView = LayoutInflater.from(context).inflate(R.layout.cardview_survey_main_skeleton, parent, false)
            viewHolder = ViewHolderSeleton(lisView)

        } else {

        val lisView = LayoutInflater.from(context).inflate(R.layout.cardview_survey_history_list, parent, false)
            viewHolder = ViewHolder(lisView)

        }

        return viewHolder

    }

    override fun getItemViewType(position: Int): Int {
        return if (isSkeleton) SKELETON_TYPE
        else 0
    }

    /**
     * Reports one placeholder row when there is no data. Updating isSkeleton here keeps
     * getItemViewType in step with the count RecyclerView just read.
     */
    override fun getItemCount(): Int {
        return if (items == null || items!!.isEmpty()) {
            isSkeleton = true
            1
        } else {
            isSkeleton = false
            items!!.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder SurveyHistoryAdapter started position=$position")

        // Decides from items directly rather than from isSkeleton. This agrees with the view type
        // because both are null-or-empty checks on the same list.
        if (items.isNullOrEmpty()) {
            onBindViewSkeletonHolder(holder as ViewHolderSeleton)
        } else {
            onBindViewSurveyHolder(holder as ViewHolder, position)
        }
    }

    private fun onBindViewSkeletonHolder(holder: ViewHolderSeleton) {
        holder.title.text = context.getString(R.string.marketplace_empty_surveys_label)
    }

    private fun onBindViewSurveyHolder(holder: ViewHolder, position: Int) {

        if(items != null ) {

            val item = items!![position]

            val title = item.name
            val details = item.details
            val status = item.status
            // A null result from the formatter leaves the date text unchanged.
            val dateFrom = Utilies.handleServerDate_ddMMM_yyyy(item.validFrom, TimeZone.getTimeZone("UTC"))

            if (title != null && !title.isEmpty()) {
                holder.title.text = title
            }
            if (details != null && !details.isEmpty()) {
                holder.details.text = details
            }
            if (dateFrom != null ){
                holder.dateFrom.text = dateFrom
            }

            // The card's own look first, as a recycled holder may come from a flattened row.
            (holder.container.layoutParams as ViewGroup.MarginLayoutParams).setMargins(holder.margins[0], holder.margins[1], holder.margins[2], holder.margins[3])
            holder.container.elevation = holder.elevation
            holder.container.backgroundTintList = holder.tint

            // Matching is exact and case-sensitive: "ended" is lower case while "Omitted" and
            // "Pending" are capitalised. So, for example, "Ended" falls to the else branch and
            // gets the icon_tache_error icon.
            when(status) {
                "ended" -> {
                    holder.surveyImage.setImageDrawable(context.getDrawable(R.drawable.icon_encuestas_respondida))
                    holder.descriptionType.text = context.getString(R.string.survey_completed)
                }
                "Omitted" -> {
                    holder.surveyImage.setImageDrawable(context.getDrawable(R.drawable.icon_encuestas_omitida))
                    holder.descriptionType.text = context.getString(R.string.survey_expired)
                    holder.container.elevation = 0f
                    val params = holder.container.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, 0, 0, 0)
                    // The zeroed margins only take effect after requestLayout.
                    holder.container.requestLayout()
                    holder.container.backgroundTintList = (ColorStateList.valueOf(Color.parseColor("#F8F8F8")))
                }
                "Pending" ->{
                    holder.surveyImage.setImageDrawable(context.getDrawable(R.drawable.icon_encuestas_incompleta))
                    // Pending shows the same survey_expired label as Omitted and the else branch,
                    // but with its own icon.
                    holder.descriptionType.text = context.getString(R.string.survey_expired)
                    val params = holder.container.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, 0, 0, 0)
                    holder.container.requestLayout()
                    holder.container.elevation = 0f
                    holder.container.backgroundTintList = (ColorStateList.valueOf(Color.parseColor("#F8F8F8")))
                }
                else-> {
                    holder.surveyImage.setImageDrawable(context.getDrawable(R.drawable.icon_tache_error))
                    holder.descriptionType.text = context.getString(R.string.survey_expired)
                }
            }

            handleClick(holder.itemView, item, title, status, position)

        }

    }

    /**
     * Reattached on each bind so that a recycled holder reports its current item and position. The
     * status string is passed on as type.
     */
    private fun handleClick(maimClickedView : View, item: DiagnosisSurvey, title: String?, type: String?, position: Int) {

        maimClickedView.setOnClickListener {

            listener.onItemClicked(item, title, type, position)

        }
    }
}
