/*
 * Receives the chip box's collapsed state and re-enables the header "more" button and the close
 * button. It wires close to collapse the box only while the box is expanded.
 */
package mx.evrirel.fragments

import android.widget.ImageButton

internal class ChipBoxCallback(private val fragment: MainMapFragment,
                               private val detailChipClose: ImageButton?) : (Boolean)->Unit {
    override fun invoke(collapsed: Boolean) {
        fragment.detailHeaderMoreBtn?.also {
            it.isEnabled = true
        }
        detailChipClose?.also {
            it.isEnabled = true
        }
        when (collapsed) {
            false -> {
                detailChipClose?.also {
                    it.setOnClickListener {
                        // While expanded, clicking close collapses the box.
                        fragment.handleChipBox(true)
                    }
                }
            }
            else -> {
                detailChipClose?.also {
                    // When collapsed, close stays enabled but has no listener, so clicking it does
                    // nothing.
                    it.setOnClickListener(null)
                }
            }
        }
    }
}
