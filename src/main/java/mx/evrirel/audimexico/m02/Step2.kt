/*
 * Shows the idea-flow page where the user types the problem the idea addresses, with a greeting
 * that includes the user's name. Creating the view binds views and fills the name placeholder from
 * shared preferences. On resume, the idea is taken from the MainNew activity, given a creation
 * date if it has none, set to FLOW_2_STEP and saved. The text watcher is then reinstalled and the
 * stored problem is shown. Every edit writes the problem back and saves it, and the next button is
 * enabled only while the input has text.
 */
package mx.evrirel.audimexico.m02

import android.content.Context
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

class Step2 : FlowIdeaMainFragment() {

    private lateinit var container: ConstraintLayout
    private lateinit var name: TextView
    private lateinit var input: EditText

    private var animationFinished = false

    /**
     * Holds the watcher added by the latest initListeners call, so the next call can remove it
     * first. Without this, each resume would stack another watcher, and every keystroke would save
     * once per stacked watcher.
     */
    private var textWatcher: TextWatcher? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // ***************************** DEFAULT CODE ***************************** //

        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_idea_flow2, container, false)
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
        // Calls the base class first, then binds this page's views when the inflated view exists.
        super.initViews()
        Log.d(TAG, "initViews started")
        if (currentFragmentView != null) {
            container = currentFragmentView!!.findViewById(R.id.container)
            name = currentFragmentView!!.findViewById(R.id.name)
            input = currentFragmentView!!.findViewById(R.id.input)
        }
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")

        // LISTENERS

        name.setOnClickListener { hideKeyboard() }
        container.setOnClickListener { hideKeyboard() }
        textWatcher?.let { input.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit, including clearing the field, stores the text as the problem, sets the
            // step and saves. Only the next button's state depends on whether the text is empty.
            override fun afterTextChanged(s: Editable?) {
                val data = s.toString()
                if (data.isNotEmpty()) {
                    enableNextBtn()
                    if (currentIdea != null) {
                        currentIdea?.problem = data
                        currentIdea?.step = IdeaFlowPageAdapter.FLOW_2_STEP
                        saveInfo(currentIdea!!)
                    }
                } else {
                    disableNextBtn()
                    if (currentIdea != null) {
                        currentIdea?.problem = data
                        currentIdea?.step = IdeaFlowPageAdapter.FLOW_2_STEP
                        saveInfo(currentIdea!!)
                    }
                }
            }
        }
        textWatcher = watcher
        input.addTextChangedListener(watcher)
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        // DEFAULT CONTENT

        // User logged first name get & parse
        val data = name.text.toString()
        // Replaces "[username]" in the label with the stored user name, lowercased and then
        // capitalized, so "JUAN PEREZ" becomes "Juan perez". With no stored name the placeholder
        // is removed, and without a context the label is left unchanged.
        if (!data.isNullOrEmpty() && data.contains("[username]")) {
            val settings = this.context?.getSharedPreferences(mx.evrirel.util.Constants.appPreferences, Context.MODE_PRIVATE)
            if (settings != null) {
                val username = settings.getString(mx.evrirel.util.Constants.userName, "")
                if (username.isNullOrEmpty()) {
                    name.text = data.replace("[username]", "")
                } else {
                    name.text = data.replace("[username]", username.toLowerCase().capitalize())
                }
            }
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        Log.d(TAG, "onFragmentResume started")
        // Next starts disabled; showFragmentData or the watcher enables it once the input has
        // text.
        disableNextBtn()

        if ((activity as MainNew).currentIdea != null) {
            this.currentIdea = (activity as MainNew).currentIdea
            if (this.currentIdea != null) {
                // createdAt is set only when empty, so returning to this page keeps the original
                // date.
                if (this.currentIdea?.createdAt.isNullOrEmpty()) {
                    this.currentIdea?.createdAt = Step1.buildServerDate()
                }
                if (this.currentIdea?.step != IdeaFlowPageAdapter.FLOW_2_STEP) {
                    this.currentIdea?.step = IdeaFlowPageAdapter.FLOW_2_STEP
                }
                // Saves on every resume, even when neither the date nor the step changed.
                saveInfo(this.currentIdea!!)
                // The watcher is installed before showFragmentData, so restoring the text below
                // triggers it and saves the same problem again.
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
        if (this.currentIdea != null) {
            // An empty stored problem does not clear the input; the field keeps its previous text,
            // and the button follows that text.
            if (!this.currentIdea?.problem.isNullOrEmpty()) {
                input.setText(this.currentIdea?.problem!!)
            }
        }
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

        val TAG = "Audi-Step2"

        @JvmStatic
        fun newInstance(arg: Bundle): Step2 {
            val inner = Step2()
            inner.arguments = arg
            return inner
        }
    }
}
