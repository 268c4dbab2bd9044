/*
 * Configures horizontal RecyclerViews and hides the soft keyboard. setup and setupMiddle set a
 * horizontal layout manager and add OffsetItemDecoration. addScrollListener snaps items into place
 * and, each time scrolling stops, writes the snapped item's position into a counter TextView. The
 * hideKeyboard overloads for Fragment and AppCompatActivity both end in the Context version.
 */
package mx.evrirel.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * addItemDecoration appends, so calling this twice stacks offsets.
 */
fun RecyclerView.setup() {
    setHasFixedSize(true)
    invalidate()
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    addItemDecoration(OffsetItemDecoration(context))
}

fun RecyclerView.setupMiddle() {
    setHasFixedSize(true)
    invalidate()
    layoutManager = CenterZoomLayoutManager(context, RecyclerView.HORIZONTAL, false)
    addItemDecoration(OffsetItemDecoration(context))
}

/**
 * Call once per RecyclerView: attaching a second snap helper throws IllegalStateException because
 * a fling listener is already set.
 */
fun RecyclerView.addScrollListener(counter: TextView?) {
    val snapHelper = LinearSnapHelper()
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reads the snapped item only when scrolling has fully stopped.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val snapView = snapHelper.findSnapView(this@addScrollListener.layoutManager)
                if (snapView != null) {
                    val pos = this@addScrollListener.layoutManager?.getPosition(snapView)
                    val count = this@addScrollListener.layoutManager?.itemCount
                    // count may still be null here; any exception from formatting is caught and
                    // printed, leaving the counter text unchanged.
                    if(pos!=null && counter!=null){
                        try {
                            counter.text = Utilies.counterFormat(pos,count)
                        }catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    })
}

/**
 * Does nothing when the fragment has no view or no activity.
 */
fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}

fun AppCompatActivity.hideKeyboard() {
    // Falls back to a new, unattached View when nothing has focus, so the call always gets a
    // non-null view.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
