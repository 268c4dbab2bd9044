/*
 * View callback that reloads the fragment's map adapter with its current places and location, then
 * replays the list's layout animation.
 */
package mx.evrirel.fragments

import android.view.View

class MapRouteRefreshAction(private val fragment: MainMapFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.mapAdapter.items = fragment.placesData
        fragment.mapAdapter.location = fragment.currentLocation
        fragment.mapAdapter.notifyDataSetChanged()
        fragment.detailRecycler?.scheduleLayoutAnimation()
        // After 350 ms the list scrolls back to its first item.
        fragment.detailRecycler?.postDelayed({
            fragment.detailRecycler?.smoothScrollToPosition(0)
        }, 350)
    }
}
