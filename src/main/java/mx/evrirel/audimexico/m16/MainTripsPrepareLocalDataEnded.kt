/*
 * Logs, under the trips tag, the lengths of FAQ and rules and the three PDF URL fields, then an
 * end marker. It only reads these fields and changes nothing.
 */
package mx.evrirel.audimexico.m16

import android.util.Log

internal suspend fun prepareLocalDataEnded (trips: MainTrips) {

    Log.d(trips.TAG, "prepareLocalData ended, FAQ.length=${trips.FAQ.length}")

    Log.d(trips.TAG, "prepareLocalData ended, rules.length=${trips.rules.length}")

    Log.d(trips.TAG, "prepareLocalData ended, gatesURL_PDF_Prod=${trips.gatesURL_PDF_Prod}")

    Log.d(trips.TAG, "prepareLocalData ended, gatesURL_PDF_Central=${trips.gatesURL_PDF_Central}")

    Log.d(trips.TAG, "prepareLocalData ended, SchedulesURL_PDF=${trips.SchedulesURL_PDF}")

    Log.d(trips.TAG, "prepareLocalData ended")

}
