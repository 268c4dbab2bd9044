/*
 * Turns incoming Firebase messages into either a status-bar notification or a broadcast to the
 * open screen. handlePush fills a Model with defaults, overrides them with the message's
 * notification fields and data map, then reads the lifecycle event name stored in shared
 * preferences to choose the route. ON_RESUME sends a broadcast limited to this package, while
 * ON_PAUSE or no stored value calls showPush. showPush picks the target activity from Model.type,
 * attaches the Model as JSON and posts it on Model.channelId. On Android 8 and later that channel
 * has to exist, and createNotificationChannels creates only the principal one.
 */
package mx.evrirel.audimexico.p

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.SplashActivity
import mx.evrirel.audimexico.h06.ChatMainActivity
import mx.evrirel.audimexico.m10.Main
import mx.evrirel.util.Constants

import org.json.JSONObject

class Manager(private val context: Context) {
    val TAG = "Audi-Manager"
    /**
     * Uses the same preferences file that the lifecycle event name and the current activity name
     * are read from.
     */
    val preferences: SharedPreferences = context.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)

    /**
     * These are the values of Model.type that showPush recognises; any other type, including none,
     * opens SplashActivity with no "push" extra.
     */
    companion object{
        private val SERVICE_LINE = "serviceLine"
        private val EVENTS = "events"
        private val CHATS = "chat"
        private val STRATEGY = "strategy"

        // Has to run before a push is posted on Android 8 and later, because a notification on a
        // channel that was never created is not shown; older versions skip it.
        fun createNotificationChannels(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = context.getString(R.string.app_name)
                val description = context.getString(R.string.app_name)
                // Create the principal channel
                val channel = NotificationChannel(Constants.principalChannel, name, NotificationManager.IMPORTANCE_HIGH)
                channel.description = description
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        }

        // Builds the tap intent from Model.type, adds the shared extras and flags, then posts one
        // notification.
        fun showPush(context: Context, pushData: Model) {
            val intent = when (pushData.type){
                SERVICE_LINE -> Intent(context, Main::class.java)
                EVENTS -> {
                    Intent(context, SplashActivity::class.java).apply {
                        putExtra("push", EVENTS)
                    }
                }
                // A chat push also sends a CHAT_ACTION broadcast right away, before the
                // notification is built, so the chat screens that are listening learn of the
                // message even if it is never tapped.
                CHATS -> {
                    val chatIntent = Intent(context, ChatMainActivity::class.java).apply {
                        putExtra("push", "chat")
                        // The pushDataKey extra set after the when block uses the same key, so
                        // this "chat" value is replaced by the Model's JSON.
                        putExtra(Constants.pushDataKey, "chat")
                        putExtra("chatId", pushData.id)
                    }

                    Log.d("CHAt","new push message HOME")
                    // notify the chat screens about the new message
                    val intent = Intent().setAction(Constants.CHAT_ACTION)
                    intent.setAction(Constants.CHAT_ACTION)
                    context.sendBroadcast(intent)

                    chatIntent
                }
                STRATEGY -> {
                    Intent(context, SplashActivity::class.java).apply {
                        putExtra("push", STRATEGY)
                        // Strategy pushes carry the Model JSON twice: under "data" here and under
                        // pushDataKey below.
                        putExtra("data", Gson().toJson(pushData))
                    }
                }
                else -> Intent(context, SplashActivity::class.java)
            }

            val gson = Gson()
            // The click action from the notification payload becomes the intent action; when the
            // payload had none, this is null.
            intent.action = pushData.action
            intent.putExtra(Constants.pushDataKey, gson.toJson(pushData))
            // If the target activity is already in the task, the activities above it are finished
            // and the existing instance gets the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val largeIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)

            // Request code 0 is used for every push. PendingIntents whose intents differ only in
            // extras count as the same one, so FLAG_CANCEL_CURRENT makes a new one with this push's.
            val contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
            // The channel is the one from the payload when it named one, otherwise
            // Constants.principalChannel as set in handlePush.
            val builder = NotificationCompat.Builder(context, pushData.channelId)
                    .setContentTitle(pushData.title)
                    .setColor(ContextCompat.getColor(context, R.color.black)) // background color for app icon in settings
                    .setContentText(pushData.subtitle)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setExtras(intent.extras)
                    .setSmallIcon(R.drawable.ic_notification_icon)
                    .setLargeIcon(largeIcon)
                    .setContentIntent(contentIntent)

            // The collapsed view shows one line of the subtitle; this style lets the full subtitle
            // show when the notification is expanded.
            val bigTextStyle = NotificationCompat.BigTextStyle()
                    .bigText(pushData.subtitle)
            builder.setStyle(bigTextStyle)

            // The test is strictly greater, so API 26 takes the else branch. There the LED is set
            // to colorAccent, on for 1000 ms and off for 500 ms.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                builder.setColorized(true)
            } else {
                // notification LED light color
                builder.setLights(ContextCompat.getColor(context, R.color.colorAccent), 1000, 500)
            }
            val notification = builder.build()
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Every push uses id 0, so a new push replaces the one already in the status bar
            // instead of adding a second.
            notificationManager.notify(0, notification)
            Log.d("Audi-Manager", "showing Push: ${pushData.title}.\nOn channel : ${pushData.channelId}")
        }



    }

    fun handlePush(messageData: RemoteMessage) {
        // Holds a Lifecycle.Event name such as "ON_RESUME", or "" when nothing is stored.
        val closed = preferences.getString(Constants.lifeCycleKey,"")

        //Create PUSH object
        val pushData = Model()
        // These defaults stay when the message has no notification part or when a field in it is
        // null.
        pushData.title = context.getString(R.string.app_name)
        pushData.subtitle = ""
        pushData.channelId = Constants.principalChannel //default channel
        val notification = messageData.notification

        if (notification != null) {

            val title = notification.title
            title?.let {
                pushData.title = it
            }
            val subtitle = notification.body
            subtitle?.let {
                pushData.subtitle = it
            }
            val chanelId = notification.channelId
            chanelId?.let {
                pushData.channelId = it
            }
            val action = notification.clickAction
            action?.let {
                pushData.action = it
            }
        }

        // The data map is stored as JSON; its non-empty id and type pick showPush's intent.
        if (messageData.data != null){
            // A data map {id=42, type=chat} becomes {"id":"42","type":"chat"}, which is stored
            // whole for the receiver.
            val payloadString = JSONObject(messageData.data).toString()
            if (payloadString.isNotEmpty())
                pushData.jsonPayload = payloadString
            messageData.data[Service.ID_PAYLOAD_KEY]?.let { if (it.isNotEmpty()) pushData.id = it }
            messageData.data[Service.TYPE_PAYLOAD_KEY]?.let { if (it.isNotEmpty()) pushData.type = it }
        }

        // For "ON_RESUME" the push is forwarded, for "ON_PAUSE" or "" it is shown, and for any
        // other name, such as "ON_STOP", nothing is done.
        if (!closed?.isEmpty()!!) {
            if (closed == Lifecycle.Event.ON_RESUME.name) {
                notifyReceiver(pushData)
            } else if (closed == Lifecycle.Event.ON_PAUSE.name) {
                //create notification push
                showPush(context, pushData)
            }
        } else {
            //just show push in status bar
            showPush(context, pushData)
        }
    }

    private fun notifyReceiver(pushData: Model) {
        // create local intent for processing the push data
        val localIntent = Intent(preferences.getString(Constants.currentActivity,"") + "-intent")
        localIntent.action = MainActivity2.ACTION_RECEVIER

        // notify receiver in current activity
        try{
            // If serialising fails, the error is logged and the broadcast is still sent without
            // the pushDataKey extra.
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
        // Limited to this app's package, so no other app receives the push. MainActivity2
        // registers its receiver with the context, not with LocalBroadcastManager.
        localIntent.setPackage(context.packageName)
        context.sendBroadcast(localIntent)
        Log.d(TAG,"Sending push data to LocalBroadcastManager: ${pushData.title}.\nOn channel : ${pushData.channelId}")

    }
    interface ShowReminderMessages {
        fun showReminderMessages()
    }

}
