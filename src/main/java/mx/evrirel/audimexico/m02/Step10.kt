/*
 * Shows the yes/no page of the idea flow, where a switch records whether the current idea is
 * possible and the chosen side's label is shown bold. onCreateView inflates the layout, binds the
 * views and applies defaults; nothing is loaded until onFragmentResume. On resume, the idea is
 * taken from the MainNew activity, its step is set to FLOW_10_STEP and saved, the switch listener
 * is attached and the stored answer is shown. Each switch change writes isPossible back to the
 * idea and saves it. Resume also fills the score label from the activity's score items.
 */
package mx.evrirel.audimexico.m02

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import mx.evrirel.adapters.IdeaFlowPageAdapter
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.models.FragmentInteraction

class Step10 : FlowIdeaMainFragment() {

    private lateinit var labelScore: TextView
    private lateinit var label: TextView
    private lateinit var switch: SwitchCompat
    private lateinit var noLabel: TextView
    private lateinit var yesLabel: TextView
    private lateinit var container: ConstraintLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // ***************************** DEFAULT CODE ***************************** //

        Log.d(TAG, "onCreateView")
        // The view is stored in currentFragmentView before createFragmentView runs, because
        // initViews reads that field rather than the passed parameter.
        val view = inflater.inflate(R.layout.fragment_idea_flow10, container, false)
        currentFragmentView = view
        createFragmentView(currentFragmentView)
        innerTag = TAG

        return view
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
        // The lateinit fields are assigned only when a view exists.
        if (currentFragmentView != null) {
            labelScore = currentFragmentView!!.findViewById(R.id.labelScore)
            label = currentFragmentView!!.findViewById(R.id.label)
            switch = currentFragmentView!!.findViewById(R.id.switcher)
            noLabel = currentFragmentView!!.findViewById(R.id.noLabel)
            yesLabel = currentFragmentView!!.findViewById(R.id.yesLabel)
            container = currentFragmentView!!.findViewById(R.id.container)
        }
    }

    /**
     * Runs on every resume; each call replaces the switch's single checked-change listener.
     */
    override fun initListeners() {
        Log.d(TAG, "initListeners started")

        // LISTENERS

        switch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                noLabel.setTypeface(noLabel.typeface, Typeface.NORMAL)
                yesLabel.setTypeface(yesLabel.typeface, Typeface.BOLD)
            } else {
                noLabel.setTypeface(noLabel.typeface, Typeface.BOLD)
                yesLabel.setTypeface(yesLabel.typeface, Typeface.NORMAL)
            }
            // isPossible is written and saved only when an idea has been loaded; before that, only
            // the labels change.
            if (currentIdea != null) {
                currentIdea?.isPossible = isChecked
                saveInfo(currentIdea!!)
            }
        }
    }

    /**
     * Runs once per view creation, before any idea is loaded, so the switch starts off with "no"
     * bold.
     */
    override fun initDefaultContent() {
       Log.d(TAG, "initDefaultContent started")

        // LISTENERS

        container.setOnClickListener { hideKeyboard() }
        label.setOnClickListener { hideKeyboard() }

        // DEFAULT CONTENT

        switch.isChecked = false
        noLabel.setTypeface(noLabel.typeface, Typeface.BOLD)
        yesLabel.setTypeface(yesLabel.typeface, Typeface.NORMAL)
    }

    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")

        if ((activity as MainNew).currentIdea != null) {
            this.currentIdea = (activity as MainNew).currentIdea
            if (this.currentIdea != null) {
                this.currentIdea?.step = IdeaFlowPageAdapter.FLOW_10_STEP
                saveInfo(this.currentIdea!!)
                // Listeners are attached before showFragmentData, so setting isChecked from a
                // stored true fires the listener, which restyles the labels and saves again. A
                // stored false leaves the switch unchanged, so no callback runs and the default
                // styling stays.
                initListeners()
                showFragmentData()
            }
        }

        // CARD SCORE
        var needScoreLabel = this.getString(R.string.ideasprogram_new_idea_card_panel_label9)
        // Scans scoreItems for an entry whose number equals POSSIBLE_IDEA_ANIMATON_TYPE. With 25
        // points, "[POINTS]" becomes "25" and the label is shown. If no entry matches, or its
        // points are 0 or less, labelScore keeps its layout text. A later match finds the
        // placeholder already replaced, so the label keeps the first value.
        var pointsToSum = 0
        if ((activity as MainNew).scoreItems != null) {
            for (i in (activity as MainNew).scoreItems!!.indices) {
                if ((activity as MainNew).scoreItems!![i].number.equals(MainNew.POSSIBLE_IDEA_ANIMATON_TYPE)) {
                    pointsToSum = (activity as MainNew).scoreItems!![i].points
                    if ((activity as MainNew).scoreItems!![i].points > 0) {
                        needScoreLabel = needScoreLabel.replace("[POINTS]", pointsToSum.toString())
                        labelScore.text = needScoreLabel
                    }
                }
            }
        }
    }

    override fun getFragmentData() {
        Log.d(TAG, "getFragmentData started")
    }

    override fun showFragmentData() {
       Log.d(TAG, "showFragmentData started")
       if (this.currentIdea != null) {
           // Without a loaded idea, the switch keeps its default off state.
           switch.isChecked = this.currentIdea!!.isPossible
       }
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "onDataReceivedFromActivity started")
    }

    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }

    companion object {

        val TAG = "Audi-Step10"

        @JvmStatic
        fun newInstance(arg: Bundle): Step10 {
            val inner = Step10()
            inner.arguments = arg
            return inner
        }
    }
}
