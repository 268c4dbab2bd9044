/*
 * Shows a two-option survey question as a pair of answer labels and a switch, and keeps the host
 * MainCompleteSurvey's selectedId list holding the chosen answer id. onCreateView stores the
 * inflated layout in currentFragmentView before createFragmentView, because initViews finds the
 * labels and switch through that field and initListeners dereferences the switch. Question data
 * arrives later, in onFragmentResume, which reads the activity's current survey, restores any
 * stored answer and fills the texts. The switch listener reads that same question when toggled.
 * Text containing a URL-like match has it colored blue, and tapping the text hands the match to
 * the activity's URL pop-up.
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
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.internal.LinkedTreeMap
import java.util.regex.Pattern
import mx.evrirel.android.localcontentmanager.Entity.MainSurvey.Answer
import mx.evrirel.android.localcontentmanager.Entity.MainSurvey.Question
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m02.Step1
import mx.evrirel.fragments.FlowSurveyMainFragment

class BinaryFragment : FlowSurveyMainFragment() {

    private var question1: TextView? = null
    private var question2: TextView? = null
    private var title: TextView? = null
    private var postAnswer: Answer? = null
    private var switchQuestion: SwitchCompat? = null
    private var currentBinarySurvey: Question? = null

    companion object {
        @JvmStatic
        fun newInstance(arg: Bundle): BinaryFragment = BinaryFragment().also {
            it.arguments = arg
        }

        const val URL_REGEX = "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?\$"
        val TAG = "Audi-Step1"
    }

    /**
     * Inflates [R.layout.fragment_survey_binary] content.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG,"onCreateView")

        val fragmentView = inflater.inflate(R.layout.fragment_survey_binary, container, false)

        // This must be set before createFragmentView. initViews reads currentFragmentView; without
        // it the views stay null and switchQuestion!! in initListeners throws.
        currentFragmentView = fragmentView

        createFragmentView(currentFragmentView)

        return fragmentView
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")

        //Start
        initViews()
        initDefaultContent()
        initListeners()

    }

    override fun initViews() {
        Log.d(TAG, "initViews started")

        currentFragmentView?.let {
            question1 = it.findViewById(R.id.question)
            question2 = it.findViewById(R.id.question2)
            title = it.findViewById(R.id.title)
            switchQuestion = it.findViewById(R.id.switchQuestion)
        }
    }

    override fun initListeners() {
        Log.d(Step1.TAG, "initListeners started")


        // Checked maps to the first answer and unchecked to the second. The list is cleared first
        // so that it holds one id, and a null answer entry adds 0. The question is read at toggle
        // time, so currentBinarySurvey must already be set by onFragmentResume.
        switchQuestion!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                (activity as MainCompleteSurvey).selectedId?.apply {
                    clear()
                    add(currentBinarySurvey!!.answersSurvey!![0]?.id ?: 0)
                }
            }else{
                (activity as MainCompleteSurvey).selectedId?.apply {
                    clear()
                    add(currentBinarySurvey!!.answersSurvey!![1]?.id ?: 0)
                }
            }
        }

        title?.setOnClickListener {
            // The pop-up opens only when the text has a URL-like match, which is stored on the
            // activity before showPopUpUrl is called.
            if(checkIfContainsUrl(title?.text.toString()).isNotEmpty()) {

                (activity as MainCompleteSurvey).textViewUrl = checkIfContainsUrl(title?.text.toString())
                (activity as MainCompleteSurvey).showPopUpUrl()
            }
        }

        question2?.setOnClickListener {
            if(checkIfContainsUrl(question2?.text.toString()).isNotEmpty()) {
                (activity as MainCompleteSurvey).textViewUrl = checkIfContainsUrl(question2?.text.toString())
                (activity as MainCompleteSurvey).showPopUpUrl()
            }
        }

        question1?.setOnClickListener {
            if(checkIfContainsUrl(question1?.text.toString()).isNotEmpty()) {
                (activity as MainCompleteSurvey).textViewUrl = checkIfContainsUrl(question1?.text.toString())
                (activity as MainCompleteSurvey).showPopUpUrl()
            }
        }
    }

    override fun initDefaultContent(){
        Log.d(TAG, "initDefaultContent started")
    }

    /**
     * Called when fragment layout is resumed
     * It reads the current survey from the activity and fills the question views.
     */
    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")

        (activity as MainCompleteSurvey).currentSurvey?.let {
            // The same question is kept both as the base class's currentSurvey and as
            // currentBinarySurvey, which the switch listener reads.
            currentSurvey = it
            currentBinarySurvey = it

            currentSurvey?.apply {

                if(answer != null && answer != "")
                    // A stored answer is first cast straight to Answer. If that cast fails, the
                    // value is treated as a Gson LinkedTreeMap and converted.
                    try { postAnswer = currentSurvey?.answer as Answer }
                    // the stored answer may come as a Gson tree map
                    catch (e: Exception){ postAnswer = convertTreeToObject(currentSurvey?.answer as LinkedTreeMap<Any, Any>) }


                // Only the first two answers are shown, by their English names. Index 0 goes to
                // question1, which is the option the checked switch selects.
                question1!!.text = makeTextColorLink(answersSurvey!![0]?.name_en!!)
                question2!!.text = makeTextColorLink(answersSurvey!![1]?.name_en!!)
                title!!.text = description

                postAnswer?.apply {

                    // Compares against question2's plain text. If the stored answer is not the
                    // second option, the switch is turned on to point at the first; a stored
                    // second answer leaves the switch as it is.
                    if(question2?.text.toString() != name_en)
                        switchQuestion?.isChecked = true

                    (activity as MainCompleteSurvey).selectedId!!.apply {
                        clear()
                        add(postAnswer!!.id)
                    }

                    enableNextBtn()
                }
            }
        }

        (activity as MainCompleteSurvey).selectedId?.apply {
            // This runs after any restore and rebuilds the selection from the switch position, so
            // the final id matches the switch. Example: with no stored answer and the switch
            // unchecked, the id at index 1 is selected and the next button is enabled.
            clear()
            add(currentBinarySurvey!!.answersSurvey!!.get(if (switchQuestion!!.isChecked) 0 else 1)?.id ?: 0)

            enableNextBtn()
        }
    }

    override fun onDialogDismissed(action: String) {
        // Dialog results are only logged on this screen.
        Log.d(Step1.TAG, "onDialogDismissed started")
    }

    /**
     * Returns the first URL found in the text, or an empty string.
     */
    private fun checkIfContainsUrl(text: String): String {
        // Finds the first match of an optional http or https prefix, an optional "www" plus one
        // character, one to four labels of at least two characters each ending in a dot, a
        // two-to-six letter ending and an optional path. Example: "see example.com/page now"
        // yields "example.com/page". Plain words like "hola.mundo" also match, while "a.b" does
        // not.
        val matcher = Pattern.compile("""((http:\/\/|https:\/\/)?(www.)?(([a-zA-Z0-9-]){2,}\.){1,4}([a-zA-Z]){2,6}(\/([a-zA-Z-_\/\.0-9#:?=&;,]*)?)?)""").matcher(text)

        if (matcher.find()) {
            Log.d("TAGGGG", matcher.start().toString() + " : " + matcher.end())

            return text.substring(matcher.start(), matcher.end())
        }

        return ""
    }

    /**
     * Colors the first URL found in the text in blue.
     */
    private fun makeTextColorLink(text: String): Spannable {
        val spannableHead = SpannableString(text)
        // Uses the same pattern as checkIfContainsUrl, so the colored span is the same text a tap
        // would send to the pop-up.
        val matcher = Pattern.compile("""((http:\/\/|https:\/\/)?(www.)?(([a-zA-Z0-9-]){2,}\.){1,4}([a-zA-Z]){2,6}(\/([a-zA-Z-_\/\.0-9#:?=&;,]*)?)?)""").matcher(text)

        if (matcher.find()) {
            Log.d("TAGGGG", matcher.start().toString() + " : " + matcher.end())

            // Only the first match is colored. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge of the span uncolored.
            spannableHead.setSpan(
                    ForegroundColorSpan(Color.BLUE),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableHead
        }

        // Text without a match comes back as an unstyled spannable.
        return spannableHead
    }

}
