/*
 * Checks that LocationHelper.getLocation hands the caller a single fix and then stops listening,
 * and that without fine location permission it reports null and registers no request. Fixes go
 * through the shadow LocationManager and reach the callback once the main looper is idled.
 */
package mx.evrirel.util

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(LocationManager::class.java)

    /**
     * A GPS-provider fix at the given point, stamped with the current time.
     */
    private fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        time = System.currentTimeMillis()
    }

    @Test
    fun deviceFixReachesCallerThenUpdatesStop() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val received = mutableListOf<Location?>()
        LocationHelper(app).getLocation { received.add(it) }

        // The second fix, also delivered, must not reach the caller, because updates stop after
        // the first.
        shadowOf(manager).simulateLocation(fix(19.4326, -99.1332))
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(manager).simulateLocation(fix(20.0, -100.0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, received.size)
        assertEquals(19.4326, received[0]!!.latitude, 1e-9)
        assertEquals(-99.1332, received[0]!!.longitude, 1e-9)
    }

    @Test
    fun withoutPermissionReportsNullAndListensToNothing() {
        val received = mutableListOf<Location?>()
        LocationHelper(app).getLocation { received.add(it) }

        shadowOf(manager).simulateLocation(fix(19.4326, -99.1332))
        shadowOf(Looper.getMainLooper()).idle()

        // The callback still runs once, with null, and no GPS request is registered, so the
        // simulated fix reaches no one.
        assertEquals(1, received.size)
        assertNull(received[0])
        assertTrue(shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty())
    }
}
