/*
 * Lists surveys as status-styled cards and falls back to a single placeholder row while there is
 * no data. setItems and getItemCount keep isSkeleton in step with the list, getItemViewType turns
 * that flag into the placeholder or card type, and onBindViewHolder dispatches by holder class.
 * Card rows first restore the margins, elevation and tint captured when the holder was created,
 * then apply styling for their status. Rows that have questions forward the question list, title,
 * status and position to OnItemClicked.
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

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class SurveyHistoryAdapter(
    private val context: Context,
    private var items: ArrayList<Entity.MainSurvey>?,
    private var listener: OnItemClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "Audi-SurveyHistoryAdapt"


    /**
     * True while there is no data to show; it selects the placeholder layout for every row.
     */
    private var isSkeleton = true
    private val SKELETON_TYPE = -1
    /**
     * isSkeleton is set only from nullness here, so an empty non-null list leaves it false until
     * getItemCount derives it again. No notify call is made.
     */
    fun setItems(items: ArrayList<Entity.MainSurvey>?) {
        isSkeleton = items == null
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int)
            : RecyclerView.ViewHolder {

        return if (viewType == SKELETON_TYPE) {
            val view =
                LayoutInflater.from(context).inflate(
                    R.layout.cardview_survey_main_skeleton,
                    parent,
                    false)
            ViewHolderSeleton(view)
        } else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.cardview_survey_history_list, parent, false)
            ViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type is the same for every position, so the list is either all placeholder or all
        // survey cards.
        return if (isSkeleton) SKELETON_TYPE else 0
    }

    /**
     * Recomputes isSkeleton as a side effect. A null or empty list gives one placeholder row and
     * sets the flag true; otherwise the count is the list size and the flag is false.
     */
    override fun getItemCount(): Int {
        return if (this.items != null && !this.items!!.isEmpty()) {
            isSkeleton = false
            this.items!!.size
        } else {
            isSkeleton = true
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        Log.d(TAG, "onBindViewHolder SurveyHistoryAdapter started position=$position")
        // Dispatches by holder class, which matches the type chosen in onCreateViewHolder.
        if (holder is ViewHolderSeleton) {
            onBindViewSkeletonHolder(holder)
        } else {
            onBindViewSurveyHolder(holder as ViewHolder, position)
        }

    }

    private fun onBindViewSkeletonHolder(holder: ViewHolderSeleton) {
        // The placeholder row shows only the empty-surveys label.
        holder.title.setText(context.getString(R.string.marketplace_empty_surveys_label))
    }

    private fun onBindViewSurveyHolder(holder: ViewHolder,
                                       position: Int) {
        this.items?.let { surveys ->
            val survey = surveys[position]

            val title: String? = survey.name
            val details: String? = survey.details
            val surveyStatus: String? = survey.surveyStatus
            val timeZone = TimeZone.getTimeZone("UTC")
            // validFrom is formatted with the UTC zone. A null result leaves the date text as it
            // is.
            val dateFrom = Utilies.handleServerDate_ddMMM_yyyy(survey.validFrom, timeZone)

            // Only non-empty values are written, so a null or empty title or details leaves that
            // TextView unchanged.
            title?.takeIf { it.isNotEmpty() }?.apply {
                holder.title.setText(title)
            }
            details?.takeIf { it.isNotEmpty() }?.apply {
                holder.details.setText(details)
            }
            dateFrom?.let {
                holder.dateFrom.setText(dateFrom)
            }

            // The card's own look first, as a recycled holder may come from a flattened row.
            (holder.container.layoutParams as ViewGroup.MarginLayoutParams).setMargins(holder.margins[0], holder.margins[1], holder.margins[2], holder.margins[3])
            holder.container.elevation = holder.elevation
            holder.container.backgroundTintList = holder.tint

            // Statuses are matched as exact, case-sensitive strings. For example, "completed"
            // falls to else and shows the error icon with the expired label.
            surveyStatus?.let {

                // Only Pending and Omitted flatten the card by clearing margins and elevation and
                // greying the tint.
                when (surveyStatus){
                    "Pending"
                    ->{
                        // Pending surveys are shown as expired
                        holder.surveyImage.setImageDrawable(context.getDrawable(R.drawable.icon_encuestas_incompleta))
                        holder.descriptionType.setText( context.getString(R.string.survey_expired))

                        (holder.container.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0,0,0,0)
                        // requestLayout makes the cleared margins take effect on the next layout
                        // pass.
                        holder.container.requestLayout()

                        holder.container.elevation = 0.0f
                        holder.container.backgroundTintList  =  ColorStateList.valueOf( Color.parseColor("#F8F8F8"));
                    }

                 "Completed" ->
                {
                     // Completed keeps the restored margins, elevation and tint, so its card stays
                     // raised.
                     holder.surveyImage.setImageDrawable(context.getDrawable(R.drawable.icon_encuestas_respondida))
                     holder.descriptionType.setText(context.getString(R.string.survey_completed))
                    }
                 "Omitted" ->
                {

                    holder.surveyImage.setImageDrawable(context.getDrawable(R.drawable.icon_encuestas_omitida))
                    holder.descriptionType.setText(context.getString(R.string.survey_expired))
                    holder.container.elevation = 0.0f

                    (holder.container.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0,0,0,0)
                    holder.container.requestLayout()
                    holder.container.backgroundTintList  =  ColorStateList.valueOf( Color.parseColor("#F8F8F8"));
                }
                    else ->
                {
                    // Any other status gets the error icon with the expired label.
                    holder.surveyImage.setImageDrawable(context.getDrawable(R.drawable.icon_tache_error))
                    holder.descriptionType.setText( context.getString(R.string.survey_expired))
                }

                }
            } ?:
            run{
                // A null status is styled the same way as an unknown one.
                holder.surveyImage.setImageDrawable(context.getDrawable(R.drawable.icon_tache_error))
                holder.descriptionType.setText( context.getString(R.string.survey_expired))

            }
            // Rows without questions get no click listener, so a recycled holder drops the one it had.
            holder.itemView.setOnClickListener(null)
            // The listener receives the survey's question list rather than the survey, with the
            // title and status passed alongside.
            survey.questionsSurvey?.let { questionSurvey ->
                handleClick(holder.itemView, questionSurvey, title, surveyStatus, position)
            }
        }
    }

    private fun handleClick(
        maimClickedView: View,
        item: ArrayList<Entity.MainSurvey.Question>,
        title: String?,
        type: String?,
        position: Int) {
        // The lambda captures this bind's values, so a recycled row reports the survey it shows
        // now.
        maimClickedView.setOnClickListener { v ->
           listener.onItemClicked(item, title, type, position)
        }
    }




    /**
     * Receives the questions of the tapped survey, its title, its status string and its adapter
     * position.
     */
    interface OnItemClicked {
        fun onItemClicked(itemClick: ArrayList<Entity.MainSurvey.Question>,
                          title: String?,
                          type: String?,
                          position: Int)
    }

    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val details: TextView = view.findViewById(R.id.description)
        val dateFrom: TextView = view.findViewById(R.id.date)
        val descriptionType: TextView = view.findViewById(R.id.descriptionType)
        val surveyImage: ImageView = view.findViewById(R.id.surveyImage)
        val container: CardView = view.findViewById(R.id.cornerBackground)
        /**
         * These values are captured once from the freshly inflated layout, before any bind changes
         * them, and each bind restores them as the baseline. The cast requires the card's parent
         * to supply MarginLayoutParams.
         */
        val margins = (container.layoutParams as ViewGroup.MarginLayoutParams).run { intArrayOf(leftMargin, topMargin, rightMargin, bottomMargin) }
        val elevation = container.elevation
        val tint = container.backgroundTintList

    }

    /**
     * The placeholder holder carries only a title view.
     */
    class ViewHolderSeleton(view: View) :
        RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)

    }
}
