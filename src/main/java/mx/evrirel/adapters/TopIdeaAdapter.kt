/*
 * Pages through ideas in a ViewPager, one MainTopFragment per idea, and also acts as that pager's
 * page transformer. The constructor sets the pager's margin and offscreen limit and registers this
 * adapter as the transformer, so pages fade and shift vertically as they scroll. Each fragment
 * receives its idea as a Gson JSON string in a Bundle.
 */
package mx.evrirel.adapters

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson

import java.util.ArrayList

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.fragments.MainTopFragment
import mx.evrirel.util.Constants

class TopIdeaAdapter(fm: androidx.fragment.app.FragmentManager, behavior: Int,
                     private var items: ArrayList<Entity.Idea>, private var viewPager: ViewPager)
    : FragmentStatePagerAdapter(fm, behavior), ViewPager.PageTransformer {

    init {
        viewPager.pageMargin = 100
        viewPager.offscreenPageLimit = 3
        viewPager.setPageTransformer(false, this)
    }

    override fun transformPage(page: View, position: Float) {
        val width = viewPager.measuredWidth - viewPager.paddingLeft - viewPager.paddingRight
        val height = viewPager.height
        val paddingLeft = viewPager.paddingLeft
        // Position is measured in page widths from page.left against the pager's scroll, not taken
        // from the position argument; with width 1000, scroll 1000, no padding and left 2000 it is
        // 1.
        val itemPosition = (page.left - (viewPager.scrollX + paddingLeft)).toFloat() / width

        // Gives 1.5 at the centre, 1.0 at half a page away and 0.5 at one page away.
        page.alpha = 0.5f + Math.abs(Math.abs(itemPosition) - 1)

        // Pages more than one width away move down by a third of the height for each extra width,
        // so height 900 and position 2 give 300.
        val maxTrans: Int = -height/3
        when {
            itemPosition < -1.0f // [-Infinity,-1)
            -> // This page is way off-screen to the left.
                page.translationY = maxTrans * (1 - Math.abs(itemPosition))
            itemPosition <= 1.0f // [-1,1]
            -> page.translationY = 0f
            else -> // (1,+Infinity]
                // This page is way off-screen to the right.
                page.translationY = maxTrans * (1 - Math.abs(itemPosition))
        }
    }

    override fun getCount(): Int {
        return this.items.size

    }

    override fun getItem(position: Int): MainTopFragment {
        val bundle = Bundle()
        val idea = this.items[position]
        // The whole idea is serialised to JSON and placed under Constants.serializatedTopData for
        // the fragment.
        val string = Gson().toJson(idea)
        bundle.putString(Constants.serializatedTopData, string)
        return MainTopFragment.newInstance(bundle)
    }
}
