package mx.evrirel.audimexico.h04.voucher

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import backend.BackendServer
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.settleUntil
import mx.evrirel.audimexico.signIn
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Job 18: the vouchers card (home "vouchers"): the provider's site, a card photo taken and kept by the backend, then removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VouchersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cards = BackendServer.startOnce().store().coll("voucherCards")

    private fun acceptDialog() {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.acceptBtn).performClick()
    }

    @Test
    fun aCardPhotoIsTakenKeptByTheBackendAndRemoved() {
        signIn("1001")
        // what the check-in keeps of the provider's links
        app.getSharedPreferences(Constants.appPreferences, 0).edit().putString(Constants.VOUCHER_KEY_WEB_URL, "https://vales.example/web").commit()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val screen = Robolectric.buildActivity(Main::class.java).setup().get()
        screen.findViewById<View>(R.id.goToWebBtn).performClick()
        assertEquals(Uri.parse("https://vales.example/web"), shadowOf(screen).nextStartedActivity.data)

        // a tap on the card offers to take its photo; the camera writes it where the app asked
        screen.findViewById<View>(R.id.cardImageView).performClick()
        acceptDialog()
        settleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(screen).nextStartedActivityForResult.intent
        @Suppress("DEPRECATION")
        val camera = (chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent)
        @Suppress("DEPRECATION")
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.pathSegments   // <root of the app's file paths>/<file>
        val photo = File(if (output[0] == "files") app.filesDir else app.getExternalFilesDir(null), output.drop(1).joinToString("/"))
        photo.outputStream().use { Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, null)
        val prefs = app.getSharedPreferences(Constants.appPreferences, 0)
        settleUntil { prefs.getString(Constants.VOUCHER_CARD_URL, "")!!.isNotEmpty() }
        assertEquals(prefs.getString(Constants.VOUCHER_CARD_URL, ""), cards.first { it.asJsonObject["controlNumber"].asString == "1001" }.asJsonObject["url"].asString)

        screen.findViewById<View>(R.id.btn_borrar).performClick()
        acceptDialog()
        settleUntil { cards.none { it.asJsonObject["controlNumber"].asString == "1001" } }
        assertEquals(0, cards.count { it.asJsonObject["controlNumber"].asString == "1001" })
    }
}
