/*
 * Delivers the outcome of a reward list request. The callback updates responseInteraction only
 * when success is true and then, in every case, forwards it with interaction and currentFragment
 * to the activity.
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
 * Reward list callback. On success it marks the interaction, tags it REWARD_LIST_TYPE and attaches
 * places.
 */
internal class RequestNewDataRewardList(private val responseInteraction: FragmentInteraction, private val activity: MainActivity, private val interaction: FragmentInteraction, private val currentFragment: MainSectionFragment) : Lambda<Unit>(2), Function2<Boolean, ArrayList<Place>, Unit> {
    override fun invoke(success: Boolean, places: ArrayList<Place>) {
        if (success) {
            this.responseInteraction.actionSucceded = true
            this.responseInteraction.stringData = MainMapFragment.REWARD_LIST_TYPE
            this.responseInteraction.data = places
        }
        // Runs after the success branch, so on a successful call the handler sees actionSucceded
        // set and the places list in data; on failure no field is touched here.
        this.activity.handleFragmentResponse(this.responseInteraction, this.interaction, this.currentFragment)
    }
}
