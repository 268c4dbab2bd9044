/*
 * A broadcast receiver whose onReceive ignores every broadcast and both of its arguments.
 */
package mx.evrirel.audimexico.m16

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MainTripsOnCreateReceiver internal constructor() : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

    }
}
