/*
 * After shifts load, stores the first shift's id in the app preferences under ID_TURNO. This
 * happens only on success and only when trips.origin equals "MenuHamburgesa".
 */
package mx.evrirel.audimexico.m16

import android.content.Context
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.util.Constants

internal class MainTripsLoadShiftsCallback(private val trips: MainTrips) :
    (Boolean, List<Entity.Shifts>?) -> Unit {
    override fun invoke(success: Boolean, shiftList: List<Entity.Shifts>?) {
        if (success) {
            // A null or empty list gives a null shift, and toString then stores the text "null".
            val selectedShift = shiftList?.firstOrNull()

            when (trips.origin) {
                "MenuHamburgesa" -> {
                    // apply commits asynchronously; any other origin leaves the preference
                    // untouched.
                    trips.getSharedPreferences(
                        Constants.appPreferences,
                        Context.MODE_PRIVATE
                    )?.edit()?.putString(
                        Constants.ID_TURNO,
                        selectedShift?.id.toString()
                    )?.apply()
                }
            }
        }
    }
}
