/*
 * Copies the favorite flag of the selected place onto the adapter item at the given position and
 * redraws only that row. Null places and positions outside the range are skipped.
 */
package mx.evrirel.fragments

import kotlin.jvm.internal.Lambda
import mx.evrirel.android.localcontentmanager.Entity

// Inner lambda for initListeners
internal class MainMapFragmentFavoritePlaceLambda(private val fragment: MainMapFragment, private val selectedPlace: Entity.Place) : Lambda<Unit>(2),
    Function2<Any?, Any?, Unit> {
    override fun invoke(place: Any?, position: Any?) {
        val nPlace = place as Entity.Place?
        if (nPlace != null && position as Int >= 0 && position < fragment.placesData.size) {
            val item = fragment.mapAdapter.items.get(position)
            item.isFavorite = selectedPlace.isFavorite
            fragment.mapAdapter.notifyItemChanged(position)
        }
    }}
