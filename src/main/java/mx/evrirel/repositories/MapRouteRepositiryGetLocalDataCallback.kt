/*
 * Wraps a caller's callback so that a general-info result reaches it either as success with data
 * or as failure with null, logging each outcome.
 */
package mx.evrirel.repositories

import android.util.Log

import mx.evrirel.android.localcontentmanager.Entity

internal class MapRouteRepositiryGetLocalDataCallback (
    private val onFinish: (Boolean, Entity.InfoGenerals?) -> Unit
):(Boolean, Entity.InfoGenerals?) -> Unit  {
    override fun invoke(success: Boolean, dataGeneral: Entity.InfoGenerals?) {
        // A true flag with null data still counts as failure, so onFinish is never called with
        // true and null.
        if (success && dataGeneral != null){
            Log.d(MapRouteRepositiry.TAG, "getLocalData ended, success=${success}")
            onFinish(true, dataGeneral)
        }
        else{
            Log.e(MapRouteRepositiry.TAG, "getLocalData ended, and failed, invalid entity ")
            onFinish(false, null)
        }
    }
}
