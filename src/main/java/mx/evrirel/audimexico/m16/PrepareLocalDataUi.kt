package mx.evrirel.audimexico.m16

import android.util.Log

private const val TAG = "Audi-PrepareLocalData"

/**
 * The main-thread end of prepareLocalData: reports what was copied onto trips, as the map's
 * prepareLocalData does; its Int (the log call's) is prepareLocalData's result.
 */
internal fun PrepareLocalDataUi(trips: MainTrips): Int {
    Log.d(TAG, "prepareLocalData ended, FAQ.length=${trips.FAQ.length}, rules.length=${trips.rules.length}")
    Log.d(TAG, "prepareLocalData ended, gatesURL_PDF_Prod=${trips.gatesURL_PDF_Prod}, gatesURL_PDF_Central=${trips.gatesURL_PDF_Central}")
    return Log.d(TAG, "prepareLocalData ended, SchedulesURL_PDF=${trips.SchedulesURL_PDF}")
}
