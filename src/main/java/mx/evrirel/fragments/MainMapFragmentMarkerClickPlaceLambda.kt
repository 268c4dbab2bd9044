/*
 * Handles a marker's place. For a non-null place at a valid adapter position, it focuses that
 * item, rebinds the list and then acts on the clicked place's view type: a routes type scrolls the
 * detail list there, and a reward type opens its benefit detail. Otherwise, if the current
 * selection is a gate detail, it opens the gates detail for the clicked place.
 */
package mx.evrirel.fragments

import kotlin.jvm.internal.Lambda
import mx.evrirel.android.localcontentmanager.Entity

// Inner lambda for handleMarkerClick
internal class MainMapFragmentMarkerClickPlaceLambda(private val fragment: MainMapFragment, private val clickedPlace: Entity.Place) : Lambda<Unit>(2),
    Function2<Any?, Any?, Unit> {
    override fun invoke(place: Any?, position: Any?) {
        val nPlace = place as Entity.Place?
        if (nPlace != null && position as Int >= 0 && position < fragment.mapAdapter.itemCount) {
            fragment.mapAdapter.focusedItemPosition = position
            fragment.mapAdapter.notifyDataSetChanged()
            fragment.detailRecycler?.scheduleLayoutAnimation()
            // Any other view type gets only the focus change.
            when (clickedPlace.viewType) {
                MainMapFragment.ROUTES_DETAIL_TYPE -> {
                    fragment.detailRecycler?.let { recycler ->
                        recycler.postDelayed({ recycler.scrollToPosition(position) }, 250)
                    }
                }
                MainMapFragment.REWARD_LIST_TYPE -> {
                    fragment.handleBenefitDetail(clickedPlace)
                }
            }
        } else if (fragment.currentItemSelected?.viewType == MainMapFragment.GATE_DETAIL_TYPE) {
            fragment.handleGatesDetail(clickedPlace)
        }
    }}
