/*
 * Shows a two-option question as two texts with a switch between them, and records the chosen
 * option in shared state on the hosting MainDiagnosisFlowSurvey activity. onCreateView inflates
 * the layout and calls createFragmentView, which finds the views, schedules the switch restore
 * from answers, and attaches listeners. On resume the fragment takes currentSurvey from the
 * activity, fills the texts, restores a saved answer for this question, and sets selectedId from
 * the switch position. Switch changes rewrite openAnswer, lastAnswers and selectedId, and a tap on
 * any text holding a URL-like substring passes it to the activity's popup.
 */
package mx.evrirel.audimexico.mainDiagnosis.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.internal.LinkedTreeMap
import java.util.regex.Pattern
import mx.evrirel.android.localcontentmanager.entity.AnswersDiagnosis
import mx.evrirel.android.localcontentmanager.entity.QuestionsDiagnosis
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.mainDiagnosis.MainDiagnosisFlowSurvey

class BinaryFragment : FlowSurveyDiagnosisMainFragment() {

    private var question1: TextView? = null
    private var question2: TextView? = null
    /**
     * Saved answer for this question, found in onFragmentResume; when set, it decides the switch
     * position and enables the next button.
     */
    private var postAnswer: AnswersDiagnosis? = null
    private var switchQuestion: SwitchCompat? = null
    /**
     * Same object as currentSurvey, assigned on resume; the switch listener indexes answers[0] and
     * answers[1] on it with !!, so a switch change before onFragmentResume would throw.
     */
    private var currentBinarySurvey: QuestionsDiagnosis? = null
    private var title: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(
            R.layout.fragment_survey_binary,
            container,
            false
        )
        // Must be assigned before createFragmentView, because initViews reads this field and not
        // the view parameter.
        currentFragmentView = view
        createFragmentView(currentFragmentView)
        return view
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG,"createFragmentView started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    override fun initViews() {
        Log.d(TAG,"initViews started")
        // If currentFragmentView is null no views are bound, and the switchQuestion!! in
        // initListeners then throws.
        currentFragmentView?.also {
            question1 = it.findViewById<View>(R.id.question) as TextView?
            question2 = it.findViewById<View>(R.id.question2) as TextView?
            title = it.findViewById<View>(R.id.title) as TextView?
            switchQuestion = it.findViewById<View>(R.id.switchQuestion) as SwitchCompat?
        }
    }

    override fun initListeners() {
        Log.d(TAG,"initListeners started")
        // Unchecked stores the text of the second option as the open answer and in lastAnswers, and
        // checked stores the first. In both cases lastAnswers is replaced with a new object with id 0.
        switchQuestion!!
            .setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    (activity as MainDiagnosisFlowSurvey).openAnswer?.apply {
                        clear()
                        // After clear and add, openAnswer holds exactly one entry; a null option
                        // or null content stores an empty string, but a null answers list throws.
                        add(
                            currentBinarySurvey!!.answers!![1]?.content ?: ""
                        )
                    }
                    (activity as MainDiagnosisFlowSurvey).lastAnswers = AnswersDiagnosis()
                    (activity as MainDiagnosisFlowSurvey).lastAnswers?.id = 0
                    (activity as MainDiagnosisFlowSurvey).lastAnswers?.apply {
                        content = currentBinarySurvey!!.answers!![1]?.content ?: ""
                    }
                } else {
                    (activity as MainDiagnosisFlowSurvey).openAnswer?.apply {
                        clear()
                        add(
                            currentBinarySurvey!!.answers!![0]?.content ?: ""
                        )
                    }
                    (activity as MainDiagnosisFlowSurvey).lastAnswers = AnswersDiagnosis()
                    (activity as MainDiagnosisFlowSurvey).lastAnswers?.id = 0
                    (activity as MainDiagnosisFlowSurvey).lastAnswers?.apply {
                        content = currentBinarySurvey!!.answers!![0]?.content ?: ""
                    }
                }
                // The answer sent is the option the switch shows: checked the first, unchecked the second.
                (activity as MainDiagnosisFlowSurvey).selectedId?.apply {
                    clear()
                    add(currentBinarySurvey!!.answers!![if (isChecked) 0 else 1]?.id ?: 0)
                }
            }

        title?.setOnClickListener {
            val contentTemp = title?.text.toString()
            // The URL search runs twice, once to test and once to store; the activity receives
            // only the first match in the text.
            if (checkIfContainsUrl(contentTemp).isNotEmpty()) {
                (activity as MainDiagnosisFlowSurvey).textViewUrl = checkIfContainsUrl(contentTemp)
                (activity as MainDiagnosisFlowSurvey).showPopUpUrl()
            }
        }

        question2?.setOnClickListener {
            val contentTemp = question2?.text.toString()
            if (checkIfContainsUrl(contentTemp).isNotEmpty()) {
                (activity as MainDiagnosisFlowSurvey).textViewUrl = checkIfContainsUrl(contentTemp)
                (activity as MainDiagnosisFlowSurvey).showPopUpUrl()
            }
        }

        question1?.setOnClickListener {
            val contentTemp = question1?.text.toString()
            // Behaves like the title and question2 listeners, written as a one-branch when.
            when {
                checkIfContainsUrl(contentTemp).isNotEmpty() -> {
                    (activity as MainDiagnosisFlowSurvey).textViewUrl = checkIfContainsUrl(contentTemp)
                    (activity as MainDiagnosisFlowSurvey).showPopUpUrl()
                }
            }
        }
    }

    override fun initDefaultContent() {
        Log.d(TAG,"initDefaultContent started")
        // The restore waits for the first layout pass and removes its listener so it runs once;
        // nothing is restored when answers is null.
        if (answers != null) {
            switchQuestion?.viewTreeObserver
                ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        switchQuestion?.viewTreeObserver
                            ?.removeOnGlobalLayoutListener(this)
                        // The switch is checked unless the stored content equals question2's text,
                        // e.g. question2 "No" and stored "Yes" gives checked (first option); it is
                        // never unchecked here.
                        if (question2?.text?.toString() != answers?.content) {
                            switchQuestion?.isChecked = true
                        }
                    }
                })
        }
    }

    /**
     * Must run after onCreateView, since question1, question2, title and switchQuestion are
     * dereferenced with !!.
     */
    override fun onFragmentResume() {
        Log.d(TAG,"onFragmentResume started")
        (activity as MainDiagnosisFlowSurvey).currentSurvey?.also {

            currentSurvey = it
            currentBinarySurvey = it

            currentSurvey?.also { survey ->
                val savedAnswer = survey.answers?.firstOrNull { answer -> answer.questionId == survey.id }
                if (savedAnswer?.content != null && savedAnswer?.content != "") {
                    try {
                        postAnswer = savedAnswer
                    } catch (ex: Exception) {
                        // Fall back to converting a Gson tree map
                        val tempObject = currentSurvey
                            ?.answers
                                as LinkedTreeMap<Any, Any>
                        postAnswer = convertTreeToObject(tempObject)
                    }
                }
                // Requires at least two answers with non-null content; the URL-like part of each
                // text is coloured blue.
                question1!!.text = makeTextColorLink(survey.answers!![0].content!!)
                question2!!.text = makeTextColorLink(survey.answers!![1].content!!)
                title!!.text = survey.content
                postAnswer?.also {
                    // Same rule as the layout listener: checked unless the saved content matches
                    // the second option's text.
                    if (question2?.text?.toString() != it.content){
                        switchQuestion?.isChecked = true
                    }
                    (activity as MainDiagnosisFlowSurvey).selectedId?.apply {
                        clear()
                        // A saved answer with a null id throws here.
                        add(it.id!!)
                    }
                    enableNextBtn()
                }
            }
        }
        (activity as MainDiagnosisFlowSurvey).selectedId?.also {
            it.clear()
            // This overwrites any id set from postAnswer, so selectedId ends up following the
            // switch: checked gives answers[0].id, unchecked answers[1].id, and a null option
            // gives 0.
            it.add(currentBinarySurvey!!.answers!![if (switchQuestion!!.isChecked) 0 else 1]?.id ?: 0)
            enableNextBtn()
        }
    }

    /**
     * Dismissals are only logged; the action is ignored.
     */
    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }

    companion object {
        const val URL_REGEX = "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$"

        @JvmStatic
        fun newInstance(arg: Bundle): BinaryFragment {
            return BinaryFragment().apply {
                arguments = arg
            }
        }

        val TAG = "Audi-Step1"
    }

    /**
     * Returns the first substring matching the pattern, or "" when there is none, which callers
     * treat as no link. The pattern needs one to four labels of two or more letters, digits or
     * hyphens each followed by any character, then 2–6 letters and an optional path, so "see
     * docs.example.com/page" yields "docs.example.com/page".
     */
    private fun checkIfContainsUrl(text : String):String{
        val regex = "((http:\\/\\/|https:\\/\\/)?(www.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(\\/([a-zA-Z-_\\/\\.0-9#:?=&;,]*)?)?)"
        val compiledPatterm = Pattern.compile(regex)
        val matcher = compiledPatterm.matcher(text)
        if (matcher.find()){
            Log.d("TAGGGG", "${matcher.start()} : ${matcher.end()}")
            return text.substring(matcher.start(), matcher.end())
        }
        return ""
    }

    /**
     * Colours only the first match; later URL-like text stays plain, and with no match the text is
     * returned unstyled.
     */
    private fun makeTextColorLink(text : String): Spannable {
        val spannable: Spannable = SpannableString(text)
        val regex = "((http:\\/\\/|https:\\/\\/)?(www.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(\\/([a-zA-Z-_\\/\\.0-9#:?=&;,]*)?)?)"
        val compiledPatterm = Pattern.compile(regex)
        val matcher = compiledPatterm.matcher(text)
        if (matcher.find()){
            Log.d("TAGGGG", "${matcher.start()} : ${matcher.end()}")
            val colorChange = ForegroundColorSpan(Color.BLUE)
            // With exclusive-exclusive flags, text inserted at either edge of the span does not
            // take the colour.
            spannable.setSpan(
                colorChange, matcher.start(), matcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable;
    }
}
