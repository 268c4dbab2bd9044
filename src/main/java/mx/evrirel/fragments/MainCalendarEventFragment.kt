/*
 * Hosts a two-tab screen that swaps a calendar or events child fragment into one container and
 * shows a badge on the events tab. onCreateView stores the inflated layout in currentFragmentView,
 * then createFragmentView finds the tab layout, attaches its listener and loads the calendar
 * child, in that order. Selecting a tab swaps the child through loadFragment and sends a video
 * tutorial position to mainListener. Both children receive the same arg bundle, and data from the
 * activity is forwarded to whichever child is in the container.
 */
package mx.evrirel.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import mx.evrirel.audimexico.R
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.util.Constants
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION

class MainCalendarEventFragment : MainSectionFragment() {

    companion object{
        val TAG = "Audi-MainCEventFragment"

        @JvmStatic
        fun newInstance(arg: Bundle) =
            MainCalendarEventFragment().apply {
                // The bundle becomes this fragment's arguments. The children are built from the
                // private arg field instead.
                arguments = arg
            }
    }

    //UI
    var tabView: TabLayout? = null
    /**
     * Set on every tab selection; it can become null when the selected tab is null.
     */
    private var positionList: Int? = 0
    /**
     * One bundle is shared by both children, so a value put here is seen by the next child built
     * from it.
     */
    private val arg : Bundle = Bundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG,"onCreateView")
        val view:View? = inflater.inflate(R.layout.fragment_main_calendar_events, container, false)
        // Stored before createFragmentView because initViews looks up the tab layout through
        // currentFragmentView.
        currentFragmentView = view
        createFragmentView(currentFragmentView)
        innerTag = TAG
        return view
    }

    override fun createFragmentView(fragmentView: View?) {
        Log.d(TAG,"createFragmentView started")
        initViews()
        initListeners()
        initDefaultContent()
    }

    override fun initViews() {
        Log.d(TAG,"initViews started")
        currentFragmentView?.run {
            tabView = findViewById(R.id.tabLayout)
        }
        showeventsBadge()
    }

    private fun showeventsBadge(){
        val preferences = activity?.getSharedPreferences(Constants.appPreferences,Context.MODE_PRIVATE)
        // A missing key reads as 1, so the badge shows until the stored value drops below 1. For
        // example, 0 hides it and 3 still shows the number 1.
        val badgeInfo:Int? = preferences?.getInt(Constants.badgeevents,1)?:1
        (badgeInfo)?.let{
            if(it >=1) {
                tabView?.getTabAt(1)?.orCreateBadge?.number = 1
                tabView?.getTabAt(1)?.orCreateBadge?.isVisible = true
            }
        }
    }

    fun hideBadges(){
        // Only hides the badge and leaves the stored value unchanged, so the next initViews can
        // show it again.
        tabView?.getTabAt(1)?.orCreateBadge?.isVisible =false
    }

    override fun initListeners() {
        Log.d(TAG,"initListeners started")
        tabView?.run {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    //Not used, only tab selection is handled.
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    //Not used, only tab selection is handled.
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    Log.d(TAG,"mainTabLayout onTabSelected changed")
                    // Recorded before the null and context checks below, so it changes even when
                    // no child is loaded.
                    positionList= tab?.position
                    if(tab!= null && this@MainCalendarEventFragment.context!= null){
                        // Only positions 0 and 1 swap the child; any other position loads nothing.
                        when(tab.position){
                            0 ->{
                                setVideoPosition(VIDEO_TUTORIAL_SECTION.CALENDAR)
                                initDefaultContent()
                            }
                            1 ->{
                                hideBadges()
                                setVideoPosition(VIDEO_TUTORIAL_SECTION.EVENTOS)
                                loadFragment(MainEventFragment.newInstance(arg))
                            }
                        }
                    }
                }
            })
        }
    }

    override fun initDefaultContent() {
        Log.d(TAG,"initDefaultContent started")
        // Clears the push data key in the shared bundle before the calendar child is built from
        // it.
        arg.putString(Constants.pushDataKey,"")
        // The video position follows the tab that is currently selected, so the events position is
        // sent when tab 1 is selected.
        if(tabView?.selectedTabPosition == 0)setVideoPosition(VIDEO_TUTORIAL_SECTION.CALENDAR) else setVideoPosition(VIDEO_TUTORIAL_SECTION.EVENTOS)
        loadFragment(MainCalendarFragment.newInstance(arg))
    }

    override fun onFragmentResume() {
        Log.d(TAG,"onFragmentResume started")
    }

    override fun getFragmentData() {
        Log.d(TAG,"getFragmentData started")
    }

    /**
     * Receives data sent from the activity and hands it to the calendar or events screen shown inside.
     * @param fragmentInteraction : the object with the data sent by the activity.
     */
    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        // After logging, the data is passed on only if the container holds a MainSectionFragment;
        // otherwise it is dropped.
        Log.d(TAG,"onDataReceivedFromActivity, action=${fragmentInteraction.action}, stringData=${fragmentInteraction.stringData}, intData=${fragmentInteraction.intData} success=${fragmentInteraction.actionSucceded}")
        (activity?.supportFragmentManager?.findFragmentById(R.id.containerCalendarEvent) as? MainSectionFragment)
            ?.onDataReceivedFromActivity(fragmentInteraction)
    }

    override fun onPause() {
        Log.d(TAG,"onPause")
        super.onPause()
    }

    override fun onDestroy() {
        Log.d(TAG,"onDestroy")
        super.onDestroy()
    }

    override fun onLowMemory() {
        Log.d(TAG,"onLowMemory")
        super.onLowMemory()
    }

    /**
     * Uses the activity's fragment manager and pushes each swap after the first onto the back
     * stack, so Back returns to the previous child screen. Does nothing if the fragment is detached.
     */
    private fun loadFragment(fragment: Fragment) {
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.replace(R.id.containerCalendarEvent, fragment)
        // The container is checked before the commit, so on the first load it is still empty and
        // that transaction is not added to the back stack.
        if (activity?.supportFragmentManager?.findFragmentById(R.id.containerCalendarEvent) != null) transaction?.addToBackStack(null)
        transaction?.commit()
    }

    private fun setVideoPosition(position: VIDEO_TUTORIAL_SECTION){
        // EVENTOS maps to 12, CALENDAR maps to 2, and any other section maps to 0.
        val pos: Int = when(position){
            VIDEO_TUTORIAL_SECTION.EVENTOS ->12
            VIDEO_TUTORIAL_SECTION.CALENDAR ->2
            else -> 0
        }
        // Nothing is sent while the fragment has no context.
        context?.run {
            mainListener?.onFragmentViewInteraction(FragmentInteraction(null, VIDEO_POSITION_ACTION, pos, "", "", MainHomeFragment.TAG))
        }
    }
}
