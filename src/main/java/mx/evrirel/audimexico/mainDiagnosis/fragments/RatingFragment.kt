/*
 * A survey screen for one rating question. It inflates the layout, binds the title, score and
 * rating bar, and starts with Next disabled. On resume it takes the activity's current survey,
 * restores a saved answer whose questionId matches the question id, sets the title and registers
 * itself as the rating listener. Each rating change rewrites the activity's selectedId and the
 * survey's answers. A positive rating becomes a single answer parsed from a JSON string by
 * gsonParser and is also stored as lastAnswers. Zero clears both and disables Next.
 */
package mx.evrirel.audimexico.mainDiagnosis.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RatingBar
import android.widget.TextView
import mx.evrirel.android.localcontentmanager.entity.AnswersDiagnosis
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.mainDiagnosis.MainDiagnosisFlowSurvey

/**
 * The fragment is its own RatingBar listener, so initListeners only has to assign this.
 */
class RatingFragment : FlowSurveyDiagnosisMainFragment(), RatingBar.OnRatingBarChangeListener {

    // MARK: Attributes
    private var title: TextView? = null
    private var score: TextView? = null
    private var ratingBar: RatingBar? = null
    /**
     * Written as answerId into each answer that onRatingChanged builds.
     */
    private var idAnswer: Int = 0
    /**
     * Holds the saved answer found on resume for the current question.
     */
    private var postAnswer: AnswersDiagnosis? = null

    // MARK: Fragment methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_survey_rating, container, false)
        currentFragmentView = view
        this.createFragmentView(currentFragmentView)

        // Next stays disabled until a rating above zero is chosen.
        disableNextBtn()

        return view
    }

    override fun createFragmentView(view:View?) {

        Log.d(TAG, "createFragmentView started")
        this.initViews()
        this.initDefaultContent()
        this.initListeners()

    }

    override fun initViews() {

        Log.d(TAG, "initViews started")
        currentFragmentView?.let {
            title = it.findViewById(R.id.title)
            ratingBar = it.findViewById(R.id.switchQuestion)
            score = it.findViewById(R.id.score)
        }
    }

    override fun initListeners() {

        Log.d(TAG, "initListeners started")
        // The listener is set with !!, so this throws if initViews found no view with id
        // switchQuestion.
        ratingBar!!.onRatingBarChangeListener = this
    }

    override fun initDefaultContent() {

        Log.d(TAG, "initDefaultContent started")
        if (answers != null) {
            ratingBar?.let {
                // The stored rating is applied after the first layout pass. The listener removes
                // itself first, so it runs only once, and the content is parsed as a float, for
                // example "3.5".
                it.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                    override fun onGlobalLayout() {
                        ratingBar?.let { rat ->
                            rat.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }

                        ratingBar?.let {
                            it.rating = answers?.content.toString().toFloat()
                        }
                    }
                })
            }
        }
    }

    override fun onFragmentResume () {

        Log.d(TAG, "onFragmentResume started")

        val activity = activity as MainDiagnosisFlowSurvey

        activity.currentSurvey?.let {

            currentSurvey = it
            currentSurvey?.let {

                // Only the first answer whose questionId equals the question's id is used.
                postAnswer = it.answers?.firstOrNull { firstAnswer -> (firstAnswer.questionId == it.id) }
                postAnswer?.let { answerExists ->
                    if (answerExists.id != 0) {
                        ratingBar?.rating = postAnswer?.content!!.toFloat()
                    }
                }

                title!!.text = it.content
                // Responsible for adding listeners on the resuming of fragment
                initListeners()
            }
        }
    }

    // MARK: - Rating BarChangeListener methods

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {

        val activity = activity as MainDiagnosisFlowSurvey
        val textView = score

        // selectedId holds only the truncated rating. For example, 3.5 stores 3, while the answer
        // content keeps "3.5".
        activity.selectedId.clear()
        if (rating > 0f) {
            activity.selectedId.add(rating.toInt())
            activity.currentSurvey?.let {
                it.answers?.clear()
                // With idAnswer 0, rating 4.0 and question id 12, this parses
                // {"answerId":0,"content":"4.0","questionId":"12","id":12}. Because id equals the
                // question id, resume sees a nonzero id whenever the question id is nonzero.
                it.answers?.add(gsonParser.fromJson("{\"answerId\":" + idAnswer + ",\"content\":\"" + rating + "\",\"questionId\":\"" + it.id + "\",\"id\":" + it.id + "}", AnswersDiagnosis::class.java))
            }

            textView?.text = rating.toString()
            (this.activity as MainDiagnosisFlowSurvey).lastAnswers = activity.currentSurvey?.answers?.last()
            enableNextBtn()
        } else {

            activity.currentSurvey?.let {
                it.answers?.clear()
            }
            // A zero rating leaves the answer list empty and shows "0".
            textView?.text = "0"
            disableNextBtn()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(arg: Bundle): RatingFragment {
            // The given bundle becomes the fragment's arguments.
            return RatingFragment().apply { this.arguments = arg }
        }

        val TAG = "Audi-RatingFragment"

    }

    /**
     * Only logs.
     */
    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }
}
