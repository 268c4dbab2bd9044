package mx.evrirel.audimexico

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import mx.evrirel.util.Constants

//esto lo mandamos llamar para ver si hay un mensaje pendiente por chatear
class ChatActionReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action is ignored; the action match ignores case.
        if(intent!=null && intent.action!=null) {
            if (intent.action!!.equals(Constants.CHAT_ACTION, true)) {
                (context as? MainActivity)?.checkPendingChatMessages()
            }
        }
    }
}
