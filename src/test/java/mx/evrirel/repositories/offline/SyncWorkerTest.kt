/*
 * Runs SyncWorker under a WorkManager built for the test and checks the progress it reports and
 * what a sync leaves in the Room database. Before each test, startWorkManager gives Robolectric a
 * validated Wi-Fi network so the CONNECTED constraint holds, and installs WorkManager on direct
 * executors. sync stores the session token in the app preferences, enqueues the work and polls
 * until the run ends or is set back for a retry. Meanwhile progress gathers every value the
 * observer sees.
 */
package mx.evrirel.repositories.offline

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.BackendServer
import com.google.gson.JsonParser
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import mx.evrirel.android.localcontentmanager.offline.entitie.DatabaseProvider
import mx.evrirel.audimexico.bdu00.BitacoraRepository
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncWorkerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer.startOnce()
    /**
     * -1 stands for an update without PROGRESS; the tests keep only 0 to 99, which leaves that
     * default out.
     */
    private val progress = mutableListOf<Int>()

    /**
     * A validated Wi-Fi network (what NetworkType.CONNECTED waits for on API 26+), and WorkManager started as its
     * initializer would (the app's manifest declares none), on a direct executor and an in-memory store.
     */
    @Before
    fun startWorkManager() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to the network that is already active, so that network
        // counts as validated Wi-Fi.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Runs each task at once on the thread that submits it, so there is no background pool to
        // wait for.
        val direct = Executor { it.run() }
        val config = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    /** Enqueues the sync as the driver screen does and runs the app until the run ends or is retried. */
    private fun sync(token: String): WorkInfo {
        // commit writes synchronously, so the token is in place before the work is enqueued.
        app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).edit().putString(Constants.accessToken, token).commit()
        val request = OneTimeWorkRequestBuilder<SyncWorker>().addTag("SyncWorkerTag")
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        // observeForever needs no lifecycle, so the observer stays registered for the rest of the
        // test.
        workManager.getWorkInfoByIdLiveData(request.id).observeForever { progress.add(it.progress.getInt("PROGRESS", -1)) }
        val end = System.currentTimeMillis() + 15_000
        var info = workManager.getWorkInfoById(request.id).get()
        // Ends on a finished state, on ENQUEUED after at least one attempt (the run asked for a
        // retry), or after 15 seconds; idling the main looper lets LiveData deliver to the
        // observer.
        while (!info.state.isFinished && !(info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            info = workManager.getWorkInfoById(request.id).get()
        }
        return info
    }

    @Test
    fun driverSyncStoresTodaysPlanningReservationsAndUsersInRoom() {
        // Dated with the app's own current-date helper, so the reservation is for today.
        val today = BitacoraRepository.obtenerFechaActual()
        server.store().coll("reservations").add(JsonParser.parseString("""{"id": "9101", "uuid": "r-9101", "version": "1",
            "planningId": "1", "bookingDate": "$today", "bookingType": "NORMAL", "busDirection": "go", "controlNumber": "1001",
            "boardingId": 0, "stopId": "1", "stopTime": "05:30", "stopDescription": "Zocalo", "stopCoordenates": "19.04,-98.20",
            "platformTime": "05:20", "platformName": "A1", "status": "reserved", "updatedAt": "2026-12-01T00:00:00.000Z"}"""))

        // Uses a session the server store opens for control number 1002; the reservation above is
        // for 1001.
        val info = sync(server.store().openSession("1002"))

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertEquals(listOf(0, 10, 20), progress.filter { it in 0..99 })
        runBlocking {
            // The DAO calls need a coroutine, hence runBlocking; the planning, its two stops and
            // user 1001 come from the server's data, and the reservation comes from the row added
            // above.
            assertEquals("Ruta Centro", DatabaseProvider.getDaoPlaning(app).getPlaningById(1).routeDescription)
            assertEquals(2, DatabaseProvider.getDaoStops(app).getStopsByPlanning(1).size)
            assertEquals("1001", DatabaseProvider.getDaoReservations(app).getReservationsById(9101)?.controlNumber)
            assertEquals("Ana", DatabaseProvider.getDaoUser(app).getUserById("1001").name)
        }
    }

    @Test
    fun aSessionTheServerRejectsEndsTheRunForARetryWithoutBringingTheAppDown() {
        // No session has this token, so the server refuses the sync; the test expects a retry
        // rather than a failure, with progress 0 as the only value reported.
        val info = sync("expired-token")

        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        // ENQUEUED with runAttemptCount 1 is how WorkManager shows a run that ended in
        // Result.retry().
        assertEquals(1, info.runAttemptCount)
        assertEquals(listOf(0), progress.filter { it in 0..99 })
    }
}
