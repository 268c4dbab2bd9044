package mx.evrirel.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves free space (BOTTOM_SPACE_DP) below the last item of a vertical list, so the last row can
 * be scrolled above a button that lies over the end of the list.
 */
class MarginLastItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    companion object {
        const val BOTTOM_SPACE_DP = 80
    }

    private val bottomSpace = (BOTTOM_SPACE_DP * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.bottom = if (position != RecyclerView.NO_POSITION && position == count - 1) bottomSpace else 0
    }
}
