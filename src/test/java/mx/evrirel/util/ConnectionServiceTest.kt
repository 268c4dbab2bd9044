package mx.evrirel.util

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import mx.evrirel.audimexico.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The app's connectivity monitor, as Amap starts it, tells the user when the network is lost. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectionServiceTest {

    @Test
    fun losingTheNetworkShowsTheNoConnectionToast() {
        val app = RuntimeEnvironment.getApplication()
        ConnectionService.shutdown() // the monitor is process-wide: another test's application may have started it
        ConnectionService.init(app)
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork!!

        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        shadowOf(Looper.getMainLooper()).idle()

        val toast = ShadowToast.getLatestToast()!!
        assertEquals("Sin conexión a Internet", toast.view!!.findViewById<TextView>(R.id.toast_text).text.toString())
        ConnectionService.shutdown()
    }
}
