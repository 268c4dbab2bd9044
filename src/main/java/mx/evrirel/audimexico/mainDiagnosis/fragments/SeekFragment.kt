/*
 * A survey screen for a numeric question answered with a SeekBar. It inflates the layout, binds
 * the views and starts with Next disabled. onFragmentResume takes the activity's current survey
 * and restores a matching stored answer into the bar and selectedId. It then sets idAnswer from
 * the question id and only after that installs the change listener. Each progress change updates
 * the labels and moves a floating value label over the thumb. It also replaces selectedId and the
 * survey's answers, and enables Next only while progress is positive.
 */
package mx.evrirel.audimexico.mainDiagnosis.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.SeekBar
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import mx.evrirel.android.localcontentmanager.entity.AnswersDiagnosis
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m02.Step1
import mx.evrirel.audimexico.mainDiagnosis.MainDiagnosisFlowSurvey

class SeekFragment : FlowSurveyDiagnosisMainFragment() {


    // MARK: Attributes
    private var title: TextView? = null
    private var valueSeek: TextView? = null
    private var progressTv: TextView? = null
    private var seekBar: SeekBar? = null
    /**
     * Set on resume from the question id, and used as both id and questionId of each built answer.
     */
    private var idAnswer: Int = 0
    private var postAnswer: AnswersDiagnosis? = null


    // MARK: Fragment lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_survey_seek, container, false)
        currentFragmentView = view
        this.createFragmentView(currentFragmentView)

        // Next stays disabled until progress is above zero.
        disableNextBtn()

        return view
    }

    override fun createFragmentView(view:View?) {
        Log.d(TAG, "createFragmentView started")
        this.initViews()
        // No listener is installed here. onFragmentResume calls initListeners after idAnswer has
        // been set.
        this.initDefaultContent()
    }

    override fun initViews() {

        Log.d(TAG, "initViews started")
        currentFragmentView?.let {
            title = it.findViewById(R.id.title)
            valueSeek = it.findViewById(R.id.valueSeek)
            seekBar = it.findViewById(R.id.seekBar)
            progressTv = it.findViewById(R.id.progress)
        }

    }


    /*
     * Initialise SeekBar's on Seek Bar Change Listener
     */
    override fun initListeners() {

        Log.d(TAG, "initListeners started")
        seekBar?.let {

            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {

                    // Positive progress shows the floating label and writes the number into
                    // progressTv. Zero blanks progressTv but leaves the floating label's
                    // visibility as it was.
                    if (progress > 0) {
                        valueSeek!!.visibility = View.VISIBLE
                        progressTv?.let {
                            it.text = progress.toString()
                        }
                    }

                    if (progress == 0) {
                        progressTv?.let {
                            it.text = ""
                        }
                    }

                    // The usable track is the bar width minus one thumbOffset on each side. With
                    // width 600, thumbOffset 20, max 100 and progress 50, posOff is 560, pos is
                    // 280, and the label lands at bar x + 280 + 10. Multiplying before dividing
                    // keeps the integer result from truncating early.
                    val posOff = seekBar!!.width - seekBar!!.thumbOffset * 2

                    val pos = posOff * progress / seekBar!!.max
                    valueSeek!!.text = "" + progress
                    valueSeek!!.x = seekBar!!.x + pos + seekBar!!.thumbOffset / 2

                    (activity as MainDiagnosisFlowSurvey).selectedId?.let {
                        // selectedId ends up holding only the current progress value.
                        it.clear()
                        it.add(progress)
                    }

                    (activity as MainDiagnosisFlowSurvey).currentSurvey?.let {
                        // Each change replaces answers with a new one-item list and mirrors that
                        // item into lastAnswers. A value of zero leaves the list empty.
                        val answers: ArrayList<AnswersDiagnosis> = ArrayList()
                        if (progress > 0) {
                            // With idAnswer 7 and progress 30, this parses
                            // {"id":7,"questionId":7,"content":"30"}.
                            answers.add(gsonParser.fromJson("{\"id\":" + idAnswer + ",\"questionId\":" + idAnswer + ",\"content\":\"" + progress + "\"}", AnswersDiagnosis::class.java))
                            (activity as MainDiagnosisFlowSurvey).lastAnswers = answers.last()
                        }
                        it.answers = answers
                    }
                    // Next follows the sign of the progress on every change, whether the change
                    // came from the user or from code.
                    if (progress > 0) {
                        enableNextBtn()
                    } else {
                        disableNextBtn()
                    }
                }

                override fun onStartTrackingTouch(seek: SeekBar) {
                }

                override fun onStopTrackingTouch(seek: SeekBar) {
                    // The floating label hides when the touch ends and reappears on the next
                    // positive change.
                    valueSeek!!.visibility = View.GONE
                }
            })
        }
    }


    override fun initDefaultContent() {


        Log.d(TAG, "initDefaultContent started")
        if (answers != null) {
            seekBar?.let {
                // Stored progress is applied after the first layout pass, and the listener removes
                // itself so it runs once. The content is parsed as an integer, for example "30"
                // gives 30.
                it.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                    override fun onGlobalLayout() {
                        seekBar?.let { rat ->
                            rat.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }
                        seekBar?.let {
                            it.progress = answers?.content.toString().toInt()
                        }
                    }
                })
            }
        }
    }


    companion object {

        val TAG = "Audi-Step1"

        @JvmStatic
        fun newInstance(arg: Bundle): SeekFragment {
            return SeekFragment().apply { this.arguments = arg }
        }

    }
    override fun onFragmentResume () {
        Log.d(TAG, "onFragmentResume started")
        val activity = activity as MainDiagnosisFlowSurvey
        activity.currentSurvey?.let {
            currentSurvey = it
            currentSurvey?.let {

                val diagnosis = it.answers?.firstOrNull { firstAnswer -> (firstAnswer.questionId == it.id) }
                // An empty or missing answer skips this step, so postAnswer keeps whatever an
                // earlier resume set.
                if (diagnosis != null && diagnosis.content != "") {

                    // The matching stored answer is used directly. On any exception the answers
                    // are read as a Gson LinkedTreeMap, the shape Gson gives JSON objects parsed
                    // without a concrete type.
                    try {
                        postAnswer = diagnosis

                    } catch (e:Exception) {
                        postAnswer = convertTreeToObject(currentSurvey?.answers as LinkedTreeMap<Any, Any>)
                    }
                }

                title!!.text = it.content
                postAnswer?.let { answerExists ->
                    if (answerExists.id != 0) {
                        seekBar?.let {
                            it.progress = postAnswer?.content?.toInt() ?: 0
                        }
                        (this.activity as MainDiagnosisFlowSurvey).selectedId.let {
                            it.clear()
                            it.add(postAnswer?.content?.toInt() ?: 0)
                        }
                    }
                }
                // Next reflects the bar's progress after any restore.
                seekBar?.let {
                    if (it.progress > 0) {
                        enableNextBtn()
                    } else {
                        disableNextBtn()
                    }
                }

                // Throws if the question id is null. The value becomes the id and questionId of
                // the answers built in onProgressChanged.
                idAnswer = it.id!!

                // Responsible for adding listeners on the resuming of fragment
                initListeners()
            }
        }
    }

    override fun onDialogDismissed(action: String) {
        // Only logs, using the tag from Step1.
        Log.d(Step1.TAG, "onDialogDismissed started")
    }
}
