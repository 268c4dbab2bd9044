package mx.evrirel.repositories

import android.os.Looper
import org.robolectric.Shadows.shadowOf

private val NONE = Any()

/** Starts a repository call and runs the main looper until its callback hands back a result (10 s at most). */
internal fun <T> await(start: ((T) -> Unit) -> Unit): T {
    var result: Any? = NONE
    start { result = it }
    val end = System.currentTimeMillis() + 10000
    while (result === NONE && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    @Suppress("UNCHECKED_CAST")
    return result as T
}
