/*
 * Shows pay receipts: the latest one in a header card, and those for a chosen year and month in a
 * list. It can then download, decrypt, open and copy a chosen receipt file. onCreate binds views
 * and attaches listeners before filling the defaults, which fetch the latest payroll and set the
 * month spinner, whose listener fetches the period list. A tap on a card button or list row shows
 * a confirmation dialog unless the stored "payreceipt" flag is false. After that, getKey fetches a
 * secret key and getLastFile checks storage permission, downloads and decrypts the file, and
 * passes it to open. The loader is shown before each server or download call and hidden in its
 * callback.
 */
package mx.evrirel.audimexico.h04.payreceipt

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.adapters.CustomSpinnerAdapter
import mx.evrirel.adapters.PayRollAdapter
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.localcontentmanager.Entity.PayRollResponse
import mx.evrirel.android.localcontentmanager.Entity.PayRollResponse.PayRollFile
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.models.SpinnerModel
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.SecureRepository
import mx.evrirel.util.Constants
import mx.evrirel.util.PayUtilities
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.secure.AmapCipher
import mx.evrirel.util.secure.CryptoUtils
import mx.evrirel.util.showTutorialVideo
import java.io.File

/**
 * Acts as the list adapter's click listener through OnItemInteraction, so taps on rows in the
 * period list reach onPayItemClicked.
 */
class PayReceiptActivity : MainActivity2(),
    PayRollAdapter.OnItemInteraction {

    private var headerBackBtn: ImageButton? = null
    private var headerTitle: TextView? = null
    private var headerHelp: ImageView? = null
    /**
     * Empty-state view for the latest-receipt header; notcontent is the matching empty view for
     * the period list.
     */
    private var currentNotcontent: View? = null
    private var notcontent: View? = null
    private var iconNotConent: ImageView? = null
    private var currentIconNotConent: ImageView? = null
    /**
     * Card holding the latest receipt; btnPdf, btnXml, currentDate and currentType are looked up
     * inside it rather than in the whole layout.
     */
    private var currentReceipt: View? = null
    private var payRecycler: RecyclerView? = null
    private var spinnerYears: AppCompatSpinner? = null
    private var spinnerMonths: AppCompatSpinner? = null
    private var btnPdf: TextView? = null
    private var btnXml: TextView? = null
    private var currentDate: TextView? = null
    private var currentType: TextView? = null
    /**
     * Storage keys of the latest receipt's PDF and XML, set by populateHeader and read by the card
     * buttons; while a key is null, tapping its button does nothing.
     */
    var pdfUrl: String? = null
    var xmlUrl: String? = null

    companion object {
        /**
         * Used by both permission request paths, so onRequestPermissionsResult handles them in one
         * place.
         */
        val REQUEST_CODE_STORAGE_PERMISSION = 1233
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_receipt)
        initViews()
        // Listeners are attached before initDefaultContent installs the spinner adapters and sets
        // the month, so selection changes made there reach the shared listener, which calls
        // getPayInformation.
        initListeners()
        initDefaultContent()
    }

    fun initViews() {
        loaderContainer = findViewById(R.id.loaderContainer)
        headerBackBtn = findViewById(R.id.header_back)
        headerTitle = findViewById(R.id.header_title)
        headerHelp = findViewById(R.id.header_help)
        currentNotcontent = findViewById(R.id.payreceipt_header_empty)
        currentReceipt = findViewById(R.id.payreceipt_card)
        payRecycler = findViewById(R.id.payreceipt_recycler)
        spinnerMonths = findViewById(R.id.payreceipt_sp_months)
        spinnerYears = findViewById(R.id.payreceipt_sp_years)
        payRecycler = findViewById(R.id.payreceipt_recycler)
        notcontent = findViewById(R.id.payreceipt_empty)
        btnPdf = currentReceipt?.findViewById(R.id.pay_pdf)
        btnXml = currentReceipt?.findViewById(R.id.pay_xml)
        // The two icon_not_content lookups are scoped to different containers, so the same id
        // resolves to two separate views.
        currentIconNotConent = currentNotcontent?.findViewById(R.id.icon_not_content)
        iconNotConent = notcontent?.findViewById(R.id.icon_not_content)
        currentDate = currentReceipt?.findViewById(R.id.pay_date)
        currentType = currentReceipt?.findViewById(R.id.pay_range)
    }

    fun initDefaultContent() {
        headerTitle?.text = getString(R.string.payreceipt_title)
        headerHelp?.visibility = View.VISIBLE
        headerBackBtn?.visibility = View.VISIBLE
        iconNotConent?.visibility = View.GONE
        currentIconNotConent?.visibility = View.GONE
        // getPayInformation reads the year item's id and the month position, treating position 0
        // as month 01, so the generated month list is read in calendar order from January.
        spinnerYears?.let {
            it.adapter = CustomSpinnerAdapter(
                applicationContext,
                R.layout.custom_spinner_item,
                PayUtilities().generateYears()
            )
        }
        spinnerMonths?.let {
            it.adapter = CustomSpinnerAdapter(
                applicationContext,
                R.layout.custom_spinner_item,
                PayUtilities().generateMonths()
            )
        }
        // Vertical list; setHasFixedSize tells the RecyclerView that adapter content changes don't
        // change its own size.
        payRecycler?.run {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(
                    applicationContext,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            invalidate()
        }
        // The value is used as a spinner position, which getPayInformation turns into a month
        // number by adding one.
        spinnerMonths?.setSelection(PayUtilities().getCurrentMonth())
        getLastPayInformation()
    }

    private fun getLastPayInformation() {
        showLoader()
        SecureRepository.requestLastPayroll(
            applicationContext,
            serverClient
        ) { success, response ->
            hideLoader()
            // Only the first payroll in the response feeds the header card; on failure or empty
            // content both the header and the list switch to their empty views.
            if (success && !response?.content.isNullOrEmpty()) {
                populateHeader(response?.content?.get(0))
            } else {
                currentNotcontent?.visibility = View.VISIBLE
                currentReceipt?.visibility = View.GONE
                notcontent?.visibility = View.VISIBLE
                payRecycler?.visibility = View.GONE
            }
        }
    }

    private fun getPayInformation() {
        showLoader()
        // The period is the selected year item's id followed by the month position plus one,
        // zero-padded to two digits: a year id of 2024 with position 2 gives 202403.
        val month = "${(spinnerYears?.selectedItem as? SpinnerModel)?.id}${
            String.format("%02d", (spinnerMonths?.selectedItemPosition?.plus(1)))
        }"
        SecureRepository.requestPayroll(
            month,
            applicationContext,
            serverClient
        )
        { success, response ->
            hideLoader()
            // On failure or empty content only the list area switches to its empty view; the
            // header card is left as it was.
            if (success && !response?.content.isNullOrEmpty()) {
                populateList(response?.content)
            } else {
                notcontent?.visibility = View.VISIBLE
                payRecycler?.visibility = View.GONE
            }
        }
    }

    private fun populateHeader(header: PayRollResponse.PayRolls?) {
        header?.let {
            // A null header leaves the views untouched; an empty or null files list shows the
            // header's empty view and hides the card.
            if (it.files?.isNotEmpty() == true) {
                it.files?.let { files ->
                    files.forEachIndexed { index, payrollFiles ->
                        if (index == 0) {
                            currentDate?.text =
                                PayUtilities().getDatePayroll(
                                    PayUtilities().getDateFromString(
                                        header.date
                                    )
                                )
                            pdfUrl = payrollFiles.firstOrNull { file ->
                                file.type == "pdf"
                            }?.key

                            xmlUrl = payrollFiles.firstOrNull { file ->
                                file.type == "xml"
                            }?.key


                            currentType?.text =
                                    PayUtilities().getTypes(applicationContext, payrollFiles[0].payrollType ?: "")
                        }
                    }

                }
                // A missing or empty PDF URL hides its button
                if (!pdfUrl.isNullOrEmpty()) {
                    btnPdf?.setTextColor(this.getColor(R.color.black_real))
                } else {
                    btnPdf?.visibility = View.GONE
                }

                if (xmlUrl?.isNullOrEmpty() != true) {
                    btnXml?.setTextColor(this.getColor(R.color.black_real))
                } else {
                    btnXml?.visibility = View.GONE
                }
                currentNotcontent?.visibility = View.GONE
                currentReceipt?.visibility = View.VISIBLE
            } else {
                currentNotcontent?.visibility = View.VISIBLE
                currentReceipt?.visibility = View.GONE
            }
        }
    }

    private fun populateList(datas: List<PayRollResponse.PayRolls?>?) {
        // The empty view is shown first and replaced only after an adapter is installed, so the
        // early return leaves the list hidden.
        notcontent?.visibility = View.VISIBLE
        payRecycler?.visibility = View.GONE
        if (datas.isNullOrEmpty()) return
        val listItems: ArrayList<List<PayRollFile>> = arrayListOf()
        // Flattens every payroll into one row per file group and stamps each file with its
        // payroll's date, because the adapter receives only the groups. This changes the response
        // objects in place, and null payrolls are skipped.
        datas.forEach { payroll ->
            payroll?.let {
                it.files?.forEach { file ->
                    file.forEach { f ->
                        f.date = payroll.date
                    }
                    listItems.add(file)
                }
            }
        }
        payRecycler?.adapter =
            PayRollAdapter(
                applicationContext,
                listItems,
                this
            )
        notcontent?.visibility = View.GONE
        payRecycler?.visibility = View.VISIBLE
    }

    fun initListeners() {
        headerBackBtn?.setOnClickListener { _: View? -> onBackPressed() }
        headerHelp?.setOnClickListener {
            showTutorialVideo(
                VIDEO_TUTORIAL_SECTION.PAY
            )
        }
        // Both card buttons use the same gate as onPayItemClicked: the "payreceipt" flag defaults
        // to true, so the dialog appears until the user checks its box and accepts. The dialog
        // gets an empty but non-null type, so its accept button still calls getKey.
        btnPdf?.setOnClickListener {
            pdfUrl?.let {
                val pref = getSharedPreferences(
                    Constants.appPreferences, Context.MODE_PRIVATE
                )
                if (pref?.getBoolean("payreceipt", true) ?: true) {
                    showAlertDialogButtonClicked(it, "", 0)
                } else {
                    getKey(it)
                }
            }
        }
        btnXml?.setOnClickListener {
            xmlUrl?.let {
                val pref = getSharedPreferences(
                    Constants.appPreferences, Context.MODE_PRIVATE
                )
                if (pref?.getBoolean("payreceipt", true) ?: true) {
                    showAlertDialogButtonClicked(it, "", 0)
                } else {
                    getKey(it)
                }
            }
        }
        spinnerMonths?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                getPayInformation()
            }
        }
        // Both spinners share one listener, so changing either the year or the month refetches the
        // period list.
        spinnerYears?.onItemSelectedListener = spinnerMonths?.onItemSelectedListener
    }

    private fun getKey(resourceUrl: String) {
        showLoader()
        SecureRepository.requestSecretKey(
            applicationContext,
            serverClient
        ) { success, response ->
            hideLoader()
            // When the request fails or the response has no value field, the loader is hidden and
            // nothing else happens.
            if (success) {
                if (response?.has("value") == true) {
                    val key = response.getString("value")
                    // The fetched key is passed on and used to decrypt the downloaded file.
                    getLastFile(key, resourceUrl)
                }
            }
        }
    }

    fun requestStoragePermission(activity: AppCompatActivity) {
        // Returns early when the permission is already granted; otherwise the answer arrives in
        // onRequestPermissionsResult under REQUEST_CODE_STORAGE_PERMISSION.
        if (isStoragePermissionGranted(activity)) return
        activity.requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            REQUEST_CODE_STORAGE_PERMISSION
        )
    }

    fun isStoragePermissionGranted(activity: AppCompatActivity): Boolean {
        return (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED)
    }

    private fun getLastFile(key: String, url: String) {
        // Without the write permission this only requests it and does not resume the download
        // afterwards; the permission result just shows a toast asking the user to try again.
        if (isStoragePermissionGranted(this)) {
            PermissionManager(this).requestReadWritePemissions(object :
                PermissionManager.OnPermissionResult {
                override fun onPermissionResult(
                    permissionCode: Int,
                    permissionGranted: Boolean
                ) {
                    if (permissionGranted) {
                        // Any cached copy under filesDir/localFolder, named from the key, is
                        // deleted first so the download writes a fresh file.
                        val url2 =
                            File(applicationContext.filesDir?.path + "/localFolder/" + AWSClient.getNameUrl(url))
                        if (url2.exists()) {
                            url2.delete()
                        }
                        showLoader()
                        AWSClient.getInstance(applicationContext)
                            .downLoadPayrollFile(url, applicationContext) { success, file ->
                                hideLoader()
                                if (!success) {
                                    Toast.makeText(
                                        applicationContext,
                                        getString(R.string.payreceipt_error),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    file?.let {
                                        // The branch is chosen by whether the key contains "pdf"
                                        // anywhere, not by which button was tapped. The decrypted
                                        // output is opened when decryptCustom returns one;
                                        // otherwise the downloaded file is opened as it is.
                                        if (url.contains("pdf")) {
                                            val bytes = CryptoUtils.getStringFromFile(it.path)
                                            val decodingFile =
                                                AmapCipher.decryptCustom(
                                                    it,
                                                    bytes,
                                                    key
                                                )
                                            if (decodingFile != null) {
                                                open(true, decodingFile)
                                            } else {
                                                open(true, it)
                                            }
                                        } else {
                                            // The XML path calls decryptCustom but does not use
                                            // its return value. It opens the downloaded File
                                            // object, and only when the content read from it is
                                            // non-empty.
                                            val jsonstring = CryptoUtils.getStringFromFile(it.path)
                                            AmapCipher.decryptCustom(
                                                it,
                                                jsonstring,
                                                key
                                            )
                                            if (!jsonstring.isNullOrEmpty()) {
                                                open(false, it)
                                            }
                                        }
                                    }
                                }
                            }
                    } else {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.payreceipt_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
        } else {
            requestStoragePermission(this)
        }
    }

    fun open(isPdf: Boolean, file: File) {
        try {
            // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read the content URI, and NO_HISTORY
            // keeps the viewer activity out of the back stack once the user leaves it.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            Uri.fromFile(file)
            // FileProvider throws IllegalArgumentException for a file outside the paths declared
            // for this authority, so files passed to open must sit under such a path.
            val contentUri = FileProvider.getUriForFile(
                applicationContext,
                applicationContext.getString(R.string.general_file_provider),
                file
            )
            // Only PDFs get an explicit MIME type; for other files the viewer resolves the type
            // from the content URI through the provider.
            if (isPdf) {
                intent.setDataAndType(contentUri, "application/pdf")
            } else {
                intent.data = contentUri
            }
            // The copy to Downloads runs before the viewer is launched, so it happens even when no
            // app can open the file.
            saveFileToDocuments(file)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.payreceipt_error_open),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(
                applicationContext,
                getString(R.string.payreceipt_error_open),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    private fun saveFileToDocuments(file: File) {
        val name: String = file.name
        // The destination is the Download folder at the root of external storage, keeping the
        // source file name; copyTo with overwrite set to true replaces a file of the same name.
        // Without permission, checkPermission requests it and nothing is copied or announced.
        val destinationFile =
            File(
                (Environment.getExternalStorageDirectory()
                    .absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS) + "/" + name
            )
        if (checkPermission()) {
            file.copyTo(destinationFile, true)
            Toast.makeText(
                applicationContext,
                getString(R.string.payreceipt_downloaded),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * When the permission is missing, this requests it as a side effect and returns false at once;
     * the caller does not wait for the user's answer.
     */
    private fun checkPermission(): Boolean {
        val result = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (result != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_CODE_STORAGE_PERMISSION
            )
            return false
        }
        return true
    }

    fun showAlertDialogButtonClicked(link: String?, type: String?, position: Int) {
        // dialog is declared before the listeners so their lambdas can dismiss it, and it is
        // assigned after create.
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(this)
        builder.setTitle("")
        val customLayout =
            layoutInflater.inflate(R.layout.fragment_confirmation_payreceipt, null)
        builder.setView(customLayout)

        val button =
            customLayout.findViewById<AppCompatButton>(R.id.payreceiptdialog_accept)
        val buttonCancel = customLayout.findViewById<ImageButton>(R.id.payreceiptdialog_close)
        val checkBox = customLayout.findViewById<AppCompatCheckBox>(R.id.payreceiptdialog_check)
        button.setOnClickListener {
            dialog?.dismiss()
            // Checking the box stores false, so later taps skip the dialog and go straight to
            // getKey.
            getSharedPreferences(
                Constants.appPreferences, Context.MODE_PRIVATE
            )?.edit()?.putBoolean("payreceipt", !checkBox.isChecked)?.apply()
            if (link != null && type != null) {
                getKey(link)
            }
        }
        buttonCancel.setOnClickListener {
            dialog?.dismiss()
        }
        dialog = builder.create()
        dialog.show()
        // A non-cancelable dialog ignores back presses and outside touches, so only the accept or
        // close button dismisses it; close leaves the stored flag unchanged.
        dialog.setCancelable(false)
    }

    /**
     * Uses the same gate as the card buttons, but the direct path also needs a non-null type
     * before calling getKey.
     */
    override fun onPayItemClicked(link: String?, type: String?, position: Int) {
        val pref = getSharedPreferences(
            Constants.appPreferences, Context.MODE_PRIVATE
        )
        if (pref?.getBoolean("payreceipt", true) ?: true) {
            showAlertDialogButtonClicked(link, type, position)
        } else {
            if (link != null && type != null) {
                getKey(link)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this activity's request code is handled, and only the first result is examined.
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // After a denial, a false rationale usually means the user chose not to be asked
                // again. Both denial branches show the same error toast, the second only when the
                // first permission is the write permission.
                if (!shouldShowRequestPermissionRationale(
                        permissions[0]
                    )
                ) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.payreceipt_error),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permissions[0]) {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.payreceipt_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                // A grant does not restart the download that asked for it, so the user is told to
                // try again.
                Toast.makeText(
                    applicationContext,
                    getString(R.string.payreceipt_try_again),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
