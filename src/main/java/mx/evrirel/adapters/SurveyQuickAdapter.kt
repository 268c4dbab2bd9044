/*
 * Shows a list of MainSurvey items as cards, using one of two layouts depending on whether
 * surveyStatus equals "Completed". getItemViewType, onCreateViewHolder and onBindViewHolder all
 * test that same string, so the holder cast made during binding matches the holder that was
 * created. Each card uses only the first question and its first two answers. Open surveys get two
 * answer buttons, and a press reports the chosen answer to the OnItemClicked listener. Completed
 * surveys show the answer scores as a progress bar and percentages, coloured from each answer's
 * colorGradient.
 */
package mx.evrirel.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import mx.evrirel.android.localcontentmanager.Entity.MainSurvey
import mx.evrirel.android.localcontentmanager.Entity.MainSurvey.Question
import mx.evrirel.audimexico.R

class SurveyQuickAdapter constructor(
    private val context: Context,
    private var items: ArrayList<MainSurvey>?,
    private var listener: SurveyQuickAdapter.OnItemClicked
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG: String = "Audi-SurveyAdapt"

    /**
     * View type for every status other than "Completed", including a null status; the two values
     * only need to differ.
     */
    private var NOT_ANSWERED = 1

    private var ANSWERED = 2

    /**
     * Swaps the list reference without calling any notify method, so the RecyclerView keeps its
     * old rows until the caller asks it to refresh.
     */
    fun setItems(items: ArrayList<MainSurvey>?) {
        this.items = items
    }

    override fun getItemViewType(position: Int): Int {
        // The list is only indexed here for positions below getItemCount, which is 0 for a null
        // list, so this line is not reached with a null list.
        return if (items!![position].surveyStatus == "Completed") ANSWERED else NOT_ANSWERED
    }


    /**
     * A completed row inflates cardview_survey_main_header and an open row inflates
     * cardview_survey_main_survey_header; each inflated view is wrapped in its matching holder
     * class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == ANSWERED) {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.cardview_survey_main_header, parent, false)
            ViewHolderCompleted(view)
        } else {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.cardview_survey_main_survey_header, parent, false)
            ViewHolder(view)
        }
    }

    /**
     * A null list and an empty list both report no rows.
     */
    override fun getItemCount(): Int {
        return if (items != null) {
            if (items != null) {
                items!!.size
            } else {
                0
            }
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder that is not recyclable is not returned to the pool when it scrolls off. Its
        // mutated drawables and click listeners therefore never carry over to another row, at the
        // cost of inflating a fresh view for each row.
        holder.setIsRecyclable(false)
        Log.d(TAG, "onBindViewHolder SurveyAdapter started position=$position")

        if (items != null) {
            // This repeats the status test from getItemViewType, so the casts below succeed for
            // the holder type that onCreateViewHolder built.
            if (items!![position].surveyStatus == "Completed") {
                onBindViewSurveyCompletedHolder(holder as ViewHolderCompleted, position)
            } else {
                onBindViewSurveyHolder(holder as ViewHolder, position)
            }
        }
    }

    /**
     * Expects the first question to have at least two answers: answersSurvey is forced with !! and
     * indexed at 1 without a size check.
     */
    private fun onBindViewSurveyCompletedHolder(holder: ViewHolderCompleted, position: Int) {
        if (items != null) {
            val survey = items!![position]

            val title =
                if (survey?.questionsSurvey?.get(0) != null) survey?.questionsSurvey?.get(0)?.description else null
            // Builds the score of answer 1 followed by a percent sign, so a score of "30" gives
            // "30%".
            val rightAnswerPercentage = StringBuilder()
                .append(survey?.questionsSurvey?.get(0)?.answersSurvey!!.get(1)?.score)
                .append('%')
                .toString()

            val leftAnswerPercentage = StringBuilder()
                .append(survey?.questionsSurvey?.get(0)?.answersSurvey!!.get(0)?.score)
                .append('%')
                .toString()

            holder.title.text = title

            // The labels show name_en of answers 0 and 1; answer1 is the noLabel view and answer2
            // is the yesLabel view.
            val item1 = survey?.questionsSurvey?.let { getAnswer(it, 0) }

            val item2 = survey?.questionsSurvey?.let { getAnswer(it, 1) }

            holder.answer1.text = item1
            holder.answer2.text = item2

            // The score is a string: null falls back to "0", and toInt throws on text that is not
            // a whole number. A score of "70" sets progress 70.
            var progressTotal =
                survey?.questionsSurvey!![0]?.answersSurvey!![0]?.score ?: "0"
            holder.progressValue.progress = progressTotal.toInt()


            // The track takes answer 1's colour and the filled part takes answer 0's, so the
            // filled length shows answer 0's share.
            holder.progressValue.progressBackgroundTintList = ColorStateList.valueOf(
                Color.parseColor(getColor(survey?.questionsSurvey, 1))
            )
            holder.progressValue.progressTintList = ColorStateList.valueOf(
                Color.parseColor(getColor(survey?.questionsSurvey, 0))
            )

            // Both gradient stops use the same colour, giving a solid oval swatch. The yesView
            // swatch gets answer 1's colour, matching the yesLabel text.
            val background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    Color.parseColor(getColor(survey?.questionsSurvey, 1)),
                    Color.parseColor(getColor(survey?.questionsSurvey, 1))
                )
            )

            background.cornerRadii = floatArrayOf(50F, 50F, 50F, 50F, 50F, 50F, 50F, 50F)
            background.shape = GradientDrawable.OVAL
            holder.colorGuideAnswer.background = background

            // Swatch for noView in answer 0's colour, matching the noLabel text.
            val background2 = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    Color.parseColor(getColor(survey?.questionsSurvey, 0)),
                    Color.parseColor(getColor(survey?.questionsSurvey, 0))
                )
            )

            background2.cornerRadii = floatArrayOf(50F, 50F, 50F, 50F, 50F, 50F, 50F, 50F)
            background2.shape = GradientDrawable.OVAL
            holder.colorGuideAnswer2.background = background2

            if (leftAnswerPercentage == "0%" || rightAnswerPercentage == "0%") {
            }

            // Percent labels are filled only when the first question has a non-null answer.
            if (survey?.questionsSurvey?.get(0) != null && survey?.questionsSurvey?.get(0)?.answer != null) {
                // The left value is derived as 100 minus this score, so the two always add up to
                // 100. For example, "70" shows "70%" and "30%", and a missing score defaults to an
                // even "50%" split.
                var rightAnswerInt = survey?.questionsSurvey?.get(0)?.answersSurvey?.get(0)?.score ?: "50"

                val leftAnswerInt = (100 - rightAnswerInt.toInt()).toString()

                holder.percentCurrentTv.text = rightAnswerInt + "%"
                holder.percentTotalTv.text = leftAnswerInt + "%"

                // At 100 percent only the current label stays; a score of "0" makes the other side
                // "100", so only the total label stays.
                if (rightAnswerInt == "100") {
                    holder.percentCurrentTv.visibility = View.VISIBLE
                    holder.percentTotalTv.visibility = View.GONE
                } else if (leftAnswerInt == "100") {
                    holder.percentCurrentTv.visibility = View.GONE
                    holder.percentTotalTv.visibility = View.VISIBLE
                } else {
                    holder.percentCurrentTv.visibility = View.VISIBLE
                    holder.percentTotalTv.visibility = View.VISIBLE

                    if (rightAnswerInt == "0" && leftAnswerInt == "0") {
                        holder.percentCurrentTv.text = ""
                        holder.percentTotalTv.text = ""
                    }
                }
            }
        }
    }

    /**
     * Binds an open survey: the button strokes are coloured per answer, the texts are set, and
     * clicks report the chosen answer.
     */
    private fun onBindViewSurveyHolder(holder: ViewHolder, position: Int) {
        if (items != null) {

            val survey = items!![position]
            val title =
                if (survey?.questionsSurvey?.get(0) != null) survey?.questionsSurvey?.get(0)?.description else null
            val item1 = survey?.questionsSurvey?.let { getAnswer(it, 0) }
            val item2 = survey?.questionsSurvey?.let { getAnswer(it, 1) }
            // Each button's background must be a GradientDrawable (see dynamicBackground); answer
            // 0 colours answer1's stroke and answer 1 colours answer2's.
            val colorBack1 = holder.answer1.background
            dynamicBackground(colorBack1, getColor(survey?.questionsSurvey, 0))
            val colorBack2 = holder.answer2.background
            dynamicBackground(colorBack2, getColor(survey?.questionsSurvey, 1))
            // With an empty or null title none of the three texts are set, so the layout's own
            // text stays.
            if (!title.isNullOrEmpty()) {
                holder.title.text = title
                holder.answer1.text = item1
                holder.answer2.text = item2
            }
            // Reports answer 0 together with the first question's id (0 when the id is null) and
            // the position captured at bind time.
            holder.answer1.setOnClickListener {
                if (!survey?.questionsSurvey.isNullOrEmpty() &&  !survey?.questionsSurvey?.get(0)?.answersSurvey.isNullOrEmpty() ) {
                    listener.onItemClicked(survey!!, survey?.questionsSurvey!![0]?.answersSurvey!![0], survey?.questionsSurvey!![0]?.id ?:0, position)
                }
            }
            holder.answer2.setOnClickListener {
                if (!survey?.questionsSurvey.isNullOrEmpty()) {
                    // Reports answer 1 once the first question and its answer list exist and the
                    // entry at index 1 is non-null.
                    if (
                        survey?.questionsSurvey?.get(0) != null
                        && survey?.questionsSurvey?.get(0)?.answersSurvey != null
                        && (survey?.questionsSurvey?.get(0)?.answersSurvey?.size ?: 0) > 0
                        && survey?.questionsSurvey?.get(0)?.answersSurvey?.get(1) != null
                    ) {

                        listener.onItemClicked(
                            survey!!,
                            survey?.questionsSurvey?.get(0)?.answersSurvey?.get(1),
                            survey?.questionsSurvey?.get(0)?.id ?: 0,
                            position
                        )
                    }

                }
            }
        }
    }

    /**
     * The cast requires each button background to be a GradientDrawable, mutated first so the
     * stroke stays this button's own rather than going to every copy of it. A colour of four
     * characters or fewer gets "000" appended, so "#abc" becomes "#abc000", a six-digit form that
     * Color.parseColor accepts. A null colour leaves the stroke as it was. The stroke is 5 px
     * wide.
     */
    private fun dynamicBackground(view: Drawable, color: String?) {
        (view.mutate() as GradientDrawable).run {
            color?.let { color ->
                if (color.length <= 4) {
                    setStroke(5, Color.parseColor(color + "000"))
                } else {
                    setStroke(5, Color.parseColor(color))
                }
            }
        }
    }

    /**
     * Returns the colorGradient of the answer at this index in the first question. It falls back
     * to "#FFFFFF" when the list, the answers or the value is missing, or when the value is under
     * 4 characters. A value of exactly 4 characters gets "000" appended, as in dynamicBackground.
     * Callers pass the result to Color.parseColor, which throws on text it cannot
     * parse.
     */
    private fun getColor(questions: ArrayList<Question>?, position: Int): String {
        val colorGradient =
            if (!questions.isNullOrEmpty()
                && !questions?.get(0)?.answersSurvey.isNullOrEmpty()
            ) {
                questions?.get(0)?.answersSurvey?.get(position)?.colorGradient ?: ""
            } else ""


        return if (colorGradient.isNullOrEmpty()) {
            "#FFFFFF"
        } else {
            if (colorGradient.length < 4) {
                "#FFFFFF"
            } else {
                if (colorGradient.length == 4) colorGradient + "000" else colorGradient
            }
        }
    }


    /**
     * Returns name_en of the answer at this index in the first question. It returns "" when the
     * list or that question's answers are empty, and null when the answer or its name is null.
     */
    private fun getAnswer(questions: ArrayList<Question>, position: Int): String? {
        return if (!questions.isNullOrEmpty()
            && !questions?.get(0)?.answersSurvey.isNullOrEmpty()
        ) {
            questions?.get(0)?.answersSurvey?.get(position)?.name_en
        } else ""
    }

    /**
     * Holder for open-survey cards; the title and time ids are resolved from androidx.media.R, and
     * the button ids from the app's own R.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(androidx.media.R.id.title)
        val answer1: Button = view.findViewById(R.id.answer1)
        val answer2: Button = view.findViewById(R.id.answer2)
        val time: TextView = view.findViewById(androidx.media.R.id.time)
    }

    /**
     * Holder for completed cards; answer1 maps to noLabel and answer2 to yesLabel, and
     * progressValue is the percentCurrent progress bar.
     */
    class ViewHolderCompleted(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(androidx.media.R.id.title)
        val answer1: TextView = view.findViewById(R.id.noLabel)
        val answer2: TextView = view.findViewById(R.id.yesLabel)
        val progressValue: ProgressBar = view.findViewById(R.id.percentCurrent)
        val linePercent: LinearLayout = view.findViewById(R.id.linePercent)
        val progressValue2: LinearLayout = view.findViewById(R.id.percentTotal)
        val colorGuideAnswer: View = view.findViewById(R.id.yesView)
        val colorGuideAnswer2: View = view.findViewById(R.id.noView)
        val percentCurrentTv: TextView = view.findViewById(R.id.percentCurrentTv)
        val percentTotalTv: TextView = view.findViewById(R.id.percentTotalTv)
    }


    /**
     * Receives the survey, the answer picked (nullable), the first question's id (0 when missing)
     * and the row position as it was when the row was bound.
     */
    interface OnItemClicked {
        fun onItemClicked(itemClickQuestion: MainSurvey, itemClick: MainSurvey.Answer?,idQuestion: Int, position: Int)
    }

}
