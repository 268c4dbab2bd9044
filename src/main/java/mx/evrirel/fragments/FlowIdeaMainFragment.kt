/*
 * Base fragment for the idea flow. It inflates its layout, runs a fixed init sequence and hands
 * every request to the hosting listener as a FragmentInteraction tagged with an action string.
 * Step changes, next-button state and keyboard hiding go through onFragmentViewInteraction, while
 * saving and the file chooser go through onFragmentLogicInteraction. Ideas are turned into JSON
 * and back with one shared Gson instance on a background coroutine, and the result comes back
 * through a callback on the main thread. Subclasses override the empty hooks, which here only log.
 */
package mx.evrirel.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.models.FragmentInteraction

/**
 * Main fragment for the Idea flow.
 */
open class FlowIdeaMainFragment: MainSectionFragment() {

    /**
     * Action strings placed in the second field of each FragmentInteraction this fragment sends,
     * plus MIME types for the chooser.
     */
    companion object {
        val TAG = "FlowIdeaMainFragment"
        val SERIALIZATE_DATA_KEY = "ideaFlowData"
        val DEFAULT_CAMPAING_ID = 0
        val STAND_BY_IDEA_ID = -10

        /**
         * Common actions
         */
        val CHANGE_FRAGMENT_ACTION = "changeFragment"

        val DISABLE_NEXT_BTN_ACTION = "disableBtnFragment"
        val ENABLE_NEXT_BTN_ACTION = "enableBtnFragment"
        val HIDE_NEXT_BTN_ACTION = "hideBtnFragment"
        val SHOW_NEXT_BTN_ACTION = "showBtnFragment"

        val HIDE_KEYBOARD_BTN_ACTION = "hideKeyboad"

        val SAVE_DATA_ACTION = "saveDataAction"

        /**
         * Chooser action and its input types
         */
        val START_CHOOSER_ACTION = "startChooserInetnt"
        val INPUT_PDF_TYPE = "application/pdf"
        val INPUT_IMAGE_TYPE = "application/image"


        /**
         * The given bundle becomes the fragment's arguments unchanged.
         */
        @JvmStatic
        fun newInstance(arg: Bundle): FlowIdeaMainFragment {
            val fragment = FlowIdeaMainFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    var currentIdea: Entity.Idea? = null
    var curentStep: Int = 0
    var serializateIdeaData: String = ""
    /**
     * Shared by serializateData and deserializateData, which both run their conversion off the
     * main thread.
     */
    var gsonParser = Gson()

    /**
     * Initialize subcomponents for the fragment view
     *
     * @param inflater: inflate the views
     * @param container: container of the fragment
     * @param savedInstanceState: last view state if preset
     * @return View: returns the view with the assigned layout
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(
            R.layout.fragment_flow_idea_main, container, false
        )
        // Stored before createFragmentView runs, so the init hooks can reach the inflated view
        // through the field.
        currentFragmentView = view

        createFragmentView(currentFragmentView)
        innerTag = TAG
        return view
    }

    /**
     * Hooks run in a fixed order: views first, then default content, then listeners. An override
     * that fills content can therefore use views bound in initViews.
     */
    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    /**
     * Sends the idea itself as the payload, with its own step in the step field, so the receiver
     * gets both the data and where the flow stands.
     */
    fun saveInfo(idea: Entity.Idea) {
        mainListener?.onFragmentLogicInteraction(
            FragmentInteraction(
                idea,
                SAVE_DATA_ACTION,
                idea.step,
                "",
                "",
                TAG
                )
            )
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
    }

    /**
     * Show comes before disable, so on each resume the next button is visible but inactive until a
     * subclass calls enableNextBtn.
     */
    override fun onFragmentResume() {
        showNextBtn()
        disableNextBtn()
        Log.d(TAG, "onFragmentResume started")
    }

    override fun getFragmentData() {
        Log.d(TAG, "getFragmentData started")
    }

    override fun showFragmentData() {
        Log.d(TAG, "showFragmentData started")
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "onDataReceivedFromActivity started")
    }

    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }

    /**
     * Returns at once; onFinish runs later on Dispatchers.Main. On success it receives (true,
     * json). If toJson throws or yields an empty string, it receives (false, "").
     */
    fun serializateData(
        idea: Entity.Idea,
        onFinish: (Boolean, String) -> Unit
    ) {
        Log.d(TAG, "serializateData started")
        var parsedData: String? = ""
        // The conversion runs on Dispatchers.Default, and the callback is switched to Main so it
        // can touch views.
        GlobalScope.async(Dispatchers.Default) {
            try {
                parsedData = gsonParser.toJson(idea)
            } catch (e: Exception) {
                parsedData = ""
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
            }

            withContext(Dispatchers.Main) {
                // An empty result counts as failure, the same as an exception, because the catch
                // block resets parsedData to "".
                if (parsedData != null && parsedData!!.isNotEmpty()) {
                    Log.d(TAG, "serializateData ended")
                    parsedData?.let {
                        onFinish(true, it)
                    }
                } else {
                    Log.d(TAG, "serializateData failed")
                    onFinish(false, "")
                }
            }
        }
    }

    /**
     * Mirror of serializateData: it parses stringData into an Entity.Idea in the background and
     * calls onFinish on the main thread. A parse exception gives (false, null), and so does empty
     * input, since Gson's fromJson returns null for it.
     */
    fun deserializateData(
        stringData: String,
        onFinish: (Boolean, Entity.Idea?) -> Unit
    ) {
        Log.d(TAG, "deserializateData started")
        var parsedData: Entity.Idea? = null
        GlobalScope.async(Dispatchers.Default) {
            try {
                parsedData = gsonParser.fromJson(stringData, Entity.Idea::class.java)
            } catch (e: Exception) {
                parsedData = null
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
            }

            withContext(Dispatchers.Main) {
                if (parsedData != null) {
                    Log.d(TAG, "serializateData ended")
                    parsedData?.let {
                        onFinish(true, it)
                    }
                } else {
                    Log.d(TAG, "serializateData failed")
                    onFinish(false, null)
                }
            }
        }
    }

    /**
     * The target step goes in the step field with a null payload. For example, changeStep(3) sends
     * CHANGE_FRAGMENT_ACTION with step 3.
     */
    fun changeStep(nextSep: Int) {
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                null,
                CHANGE_FRAGMENT_ACTION,
                nextSep,
                "",
                "", TAG
            )
        )
    }

    /**
     * This and the next four helpers send the same shape: null payload, step 0 and empty strings.
     * Only the action string differs, so the receiver must branch on that string.
     */
    fun disableNextBtn() {
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                null,
                DISABLE_NEXT_BTN_ACTION,
                0,
                "",
                "", TAG
            )
        )
    }

    fun enableNextBtn() {
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                null,
                ENABLE_NEXT_BTN_ACTION,
                0,
                "",
                "", TAG
            )
        )
    }

    fun hideNextBtn() {
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                null,
                HIDE_NEXT_BTN_ACTION,
                0,
                "",
                "", TAG
            )
        )
    }

    fun showNextBtn() {
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                null,
                SHOW_NEXT_BTN_ACTION,
                0,
                "",
                "", TAG
            )
        )
    }

    /**
     * Goes to the view channel like the button helpers, because it also changes only what is on
     * screen.
     */
    fun hideKeyboard() {
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                null,
                HIDE_KEYBOARD_BTN_ACTION,
                0,
                "",
                "", TAG
            )
        )
    }

    /**
     * The type goes in the fourth field. For example, openCustomChooser(INPUT_PDF_TYPE) sends
     * START_CHOOSER_ACTION with "application/pdf" on the logic channel.
     */
    fun openCustomChooser(type: String) {
        mainListener?.onFragmentLogicInteraction(
            FragmentInteraction(
                null,
                START_CHOOSER_ACTION,
                0,
                type,
                "", TAG
            )
        )
    }
}
