/*
 * Shows survey answer choices as emoji cards and reports taps through OnItemClicked. Each bind
 * reads one Answer's stateEmoji flag and uses it to pick an "_on" or "_off" drawable, found by
 * name from typeEmoji, along with a title color. Every bound row gets a click listener that hands
 * back the tapped answer, its position and the whole backing list. The list comes from the
 * constructor or from setItems.
 */
package mx.evrirel.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

class SurveyEmojiAdapter(
    private val context: Context,
    private var items: ArrayList<Entity.MainSurvey.Answer>?,
    private var listener: SurveyEmojiAdapter.OnItemClicked
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "Audi-SurveyHistoryAdapt"


    /**
     * Only the list reference is replaced and no notify call is made, so the rows on screen change
     * only after the caller triggers a refresh.
     */
    fun setItems(items: ArrayList<Entity.MainSurvey.Answer>?) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {

        val view =
            LayoutInflater.from(context).inflate(R.layout.cardview_emoji, parent, false)
        return ViewHolder(view)

    }

    /**
     * All rows share one layout, so every position reports view type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * A null or empty list still reports one row. Binding that row finds no answer through
     * getOrNull, so the inflated card stays unfilled.
     */
    override fun getItemCount(): Int {
        return if (this.items != null && !this.items!!.isEmpty()) {
            this.items!!.size
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        Log.d(TAG, "onBindViewHolder SurveyHistoryAdapter started position=$position")
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        onBindViewSurveyHolder(holder as ViewHolder, position)
    }

    private fun onBindViewSurveyHolder(holder: ViewHolder,
                                       position: Int) {
        this.items?.let { survey ->

            val emoji: Entity.MainSurvey.Answer? = survey.getOrNull(position)
            emoji?.let {

                val typeEmoji = it.typeEmoji
                val answerEmojiName = it.answerEmojiName

                // stateEmoji must be non-null here. True picks the highlighted drawable and a
                // per-type title color; false picks the plain drawable and the normal text color.
                if (it.stateEmoji!!) {
                    holder.image_emoji.setBackground(
                        selectedStateEmoji(
                            typeEmoji,
                            holder,
                            "_on"
                        )
                    )

                    // A typeEmoji not listed here keeps whatever color the title already had,
                    // which may come from the row's previous use.
                    when (typeEmoji) {
                        "grader_cara_neutro" -> holder.titleEmoji.setTextColor(Color.parseColor("#ffaa00"))
                        "grader_cara_feliz" -> holder.titleEmoji.setTextColor(Color.parseColor("#009900"))
                        "grader_cara_enojo" -> holder.titleEmoji.setTextColor(Color.parseColor("#bb0a30"))
                        "grader_cara_tristeza" -> holder.titleEmoji.setTextColor(Color.parseColor("#bb0a30"))
                    }

                } else {

                    holder.image_emoji.setBackground(
                        selectedStateEmoji(
                            typeEmoji,
                            holder,
                            "_off"
                        )
                    )
                    holder.titleEmoji.setTextColor(
                        context.getResources().getColor(R.color.text_normal)
                    )

                }
                holder.titleEmoji.setText(answerEmojiName)


                // The listener is attached again on every bind, so a recycled row reports the
                // answer and position it shows now.
                handleClick(holder.itemView, it, survey, position)
            }
        }
    }


    private fun handleClick(
        maimClickedView: View,
        item: Entity.MainSurvey.Answer,
        listAnswers: ArrayList<Entity.MainSurvey.Answer>,
        position: Int
    ) {
        maimClickedView.setOnClickListener { v ->
           listener.onItemClicked(item, position, listAnswers)

        }
    }




    /**
     * Receives the tapped answer, its adapter position and the full list that the row was bound
     * from.
     */
    interface OnItemClicked {
        fun onItemClicked(itemClick: Entity.MainSurvey.Answer?,
                          position: Int,
                          listAnswers: ArrayList<Entity.MainSurvey.Answer>)
    }

    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val image_emoji: ImageView = view.findViewById(R.id.image_view)
        val titleEmoji: TextView = view.findViewById(R.id.titleEmoji)

    }

    // Looks up the drawable named after the emoji type plus the "_on"/"_off" state suffix
    private fun selectedStateEmoji(
        nameEmoji: String?, holder: ViewHolder, state: String
    ): Drawable {

        // The resource name is built by concatenation. For example, typeEmoji "grader_cara_feliz"
        // with "_on" gives grader_cara_feliz_on, and a drawable of that name must exist in this
        // package. A null nameEmoji becomes the text "null" followed by the suffix.
        val resourceImage = context.resources.getIdentifier(
            (nameEmoji + state),
            "drawable",
            context.packageName
        )
        return context.resources.
        getDrawable(resourceImage)
    }




}
