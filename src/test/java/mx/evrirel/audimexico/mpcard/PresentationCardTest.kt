/*
 * Checks the presentation card for a signed-in user opened with the "permission" extra false: the
 * name, email and position are filled, a QR image is set and the personal phone is hidden.
 */
package mx.evrirel.audimexico.mpcard

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.settleUntil
import mx.evrirel.audimexico.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The digital business card (Settings -> MainPresentationCard), with the personal number only when allowed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PresentationCardTest {
    @Test
    fun theCardShowsTheUserAndThePersonalNumberOnlyWhenAllowed() {
        // Signs in as 1001 before the activity is built, so the screen reads that session when it
        // loads the card.
        signIn("1001")
        // The "permission" extra is false here, which is the case where the personal phone view
        // must end up GONE.
        val card = Robolectric.buildActivity(MainPresentationCard::class.java, Intent().putExtra("permission", false)).setup().get()
        val name = card.findViewById<TextView>(R.id.txvNameColaborator)
        // settleUntil is given the condition that the name has text, and every field is compared
        // only after it returns.
        settleUntil { name.text.isNotEmpty() }
        assertEquals("Ana Lopez Ruiz", name.text.toString())
        assertEquals("ana.lopez@example.com", card.findViewById<TextView>(R.id.txvEmailColaborator).text.toString())
        assertEquals("Operaciones", card.findViewById<TextView>(R.id.txvPositionColaborator).text.toString())
        // A non-null drawable shows only that a QR image was set, not what it encodes.
        assertNotNull(card.findViewById<ImageView>(R.id.imvQrData).drawable)
        assertEquals(View.GONE, card.findViewById<View>(R.id.txvPhonePersonalColaborator).visibility)
    }
}
