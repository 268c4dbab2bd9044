/*
 * Runs a two-tab screen that swaps fragments into one container. Startup inflates the layout,
 * finds the views, shows a badge on tab 1 from a stored counter, loads the options fragment and
 * then adds listeners. Choosing tab 0 reloads the options fragment; choosing tab 1 hides the badge
 * and shows the web view fragment. Every fragment gets the same shared Bundle.
 */
package mx.evrirel.audimexico.me00

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainEcadiaOptions
import mx.evrirel.fragments.MainEcadiaTabs
import mx.evrirel.fragments.MainEcadiaWebView
import mx.evrirel.util.Constants

class Main : MainActivity2() {

    var tabView: TabLayout? = null

    /**
     * Set on every tab selection; becomes null when the selected tab is null.
     */
    private var positionList: Int? = 0

    private var headerBackBtn: ImageView? = null
    private var headerTitle: TextView? = null

    private val arg = Bundle()

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_main_ecadia)
        // Runs after setContentView, because findViewById only finds views once the layout is
        // inflated.
        onActivityCreate()
    }
    //endregion Lifecycle

    //region Initialization
    private fun onActivityCreate() {
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        tabView = findViewById(R.id.tabLayout)
        loaderContainer = findViewById(R.id.loaderContainer)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        headerTitle = findViewById(R.id.headerTitle)

        showeventsBadge()
    }

    private fun showeventsBadge() {
        //Badges
        val prefs = getSharedPreferences(
            Constants.appPreferences, Context.MODE_PRIVATE
        )
        // A missing key counts as 1, so the badge shows unless a value below 1 was stored; a
        // stored 0 hides it.
        val badgeCounter = prefs?.getInt(Constants.badgeevents, 1) ?: 1
        if (badgeCounter >= 1) {
            // getTabAt returns null when the layout has fewer than two tabs, and then no badge is
            // set.
            val tabEvents: TabLayout.Tab? = tabView?.getTabAt(1)
            if (tabEvents != null) {
                // The badge always shows 1, whatever the counter holds; a counter of 5 still shows
                // 1.
                tabEvents.orCreateBadge.number = 1;
                tabEvents.orCreateBadge.isVisible = true;
            }
        }
    }

    fun hideBadges(){
        val tabEvents: TabLayout.Tab? = tabView?.getTabAt(1);
        // Creates the badge if it is missing, so the badge on the next line is not null.
        tabEvents?.orCreateBadge
        tabEvents?.badge?.isVisible = false;
    }

    private fun initDefaultContent() {
        headerTitle?.text = "Ecadia"
        loadFragment(MainEcadiaOptions.newInstance(arg))
    }

    private fun initListeners() {
        val TAG = MainEcadiaTabs.TAG
        Log.d(TAG,"initListeners started")
        tabView?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.d(TAG,"mainTabLayout onTabSelected changed")
                positionList = tab?.position

                if(tab != null && applicationContext != null){
                    // Tab positions other than 0 and 1 do nothing.
                    when(tab.position){
                        0-> {
                            initDefaultContent()
                        }
                        1->{
                            hideBadges()
                            loadFragment(MainEcadiaWebView.newInstance(arg))
                            headerTitle?.text = "Ecadia"
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })


        headerBackBtn?.setOnClickListener {
            finish()
        }
    }



    private fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.containerEcadia, fragment)
        // The first fragment goes on no back stack entry, so Back from it leaves the activity;
        // each later swap adds an entry that Back pops to bring back the previous fragment.
        if (supportFragmentManager.findFragmentById(R.id.containerEcadia) != null) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

}
