package mx.evrirel.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.audimexico.R

/**
 * An ItemTouchHelper callback: a row swiped to the left (while swiping is enabled) shows a red
 * background and is reported to the listener by its adapter position; the listener decides what
 * happens to the row.
 */
class SwipeToDelete(context: Context, private val listener: OnItemSwiped) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    interface OnItemSwiped {
        fun onItemSwiped(swipedPosition: Int)
    }

    private var swipeEnabled = true
    private val background = ColorDrawable(ContextCompat.getColor(context, R.color.red))

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    override fun isItemViewSwipeEnabled(): Boolean = swipeEnabled

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onItemSwiped(viewHolder.adapterPosition)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        if (dX < 0) {
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
