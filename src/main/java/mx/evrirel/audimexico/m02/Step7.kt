/*
 * Holds one text field whose content is stored as the idea's responsible value. onCreateView
 * inflates the layout and binds the views. onFragmentResume then adopts the idea held by the
 * MainNew activity, stamps it with FLOW_7_STEP, passes it to saveInfo, attaches the listeners and
 * restores the field. From then on every edit writes the text into the idea and passes it to
 * saveInfo, and the next button follows whether the field is empty. The views are lateinit, so
 * initListeners and showFragmentData rely on initViews having already run with currentFragmentView
 * set.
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
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import mx.evrirel.adapters.IdeaFlowPageAdapter
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.models.FragmentInteraction

class Step7 : FlowIdeaMainFragment() {
    private lateinit var input: EditText
    private lateinit var label: TextView
    private lateinit var container: ConstraintLayout
    private var textWatcher: TextWatcher? = null

    companion object {
        val TAG = "Audi-Step7"

        @JvmStatic
        fun newInstance(arg: Bundle): Step7 {
            val frag = Step7()
            frag.arguments = arg
            return frag
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_idea_flow7, container, false)
        currentFragmentView = view

        createFragmentView(currentFragmentView)

        super.innerTag = TAG
        return view
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
    }

    override fun initViews() {
        super.initViews()
        Log.d(TAG, "initViews started")
        // If currentFragmentView is null nothing is bound, and later listener or text calls fail
        // on the uninitialised lateinit fields; this is why onCreateView assigns it before
        // createFragmentView.
        currentFragmentView?.let { c ->
            input = c.findViewById(R.id.input)
            label = c.findViewById(R.id.label)
            container = c.findViewById(R.id.container)
        }
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")

        label.setOnClickListener {
            hideKeyboard()
        }

        container.setOnClickListener {
            hideKeyboard()
        }

        // Resume calls initListeners every time, so the previous watcher is detached first;
        // otherwise each resume would add a watcher and every keystroke would save once per copy.
        textWatcher?.let { input.removeTextChangedListener(it) }
        val watcher = object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()

                // Both branches store the text, so clearing the field also empties responsible;
                // only the button state differs.
                if (text.isNotEmpty()){
                    enableNextBtn()
                    currentIdea?.let {
                        it.responsible = text
                        it.step = IdeaFlowPageAdapter.FLOW_7_STEP
                        saveInfo(it)
                    }
                }else{
                    disableNextBtn()
                    currentIdea?.let {
                        it.responsible = text
                        it.step = IdeaFlowPageAdapter.FLOW_7_STEP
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
        super.onFragmentResume()
        Log.d(TAG, "onFragmentResume started")
        // Next stays disabled when the activity holds no idea, and showFragmentData re-enables it
        // when the field has text. The cast throws if the host activity is not MainNew.
        disableNextBtn()
        (activity as MainNew).currentIdea?.let { activityIdea ->
            currentIdea = activityIdea
            currentIdea?.let {idea ->
                idea.step = IdeaFlowPageAdapter.FLOW_7_STEP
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
        currentIdea?.let { idea ->
            idea.responsible?.let { resp ->
                if (resp.isNotEmpty()){
                    // The watcher is already attached, so setText fires it and the same value is
                    // saved again. A null or empty responsible leaves the field as it was.
                    input.setText(resp)
                }
            }
        }

        // The button follows the field rather than the idea, so text still in the view counts even
        // when responsible was empty.
        if (input.text.toString().isNotEmpty())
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
