/*
 * Shows one survey question as a radio group built from the answers of the activity's current
 * survey, and reports the chosen option back to the hosting MainDiagnosisFlowSurvey activity.
 * onCreateView inflates the layout, binds the views and leaves Next disabled. onFragmentResume
 * then fills in the title and the buttons and pre-checks an earlier answer. Checking a button
 * writes its id into the activity's selectedId and lastAnswers and enables Next. Tapping the title
 * or a button whose text contains a web address hands that address to the activity to show in a
 * pop-up.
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
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import mx.evrirel.android.localcontentmanager.entity.AnswersDiagnosis
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.mainDiagnosis.MainDiagnosisFlowSurvey

class RadioFragment  : FlowSurveyDiagnosisMainFragment() {
    companion object {
        val TAG = "Audi-RadioFragment"
        const val URL_REGEX = "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$"


        @JvmStatic
        fun newInstance(arg: Bundle) = RadioFragment().apply { this.arguments = arg }

    }

    private var title: TextView? = null
    private var linearLayout: LinearLayout? = null
    private var radioGroup: RadioGroup? = null
    private var postAnswer: AnswersDiagnosis?= null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView")
        val v = inflater.inflate(R.layout.fragment_survey_radio, container, false)
        // Stored before createFragmentView because initViews finds its views through
        // currentFragmentView, not through a parameter.
        currentFragmentView = v
        createFragmentView(currentFragmentView)
        // Next stays off until a radio button is checked, and the change listener turns it back
        // on.
        disableNextBtn()
        return v
    }


    /**
     * Order matters: initListeners dereferences radioGroup with !!, so initViews must bind it
     * first.
     */
    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
        currentFragmentView?.let {
            title = it.findViewById(R.id.question)
            linearLayout = it.findViewById(R.id.rootContainer)
            radioGroup = it.findViewById(R.id.radioGroup)
        }
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")
        // Each check replaces the activity's answer state. selectedId is cleared to hold only the
        // new id, postAnswer is dropped, and a fresh AnswersDiagnosis is built whose content is
        // the id as text, so button id 42 gives content "42".
        radioGroup!!.setOnCheckedChangeListener{ group, checkedId ->
            (activity as MainDiagnosisFlowSurvey).selectedId?.let {
                it.clear()
                it.add(group.checkedRadioButtonId)
            }
            postAnswer = null
            (activity as MainDiagnosisFlowSurvey).lastAnswers = AnswersDiagnosis()
            (activity as MainDiagnosisFlowSurvey).lastAnswers?.id  = group.checkedRadioButtonId
            (activity as MainDiagnosisFlowSurvey).lastAnswers?.content = group.checkedRadioButtonId.toString()

            enableNextBtn()
        }
        // Only the first address found in the title is used, and a tap on a title without one does
        // nothing.
        title?.setOnClickListener {
            val s = title?.text.toString()
            val url = checkIfContainsUrl(s)
            if (url.isNotEmpty()) {
                (activity as MainDiagnosisFlowSurvey).textViewUrl = checkIfContainsUrl(s)
                (activity as MainDiagnosisFlowSurvey).showPopUpUrl()
            }
        }

    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        // With no inherited answers there is nothing to pre-select, so no layout listener is
        // added.
        if(answers == null){
            return
        }
            linearLayout?.let {
                val vto: ViewTreeObserver = it.viewTreeObserver
                if (vto != null) {
                    // Selection waits for a layout pass and then runs once, because the listener
                    // removes itself when it first fires.
                    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            linearLayout?.let {
                                val vto: ViewTreeObserver = it.viewTreeObserver
                                if (vto != null) {
                                        vto.removeOnGlobalLayoutListener(this)

                                }
                            }
                            val number = radioGroup?.childCount
                            // Each button id is compared as text with answers.content, the same
                            // form the change listener writes. If nothing matches, i stays 0 and
                            // the first button is checked.
                            var i = 0
                            for (n in 0 until number!!) {
                                val button = radioGroup!!.getChildAt(n)
                                val s = (button as RadioButton).id.toString()
                                if(s == answers?.content){
                                    i = n
                                    break
                                }
                            }
                            val child = radioGroup!!.getChildAt(i) as RadioButton
                            child.isChecked = true
                        }
                    })
                }
            }

    }

    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")

        (activity as MainDiagnosisFlowSurvey).currentSurvey?.let {
            currentSurvey = it
            currentSurvey?.let { cQ ->
                var a: AnswersDiagnosis? = null
                // Takes the first answer whose questionId equals the survey's own id. An answer
                // with empty content is not kept as postAnswer.
                cQ.answers?.let { aD ->
                    for (answer in aD) {
                        if (answer.questionId == cQ.id) {
                            a = answer
                            break
                        }
                    }
                }
                if(a != null && a?.content != ""){
                    try {
                        postAnswer = a as AnswersDiagnosis
                    } catch (ex: Exception) {
                        // Used when the found entry is not an AnswersDiagnosis: the survey's
                        // answers are cast to a Gson LinkedTreeMap and converted.
                        postAnswer =
                            convertTreeToObject(currentSurvey?.answers as LinkedTreeMap<Any, Any>)
                    }

                }
                // The title and buttons are rebuilt on every resume. addButtons reads postAnswer,
                // so postAnswer has to be settled before this point.
                title!!.text = makeTextColorLink(cQ.content!!)
                addButtons(cQ.answers!!.size, cQ.answers)
            }
        }
    }

    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }

    /**
     * Returns the first substring that matches the address pattern, or an empty string when none
     * matches, which callers check with isNotEmpty.
     */
    private fun checkIfContainsUrl(text: String): String {
        val p: Pattern =
            Pattern.compile("((http:\\/\\/|https:\\/\\/)?(www.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(\\/([a-zA-Z-_\\/\\.0-9#:?=&;,]*)?)?)")
        val m: Matcher = p.matcher(text)
        while (m.find()) {
            Log.d("TAGGGG", "${m.start()} : ${m.end()}")
            return text.substring(m.start(), m.end())
        }
        return ""
    }

    /**
     * Colors only the first match blue and returns at once. Text without a match comes back
     * uncolored.
     */
    private fun makeTextColorLink(text: String): Spannable {
        val spannable: Spannable = SpannableString(text)
        val p: Pattern =
            Pattern.compile("((http:\\/\\/|https:\\/\\/)?(www.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(\\/([a-zA-Z-_\\/\\.0-9#:?=&;,]*)?)?)")
        val m: Matcher = p.matcher(text)
        while (m.find()) {

            Log.d("TAGGGG", "${m.start()} : ${m.end()}")
            spannable.setSpan(
                ForegroundColorSpan(Color.BLUE),
                m.start(), m.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable

        }
        return spannable
    }

    private fun addButtons(length: Int, answers: ArrayList<AnswersDiagnosis>?) {
        // Old buttons are cleared first so that repeated resumes don't stack duplicate options.
        radioGroup?.removeAllViews()
        answers?.let {
            for (answer in it) {
                val radio = RadioButton(context)
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Margins are in pixels: 30 left and right, 20 below each button.
                lp.setMargins(30, 0, 30, 20)
                // The button id is the answer id, or 0 when that is missing. Both the change
                // listener and the pre-selection compare against this id.
                radio.id = answer.id ?: 0

                radio.text = makeTextColorLink(answer.content!!)
               // Restores a saved choice by checking the button whose id equals postAnswer's id.
               if(postAnswer != null){
                   val id = postAnswer?.id
                   if(id != null && radio.id == id){
                       radio.isChecked = true
                   }
               }
                // Shows the same address pop-up as the title, using the button's label text.
                radio.setOnClickListener {
                    val s = (radio.text.toString())
                    val url = checkIfContainsUrl(s)
                    if (url.isNotEmpty()) {
                        (activity as MainDiagnosisFlowSurvey).textViewUrl = checkIfContainsUrl(s)
                        (activity as MainDiagnosisFlowSurvey).showPopUpUrl()
                    }
                }
                radioGroup?.addView( radio, lp)
            }
        }
    }


}
