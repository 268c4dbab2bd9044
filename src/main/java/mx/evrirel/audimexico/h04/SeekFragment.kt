/*
 * Shows one survey question as a seek bar and records the chosen value as the current survey's
 * answer. The host activity, cast to MainCompleteSurvey, holds the shared state. onFragmentResume
 * reads its currentSurvey, restores a saved value onto the bar and into selectedId, then attaches
 * the change listener. Each later change writes selectedId and a freshly parsed Answer back to
 * that survey, and enables the next button for any value above zero. onCreateView must bind the
 * views before onFragmentResume runs, which dereferences title with !!.
 */
package mx.evrirel.audimexico.h04

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import mx.evrirel.android.localcontentmanager.Entity.MainSurvey
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m02.Step1
import mx.evrirel.fragments.FlowSurveyMainFragment

class SeekFragment : FlowSurveyMainFragment() {
    private var valueSeek: TextView? = null
    private var seekBar: SeekBar? = null
    private var title: TextView? = null
    private var progressTv: TextView? = null
    /**
     * Answer read from the survey on resume; it stays set across resumes and changes only when the
     * survey holds a non-empty answer.
     */
    private var postAnswer: MainSurvey.Answer? = null
    /**
     * Question id from onFragmentResume, written into every answer the listener builds.
     */
    private var idAnswer: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_survey_seek, container, false)
        currentFragmentView = view
        createFragmentView(currentFragmentView)
        // A new bar counts as unanswered until onFragmentResume or the listener sees progress
        // above zero.
        disableNextBtn()
        return view
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()

    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
        currentFragmentView?.run {
            title = findViewById(R.id.title)
            valueSeek = findViewById(R.id.valueSeek)
            seekBar = findViewById(R.id.seekBar)
            progressTv = findViewById(R.id.progress)
        }
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (progress > 0) {
                    valueSeek!!.visibility = View.VISIBLE
                    progressTv?.text = progress.toString()
                }
                if (progress == 0) {
                    progressTv?.text = ""
                }
                // Keep the value label positioned over the thumb
                val x: Int = ((seekBar!!.width) - 2 * seekBar!!.thumbOffset) * progress / seekBar!!.max
                valueSeek!!.text = "" + progress
                valueSeek!!.setX(seekBar!!.x + x + seekBar!!.thumbOffset / 2)
                (activity as MainCompleteSurvey).selectedId?.run {
                    clear()
                    add(progress)
                }
                (activity as MainCompleteSurvey).currentSurvey?.apply {
                    // Progress is stored as a quoted string in name_en and tagged with idAnswer in
                    // id, the fields onFragmentResume restores from; it sets idAnswer before
                    // attaching this listener.
                    this.answer = gsonParser.fromJson("""{"id":$idAnswer,"name_en":"$progress"}""", MainSurvey.Answer::class.java)
                }

                // Zero counts as unanswered, as in onFragmentResume.
                if (progress > 0) enableNextBtn() else disableNextBtn()
            }

            override fun onStartTrackingTouch(seek: SeekBar) {

            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                valueSeek!!.visibility = View.GONE
            }
        })
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
    }

    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")
        (activity as MainCompleteSurvey).currentSurvey?.run {
            currentSurvey = this
            currentSurvey?.run {
                // Gson yields a LinkedTreeMap when the answer was parsed without a target type, so
                // the failed cast falls back to convertTreeToObject.
                if (answer != null && answer != "") {
                    try {
                        postAnswer = answer as MainSurvey.Answer
                    } catch (ex: Exception) {
                        postAnswer = convertTreeToObject(answer as LinkedTreeMap<Any, Any>)
                    }
                }
                title!!.text = description
                // An id of zero counts as nothing stored. name_en must hold a decimal integer, as
                // the listener writes it, or parseInt throws.
                if (postAnswer != null && !(postAnswer?.id == 0)) {
                    // Progress is set before initListeners attaches the listener, so restoring
                    // does not rewrite the survey's answer.
                    seekBar?.apply {
                        progress = if (postAnswer?.name_en != null)
                            Integer.parseInt(postAnswer?.name_en) else 0
                    }
                    (activity as MainCompleteSurvey).selectedId.run {
                        clear()
                        add(if (postAnswer?.name_en != null)
                            Integer.parseInt(postAnswer?.name_en) else 0
                        )
                    }
                }
                seekBar?.run {
                    if (progress > 0) enableNextBtn() else disableNextBtn()
                }

                idAnswer=id
                // Each resume attaches a new listener, which replaces the previous one on the same
                // bar.
                initListeners()
            }
        }
    }

    override fun onDialogDismissed(action: String) {
        Log.d(Step1.TAG, "onDialogDismissed started")
    }

    companion object {
        val TAG = "Audi-Step1"

        @JvmStatic
        fun newInstance(arg: Bundle): SeekFragment {
            val newInstance = SeekFragment().apply {
                arguments = arg
            }
            return newInstance
        }
    }
}
