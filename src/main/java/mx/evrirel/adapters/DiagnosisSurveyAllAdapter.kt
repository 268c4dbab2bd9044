/*
 * Lists diagnosis surveys in a RecyclerView, showing a single placeholder row while no list is set
 * and passing row clicks to the listener. The constructor and setItems keep the list and the
 * isSkeleton flag in step. getItemViewType reads the flag, while getItemCount and onBindViewHolder
 * read the list itself. Quick surveys get a card with a description, a validity date and an
 * estimated time, and other surveys get a name-and-time card. Both bind paths end by attaching a
 * handler that passes the survey and its position to onItemClickedAll.
 */
package mx.evrirel.adapters

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.TimeZone

import mx.evrirel.android.localcontentmanager.entity.DiagnosisSurvey
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class DiagnosisSurveyAllAdapter(private val context: Context,
                                private var items: ArrayList<DiagnosisSurvey>?,
                                private var listener: OnItemClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG: String = "Audi-DiagnosisSurveyAllAdapter"

    /**
     * Always equals items == null. It starts from the constructor argument, and setItems resets it
     * with each new list.
     */
    private var isSkeleton: Boolean = items == null
    private val SKELETON_TYPE: Int = -1
    private var QUICK: Int=2
    private var COMPLETED: Int=1


    /**
     * Replaces the list and the skeleton flag together but sends no change notification, so rows
     * change only when RecyclerView next rebinds them.
     */
    fun setItems(items: ArrayList<DiagnosisSurvey>?) {
        isSkeleton = items == null
        this.items = items
    }

    /**
     * Follows the same rule as the bind path: -1 while no list is set, 2 for exactly
     * "quickSurvey", and 1 for anything else.
     */
    override fun getItemViewType(position: Int): Int {
        if (isSkeleton) {
            return SKELETON_TYPE
        } else {
            if(items!!.get(position).isQuickSurvey.equals("quickSurvey"))
                return QUICK
            else
                return COMPLETED
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val titleTime: TextView = view.findViewById(R.id.timeEstimated)
    }

    class ViewHolderQuick(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val details: TextView = view.findViewById(R.id.description)
        val dateValidate: TextView = view.findViewById(R.id.date)
        val progressText: TextView = view.findViewById(R.id.progressText)
        val progressBar: ProgressBar = view.findViewById(R.id.progress)
    }

    interface OnItemClicked {
        fun onItemClickedAll(itemClick: DiagnosisSurvey, position: Int)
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
            itemView = LayoutInflater.from(context).inflate(R.layout.cardview_diagnosis_survey_main_list, parent, false)
            holder = ViewHolderQuick(itemView)
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.cardview_survey_main_diagnosis, parent, false)
            holder = ViewHolder(itemView)
        }
        return holder
    }


    /**
     * A null list gives 1, the skeleton row. A non-null list gives its size, so an empty list
     * shows nothing rather than the placeholder.
     */
    override fun getItemCount(): Int {
        return when(items != null){
            true -> when(items != null){
                true -> items?.size!!
                false -> 0
            }
            false -> 1
        }
    }

    /**
     * Tests items == null instead of isSkeleton. The two agree because the constructor and
     * setItems set both from the same list.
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

    private fun onBindViewSurveyHolder(holder: ViewHolder, position: Int) {
        val itemSurvey = items?.get(position)
        if(itemSurvey != null) {
            val itemSurveyName = itemSurvey.name
            val itemSurveyTime = itemSurvey.estimatedTime
            if (!itemSurveyName.isNullOrEmpty()) {
                holder.title.text = itemSurveyName
                holder.titleTime.text =
                    context.resources.getString(R.string.survey_time_estimated) + itemSurveyTime + " " + context.resources
                            .getString(R.string.survey_time_min)

            }
            // Attached even when the name is empty, so every completed-type row with a survey is
            // clickable.
            handleClick(holder.itemView, itemSurvey, position)
        }
    }

    private fun onBindViewSurveyQuickHolder(holder: ViewHolderQuick, position: Int) {
        val itemSurvey = items?.get(position)
        if(itemSurvey != null) {
            val itemSurveyName = itemSurvey.name
            val itemSurveyDescription = itemSurvey.details
            val itemSurveyStep = itemSurvey.step

            // step must be non-null here or !! throws. A negative step skips all text and styling
            // but still runs the animation and sets the click handler.
            if(itemSurveyStep!! >= 0) {
                if (!itemSurveyName.isNullOrEmpty()) {
                    holder.title.text = itemSurveyName
                    holder.details.text = itemSurveyDescription
                    // validFrom is formatted as a UTC date, followed by the estimated time. An
                    // estimatedTime of 10 gives "<date> Aprox. 10 min".
                    holder.dateValidate.text = Utilies.handleServerDate_ddMMM_yyyy(itemSurvey.validFrom, TimeZone.getTimeZone("UTC")) + " Aprox. " +
                            itemSurvey.estimatedTime + " min"

                    // Setting this text makes the next non-empty check pass, so the description
                    // gets normal weight. Both the progress text and the bar are then hidden.
                    holder.progressText.text = "0% completado"

                    if(!holder.progressText.text.isNullOrEmpty()) {
                        holder.details.setTypeface(holder.details.getTypeface(), Typeface.NORMAL)
                    }
                    holder.progressText.setVisibility(View.GONE)
                    holder.progressBar.setVisibility(View.GONE)
                    holder.details.setTypeface(holder.details.getTypeface(), Typeface.NORMAL);
                    holder.title.setTextColor(Color.BLACK);
                    holder.title.setTypeface(holder.title.getTypeface(), Typeface.BOLD);
                    holder.dateValidate.setTypeface(holder.dateValidate.getTypeface(), Typeface.BOLD);
                }
            }

            // Animates the bar's progress property from percent to percent over 3000 ms. With both
            // ends at 0, the bar stays at 0.
            var percent = 0
            val animation: ObjectAnimator =
                ObjectAnimator.ofInt(holder.progressBar, "progress", percent, percent)
            animation.setDuration(3000)
            animation.start()

            handleClick(holder.itemView, itemSurvey, position)
        }
    }

    /**
     * Sends the position captured at bind time. A null item makes the tap do nothing.
     */
    private fun handleClick(maimClickedView: View, item: DiagnosisSurvey?, position: Int) {
        maimClickedView.setOnClickListener {
            item?.let { clickedSurvey ->
                listener.onItemClickedAll(
                    clickedSurvey, position
                )
            }
        }
    }

}
