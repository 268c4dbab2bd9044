/*
 * Posts an answer to question id 999999, which the test expects the local backend to reject, and
 * checks that SurveyRepository.postAnswer reports false and shows the general error toast.
 */
package mx.evrirel.repositories

import android.os.Looper
import backend.BackendServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SurveyRepositoryTest {

    @Test
    fun answerToAQuestionTheServerRejectsReportsFailureWithTheGeneralErrorToast() {
        val server = BackendServer.startOnce()
        val context = RuntimeEnvironment.getApplication()
        val client = ServerClient(context, server.store().openSession("1005"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }
        var result: Boolean? = null

        SurveyRepository.postAnswer(context, client, arrayListOf("7"), 999999, "binary") { result = it }
        // Polls for up to 10 seconds, idling the main looper every 20 ms so anything posted to it
        // can run; a timeout leaves result null and fails the first assert.
        val end = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(false, result)
        assertEquals(context.getString(R.string.general_error_message), ShadowToast.getTextOfLatestToast())
    }
}
