/*
 * Checks, as user 1004, that ServiceLineRepository stores a score and comment on a closed report
 * and then marks it qualified. Reports are added straight to the server's serviceReports
 * collection and the same JsonObject is read afterwards, so changes the server makes show without
 * fetching.
 */
package mx.evrirel.repositories

import backend.BackendServer
import com.google.gson.JsonParser
import mx.evrirel.android.httpsclient.ServerClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Scoring a closed report and marking it qualified, as m10.Main does after the evaluation dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceLineRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    private val client = ServerClient(app, server.store().openSession("1004"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    /**
     * await's callback is handed to evaluateService as it is, so score yields evaluateService's
     * success flag.
     */
    private fun score(id: String, score: String) = await<Boolean> {
        ServiceLineRepository.evaluateService(JSONObject().put("score", score).put("scoreComment", "Rapido"), id, app, client, it)
    }

    @Test
    fun aClosedReportIsScoredFromOneToFiveThenMarkedQualified() {
        val report = JsonParser.parseString("""{"id":"4040","controlNumber":"1004","status":"closed","isQualified":false}""").asJsonObject
        server.store().coll("serviceReports").add(report)
        server.store().coll("serviceReports").add(JsonParser.parseString("""{"id":"4041","controlNumber":"1001","status":"closed"}"""))

        // Both calls must fail and leave 4040 unscored: 5.5 is above the highest score of 5, and
        // 4041 belongs to control number 1001, not to the session's 1004.
        assertEquals(false, score("4040", "5.5"))
        assertEquals(false, score("4041", "4.0"))
        assertEquals(false, report.has("score"))

        // The score is the dialog's RatingBar value as text.
        assertEquals(true, score("4040", 3.5f.toString()))
        assertEquals("3.5", report["score"].asString)
        assertEquals("Rapido", report["scoreComment"].asString)
        // serviceRequestTicket sends isQualified true for the scored report, and the stored report
        // takes that value.
        assertEquals(true, await<Boolean> { ServiceLineRepository.serviceRequestTicket(JSONObject().put("isQualified", true), "4040", app, client, it) })
        assertEquals(true, report["isQualified"].asBoolean)
    }
}
