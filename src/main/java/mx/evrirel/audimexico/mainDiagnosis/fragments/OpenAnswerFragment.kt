/*
 * Shows one open-text survey question, copies what the user types into the hosting
 * MainDiagnosisFlowSurvey activity and turns the Next button on or off by the length of the input.
 * onCreateView inflates the layout and runs createFragmentView. That method binds the views,
 * schedules restoring an earlier answer and then attaches the text watcher, in that order.
 * onFragmentResume takes the current survey from the activity, looks for the stored answer whose
 * questionId equals the survey id, and fills the field and the title.
 */
package mx.evrirel.audimexico.mainDiagnosis.fragments

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import mx.evrirel.android.localcontentmanager.entity.AnswersDiagnosis
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.mainDiagnosis.MainDiagnosisFlowSurvey

/**
 * Open Question or Answer fragment
 *
 */
class OpenAnswerFragment: FlowSurveyDiagnosisMainFragment() {
    private var title: TextView? = null
    private var openQuestion: EditText? = null
    private var charactersRemaining: TextView? = null

    private var postAnswer: AnswersDiagnosis? = null

    companion object {
        val TAG = "Audi-OpenAnswerFragment"


        @JvmStatic
        fun newInstance(arg: Bundle): OpenAnswerFragment {
            val instance = OpenAnswerFragment()
            instance.arguments = arg
            return instance
        }
    }

    /**
     * Create these views from xml.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView")
        val rootView = inflater.inflate(R.layout.fragment_survey_open, container, false)
        currentFragmentView = rootView
        createFragmentView(currentFragmentView)
        // Next stays disabled until the watcher sees at least two characters.
        disableNextBtn()
        return rootView
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
        currentFragmentView?.let { view ->
            title = view.findViewById(R.id.title)
            openQuestion = view.findViewById(R.id.openQuestion)
            charactersRemaining = view.findViewById(R.id.charactersRemaining)
        }
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")

        openQuestion?.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // The counter shows the current length against 300; for example, 12 typed
                    // characters give "12 / 300".
                    charactersRemaining!!.text = editable.toString().length.toString() + " / 300"
                    // Two or more characters replace the activity's openAnswer list with the full
                    // text and build a new lastAnswers with id 0 and the text as content. Zero or
                    // one character disables Next, but earlier activity values are left in place.
                    if (editable!!.length > 1) {
                        (activity as MainDiagnosisFlowSurvey).openAnswer?.let { openAnswer ->
                            openAnswer.clear()
                            openAnswer.add(editable.toString())
                        }
                        (activity as MainDiagnosisFlowSurvey).lastAnswers = AnswersDiagnosis()
                        (activity as MainDiagnosisFlowSurvey).lastAnswers?.id = 0
                        (activity as MainDiagnosisFlowSurvey).lastAnswers?.content = editable.toString()
                        enableNextBtn()
                    } else {
                        disableNextBtn()
                    }
                }

                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })

        }

    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        if (null != answers) {
            openQuestion?.let { openQuestion ->
                val vto = openQuestion.viewTreeObserver
                // The saved text is set only after the first layout pass, and the listener removes
                // itself so later layouts don't overwrite the user's edits. The watcher from
                // initListeners is attached before that pass, so restored text also updates the
                // counter and the Next button.
                vto?.addOnGlobalLayoutListener (object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        this@OpenAnswerFragment.openQuestion?.let { view ->
                            view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }
                        this@OpenAnswerFragment.openQuestion?.setText(SpannableStringBuilder(answers?.content))
                    }
                })
            }
        }
    }

    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")
        Log.d(TAG, "onFragmentResume started")
        (activity as MainDiagnosisFlowSurvey).currentSurvey?.let { currentSurvey ->
            this.currentSurvey = currentSurvey
            this.currentSurvey?.let { survey ->

                val answer = survey.answers?.firstOrNull { it.questionId == survey.id }
                answer?.let {
                    // Only an answer with non-empty content is taken. It is first cast directly;
                    // if that throws, it is handled as a Gson LinkedTreeMap and converted.
                    if ( answer.content?.isNotEmpty() == true) {
                        try {
                            this.postAnswer =  answer as AnswersDiagnosis
                        } catch (ex: Exception) {
                            // Fall back to converting a Gson tree map
                            this.postAnswer = convertTreeToObject(answer as LinkedTreeMap<Any, Any>)
                        }
                    }
                }

                // postAnswer is never reset, so a value from an earlier resume can fill the field
                // again. An id of exactly 0 skips the refill, while a null id does not.
                if (postAnswer != null && (postAnswer?.id == null || postAnswer?.id != 0)) {
                    openQuestion?.setText(SpannableStringBuilder(postAnswer?.content ?: null))
                }

                (title!!).text = survey.content
            }
        }
    }

    /**
     * Dialog dismissal needs no handling here beyond the log entry.
     */
    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }
}
