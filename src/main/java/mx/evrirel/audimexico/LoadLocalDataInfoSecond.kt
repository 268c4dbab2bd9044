/*
 * Records the outcome of loading local InfoGenerals into responseInteraction and logs it. It then
 * forwards the result to handleFragmentResponse with the requesting interaction and fragment,
 * using the same logic as LoadLocalDataInfoFirst.
 */
package mx.evrirel.audimexico

import android.util.Log

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction

internal class LoadLocalDataInfoSecond(
    private val responseInteraction: FragmentInteraction,
    private val activity: MainActivity,
    private val interaction: FragmentInteraction,
    private val currentFragment: MainSectionFragment
) : Function2<Boolean, Entity.InfoGenerals?, Unit> {
    override fun invoke(status: Boolean, localData: Entity.InfoGenerals?) {

        // A true status with null data counts as failure: data becomes null and actionSucceded is
        // left unchanged.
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
