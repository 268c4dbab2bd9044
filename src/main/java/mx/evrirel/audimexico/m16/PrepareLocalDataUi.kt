package mx.evrirel.audimexico.m16

import android.util.Log

/**
 * The main-thread end of prepareLocalData: reports what was copied onto trips, as the map's
 * prepareLocalData does; its Int (the log call's) is prepareLocalData's result.
 */
internal fun PrepareLocalDataUi(trips: MainTrips): Int {
    Log.d(trips.TAG, "prepareLocalData ended, FAQ.length=${trips.FAQ.length}, rules.length=${trips.rules.length}")
    Log.d(trips.TAG, "prepareLocalData ended, gatesURL_PDF_Prod=${trips.gatesURL_PDF_Prod}, gatesURL_PDF_Central=${trips.gatesURL_PDF_Central}")
    return Log.d(trips.TAG, "prepareLocalData ended, SchedulesURL_PDF=${trips.schedulesURL_PDF}")
}
