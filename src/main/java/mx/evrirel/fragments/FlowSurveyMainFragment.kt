/*
 * Provides a base fragment for a step-by-step idea or survey flow that hands every UI and data
 * action to the host through mainListener. Each helper wraps one companion action string in a
 * FragmentInteraction. Step changes, next-button state and keyboard requests go through
 * onFragmentViewInteraction, while save and chooser requests go through
 * onFragmentLogicInteraction. onCreateView inflates the layout and then runs the creation hooks,
 * which only log here, so subclasses supply the behavior. serializateData and deserializateData
 * run Gson off the main thread and report back through a callback on the main thread.
 */
package mx.evrirel.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.models.FragmentInteraction

open class FlowSurveyMainFragment : MainSectionFragment() {
    var serializateIdeaData: String = ""
    var curentStep = 0
    var currentSurvey: Entity.MainSurvey.Question? = null
    var selectedId: ArrayList<Int> = arrayListOf()
    /**
     * One Gson instance serves serialization, deserialization and both tree-conversion helpers.
     */
    var gsonParser = Gson()

    companion object {
        val TAG = "FlowIdeaMainFragment"

        val DEFAULT_CAMPAING_ID = 0
        val SERIALIZATE_DATA_KEY = "ideaFlowData"

        val STAND_BY_IDEA_ID = -10

        // These action strings are the whole contract with the host, so the host must match them
        // exactly; renaming one silently breaks that message.
        val CHANGE_FRAGMENT_ACTION = "changeFragment"
        val DISABLE_NEXT_BTN_ACTION = "disableBtnFragment"
        val ENABLE_NEXT_BTN_ACTION = "enableBtnFragment"
        val HIDE_NEXT_BTN_ACTION = "hideBtnFragment"
        val SHOW_NEXT_BTN_ACTION = "showBtnFragment"
        val HIDE_KEYBOARD_BTN_ACTION = "hideKeyboad"
        val SAVE_DATA_ACTION = "saveDataAction"

        // openCustomChooser sends this action with the MIME type in _stringData, and
        // INPUT_PDF_TYPE and INPUT_IMAGE_TYPE are the type values declared for it.
        val START_CHOOSER_ACTION = "startChooserInetnt"
        val INPUT_PDF_TYPE = "application/pdf"
        val INPUT_IMAGE_TYPE = "application/image"
        @JvmStatic
        fun newInstance(arg: Bundle): FlowSurveyMainFragment {
            val fragment = FlowSurveyMainFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG,"onCreateView")
        val fragmentView: View? = inflater.inflate(R.layout.fragment_flow_idea_main, container, false)
        // This must be stored before createFragmentView runs, so that hooks reading
        // currentFragmentView see the new layout.
        currentFragmentView = fragmentView
        createFragmentView(currentFragmentView)
        // innerTag is assigned after createFragmentView, so hooks running during creation still
        // see its earlier value.
        innerTag = TAG
        return fragmentView
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG,"createFragmentView started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    /**
     * The whole idea goes in _data and its step in _intData, so the host receives both the content
     * to persist and the step it belongs to.
     */
    fun saveInfo(idea: Entity.Idea) {
        mainListener?.onFragmentLogicInteraction(
            FragmentInteraction(
                _data = idea,
                _action = SAVE_DATA_ACTION,
                _intData = idea.step,
                _stringData = "",
                _rawData = "",
                _fragmentName = TAG
            )
        )
    }

    override fun initViews() {
        Log.d(TAG,"initViews started")
    }

    override fun initListeners() {
        Log.d(TAG,"initListeners started")
    }

    override fun initDefaultContent() {
        Log.d(TAG,"initDefaultContent started")
    }

    /**
     * The button is shown and then disabled on every resume, so a subclass must call enableNextBtn
     * once its step's input is acceptable.
     */
    override fun onFragmentResume() {
        showNextBtn()
        disableNextBtn()
        Log.d(TAG,"onFragmentResume started")
    }

    override fun getFragmentData() {
        Log.d(TAG,"getFragmentData started")
    }

    override fun showFragmentData() {
        Log.d(TAG,"showFragmentData started")
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG,"onDataReceivedFromActivity started")
    }

    override fun onDialogDismissed(action: String) {
        Log.d(TAG,"onDialogDismissed started")
    }

    // Serializes in the background and reports the result on the main thread
    fun serializateData(idea: Entity.Idea, onFinish : (Boolean,String)-> Unit){
        Log.d(TAG,"serializateData started")
        // The background block writes this local, and the main-thread block reads it afterwards in
        // the same coroutine, so the read sees the write.
        var result = ""
        // The coroutine runs in GlobalScope and its Deferred is discarded, so the work is not tied
        // to the fragment's lifecycle and onFinish may run after the fragment is gone.
        GlobalScope.async (Dispatchers.Default){
            try {
                result = gsonParser.toJson(idea)
            } catch (e:Exception) {
                result = ""
                e.printStackTrace()
                Log.e(TAG, e.message?:"")
            }
            withContext(Dispatchers.Main){
                // Gson writes at least "{}" for an object, so an empty result here can only come
                // from the catch branch.
                if(result.isNotEmpty()){
                    Log.d(TAG,"serializateData ended")
                    onFinish(true, result)
                }else{
                    Log.d(TAG,"serializateData failed")
                    onFinish(false,"")
                }
            }

        }
    }

    /**
     * Malformed JSON is caught as a failure, and empty input makes Gson return null, which is also
     * reported as failure.
     */
    fun deserializateData(stringData: String, onFinish: (Boolean, Entity.Idea?) -> Unit ){
        Log.d(TAG,"deserializateData started")
        var result : Entity.Idea? = null
        GlobalScope.async (Dispatchers.Default){
            try {
                result = gsonParser.fromJson(stringData,Entity.Idea::class.java)
            } catch (e:Exception) {
                result = null
                e.printStackTrace()
                Log.e(TAG, e.message?:"")
            }
            withContext(Dispatchers.Main){
                // This parses as (result ?: null) != null, which is a plain non-null check on
                // result.
                if(result?:null!=null){
                    Log.d(TAG,"serializateData ended")
                    onFinish(true, result)
                }else{
                    Log.d(TAG,"serializateData failed")
                    onFinish(false,null)
                }
            }

        }
    }

    /**
     * The value is passed unchanged in _intData, and the host decides which step or fragment it
     * selects.
     */
    fun changeStep(nextSep : Int){
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                _data = null,
                _action = CHANGE_FRAGMENT_ACTION,
                _intData = nextSep,
                _stringData = "",
                _rawData = "",
                _fragmentName = TAG
            )
        )
    }

    /**
     * For the button and keyboard actions the action string alone carries the meaning, so _intData
     * is always 0 and the string fields are empty.
     */
    fun disableNextBtn(){
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                _data = null,
                _action = DISABLE_NEXT_BTN_ACTION,
                _intData = 0,
                _stringData = "",
                _rawData = "",
                _fragmentName = TAG
            )
        )
    }

    fun enableNextBtn(){
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                _data = null,
                _action = ENABLE_NEXT_BTN_ACTION,
                _intData = 0,
                _stringData = "",
                _rawData = "",
                _fragmentName = TAG
            )
        )
    }

    fun hideNextBtn(){
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                _data = null,
                _action = HIDE_NEXT_BTN_ACTION,
                _intData = 0,
                _stringData = "",
                _rawData = "",
                _fragmentName = TAG
            )
        )
    }

    fun showNextBtn(){
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                _data = null,
                _action = SHOW_NEXT_BTN_ACTION,
                _intData = 0,
                _stringData = "",
                _rawData = "",
                _fragmentName = TAG
            )
        )
    }

    fun hideKeyboard(){
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                _data = null,
                _action = HIDE_KEYBOARD_BTN_ACTION,
                _intData = 0,
                _stringData = "",
                _rawData = "",
                _fragmentName = TAG
            )
        )
    }

    /**
     * A map that Gson built for an untyped value is written back to JSON and read again as Answer,
     * so its values are converted to Answer's declared field types.
     */
    fun convertTreeToObject(linkedTreeMap: LinkedTreeMap<Any, Any>): Entity.MainSurvey.Answer {
        return gsonParser.fromJson(gsonParser.toJson(gsonParser.toJsonTree(linkedTreeMap).asJsonObject), Entity.MainSurvey.Answer::class.java)
    }

    fun convertTreeToObjectArray(linkedTreeMap: ArrayList<LinkedTreeMap<Any, Any>>): ArrayList<Entity.MainSurvey.Answer> {
        // The anonymous TypeToken subclass keeps the erased element type; without it Gson would
        // return LinkedTreeMap elements again instead of Answer.
        val listType = object : TypeToken<ArrayList<Entity.MainSurvey.Answer?>?>() {}.type
        return gsonParser.fromJson(gsonParser.toJson(gsonParser.toJsonTree(linkedTreeMap).asJsonArray), listType)
    }

    /**
     * type travels in _stringData, and unlike the button actions it goes through the logic
     * channel.
     */
    fun openCustomChooser(type:String){
        mainListener?.onFragmentLogicInteraction(
            FragmentInteraction(
                _data = null,
                _action = START_CHOOSER_ACTION,
                _intData = 0,
                _stringData = type,
                _rawData = "",
                _fragmentName = TAG
            )
        )
    }
}
