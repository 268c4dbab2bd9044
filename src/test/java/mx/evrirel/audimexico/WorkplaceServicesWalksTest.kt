package mx.evrirel.audimexico

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The service line, walked from the launcher as the start command walks it. */
@RunWith(RobolectricTestRunner::class)
class WorkplaceServicesWalksTest {

    /** The walk's background work (the session's WorkManager jobs) ends with it, so it sends nothing into the next walk. */
    @After
    fun cancelWork() { androidx.work.WorkManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).cancelAllWork() }

    @Test
    fun aClosedReportIsRatedAndANewOneIsSentFromAScannedLocation() {
        val host = LaunchApp()
        val server = backend.BackendServer.startOnce()
        val login = "click:loginBtn;type:EditTextControlNumber=1001;click:ButtonLoggin;type:EditTextPassword=colab-2024;click:ButtonLoggin;wait:2"
        // the service line announces the closed, unrated report and asks to rate it
        host.walk("$login;click:headerMenu;click:serviceLine;click:acceptBtn;wait:1;set:switchQuestion=4;type:descriptionProblem=Rapido;click:acceptBtn;wait:2", print = false)
        val closed = server.store().coll("serviceReports").map { it.asJsonObject }.single { it["id"].asString == "7" }
        assertEquals(listOf("4.0", "Rapido", "true"), listOf("score", "scoreComment", "isQualified").map { closed[it].asString })

        host.then("type:request_service_employe_number=2221234567;type:request_service_emplote_mail=ana@example.com;" +
            "click:reportFailure;click:Limpieza;click:continueButton;click:launchQRActivity;type:inputInfo=100;click:continueButton;" +
            "type:descriptionProblem=Fuga de agua en el lavabo;click:continueButton;wait:2;click:acceptBtn")
        val report = server.store().coll("serviceReports").map { it.asJsonObject }.single { it["controlNumber"]?.asString == "1001" && it["id"].asString != "7" }
        assertEquals(listOf("Limpieza", "100", "Fuga de agua en el lavabo"), listOf("requestedService", "code", "incidentDescription").map { report[it].asString })

        // the open reports list and a report's detail
        assertTrue(host.then("click:showReports;click:Limpieza") is mx.evrirel.audimexico.m10.ReportsDetail)
    }
}
