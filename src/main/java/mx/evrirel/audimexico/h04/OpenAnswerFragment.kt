/*
 * Handles the survey step where the user types a free-text answer and pushes that text to the
 * hosting MainCompleteSurvey. Creating the view binds the widgets, attaches a text watcher and
 * disables the Next button. Each edit updates a character counter, stores the text in the
 * activity's openAnswer list and turns Next on or off. onFragmentResume takes the current survey
 * from the activity, restores a previously saved answer into the field and shows the question's
 * description. The host activity must be a MainCompleteSurvey, because both casts to it throw
 * otherwise.
 */
package mx.evrirel.audimexico.h04

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowSurveyMainFragment

class OpenAnswerFragment : FlowSurveyMainFragment() {
    private var title: TextView? = null
    private var openQuestion: EditText? = null
    private var charactersRemaining: TextView? = null
    /**
     * Previously saved answer, set in onFragmentResume from the current survey's stored answer.
     */
    private var postAnswer: Entity.MainSurvey.Answer? = null

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_survey_open, container, false)
        currentFragmentView = view
        createFragmentView(currentFragmentView)
        // Next stays off until the watcher sees at least two characters.
        disableNextBtn()
        return view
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
        openQuestion?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editText: Editable?) {
                // Shows the typed length against 300; for example "Hola" reads "4 / 300".
                charactersRemaining!!.text = editText.toString().length.toString() + " / 300"

                // More than one character is required: "a" disables Next, "ab" enables it.
                if (editText!!.length > 1) {
                    val surveyActivity = activity as MainCompleteSurvey
                    surveyActivity?.let {
                        val openAnswer = it.openAnswer
                        openAnswer?.let {
                            // Clearing before adding keeps a single entry holding the latest full
                            // text rather than one entry per keystroke.
                            it.clear();
                            it.add(editText.toString())
                        }
                    }
                    enableNextBtn()
                } else {
                    disableNextBtn()
                }
            }
        })
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
    }

    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")
        Log.d(TAG, "onFragmentResume started");
        var surveyActivity = activity as MainCompleteSurvey
        surveyActivity.currentSurvey?.let { activitySurvey ->
            currentSurvey = activitySurvey
            currentSurvey?.let {
                // Both null and an empty string mean nothing was saved, so no restore is
                // attempted.
                if (it.answer != null && it.answer != "") {
                    // When the stored answer is not already an Answer, such as a LinkedTreeMap
                    // built by Gson, the cast throws and the catch converts the map with
                    // convertTreeToObject.
                    try {
                        postAnswer = currentSurvey?.answer as Entity.MainSurvey.Answer
                    } catch (e: Exception) {
                        postAnswer = convertTreeToObject(currentSurvey?.answer as LinkedTreeMap<Any, Any>)
                    }
                }

                postAnswer?.let {
                    // An id of 0 counts as no saved answer. Setting the text fires the watcher, so
                    // the counter, openAnswer and the Next button update as if typed.
                    if (it.id != 0) {
                        openQuestion?.let {
                            it.text = SpannableStringBuilder(postAnswer?.name_en)
                        }
                    }
                }

                title!!.text = it.description
            }
        }
    }

    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }

    companion object {
        val TAG = "Audi-OpenAnswerFragment"

        @JvmStatic
        fun newInstance(arg: Bundle) = OpenAnswerFragment()
            .apply {
                arguments = arg
            }
    }
}
