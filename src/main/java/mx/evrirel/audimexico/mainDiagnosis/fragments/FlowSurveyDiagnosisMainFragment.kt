/*
 * Base step fragment for a diagnosis survey flow. It inflates one layout, runs its init hooks in a
 * fixed order, and sends UI requests to the host through mainListener as FragmentInteraction
 * messages, each tagged with an action string and TAG. Button, step and keyboard requests go
 * through onFragmentViewInteraction, while saving and the file chooser go through
 * onFragmentLogicInteraction. It also has Gson helpers: serializing and deserializing an
 * Entity.Idea runs on Dispatchers.Default and reports back on the main thread through a callback,
 * and untyped Gson maps are converted into AnswersDiagnosis objects. Every hook here only logs, so
 * subclasses supply the step's content.
 */
package mx.evrirel.audimexico.mainDiagnosis.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.entity.AnswersDiagnosis
import mx.evrirel.android.localcontentmanager.entity.QuestionsDiagnosis
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction

open class FlowSurveyDiagnosisMainFragment : MainSectionFragment() {

    companion object {
        /**
         * Used both as the log tag and as the sender field of every FragmentInteraction this class
         * builds, and copied into innerTag.
         */
        val TAG = "FlowIdeaMainFragment"

        val DEFAULT_CAMPAING_ID = 0
        val SERIALIZATE_DATA_KEY = "ideaFlowData"
        val STAND_BY_IDEA_ID: Int = -10

        /**
         * These strings fill the action field of each FragmentInteraction, which is what tells the
         * receiver what to do.
         */
        val CHANGE_FRAGMENT_ACTION = "changeFragment"
        val DISABLE_NEXT_BTN_ACTION = "disableBtnFragment"
        val ENABLE_NEXT_BTN_ACTION = "enableBtnFragment"
        val HIDE_NEXT_BTN_ACTION = "hideBtnFragment"
        val SHOW_NEXT_BTN_ACTION = "showBtnFragment"
        val HIDE_KEYBOARD_BTN_ACTION = "hideKeyboad"
        val SAVE_DATA_ACTION = "saveDataAction"
        val START_CHOOSER_ACTION = "startChooserInetnt"

        val INPUT_PDF_TYPE = "application/pdf"
        val INPUT_IMAGE_TYPE = "application/image"

        @JvmStatic
        fun newInstance(arg: Bundle) =
            FlowSurveyDiagnosisMainFragment().apply {
                arguments = arg
            }
    }

    var gsonParser = Gson()

    var serializateIdeaData: String = ""
    var selectedId: ArrayList<Int> = ArrayList()
    var curentStep: Int = 0
    var currentSurvey: QuestionsDiagnosis? = null

    /**
     * Stays null until setValue is called; nothing in this class reads it.
     */
    var answers: AnswersDiagnosis? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_flow_idea_main, container, false)
        // Stored before createFragmentView runs so the init hooks can reach the inflated view
        // through currentFragmentView; innerTag is set only afterwards.
        currentFragmentView = view
        createFragmentView(currentFragmentView)
        innerTag = TAG
        return view
    }

    /**
     * The view argument is not used. The hooks run in order: views, then default content, then
     * listeners, so listeners are attached to views that are already set up.
     */
    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    fun saveInfo(idea: Entity.Idea) {
        // The idea's own step is passed as the step field, so the receiver knows which step
        // produced the data.
        mainListener?.onFragmentLogicInteraction(FragmentInteraction(idea, SAVE_DATA_ACTION, idea.step, "", "", TAG))
    }

    fun setValue(answersTmp: AnswersDiagnosis?) {
        answers = answersTmp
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

    override fun onFragmentResume() {
        // Each time a step resumes, the next button is shown but disabled; a subclass must call
        // enableNextBtn once its input is valid.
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
     * The returned Deferred is not kept, so callers learn the outcome only through onFinish, which
     * always runs on the main thread. A Gson exception or an empty result both end as
     * onFinish(false, "").
     */
    fun serializateData(idea: Entity.Idea, onFinish: (Boolean, String) -> Unit) {
        Log.d(TAG, "serializateData started")
        var result: String? = ""
        GlobalScope.async(Dispatchers.Default) {
            try {
                result = gsonParser.toJson(idea)
            } catch (e: Exception) {
                result = ""
                e.printStackTrace()
                e.message?.let {
                    Log.e(TAG, it)
                }
            }
            withContext(Dispatchers.Main) {
                if (!result.isNullOrEmpty()) {
                    Log.d(TAG, "serializateData ended")
                    result?.let { onFinish(true, it) }
                } else {
                    Log.d(TAG, "serializateData failed")
                    onFinish(false, "")
                }
            }
        }
    }

    /**
     * Gson returns null for empty input, so an empty stringData, like malformed JSON that throws,
     * ends as onFinish(false, null). A successful parse calls onFinish(true, idea) on the main
     * thread.
     */
    fun deserializateData(stringData: String, onFinish: (Boolean, Entity.Idea?) -> Unit) {
        Log.d(TAG, "deserializateData started")
        var result: Entity.Idea? = null
        GlobalScope.async(Dispatchers.Default) {
            try {
                result = gsonParser.fromJson(stringData, Entity.Idea::class.java)
            } catch (e: Exception) {
                result = null
                e.printStackTrace()
                e.message?.let {
                    Log.e(TAG, it)
                }
            }
            withContext(Dispatchers.Main) {
                if (result != null) {
                    Log.d(TAG, "serializateData ended")
                    result?.let { onFinish(true, it) }
                } else {
                    Log.d(TAG, "serializateData failed")
                    onFinish(false, null)
                }
            }
        }
    }

    fun changeStep(nextSep: Int) {
        // The target step travels in the step field; the other interaction helpers send 0 there.
        mainListener?.onFragmentViewInteraction(FragmentInteraction(null, CHANGE_FRAGMENT_ACTION, nextSep, "", "", TAG))
    }

    fun disableNextBtn() {
        mainListener?.onFragmentViewInteraction(FragmentInteraction(null, DISABLE_NEXT_BTN_ACTION, 0, "", "", TAG))
    }

    fun enableNextBtn() {
        mainListener?.onFragmentViewInteraction(FragmentInteraction(null, ENABLE_NEXT_BTN_ACTION, 0, "", "", TAG))
    }

    fun hideNextBtn() {
        mainListener?.onFragmentViewInteraction(FragmentInteraction(null, HIDE_NEXT_BTN_ACTION, 0, "", "", TAG))
    }

    fun showNextBtn() {
        mainListener?.onFragmentViewInteraction(FragmentInteraction(null, SHOW_NEXT_BTN_ACTION, 0, "", "", TAG))
    }

    fun hideKeyboard() {
        mainListener?.onFragmentViewInteraction(FragmentInteraction(null, HIDE_KEYBOARD_BTN_ACTION, 0, "", "", TAG))
    }

    // Round-trips the untyped Gson map through JSON to obtain a typed object
    fun convertTreeToObject(linkedTreeMap: LinkedTreeMap<Any, Any>): AnswersDiagnosis {
        val jsonTree = gsonParser.toJsonTree(linkedTreeMap)
        val jsonObject = jsonTree.asJsonObject
        val jsonString = gsonParser.toJson(jsonObject)

        return gsonParser.fromJson(jsonString, AnswersDiagnosis::class.java)
    }

    /**
     * Same round trip as convertTreeToObject, but for a list of maps.
     */
    fun convertTreeToObjectArray(linkedTreeMap: ArrayList<LinkedTreeMap<Any, Any>>): ArrayList<AnswersDiagnosis> {
        val jsonTree = gsonParser.toJsonTree(linkedTreeMap)
        val jsonArray = jsonTree.asJsonArray
        val jsonString = gsonParser.toJson(jsonArray)
        // The anonymous TypeToken subclass keeps the generic element type at runtime. Without it,
        // Gson would build LinkedTreeMap elements again instead of AnswersDiagnosis.
        val sType = object : TypeToken<ArrayList<AnswersDiagnosis>>(){}.type

        return gsonParser.fromJson(jsonString, sType)
    }

    fun openCustomChooser(type: String) {
        // The MIME type, such as INPUT_PDF_TYPE or INPUT_IMAGE_TYPE, goes in the first string
        // field of the interaction.
        mainListener?.onFragmentLogicInteraction(FragmentInteraction(null, START_CHOOSER_ACTION, 0, type, "", TAG))
    }
}
