/*
 * Shows a survey question as a title above one check box per answer, and keeps the host
 * MainDiagnosisFlowSurvey activity's selected-id list and "last answer" in step with what the user
 * ticks. addOptions reads the activity's current survey, sets the title and rebuilds the boxes via
 * addButtons. It runs both when the fragment is resumed through onFragmentResume and when it is
 * paused. The Next button starts disabled in onCreateView. Check-state listeners then enable it
 * while at least one id remains selected. Any URL found in a title or answer text is highlighted
 * and can be shown through the activity's URL pop-up.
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
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.google.gson.internal.LinkedTreeMap
import java.util.regex.Pattern
import mx.evrirel.android.localcontentmanager.entity.AnswersDiagnosis
import mx.evrirel.android.localcontentmanager.entity.QuestionsDiagnosis
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.mainDiagnosis.MainDiagnosisFlowSurvey

/**
 * Multi-select survey page; its selection state lives in the activity, not in this fragment.
 */
class CheckBoxFragment : FlowSurveyDiagnosisMainFragment() {
    private var title: TextView? = null
    private var linearLayout: LinearLayout? = null
    /**
     * Previously stored answers converted from Gson's tree maps; addButtons pre-checks any box
     * whose id appears here.
     */
    private var postAnswer: ArrayList<AnswersDiagnosis>? = null

    companion object {
        @JvmStatic
        fun newInstance(
            arg: Bundle
        ): CheckBoxFragment {
            val fragment = CheckBoxFragment();
            fragment.arguments = arg
            return fragment
        }

        const val TAG = "Audi-CheckBox"

        const val URL_REGEX =
            "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?\$"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView")
        val fragmentView = inflater.inflate(R.layout.fragment_survey_check, container, false)
        currentFragmentView = fragmentView
        createFragmentView(currentFragmentView)
        // Next stays disabled until a box is checked, either by the user or by pre-selection in
        // addButtons.
        disableNextBtn()
        return fragmentView
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
        currentFragmentView?.let {
            title = it.findViewById(R.id.question)
            linearLayout = it.findViewById(R.id.rootContainer)
        }
    }

    /**
     * Tapping the title opens the URL pop-up only when the title text holds something URL-like.
     */
    override fun initListeners() {
        Log.d(TAG, "initListeners started")
        title?.setOnClickListener {
            val nameSurvey = title?.text.toString()
            if (checkIfContainsUrl(nameSurvey).isNotEmpty()) {
                (activity as MainDiagnosisFlowSurvey).setTextViewUrl(
                    checkIfContainsUrl(
                        nameSurvey
                    )
                )
                (activity as MainDiagnosisFlowSurvey).showPopUpUrl()
            }
        }
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        if (answers != null) {
            // Once the check boxes are laid out, re-select the one matching the stored answer
            linearLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener at once makes the re-selection run on the first layout
                    // pass only.
                    linearLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val childCount = linearLayout?.children?.count()
                    for (i in 0 until childCount!!) {
                        val id = (linearLayout?.getChildAt(i) as CheckBox).id.toString()
                        // Stored answer content is the check box id as a string, which matches
                        // what the check listener writes into the last answer.
                        if (id == answers?.content) {
                            (linearLayout?.getChildAt(i) as CheckBox).performClick()
                        }
                    }
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        addOptions()
    }

    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")
        addOptions()
    }

    /**
     * Pulls the current question from the activity and redraws title and boxes. If the activity
     * has no survey, the view is left as it was.
     */
    private fun addOptions() {
        val survey: QuestionsDiagnosis? = (activity as MainDiagnosisFlowSurvey).getCurrentSurvey()
        if (survey != null) {
            currentSurvey = survey
            currentSurvey?.let { question ->
                if (question.answers?.find { it.questionId == question.id }?.content !== null) {
                    // With stored content but an empty question text, neither the title nor the
                    // boxes are redrawn.
                    if (question.content != "") {
                        try {
                            // The answers arrive as Gson LinkedTreeMaps, so they are converted
                            // before use; if conversion fails, nothing is pre-checked.
                            postAnswer = convertTreeToObjectArray(currentSurvey!!.answers!! as ArrayList<LinkedTreeMap<Any, Any>>)
                        } catch (e: Exception) {
                            postAnswer = null
                        }
                        title!!.text = question.content
                        addButtons(question.answers!!.size, question.answers)
                    }
                } else {
                    title!!.text = question.content
                    addButtons(question.answers!!.size, question.answers)
                }
            }
        }
    }

    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }

    private fun checkIfContainsUrl(text: String): String {
        val urlPattern = Pattern.compile(
            "((http:\\/\\/|https:\\/\\/)?(www.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(\\/([a-zA-Z-_\\/\\.0-9#:?=&;,]*)?)?)"
        )
        val urlMatcher = urlPattern.matcher(text)
        return if (urlMatcher.find()) {
            Log.d("TAGGGG", urlMatcher.start().toString() + " : " + urlMatcher.end())
            text.substring(urlMatcher.start(), urlMatcher.end())
        } else {
            ""
        }
    }

    /**
     * Colours only the first URL-like match blue, using the same pattern as checkIfContainsUrl;
     * the rest of the text keeps its default colour.
     */
    private fun makeTextColorLink(text: String): Spannable {
        val spannable = SpannableString(text)
        val urlPattern = Pattern.compile(
            "((http:\\/\\/|https:\\/\\/)?(www.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(\\/([a-zA-Z-_\\/\\.0-9#:?=&;,]*)?)?)"
        )
        val urlMatcher = urlPattern.matcher(text)
        if (urlMatcher.find()) {
            Log.d("TAGGGG", urlMatcher.start().toString() + " : " + urlMatcher.end())
            spannable.setSpan(
                ForegroundColorSpan(Color.BLUE), urlMatcher.start(), urlMatcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * Rebuilds every check box from scratch, so repeated calls do not stack duplicates in the
     * container.
     */
    private fun addButtons(num: Int, content: ArrayList<AnswersDiagnosis>?) {
        linearLayout?.removeAllViews()
        content?.forEach { answer ->
            val checkBox = CheckBox(context)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Answers without an id all get id 0, which makes them indistinguishable in the
            // selected-id list.
            checkBox.id = answer.id ?: 0
            checkBox.text = makeTextColorLink(answer.content!!)
            // Pre-checked ids are added to the activity list only if absent, so rebuilding on each
            // resume or pause does not repeat them.
            if (!postAnswer.isNullOrEmpty()) {
                postAnswer?.forEach { item ->
                    checkBox.isChecked = checkBox.isChecked || checkBox.id == item.id
                    if (checkBox.isChecked) {
                        item.id?.let { selectedId -> if (checkBox.id == selectedId && !(activity as MainDiagnosisFlowSurvey).getSelectedId().contains(selectedId)) (activity as MainDiagnosisFlowSurvey).getSelectedId().add(selectedId) }
                    }
                    if (checkBox.id == item.id) {
                        checkBox.isChecked = true
                        if (!(activity as MainDiagnosisFlowSurvey).getSelectedId().contains(checkBox.id)) (activity as MainDiagnosisFlowSurvey).getSelectedId()?.add(checkBox.id)
                        enableNextBtn()
                    }
                }
            }

            // The listener is attached after the initial checked state is set, so pre-selection
            // does not fire it, add ids twice or open the URL pop-up.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    (activity as MainDiagnosisFlowSurvey).getSelectedId()?.add(checkBox.id)
                    (activity as MainDiagnosisFlowSurvey).setTextViewUrl(
                        checkIfContainsUrl(checkBox.text.toString())
                    )
                    // The pop-up only appears when the ticked answer's text contains a URL.
                    if ((activity as MainDiagnosisFlowSurvey).getTextViewUrl() != null && (activity as MainDiagnosisFlowSurvey).getTextViewUrl()?.isNotEmpty() == true) {
                        (activity as MainDiagnosisFlowSurvey).showPopUpUrl()
                    }
                    (activity as MainDiagnosisFlowSurvey).setLastAnswers(AnswersDiagnosis())
                    (activity as MainDiagnosisFlowSurvey).getLastAnswers()?.id = checkBox.id
                    (activity as MainDiagnosisFlowSurvey).getLastAnswers()?.content =
                        checkBox.id.toString()
                    enableNextBtn()
                } else {
                    // This is the activity's own list, so removing from it changes the shared
                    // selection directly.
                    val selectedAnswersTemp =
                        (activity as MainDiagnosisFlowSurvey).getSelectedId()
                    val index = selectedAnswersTemp.indexOf(checkBox.id)
                    selectedAnswersTemp.removeAt(index)
                    // After an untick, the last remaining selected id becomes the last answer;
                    // with none left, Next is disabled again.
                    if (selectedAnswersTemp.size > 0) {
                        (activity as MainDiagnosisFlowSurvey).setLastAnswers(
                            AnswersDiagnosis()
                        )
                        (activity as MainDiagnosisFlowSurvey).getLastAnswers()?.id =
                            selectedAnswersTemp.last()
                        (activity as MainDiagnosisFlowSurvey).getLastAnswers()?.content =
                            selectedAnswersTemp.last().toString()
                        enableNextBtn()
                    } else {
                        disableNextBtn()
                    }
                }
            }
            linearLayout?.addView(checkBox, params)
        }
    }
}
