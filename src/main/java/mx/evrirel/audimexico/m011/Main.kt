/*
 * Shows an access QR code that encodes the user's control number and an expiry one day ahead.
 * onCreate runs initViews, initListeners and initDefaultContent in that order, and initViews
 * computes the expiry string before initDefaultContent calls goToReceipt, which reads it.
 * goToReceipt encrypts "controlNumber;expiry" with AmapCipher, renders it through
 * Utilies.generateQR and shows it, and the redo button repeats that. On Android versions before
 * 8.0 no QR is made and a dialog is shown instead. The open hook methods let subclasses replace
 * individual steps.
 */
package mx.evrirel.audimexico.m011

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.TextViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.zxing.WriterException

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainTripsHistoriesFragment
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.secure.AmapCipher
import mx.evrirel.util.showTutorialVideo

open class Main : MainActivity2() {
    private val TAG = "Audi-QuickAccess"
    private var refreshLayout: SwipeRefreshLayout? = null
    private var headerBackBtn: ImageButton? = null
    private var headerHelp: ImageView? = null
    var ivQR: ImageView? = null
    private var btnRedo: AppCompatButton? = null
    /**
     * Stays empty until goToReceipt reads a non-empty userControlNumber preference; while empty,
     * the payload starts with ";".
     */
    var controlNumber = ""
    var df: DateFormat? = null
    /**
     * Expiry text put into the QR payload; set in initViews and again by the redo button.
     */
    private var formatedDate = ""
    val dateObject = Date()
    private var dateFormater: SimpleDateFormat? = null
    private var tv_subtitleQraccess: TextView? = null
    private var qrAccess: CoordinatorLayout? = null
    private var origin: String? = ""

    companion object {
        /**
         * Intent extra key naming the screen that opened this one; initDefaultContent compares its
         * value with the trip histories fragment's constant.
         */
        val PUTEXTRA_ORIGIN = "putExtra_origen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "initViews")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_access)
        onActivityCreate()
    }

    /**
     * Open so subclasses can change setup; initDefaultContent must stay after initViews because it
     * reads formatedDate and the views found there.
     */
    open fun onActivityCreate() {
        Log.d(TAG, "initViews")
        initViews()
        initListeners()
        initDefaultContent()
    }

    open fun initViews() {
        Log.d(TAG, "initViews")
        refreshLayout = findViewById(R.id.refreshLayout)
        loaderContainer = findViewById(R.id.loaderContainer)
        findViewById<TextView>(R.id.headerTitle)?.apply {
            text = resources.getString(R.string.menu_btn8)
        }
        headerHelp = findViewById<ImageView>(R.id.headerHelp)?.apply {
            visibility = View.GONE
        }
        headerBackBtn = findViewById(R.id.headerBackBtn)
        ivQR = findViewById(R.id.ivQr)
        btnRedo = findViewById(R.id.btnRedo)
        tv_subtitleQraccess = findViewById(R.id.tv_subtitleQraccess)
        dateFormater =
                SimpleDateFormat(
                    Utilies.DATEFORMAT_yyyy_MM_dd_T_HH_MM_SS_Z,
                    Locale.getDefault()
                )
        // Builds the current time through df and Utilies.getDateFromString in the device time
        // zone; the !! below throws if no date comes back.
        val date = df?.format(dateObject)
        val timeZone = TimeZone.getDefault()
        val mDate = Utilies.getDateFromString(date, timeZone)
        val dfMonthDay =
                SimpleDateFormat(
                        Utilies.DATEFORMAT_yyyy_MM_dd_T_HH_MM_SS_Z,
                        Locale.getDefault()
                )
        // QR validity: one day after now
        formatedDate = dfMonthDay.format(mDate!!.time + 86400000)
        qrAccess = findViewById(R.id.qrAccess)
    }

    open fun initDefaultContent() {
        if (intent != null) {
            origin = intent.getStringExtra(PUTEXTRA_ORIGIN)
        }
        val booking = appConfig?.getModule("booking")
        val reservedDeal: Boolean? = booking?.optBoolean("reserved", false)
        // False when the booking module or its "reserved" flag is absent from appConfig.
        if (reservedDeal == true) {
            // The subtitle changes only for a reserved booking opened from the trip histories
            // screen; any other origin, including none, keeps the layout's text. Bold is set after
            // the text appearance so the style does not override it.
            if (!origin.isNullOrEmpty() && origin.equals(MainTripsHistoriesFragment.FRAGMENT_TRIPS_HISTORIES)) {
                tv_subtitleQraccess?.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                tv_subtitleQraccess?.text = getString(R.string.qr_access_subtitle_booking)
                TextViewCompat.setTextAppearance(tv_subtitleQraccess!!, R.style.Body)
                tv_subtitleQraccess!!.typeface = Typeface.DEFAULT_BOLD
            }
        }
        // Runs last, after origin handling and after initViews has set formatedDate.
        goToReceipt()
    }

    open fun initListeners() {
        Log.d(TAG, "initListeners")
        // Help is hidden in initViews, so this listener only acts if the view is made visible
        // again.
        headerHelp?.setOnClickListener {
            showTutorialVideo(VIDEO_TUTORIAL_SECTION.NEWS)
        }
        headerBackBtn?.setOnClickListener { onBackPressed() }
    }

    override fun onConfirmationDialogInteraction(action: String) {
        // The COVID alert action is consumed with nothing done; every other action goes to the
        // parent's handling.
        when (action) {
            ConfirmationDialog.DIALOG_COVID_ALERT -> {
            }
            else -> {
                super.onConfirmationDialogInteraction(action)
            }
        }
    }

    @Throws(WriterException::class)
    private fun goToReceipt() {
        // API 26 (Android 8.0) and above only; older devices get the version dialog and no QR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d(TAG, "initDefaultContent")
            // Keeps the previous controlNumber when the preference is missing or empty.
            preferences?.getString(Constants.userControlNumber, "")?.takeIf { it.isNotEmpty() }
                ?.let {
                    controlNumber = it
                }
            // Recomputes the expiry by the same steps as initViews and replaces the shown image
            // with a newly generated code.
            btnRedo?.setOnClickListener {
                dateFormater =
                        SimpleDateFormat(
                            Utilies.DATEFORMAT_yyyy_MM_dd_T_HH_MM_SS_Z,
                            Locale.getDefault()
                        )
                val date = df?.format(dateObject)
                val timeZone = TimeZone.getDefault()
                val mDate = Utilies.getDateFromString(date, timeZone)
                val dfMonthDay =
                        SimpleDateFormat(
                                Utilies.DATEFORMAT_yyyy_MM_dd_T_HH_MM_SS_Z,
                                Locale.getDefault()
                        )
                // 86,400,000 ms is 24 hours, so e.g. a time of 10:00 today becomes 10:00 tomorrow
                // in the payload.
                formatedDate = dfMonthDay.format(mDate!!.time + 86400000)
                ivQR?.setImageDrawable(bitmapToDrawable(Utilies.generateQR(applicationContext, AmapCipher.encrypt("$controlNumber;$formatedDate", "bG9jYWwtcXItYWNjZXNzLXBhc3Mta2V5LTMyYnl0ZXM="))))
            }
            // The payload is the control number and expiry joined by ";", e.g. "A1;<expiry>"; the
            // QR holds the cipher output, not this plain text.
            ivQR?.setImageDrawable(bitmapToDrawable(Utilies.generateQR(applicationContext, AmapCipher.encrypt("$controlNumber;$formatedDate", "bG9jYWwtcXItYWNjZXNzLXBhc3Mta2V5LTMyYnl0ZXM="))))
        } else {
            showVersionDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    /**
     * Empty hook for subclasses, called on every onResume.
     */
    open fun resumeActivity() {
        Log.d(TAG, "onResume started")
    }

    private fun showVersionDialog() {
        val confirmType = ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE
        val title = getString(R.string.login_signup_popup_control_title)
        val message = getString(R.string.payroll_version_oreo)
        val btnTxt = getString(R.string.login_signup_popup_control_user_error_btn)
        showMessageDialog(confirmType, title, message, btnTxt, "")
    }

    /**
     * Wraps the bitmap with the activity's resources so it is scaled for screen density; a null
     * bitmap still yields a drawable.
     */
    private fun bitmapToDrawable(bitmap: Bitmap?): BitmapDrawable {
        return BitmapDrawable(resources, bitmap)
    }
}
