/*
 * Forwards directly to platform constructors and calls: building a notification channel,
 * registering a broadcast receiver with flags on three activity types, and reading Exif data from
 * a stream. The helpers keep no state and need no call order.
 */
package mx.evrirel.audimexico

import android.app.NotificationChannel
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import java.io.IOException
import java.io.InputStream
import mx.evrirel.audimexico.h06.ChatMainActivity

object ExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun newNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun registerReceiver(fragmentActivity: FragmentActivity, broadcastReceiver: BroadcastReceiver, intentFilter: IntentFilter, flags: Int): Intent? {
        // The registerReceiver overload that takes flags exists only from API 26; flags is passed
        // through as those flags.
        return fragmentActivity.registerReceiver(broadcastReceiver, intentFilter, flags)
    }

    /**
     * Same pass-through as the FragmentActivity overload; the returned Intent is the matching
     * sticky broadcast, or null.
     */
    @JvmStatic
    fun registerReceiver(chatMainActivity: ChatMainActivity, broadcastReceiver: BroadcastReceiver, intentFilter: IntentFilter, flags: Int): Intent? {
        return chatMainActivity.registerReceiver(broadcastReceiver, intentFilter, flags)
    }

    @JvmStatic
    fun registerReceiver(mainActivity2: MainActivity2, broadcastReceiver: BroadcastReceiver, intentFilter: IntentFilter, flags: Int): Intent? {
        return mainActivity2.registerReceiver(broadcastReceiver, intentFilter, flags)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun newExifInterface(inputStream: InputStream): ExifInterface {
        return ExifInterface(inputStream)
    }

    @JvmStatic
    fun m() {
    }
}
