/*
 * Turns a callback-style call into a returned value: it pumps the Robolectric main looper until
 * the callback fires, or fails after ten seconds.
 */
package mx.evrirel.android.localcontentmanager

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * This sentinel tells "not called yet" apart from a callback that delivered null.
 */
private val NONE = Any()

/** Runs the main looper until the AsyncTask callback has delivered a value. */
internal fun <T> await(start: ((T) -> Unit) -> Unit): T {
    var result: Any? = NONE
    start { result = it }
    val deadline = System.currentTimeMillis() + 10_000
    while (result === NONE && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    assertTrue("callback not called", result !== NONE)
    @Suppress("UNCHECKED_CAST")
    return result as T
}
