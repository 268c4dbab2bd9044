/*
 * Callback for a diagnosis survey request. On success it marks responseInteraction as succeeded
 * and attaches the survey list before passing everything to MainActivity.handleFragmentResponse.
 */
package mx.evrirel.audimexico

import java.util.ArrayList

import kotlin.Unit
import kotlin.jvm.internal.Lambda

import mx.evrirel.android.localcontentmanager.entity.DiagnosisSurvey
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction

internal class RequestNewDataDiagnosisSurveys(private val responseInteraction: FragmentInteraction, private val activity: MainActivity, private val interaction: FragmentInteraction, private val currentFragment: MainSectionFragment) : Lambda<Unit>(2), Function2<Boolean, ArrayList<DiagnosisSurvey>, Unit> {
    override fun invoke(success: Boolean, surveys: ArrayList<DiagnosisSurvey>) {
        if (success) {
            this.responseInteraction.actionSucceded = true
            // Unlike the place callbacks, this one leaves stringData and intData as they were.
            this.responseInteraction.data = surveys
        }
        this.activity.handleFragmentResponse(this.responseInteraction, this.interaction, this.currentFragment)
    }
}
