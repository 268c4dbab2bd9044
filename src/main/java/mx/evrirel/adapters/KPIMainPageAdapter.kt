/*
 * Builds the KPI pager pages. Positions 0 to 9 each map to a specific KPI fragment created from
 * the same data string, and any other position falls back to AudiNoteFragment. Every page also
 * gets the push payload, stored under Constants.pushDataKey, merged into its own arguments. If the
 * fragment has no arguments bundle, the ?. call skips the merge. Pages built for positions 0 to 9
 * are stored in list so getFragment can return them, and cleanParams empties the payload so that
 * pages built afterwards carry an empty string.
 */
package mx.evrirel.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import mx.evrirel.fragments.AudiNoteFragment
import mx.evrirel.fragments.EngagementFragment
import mx.evrirel.fragments.FactoryCostFragment
import mx.evrirel.fragments.HPUFragment
import mx.evrirel.fragments.LiefertreueFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.fragments.PKGFragment
import mx.evrirel.fragments.ProjektstatusFragment
import mx.evrirel.fragments.ShadensFragment
import mx.evrirel.fragments.UEPFragment
import mx.evrirel.fragments.WomenShare
import mx.evrirel.util.Constants

class KPIMainPageAdapter (private val totalItems: Int = 0, fm: FragmentManager, behavior: Int, private var stringPushData : String, private var data : String) : FragmentStatePagerAdapter(fm, behavior){
    /**
     * Maps each position to the fragment getItem last built there, and each rebuild overwrites
     * that entry. getFragment returns null for a position that has not been built yet.
     */
    val list = HashMap<Int,Fragment>()

    companion object {
        val HOME_FRAGMENT_POSITION = 0
        val MAP_FRAGMENT_POSITION = 1
        val CALENDAR_EVENT_FRAGMENT_POSITION = 2
        val USER_FRAGMENT_POSITION = 3
        val NOTIFICATIONS_FRAGMENT_POSITION = 4
        val MARKET_PLACE_FRAGMENT_POSITION = 5
    }
    override fun getCount(): Int {
        return totalItems
    }

    fun cleanParams(){
        // Pages that already exist keep the payload they were given. Only pages that getItem
        // builds after this call see the empty string.
        stringPushData = ""
        notifyDataSetChanged()
    }

    fun getFragment(position: Int): Fragment? {
        return list[position]
    }

    override fun getItem(position: Int): MainSectionFragment {
        val bundle = Bundle()
        bundle.putString(Constants.pushDataKey,stringPushData)

        var mainSectionFragment = MainSectionFragment.newInstance(bundle)
        when (position) {
            // For example, position 4 yields a UEPFragment, which is stored as list[4].
            0 -> {
                mainSectionFragment = FactoryCostFragment.newInstance(data)
                list[position] = mainSectionFragment
            }
            1 -> {
                mainSectionFragment = HPUFragment.newInstance(data)
                list[position] = mainSectionFragment
            }
            2 -> { // Navigate Projektstatus Fragment
                mainSectionFragment = ProjektstatusFragment.newInstance(data)
                list[position] = mainSectionFragment
            }
            3 -> { // Navigate Engagement Fragment
                mainSectionFragment = EngagementFragment.newInstance(data)
                list[position] = mainSectionFragment
            }
            4 -> { //UEP Fragment
                mainSectionFragment = UEPFragment.newInstance(data)
                list[position] = mainSectionFragment
            }
            5 -> {
                mainSectionFragment = LiefertreueFragment.newInstance(data)
                list[position] = mainSectionFragment
            }
            6 -> {  //pkg fragment
                mainSectionFragment = PKGFragment.newInstance(data)
                list[position] = mainSectionFragment
            }
            7 -> {  //shadens fragment

                mainSectionFragment = ShadensFragment.newInstance(data)
                list[position] = mainSectionFragment
            }
            8 -> {
                mainSectionFragment = AudiNoteFragment.newInstance(data)

                list[position] = mainSectionFragment
            }
            9 -> {
                mainSectionFragment = WomenShare.newInstance(data)
                list[position] = mainSectionFragment
            }
            else -> {
                // Positions of 10 and above, or negative positions, are not stored, so getFragment
                // returns null for them even after they are shown.
                mainSectionFragment= AudiNoteFragment.newInstance(data)
            }
        }
        // The page keeps its own arguments and gets the push payload with them.
        mainSectionFragment.arguments?.putAll(bundle)
        return mainSectionFragment
    }

    fun getCurrentFragment() {

    }
}
