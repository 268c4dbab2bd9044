/*
 * Collects the idea's benefit as free text in one step of the idea flow. On resume it takes the
 * idea from MainNew, disables the next button, marks this step, saves, installs listeners and then
 * shows the saved text. A TextWatcher writes every edit into benefit and saves it, enabling the
 * next button only while the text is non-empty. Tapping the container hides the keyboard.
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

import kotlin.jvm.JvmStatic

import mx.evrirel.adapters.IdeaFlowPageAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.models.FragmentInteraction

class Step6 : FlowIdeaMainFragment() {

    //MARK: Views Declaration
    private lateinit var input: EditText
    private lateinit var container: ConstraintLayout
    /**
     * Kept so initListeners can remove the old watcher before adding a new one; otherwise each
     * resume would stack another watcher and save every edit several times.
     */
    private var textWatcher: TextWatcher? = null

    //MARK: Fragment Override Functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView")
        val fragmentView : View = inflater.inflate(R.layout.fragment_idea_flow6, container, false)
        currentFragmentView = fragmentView
        createFragmentView(currentFragmentView)
        innerTag = TAG
        return fragmentView
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
        val view: View? = currentFragmentView
        if (view != null){
            input = view.findViewById(R.id.input)
            container = view.findViewById(R.id.container)
        }
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")
        container.setOnClickListener {
            hideKeyboard()
        }
        textWatcher?.let { input.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Both branches store the text and save, so clearing the field also clears the
                // saved benefit; only the next button differs.
                val input = s.toString()
                if (input.isNotEmpty()){
                    enableNextBtn()
                    currentIdea?.let {
                        it.benefit = input
                        it.step = IdeaFlowPageAdapter.FLOW_6_STEP
                        saveInfo(it)

                    }

                } else {
                    disableNextBtn()
                    currentIdea?.let {
                        it.benefit = input
                        it.step = IdeaFlowPageAdapter.FLOW_6_STEP
                        saveInfo(it)
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }
        textWatcher = watcher
        input.addTextChangedListener(watcher)
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
    }

    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")
        // Disabling first keeps the button off when the activity has no current idea.
        disableNextBtn()
        val activity = getActivity() as MainNew
        val currentIdea: Entity.Idea? = activity.currentIdea
        if (currentIdea != null) {
            this.currentIdea = currentIdea
            val finalCurrentIdea: Entity.Idea? = this.currentIdea
            if (finalCurrentIdea != null){
                finalCurrentIdea.step = IdeaFlowPageAdapter.FLOW_6_STEP
                saveInfo(finalCurrentIdea)
                // Listeners go in before showFragmentData, so its setText fires the watcher, which
                // saves benefit again and sets the button.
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
        currentIdea?.let {
            // A null or empty saved benefit leaves the field as it is, so text already in the
            // field remains.
            if (!it.benefit.isNullOrEmpty()) {
                input.setText(it.benefit!!)
            }
        }
        // The button follows the field's contents rather than the idea, covering the case where
        // setText was skipped.
        if (input.text.toString().isNotEmpty()) {
            enableNextBtn()
        } else {
            disableNextBtn()
        }

    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "onDataReceivedFromActivity started")
    }

    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }

    companion object {

        //MARK: Companion declarations
        val TAG = "Audi-Step6"

        /**
         * Builds the fragment with the given arguments bundle.
         */
        @JvmStatic
        fun newInstance(arg: Bundle): Step6 {
            val myFragment = Step6()
            myFragment.setArguments(arg)
            return myFragment
        }
    }

}
