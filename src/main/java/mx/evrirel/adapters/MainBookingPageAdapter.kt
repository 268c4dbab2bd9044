/*
 * Backs a pager with fragments that callers append in order, so page n is the nth fragment added.
 * The companion positions only line up if the fragments are added as search, booking, trips,
 * settings. cleanParams empties the list and notifies the pager.
 */
package mx.evrirel.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MainBookingPageAdapter(fm : FragmentManager, behavior : Int) : FragmentStatePagerAdapter(fm, behavior) {

    val list = mutableListOf<Fragment>();

    companion object {
        val SEARCH_FRAGMENT_POSITION = 0
        val TRIPS_FRAGMENT_POSITION = 2
        val BOOKING_FRAGMENT_POSITION = 1
        val SETTINGS_POSITION = 3

    }


    fun cleanParams() {
        list.clear()
        notifyDataSetChanged()

    }

    fun addFragment(fm: Fragment) {
        // Does not call notifyDataSetChanged, so fragments added after the pager has read the
        // count appear only after a later notification.
        list.add(fm)
    }

    fun getFragment(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {

        return getFragment(position)

    }

}
