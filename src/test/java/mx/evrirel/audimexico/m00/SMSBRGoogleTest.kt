/*
 * Checks SMSBRGoogle, a receiver for the SMS Retriever broadcast, by handing it a built broadcast.
 * The test then listens on LocalBroadcastManager for what it relays. A successful status should
 * pass the message text on, and a timeout should relay nothing.
 */
package mx.evrirel.audimexico.m00

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SMSBRGoogleTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Registers a local receiver for SMS_RETRIEVED_ACTION, feeds SMSBRGoogle a retriever broadcast
     * with the given status, and returns the strings relayed; each returned value is the relay's
     * extra stored under the action name as its key.
     */
    private fun relayed(status: Int): List<String?> {
        val got = mutableListOf<String?>()
        // The local receiver is never unregistered; each call uses a new list, so earlier
        // receivers do not add to this one.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                got.add(intent?.getStringExtra(SmsRetriever.SMS_RETRIEVED_ACTION))
            }
        }, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
        // Carries the Status parcelable and the message text the same way the retriever broadcast
        // does.
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Tu codigo es 482913")
        // Called directly, so no system broadcast is involved.
        SMSBRGoogle().onReceive(app, sms)
        // Local broadcasts are delivered through the main looper, so it is run to idle before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle()
        return got
    }

    @Test
    fun retrievedSmsIsRelayedInsideTheApp() {
        // Exactly one relay, carrying the SMS text unchanged.
        assertEquals(listOf("Tu codigo es 482913"), relayed(CommonStatusCodes.SUCCESS))
    }

    @Test
    fun timedOutRetrievalRelaysNothing() {
        // On TIMEOUT the receiver sends no local broadcast at all.
        assertTrue(relayed(CommonStatusCodes.TIMEOUT).isEmpty())
    }
}
