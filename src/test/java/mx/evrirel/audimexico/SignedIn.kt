package mx.evrirel.audimexico

import android.content.Context
import android.os.Looper
import android.view.View
import backend.BackendServer
import mx.evrirel.util.Constants
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What a login leaves on the device (Detail2): the session's token, the user's control number and type. */
internal fun signIn(controlNumber: String, userType: String = "collaborator") {
    freshAppProcess()
    RuntimeEnvironment.getApplication().getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).edit()
        .putString(Constants.accessToken, BackendServer.startOnce().store().openSession(controlNumber))
        .putString(Constants.userControlNumber, controlNumber)
        .putString(Constants.userType, userType)
        .putInt(Constants.isLogin, 1)
        .commit()
}

/** Each test is a new app process: Robolectric gives it a new files directory, which singletons made by an earlier test would not know. */
internal fun freshAppProcess() {
    // no S3 client yet
    mx.evrirel.android.awsclient.AWSClient::class.java.getDeclaredField("awsInstance").apply { isAccessible = true }.set(null, null)
    // no FileProvider roots read yet (its static cache)
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** Runs the main looper until the condition holds (10 s at most), as the app waits for its backend. */
internal fun settleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until [done] holds (10 s at most), the app's clock moving on with it, so its delayed posts come due too. */
internal fun awaitWithClock(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** Taps a list's row as a person would: scrolled to, laid out on a phone-sized screen, clicked. */
internal fun clickRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
    list.scrollToPosition(position)
    list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** A person's drag down on a pull-to-refresh layout on screen: a touch near its top moved well past its trigger distance
 *  and lifted, through the window's views. The frames after it are drawn at their time, as the system draws them, so the
 *  layout's spinner animates to its place and the layout calls its listener (Robolectric's own stepping of a view
 *  animation would end it without telling the view). */
internal fun pullDown(layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
    val root = layout.rootView
    val at = IntArray(2).also { layout.getLocationInWindow(it) }
    val step = 40 * layout.resources.displayMetrics.density
    val down = android.os.SystemClock.uptimeMillis()
    fun touch(action: Int, i: Int) = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action,
        at[0] + layout.width / 2f, at[1] + 10f + i * step, 0).let { root.dispatchTouchEvent(it); it.recycle() }
    org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true)
    touch(android.view.MotionEvent.ACTION_DOWN, 0)
    for (i in 1..8) touch(android.view.MotionEvent.ACTION_MOVE, i)
    touch(android.view.MotionEvent.ACTION_UP, 8)
    val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
    val window = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)
    val time = window.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
    repeat(25) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        time.setLong(window, android.os.SystemClock.uptimeMillis())
        root.draw(frame)
    }
    org.robolectric.shadows.ShadowView.setUseRealViewAnimations(false)
}
