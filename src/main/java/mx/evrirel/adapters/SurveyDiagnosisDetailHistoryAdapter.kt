/*
 * Shows diagnosis questions with answers looked up in a separate answer list, one card per
 * question, all with the same layout. Answers are matched to a question when their questionId
 * equals the question's id, so the two lists need no common order. As getItemCount shows, a null
 * or empty question list gives one row that binds nothing. A multiple_option question shows every
 * matching answer's content comma-joined; any other type shows the first match's content.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import mx.evrirel.android.localcontentmanager.entity.AnswersDiagnosis
import mx.evrirel.android.localcontentmanager.entity.QuestionsDiagnosis
import mx.evrirel.audimexico.R

class SurveyDiagnosisDetailHistoryAdapter(
    private val context: Context,
    private var items: ArrayList<QuestionsDiagnosis>?,
    private var mainAnswer: ArrayList<AnswersDiagnosis>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Audi-SurveyHistoryAdapt"
    /**
     * Recomputed by setItems and again on each getItemCount call.
     */
    private var isSkeleton = true

    fun setItems(items: ArrayList<QuestionsDiagnosis>?) {
        this.isSkeleton = items == null
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cardview_survey_detail_history, parent, false)
        return ViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        if (isSkeleton) return -1
        return 0
    }

    override fun getItemCount(): Int {
        if (items != null && !items.isNullOrEmpty()) {
            isSkeleton = false
            return if (items != null) items!!.size else 0
        } else {
            isSkeleton = true
            return 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder SurveyHistoryAdapter started position=$position")
        onBindViewSurveyHolder(holder as ViewHolder, position)
    }

    private fun onBindViewSurveyHolder(holder: ViewHolder, position: Int) {
        val item = items?.getOrNull(position)
        item?.let {
            val question = it.content
            if (!question.isNullOrEmpty()) {
                val index = position + 1
                val description = "$index. $question"
                holder.title.text = description
            }
            // Reads the same question as item again, so its type name decides which answer path is
            // taken.
            val answer = items?.get(position)
            val nameAnswer = answer?.typeQuestion?.type?.name

            if (nameAnswer == "multiple_option") {

                // If mainAnswer is null, nothing is written to the description on this path.
                mainAnswer?.let { dataList ->
                    try {
                        // Keeps every answer whose questionId matches this question, in
                        // mainAnswer's order.
                        var sortedList = dataList.filter { it.questionId == items!![position].id }

                        // With no matching answer the description is cleared.
                        if(sortedList.isNotEmpty()) {
                            var list = sortedList.map { it.content }

                            // Joined by the list's toString and stripped of brackets: contents
                            // [Yes, No] become "Yes, No".
                            var answers = list.toString()
                            holder.description.setText(
                                answers.replace("[", "").replace("]", "")
                            )
                        } else {
                            holder.description.setText("")
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        holder.description.setText("")
                    }
                }

            } else {
                // Here mainAnswer must be non-null, since !! throws otherwise; find returns only
                // the first answer with the matching questionId.
                var answers = mainAnswer!!.find {
                    it.questionId == items!![position].id
                }

                if(answers != null) {
                    holder.description.setText(answers.content.toString())
                } else{
                    Log.e(TAG, "no hubo datos")
                    holder.description.setText("")
                }
            }

        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.description)
    }
}
