/*
 * Exercises session handling against the shared local backend: login, relaunch, setting a first
 * password and resetting a forgotten one by SMS code, fingerprint login, updated terms, revoked
 * consent, logout and expired sessions, contact edits and the guest pages. Most tests drive the
 * app through LaunchApp step scripts, then read the backend's store directly or call its check-in
 * endpoint to see whether a token still works. Tests that change store fields others depend on set
 * them back, because one store serves every test in the JVM.
 */
package mx.evrirel.audimexico

import android.content.Context
import backend.BackendServer
import com.sun.net.httpserver.HttpServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.m00.Detail1
import mx.evrirel.models.LoginModel
import mx.evrirel.repositories.LoginRepository
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** Session and account, each walked from the launcher as the start command walks it. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    private val host = LaunchApp()
    /**
     * A getter, so each use asks BackendServer.startOnce for the store instead of keeping one from
     * construction.
     */
    private val store get() = BackendServer.startOnce().store()
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)

    /**
     * Builds only the step script; the caller decides whether it starts a walk or continues one.
     */
    private fun login(controlNumber: String, password: String) =
        "click:loginBtn;type:EditTextControlNumber=$controlNumber;click:ButtonLoggin;type:EditTextPassword=$password;click:ButtonLoggin;wait:2"

    /** What the backend answers to a check-in with that token. */
    private fun checkInStatus(token: String?) = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI.create("http://127.0.0.1:8765/users/checkin")).header("Authorization", "Bearer $token")
            .POST(HttpRequest.BodyPublishers.ofString("{}")).build(), HttpResponse.BodyHandlers.ofString()).statusCode()

    @Test
    fun anSmsCodeReplyWithoutItsValidityEndsUnsuccessfully() {
        // Port 0 lets the system pick a free port; every path answers 200 with an empty JSON
        // object, so the reply carries no validity field.
        val reply = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> "{}".toByteArray().let { ex.sendResponseHeaders(200, it.size.toLong()); ex.responseBody.use { b -> b.write(it) } } }
            start()
        }
        val app = RuntimeEnvironment.getApplication()
        val client = ServerClient(app, "", "http://127.0.0.1:${reply.address.port}", "es", 409) { _, _ -> }
        var ok: Boolean? = null
        // ok stays null until the repository calls back; only the first argument is kept.
        LoginRepository.requestValidateSMS(app, client, "123456", LoginModel().apply { controlNumber = "1008" }) { valid, _ -> ok = valid }
        // Advances the main looper so a callback delivered there can run; after 10 s without one,
        // ok is still null and the assertion fails.
        awaitWithClock { ok != null }
        // Stopped before asserting, so the server does not stay bound when the assertion fails.
        reply.stop(0)
        assertEquals(false, ok)
    }

    @Test
    fun aStoredSessionStartsAgainForItsUserAndANewerVersionOpensTheUpdate() {
        // The completed login leaves a stored session that the next launch picks up.
        host.walk(login("1004", "trainee2024"), print = false)
        val restart = host.then("launch") as Detail1
        assertEquals("Dario Sosa", (restart.findViewById<android.widget.TextView>(R.id.userName)).text.toString())
        assertEquals("2221234567", prefs.getString(Constants.phoneCare, null))

        val app = store.section("app")
        // With the backend advertising version 999, the launch is expected to stop at MainUpdate.
        app.addProperty("version", 999)
        try {
            assertEquals(mx.evrirel.audimexico.m00.MainUpdate::class.java, host.then("launch")!!.javaClass)
        } finally { app.addProperty("version", 208) }
    }

    @Test
    fun anUnregisteredNumberSetsItsPasswordWithTheSmsCodeAndAForgottenOneIsSetAgain() {
        store.user("1008").remove("password")   // unregistered, whatever ran before in this JVM
        val home = host.walk("click:loginBtn;type:EditTextControlNumber=1008;click:ButtonLoggin;wait:1;sms:;click:ButtonValidate;" +
            "type:EditTextPassword=nuevo2024ab;type:EditTextConfirmPassword=nuevo2024ab;click:acceptTerms;click:acceptConditions;click:ButtonNext;wait:2", print = false)
        assertEquals(MainActivity::class.java, home!!.javaClass)
        // The store holds the new password exactly as it was typed.
        assertEquals("nuevo2024ab", store.user("1008")["password"].asString)

        // Logs out through the drawer, then takes the forgotten-password path for the same number,
        // which again ends at MainActivity with the password replaced.
        val again = host.then("click:headerMenu;click:Logout;click:General accet;wait:1;type:EditTextControlNumber=1008;click:ButtonLoggin;click:passForgotten;click:Login popup password reset btn2;wait:1;sms:;click:ButtonValidate;" +
            "type:EditTextPassword=otra2024abc;type:EditTextConfirmPassword=otra2024abc;click:acceptTerms;click:acceptConditions;click:ButtonNext;wait:2")
        assertEquals(MainActivity::class.java, again!!.javaClass)
        assertEquals("otra2024abc", store.user("1008")["password"].asString)
    }

    @Test
    fun fingerprintLoginIsEnabledAfterThePasswordAndThenOpensTheHome() {
        // The finger:enroll step comes before the login; after the password, the walk is expected
        // to stop at Detail5.
        host.walk("finger:enroll;" + login("1003", "extern2024"), print = false)
        assertEquals(mx.evrirel.audimexico.m00.Detail5::class.java, host.current!!.javaClass)
        // Accepting leads to Detail6, where the finger step is expected to turn the preference on.
        assertEquals(mx.evrirel.audimexico.m00.Detail6::class.java, host.then("click:loginFaceIdYesBtn;finger")!!.javaClass)
        assertTrue(prefs.getBoolean(Constants.userHasFingerAuthEnabled, false))
        // A later launch followed by a finger step alone reaches the home, without the password.
        assertEquals(MainActivity::class.java, host.then("click:loginFaceIdYesBtn;launch;finger")!!.javaClass)
    }

    @Test
    fun updatedTermsAreAcceptedOrDeclinedWithALogout() {
        host.walk(login("1005", "practice2024"), print = false)
        // v0 differs from v1, the value an acceptance writes, so the next launch stops at lUpdate.
        store.user("1005").addProperty("acceptedTermsV2", "v0")
        assertEquals(lUpdate::class.java, host.then("launch")!!.javaClass)
        host.then("click:acceptTerms;click:buttonContinue;wait:1")
        assertEquals("v1", store.user("1005")["acceptedTermsV2"].asString)

        store.user("1005").addProperty("acceptedTermsV2", "v0")
        // Kept before the logout so the check-in call can show that this exact token was ended.
        val token = prefs.getString(Constants.accessToken, null)
        assertEquals(lUpdate::class.java, host.then("launch")!!.javaClass)
        assertEquals(Detail1::class.java, host.then("click:closeSession;click:Config bottom panel btn1;wait:1")!!.javaClass)
        // A 401 from check-in shows the session is gone on the server, not only cleared on the
        // device.
        assertEquals(401, checkInStatus(token))
    }

    @Test
    fun updatedTermsAloneShowTheTermsText() {
        host.walk(login("1005", "practice2024"), print = false)
        store.user("1005").addProperty("acceptedTermsV2", "v0")
        try {
            // lUpdate shows its terms in a WebView; Robolectric's shadow keeps the last
            // loadDataWithBaseURL data.
            val update = host.then("launch;wait:1") as lUpdate
            val web = update.findViewById<android.webkit.WebView>(R.id.webview)
            assertEquals("<p>Terminos y condiciones</p>", org.robolectric.Shadows.shadowOf(web).lastLoadDataWithBaseURL.data)
        } finally { store.user("1005").addProperty("acceptedTermsV2", "v1") }
    }

    @Test
    fun theLegalTextsShowAndRevokingConsentLogsOut() {
        host.walk(login("1001", "colab-2024") + ";click:headerMenu;click:profileMenu;click:goToLegales", print = false)
        assertEquals(LegalsActivity::class.java, host.current!!.javaClass)
        val token = prefs.getString(Constants.accessToken, null)
        assertEquals(Detail1::class.java, host.then("click:revokeTerms;click:Tyc update alert revoke botón;wait:1")!!.javaClass)
        // Revoking removes the field from the user instead of blanking its value.
        assertTrue(!store.user("1001").has("acceptedTermsV2"))
        assertEquals(401, checkInStatus(token))
        // Both fields are put back as v1 for later logins as 1001.
        store.user("1001").addProperty("acceptedTermsV2", "v1")
        store.user("1001").addProperty("acceptedPrivacyV2", "v1")
    }

    @Test
    fun aRevokeThatCannotReachTheServerLeavesTheLegalScreenUsable() {
        // Screens signs in without the login screens, so LegalsActivity opens directly.
        val s = Screens("1001")
        s.start(LegalsActivity::class.java)
        // With no active network the revoke cannot reach the backend.
        org.robolectric.Shadows.shadowOf(s.app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        s.click("revokeTerms")
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.cancelBtn).performClick()   // the revoke button
        s.settle()
        // A hidden loader means the screen is usable again after the failed request.
        assertEquals(android.view.View.GONE, s.view<android.view.View>("loaderContainer").visibility)
    }

    @Test
    fun theDrawerLogsOutAndAnEndedSessionForcesTheLogout() {
        host.walk(login("1001", "colab-2024"), print = false)
        val token = prefs.getString(Constants.accessToken, null)
        assertEquals(Detail1::class.java, host.then("click:headerMenu;click:Logout;click:General accet;wait:1")!!.javaClass)
        assertEquals(401, checkInStatus(token))

        // The logout lands where the control number is typed directly, so the script's first tap
        // is dropped.
        host.then(login("1001", "colab-2024").removePrefix("click:loginBtn;"))
        // the data file's session lifetime is over for the session this login opened: the backend answers 401
        store.section("app").addProperty("sessionSeconds", 1)
        try {
            assertEquals(Detail1::class.java, host.then("wait:1;click:headerchat")!!.javaClass)
        } finally { store.section("app").addProperty("sessionSeconds", 28800) }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.main_force_logout_message), ShadowToast.getTextOfLatestToast())
        // The default is "", so an absent key passes this check as well as an emptied one.
        assertEquals("", prefs.getString(Constants.accessToken, ""))
    }

    @Test
    fun theEditedContactDataAndAPickedPhotoAreSavedOnTheUser() {
        // editarContactData is tapped both before and after the typing.
        host.walk(login("1001", "colab-2024") + ";click:headerMenu;click:profileMenu;click:editarContactData;" +
            "type:editTextPhone=5598765432;type:editExtension=1234;click:editarContactData;wait:1", print = false)
        assertEquals("5598765432", store.user("1001")["editableCellPhoneNumber"].asString)
        assertEquals("1234", store.user("1001")["editableTelephoneExtension"].asString)
        // The phone is kept both on the backend user and in the preferences.
        assertEquals("5598765432", prefs.getString(Constants.userEditablePhone, null))

        // the photo picked in the gallery goes to the file store and becomes the user's picture
        host.then("click:changeProfileImage;click:acceptBtn;pick:src/main/res/mipmap/icon_discussion.png;wait:2")
        // The last segment of this URL names the object in the local bucket.
        val picture = store.user("1001")["picture"].asString
        assertEquals(picture, prefs.getString(Constants.userPicture, null))
        // Reading the object back from the local file store shows the upload reached the bucket
        // with content.
        assertTrue(java.net.URL("http://127.0.0.1:8765/s3/local-bucket/" + picture.substringAfterLast('/')).readBytes().isNotEmpty())
    }

    @Test
    fun aGuestBrowsesTheGeneralInformation() {
        // There is no login here: the guest pages open from the launch screen through moreBtn.
        assertEquals(mx.evrirel.audimexico.m07.DetailPost::class.java, host.walk("click:moreBtn;click:Historia", print = false)!!.javaClass)
        assertEquals(mx.evrirel.audimexico.m07.DetailList::class.java, host.then("back;click:Servicios")!!.javaClass)
        assertEquals(mx.evrirel.audimexico.m07.DetailPost::class.java, host.then("click:Comedor")!!.javaClass)
        // After Comedor, two backs are needed: one leaves DetailPost and one leaves DetailList.
        assertEquals(mx.evrirel.audimexico.m07.DetailSwipe::class.java, host.then("back;back;click:Galeria")!!.javaClass)
        assertEquals(mx.evrirel.audimexico.m07.DetailVideo::class.java, host.then("back;click:Recorrido virtual")!!.javaClass)
    }
}
