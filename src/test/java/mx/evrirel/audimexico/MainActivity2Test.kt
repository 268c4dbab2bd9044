/*
 * Creates SplashActivity under Robolectric and checks what it leaves in the app preferences under
 * Constants.appToken. On a normal build that is the Firebase messaging token, and once the build
 * fingerprint is an emulator's it is the "Simulator_" mark. With no active network nothing is
 * kept, and a toast with the internet error message shows.
 */
package mx.evrirel.audimexico

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivity2Test {
    /**
     * JUnit builds a new instance for each test, so these point at that test's application and
     * preferences.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)

    private fun createSplash() {
        // Only create() is driven, so the checks see what onCreate and the work it posts leave
        // behind.
        Robolectric.buildActivity(SplashActivity::class.java).create()
        // Runs what creation posted to the main looper before the assertions read the preferences.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun onCreateKeepsTheFirebaseTokenAsTheAppTokenOrTheEmulatorMark() {
        createSplash()
        assertEquals(FirebaseMessaging.getInstance().token.result, prefs.getString(Constants.appToken, null))

        // Only the fingerprint differs between the two creations, so the changed expected value
        // comes from it alone.
        ShadowBuild.setFingerprint("generic/sdk/generic:15")
        createSplash()
        assertEquals("Simulator_", prefs.getString(Constants.appToken, null))
    }

    @Test
    fun withoutInternetNoTokenIsKeptAndTheSplashSaysSo() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        createSplash()
        // With no network the key is absent, so getString returns the null default.
        assertNull(prefs.getString(Constants.appToken, null))
        assertEquals(app.getString(R.string.general_internet_error_message), ShadowToast.getTextOfLatestToast())
    }
}
