package mx.evrirel.fragments

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import java.util.ArrayList
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.p.Model
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.util.Constants

/**
 * Base for section fragments. The host activity must implement OnMainFragmentListener, and
 * subclasses fill in the open hooks.
 */
open class MainSectionFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    var mainListener : OnMainFragmentListener? = null
    open var innerTag: String = TAG
    open var refreshLayout: SwipeRefreshLayout? = null
    open var detailStringData: String = ""
    open var detailId: Int = 0
    open var currentFragmentOpen: String = TAG
    open var arraySections: ArrayList<Entity.Sections> = ArrayList()
    open var pushReceived: Model? = null
    open var currentFragmentView: View? = null

    companion object {

        @JvmStatic
        fun newInstance(arg: Bundle) = MainSectionFragment().apply { arguments = arg }
        val errorImplemntListener = "must implement OnMainFragmentListener"
        /** Identify this fragment flag in class output ***/
        val TAG = "Audi-MainFragment"

        /** Custom constants for data passing beetwen fragment can be strings or something else ***/
        val STRING_DATA_KEY = "stringFragmentData" // key for string passed to fragment
        val ID_SPECIFIC_ID = "idDetail"
        /** Actions for fragments can be implements **/
        val OPEN_ACTIVITY_ACTION = "openActivity"
        val OPEN_FRAGMENT_ACTION = "openFragmentAction"
        val OPEN_SIDE_MENU_ACTION = "openSideMenu" // For specific activities with side menu
        val OPEN_FULLDIALOG_ACTION = "openFullDialogFragment"
        val SHOW_LOADER_ACTION = "showLoader"
        val HIDE_LOADER_ACTION = "hideLoader"
        val SHOW_INNER_LOADER_ACTION = "showInnerLoader"
        val CLOSE_KEYBOARD_ACTION = "closeKeyboard"
        val HIDE_INNER_LOADER_ACTION = "hideInnerLoader"
        val SHOW_POPUP_ACTION = "showPopup"
        val BACK_PRESS_ACTION = "backpressAction"
        val VIDEO_POSITION_ACTION = "videoPositionAction"
        val CLEAR_FRAGMENT_PARAMS_ACTION = "clearFragmentParams"
        val PERMISSION_REQUEST_ACTION = "permissionRequest"
        val ON_PERMISSION_RESULT_ACTION = "onPermissionResult"
        val INFO_LOCAL_ACTION = "infoLocalRequest" /// For get content request from local data
        val NEW_INFO_REQUEST_ACTION = "infoServerRequest" /// For get content request from server
        val GENERAL_REQUEST_ACTION = "generalRequest"



    }

    // interface for communication fragment-activity
    interface OnMainFragmentListener {
        fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction)
        fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default: an empty string, id 0 and no push
        // model.
        this.arguments?.let { args ->
            detailStringData = args.getString(STRING_DATA_KEY, "")
            detailId = args.getInt(ID_SPECIFIC_ID, 0)
            val stringPushData = args.getString(Constants.pushDataKey, "")
            // Push data is parsed only when the string is non-empty. Malformed JSON makes Gson
            // throw here.
            if (!stringPushData.isNullOrEmpty()) {
                Log.d(TAG, "onCreate stringPushData=$stringPushData")
                pushReceived = Gson().fromJson(stringPushData, Model::class.java)
            } else {
                Log.d(TAG, "onCreate stringPushData empty or null")
            }
        }
    }

    /*** For inflate the content in the empty container with not necessary this uses the standar layout
     * (the xml in the fragment folder) 1st you need to inflate view and add this to empty container
     * 2nd the methods start **/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val viewGroup = inflater.inflate(R.layout.fragment_skeleton_layout, container, false)
        createFragmentView(viewGroup)
        return viewGroup
    }

    /**
     * Views are looked up first, then default content fills them, and listeners are attached last.
     */
    open fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
        initListeners()
    }


    /*** For get communication with activity primary is necessary to get a mainListener object cast for work -> this only make if activity use
     * mainFragmentInterface with the necessary methods ***/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing on attach means every later mainListener call has a host to reach while the
        // fragment is attached.
        if (context is OnMainFragmentListener) {
            Log.d(TAG, "onAttach started")
            mainListener = context
        } else {
            throw RuntimeException("$context $errorImplemntListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        Log.d(TAG, "onDetach started")
        // After detach the loader helpers do nothing, since they all call through mainListener?.
        mainListener = null
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume started")
        // Clears any spinner left running from before the pause, then hands over to the subclass
        // hook.
        hideRefreshLoader()
        hideInnerLoader()
        onFragmentResume()
    }

    open fun initViews() {
        // Views are found through currentFragmentView, not the view passed to createFragmentView,
        // so a subclass must set it first. With no match, refreshLayout stays null and pull to
        // refresh is never wired.
        refreshLayout = currentFragmentView?.findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        Log.d(TAG, "initViews")
    }

    open fun initListeners() {
        Log.d(TAG, "initListeners")
    }

    open fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent")
    }

    open fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume")
    }

    open fun getFragmentData(){
        Log.d(TAG, "getFragmentData")
    }

    open fun showFragmentData(){
        Log.d(TAG, "showFragmentData")
    }

    open fun onPushReceived(pushData: Model){
        val gsonParser = Gson()
        Log.d(TAG, "onPushReceived, pushData=${gsonParser.toJson(pushData)}")
    }

    open fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "updateFragmentData started")

    }

    open fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")

    }

    open fun showLoader() {
        // TAG is this class's companion value, so the host sees the same sender tag whichever
        // subclass calls.
        mainListener?.onFragmentViewInteraction(FragmentInteraction(null, SHOW_LOADER_ACTION, 0, "", "", TAG))
    }

    open fun hideLoader() {
        mainListener?.onFragmentViewInteraction(FragmentInteraction(null, HIDE_LOADER_ACTION, 0, "", "", TAG))
    }

    open fun showInnerLoader() {
        mainListener?.onFragmentViewInteraction(FragmentInteraction(null, SHOW_INNER_LOADER_ACTION, 0, "", "", TAG))
    }

    open fun hideInnerLoader() {
        mainListener?.onFragmentViewInteraction(FragmentInteraction(null, HIDE_INNER_LOADER_ACTION, 0, "", "", TAG))
    }

    open fun onLocationChanged(location: Location){
        Log.d(TAG, "onLocationChanged location=$location")
    }

    open fun hideRefreshLoader() {
        refreshLayout?.let {
            // Resets only a spinner that is running. A null refreshLayout makes this a no-op.
            if (it.isRefreshing) {
                it.isRefreshing = false
            }
        }
    }

    override fun onRefresh() {
        Log.d(TAG, "onRefresh started")
    }

    open fun onBackPressed() {
        /** Does nothing by default; subclasses override it to handle the back press action **/

    }

}
