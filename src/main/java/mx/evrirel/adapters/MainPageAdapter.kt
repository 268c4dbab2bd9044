/*
 * Builds the main pager's pages according to the user type, giving each page a Bundle that carries
 * the current push data string. getItem picks the fragment for each user type and position and
 * records most of the fragments it creates in a map, so getFragment can return the page last
 * created for a position. The page count is fixed by the constructor argument rather than by the
 * user type. cleanParams replaces the push data and notifies the pager, so pages created
 * afterwards receive the new value.
 */
package mx.evrirel.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import mx.evrirel.audimexico.m16.MainTurnoFragment
import mx.evrirel.audimexico.mainDiagnosis.fragments.MainDiagnosisFragment
import mx.evrirel.fragments.MainCalendarEventFragment
import mx.evrirel.fragments.MainDriverFragment
import mx.evrirel.fragments.MainHomeFragment
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.fragments.MainMarketPlaceFragment
import mx.evrirel.fragments.MainNotificationsFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.util.Constants

/**
 * totalItems defaults to 0, and a pager built with that default shows no pages.
 */
class MainPageAdapter(private val totalItems :Int = 0,fm: FragmentManager, behavior: Int, private var stringPushData: String, var typeUser :String?) :
    FragmentStatePagerAdapter(fm,behavior) {

    /**
     * Maps each position to the latest fragment getItem created and stored there; entries are
     * overwritten on each new creation and never removed here.
     */
    val list = HashMap<Int,Fragment>();

    companion object{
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

    /**
     * Only the stored push data string changes; fragments that already exist keep the bundle they
     * were created with.
     */
    fun cleanParams(){
        stringPushData = ""
        notifyDataSetChanged()
    }

    fun getCurrentFragment(){

    }

    /**
     * Returns null for any position that getItem has not yet created or has served with an
     * unrecorded fallback page.
     */
    fun getFragment(position: Int): Fragment? {
        return list[position]
    }

    /**
     * Every branch returns a MainSectionFragment or a subclass of it, as the declared return type
     * requires. Each call creates a fresh instance, and all of them receive the same kind of
     * bundle.
     */
    override fun getItem(position: Int): MainSectionFragment {
        val bundle = Bundle()
        bundle.putString(Constants.pushDataKey,stringPushData)
        var fragment =  MainSectionFragment.newInstance(bundle)
        // Unknown or missing user types fall back to the driver home
        when(typeUser){
            "collaborator" ->{
                if(position == HOME_FRAGMENT_POSITION){
                    fragment = MainHomeFragment.newInstance(bundle)
                    list[position] = fragment
                    return fragment
                }
                if(position == MAP_FRAGMENT_POSITION){
                    fragment = MainMapFragment.newInstance(bundle)
                    list[position] = fragment
                    return fragment
                }
                if(position == CALENDAR_EVENT_FRAGMENT_POSITION){
                    fragment = MainCalendarEventFragment.newInstance(bundle)
                    list[position] = fragment
                    return fragment
                }
                if(position == USER_FRAGMENT_POSITION){
                    fragment = MainMarketPlaceFragment.newInstance(bundle)
                    list[position] = fragment
                    return fragment
                }
                if(position == NOTIFICATIONS_FRAGMENT_POSITION){
                    fragment = MainNotificationsFragment.newInstance(bundle)
                    list[position] = fragment
                    return fragment
                }
                if(position == MARKET_PLACE_FRAGMENT_POSITION){
                    fragment = MainMarketPlaceFragment.newInstance(bundle)
                    list[position] = fragment
                    return fragment
                }
                // Positions beyond the six named ones get a new generic section and nothing is
                // stored, so getFragment returns null for them.
                return MainSectionFragment.newInstance(bundle)
            }
            "extern" ->{
                if(position == HOME_FRAGMENT_POSITION){
                    fragment = MainTurnoFragment.newInstance(bundle)
                    list[position] = fragment
                }
                // Only the home page gets a specialised fragment. For example, with typeUser
                // "extern" and position 2, the default MainSectionFragment is returned and nothing
                // is stored in the map.
                return fragment
            }
            "user_extern" ->
            {
                if(position == HOME_FRAGMENT_POSITION){
                    fragment = MainDiagnosisFragment.newInstance(bundle)
                    list[position] = fragment
                }
                // Non-home positions return the unrecorded default section created at the top of
                // getItem.
                return fragment

            }

            "bus_driver" ->{
                if(position == HOME_FRAGMENT_POSITION){
                    fragment = MainDriverFragment.newInstance(bundle)
                    list[position] = fragment
                }
                return fragment
            }

            "trainee_utp",
                "practicing",
            "personal_vwsp" ->{
                if(position == HOME_FRAGMENT_POSITION){
                    fragment = MainTurnoFragment.newInstance(bundle)
                    list[position] = fragment
                    return fragment
                }
                // The three trainee-style types share the home fragment used by "extern"; other
                // positions get a new unrecorded generic section.
                return MainSectionFragment.newInstance(bundle)
            }
            else ->{
                if(position == HOME_FRAGMENT_POSITION){
                    fragment = MainDriverFragment.newInstance(bundle)
                    list[position] = fragment
                }
                // This branch also covers a null typeUser. The home page is a MainDriverFragment,
                // as for "bus_driver", and other positions get the default section.
                return fragment
            }

        }
    }
}
