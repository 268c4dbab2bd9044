/*
 * Step 9 of the idea flow: a fragment where the user picks yes or no on a switch and types a
 * reason. onCreateView inflates the layout and binds the views. onFragmentResume takes the current
 * idea from the activity, attaches the listeners, then fills the screen from the saved idea. After
 * that, each switch flip or text edit writes needsExperiment, reason and the step number into
 * currentIdea and saves it. The next button is enabled only while the switch is on and the reason
 * is non-empty.
 */
package mx.evrirel.audimexico.m02

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import mx.evrirel.adapters.IdeaFlowPageAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.models.FragmentInteraction

/**
 * This [Step9] fragment is related to step 9 on flow brain ideas process.
 */
class Step9 : FlowIdeaMainFragment() {

    //**********************************************************************************************
    // Elements
    //**********************************************************************************************
    private lateinit var switch: SwitchCompat
    private lateinit var noLabel: TextView
    private lateinit var yesLabel: TextView
    private lateinit var reasonEdit: EditText
    /**
     * Kept so that initListeners, which runs on every resume, can remove the previous watcher
     * before adding a new one; otherwise watchers would pile up and each edit would save once per
     * resume.
     */
    private var reasonWatcher: TextWatcher? = null
    private lateinit var label: TextView
    private lateinit var container: ConstraintLayout


    //**********************************************************************************************
    // Methods
    //**********************************************************************************************

    companion object {

        val TAG = "Audi-Step9"

        @JvmStatic
        fun newInstance(arg: Bundle) = Step9().apply {
            arguments = arg
        }

    }

    /**
     * Override fragment method to activate fragment's oncreate definition and assign
     * the initial fragment's view state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        Log.d(TAG, "onCreateView")
        val view: View = inflater.inflate(R.layout.fragment_idea_flow9, container, false)
        // Must be set before createFragmentView, because initViews reads currentFragmentView to
        // bind the lateinit views.
        currentFragmentView = view
        // Initialize fragments's views and data.
        createFragmentView(currentFragmentView)
        this.innerTag = TAG

        return view

    }


    /**
     * Initialize the views and the default content of the fragment view.
     */
    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
    }


    /**
     * Initialize [Step9] views.
     */
    override fun initViews() {
        Log.d(TAG, "initViews started")
        currentFragmentView?.let {
            // If currentFragmentView is null, none of these lateinit fields gets assigned, and any
            // later access to them throws.
            switch = it.findViewById(R.id.switcher)
            noLabel = it.findViewById(R.id.noLabel)
            yesLabel = it.findViewById(R.id.yesLabel)
            reasonEdit = it.findViewById(R.id.reason)
            label = it.findViewById(R.id.label)
            container = it.findViewById(R.id.container)
        }
    }


    /**
     * Declaration of listener objects.
     */
    override fun initListeners() {
        Log.d(TAG, "initListeners started")
        // Taps on the background or the label close the keyboard.
        container.setOnClickListener { hideKeyboard() }
        label.setOnClickListener { hideKeyboard() }

        // Add switch listener -> listen for value changes to update labels, next button and data
        switch.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                noLabel.setTypeface(noLabel.typeface, Typeface.NORMAL)
                yesLabel.setTypeface(yesLabel.typeface, Typeface.BOLD)
            } else {
                noLabel.setTypeface(noLabel.typeface, Typeface.BOLD)
                yesLabel.setTypeface(yesLabel.typeface, Typeface.NORMAL)
            }

            // Next is enabled only when both are true: the switch is on and the reason has text.
            // For example, switch on with an empty reason stays disabled, and typing "a" then
            // enables it through the watcher.
            if (isChecked) {
                if (reasonEdit.text.toString().isNotEmpty()) {
                    enableNextBtn()
                } else {
                    disableNextBtn()
                }
            } else {
                disableNextBtn()
            }

            // Update current idea's variable
            currentIdea?.let {
                // The reason is read from the field, not the saved idea, so flipping the switch
                // also saves whatever text is showing.
                it.needsExperiment = isChecked
                it.reason = reasonEdit.text.toString()
                it.step = IdeaFlowPageAdapter.FLOW_9_STEP
                saveInfo(it)
            }
        }
        // setOnCheckedChangeListener replaces the old switch listener, but text watchers are
        // additive, so the old one is removed explicitly.
        reasonWatcher?.let { reasonEdit.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // This repeats the rule from the switch listener from the text side: empty text
                // always disables Next, and non-empty text enables it only if the switch is on.
                val text = s.toString()
                if (text.isEmpty()) {
                    disableNextBtn()
                } else {
                    if (switch.isChecked) {
                        enableNextBtn()
                    } else {
                        disableNextBtn()
                    }
                }

                // Update current idea's variable
                currentIdea?.let {
                    it.needsExperiment = switch.isChecked
                    it.reason = text
                    it.step = IdeaFlowPageAdapter.FLOW_9_STEP
                    saveInfo(it)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }
        reasonWatcher = watcher
        reasonEdit.addTextChangedListener(watcher)


    }


    /**
     * Set default data for [Step9].
     */
    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        // Default switch state is off
        switch.isChecked = false
        noLabel.setTypeface(noLabel.typeface, Typeface.BOLD)
        yesLabel.setTypeface(yesLabel.typeface, Typeface.NORMAL)

    }


    /**
     * Override method from [FlowIdeaMainFragment], related to resumed state.
     */
    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")
        // Next starts disabled; only showFragmentData or the listeners can enable it again.
        disableNextBtn()

        // Access to main parent and get current idea.
        (activity as MainNew).currentIdea?.let {
            currentIdea = it
            currentIdea?.let { it1 ->
                currentIdea?.step = IdeaFlowPageAdapter.FLOW_9_STEP
                saveInfo(it1)
                // Listeners go in before showFragmentData, so restoring the switch and the text
                // fires them, which saves the idea and updates the Next button.
                initListeners()
                showFragmentData()
            }
        }

    }


    /**
     * Acquire target data within current fragment before creation/finish step.
     */
    override fun getFragmentData() {
        Log.d(TAG, "getFragmentData started")
    }


    /**
     * Show current idea data on this fragment screen.
     */
    override fun showFragmentData(){
        Log.d(TAG, "showFragmentData started")

        currentIdea?.let {

            // The reason is captured first because setting the switch can fire its listener, which
            // overwrites reason with the field's text (still empty here); setText then restores
            // the saved value.
            val savedReason = it.reason
            switch.isChecked = it.needsExperiment

            if (savedReason?.isNotEmpty() == true) {
                reasonEdit.setText(savedReason)
                // An empty saved reason leaves Next disabled even if the switch is on.
                if (switch.isChecked) {
                    enableNextBtn()
                }
            }

        }

    }


    /**
     * Receive data from the activity.
     */
    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        // Only logs; this step does not react to activity data.
        Log.d(TAG, "onDataReceivedFromActivity started")
    }


    /**
     * Called when a dialog is dismissed.
     */
    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }


}
