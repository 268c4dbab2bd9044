/*
 * Builds m19.Main directly after signIn and reads the credential fields that the screen fills from
 * the backend. For 1001 the user, password and validity days are shown. For 1008 the screen
 * finishes with RESULT_OK instead of showing anything.
 */
package mx.evrirel.audimexico.m19

import android.app.Activity
import android.app.Application
import android.widget.TextView
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.settleUntil
import mx.evrirel.audimexico.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home's STIBA card opens m19.Main, which shows the temporary credentials valid today. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StibaCredentialsTest {
    @Test
    fun theCredentialsValidTodayShowAndExpiredOnesSendTheUserBackToTheHomesNotice() {
        // signIn stores the session the screen uses to ask for this user's credentials.
        signIn("1001")
        val screen = Robolectric.buildActivity(Main::class.java).setup().get()
        val user = screen.findViewById<TextView>(R.id.txv_User)
        // The user field is empty until the backend answers, so its text marks that all the fields
        // are filled.
        settleUntil { user.text.isNotEmpty() }
        assertEquals("stiba.1001", user.text.toString())
        assertEquals("Tmp-4821-k", screen.findViewById<TextView>(R.id.txv_password).text.toString())
        // First and last day of validity are compared together as a pair.
        assertEquals("1" to "31", screen.findViewById<TextView>(R.id.txv_InitDay).text.toString() to screen.findViewById<TextView>(R.id.txv_LastDay).text.toString())

        // 1008's credentials ended in 2024: the screen closes with RESULT_OK, which the home answers with its notice
        signIn("1008")
        val expired = Robolectric.buildActivity(Main::class.java).setup().get()
        // The screen ends itself once it sees the expired credentials.
        settleUntil { expired.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(expired).resultCode)
    }
}
