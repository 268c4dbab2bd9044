/*
 * Shows a rating question with a RatingBar and a label echoing the score. onFragmentResume takes
 * the current survey from MainCompleteSurvey, restores any stored answer and sets the bar to it.
 * Every rating change, whether from the user or from that restore, puts the truncated rating in
 * selectedId, builds an Answer through Gson, stores it on the activity's current survey, updates
 * the label and enables next. The answer's name_en carries the rating as text, and resume parses
 * it back from there.
 */
package mx.evrirel.audimexico.h04

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowSurveyMainFragment

class RatingFragment: FlowSurveyMainFragment(), RatingBar.OnRatingBarChangeListener{

    //fields
    private var title : TextView? = null
    private var ratingBar: RatingBar? = null
    private var postAnswer: Entity.MainSurvey.Answer? = null
    /**
     * Holds the survey's id, not an answer's, and stays 0 until onFragmentResume sets it.
     */
    private var idAnswer: Int = 0
    private var score: TextView?=null

    companion object {
        val TAG = "Audi-RatingFragment"

        @JvmStatic
        fun newInstance(arg: Bundle): RatingFragment {
            val fragment = RatingFragment()
            fragment.arguments = arg
            return  fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_survey_rating, container, false)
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
            title = currentFragmentView!!.findViewById(R.id.title)
            ratingBar = currentFragmentView!!.findViewById(R.id.switchQuestion)
            score = currentFragmentView!!.findViewById(R.id.score)
        }
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")
        ratingBar!!.onRatingBarChangeListener = this
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
    }

    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")
        val survey = (activity as MainCompleteSurvey).currentSurvey
        if(survey!=null){
            currentSurvey = survey

            // As in the radio question, the answer is a typed Answer or a Gson LinkedTreeMap; the
            // failed cast falls through to convertTreeToObject.
            if(currentSurvey?.answer!=null&&currentSurvey?.answer!=""){
                try{
                    postAnswer =  currentSurvey?.answer as Entity.MainSurvey.Answer
                }catch (ex: Exception){
                    postAnswer = convertTreeToObject(currentSurvey?.answer as LinkedTreeMap<Any, Any>)
                }
            }

            // The survey's own id, embedded in every answer built in onRatingChanged, set before
            // the stored rating is restored so the answer that restore rebuilds keeps it.
            idAnswer = currentSurvey!!.id

            // An answer with id 0 is treated as unset; name_en "4.0" becomes 4.0f, while
            // non-numeric text throws NumberFormatException.
            if(postAnswer!=null&&postAnswer?.id!=0){
                ratingBar?.rating = postAnswer?.name_en!!.toFloat()
            }

            title!!.text = currentSurvey!!.description

            // Assigns this fragment as the listener again; onCreateView already attached it, so
            // the callback does not change.
            initListeners()
        }
    }

    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }

    /**
     * Runs for code-driven changes as well as user ones, because fromUser is never checked.
     */
    override fun onRatingChanged(bar: RatingBar?, rating: Float, fromUser: Boolean) {

        (activity as MainCompleteSurvey).selectedId?.clear()
        (activity as MainCompleteSurvey).selectedId?.add(rating.toInt())


        // For idAnswer 12 and rating 4.0 this gives {"id":12,"name_en":"4.0"}, the fields that
        // onFragmentResume restores from. The rating is written as a quoted string.
        val answerStr = "{\"id\":" + idAnswer + ",\"name_en\":\"" + rating + "\"}"
        // gsonParser comes from the base fragment; the quoted rating lands in name_en as a string.
        val answerObject = gsonParser.fromJson(answerStr, Entity.MainSurvey.Answer::class.java)

        val survey = (activity as MainCompleteSurvey).currentSurvey
        if(survey!=null){
            survey?.answer = answerObject
        }
        // A rating of 4 shows as "4.0", the Float's toString form.
        score?.text=rating.toString()

        enableNextBtn()

    }

}
