/*
 * Fills in the Open to Move request form in m17.Main and checks the request that the shared
 * BackendServer receives. The form gets its experience from preferences and its reason list from
 * the backend; the test waits for the reason list before touching any field. Spinners are set
 * through pick, radios are clicked, and the CV comes back through a faked document picker result.
 * After sending, the test polls the openToMoveRequests collection for the request carrying this
 * CV. It then compares the unit, sub-units, reason, status, languages and resume URL.
 */
package mx.evrirel.audimexico.m17

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import backend.BackendServer
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.settleUntil
import mx.evrirel.audimexico.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Settings' Open to Move switch opens m17.Main; a request with CV, sub-units and reason reaches the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewRequestTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setSelection only queues the selection callback, so the main looper is run to idle to let
     * the screen react before the next field is set.
     */
    private fun pick(screen: Main, spinner: Int, position: Int) {
        screen.findViewById<Spinner>(spinner).setSelection(position)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun aCompleteRequestIsSentWithItsCv() {
        signIn("1001")
        // the experience MainResume keeps for the form
        app.getSharedPreferences(mx.evrirel.util.Constants.appPreferences, Context.MODE_PRIVATE).edit()
            .putString("aptitudes", """[{"ou":"M/S","ouSub":"Calidad"}]""").commit()
        val screen = Robolectric.buildActivity(Main::class.java).setup().get()
        // Four reasons means the backend list has loaded; setting fields earlier could be undone
        // by the reload.
        settleUntil { screen.findViewById<Spinner>(R.id.spinnerReason).adapter?.count == 4 }

        // Choosing the unit radio fills the sub-unit spinner, so the radio comes before its
        // spinner's pick.
        screen.findViewById<View>(R.id.radio_MS).performClick()
        pick(screen, R.id.spinnerSubUnidad, 1)              // SP Produccion
        screen.findViewById<View>(R.id.radio_MF_interes).performClick()
        pick(screen, R.id.spinnerSubUnidadInteres, 1)       // FM Mantenimiento
        pick(screen, R.id.spinnerReason, 2)                 // Nuevos retos
        screen.findViewById<View>(R.id.radio_indeterminado).performClick()
        screen.findViewById<EditText>(R.id.txtSoftware).setText("SAP, Excel")
        pick(screen, R.id.spinnerLanguaje, 1)               // English
        // Position 2 of the level spinner, which the language assertion below expects to be
        // Intermedio.
        pick(screen, R.id.spinnerLevel, 2)
        screen.findViewById<View>(R.id.imageLanguajeDelete1).performClick()   // no second language

        // the CV picked from the device's files
        screen.findViewById<View>(R.id.btnAddCV).performClick()
        // The CV button starts a picker for a result; its intent is answered below.
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        // A tiny file that starts like a PDF, named so that the uploaded resume can be recognised
        // by its suffix.
        val cv = File(app.cacheDir, "cv-1001.pdf").apply { writeText("%PDF-1.4 cv") }
        // The file URI comes back as the picker's data, as a document picker would return it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cv)))
        // The button shows the picked file's name once the screen has handled the result.
        settleUntil { screen.findViewById<android.widget.Button>(R.id.btnAddCV).text == "cv-1001.pdf" }

        screen.findViewById<View>(R.id.btnSendRequests).performClick()
        val sent = BackendServer.startOnce().store().coll("openToMoveRequests")
        // The collection is shared, so the request is found by its resume name rather than by
        // position, and the loop waits until it arrives.
        settleUntil { sent.any { it.asJsonObject["resume"]?.asString?.endsWith("cv-1001.pdf") == true } }
        val request = sent.first { it.asJsonObject["resume"]?.asString?.endsWith("cv-1001.pdf") == true }.asJsonObject
        assertEquals(listOf("M/S", "SP Produccion", "FM Mantenimiento", "Nuevos retos", "active"),
            listOf("ou", "ouSub", "ouSubInterest", "reasons", "status").map { request[it].asString })
        // Only one language is sent because the second language row was deleted.
        assertEquals("[{\"level\":\"Intermedio\",\"name\":\"Inglés\"}]", request["languages"].toString())
        // The resume URL is the constant looked up from the string resource e through
        // Utilies.getConstant, followed by resumen/ and the CV's file name.
        assertEquals(screen.getString(R.string.e).let { mx.evrirel.util.Utilies.getConstant(it) } + "resumen/cv-1001.pdf", request["resume"].asString)
    }
}
