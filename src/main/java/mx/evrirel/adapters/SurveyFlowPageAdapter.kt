/*
 * Supplies the pages of a survey flow pager. Every page is a fragment of the one kind chosen by
 * the FLOW_SURVEY type given at construction. The page count is the fixed totalItems, and getItem
 * builds a new fragment with an empty Bundle, so no page-specific arguments are passed.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the current page reach the resumed state.
 */
package mx.evrirel.adapters

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.h04.BinaryFragment
import mx.evrirel.audimexico.h04.CheckBoxFragment
import mx.evrirel.audimexico.h04.EmojiAnswerFragment
import mx.evrirel.audimexico.h04.OpenAnswerFragment
import mx.evrirel.audimexico.h04.RadioFragment
import mx.evrirel.audimexico.h04.RatingFragment
import mx.evrirel.audimexico.h04.SeekFragment
import mx.evrirel.fragments.FlowSurveyMainFragment

class SurveyFlowPageAdapter(
    private val totalItems: Int = 0,
    private val type: Entity.MainSurvey.FLOW_SURVEY?,
    fm: FragmentManager)
    : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The default of 0 gives an empty pager.
     */
    override fun getCount(): Int {
        return totalItems
    }

    override fun getItem(position: Int): FlowSurveyMainFragment {
        val args = Bundle()

        // This base fragment is kept when type is null or matches none of the branches below.
        var fragment = FlowSurveyMainFragment.newInstance(args)
        when(type){
            Entity.MainSurvey.FLOW_SURVEY.radio_button ->
                fragment = RadioFragment.newInstance(args)

            Entity.MainSurvey.FLOW_SURVEY.binary ->
                fragment = BinaryFragment.newInstance(args)

            // Both range and rating map to SeekFragment, so the two types produce the same kind of
            // page.
            Entity.MainSurvey.FLOW_SURVEY.range ->
                fragment = SeekFragment.newInstance(args)

            Entity.MainSurvey.FLOW_SURVEY.multiple_option ->
                fragment = CheckBoxFragment.newInstance(args)

            Entity.MainSurvey.FLOW_SURVEY.number ->
                fragment = RatingFragment.newInstance(args)

            Entity.MainSurvey.FLOW_SURVEY.open ->
                fragment = OpenAnswerFragment.newInstance(args)

            Entity.MainSurvey.FLOW_SURVEY.rating ->
                fragment = SeekFragment.newInstance(args)

            Entity.MainSurvey.FLOW_SURVEY.emoji ->
                fragment = EmojiAnswerFragment.newInstance(args)
            else -> {}
        }
        return fragment
    }

}
