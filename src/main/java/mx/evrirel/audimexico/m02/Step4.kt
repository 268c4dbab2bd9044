/*
 * Runs the text step of an idea flow, where the user types a solution. Each edit writes the text
 * to currentIdea.solution, sets the step to FLOW_4_STEP and calls saveInfo; the next button is
 * enabled only while the text is not empty. onFragmentResume disables that button, takes the idea
 * from the hosting activity, records the step and attaches the listeners. It then calls
 * showFragmentData, which fills the input from the stored solution. The textWatcher field
 * remembers the attached watcher, so that attaching again on a later resume first removes the old
 * one.
 */
package mx.evrirel.audimexico.m02

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import mx.evrirel.adapters.IdeaFlowPageAdapter
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.models.FragmentInteraction

class Step4 : FlowIdeaMainFragment() {

    companion object {
        private const val TAG = "Audi-Step4"
        fun getTAG() : String{
            return TAG
        }

        @JvmStatic
        fun newInstance(arg: Bundle): Step4 {
            val fragment = Step4()
            fragment.arguments = arg
            return fragment
        }
    }

    private lateinit var input : EditText
    /**
     * Tapping the background hides the keyboard.
     */
    private lateinit var container : ConstraintLayout
    /**
     * Kept because addTextChangedListener adds listeners instead of replacing them.
     */
    private var textWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView")
        currentFragmentView = inflater.inflate(R.layout.fragment_idea_flow4, container, false)
        createFragmentView(currentFragmentView)
        innerTag = TAG
        return currentFragmentView
    }

    override fun createFragmentView(rootView: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
        currentFragmentView?.let{
            input = it.findViewById(R.id.input)
            container = it.findViewById(R.id.container)
        }
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")

        container.setOnClickListener {
            hideKeyboard()
        }

        // Without this removal, each resume would add one more watcher, and saveInfo would run
        // once per watcher on every keystroke.
        textWatcher?.let { input.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Both branches store the text and the step, so clearing the field saves an empty
                // solution; only the button state differs.
                if( text.isNotEmpty() ){
                    enableNextBtn()
                    currentIdea?.let{
                        it.solution = text
                        it.step = IdeaFlowPageAdapter.FLOW_4_STEP
                        saveInfo(it)
                    }
                }else{
                    disableNextBtn()
                    currentIdea?.let{
                        it.solution = text
                        it.step = IdeaFlowPageAdapter.FLOW_4_STEP
                        saveInfo(it)
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        }
        textWatcher = watcher
        // The watcher is attached before showFragmentData, so its setText fires afterTextChanged
        // and saves the restored text again.
        input.addTextChangedListener(watcher)
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
    }

    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")
        // Disabled first, so the button stays off when the activity has no idea.
        disableNextBtn()
        (activity as MainNew).currentIdea?.let{ mainIdea ->
            currentIdea = mainIdea
            currentIdea?.let{ idea ->
                idea.step = IdeaFlowPageAdapter.FLOW_4_STEP
                // The idea is saved with this step on each resume, even before any typing.
                saveInfo(idea)
                initListeners()
                showFragmentData()
            }
        }
    }

    override fun getFragmentData() {
        Log.d(TAG, "getFragmentData started")
    }

    override fun showFragmentData() {
        Log.d(TAG, "showFragmentData started")
        currentIdea?.solution?.let {
            // An empty stored solution leaves whatever text the input already holds.
            if( it.isNotEmpty() )
                input.setText(it)
        }

        // The button state follows the input text, not the stored solution. For example, text
        // still in the field with an empty solution turns the button on.
        val text = input.text.toString()
        if( text.isNotEmpty() )
            enableNextBtn()
        else
            disableNextBtn()
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "onDataReceivedFromActivity started")
    }

    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }
}
