package mx.evrirel.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * For a horizontal list whose items snap to the centre: puts half the free width before the first
 * item and after the last one, so that both ends can also be centred.
 */
class OffsetItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        if (position == RecyclerView.NO_POSITION) return
        if (view.width == 0 && view.layoutParams != null && view.layoutParams.width > 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.layoutParams.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        }
        val itemWidth = if (view.width > 0) view.width else view.measuredWidth
        val parentWidth = if (parent.width > 0) parent.width else context.resources.displayMetrics.widthPixels
        val offset = ((parentWidth - itemWidth) / 2).coerceAtLeast(0)
        if (position == 0) outRect.left = offset
        if (position == count - 1) outRect.right = offset
    }
}
