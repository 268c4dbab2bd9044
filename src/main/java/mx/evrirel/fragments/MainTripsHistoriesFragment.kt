/*
 * Builds a tabbed section whose single child area shows either a trips list or a history list.
 * initViews reads the "reserved" flag of the "booking" module and adds the trips tab only when it
 * is true. initListeners then swaps the child on each tab selection, and initDefaultContent loads
 * the first child. createFragmentView runs these three in that order, because the listener needs
 * the tabs and the default load needs the flag. Resume, back and dialog events are forwarded to
 * the host through mainListener as FragmentInteraction messages.
 */
package mx.evrirel.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m011.Main
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.util.AppConfigUtils
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION

/**
 * Section with tabs for trips (only when booking is reserved) and history.
 */
class MainTripsHistoriesFragment : MainSectionFragment() {


    /**
     * Stays null until initViews finds the TabLayout; tabs and the selection listener are attached
     * only when it is found.
     */
    var tabView: TabLayout? = null
    /**
     * One Bundle is shared by every child fragment, so children created by later tab selections
     * receive the same push-data entry written in initDefaultContent.
     */
    private val arg : Bundle = Bundle()
    /**
     * Set in initViews; it decides whether the trips tab exists and which child is loaded first.
     */
    private var isReserved:Boolean = false
    /**
     * Holds the last selected tab position, or null when the callback receives no tab.
     */
    private var positionList:Int? = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG,"onCreateView")
        val fragmentView = inflater.inflate(R.layout.fragment_main_trips_histories, container, false)

        // This must be set before createFragmentView, because initViews looks up the TabLayout
        // through currentFragmentView rather than through the parameter.
        this.currentFragmentView = fragmentView
        this.createFragmentView(currentFragmentView)
        this.innerTag = TAG
        return fragmentView
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG,"createFragmentView started")
        this.initViews()
        this.initListeners()
        this.initDefaultContent()
    }

    override fun initViews() {
        Log.d(TAG,"initViews started")
        // If the config instance, the "booking" module or the flag is missing, the flag is false.
        isReserved =  AppConfigUtils.getInstance()?.getModule("booking")?.optBoolean("reserved", false) ?: false
        this.currentFragmentView?.let{
            tabView = this.currentFragmentView!!.findViewById<TabLayout>(R.id.tabLayout)
            tabView?.let{
                // When reserved, the tabs are Trips at 0 and History at 1; otherwise History is
                // the only tab, at 0.
                if(isReserved) {
                    it.addTab(it.newTab().setText(R.string.title_trips))
                }
                it.addTab(tabView!!.newTab().setText(R.string.title_history))
            }
        }
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")
            tabView?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    Log.d(TAG, "mainTabLayout onTabSelected changed")
                    positionList = tab?.position
                    tab?.let {
                        // Nothing is loaded while the fragment has no context.
                        context?.let { context ->
                            when ( tab.position) {
                                // Position 0 loads TripsFragment and position 1 loads
                                // HistoriesFragment; any other position loads nothing.
                                0 -> {
                                    loadFragment(TripsFragment.newInstance(arg))
                                }
                                1 -> {
                                    loadFragment(HistoriesFragment.newInstance(arg))
                                }
                            }
                        }
                    }
                }

                // Reselecting the current tab does not reload its child.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
            })
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        // The key is written before the first child is created, so every child built from arg
        // carries it.
        arg.putString(Constants.pushDataKey, "")
        // The tabs were added before the listener was registered, so no selection callback has
        // loaded a child yet; this call fills the container at start.
        if(isReserved) {
            loadFragment(TripsFragment.newInstance(arg))
        }else{
            loadFragment(HistoriesFragment.newInstance(arg))
        }


    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        Log.d(TAG, "onFragmentResume started")
        this.getFragmentData()
    }

    override fun getFragmentData() {
        super.getFragmentData()
        Log.d(TAG,"getFragmentData started")
            // Sends INFO_LOCAL_ACTION tagged with this fragment's TAG to the host; nothing is sent
            // when no listener is set.
            mainListener?.onFragmentLogicInteraction(FragmentInteraction(null, MainSectionFragment.INFO_LOCAL_ACTION,0,"",null, TAG))
    }

    /**
     * Receives data from the activity; here it is only logged.
     */
    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG,"onDataReceivedFromActivity, action=" + fragmentInteraction.action + ", stringData=" + fragmentInteraction.stringData + ", intData=" + fragmentInteraction.intData +" success="+fragmentInteraction.actionSucceded)
    }

    override fun onDialogDismissed(action:String) {
        Log.e(TAG,"onDialogDismissed started, action=" + action)
        // Both QR access actions build the same Intent to Main, tagged with this section as
        // origin, and ask the host to open it; any other action, a missing context or a missing
        // listener leads to nothing.
        if(action == ConfirmationDialog.DIALOG_BOOKING_ALERT_QR_ACCESS){
            context?.let {
                val toMain = Intent(it, Main::class.java)
                toMain.putExtra(Main.PUTEXTRA_ORIGIN,FRAGMENT_TRIPS_HISTORIES)
                mainListener?.let {it.onFragmentViewInteraction(FragmentInteraction(toMain, MainSectionFragment.OPEN_ACTIVITY_ACTION,0, "","", TAG))}
            }
        }else if(action == ConfirmationDialog.DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION){
            context?.let {
                val toMain = Intent(it, Main::class.java)
                toMain.putExtra(Main.PUTEXTRA_ORIGIN,FRAGMENT_TRIPS_HISTORIES)
                mainListener?.let {it.onFragmentViewInteraction(FragmentInteraction(toMain, MainSectionFragment.OPEN_ACTIVITY_ACTION,0, "","", TAG))}
            }
        }
    }

    override fun onPause() {
        Log.d(TAG, "onPause")
        super.onPause()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onLowMemory() {
        Log.d(TAG, "onLowMemory")
        super.onLowMemory()
    }

    private fun loadFragment(fragment: Fragment) {
        // Uses this fragment's child manager, so the children live and go with its view; nothing
        // is replaced while there is no activity.
        // Each swap is pushed onto the back stack.
        val transaction = activity?.let { childFragmentManager.beginTransaction() }
        transaction?.replace(R.id.containerTripsHistories, fragment)
        transaction?.addToBackStack(null)
        transaction?.commit()
    }

    private fun setVideoPosition(position: VIDEO_TUTORIAL_SECTION){
       context?.let{it->
           mainListener?.let{it1-> it1.onFragmentViewInteraction(FragmentInteraction(null,MainSectionFragment.VIDEO_POSITION_ACTION,0, "","",TAG))}
       }
    }

    override fun onBackPressed() {
        // The base handling runs first; only after it is the host told of the back press.
        super.onBackPressed()
        mainListener?.onFragmentViewInteraction(FragmentInteraction("", MainSectionFragment.BACK_PRESS_ACTION, 0, "", null,
            TAG
        ))
    }

    companion object {
        val TAG = "Audi-MainTripsHistories"
        /**
         * Used as the origin extra when Main is opened from this section.
         */
        val FRAGMENT_TRIPS_HISTORIES: String = "MainTripsHistoriesFragment"

        /**
         * The given Bundle becomes the fragment arguments; it is separate from the internal arg
         * passed to children.
         */
        @JvmStatic
        fun newInstance(arg: Bundle) = MainTripsHistoriesFragment().apply { arguments = arg }
    }

}
