/*
 * Forwards a loaded InfoGenerals entity to trips.prepareLocalData, but only when loading succeeded
 * and the entity is non-null; otherwise nothing happens.
 */
package mx.evrirel.audimexico.m16

import mx.evrirel.android.localcontentmanager.Entity

internal class MainTripsLoadInfoGeneralsCallback(private val trips: MainTrips) :
    (Boolean, Entity.InfoGenerals?) -> Unit {
    override fun invoke(success: Boolean, selectedInfoGenerals: Entity.InfoGenerals?) {
        if (success && selectedInfoGenerals != null) {
            trips.prepareLocalData(selectedInfoGenerals)
        }
    }
}
