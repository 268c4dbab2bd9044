/*
 * Shows one single-choice survey question: the question text and a radio button per answer, with
 * the first web address in each text colored blue. onCreateView binds the views and listeners and
 * disables the next button. onFragmentResume then reads the current survey from the hosting
 * MainCompleteSurvey, restores any stored answer and rebuilds the buttons. Picking a button leaves
 * only that button's id in the activity's selectedId list and enables next. Tapping a text that
 * contains an address passes the address to the activity's pop-up. Every `as MainCompleteSurvey`
 * cast throws if the host activity is another type.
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
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import java.util.regex.Pattern
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m02.Step1
import mx.evrirel.fragments.FlowSurveyMainFragment

class RadioFragment: FlowSurveyMainFragment(){

    //fields
    private var title: TextView? = null
    private var radioGroup: RadioGroup? = null
    private var linearLayout: LinearLayout? = null
    /**
     * Answer already stored on the survey, restored in onFragmentResume; addButtons checks the
     * button whose id equals its id, and a new pick sets it back to null.
     */
    private var postAnswer: Entity.MainSurvey.Answer? = null


    companion object {

        val TAG = "Audi-RadioFragment"
        const val URL_REGEX : String =  "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$"

        @JvmStatic
        fun newInstance(arg: Bundle): RadioFragment {
            val fragment = RadioFragment()
            fragment.arguments = arg
            return  fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(Step1.TAG, "onCreateView")
        // The views are bound and the listeners attached before the view is returned, and next
        // stays disabled until an option is checked.
        val view = inflater.inflate(R.layout.fragment_survey_radio, container, false)
        currentFragmentView = view
        createFragmentView(currentFragmentView!!)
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
        if (currentFragmentView != null){
            title = currentFragmentView!!.findViewById(R.id.question)
            linearLayout = currentFragmentView!!.findViewById(R.id.rootContainer)
            radioGroup = currentFragmentView!!.findViewById(R.id.radioGroup)
        }
    }

    override fun initListeners() {
        Log.d(Step1.TAG, "initListeners started")

        // Clearing before adding keeps selectedId at exactly one entry, the id of the checked
        // button, which addButtons set to the answer's id.
        radioGroup!!.setOnCheckedChangeListener { radioGroup, i ->
            (activity as MainCompleteSurvey).selectedId?.clear()
            (activity as MainCompleteSurvey).selectedId?.add(radioGroup.checkedRadioButtonId)
            postAnswer=null

            enableNextBtn()
        }

        title?.setOnClickListener(View.OnClickListener {
            val sText = title?.text.toString()
            // Only the first address found in the question text is passed on; text with no match
            // does nothing.
            if (checkIfContainsUrl(sText).isNotEmpty()){
                (activity as MainCompleteSurvey).textViewUrl = checkIfContainsUrl(sText)
                (activity as MainCompleteSurvey).showPopUpUrl()
            }
        })
    }

    override fun initDefaultContent() {
        Log.d(Step1.TAG, "initDefaultContent started")
    }

    override fun onFragmentResume() {
        Log.d(Step1.TAG, "onFragmentResume started")
        val survey = (activity as MainCompleteSurvey).currentSurvey
        if(survey!=null){
            currentSurvey = survey


            // The stored answer may be a typed Answer or, when Gson filled an untyped field, a
            // LinkedTreeMap; the failed cast throws ClassCastException, and the catch converts the
            // map instead.
            if(currentSurvey?.answer!=null&&currentSurvey?.answer!=""){
                try{
                    var answer =  currentSurvey?.answer as Entity.MainSurvey.Answer
                    postAnswer = answer
                }catch (ex: Exception){
                    var answer = convertTreeToObject(currentSurvey?.answer as LinkedTreeMap<Any, Any>)
                    postAnswer = answer
                }
            }

            // description and answersSurvey must be non-null here, or `!!` throws
            // NullPointerException.
            title!!.text = makeTextColorLink(currentSurvey!!.description!!)
            addButtons(currentSurvey!!.answersSurvey!!.size, currentSurvey!!.answersSurvey)
        }

    }

    override fun onDialogDismissed(action: String) {
        Log.d(Step1.TAG, "onDialogDismissed started")
    }

    private fun checkIfContainsUrl(text: String): String{
        var p = Pattern.compile("((http:\\/\\/|https:\\/\\/)?(www.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(\\/([a-zA-Z-_\\/\\.0-9#:?=&;,]*)?)?)")
        var m = p.matcher(text)
        if (m.find()) {
            Log.d("TAGGGG",""+ m.start() + " : " + m.end())
            return text.substring(m.start(), m.end())
        }
        return ""
    }

    /**
     * Colors only the first match; the matcher runs on the spannable itself, so its offsets are
     * the span's offsets.
     */
    private fun makeTextColorLink(text :String): Spannable{
        var spannable = SpannableString(text)
        var p = Pattern.compile("((http:\\/\\/|https:\\/\\/)?(www.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(\\/([a-zA-Z-_\\/\\.0-9#:?=&;,]*)?)?)")
        var m = p.matcher(spannable)
        if (m.find()) {
            Log.d("TAGGGG",""+ m.start() + " : " + m.end())
            spannable.setSpan(ForegroundColorSpan(Color.BLUE), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }
        return spannable
    }

    /**
     * Old buttons are removed first, so each resume rebuilds the list instead of appending to it;
     * the size argument is not read.
     */
    private fun addButtons(size: Int, answers: ArrayList<Entity.MainSurvey.Answer>?){
        radioGroup?.removeAllViews()
        var params : LinearLayout.LayoutParams
        for(a in answers.orEmpty()){
            val btnTag = RadioButton(context)
            params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(30, 0, 30, 20)
            // The RadioGroup tracks the checked button by this id, so answer ids should differ; a
            // null answer gets 0.
            btnTag.id = a?.id ?: 0
            // A null answer or name_en throws NullPointerException here.
            val s = a?.name_en!!
            btnTag.text= makeTextColorLink(s)
            if (postAnswer!=null){
                if (btnTag.id == postAnswer!!.id){
                    btnTag.isChecked = true
                }
            }
            // A click both checks the button, which runs the group listener, and opens the pop-up
            // when the button's text holds an address.
            btnTag.setOnClickListener(View.OnClickListener {
                val sText = btnTag.text.toString()
                if (checkIfContainsUrl(sText).isNotEmpty()){
                    (activity as MainCompleteSurvey).textViewUrl = checkIfContainsUrl(sText)
                    (activity as MainCompleteSurvey).showPopUpUrl()
                }
            })
            radioGroup?.addView(btnTag, params)

        }
    }
}
