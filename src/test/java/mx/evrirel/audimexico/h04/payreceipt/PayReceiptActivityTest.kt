/*
 * Checks the pay receipt screen under Robolectric after signIn: the latest receipt's date and
 * type, opening its PDF, filtering by month and year, and the number of months offered.
 * settleUntil waits for the screen's background loads. Opening the PDF goes through a confirmation
 * dialog and ends with a viewer intent and a decrypted file in the app's files directory.
 */
package mx.evrirel.audimexico.h04.payreceipt

import android.Manifest
import android.app.Application
import android.content.Intent
import android.widget.TextView
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.settleUntil
import mx.evrirel.audimexico.signIn
import mx.evrirel.util.PayUtilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** After the password is confirmed (Detail2 for a result), MainActivity opens the receipts; the last one's PDF is decrypted and opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayReceiptActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theLastReceiptsPdfIsDecryptedWithTheUsersKeyAndOpened() {
        signIn("1001")
        // Grants the storage permissions up front so saving the PDF is not stopped by a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        val screen = Robolectric.buildActivity(PayReceiptActivity::class.java).setup().get()
        val date = screen.findViewById<TextView>(R.id.pay_date)
        settleUntil { date.text.isNotEmpty() }
        // The expected date is formatted through PayUtilities, so the test follows that format
        // rather than a fixed string.
        assertEquals(PayUtilities().getDatePayroll(PayUtilities().getDateFromString("2026-12-15")), date.text.toString())
        assertEquals(app.getString(R.string.payreceipt_type_ne), screen.findViewById<TextView>(R.id.pay_range).text.toString())

        screen.findViewById<TextView>(R.id.pay_pdf).performClick()
        // Accepts the dialog shown after tapping the PDF entry.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.payreceiptdialog_accept).performClick()
        var viewer: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in viewer as soon as it
        // appears.
        settleUntil { shadowOf(screen).nextStartedActivity?.also { viewer = it } != null }
        assertEquals("application/pdf", viewer!!.type)
        // The file is named from the receipt's date and type and must begin with the PDF header,
        // which shows it was decrypted.
        assertTrue(File(app.filesDir, "localFolder/2026-12-15-NE.pdf").readText().startsWith("%PDF-1.4"))
    }

    @Test
    fun pickingAnotherYearListsThatYearsReceipts() {
        signIn("1001")
        val screen = Robolectric.buildActivity(PayReceiptActivity::class.java).setup().get()
        settleUntil { screen.findViewById<TextView>(R.id.pay_date).text.isNotEmpty() }
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.payreceipt_recycler)
        // Index 10 of the zero-based month list is November.
        screen.findViewById<android.widget.Spinner>(R.id.payreceipt_sp_months).setSelection(10)   // November
        // The condition never holds, so this waits out settleUntil's full period for the month
        // change to load.
        settleUntil { false }
        val years = screen.findViewById<android.widget.Spinner>(R.id.payreceipt_sp_years)
        // Selects the spinner position whose SpinnerModel id matches the wanted year; first throws
        // if no such year is offered.
        years.setSelection((0 until years.count).first { (years.getItemAtPosition(it) as mx.evrirel.models.SpinnerModel).id == "2026" })
        settleUntil { (list.adapter?.itemCount ?: 0) > 0 }

        // Two receipts are expected for that month and year.
        assertEquals(2, list.adapter?.itemCount)   // the receipts of 2026-11-15 and 2026-11-30
    }

    @Test
    fun theMonthsToPickAreTheTwelveMonthsOfTheYear() {
        signIn("1001")
        val screen = Robolectric.buildActivity(PayReceiptActivity::class.java).setup().get()
        // One entry per month.
        assertEquals(12, screen.findViewById<android.widget.Spinner>(R.id.payreceipt_sp_months).count)
    }
}
