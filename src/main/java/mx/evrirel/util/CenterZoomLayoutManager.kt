/*
 * Rescales each visible child after every scroll so that items shrink the farther their centre
 * sits from the list's centre, along whichever axis the layout uses. Scaling happens only inside
 * the scroll callbacks, so children keep their current scale until the first scroll.
 */
package mx.evrirel.util

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CenterZoomLayoutManager : LinearLayoutManager {

    /**
     * The smallest scale a child can reach is 1 - 0.15 = 0.85.
     */
    private val shrinkAmount = 0.15f
    /**
     * The distance from the centre at which the smallest scale is reached, as a fraction of half
     * the list's extent.
     */
    private val shrinkDistance = 0.9f

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val orientation = orientation
        if (orientation == LinearLayoutManager.VERTICAL) {
            val scrolled = super.scrollVerticallyBy(dy, recycler, state)
            val midPoint = height / 2f
            val d0 = 0f
            // Example: height 1000 gives midPoint 500 and d1 450; a child centred at 275 has d 225
            // and scale 1 - 0.15 * 225 / 450 = 0.925.
            val d1 = shrinkDistance * midPoint
            val s0 = 1f
            val s1 = 1f - shrinkAmount
            for (i in 0 until childCount) {
                val child = getChildAt(i)!!
                val childMidPoint = (getDecoratedBottom(child) + getDecoratedTop(child)) / 2f
                val d = Math.min(d1, Math.abs(midPoint - childMidPoint))
                // Scale shrinks linearly with the distance from the center, capped at d1
                val scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
                child.scaleX = scale
                child.scaleY = scale
            }
            return scrolled
        }
        // Returning 0 reports no vertical scroll when the layout is horizontal.
        return 0
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val orientation = orientation
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            // The horizontal centre is taken 3 pixels left of half the width.
            val midPoint = width / 2f - 3
            val d0 = 0f
            val d1 = shrinkDistance * midPoint
            val s0 = 1f
            val s1 = 1f - shrinkAmount
            for (i in 0 until childCount) {
                val child = getChildAt(i)!!
                val childMidPoint = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
                val d = Math.min(d1, Math.abs(midPoint - childMidPoint))
                // Scale shrinks linearly with the distance from the center, capped at d1
                val scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
                child.scaleX = scale
                child.scaleY = scale
            }
            return scrolled
        }
        return 0
    }
}
