/*
 * Callback for a notifications request. On success it stores the list in responseInteraction and
 * marks the action as succeeded, then forwards to handleFragmentResponse.
 */
package mx.evrirel.audimexico

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction

internal class RequestNewDataNotifications(
    private val responseInteraction: FragmentInteraction,
    private val activity: MainActivity,
    private val interaction: FragmentInteraction,
    private val currentFragment: MainSectionFragment
) : Function2<Boolean, ArrayList<Entity.Notification>, Unit> {
    override fun invoke(status: Boolean, data: ArrayList<Entity.Notification>) {
        // Unlike the calendar callbacks, stringData is not copied. A false status leaves
        // responseInteraction exactly as it was.
        if (status) {
            responseInteraction.actionSucceded = true
            responseInteraction.data = data
        }
        activity.handleFragmentResponse(responseInteraction, interaction, currentFragment)
    }
}
