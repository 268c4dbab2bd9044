/*
 * Callback for a local InfoGenerals load. It records the result in the shared responseInteraction,
 * logs it, and passes it to the activity's handleFragmentResponse along with the original request
 * and fragment.
 */
package mx.evrirel.audimexico

import android.util.Log

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction

internal class LoadLocalDataInfoFirst(
    private val responseInteraction: FragmentInteraction,
    private val activity: MainActivity,
    private val interaction: FragmentInteraction,
    private val currentFragment: MainSectionFragment
) : Function2<Boolean, Entity.InfoGenerals?, Unit> {
    override fun invoke(status: Boolean, localData: Entity.InfoGenerals?) {

        // Success needs both a true status and non-null data. Otherwise data is cleared, but
        // actionSucceded keeps whatever value it already had.
        if (status && localData != null) {
            responseInteraction.actionSucceded = true
            responseInteraction.data = localData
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
