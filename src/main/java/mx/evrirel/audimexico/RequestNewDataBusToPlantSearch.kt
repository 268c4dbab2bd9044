/*
 * Handles the completion of a bus-to-plant search. A successful call writes four fields on the
 * shared responseInteraction, after which the activity handler is invoked whatever the outcome.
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
 * Callback for a bus-to-plant place request. Unlike RequestNewDataBusToPlant, it also sets intData
 * to SEARCH_ACTION on success.
 */
internal class RequestNewDataBusToPlantSearch(private val responseInteraction: FragmentInteraction, private val activity: MainActivity, private val interaction: FragmentInteraction, private val currentFragment: MainSectionFragment) : Lambda<Unit>(2), Function2<Boolean, ArrayList<Place>, Unit> {
    /**
     * The success flag decides only whether responseInteraction is updated; places is ignored when
     * success is false.
     */
    override fun invoke(success: Boolean, places: ArrayList<Place>) {
        if (success) {
            this.responseInteraction.actionSucceded = true
            this.responseInteraction.stringData = MainMapFragment.BUS_TO_PLANT_LIST_TYPE
            this.responseInteraction.data = places
            this.responseInteraction.intData = MainMapFragment.SEARCH_ACTION
        }
        // Called after the writes so handleFragmentResponse sees the updated fields; on failure it
        // receives the object as it was passed in.
        this.activity.handleFragmentResponse(this.responseInteraction, this.interaction, this.currentFragment)
    }
}
