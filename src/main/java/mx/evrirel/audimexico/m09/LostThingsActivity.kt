/*
 * Hosts the lost-things sections in a tabbed pager: a ViewPager fed by LostThingsMainAdapter from
 * the support fragment manager, kept in step with a TabLayout in both directions. onCreate sets
 * the layout, then runs initViews, initDefaultContent and initListeners in that order, so the
 * pager and tabs exist before listeners are added. The header back button defers to onBackPressed,
 * and the help icon plays the tutorial video for the lost section. As a MainSectionFragment
 * listener it receives fragment interactions but takes no action on them.
 */
package mx.evrirel.audimexico.m09

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.tabs.TabLayout

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import mx.evrirel.adapters.LostThingsMainAdapter
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.showTutorialVideo

class LostThingsActivity : MainActivity2(), MainSectionFragment.OnMainFragmentListener {

    companion object {
        private const val TAG = "Audi-lostThings"
    }

    private var headerBackBtn: ImageButton?= null
    private var headerTitle: TextView?= null
    private var headerHelp: ImageView?= null
    private var tabs: TabLayout? = null
    private var viewPager: ViewPager? =null
    private var adapter: LostThingsMainAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lost_things)

        onActivityCreate()
    }

    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")

        initViews()
        initDefaultContent()
        initListeners()
    }

    fun initViews(){
        headerBackBtn = findViewById(R.id.headerBackBtn)
        headerTitle = findViewById(R.id.headerTitle)
        headerHelp = findViewById(R.id.headerHelp)

        tabs = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        // With this behaviour only the page on screen is resumed, while pages beside it are held
        // at the started state.
        adapter = LostThingsMainAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        viewPager?.adapter = adapter
        viewPager?.invalidate()

        headerTitle?.text = getString(R.string.lost_things_title)
        headerHelp?.visibility = View.VISIBLE
        headerBackBtn?.visibility = View.VISIBLE
    }

    fun initDefaultContent(){
        Log.d(TAG, "initDefaultContent started")

    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    fun resumeActivity(){
        Log.d(TAG, "resumeActivity started")

    }

    fun initListeners() {
        Log.d(TAG, "initListeners started")
        headerBackBtn?.setOnClickListener{
            onBackPressed()
        }

        headerHelp?.setOnClickListener {
            this.showTutorialVideo(VIDEO_TUTORIAL_SECTION.LOST)
        }

        tabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // A tapped tab moves the pager to the same index, e.g. selecting the tab at position 1
            // shows the second page.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.d(TAG, " onTabSelected changed")
                tab?.let {
                    viewPager?.currentItem = it.position
                }
            }
        })

        // This is the reverse link: swiping the pager selects the matching tab, which in turn
        // calls onTabSelected and sets currentItem to the page already shown.
        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
    }

    // region MainSection Fragment Implementation
    override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) {
    }

    override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {
    }
    //endregion

}
