/*
 * Suspending step that copies general map data into the fragment. It rebuilds the rewards spinner
 * list from the categories, and it overwrites the text and PDF fields only where the source value
 * is non-null. Any field whose source is null keeps its earlier value.
 */
package mx.evrirel.fragments

import android.util.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.models.SpinnerModel

internal suspend fun prepareLocalData(fragment: MainMapFragment, generalMapData: Entity.InfoGenerals): Int {
    // Clearing first makes each call rebuild the list instead of appending to it. When categories
    // are null, the list stays empty and no header is added.
    fragment.headerSpinnerContent.clear()

    generalMapData.rewardsCategories?.let { localRewardsCategories ->
        for (item in localRewardsCategories) {
            // Categories with id 0 are skipped. A null Spanish name is shown as a dash, and the id
            // text becomes the entry's value.
            if (item.id != 0) {
                val mapItem = SpinnerModel(
                    MainMapFragment.REWARDS_SPINNER_TYPE,
                    item.name_es ?: "-",
                    item.id.toString()
                )
                fragment.headerSpinnerContent.add(mapItem)
            }
        }
    }
    // Prepend a header entry once there is at least one category
    if (fragment.headerSpinnerContent.isNotEmpty()) {
        // The header entry gets an empty value and goes to index 0. With two valid categories, the
        // list ends up holding three entries.
        fragment.headerSpinnerContent.add(
            0,
            SpinnerModel(
                MainMapFragment.REWARDS_SPINNER_TYPE,
                fragment.getString(R.string.maps_interactive_panel_btn1_1),
                ""
            )
        )
    }

    generalMapData.faq?.let {
        fragment.FAQ = it
    }
    generalMapData.rules?.let {
        fragment.rules = it
    }
    generalMapData.schedules?.let {
        fragment.schedulesURL_PDF = it
    }
    generalMapData.prodPlattaform?.let {
        fragment.gatesURL_PDF_Prod = it
    }
    generalMapData.centralPlataform?.let {
        fragment.gatesURL_PDF_Central = it
    }

    // withContext returns its last expression, so the result of the final Log.d call becomes this
    // function's Int.
    return withContext(Dispatchers.Main) {
        Log.d(MainMapFragment.TAG, "prepareLocalData ended, FAQ.length=${fragment.FAQ.length}")
        Log.d(MainMapFragment.TAG, "prepareLocalData ended, rules.length=${fragment.rules.length}")
        Log.d(MainMapFragment.TAG, "prepareLocalData ended, gatesURL_PDF_Prod=${fragment.gatesURL_PDF_Prod}")
        Log.d(MainMapFragment.TAG, "prepareLocalData ended, gatesURL_PDF_Central=${fragment.gatesURL_PDF_Central}")
        Log.d(MainMapFragment.TAG, "prepareLocalData ended, SchedulesURL_PDF=${fragment.schedulesURL_PDF}")
        Log.d(MainMapFragment.TAG, "prepareLocalData ended, headerSpinnerContent.size=${fragment.headerSpinnerContent.size}")
        Log.d(MainMapFragment.TAG, "prepareLocalData ended")
    }
}
