/*
 * Parses the push payload JSON into a Model on the caller's dispatcher and logs any parse failure.
 * It then switches to the main thread, where onFinish is called once whether or not parsing
 * succeeded.
 */
package mx.evrirel.audimexico.m16

import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.evrirel.audimexico.p.Model
import mx.evrirel.util.Constants

internal suspend fun handleNotificationPushData(
    my: MainTrips,
    parser: Gson,
    stringPushData: String,
    onFinish: () -> Unit
) {

    var pushData: Model? = null

    try {
        pushData = parser.fromJson(
            stringPushData,
            Model::class.java
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        ex.message?.let { Log.e(my.TAG, it) }
    }

    withContext(Dispatchers.Main) {
        // pushData stays null when parsing threw, so both outcomes reach onFinish here.
        if (pushData != null) {

            val bundlePushData = Bundle()
            bundlePushData.putString(Constants.pushDataKey, stringPushData)

            pushData.also { model -> }
            onFinish.invoke()
        } else {
            Log.e(my.TAG, "handleNotificationPush PUSH>>>>> failed")
            onFinish.invoke()
        }
    }
}
