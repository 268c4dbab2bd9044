/*
 * Callback for a calendar categories request. On success it stores the category list and the
 * request's stringData in responseInteraction. It then forwards the result to
 * handleFragmentResponse in every case.
 */
package mx.evrirel.audimexico

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction

internal class RequestNewDataCalendarCategories(
    private val responseInteraction: FragmentInteraction,
    private val interaction: FragmentInteraction,
    private val activity: MainActivity,
    private val currentFragment: MainSectionFragment
) : Function2<Boolean, ArrayList<Entity.CalendarCategory>?, Unit> {
    override fun invoke(status: Boolean, data: ArrayList<Entity.CalendarCategory>?) {
        if (status) {
            responseInteraction.actionSucceded = true
            responseInteraction.data = data
            // Copying stringData carries the request's string back with the response. A false
            // status skips this and leaves earlier values in place.
            responseInteraction.stringData = interaction.stringData
        }
        activity.handleFragmentResponse(responseInteraction, interaction, currentFragment)
    }
}
