/*
 * For a non-null place whose position lies within the adapter's item count, it focuses that item,
 * rebinds every row, replays the layout animation and scrolls the detail list to that position.
 */
package mx.evrirel.fragments

import kotlin.jvm.internal.Lambda
import mx.evrirel.android.localcontentmanager.Entity

// Inner lambda for handleMarkerClick
internal class MainMapFragmentMarkerClickFocusLambda(private val fragment: MainMapFragment) : Lambda<Unit>(2),
    Function2<Any?, Any?, Unit> {
    override fun invoke(place: Any?, position: Any?) {
        val nPlace = place as Entity.Place?
        if (nPlace != null && position as Int >= 0 && position < fragment.mapAdapter.itemCount) {
            fragment.mapAdapter.focusedItemPosition = position
            fragment.mapAdapter.notifyDataSetChanged()
            fragment.detailRecycler?.scheduleLayoutAnimation()
            // The scroll waits 250 ms, so it runs after the rebind and the start of the animation.
            fragment.detailRecycler?.let { recycler ->
                recycler.postDelayed({ recycler.scrollToPosition(position) }, 250)
            }
        }
    }}
