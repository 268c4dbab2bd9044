/*
 * Callback for a surveys request. On success it places the survey list in responseInteraction,
 * then always hands it to handleFragmentResponse.
 */
package mx.evrirel.audimexico

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction

internal class RequestNewDataSurveys(
    private val responseInteraction: FragmentInteraction,
    private val activity: MainActivity,
    private val interaction: FragmentInteraction,
    private val currentFragment: MainSectionFragment
) : Function2<Boolean, ArrayList<Entity.MainSurvey>, Unit> {
    override fun invoke(status: Boolean, data: ArrayList<Entity.MainSurvey>) {
        // The list type is non-null, so a successful result always carries a list, possibly empty.
        if (status) {
            responseInteraction.actionSucceded = true
            responseInteraction.data = data
        }
        activity.handleFragmentResponse(responseInteraction, interaction, currentFragment)
    }
}
