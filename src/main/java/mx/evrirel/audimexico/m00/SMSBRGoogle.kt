/*
 * Receives SMS Retriever broadcasts from Google Play services and relays the retrieved message
 * text inside the app through LocalBroadcastManager. onReceive reads the Status extra and passes
 * the message to notifyReceiver only when the code is SUCCESS and the text is non-empty.
 * notifyReceiver republishes the text under the same SMS_RETRIEVED_ACTION string used by the
 * incoming broadcast.
 */
package mx.evrirel.audimexico.m00

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBRGoogle : BroadcastReceiver() {

    private val TAG = "Audi-SMSBRGoogle"

    override fun onReceive(contxt: Context?, intent: Intent?) {

        if (intent == null) {
            return
        }

        Log.d(TAG, "broadcastReceiver onReceive: ${intent}")

        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            if (extras != null) {
                val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status

                // Only SUCCESS is handled; any other status code, such as a timeout, ends the
                // broadcast without relaying anything.
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // On success the message text is carried under EXTRA_SMS_MESSAGE, and it
                        // is checked for emptiness before relaying.
                        val smsMessage = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String

                        Log.d(TAG, "message received")
                        if (contxt != null && smsMessage.isNotEmpty()) {
                            notifyReceiver(contxt, smsMessage)
                        }
                    }
                }
            }
        }

    }

    private fun notifyReceiver(context: Context, message: String) {
        // Push the sms message to local BroadcastReceivers
        val intent = Intent(message)

        // Intent(message) first makes the text the action, which is then replaced; receivers read
        // the text from the extra keyed by SMS_RETRIEVED_ACTION itself.
        try {
            intent.action = SmsRetriever.SMS_RETRIEVED_ACTION
            intent.putExtra(SmsRetriever.SMS_RETRIEVED_ACTION, message)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.let { Log.e(TAG, it) }
        }

        // Delivered only to receivers registered through LocalBroadcastManager, so the system-wide
        // SMS Retriever broadcast is not re-sent.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        Log.d(TAG, "Sending push data to LocalBroadcastManager")
    }

}
