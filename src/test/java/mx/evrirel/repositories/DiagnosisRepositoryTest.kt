/*
 * One test follows a diagnosis survey for user 1007 from its first answer to its end through
 * DiagnosisRepository, checking the progress record in the backend store after each call. It also
 * checks that updating an unknown survey fails and shows the general error toast.
 */
package mx.evrirel.repositories

import backend.BackendServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A diagnosis survey's progress and status as MainDiagnosisFlowSurvey saves them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiagnosisRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    private val client = ServerClient(app, server.store().openSession("1007"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    @Test
    fun anAnswerStartsTheSurveyAndTheLastStepEndsIt() {
        // Stores answer 2 for survey 1, which creates 1007's progress record with the status
        // inProgress.
        assertEquals(true, await<Boolean> { DiagnosisRepository.updateProgressQuestion(app, client, 21, 2, "No", 1, it) })
        // The record is read from the store once; the assertions further down read the same object
        // again and see the status and step set by the later update.
        val progress = server.store().coll("diagnosisProgress").map { it.asJsonObject }
            .single { it["controlNumber"].asString == "1007" && it["surveyId"].asString == "1" }
        assertEquals("inProgress", progress["status"].asString)
        assertEquals(2, progress["answers"].asJsonArray.single().asJsonObject["answerId"].asInt)

        assertEquals(true, await<Boolean> { DiagnosisRepository.updateStatusSurvey(app, client, 1, 1, "ended", it) })
        assertEquals("ended", progress["status"].asString)
        assertEquals(1, progress["step"].asInt)

        // A survey the backend does not know is an error the user is told about.
        assertEquals(false, await<Boolean> { DiagnosisRepository.updateStatusSurvey(app, client, 99, 1, "ended", it) })
        assertEquals(app.getString(R.string.general_error_message), ShadowToast.getTextOfLatestToast())
    }
}
