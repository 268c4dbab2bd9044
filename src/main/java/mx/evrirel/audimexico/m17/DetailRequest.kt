/*
 * Shows one open-to-move request that arrives as JSON. The user can open its license and résumé
 * PDFs, and can delete the request after confirming. onCreate parses the "request" extra with Gson
 * before onActivityCreate binds views, fills them from the parsed item and wires listeners, so
 * request must be set before any view is filled. Tapping a document downloads it through AWSClient
 * and hands the local file to a PDF viewer through FileProvider. Delete opens a confirmation
 * dialog, and only when onDialogDismissed receives the delete-accept action does the repository
 * call run, finishing the activity on success.
 */
package mx.evrirel.audimexico.m17

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.OpenToMoveRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.FileUtils

class DetailRequest : MainActivity2() {

    /**
     * Parsed from the "request" extra; stays null when that extra is absent.
     */
    private var request: Entity.OpenToMoveListRequest.Item? = null
    private lateinit var headerTitle: TextView
    private lateinit var headerBackBtn : ImageButton
    private var txtUnitCurrent: TextView? = null
    private var txtSubUnitCurrent: TextView? = null
    private var txtExperence: TextView? = null
    private var txtTipoPersonal: TextView? = null
    private var txtTipoContrato: TextView? = null
    private var txtAnos: TextView? = null
    private var txtUnit: TextView? = null
    private var txtSubUnit: TextView? = null
    private var txtMovilidad: TextView? = null
    private var txtRazon: TextView? = null
    private var txtLanguaje: TextView? = null
    private var txtSoftware: TextView? = null
    private var txtPasante: TextView? = null
    private var txtDocument: TextView? = null
    private var txtCV: TextView? = null
    private var btnDelete: AppCompatButton? = null
    private var txvFechaFinContrato: TextView? = null
    private var lnEndDateContract: LinearLayout? = null
    private val TAG ="Audi-OpenToMove-DetailRequest"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_request)
        val bundle = intent.extras

        // bundle!! throws if the activity was started without extras; only a non-null "request"
        // string is parsed.
        if (bundle!!.getString("request") != null) {
            request = Gson().fromJson(bundle.getString("request"), Entity.OpenToMoveListRequest.Item::class.java)
        }

        // Runs after request is assigned, because initDefaultContent reads it.
        onActivityCreate()
    }


    /**
     * Order matters: views must be looked up before content and listeners use them, and the
     * lateinit header fields throw if read earlier.
     */
    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews(){

        headerTitle = this.findViewById(R.id.headerTitle)
        headerBackBtn = this.findViewById(R.id.headerBackBtn)

        txtUnitCurrent = this.findViewById(R.id.txtUnitCurrent)
        txtSubUnitCurrent = this.findViewById(R.id.txtSubUnitCurrent)
        txtExperence = this.findViewById(R.id.txtExperence)
        txtTipoPersonal = this.findViewById(R.id.txtTipoPersonal)
        txtTipoContrato = this.findViewById(R.id.txtTipoContrato)
        txtAnos = this.findViewById(R.id.txtAnos)
        txtUnit = this.findViewById(R.id.txtUnit)
        txtSubUnit = this.findViewById(R.id.txtSubUnit)
        txtMovilidad = this.findViewById(R.id.txtMovilidad)
        txtRazon = this.findViewById(R.id.txtRazon)
        txtLanguaje = this.findViewById(R.id.txtLanguaje)
        txtSoftware = this.findViewById(R.id.txtSoftware)
        txtPasante = this.findViewById(R.id.txtPasante)
        txtDocument = this.findViewById(R.id.txtDocument)
        txtCV = this.findViewById(R.id.txtCV)
        btnDelete = this.findViewById(R.id.btnDelete)
        txvFechaFinContrato = this.findViewById(R.id.txvFechaFinContrato)
        lnEndDateContract = this.findViewById(R.id.lnEndDateContract)
    }

    private fun initDefaultContent() {
        headerTitle.text = getString(R.string.detail_request_title)

        txtUnitCurrent?.text = request?.ou
        txtSubUnitCurrent?.text = request?.ouSub
        // Each experience becomes "ou ouSub " and items are joined by commas, so entries A/B and
        // C/D give "A B ,C D ", trailing spaces included.
        txtExperence?.text = request?.currentExperience?.joinToString(",", "", "") { "${it.ou} ${it.ouSub} " }
        txtTipoPersonal?.text = request?.employeeType
        txtTipoContrato?.text = request?.contractType
        // The end-date row is shown only for the exact, case-sensitive contract type "Temporal";
        // any other value or a null type hides it.
        if (request?.contractType != null) {
            if (request?.contractType.equals("Temporal")) {
                lnEndDateContract?.visibility = View.VISIBLE
                // The end date is rewritten into day/month/year order; a null or empty date leaves
                // the label empty.
                val endDate = changeFormatDate(request?.contractEndDate)
                txvFechaFinContrato?.text = endDate
            } else {
                lnEndDateContract?.visibility = View.GONE
            }
        } else {
            lnEndDateContract?.visibility = View.GONE
        }
        txtAnos?.text = request?.lengthEmployment
        txtUnit?.text = request?.ouInterest
        txtSubUnit?.text = request?.ouSubInterest
        // internationalMobility is force-unwrapped, so a null request or null flag throws here;
        // true maps to the yes string, anything else to no.
        txtMovilidad?.text = if (request?.internationalMobility!!) getString(R.string.response_yes) else getText(R.string.response_no)
        txtRazon?.text = request?.reasons
        // Languages are joined the same way as experiences, each item as "name level ".
        txtLanguaje?.text = request?.languages?.joinToString(",", "", "") { "${it.name} ${it.level} " }
        txtSoftware?.text = request?.softwareExperience
        // "none" hides the whole document row, "license_in_process" reveals the intern label, and
        // any other value keeps the layout defaults.
        when (request?.licenseType){
            "none" ->  {
                val linearDocument = findViewById<LinearLayout>(R.id.linearDocument)
                linearDocument.visibility = View.GONE
            }
            "license_in_process" -> txtPasante?.visibility = View.VISIBLE
        }

        // The label shows only the file name taken from the license URL, underlined over its full
        // length so it reads as a link.
        val document = SpannableString(FileUtils.getFileNameFromURL(request?.license))
        document.setSpan(UnderlineSpan(), 0, document.length, 0)
        txtDocument?.text = document

        // The résumé label is built the same way from the resume URL.
        val CV = SpannableString(FileUtils.getFileNameFromURL(request?.resume))
        CV.setSpan(UnderlineSpan(), 0, CV.length, 0)
        txtCV?.text = CV

    }

    private fun initListeners() {
        headerBackBtn.setOnClickListener {
            onBackPressed()
        }
        // Both taps force-unwrap their URL, so a null license or resume throws instead of
        // downloading.
        txtDocument?.setOnClickListener {
            downloadPdf(request?.license!!)
        }
        txtCV?.setOnClickListener {
            downloadPdf(request?.resume!!)
        }
        // This only opens the confirmation dialog; the deletion itself happens in
        // onDialogDismissed.
        btnDelete?.setOnClickListener {
            showAlertDeleteRequest()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Only the delete-accept action is handled. The loader stays up until the repository callback
     * runs, and the screen closes only when isSuccess is true, so on failure it stays open. The
     * request id and localData are force-unwrapped.
     */
    override fun onDialogDismissed(action: String) {
        if (action == ConfirmationDialog.DIALOG_ACCEPT_DELETE_REQUEST) {
            showLoader()
            OpenToMoveRepository.deleteRequest(
                this, request?.id!!, serverClient, localData!!
            ) { isSuccess, _ ->
                hideLoader()
                if (isSuccess) {
                    finish()
                }
            }
        }

    }

    /**
     * On success with a non-null file the PDF is opened; a failed download or a missing file shows
     * the generic error toast instead.
     */
    private fun downloadPdf(urlAwsPdf: String) {
        val aws = AWSClient.getInstance(applicationContext)
        aws.downLoadFile(urlAwsPdf) { success, file ->
            if (success && file != null) {
                openPDFDocument(file)
            } else {
                Toast.makeText(
                    applicationContext,
                    R.string.general_error_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Wraps the file in a content URI from the app's FileProvider authority and grants read
     * permission so an outside viewer can open it. If no installed app handles PDFs, a toast is
     * shown in place of the exception.
     */
    fun openPDFDocument(pdfFile: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(
            FileProvider.getUriForFile(
                applicationContext,
                getString(R.string.general_file_provider),
                pdfFile
            ), "application/pdf"
        )
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showAlertDeleteRequest() {
        showMessageDialog(
            ConfirmationDialog.DIALOG_TYPE_WARNING_QUESTION, "",
            getString(R.string.body_delete_request_open),
            getString(R.string.general_delete_label),
            getString(R.string.general_go_back_label),
            ConfirmationDialog.DIALOG_ACCEPT_DELETE_REQUEST
        )
    }

    // Converts a yyyy-MM-dd date to dd/MM/yyyy; empty input gives an empty string
    private fun changeFormatDate(stringDate: String?): String {
        if (stringDate.isNullOrEmpty()) {
            return ""
        }
        // formatIni holds the output pattern and formatEnd the input pattern.
        val formatIni = "dd/MM/yyyy"
        val formatEnd = "yyyy-MM-dd"
        val formatInput = SimpleDateFormat(formatEnd)
        // SimpleDateFormat.parse throws ParseException when the text does not begin with a date in
        // the input pattern.
        val date = formatInput.parse(stringDate)
        Log.e(TAG, "formato de fecha: $date")
        val formatOutput = SimpleDateFormat(formatIni)
        val newDate = formatOutput.format(date)
        Log.e(TAG, "nuevo formato: $newDate")
        return newDate
    }
}
