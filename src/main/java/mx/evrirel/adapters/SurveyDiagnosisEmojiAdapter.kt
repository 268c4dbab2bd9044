/*
 * Shows a list of emoji answer choices for one diagnosis survey question and reports which one the
 * user taps. Each row's picture is a drawable looked up by name: the item's emojiType plus an
 * "_on" or "_off" suffix. The title takes a per-emoji colour only when the row is the one in
 * checkPosition and its emojiStatus is set. Binding attaches a click handler that moves
 * checkPosition, asks RecyclerView to redraw the previously checked row, and forwards the item
 * with the whole list to OnItemClicked.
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

import mx.evrirel.android.localcontentmanager.entity.AnswersDiagnosis
import mx.evrirel.audimexico.R

class SurveyDiagnosisEmojiAdapter(
    private val context: Context,
    private var items: ArrayList<AnswersDiagnosis>?,
    private val listener: OnItemClicked
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG: String = "Audi-SurveyHistoryAdapt"

    /**
     * Receives the tapped item, its adapter position and the same list reference the adapter binds
     * from.
     */
    interface OnItemClicked {

        fun onItemClicked(itemClick: AnswersDiagnosis, position: Int, listAnswers: ArrayList<AnswersDiagnosis>)

    }

    /**
     * Swaps the list reference without notifying RecyclerView, so the caller has to call
     * notifyDataSetChanged or a similar method afterwards for the rows to change.
     */
    fun setItems(items: ArrayList<AnswersDiagnosis>?) {
        this.items = items
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleEmoji = view.findViewById(R.id.titleEmoji) as TextView
        val image_emoji = view.findViewById(R.id.image_view) as ImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val lisView = LayoutInflater.from(context).inflate(R.layout.cardview_emoji, parent, false)
        return ViewHolder(lisView)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        // A null or empty list still reports one row. onBindViewSurveyHolder skips it because
        // position 0 is not below a size of 0, so that row stays as inflated from cardview_emoji.
        if(items == null || items!!.isEmpty()){
            return 1
        }
        return items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder SurveyHistoryAdapter started position=$position")
        onBindViewSurveyHolder(holder as ViewHolder, position)
    }

    /**
     * Adapter position of the chosen emoji, -1 until the first tap. Binding reads it to draw that
     * row in the "_on" state, and the click handler writes it.
     */
    private var checkPosition = -1 //default position

    private fun onBindViewSurveyHolder(holder: ViewHolder, position: Int) {

        if(items != null && position < items!!.size) {

            val item = items!![position]
            val emojiType = item.emojiType
            val emojiContent = item.content
            var selectedDrawable : Drawable? = null

            // Three conditions pick the look: emojiStatus is set, the row is checkPosition, and
            // emojiType is known. Only all three together give the "_on" drawable and a coloured
            // title. Every other combination gets an "_off" drawable and R.color.text_normal.
            if(item.emojiStatus != null ){

                if(checkPosition == position){

                    if(emojiType != null ){

                        // For example, emojiType "grader_cara_neutro" resolves the drawable named
                        // "grader_cara_neutro_on".
                        selectedDrawable = selectedStateEmoji(emojiType, "_on")
                        holder.image_emoji.setBackground(selectedDrawable)

                        // A type outside these four keeps whatever text colour the recycled view
                        // already had.
                        when (emojiType){
                            "grader_cara_enojo" -> holder.titleEmoji.setTextColor(Color.parseColor("#bb0a30"))
                            "grader_cara_feliz" -> holder.titleEmoji.setTextColor(Color.parseColor("#009900"))
                            "grader_cara_neutro" -> holder.titleEmoji.setTextColor(Color.parseColor("#ffaa00"))
                            "grader_cara_tristeza" -> holder.titleEmoji.setTextColor(Color.parseColor("#bb0a30"))
                        }

                    } else {

                        // Without an emojiType, the row falls back to the grader_cara_feliz_off
                        // drawable.
                        selectedDrawable = selectedStateEmoji("grader_cara_feliz", "_off")
                        holder.image_emoji.setBackground(selectedDrawable)
                        holder.titleEmoji.setTextColor(context.resources.getColor(R.color.text_normal))

                    }
                    
                } else {

                    if(emojiType != null) {

                        selectedDrawable = selectedStateEmoji(emojiType, "_off")
                        holder.image_emoji.setBackground(selectedDrawable)
                        holder.titleEmoji.setTextColor(context.resources.getColor(R.color.text_normal))

                    } else {

                        selectedDrawable = selectedStateEmoji("grader_cara_feliz", "_off")
                        holder.image_emoji.setBackground(selectedDrawable)
                        holder.titleEmoji.setTextColor(context.resources.getColor(R.color.text_normal))

                    }

                }

            } else {

                if(emojiType != null) {

                    selectedDrawable = selectedStateEmoji(emojiType, "_off")
                    holder.image_emoji.setBackground(selectedDrawable)
                    holder.titleEmoji.setTextColor(context.resources.getColor(R.color.text_normal))

                } else {

                    selectedDrawable = selectedStateEmoji("grader_cara_feliz", "_off")
                    holder.image_emoji.setBackground(selectedDrawable)
                    holder.titleEmoji.setTextColor(context.resources.getColor(R.color.text_normal))

                }

            }

            holder.titleEmoji.text = emojiContent

            // The listener is reattached on every bind because the holder may be recycled for
            // another position. The lambda captures this bind's item and position.
            handleClick(holder.itemView, item, items!!, position)

        }

    }

    private fun handleClick(maimClickedView : View, item: AnswersDiagnosis, listAnswers: ArrayList<AnswersDiagnosis>, position: Int) {

        maimClickedView.setOnClickListener {

            if (item != null) {

                // Tapping the row that is already checked does nothing. Otherwise the previously
                // checked row is redrawn so it returns to "_off", checkPosition moves, and only
                // then is the listener told.
                if(checkPosition != position){

                    notifyItemChanged(checkPosition)
                    checkPosition = position

                    listener.onItemClicked(item, position, listAnswers)

                }

            }
        }
    }

    /**
     * Resolves a drawable by resource name at runtime, e.g. ("grader_cara_enojo", "_off") gives
     * grader_cara_enojo_off. getIdentifier returns 0 for an unknown name, so every emojiType the
     * data can carry needs both an _on and an _off drawable in the app package.
     */
    private fun selectedStateEmoji(nameEmoji: String, state: String): Drawable {

        val id = context.resources.getIdentifier(nameEmoji + state, "drawable", context.packageName)
        return context.resources.getDrawable(id)

    }
}
