/*
 * Receives Firebase messages and token refreshes for the app. Each message goes through its own
 * handlePush, which builds a Model like Manager.handlePush does, also keeping the image URL and
 * reading id and type by parsing the data map as JSON. The stored lifecycle event decides
 * delivery. ON_RESUME sends a LocalBroadcastManager broadcast, ON_PAUSE calls Manager.showPush,
 * and any other value or none shows nothing. After that, setPushBadge runs for every message, and
 * onNewToken keeps the latest token in the same preferences file.
 */
package mx.evrirel.audimexico.p

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import mx.evrirel.audimexico.R
import mx.evrirel.util.Constants

import org.json.JSONObject

class Service : FirebaseMessagingService() {
    val TAG = "Audi-Service"
    /**
     * A new Manager is created for each incoming message.
     */
    var pushManager: Manager? = null
    /**
     * Reassigned in several methods, and each time it points at the same Constants.appPreferences
     * file.
     */
    var preferences: SharedPreferences? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "From: " + remoteMessage.from)
        Log.d(TAG, "Message data payload: " + remoteMessage.data)
        pushManager = Manager(applicationContext)

        Log.d(TAG, "Message data payload: " + remoteMessage.data)

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification?.body)
        }

        handlePush(remoteMessage)
    }

    fun handlePush(messageData: RemoteMessage) {
        // Reads the lifecycle event name at the moment the message arrives, so delivery follows
        // whatever state the app last stored.
        preferences = applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        val closed = preferences?.getString(Constants.lifeCycleKey,"")

        //Create PUSH object
        val pushData = Model()
        pushData.title = applicationContext.getString(R.string.app_name)
        pushData.subtitle = ""
        pushData.channelId = Constants.principalChannel //default channel
        val notification = messageData.notification

        //Update push data
        notification?.let{
            val title = it.title
            title?.let {
                pushData.title = it
            }
            val subtitle = it.body
            subtitle?.let {
                pushData.subtitle = it
            }
            val chanelId = it.channelId
            chanelId?.let {
                pushData.channelId = it
            }
            val action = it.clickAction
            action?.let {
                pushData.action = it
            }

            // The image Uri is kept as its string form; without an image in the payload,
            // Model.image keeps its default.
            val imageUrl = it.imageUrl
            imageUrl?.let {
                pushData.image = it.toString()
            }
        }

        // A message with an empty data map skips this parsing, so id, type and jsonPayload keep
        // their defaults.
        if (!messageData.data.isNullOrEmpty()){
            val payloadString = JSONObject(messageData.data).toString()
            Log.e(TAG,"data payload: $payloadString")
            // JSON Parsing from payload
           if (payloadString.isNotEmpty()){
               try{
                   // This parses the Map's JSON form. If parsing fails, the error is logged,
                   // id and type keep their defaults, and jsonPayload is still stored below.
                   val payload = JSONObject(payloadString)
                   // A key that is absent, or present with a JSON null, is skipped. An empty
                   // string is also skipped, so the default is never overwritten with "".
                   if (payload.has(ID_PAYLOAD_KEY)
                       && !payload.isNull(ID_PAYLOAD_KEY)){
                       payload.getString(ID_PAYLOAD_KEY)?.let{
                           if (it.isNotEmpty()){
                               pushData.id = it
                           }
                       }
                   }
                   if (payload.has(TYPE_PAYLOAD_KEY)
                       && !payload.isNull(TYPE_PAYLOAD_KEY)){
                       payload.getString(TYPE_PAYLOAD_KEY)?.let{
                           if (it.isNotEmpty()){
                               pushData.type = it
                           }
                       }
                   }
               }catch (e: Exception){
                   e.printStackTrace()
                   e.message?.let {
                       Log.e(TAG, it)
                   }
               }
               // The raw JSON is stored even when the parse above threw.
               pushData.jsonPayload = payloadString
            }
        }else{
            Log.e(TAG,"no es data")
        }

        //Handle Push depending on app lifecycle
        if (!closed?.isEmpty()!!) {
            // Unlike Manager.handlePush, an empty stored value posts no notification here.
            if (closed == Lifecycle.Event.ON_RESUME.name) {
                notifyReceiver(pushData)
            } else if (closed == Lifecycle.Event.ON_PAUSE.name) {
                Manager.showPush(applicationContext, pushData)
            }
        }

        // This runs for every message, whatever the lifecycle branch did.
        setPushBadge(applicationContext, pushData)
    }

    private fun setPushBadge(applicationContext: Context?, pushData: Model) {
        Log.d(TAG,"setPushBadge started: ${pushData.title}.\nOn channel : ${pushData.channelId}")
        // Only the type "notification" sets the flag, and it sets it to true. Nothing in this
        // class resets it.
        if (pushData.type == NOTIFICATION_TYPE) {
            preferences = applicationContext?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
            preferences?.edit()?.let {
                it.putBoolean(Constants.pushBagageNotificaion, true).apply()
            }
        }
    }

    private fun notifyReceiver(pushData: Model) {
        preferences = applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        // The action is the stored current activity name plus "-intent"; for example, "Home" gives
        // "Home-intent", and with no name stored it is just "-intent".
        val localIntent = Intent(preferences?.getString(Constants.currentActivity,"") + "-intent")

        // notify receiver in current activity
        try{
            val pushDataString = Gson().toJson(pushData)
            pushDataString?.let {
                localIntent.putExtra(Constants.pushDataKey, it)
            }
        }catch (e: Exception){
            e.printStackTrace()
            e.message?.let {
                Log.e(TAG, it)
            }
        }
        // Only receivers registered with LocalBroadcastManager in this process and matching that
        // action receive it.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(localIntent)
        Log.d(TAG,"Sending push data to LocalBroadcastManager: ${pushData.title}.\nOn channel : ${pushData.channelId}")
    }

    override fun onMessageSent(msgId: String) {
        super.onMessageSent(msgId)
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    override fun onSendError(msgId: String, exception: Exception) {
        super.onSendError(msgId, exception)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "Refreshed token")
        // Each non-empty token replaces the one stored before, and an empty token leaves the
        // stored value as it is.
        if (token.isNotEmpty()){
            preferences = applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
            preferences?.edit()?.let {
                it.putString(Constants.appToken, token)?.apply()
            }
        }
    }

    companion object {
        /**
         * Key names and type value read here and by Manager.handlePush. They are declared var, so
         * assigning a new value to them changes what both classes look for.
         */
        var ID_PAYLOAD_KEY : String = "id"
        var TYPE_PAYLOAD_KEY : String = "type"
        var NOTIFICATION_TYPE :String = "notification"
    }
}
