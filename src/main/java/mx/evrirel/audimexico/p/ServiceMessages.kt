/*
 * Receives Firebase Cloud Messaging pushes and refreshed tokens for the app. Each incoming message
 * is built into a Model in layers: the app name and a default channel first, then fields from the
 * notification part, then values from the data map, which override the notification ones. The
 * lifecycle value stored in shared preferences then picks the route. ON_RESUME sends a broadcast
 * to the running screen, ON_PAUSE goes to Manager.showPush, and any other value shows nothing. The
 * badge flag is checked after the route is chosen. New tokens are saved to the same preferences
 * file.
 */
package mx.evrirel.audimexico.p

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.util.Constants
import org.json.JSONObject

class ServiceMessages : FirebaseMessagingService() {


    /**
     * Each method reopens the preferences file and stores it here, so this field holds whichever
     * file handle was fetched last.
     */
    var preferences: SharedPreferences? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(
            TAG,
            "From: " + remoteMessage.from
        )
        Log.d(
            TAG,
            "Message data payload: " + remoteMessage.data
        )
        // Check if message contains a notification payload and handle it.
        remoteMessage.notification?.let {
            Log.d(
                TAG,
                "Message Notification Body: " + it.body
            )
        }

        // The logging above only records the message, and all of its fields are actually used
        // here.
        handlePush(remoteMessage)
    }

    fun handlePush(messageData: RemoteMessage) {
        preferences = applicationContext.getSharedPreferences(
            Constants.appPreferences,
            Context.MODE_PRIVATE
        )
        //      Valores base en notificaciones de firebase
        val lifeCycle = preferences?.getString(Constants.lifeCycleKey, "")
        val model = Model()
        model.title = getApplicationContext().getString(R.string.app_name) //debe ir R.string.app_name
        model.subtitle = ""
        model.channelId = Constants.principalChannel
        // Notification fields replace the defaults only when present. The image URL is kept as its
        // string form.
        messageData.notification?.let {
            it.title?.let { title ->
                model.title = title
            }
            it.body?.let { body ->
                model.subtitle = body
            }
            it.channelId?.let { channelId ->
                model.channelId = channelId
            }
            it.clickAction?.let { clickAction ->
                model.action = clickAction
            }
            it.imageUrl?.let { imageUrl ->
                model.image = imageUrl.toString()
            }
        }
        // This first pass copies action and type even when they are empty strings. A data "action"
        // therefore beats the notification clickAction: clickAction "OPEN" with data action
        // "DETAIL" ends as "DETAIL".
        if(!messageData.data.isNullOrEmpty()) {
            var data = JSONObject(messageData.data)
            if (data.has("action") && !data.isNull("action")) {
                model.action = data.getString("action")
            }
            if (data.has("type") && !data.isNull("type")) {
                model.type = data.getString("type")
            }
        }
        Log.e(TAG, "mensaje model =" + Gson().toJson(model))
        Log.e(TAG, "mensaje model data map =" + messageData.data)
        if (!messageData.data.isNullOrEmpty()) {
            // The data map is serialised to a JSON string, parsed again below, and kept whole in
            // model.jsonPayload so the receiver gets every key.
            val payload = JSONObject(messageData.data).toString()
            Log.e(TAG, "data payload: ***" + payload)
            if (payload.isNotEmpty()) {
                // This pass only overwrites with non-empty values. A failure while reading keys is
                // logged and does not stop jsonPayload from being stored.
                try {
                    var data = JSONObject(payload)
                    if (data.has(Service.ID_PAYLOAD_KEY) && !data.isNull(Service.ID_PAYLOAD_KEY)) {
                        val valueId = data.getString(Service.ID_PAYLOAD_KEY)
                        if (valueId.isNotEmpty()) {
                            model.id = valueId
                        }
                    }
                    if (data.has(Service.TYPE_PAYLOAD_KEY) && !data.isNull(Service.TYPE_PAYLOAD_KEY)) {
                        val valueType = data.getString(Service.TYPE_PAYLOAD_KEY)
                        if (valueType.isNotEmpty()) {
                            model.type = valueType
                        }
                    }
                    if (data.has("action") && !data.isNull("action")) {
                        val valueAction = data.getString("action")
                        if (valueAction.isNotEmpty()) {
                            model.action = valueAction
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    e.message?.let { message ->
                        Log.e(TAG, message)
                    }
                }
                Log.e(TAG, "detalle payload " + payload)
                model.jsonPayload = payload
            }
        } else {
            Log.e(TAG, "no es data")
        }
        // The comparison is against enum names, so the stored value must be exactly "ON_RESUME" or
        // "ON_PAUSE". A value such as "ON_STOP" produces neither a broadcast nor a notification.
        if (!lifeCycle?.isEmpty()!!) {
            if (lifeCycle == Lifecycle.Event.ON_RESUME.name) {//Application on foreground
                notifyReceiver(model)
            } else if (lifeCycle == Lifecycle.Event.ON_PAUSE.name) { //Application on background
                Manager.showPush(getApplicationContext(), model)
            }
        }
        // Runs whichever route was taken, including when nothing was shown.
        setPushBadge(getApplicationContext(),model)
    }

    /**
     * With a fixed id, each call to showPush replaces the previous notification instead of adding
     * another.
     */
    private val NOTIFICATION_ID = 1234
    private val CHANNEL_ID = "REM"

    /**
     * Posts a notification with fixed test text on the "REM" channel, independent of any received
     * message.
     */
    fun showPush(){
        var messageBody = "Click to accept"
        var notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("prueba")
            .setContentText(messageBody)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle())
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setAutoCancel(true)

        val pushManager = ContextCompat.getSystemService(
            this,
            NotificationManager::class.java
        ) as NotificationManager

        // On API 26+ the channel must exist before notify, or the notification is not shown.
        // Creating an already existing channel id again keeps the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val name = "pushNotifications"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            pushManager.createNotificationChannel(mChannel)
        }

        pushManager.notify(NOTIFICATION_ID, notification.build())
    }

    /**
     * Sends the model as JSON in a broadcast so the foreground screen can react without a system
     * notification.
     */
    private fun notifyReceiver(pushData : Model) {
        preferences = applicationContext.getSharedPreferences(
            Constants.appPreferences,
            Context.MODE_PRIVATE
        )
        val currentActivity = preferences?.getString(Constants.currentActivity, "") + "-intent"
        val intent = Intent(currentActivity)
        // This replaces the action given to the constructor, so receivers must register for
        // MainActivity2.ACTION_RECEVIER.
        intent.action = MainActivity2.ACTION_RECEVIER
        // Restricts delivery to receivers inside this app's package.
        intent.setPackage(packageName)
        try {
            val pushDataString = Gson().toJson(pushData)
            if(pushDataString != null){
                intent.putExtra(Constants.pushDataKey,pushDataString)
            }
        }catch (e : Exception){
            e.printStackTrace()
            e.message?.let {
                Log.e(TAG, it)
            }
        }
        sendBroadcast(intent)
        Log.d(
            TAG,
            "Sending push data to LocalBroadcastManager: " + pushData.title + ".\n" +
                    "On channel : " + pushData.channelId
        )
    }

    private fun setPushBadge(applicationContext : Context?,pushData : Model){
        Log.d(
            TAG,
            "setPushBadge started: " + pushData.title + ".\n" +
                    "On channel : " + pushData.channelId
        )
        // Only messages whose type equals NOTIFICATION_TYPE set the flag. This code only ever sets
        // it to true and never clears it.
        if (pushData.type == NOTIFICATION_TYPE){
            preferences = applicationContext?.getSharedPreferences(
                Constants.appPreferences,
                Context.MODE_PRIVATE
            )
            preferences?.edit()?.putBoolean(Constants.pushBagageNotificaion,true)?.apply()
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(
            TAG,
            "Refreshed token"
        )
        // An empty token is ignored, so the previously saved token stays in preferences.
        if (token.isNotEmpty()) {
            preferences = getApplicationContext().getSharedPreferences(
                Constants.appPreferences,
                Context.MODE_PRIVATE
            )
            preferences?.edit()?.putString(Constants.appToken, token)?.apply()
        }
    }
    companion object {
        private const val TAG = "MyFirebaseMsgService"
        /**
         * These are mutable vars, so any code can change the matched values at runtime.
         */
        var NOTIFICATION_TYPE = "notification"
        var ID_PAYLOAD_KEY = "id"
        var TYPE_PAYLOAD_KEY = "type"
    }
}
