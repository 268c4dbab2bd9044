/*
 * Looks up a user by control number via the view model's helper, passing the application context.
 */
package mx.evrirel.audimexico.bdu00.boarding

import android.content.Context

import mx.evrirel.android.localcontentmanager.Entity

suspend fun BoardingTravleViewModel.loadUserFor(controlNumber: String, context: Context): Entity.AvailableUsers? {

    return helper.loadUser(controlNumber, context.applicationContext)

}
