package mx.evrirel.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout

import mx.evrirel.audimexico.R
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.util.Constants
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION

/**
 * This Fragment is the Ecadia tabs section and switches between the section fragments with Tab(TabLayout) UI.
 *
 * @see MainCalendarFragment
 * @see MainEcadiaOptions
 */

class MainEcadiaTabs: MainSectionFragment() {
    companion object {
        val TAG = "Audi-MainCEventFragment"
        @JvmStatic
        fun newInstance(arg: Bundle): MainEcadiaTabs {
            val fragment = MainEcadiaTabs()
            fragment.arguments = arg
            return fragment
        }
    }
    var tabView: TabLayout? = null
    /**
     * This one Bundle instance is shared by every child fragment created here.
     */
    private val arg = Bundle()

    private var positionList: Int? = 0

    //region Override Methods
    override fun onCreateView( inflater: LayoutInflater,  container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_main_ecadia, container, false)
        currentFragmentView = view
        createFragmentView(view)
        super.innerTag = TAG
        return view
    }


    /**
     * Set the global UI particular for the initial fragment interface
     *
     * @param view = Container Main Fragment UI elements
     * */
    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initListeners()
        // The tab listener only reacts to selection changes, so the initial calendar content is
        // loaded explicitly.
        initDefaultContent()
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
        currentFragmentView?.run {
            tabView = findViewById<TabLayout>(R.id.tabLayout)

        }
        // This must run after tabView is bound, or the badge calls do nothing.
        showeventsBadge()

    }

    /**
     * Display badge on the second tab when the stored events badge count is at least one
     *
     */
    private fun showeventsBadge() {

        val sharedPref = activity?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        // The count defaults to 1 when the preference is missing or there is no activity, so the
        // badge shows unless a value below 1 was stored.
        val badgeNotifications = sharedPref?.getInt(Constants.badgeevents, 1) ?: 1
        if (badgeNotifications >= 1) {
            val tabBadge: BadgeDrawable? = tabView?.getTabAt(1)?.getOrCreateBadge()
            // The displayed number is always 1, whatever the stored count.
            tabBadge?.setNumber(1)
            tabView?.getTabAt(1)?.getOrCreateBadge()
            val tab = tabView?.getTabAt(1)
            val badge = tab?.getBadge()
            badge?.setVisible(true)
        }

    }

    /**
     * Hide the badge on the second tab
     *
     */
    fun hideBadges() {
        val tab = tabView?.getTabAt(1)
        // The badge is created if it is missing, so getBadge returns it and it can be hidden.
        tab?.getOrCreateBadge()
        val badge = tab?.getBadge()
        badge?.setVisible(false)
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")

        tabView?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.d(TAG, "mainTabLayout onTabSelected changed")
                // This is recorded before the null check, so it becomes null when a null tab
                // arrives.
                positionList = tab?.position
                if (tab == null || context == null) {
                    return
                }
                // Tabs other than 0 and 1 are ignored. Tab 0 reloads the calendar through
                // initDefaultContent.
                when (tab.position) {
                    0 -> {
                        initDefaultContent()

                    }
                    1 -> {
                        hideBadges()
                        setVideoPosition(VIDEO_TUTORIAL_SECTION.EVENTOS)
                        loadFragment(MainEcadiaOptions.newInstance(arg))
                    }

                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        arg.putString(Constants.pushDataKey, "")
        // The tutorial section follows the tab selected at call time.
        if(tabView?.selectedTabPosition == 0) {
            setVideoPosition(VIDEO_TUTORIAL_SECTION.CALENDAR)
        } else {
            setVideoPosition(VIDEO_TUTORIAL_SECTION.EVENTOS)
        }
        loadFragment(MainCalendarFragment.newInstance(arg))

    }

    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")
    }

    override fun getFragmentData() {
        Log.d(TAG, "getFragmentData started")
    }
    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "onDataReceivedFromActivity, action=" + fragmentInteraction.action + ", stringData=" + fragmentInteraction.stringData + ", intData=" + fragmentInteraction.intData + " success=" + fragmentInteraction.actionSucceded)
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



    /**
     * Load the Fragment into the calendar/event container and add it to the back stack.
     *
     * @param section = Actual destination Fragment
     */
    private fun loadFragment(section: Fragment) {
        // This uses the activity's fragment manager, so containerCalendarEvent must exist in the
        // activity's layout. Each switch after the first adds a back-stack entry, so Back restores
        // earlier child fragments without changing the selected tab.
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.replace(R.id.containerCalendarEvent, section)
        if (activity?.supportFragmentManager?.findFragmentById(R.id.containerCalendarEvent) != null) transaction?.addToBackStack(null)
        transaction?.commit()
    }

    /**
     * Set the section in the videoPosition UI and send action to Activity to update the section.
     *
     * @param position = Position section for the video UI component
     */
    private fun setVideoPosition(position: VIDEO_TUTORIAL_SECTION) {
        // CALENDAR maps to 2, EVENTOS to 12 and any other section to 0. The result is sent as the
        // interaction's int value.
        val videoPosition = when(position) {
            VIDEO_TUTORIAL_SECTION.CALENDAR -> 2
            VIDEO_TUTORIAL_SECTION.EVENTOS -> 12
            else -> {
            0 }
        }

        // Nothing is sent when the fragment has no context or mainListener is null.
        context?.let {
            // The interaction is tagged with MainHomeFragment.TAG, not this fragment's TAG.
            mainListener?.onFragmentViewInteraction(
                FragmentInteraction(
                    null,
                        VIDEO_POSITION_ACTION,
                    videoPosition,
                        "",
                        "",
                    MainHomeFragment.TAG
                )
            )
        }

    }

}
