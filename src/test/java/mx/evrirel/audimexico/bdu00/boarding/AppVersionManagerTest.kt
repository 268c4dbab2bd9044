/*
 * Checks Amap.onCreate on the first start after an upgrade: the preference under "204" changes
 * from the seeded 207 to 208, the last sync date is cleared, and the "audiapp" database file is
 * deleted.
 */
package mx.evrirel.audimexico.bdu00.boarding

import android.content.Context
import mx.evrirel.repositories.offline.UtilsOffline
import mx.evrirel.util.Constants
import mx.evrirel.util.os.Amap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Amap::class)
class AppVersionManagerTest {

    @Test
    fun theFirstStartAfterAnUpgradeDropsTheLastSyncDateAndTheLocalDatabase() {
        val app = RuntimeEnvironment.getApplication() as Amap
        val prefs = app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        // Seeds the stored value that onCreate compares and then replaces.
        prefs.edit().putLong("204", 207L).commit()
        UtilsOffline.saveDateSync(app, UtilsOffline.getDateSyncNow())
        // Creates an empty database file so its deletion can be observed.
        app.openOrCreateDatabase("audiapp", Context.MODE_PRIVATE, null).close()

        app.onCreate()

        assertEquals(208L, prefs.getLong("204", -1L))
        assertNull(UtilsOffline.getDateSync(app))
        assertFalse(app.getDatabasePath("audiapp").exists())
    }
}
