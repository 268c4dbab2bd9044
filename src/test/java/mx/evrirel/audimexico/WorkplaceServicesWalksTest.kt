package mx.evrirel.audimexico

import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mx.evrirel.audimexico.bdu00.boarding.MainTravelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 40 and 46, walked from the launcher as the start command walks them. */
@RunWith(RobolectricTestRunner::class)
class WorkplaceServicesWalksTest {

    /** The walk's background work (the session's WorkManager jobs) ends with it, so it sends nothing into the next walk. */
    @After
    fun cancelWork() { androidx.work.WorkManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).cancelAllWork() }

    @Test
    fun job40_aClosedReportIsRatedAndANewOneIsSentFromAScannedLocation() {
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

        // a service that only informs: its information goes by e-mail
        host.then("back;back;click:reportFailure;click:Informes de comedor;click:continueButton;click:acceptBtn")
        val mail = server.store().coll("outbox").map { it.asJsonObject }.last()
        assertEquals("ana@example.com" to "Informes de comedor", mail["email"].asString to mail["service"].asString)
    }

    @Test
    fun job46_aDriverRunsATripBoardingByQrAndByHandAndFinishesIt() {
        val host = LaunchApp()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // the booking QR a passenger shows (the base64 of the booking, as the boarding screen reads it)
        val qr = java.util.Base64.getEncoder().encodeToString("""{"bookingDate":"$today","planningId":1,"controlNumber":"104578","busDirection":"go"}""".toByteArray())
        host.walk("click:loginBtn;type:EditTextControlNumber=1002;click:ButtonLoggin;type:EditTextPassword=driver2024;click:ButtonLoggin;wait:2;" +
            "location:19.04,-98.20;click:Primer turno;click:Ruta Centro;type:busNumberEdit=46;click:createTravel;click:acceptBtn;wait:2;" +
            "click:startTravel;click:cancelBtn;wait:2", print = false)
        val server = backend.BackendServer.startOnce()
        val trip = server.store().coll("travels").map { it.asJsonObject }.single { it["busNumber"]?.asString == "46" }
        assertEquals("started", trip["status"].asString)

        // one passenger by the QR, one by hand: kept in the phone's database until the trip ends
        val boarding = host.then("qr:$qr;wait:1;click:acceptBtn;type:inputInfo=104579;click:continueButton;wait:1;click:acceptBtn;wait:1;click:acceptBtn")!!
        assertEquals("2", (boarding as MainTravelActivity).findViewById<TextView>(R.id.txv_totalAboarded).text.toString())
        val boarded = { server.store().coll("boardings").map { it.asJsonObject }.filter { it["tripId"]?.asString == trip["id"].asString } }
        assertTrue(boarded().isEmpty())

        // finishing sends the boardings, ends the trip and shows the summary to share
        val summary = host.then("click:finishAboard;wait:2;click:finishTravelBoard;wait:3")!!
        assertEquals(listOf("automatic" to "104578", "manual" to "104579"), boarded().map { it["checkinType"].asString to it["controlNumber"].asString })
        assertEquals("finished", trip["status"].asString)
        assertTrue(summary is mx.evrirel.audimexico.bdu00.TravelDriverShare)
    }
}
