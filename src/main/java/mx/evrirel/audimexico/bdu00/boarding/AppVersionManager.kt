/*
 * Resets the local sync state when the installed version code is higher than the one stored in app
 * preferences. On the first run it only records the current version. On an upgrade it removes the
 * sync date, deletes the database files and then stores the new code, so the reset runs once per
 * upgrade. The same version or a lower one leaves everything as it is.
 */
package mx.evrirel.audimexico.bdu00.boarding

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.core.content.pm.PackageInfoCompat

import mx.evrirel.util.Constants

class AppVersionManager(private val context: Context) {

    private val PREFS_NAME = Constants.appPreferences
    private val KEY_LAST_VERSION = "204"
    private val KEY_SYNC_DATE = "ultima_sync"

    fun checkAndHandleUpdate() {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        val currentVersionCode = getAppVersionCode()
        // -1 means that no version has been saved yet.
        val savedVersionCode = prefs.getLong(KEY_LAST_VERSION, -1L)

        if (savedVersionCode == -1L) {
            saveCurrentVersion(prefs, currentVersionCode)
        }
        else if (currentVersionCode > savedVersionCode) {
            performHardReset(prefs)
            saveCurrentVersion(prefs, currentVersionCode)
        }
    }

    // Drops the last sync date and the local database files after an app update
    private fun performHardReset(prefs: SharedPreferences) {
        prefs.edit().remove(KEY_SYNC_DATE).apply()
        context.deleteDatabase("audiapp")
        context.deleteDatabase("audiapp.db-shm")
        context.deleteDatabase("audiapp.db-wal")
    }

    private fun saveCurrentVersion(prefs: SharedPreferences, version: Long) {
        prefs.edit().putLong(KEY_LAST_VERSION, version).apply()
    }

    private fun getAppVersionCode(): Long {
        return try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            PackageInfoCompat.getLongVersionCode(packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // A failed lookup yields 0, which is never greater than a saved code of 0 or more, so
            // no reset follows.
            0L
        }
    }
}
