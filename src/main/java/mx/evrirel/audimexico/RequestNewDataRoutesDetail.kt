/*
 * Routes the outcome of a route-detail places request to MainActivity.handleFragmentResponse. On
 * success it first fills the response interaction with the places and their type tag.
 */
package mx.evrirel.audimexico

import java.util.ArrayList

import kotlin.Unit
import kotlin.jvm.internal.Lambda

import mx.evrirel.android.localcontentmanager.Entity.Place
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction

/**
 * Callback for route detail places. The places are stored only when success is true.
 */
internal class RequestNewDataRoutesDetail(private val responseInteraction: FragmentInteraction, private val activity: MainActivity, private val interaction: FragmentInteraction, private val currentFragment: MainSectionFragment) : Lambda<Unit>(2), Function2<Boolean, ArrayList<Place>, Unit> {
    override fun invoke(success: Boolean, places: ArrayList<Place>) {
        if (success) {
            this.responseInteraction.actionSucceded = true
            // The tag marks which kind of map data the places list carries when the activity
            // handles the response.
            this.responseInteraction.stringData = MainMapFragment.ROUTES_DETAIL_TYPE
            this.responseInteraction.data = places
        }
        // This runs on failure too. The activity then gets the interaction with actionSucceded,
        // stringData and data left untouched here.
        this.activity.handleFragmentResponse(this.responseInteraction, this.interaction, this.currentFragment)
    }
}
