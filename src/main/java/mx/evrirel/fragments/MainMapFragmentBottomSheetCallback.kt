/*
 * Reacts to the map fragment's bottom sheet settling. In both the collapsed and the expanded state
 * it calls handleChipBox(true), resets the detail back button icon and, when places are loaded,
 * recenters the map on them after a short delay. Any other state, such as dragging or settling,
 * changes nothing.
 */
package mx.evrirel.fragments

import android.os.Handler
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import mx.evrirel.audimexico.R

// Bottom sheet state callback registered in initListeners
class MainMapFragmentBottomSheetCallback (private val fragment: MainMapFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.handleChipBox(true)
                fragment.detailBackBtn?.let { backButton ->
                    backButton.setImageDrawable(fragment.context?.getDrawable(R.drawable.btn_nav_back))
                }
                fragment.takeUnless { it.placesData.isNullOrEmpty() }?.let {
                    // The recentering is posted 250 ms later on the current thread's looper, so it
                    // runs only after this callback has returned.
                    Handler().postDelayed({
                        fragment.centerMap(fragment.placesData, 200)
                    }, 250)
                }
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.handleChipBox(true)
                fragment.detailBackBtn?.let { backButton ->
                    backButton.setImageDrawable(fragment.context?.getDrawable(R.drawable.btn_nav_back))
                }
                fragment.takeUnless { it.placesData.isNullOrEmpty() }?.let {
                    Handler().postDelayed({
                        fragment.centerMap(fragment.placesData, 200)
                    }, 250)
                }
            }
            else -> {}
        }
    }}
