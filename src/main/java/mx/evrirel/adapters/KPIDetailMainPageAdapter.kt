/*
 * Serves a fixed number of pager pages, and each page is a MainSectionFragment built from an empty
 * Bundle. On every page request, getItem serializes each KPI entry to JSON with Gson and creates a
 * BarChartNegativeFragment for entries that have monthly variation data. Only the main section
 * fragment is returned, and getFragment reads pages from the list map by position.
 */
package mx.evrirel.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.gson.Gson
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.fragments.BarChartNegativeFragment
import mx.evrirel.fragments.MainSectionFragment

class KPIDetailMainPageAdapter(private val totalItems: Int = 0, fm: FragmentManager, behavior: Int,private var dataKpi: ArrayList<Entity.DetailKPIFactory>) : FragmentStatePagerAdapter(fm, behavior) {
    val list = HashMap<Int, Fragment>()


    companion object {

    }
    override fun getCount(): Int {
        // The count comes from the constructor, so the default of 0 gives an empty pager.
        return totalItems
    }

    fun cleanParams(){
        notifyDataSetChanged()
    }

    fun getFragment(position: Int): Fragment? {
        return list[position]
    }

    override fun getItem(position: Int): MainSectionFragment {
        val mainSectionFragment: MainSectionFragment = MainSectionFragment.newInstance(Bundle())

        for (info in dataKpi){
            val dataSerialized = Gson().toJson(info)
            if(!info.variationMonthly.isNullOrEmpty()){
                BarChartNegativeFragment.newInstance(dataSerialized, position)
            }

        }


        return mainSectionFragment
    }

    fun getCurrentFragment() {

    }
}
