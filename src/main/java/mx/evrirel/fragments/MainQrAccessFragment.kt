/*
 * Runs a health check and then shows an access QR. TestCovid drives the survey inside the included
 * view and calls back either showDialogAlert, which asks the host to show the alert popup, or
 * showQrAcces, which hides the survey and draws the QR. btnRedo calls showSurvey to hide the QR
 * and show the survey again. The QR encodes the stored control number and an expiry time joined by
 * a semicolon.
 */
package mx.evrirel.fragments

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m11.TestCovid
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.models.PoUpContent
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import mx.evrirel.util.secure.AmapCipher
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * QR access: the user first answers the three-question health check (m11.TestCovid); a risk
 * answer shows the alert dialog, otherwise the access QR is shown: the control number and an
 * expiry 24 h ahead, encrypted as in m011.Main. Redo starts the check again.
 */
class MainQrAccessFragment : MainSectionFragment(), TestCovid.onListenerTestcovid {

    companion object {
        val TAG = "Audi-MainQrAccess"

        fun newInstance(arg: Bundle): MainQrAccessFragment {
            return MainQrAccessFragment().apply { arguments = arg }
        }
    }

    override var innerTag: String = TAG

    /**
     * Stays null if the included survey view is missing, and then every call on it does nothing.
     */
    private var testCovid: TestCovid? = null
    private var surveyView: View? = null
    private var ivQr: ImageView? = null
    private var btnRedo: AppCompatButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        currentFragmentView = inflater.inflate(R.layout.fragment_main_qr_access, container, false)
        createFragmentView(currentFragmentView)
        return currentFragmentView
    }

    override fun initViews() {
        super.initViews()
        surveyView = currentFragmentView?.findViewById(R.id.include_temp_test_survey_covid)
        ivQr = currentFragmentView?.findViewById(R.id.ivQr)
        btnRedo = currentFragmentView?.findViewById(R.id.btnRedo)
        // Built here so that initListeners, which runs later, can wire its controls.
        surveyView?.let { testCovid = TestCovid(it, this) }
    }

    override fun initDefaultContent() {
        super.initDefaultContent()
        showSurvey()
    }

    override fun initListeners() {
        super.initListeners()
        testCovid?.initListeners()
        btnRedo?.setOnClickListener { showSurvey() }
    }

    private fun showSurvey() {
        // Called before the survey shows, on the first display and on every redo.
        testCovid?.refreshComponet()
        surveyView?.visibility = View.VISIBLE
        ivQr?.visibility = View.GONE
        btnRedo?.visibility = View.GONE
    }

    override fun showDialogAlert() {
        // The popup is shown by the host; with no mainListener nothing appears.
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                null, SHOW_POPUP_ACTION, 0, "",
                PoUpContent(dialogType = ConfirmationDialog.DIALOG_COVID_ALERT), TAG
            )
        )
    }

    override fun showQrAcces() {
        surveyView?.visibility = View.GONE
        ivQr?.visibility = View.VISIBLE
        btnRedo?.visibility = View.VISIBLE
        // Without a stored control number or a MainActivity2 host, the payload starts with an
        // empty number, for example ";2026-12-18T10:00:00…".
        val controlNumber = (activity as? MainActivity2)?.preferences?.getString(Constants.userControlNumber, "") ?: ""
        val expiry = SimpleDateFormat(Utilies.DATEFORMAT_yyyy_MM_dd_T_HH_MM_SS_Z, Locale.getDefault())
            .format(Date(System.currentTimeMillis() + 86400000))
        try {
            // If generateQR returns null, the image is left unchanged, so an earlier QR may stay
            // visible.
            Utilies.generateQR(requireContext(), AmapCipher.encrypt("$controlNumber;$expiry", "bG9jYWwtcXItYWNjZXNzLXBhc3Mta2V5LTMyYnl0ZXM="))?.let {
                ivQr?.setImageDrawable(BitmapDrawable(resources, it))
            }
        } catch (e: Exception) {
            Log.e(TAG, "QR not generated: ${e.message}")
        }
    }
}
