/*
 * With an empty destination type it runs location handling again from the current location;
 * otherwise it moves the map to its default position.
 */
package mx.evrirel.fragments

import kotlin.jvm.internal.Lambda

// Inner lambda for initListeners
internal class MainMapFragmentDestinationLambda(private val fragment: MainMapFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        if (fragment.destinationType.length == 0) {
            fragment.handleLocalization(fragment.currentLocation, false)
        } else {
            fragment.moveMapToDefaultPosition()
        }
    }
}
