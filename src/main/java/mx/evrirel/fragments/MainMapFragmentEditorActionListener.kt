/*
 * Handles the keyboard action on the search field. The search action starts a fragment search with
 * the field's text, but only when the view is non-null and enabled.
 */
package mx.evrirel.fragments

import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

// Starts a search when the keyboard search action is pressed
class MainMapFragmentEditorActionListener (private val fragment: MainMapFragment) : TextView.OnEditorActionListener {


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val consumed: Boolean
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            v?.takeIf { it.isEnabled }?.let {
                Log.d(MainMapFragment.TAG, "onEditorAction started, keyWork=" + it.text)
                fragment.startSearch(it.text.toString())
            }
            // The action counts as consumed even when the view is null or disabled, so the system
            // does not run its default handling.
            consumed = true
        } else {
            consumed = false
        }
        return consumed
    }
}
