/*
 * Shows one survey question whose answers are emoji in a horizontal list, and records the chosen
 * answer for the host activity. The view is built once in onCreateView, with the next button
 * disabled. onFragmentResume then reads the current survey from the MainCompleteSurvey host, fills
 * the title and list, and restores any answer already flagged by stateEmoji. Taps come back
 * through onItemClicked, which keeps a single flagged answer and replaces the contents of the
 * host's selectedId with that answer's id.
 */
package mx.evrirel.audimexico.h04

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.adapters.SurveyEmojiAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m02.Step1
import mx.evrirel.fragments.FlowSurveyMainFragment

class EmojiAnswerFragment : FlowSurveyMainFragment(), SurveyEmojiAdapter.OnItemClicked {

    companion object {
        val TAG: String = "Audi-Emoji"
        /**
         * Builds the fragment with the given bundle as its arguments.
         */
        @JvmStatic
        fun newInstance(arg: Bundle) =
            EmojiAnswerFragment().apply {
                arguments = arg
            }
    }

    private var title: TextView? = null
    private var surveyEmojiListRecycler: RecyclerView? = null
    private var surveyEmojiAdapter: SurveyEmojiAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView")
        var view = inflater.inflate(R.layout.fragment_survey_emoji, container, false)
        // Stored before createFragmentView because initViews looks up its children through
        // currentFragmentView.
        currentFragmentView = view
        createFragmentView(currentFragmentView)
        // Next stays disabled until an answer is flagged, either restored on resume or tapped.
        disableNextBtn()
        return view
    }

    /**
     * Runs the calls that are done once when the fragment view is created.
     */
    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
    }

    /**
     * Called by createFragmentView
     */
    override fun initViews() {
        Log.d(TAG, "initViews started")
        currentFragmentView?.let {
            title = it.findViewById(R.id.title)
            surveyEmojiListRecycler = it.findViewById(R.id.recyclerView)
        }
    }

    /**
     * Called by onFragmentResume()
     */
    override fun initListeners() {
        Log.d(Step1.TAG, "initListeners started")
    }

    /**
     * Called by createFragmentView()
     */
    override fun initDefaultContent() {
        Log.d(Step1.TAG, "initDefaultContent started")

    }

    //Put calls thats should be done every time when fragment is resumed.
    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")
        Log.d(TAG, "onFragmentResume started")
        (activity as MainCompleteSurvey).currentSurvey?.let {
            currentSurvey = it
            currentSurvey?.let {
                title!!.text = it.description
                addEmojisListener(it.answersSurvey)
                initListeners()
                if(!it.answersSurvey.isNullOrEmpty()){
                    for (answ in it.answersSurvey!!){
                        // Each answer and its stateEmoji must be non-null here or the !! throws;
                        // if several answers are flagged, the id of the last one ends up in
                        // selectedId.
                        if(answ?.stateEmoji!!){
                            enableNextBtn()
                            (activity as MainCompleteSurvey).selectedId?.run {
                                clear()
                                add(answ.id)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs that a dialog was dismissed.
     */
    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }

    /**
     * A null list leaves the recycler without a new adapter; otherwise a new adapter is built on
     * each resume, with this fragment as its click listener.
     */
    private fun addEmojisListener(answerList: ArrayList<Entity.MainSurvey.Answer>?) {
        if(answerList != null){
            activity?.run {
                val ctx: Context = this
                surveyEmojiAdapter = SurveyEmojiAdapter(ctx, answerList, this@EmojiAnswerFragment)

                surveyEmojiListRecycler?.run {
                    onFlingListener = null;
                    layoutAnimation = AnimationUtils.loadLayoutAnimation(
                        ctx,
                        R.anim.layout_animation_fall_down
                    )
                    adapter = surveyEmojiAdapter
                    layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                }
            }
        }
    }

    /**
     * Example: answers with ids 5 and 7, with 5 flagged; tapping 7 clears both flags, flags 7,
     * enables next and leaves selectedId holding just 7.
     */
    override fun onItemClicked(itemClick: Entity.MainSurvey.Answer?, position: Int, listAnswer: ArrayList<Entity.MainSurvey.Answer>) {
        hideElements(listAnswer)
        itemClick!!.stateEmoji = true
        enableNextBtn()
        surveyEmojiAdapter!!.notifyDataSetChanged()
        (activity as MainCompleteSurvey).selectedId?.run {
            clear()
            add(itemClick.id)
        }
    }

    /**
     * Resets stateEmoji on every non-null answer, so at most one stays flagged after a tap.
     */
    private fun hideElements(listAnswer: ArrayList<Entity.MainSurvey.Answer>) {
        listAnswer?.forEach {
            if(it != null){
                it.stateEmoji = false
            }
        }
        surveyEmojiAdapter!!.notifyDataSetChanged()
    }
}
