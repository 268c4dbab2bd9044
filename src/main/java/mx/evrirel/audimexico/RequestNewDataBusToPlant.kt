/*
 * Two-argument callback for a bus-to-plant place request that copies a successful result onto
 * responseInteraction and passes it to the activity's fragment response handler.
 */
package mx.evrirel.audimexico

import java.util.ArrayList

import kotlin.Unit
import kotlin.jvm.internal.Lambda

import mx.evrirel.android.localcontentmanager.Entity.Place
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction

internal class RequestNewDataBusToPlant(private val responseInteraction: FragmentInteraction, private val activity: MainActivity, private val interaction: FragmentInteraction, private val currentFragment: MainSectionFragment) : Lambda<Unit>(2), Function2<Boolean, ArrayList<Place>, Unit> {
    override fun invoke(success: Boolean, places: ArrayList<Place>) {
        if (success) {
            this.responseInteraction.actionSucceded = true
            // The BUS_TO_PLANT_LIST_TYPE tag travels in stringData; intData is not written here,
            // so any earlier value remains.
            this.responseInteraction.stringData = MainMapFragment.BUS_TO_PLANT_LIST_TYPE
            this.responseInteraction.data = places
        }
        // Runs on both outcomes, after the fields are set, so the handler reads the updated
        // object.
        this.activity.handleFragmentResponse(this.responseInteraction, this.interaction, this.currentFragment)
    }
}
