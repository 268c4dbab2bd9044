/*
 * Shows one survey question as a column of check boxes built from the survey held by the hosting
 * MainCompleteSurvey activity, and keeps the chosen answer ids in that activity's selectedId list.
 * onCreateView inflates the layout, finds the title and container, wires the title tap and
 * disables the next button. The boxes are built only when onFragmentResume or onPause calls
 * addOptions. Text matching a URL-like pattern is shown in blue, and when tapped or checked it is
 * passed to the activity to open a URL pop-up. Each `activity as MainCompleteSurvey` cast throws
 * unless the host is that activity.
 */
package mx.evrirel.audimexico.h04

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m02.Step1
import mx.evrirel.fragments.FlowSurveyMainFragment
import java.util.regex.Pattern

class CheckBoxFragment : FlowSurveyMainFragment() {
    private var title: TextView? = null
    private var linearLayout: LinearLayout? = null
    /**
     * Holds the answers parsed from the survey's stored answer, or null when that conversion
     * throws; an empty stored answer leaves the value from an earlier call in place.
     */
    private var postAnswer: ArrayList<Entity.MainSurvey.Answer>? = null

    companion object {
        val TAG = "Audi-CheckBox"
        @JvmStatic
        fun newInstance(arg: Bundle): CheckBoxFragment {
            val fragment = CheckBoxFragment()
            fragment.arguments = arg
            return fragment
        }
        const val URL_REGEX = "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$"

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(Step1.TAG, "onCreateView")
        currentFragmentView = inflater.inflate(R.layout.fragment_survey_check, container, false)
        createFragmentView(currentFragmentView)
        // The next button starts disabled; addButtons enables it again when any box comes up
        // checked.
        disableNextBtn()
        return currentFragmentView
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initListeners()
        initDefaultContent()
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
        currentFragmentView?.let {
            title = it.findViewById(R.id.question)
            linearLayout = it.findViewById(R.id.rootContainer)
        }
    }

    override fun initListeners() {
        Log.d(Step1.TAG, "initListeners started")
        // Only a non-empty URL match in the question text is stored as textViewUrl and opens the
        // pop-up; other taps do nothing.
        title?.setOnClickListener {
            if ((!checkIfContainsUrl(title?.text.toString()).isNullOrEmpty())) {
                (activity as MainCompleteSurvey).textViewUrl = checkIfContainsUrl(title?.text.toString())

                (activity as MainCompleteSurvey).showPopUpUrl()
            }
        }
    }

    override fun initDefaultContent() {
        Log.d(Step1.TAG, "initDefaultContent started")


    }

    override fun onPause() {
        super.onPause()
        // Leaving the fragment also rebuilds the boxes from the activity's current survey and
        // selection.
        addOptions()
    }

    override fun onFragmentResume() {
        Log.d(Step1.TAG, "onFragmentResume started")
        addOptions()

    }

    private fun addOptions() {
        (activity as MainCompleteSurvey).currentSurvey?.let {
            currentSurvey = it
            currentSurvey?.let {
                // A non-empty stored answer is read so its boxes start checked.
                if (it.answer != null && it.answer != "") {
                    try {
                        // Any failure while casting or converting leaves postAnswer null, so no
                        // stored answer is pre-checked.
                        postAnswer = convertTreeToObjectArray(currentSurvey?.answer as ArrayList<LinkedTreeMap<Any, Any>>)
                    } catch (e: Exception) {
                        postAnswer = null
                    }
                }
                title!!.text = it.description
                addButtons(it.answersSurvey!!.size, it.answersSurvey)
            }
        }
    }

    override fun onDialogDismissed(action: String) {
        Log.d(Step1.TAG, "onDialogDismissed started")
    }

    // Returns the first URL-like part of the text, or an empty string when there is none
    private fun checkIfContainsUrl(txt: String): String {

        // Matches an optional http or https scheme, an optional www, one to four labels of two or
        // more characters each followed by a dot, a two-to-six-letter ending and an optional path;
        // for "visit example.com/a today" it returns "example.com/a".
        val urlPattern = Pattern.compile("((http:\\/\\/|https:\\/\\/)?(www.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(\\/([a-zA-Z-_\\/\\.0-9#:?=&;,]*)?)?)")
        val matcher = urlPattern.matcher(txt)
        return if (matcher.find()) {
            Log.d("TAGGGG", "${matcher.start()} : ${matcher.end()}")
            txt.substring(matcher.start(), matcher.end())
        } else {
            ""
        }
    }

    /**
     * Uses the same pattern, colours only the first match blue and returns the text unchanged when
     * nothing matches.
     */
    private fun makeTextColorLink(txt: String): Spannable {
        val spannable = SpannableString(txt)
        val urlPattern = Pattern.compile("((http:\\/\\/|https:\\/\\/)?(www.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(\\/([a-zA-Z-_\\/\\.0-9#:?=&;,]*)?)?)")
        val matcher = urlPattern.matcher(txt)
        return if (matcher.find()) {
            Log.d("TAGGGG", "${matcher.start()} : ${matcher.end()}")
            spannable.setSpan(ForegroundColorSpan(Color.BLUE), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            spannable
        }
    }

    private fun addButtons(total: Int, answers: ArrayList<Entity.MainSurvey.Answer>?) {
        // Clearing first keeps repeated addOptions calls from stacking duplicate boxes.
        linearLayout?.removeAllViews()
        answers?.forEach {
            val checkBox = CheckBox(context)
            val c = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)

            // The box id is the answer id; stored answers and selectedId entries are compared
            // against this id.
            checkBox.id = it?.id ?: 0
            checkBox.text = makeTextColorLink(it?.name_en!!)
            // A stored answer with this id checks the box and adds the id to selectedId once, so a
            // later rebuild keeps it checked through the selectedId test below.
            postAnswer?.let {
                if (!it.isEmpty()) {
                    it.forEach {
                        if (checkBox.id == it.id) {
                            checkBox.isChecked = true
                            if (!(activity as MainCompleteSurvey).selectedId.contains(it.id))
                                (activity as MainCompleteSurvey).selectedId.add(it.id)
                        }
                    }
                }
            }
            if ((activity as MainCompleteSurvey).selectedId.contains(checkBox.id))
                checkBox.isChecked = true
            if (checkBox.isChecked)
                enableNextBtn()
            // The listener is attached after the initial check state is set, so pre-checking
            // neither adds ids again nor opens the pop-up.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    (activity as MainCompleteSurvey).selectedId?.add(checkBox.id)
                    (activity as MainCompleteSurvey).textViewUrl = checkIfContainsUrl(checkBox?.text.toString())
                    // Checking a box whose label contains a URL also opens the pop-up.
                    if (!(activity as MainCompleteSurvey).textViewUrl.isNullOrEmpty())
                        (activity as MainCompleteSurvey).showPopUpUrl()
                    enableNextBtn()
                } else {
                    (activity as MainCompleteSurvey).selectedId?.let {
                        // Removes one occurrence of the id; with selected [3, 5], unchecking 5
                        // leaves [3] and the button enabled, and unchecking 3 leaves [] and
                        // disables it.
                        it.removeAt(it.indexOf(checkBox.id))
                        if (it.size > 0)
                            enableNextBtn()
                        else disableNextBtn()
                    }
                }
            }
            linearLayout?.addView(checkBox, c)
        }
    }
}
