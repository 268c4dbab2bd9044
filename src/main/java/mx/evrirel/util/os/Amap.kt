/*
 * Application entry point that, at each process start, registers AmapLifecycle, resets the login
 * flag in the private preferences, runs the version update check, hands the same preferences to
 * AppConfigUtils, forces light mode and starts ConnectionService. onTerminate stops
 * ConnectionService before the framework's own teardown.
 */
package mx.evrirel.util.os

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import mx.evrirel.audimexico.bdu00.boarding.AppVersionManager
import mx.evrirel.util.AppConfigUtils
import mx.evrirel.util.ConnectionService
import mx.evrirel.util.Constants

class Amap : Application() {

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(AmapLifecycle())
       var preferences : SharedPreferences = getSharedPreferences(Constants.appPreferences,Context.MODE_PRIVATE)


        // Writing 0 on every process start means a login state saved by an earlier process is
        // cleared before anything else reads it.
        preferences.edit().putInt(Constants.isLogin, 0).apply()
        AppVersionManager(this).checkAndHandleUpdate()
        // AppConfigUtils receives the same preferences instance that was just written, after the
        // version check has run.
        AppConfigUtils.setInstance( preferences)
        //Manejo de modo nocturno
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        ConnectionService.init(applicationContext)

    }

    // Hint: cuando android esté por matar el app y eliminar las instancias, liberamos los recursos activos
    override fun onTerminate() {
        ConnectionService.shutdown()
        super.onTerminate()
    }


}
