/*
 * View callback that ignores its view and expands the fragment's bottom sheet, if one is set.
 */
package mx.evrirel.fragments

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

class OpenDetailExpandAction(private val fragment: MainMapFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
