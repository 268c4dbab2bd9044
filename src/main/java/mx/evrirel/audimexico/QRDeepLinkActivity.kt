/*
 * Takes a VIEW intent, keeps the text after the URI's "://" in shared preferences, and routes from
 * that stored value on resume. With no access token it opens Detail1. With a token and a non-blank
 * stored value it sets the deep-link flag, then opens MainActivity when isLogin is 1 and Detail1
 * otherwise. Each route ends with finishAffinity, which clears the task.
 */
package mx.evrirel.audimexico

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mx.evrirel.audimexico.m00.Detail1
import mx.evrirel.util.Constants

class QRDeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before handleIntentDeepLink, whose null-safe edit would otherwise skip
        // saving the value.
        preferences = applicationContext.getSharedPreferences(Constants.appPreferences, MODE_PRIVATE)
        handleIntentDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()
        val token = preferences?.getString(Constants.accessToken, "")
        val isLogin = preferences?.getInt(Constants.isLogin, 0)
        val cycleDeepLinkAccess = preferences?.getString(Constants.deepLinkCycleKey, "")

        // This is null only without preferences, and the empty default passes, so a missing token
        // leads to Detail1 even when no link was stored.
        if ( cycleDeepLinkAccess != null ) {
            if ( token.isNullOrEmpty() ) {
                val intentM00 = Intent(this, Detail1::class.java)
                startActivity(intentM00)
                finishAffinity()
            } else if ( !cycleDeepLinkAccess.isBlank() ) {
                val intentMain = Intent(applicationContext, MainActivity::class.java)
                preferences?.edit()?.putBoolean(Constants.isDeepLink, true)?.apply()
                if ( isLogin == 1 ) {
                    startActivity(intentMain)
                    finishAffinity()
                } else {
                    startActivity(Intent(this, Detail1::class.java))
                    finishAffinity()
                }
            }
        }
    }

    fun handleIntentDeepLink(intent: Intent?) {
        val action: String? = intent?.action
        val data: Uri? = intent?.data

        if (Intent.ACTION_VIEW == action && data != null) {
            val cycle = data.toString()
            val dataString = cycle.split("://")
            val scheme = dataString[0]
            val cycleString = dataString.getOrNull(1) ?: return
            preferences?.edit()?.putString(Constants.deepLinkCycleKey, cycleString)?.apply()
        }
    }

    var preferences: SharedPreferences? = null

}
