/*
 * Callback for a local notifications load. It stores the list in responseInteraction, logs the
 * outcome and hands everything to the activity's handleFragmentResponse.
 */
package mx.evrirel.audimexico

import android.util.Log

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction

internal class LoadLocalDataNotifications(
    private val responseInteraction: FragmentInteraction,
    private val activity: MainActivity,
    private val interaction: FragmentInteraction,
    private val currentFragment: MainSectionFragment
) : Function2<Boolean, ArrayList<Entity.Notification>?, Unit> {
    override fun invoke(status: Boolean, localNots: ArrayList<Entity.Notification>?) {
        // Unlike the InfoGenerals loaders, only status is checked here. A true status with a null
        // list still marks success, with null data.
        if (status) {
            responseInteraction.actionSucceded = true
            responseInteraction.data = localNots
        } else {
            responseInteraction.data = null
        }

        Log.d(
            MainActivity.TAG,
            "loadLocalData end from = ${interaction.fragmentName}, data=${responseInteraction.data}, action=${responseInteraction.action}"
        )

        activity.handleFragmentResponse(responseInteraction, interaction, currentFragment)
    }
}
