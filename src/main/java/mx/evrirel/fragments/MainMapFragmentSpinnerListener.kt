/*
 * Applies a category chosen in the detail header spinner. When the selected model's extra differs
 * from the current category, that extra becomes the new category. The bottom sheet is then
 * collapsed if it is not already, and the list content is refreshed.
 */
package mx.evrirel.fragments

import android.util.Log
import android.view.View
import android.widget.AdapterView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import mx.evrirel.models.SpinnerModel

// Category selection listener for the detail header spinner
class MainMapFragmentSpinnerListener (private val fragment: MainMapFragment) : AdapterView.OnItemSelectedListener {


    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Log.d(MainMapFragment.TAG, "onItemSelected detailHeaderSpinner position=$position")
        // A selected item or extra of the wrong type raises ClassCastException, which is only
        // printed.
        try {
            fragment.detailHeaderSpinner?.let { headerSpinner ->
                (headerSpinner.selectedItem as SpinnerModel?)?.let { model ->
                    model.extra?.let {
                        // Selecting the current category again does nothing, so no refresh runs.
                        if (it != fragment.currentCategorySelected) {
                            fragment.currentCategorySelected = model.extra as String
                            fragment.sheetBehavior.takeUnless { sheet -> sheet?.state == BottomSheetBehavior.STATE_COLLAPSED }?.let { sheet ->
                                sheet.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                            fragment.updateListContent()
                        }
                    }
                }
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
