package mx.evrirel.util.os

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import mx.evrirel.util.Constants

/**
 * Keeps the app's foreground/background state in the preferences (Constants.lifeCycleKey), where
 * the push services read it: ON_RESUME while one of the app's activities is resumed, ON_PAUSE once
 * the last started activity has stopped (the app went to the background).
 */
class AmapLifecycle : Application.ActivityLifecycleCallbacks {

    private val TAG = "AmapLifecycle"
    private var startedActivities = 0

    private fun saveState(activity: Activity, event: Lifecycle.Event) {
        activity.applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
            .edit().putString(Constants.lifeCycleKey, event.name).apply()
        Log.i(TAG, "Application lifecycle: " + event.name)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityResumed(activity: Activity) {
        saveState(activity, Lifecycle.Event.ON_RESUME)
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities = (startedActivities - 1).coerceAtLeast(0)
        if (startedActivities == 0 && !activity.isChangingConfigurations) {
            saveState(activity, Lifecycle.Event.ON_PAUSE)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
