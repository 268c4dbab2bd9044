/*
 * Runs checkLevelInDropDown and then handleLevelChipBox(false). It returns true so the long press
 * is consumed and no normal click follows.
 */
package mx.evrirel.fragments

import android.view.View
import mx.evrirel.util.checkLevelInDropDown

// Long click on the level selector
class MainMapFragmentLevelLongClickListener (private val fragment: MainMapFragment) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        fragment.checkLevelInDropDown()
        fragment.handleLevelChipBox(false)
        return true
    }
}
