/*
 * Callback for a calendar data request. On success it fills responseInteraction with the calendar
 * and the request's stringData. It then forwards the result to handleFragmentResponse whether or
 * not the request succeeded.
 */
package mx.evrirel.audimexico

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction

internal class RequestNewDataCalendar(
    private val responseInteraction: FragmentInteraction,
    private val interaction: FragmentInteraction,
    private val activity: MainActivity,
    private val currentFragment: MainSectionFragment
) : Function2<Boolean, Entity.Calendar?, Unit> {
    override fun invoke(status: Boolean, data: Entity.Calendar?) {
        // On failure, responseInteraction is passed on untouched, so its earlier data and flags
        // remain.
        if (status) {
            responseInteraction.actionSucceded = true
            responseInteraction.data = data
            responseInteraction.stringData = interaction.stringData
        }
        activity.handleFragmentResponse(responseInteraction, interaction, currentFragment)
    }
}
