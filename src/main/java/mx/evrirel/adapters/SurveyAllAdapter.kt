/*
 * Lists surveys in a RecyclerView, showing one skeleton card while the list is null and one
 * progress card per survey once it is set. The null state of items drives both getItemViewType and
 * onBindViewHolder, so isSkeleton has to stay in step with it. The two view types inflate
 * different layouts and holders. Each survey card computes a completion percentage from its step
 * and its question count, then either styles itself bold black at zero percent or restores the
 * holder's original styling. It then animates the progress bar and forwards taps to the
 * OnItemClicked listener.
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

import java.util.ArrayList
import java.util.TimeZone

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class SurveyAllAdapter(private val context: Context,
                            private var items: ArrayList<Entity.MainSurvey>?,
                            private var listener: OnItemClicked)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "Audi-SurveyAdapt"
    /**
     * True only while items is null; the constructor and setItems both derive it from that one
     * check.
     */
    private var isSkeleton = items == null
    private val SKELETON_TYPE = -1

    /**
     * Replaces the list and the skeleton flag together; passing null switches the adapter back to
     * a single skeleton card.
     */
    fun setItems(items: ArrayList<Entity.MainSurvey>?) {
        this.isSkeleton = items == null
        this.items = items
    }

    override fun getItemViewType(position: Int): Int {
        if (isSkeleton) return SKELETON_TYPE
        return 1
    }

    interface OnItemClicked {
        fun onItemClickedAll(itemClick: Entity.MainSurvey, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == SKELETON_TYPE) {
            val view = LayoutInflater.from(context).inflate(R.layout.cardview_survey_main_skeleton, parent, false)
            holder = ViewHolderSeleton(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.cardview_survey_main_list, parent, false)
            holder = ViewHolder(view)
        }
        return holder
    }

    /**
     * A null list yields exactly one row for the skeleton card, while an empty list yields no rows
     * at all.
     */
    override fun getItemCount(): Int {
        if (items != null) {
            return items?.size ?: 0
        } else {
            return 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG , "onBindViewHolder SurveyAdapter started position=$position")
        if(items == null){
            onBindViewSkeletonHolder(holder as ViewHolderSeleton)
        }else{
            onBindViewSurveyHolder(holder as ViewHolder, position)
        }
    }

    private fun onBindViewSkeletonHolder(holder: ViewHolderSeleton) {
        holder.title.setText(context.getString(R.string.marketplace_empty_surveys_label))
    }

    private fun onBindViewSurveyHolder(holder: ViewHolder, position: Int) {
        val item = items?.get(position) ?: return
        val anim : ObjectAnimator

        var percent = 0
        item.let {
            val title = it.name
            val details = it.details
            val step = it.step

            if(!step.isNullOrEmpty()){
                // step must parse as an integer and questionsSurvey must be non-null and
                // non-empty, otherwise toInt, the !! or the division throws. Integer division
                // truncates: step "3" of 12 questions gives 300 / 12 = 25, and step "1" of 3 gives
                // 33.
                percent = ((step.toInt()*100) / item.questionsSurvey!!.size) //gets the percentage of the bar

                // With an empty title the card's text and styling are not touched, though the
                // progress animation and click handler below still run.
                if(!title.isNullOrEmpty()){
                    holder.title.setText(title)

                    holder.details.setText(details)

                    holder.dateValidate.setText(Utilies.handleServerDate_ddMMM_yyyy(it.validFrom, TimeZone.getTimeZone("UTC"))+ " Aprox. "+it.surveyEstimatedTime+" min")

                    var computedText = percent.toString() + "% completado"
                    holder.progressText.setText(computedText)

                    // The text was just set, so details is reset to normal weight before the
                    // zero-percent branch may make it bold again.
                    if(!holder.progressText.text.isNullOrEmpty())
                        holder.details.setTypeface(holder.details.typeface, Typeface.NORMAL)

                    // Holders are recycled, so each branch sets every style it changes. Zero
                    // percent hides the progress views and makes the text bold black. Any other
                    // value restores the colors and typefaces the holder captured when it was
                    // created.
                    if (percent == 0) {
                        holder.progressText.visibility = View.GONE
                        holder.progressBar.visibility = View.GONE
                        holder.details.setTextColor(Color.BLACK)
                        holder.details.setTypeface(holder.details.typeface, Typeface.BOLD)
                        holder.title.setTextColor(Color.BLACK)
                        holder.title.setTypeface(holder.title.typeface, Typeface.BOLD)
                        holder.dateValidate.setTextColor(Color.BLACK)
                        holder.dateValidate.setTypeface(holder.dateValidate.typeface, Typeface.BOLD)
                    } else {
                        holder.progressText.visibility = View.VISIBLE
                        holder.progressBar.visibility = View.VISIBLE
                        holder.details.setTextColor(holder.detailsColors)
                        holder.details.typeface = holder.detailsTypeface
                        holder.title.setTextColor(holder.titleColors)
                        holder.title.typeface = holder.titleTypeface
                        holder.dateValidate.setTextColor(holder.dateColors)
                        holder.dateValidate.typeface = holder.dateTypeface
                    }
                }
            }
        }

        // Runs on every bind, including when step is empty and percent stays 0; the target is
        // percent times 100, so 25% animates the progress property from 0 to 2500 over 3000 ms.
        anim = ObjectAnimator.ofInt(holder.progressBar, "progress", 0, percent * 100) // see this max value coming back here, we animale towards that value
        anim.duration = 3000
        anim.start()

        handleClick(holder.itemView, item, position)
    }

    /**
     * The listener is replaced on each bind and reports the item together with the position
     * captured at bind time.
     */
    private fun handleClick(maimClickedView: View, item: Entity.MainSurvey?,position: Int) {
        maimClickedView.setOnClickListener {
            item?.let{
                listener.onItemClickedAll(it,position)

            }
        }
    }

    class ViewHolderSeleton(view:View): RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }

    class ViewHolder(view:View): RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val details: TextView = view.findViewById(R.id.description)
        val dateValidate: TextView = view.findViewById(R.id.date)
        val progressText: TextView = view.findViewById(R.id.progressText) as TextView
        val progressBar: ProgressBar = view.findViewById(R.id.progress) as ProgressBar
        /**
         * Captured once from the freshly inflated layout, before any bind alters them, so the
         * non-zero branch can undo the zero-percent styling.
         */
        val titleColors = title.textColors
        val titleTypeface = title.typeface
        val detailsColors = details.textColors
        val detailsTypeface = details.typeface
        val dateColors = dateValidate.textColors
        val dateTypeface = dateValidate.typeface
    }
}
