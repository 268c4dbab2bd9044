/*
 * Supplies the pages of a step-by-step flow to a ViewPager through FragmentStatePagerAdapter. That
 * adapter asks getItem for a fragment whenever a page must be created and keeps only saved state
 * for pages it drops. The page count comes from totalItems, which defaults to 10. getItem maps
 * positions 0 to 9 onto Step1 through Step10 by way of the FLOW_n_STEP constants.
 */
package mx.evrirel.adapters

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import mx.evrirel.audimexico.m02.Step1
import mx.evrirel.audimexico.m02.Step10
import mx.evrirel.audimexico.m02.Step2
import mx.evrirel.audimexico.m02.Step3
import mx.evrirel.audimexico.m02.Step4
import mx.evrirel.audimexico.m02.Step5
import mx.evrirel.audimexico.m02.Step6
import mx.evrirel.audimexico.m02.Step7
import mx.evrirel.audimexico.m02.Step8
import mx.evrirel.audimexico.m02.Step9
import mx.evrirel.fragments.FlowIdeaMainFragment

/**
 * IdeaFlowPageAdapter
 *
 *  Adapter for ViewPage to show with FragmentStatePagerAdapter all pages of the idea flow,
 * in class definite and set all steps
 */
class IdeaFlowPageAdapter(
        private val totalItems: Int = 10,
        fm: FragmentManager,
        behavior: Int
) : FragmentStatePagerAdapter(fm, behavior) {

    companion object{
        val FLOW_1_STEP: Int = 0
        val FLOW_2_STEP: Int = 1
        val FLOW_3_STEP: Int = 2
        val FLOW_4_STEP: Int = 3
        val FLOW_5_STEP: Int = 4
        val FLOW_6_STEP: Int = 5
        val FLOW_7_STEP: Int = 6
        val FLOW_8_STEP: Int = 7
        val FLOW_9_STEP: Int = 8
        val FLOW_10_STEP: Int = 9
    }

    override fun getCount(): Int {
        return totalItems
    }

    /**
     * Each call builds a new fragment with a fresh empty Bundle; any position outside 0 to 9,
     * reachable only when totalItems exceeds 10, falls back to a plain FlowIdeaMainFragment.
     */
    override fun getItem(position: Int): FlowIdeaMainFragment {
        val args : Bundle = Bundle()
        FlowIdeaMainFragment.newInstance(args)

        return when (position) {
            FLOW_1_STEP -> Step1.newInstance(args)
            FLOW_2_STEP -> Step2.newInstance(args)
            FLOW_3_STEP -> Step3.newInstance(args)
            FLOW_4_STEP -> Step4.newInstance(args)
            FLOW_5_STEP -> Step5.newInstance(args)
            FLOW_6_STEP -> Step6.newInstance(args)
            FLOW_7_STEP -> Step7.newInstance(args)
            FLOW_8_STEP -> Step8.newInstance(args)
            FLOW_9_STEP -> Step9.newInstance(args)
            FLOW_10_STEP -> Step10.newInstance(args)
            else -> FlowIdeaMainFragment.newInstance(args)
        }
    }
}
