/*
 * Builds the pages of a survey-question pager in which every page is the same kind of answer
 * fragment. The FLOW_SURVEY type given at construction picks the fragment subclass. Each page gets
 * a new empty Bundle and the same AnswersDiagnosis object. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package mx.evrirel.adapters

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import mx.evrirel.android.localcontentmanager.entity.AnswersDiagnosis
import mx.evrirel.android.localcontentmanager.entity.FLOW_SURVEY
import mx.evrirel.audimexico.mainDiagnosis.fragments.BinaryFragment
import mx.evrirel.audimexico.mainDiagnosis.fragments.CheckBoxFragment
import mx.evrirel.audimexico.mainDiagnosis.fragments.DescriptionFragment
import mx.evrirel.audimexico.mainDiagnosis.fragments.EmojiAnswerFragment
import mx.evrirel.audimexico.mainDiagnosis.fragments.FlowSurveyDiagnosisMainFragment
import mx.evrirel.audimexico.mainDiagnosis.fragments.OpenAnswerFragment
import mx.evrirel.audimexico.mainDiagnosis.fragments.RadioFragment
import mx.evrirel.audimexico.mainDiagnosis.fragments.RatingFragment
import mx.evrirel.audimexico.mainDiagnosis.fragments.SeekFragment

class SurveyDiagnosisFlowPageAdapter(
    private val totalItems: Int = 0,
    private val type: FLOW_SURVEY?,
    private val answers: AnswersDiagnosis?,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * totalItems defaults to 0, which gives a pager with no pages.
     */
    override fun getCount(): Int {
        return totalItems
    }

    override fun getItem(position: Int): FlowSurveyDiagnosisMainFragment {

        val bundle = Bundle()
        var fragment: FlowSurveyDiagnosisMainFragment = FlowSurveyDiagnosisMainFragment.newInstance(bundle)

        // A null type, or any value not listed, keeps the base FlowSurveyDiagnosisMainFragment.
        // Both range and rating map to SeekFragment. Position is never read, so all pages are
        // alike.
        when(type) {

            FLOW_SURVEY.radio_button -> fragment = RadioFragment.newInstance(bundle)
            FLOW_SURVEY.number -> fragment = RatingFragment.newInstance(bundle)
            FLOW_SURVEY.binary -> fragment = BinaryFragment.newInstance(bundle)
            FLOW_SURVEY.range -> fragment = SeekFragment.newInstance(bundle)
            FLOW_SURVEY.multiple_option -> fragment = CheckBoxFragment.newInstance(bundle)
            FLOW_SURVEY.rating -> fragment = SeekFragment.newInstance(bundle)
            FLOW_SURVEY.open -> fragment = OpenAnswerFragment.newInstance(bundle)
            FLOW_SURVEY.emoji -> fragment = EmojiAnswerFragment.newInstance(bundle)
            FLOW_SURVEY.description -> fragment = DescriptionFragment.newInstance(bundle)
            else -> {}

        }

        // This runs after the switch, so the answers land on the fragment actually returned rather
        // than on the discarded base instance.
        fragment.setValue(answers)

        return fragment

    }

    fun setValue(){

    }

}
