/*
 * Receives incoming SMS broadcasts from the system and relays each non-empty message body inside
 * the app through LocalBroadcastManager. onReceive splits the intent into SmsMessage parts and
 * hands each body to notifyReceiver, which builds the relayed intent. A null context or empty body
 * is dropped without a relay.
 */
package mx.evrirel.audimexico.m00

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import android.telephony.SmsMessage
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class SMSBR : BroadcastReceiver() {

    private val TAG = "Audi-SMSBR"

    override fun onReceive(contxt: Context?, intent: Intent?) {

        if (intent == null) {
            return
        }

        Log.d("SMSBR", "broadcastReceiver onReceive: ${intent}")

        val action = intent.action

        if (action == "android.provider.Telephony.SMS_RECEIVED") {
            // A message sent in several parts yields several SmsMessage objects, and each part is
            // relayed as its own local broadcast.
            val messagesArray: Array<SmsMessage> = Telephony.Sms.Intents.getMessagesFromIntent(intent)
            for (message in messagesArray) {
                Log.d(TAG, "message received")
                val smsMessage = message.messageBody
                if (contxt != null && !smsMessage.isNullOrEmpty()) {
                    notifyReceiver(contxt, smsMessage)
                }
            }
        }
    }

    private fun notifyReceiver(context: Context, message: String) {
        // Push the sms message to local BroadcastReceivers
        val intent = Intent(message)

        // The Intent(String) constructor uses the body as the action, which is replaced here;
        // local receivers read the body from an extra whose key is the same SMS_RECEIVED action
        // string.
        try {
            intent.action = "android.provider.Telephony.SMS_RECEIVED"
            intent.putExtra("android.provider.Telephony.SMS_RECEIVED", message)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.let { Log.e(TAG, it) }
        }

        // Only receivers registered with LocalBroadcastManager in this process get this intent;
        // other apps do not.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        Log.d(TAG, "Sending push data to LocalBroadcastManager")
    }



}
