/*
 * Drives the vouchers screen through LaunchApp step scripts and the local BackendServer, then
 * checks what reaches shared preferences, the backend's voucherCards collection and its file
 * store. Two tests walk from login to the vouchers screen and take a card photo, one through the
 * scripted camera step and one by answering the camera request by hand with an empty intent. The
 * other two call LocalData and VoucherRepository directly. They check that the coupon links are
 * stored, and that removing the image fails when there is no network.
 */
package mx.evrirel.audimexico.h04.voucher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.MediaStore
import backend.BackendServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.LaunchApp
import mx.evrirel.audimexico.awaitWithClock
import mx.evrirel.repositories.VoucherRepository
import mx.evrirel.repositories.await
import mx.evrirel.util.Constants
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/** Walked from the launcher: the vouchers card's provider site, a card photo taken with the camera and kept by the backend, then removed; the check-in's coupon links as stored. */
@RunWith(RobolectricTestRunner::class)
class VouchersTest {
    @Test
    fun aCardPhotoIsTakenKeptByTheBackendAndRemoved() {
        // The script is a list of action:target steps split by semicolons: log in as 1001, open
        // the personal menu, go to vouchers and wait; walk returns the screen it ends on, which
        // must not be null.
        val host = LaunchApp()
        val screen = host.walk("click:loginBtn;type:EditTextControlNumber=1001;click:ButtonLoggin;type:EditTextPassword=colab-2024;click:ButtonLoggin;wait:3;" +
            "click:Menu personal;click:goToVouchers;wait:2", print = false)!!
        host.find("goToWebBtn")!!.performClick()
        // Robolectric records the started activity instead of opening a browser, so the web button
        // is checked by the data URI of its intent.
        assertEquals("https://vales.example/web", shadowOf(screen).nextStartedActivity.dataString)

        // startOnce gives the one shared backend, so the collection holds every test's cards; mine
        // narrows it to control number 1001.
        val cards = BackendServer.startOnce().store().coll("voucherCards")
        // This is a lambda rather than a value so that each call reads the collection as it is
        // then, before and after the removal.
        val mine = { cards.filter { it.asJsonObject["controlNumber"].asString == "1001" } }
        // The camera step answers the photo request with the given PNG; the two-second wait lets
        // the upload finish before the backend is read.
        host.then("click:cardImageView;click:acceptBtn;camera:src/main/res/mipmap/icon_discussion.png;wait:2")
        // The screen keeps the uploaded card's URL in the app preferences; the empty default would
        // make the next assertion fail if nothing was kept.
        val url = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).getString(Constants.VOUCHER_CARD_URL, "")!!
        // single() also fails if 1001 has no card or has several, so a repeated upload would not
        // pass.
        assertEquals(url, mine().single().asJsonObject["url"].asString)
        // The stored object is fetched from the backend's local bucket by the last path segment of
        // the kept URL; any non-empty body shows the bytes were stored.
        assertTrue(URL("http://127.0.0.1:8765/s3/local-bucket/" + url.substringAfterLast('/')).readBytes().isNotEmpty())

        // Delete, confirm, then wait, so that the removal request has reached the backend before
        // the count is read.
        host.then("click:btn_borrar;click:acceptBtn;wait:2")
        assertEquals(0, mine().size)
    }

    @Test
    fun aCheckInWithBothCouponLinksKeepsEach() {
        // No screen is involved: the check-in payload goes straight to the local store.
        val local = LocalData.getInstance(RuntimeEnvironment.getApplication())
        var stored: Boolean? = null
        // One generalInfo entry holding both coupon links under the keys the check-in sends.
        local.handleUpdate(JSONObject().put("generalInfo", org.json.JSONArray().put(JSONObject()
            .put("Coupons-webLink", "https://vales.example/web").put("Coupons-androidLink", "https://vales.example/app")))) { stored = it }
        // handleUpdate reports through a callback, so the test waits until the flag is set
        // whatever its value.
        awaitWithClock { stored != null }
        var generals: Entity.InfoGenerals? = null
        local.getGeneralAppInfo { _, g -> generals = g }
        awaitWithClock { generals != null }
        // The stored entity exposes the two links under the vaucher-spelled fields, web and app
        // respectively.
        assertEquals("https://vales.example/web", generals!!.vaucherWebLink)
        assertEquals("https://vales.example/app", generals!!.vaucherAppLink)
    }

    @Test
    fun aCameraThatAnswersWithAnEmptyIntentStillGivesTheCardPhoto() {
        val host = LaunchApp()
        host.walk("click:loginBtn;type:EditTextControlNumber=1001;click:ButtonLoggin;type:EditTextPassword=colab-2024;click:ButtonLoggin;wait:3;" +
            "click:Menu personal;click:goToVouchers;wait:2", print = false)
        // This time no camera step is used, so the request stays pending for the test to answer by
        // hand.
        val screen = host.then("click:cardImageView;click:acceptBtn")!!
        // some camera apps write the photo to EXTRA_OUTPUT and answer OK with an intent that holds no data
        val asked = shadowOf(screen).nextStartedActivityForResult
        // The request is a chooser; single() requires exactly one initial intent, the camera one
        // that carries the EXTRA_OUTPUT URI.
        val camera = asked.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.filterIsInstance<Intent>().single()
        // Writes the PNG through the content resolver to the URI the screen handed to the camera,
        // so the photo exists where the screen will look.
        FileOutputStream(screen.contentResolver.openFileDescriptor(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!, "w")!!.fileDescriptor).use { File("src/main/res/mipmap/icon_discussion.png").inputStream().copyTo(it) }
        // RESULT_OK with a bare Intent(): no data URI, so the screen has to fall back to its own
        // output URI.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent())
        host.then("wait:2")

        val url = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).getString(Constants.VOUCHER_CARD_URL, "")!!
        // The predicate form of single fails on zero or duplicate cards for 1001, and the card's
        // URL must equal the one kept in preferences.
        assertEquals(url, BackendServer.startOnce().store().coll("voucherCards").single { it.asJsonObject["controlNumber"].asString == "1001" }.asJsonObject["url"].asString)
    }

    @Test
    fun removingTheCardPhotoWithoutAConnectionEndsUnsuccessfully() {
        val app = RuntimeEnvironment.getApplication()
        // With no active network the repository should give up before any request is made.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // A client with a backend session for 1001 against the local server; its last argument is
        // a callback that ignores everything.
        val client = ServerClient(app, BackendServer.startOnce().store().openSession("1001"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }
        // await turns the callback's Boolean into a return value; false is the unsuccessful
        // outcome.
        assertEquals(false, await<Boolean> { VoucherRepository.requestRemoveImage(app, client, it) })
    }
}
