/*
 * Supplies a two-page pager in which position 0 creates a new YouLostFragment and every other
 * position a YouFindFragment; getCount fixes the count at 2.
 */
package mx.evrirel.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import mx.evrirel.audimexico.m09.YouFindFragment
import mx.evrirel.audimexico.m09.YouLostFragment

class LostThingsMainAdapter(fm : FragmentManager, behavior : Int) : FragmentStatePagerAdapter(fm, behavior) {


    override fun getItem(position: Int): Fragment {

        return if (position == 0)
            YouLostFragment.newInstance()
        else
            YouFindFragment.newInstance()

    }

    override fun getCount(): Int {
        return 2
    }
}
