/*
 * Presents one survey question whose answers appear as a horizontal row of emoji items, and
 * records the chosen one in the hosting MainDiagnosisFlowSurvey activity. onCreateView stores the
 * inflated view, binds the title and RecyclerView, and disables Next. onFragmentResume loads the
 * current survey from the activity, builds the adapter from its answers and re-enables Next when
 * an answer is already flagged. Clicks come back through onItemClicked, which clears every
 * emojiStatus flag, marks the clicked answer and writes it to the activity's lastAnswers and
 * open-answer list. When answers is set, initDefaultContent replays a click on the matching item
 * after the first layout.
 */
package mx.evrirel.audimexico.mainDiagnosis.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import mx.evrirel.adapters.SurveyDiagnosisEmojiAdapter
import mx.evrirel.android.localcontentmanager.entity.AnswersDiagnosis
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.mainDiagnosis.MainDiagnosisFlowSurvey

class EmojiAnswerFragment : FlowSurveyDiagnosisMainFragment(), SurveyDiagnosisEmojiAdapter.OnItemClicked {


    private var title: TextView? = null
    private var surveyEmojiAdapter: SurveyDiagnosisEmojiAdapter? = null
    /**
     * This is the same list handed to the adapter, so the emojiStatus flags changed here are what
     * the rows show; initDefaultContent also searches it for the earlier answer.
     */
    private var awsList : ArrayList<AnswersDiagnosis>? = null
    private var surveyEmojiListRecycler: RecyclerView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG,"onCreateView")

        val view = inflater.inflate(R.layout.fragment_survey_emoji, container, false)
        currentFragmentView = view
        createFragmentView(view)
        // Next starts disabled and is enabled only by a flagged answer in onFragmentResume or by a
        // click in onItemClicked.
        disableNextBtn()
        return view
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG,"createFragmentView started")
        initViews()
        // This runs at creation, before onFragmentResume fills awsList, so its work is deferred to
        // a layout callback.
        initDefaultContent()
    }

    override fun initViews() {
        Log.d(TAG,"initViews started")
        currentFragmentView?.let {
            title = it.findViewById(R.id.title)
            surveyEmojiListRecycler = it.findViewById(R.id.recyclerView)
        }
    }

    override fun initListeners() {
        Log.d(TAG,"initListeners started")

    }
    override fun initDefaultContent() {

        Log.d(TAG,"initDefaultContent started")
        "Cargar datos si se volvio".takeIf {
            // The block runs only when the inherited answers value is non-null.
            answers != null
        }?.let {
            surveyEmojiListRecycler?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself at once, so the replayed click happens once per
                    // registration, not on every layout pass.
                    surveyEmojiListRecycler?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // Falls back to the first item when no answer matches
                    val index = awsList!!.indexOfFirst { it.content == answers?.content }.coerceAtLeast(0)
                    // A match on the third answer gives index 2 and clicks that row. If the holder
                    // for the index is not laid out, findViewHolderForAdapterPosition returns null
                    // and nothing is selected.
                    surveyEmojiListRecycler?.findViewHolderForAdapterPosition(index)?.itemView?.performClick()
                }
            })
        }
    }

    override fun onFragmentResume() {

        Log.d(TAG,"onFragmentResume started")
        Log.d(TAG,"onFragmentResume started")
        (activity as MainDiagnosisFlowSurvey).getCurrentSurvey()?.let {
            // The survey is kept in the inherited currentSurvey before being used.
            currentSurvey = it
            currentSurvey?.let { 
                title!!.text = it.content

                // Collect answers
                addEmojisListener(it.answers)

                // Init lsteners for the Emojis
                initListeners()

                // Only an answer whose emojiStatus is true counts. It enables Next and replaces
                // the selected ids with its own id.
                if (!it.answers!!.isEmpty()) {
                    // Each flagged answer clears the list first, so if several are flagged, only
                    // the last one's id remains.
                    for (item in it.answers!!) {
                        if (item.emojiStatus == true) {
                            enableNextBtn()
                            (activity as MainDiagnosisFlowSurvey).getSelectedId().apply {
                                clear()
                                item.id?.let { it1 -> add(it1) }
                            }
                        }
                    }
                }


            }

        }
    }

    /**
     * Dialog dismissal does nothing here beyond logging.
     */
    override fun onDialogDismissed(action: String) {
        Log.d(TAG,"onDialogDismissed started")
    }

    private fun addEmojisListener(answerList: ArrayList<AnswersDiagnosis>?) {
        answerList?.let {
            awsList = it
            // Gson serializes the whole answer list only for this log line.
            Log.e("Emojis", "lista emojis ${Gson().toJson(awsList)}")
            // Get the touch listener for every emoji
            activity?.let { activity ->

            surveyEmojiAdapter = SurveyDiagnosisEmojiAdapter(activity, it, this)

            // This runs on every resume, so the adapter and layout manager are rebuilt and the
            // fall-down animation replays.
            surveyEmojiListRecycler?.apply {
                onFlingListener = null
                layoutAnimation = AnimationUtils.loadLayoutAnimation(activity,R.anim.layout_animation_fall_down)
                adapter = surveyEmojiAdapter
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            }
            }
        }
    }

    /**
     * hideElements runs before the clicked item is flagged, so the reset does not undo that flag
     * and the clicked answer is the one left marked.
     */
    override fun onItemClicked(
        itemClick: AnswersDiagnosis,
        position: Int,
        listAnswers: ArrayList<AnswersDiagnosis>
    ) {
        //Change emojis visibility
        hideElements(listAnswers)
        // Show next button
        itemClick!!.emojiStatus = true
        enableNextBtn()
        (activity as MainDiagnosisFlowSurvey).lastAnswers = itemClick
        (activity as MainDiagnosisFlowSurvey).getOpenAnswer().apply {
            // The open-answer list is replaced by the clicked answer's content alone, and left
            // empty if that content is null.
            clear()
            itemClick.content?.let { add(it) }
        }
    }

    private fun hideElements(listAnswer: ArrayList<AnswersDiagnosis>?) {

        listAnswer?.let {
            for (item in it) {
                item.emojiStatus = false
            }
        }
        // A full rebind redraws every row so the previous selection loses its highlight.
        surveyEmojiAdapter!!.notifyDataSetChanged()
    }


    companion object {
        val TAG: String = "Audi-Emoji"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param arg Parameter to pass on fragment creation.
         * @return A new instance of fragment EmojiAnswerFragment.
         */

        @JvmStatic
        fun newInstance(arg: Bundle) =
            EmojiAnswerFragment().apply {
                arguments = arg
            }


    }


}
