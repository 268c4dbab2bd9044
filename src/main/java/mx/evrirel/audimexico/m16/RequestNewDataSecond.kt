/*
 * Bus transport callback that writes success, the endpoint and a normalized list type onto
 * responseInteraction, then routes it through trips with the original interaction. Unlike
 * RequestNewDataFirst, it leaves intData as it was.
 */
package mx.evrirel.audimexico.m16

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction

/**
 * Callback for a bus transport request: fills responseInteraction with the result
 * and hands it to trips.handleFragmentResponse.
 */
class RequestNewDataSecond(
    private val responseInteraction: FragmentInteraction,
    private val interaction: FragmentInteraction,
    private val trips: MainTrips,
    private val currentFragment: MainSectionFragment
) : (Boolean, Entity.BussTransportEndpoint) -> Unit {

    override fun invoke(isSuccess: Boolean, endpoint: Entity.BussTransportEndpoint) {
        responseInteraction.actionSucceded = isSuccess

        // Any other stringData, null included, becomes the home list type, so only these two
        // values go out.
        responseInteraction.stringData =
            if (MainMapFragment.BUS_TO_PLANT_LIST_TYPE == interaction.stringData) {
                MainMapFragment.BUS_TO_PLANT_LIST_TYPE
            } else {
                MainMapFragment.BUS_TO_HOME_LIST_TYPE
            }

        responseInteraction.data = endpoint

        trips.handleFragmentResponse(responseInteraction, interaction, currentFragment)
    }
}
