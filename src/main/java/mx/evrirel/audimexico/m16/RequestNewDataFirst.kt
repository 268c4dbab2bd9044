package mx.evrirel.audimexico.m16

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction

/**
 * Callback for a bus transport request: fills responseInteraction with the result,
 * marks it as a search action and hands it to trips.handleFragmentResponse.
 */
class RequestNewDataFirst(
    private val responseInteraction: FragmentInteraction,
    private val interaction: FragmentInteraction,
    private val trips: MainTrips,
    private val currentFragment: MainSectionFragment
) : (Boolean, Entity.BussTransportEndpoint) -> Unit {

    override fun invoke(isSuccess: Boolean, endpoint: Entity.BussTransportEndpoint) {
        // The endpoint is forwarded even when isSuccess is false.
        responseInteraction.actionSucceded = isSuccess

        // behavior: convert interaction.stringData to canonical constant or default
        responseInteraction.stringData =
            if (MainMapFragment.BUS_TO_PLANT_LIST_TYPE == interaction.stringData) {
                // Only an exact match keeps the plant type; null or any other value becomes
                // BUS_TO_HOME_LIST_TYPE.
                MainMapFragment.BUS_TO_PLANT_LIST_TYPE
            } else {
                MainMapFragment.BUS_TO_HOME_LIST_TYPE
            }

        responseInteraction.data = endpoint
        // This tag is what sets this callback apart from RequestNewDataSecond.
        responseInteraction.intData = MainMapFragment.SEARCH_ACTION

        // Every field is filled before this call.
        trips.handleFragmentResponse(responseInteraction, interaction, currentFragment)
    }
}
