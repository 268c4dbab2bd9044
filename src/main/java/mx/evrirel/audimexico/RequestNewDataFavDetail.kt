/*
 * Callback for a favourite detail place request. A success stores the places and the
 * FAV_DETAIL_TYPE tag on responseInteraction, and the result is then always forwarded to the
 * activity with the original interaction and fragment.
 */
package mx.evrirel.audimexico

import java.util.ArrayList

import kotlin.Unit
import kotlin.jvm.internal.Lambda

import mx.evrirel.android.localcontentmanager.Entity.Place
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction

internal class RequestNewDataFavDetail(private val responseInteraction: FragmentInteraction, private val activity: MainActivity, private val interaction: FragmentInteraction, private val currentFragment: MainSectionFragment) : Lambda<Unit>(2), Function2<Boolean, ArrayList<Place>, Unit> {
    override fun invoke(success: Boolean, places: ArrayList<Place>) {
        if (success) {
            this.responseInteraction.actionSucceded = true
            this.responseInteraction.stringData = MainMapFragment.FAV_DETAIL_TYPE
            this.responseInteraction.data = places
        }
        // responseInteraction is changed in place, so the object handed over here is the same one
        // the caller supplied.
        this.activity.handleFragmentResponse(this.responseInteraction, this.interaction, this.currentFragment)
    }
}
