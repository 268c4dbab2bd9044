/*
 * Entry screen for ticket scanning. Its button gets camera permission, launches
 * InternalReaderActivity for a result and sends the returned code to EventsRepository.validateQR.
 * validateMessage maps the server response into a validation, and each branch of the validation
 * callback ends by showing it in a DialogReaderFragment tagged "READER". If camera permission is
 * already held, a PermissionManager read/write request gates the launch; if not, the system camera
 * request under REQUEST_IMAGE_PERMISSION does, and its grant launches the scanner directly. A
 * loader stays visible while the validation request is in flight.
 */
package mx.evrirel.audimexico.h03.reader

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.EventsRepository
import mx.evrirel.util.Utilies

class ReaderActivity : MainActivity2() {

    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageButton? = null
    private var headerCloseBtn: ImageView? = null
    private var loader : ProgressBar? = null

    private var detector : BarcodeDetector? = null

    companion object {

        const val REQUEST_IMAGE_CAPTURE = 1
        const val REQUEST_IMAGE_PERMISSION = 2


        /**
         * onActivityResult matches this code to recognise the scanner's result.
         */
        const val REQUEST_CAMERA_READER = 123

        /**
         * Passed through Utilies.getConstant to get the name of the response field that
         * validateCode checks first.
         */
        const val MESSAGE_KEY: String = "TUVTU0FHRV9LRVk="
    }

    private var btnRead: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reader)

        initViews()
        initListeners()

    }

    override fun onStart() {
        super.onStart()

        // A new detector limited to Data Matrix and QR formats, joined with bitwise or, is built
        // on every start; the camera scanning itself uses InternalReaderActivity's own detector.
        detector = BarcodeDetector.Builder(applicationContext)
            .setBarcodeFormats(Barcode.DATA_MATRIX or Barcode.QR_CODE)
            .build()

        if (detector?.isOperational() == false) {
            // an unavailable detector is not reported to the user
        }
    }

    private fun initViews() {
        btnRead = findViewById(R.id.reader_btn_open)

        headerBackBtn = this.findViewById(R.id.headerBackBtn)
        headerCloseBtn = this.findViewById(R.id.headerCloseBtn)

        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        loader = findViewById(R.id.reader_loader)

        headerTitle?.text = getString(R.string.qr_title)
        headerBackBtn?.visibility = View.GONE
        headerCloseBtn?.visibility = View.VISIBLE


    }

    private fun initListeners() {
        headerCloseBtn?.setOnClickListener { onBackPressed() }
        btnRead?.setOnClickListener {

            // With camera permission already granted, the launch still waits for the read/write
            // permissions from PermissionManager; a refusal there shows the toast and opens no
            // scanner.
            if (checkPermission())
                PermissionManager(this).requestReadWritePemissions(object : PermissionManager.OnPermissionResult {
                    override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
                        if(permissionGranted)
                            dispatchTakePictureIntent()
                        else
                            Toast.makeText(applicationContext, getString(R.string.general_necessary_permissions_error), Toast.LENGTH_SHORT).show()
                    }
                })
            else
                requestPermission()
        }

    }

    private fun checkPermission(): Boolean {
        if (
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }

        return true
    }

    fun requestPermission() {
        // The answer arrives in onRequestPermissionsResult under REQUEST_IMAGE_PERMISSION.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_IMAGE_PERMISSION)
    }

    fun dispatchTakePictureIntent() {

        val intent = Intent(this,InternalReaderActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The result comes back to onActivityResult under REQUEST_CAMERA_READER.
        startActivityForResult(intent,REQUEST_CAMERA_READER)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_IMAGE_PERMISSION -> {
                // A grant here launches the scanner without the PermissionManager step that is
                // used when the permission was already held.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent()
                } else {
                    Toast.makeText(applicationContext, getString(R.string.general_necessary_permissions_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CAMERA_READER) {
            if (resultCode == Activity.RESULT_OK) {
                // The extra is cast to a nullable String, so a missing extra gives null and
                // nothing is validated or shown.
                val QR = data?.extras?.get("QR") as String?
                QR?.let { validateCode(it) }
            }
        }
    }

    private fun validateCode(QR:String) {
        // The loader is set visible in two ways here, and the callback undoes both first, before
        // any dialog appears.
        showLoader()
        loader?.visibility = View.VISIBLE
        EventsRepository.validateQR(QR, applicationContext,serverClient){ success, response ->
            hideLoader()
            loader?.visibility = View.GONE

            // The MESSAGE_KEY field is checked before "err", so a response carrying both is judged
            // by the former; a successful response with neither gets the generic qr_error result.
            if(success && response!=null)
            {
                if (response.has(Utilies.getConstant(MESSAGE_KEY))){
                    val validation_results = validateMessage(response.getString(Utilies.getConstant(MESSAGE_KEY)))
                    DialogReaderFragment(validation_results).show(supportFragmentManager, "READER")
                } else if (response.has("err")) {
                    val validation_results = validateMessage(response.getString("err"))
                    DialogReaderFragment(validation_results).show(supportFragmentManager, "READER")
                } else {
                    val validation_results = validation(false, getString(R.string.qr_error))
                    DialogReaderFragment(validation_results).show(supportFragmentManager, "READER")
                }
            }
            else
            {
                // A failed call still reports the server's "err" text when present, otherwise the
                // generic qr_error result.
                if (response != null && response.has("err")){
                    val validation_results = validateMessage(response.getString("err"))
                    DialogReaderFragment(validation_results).show(supportFragmentManager, "READER")
                } else {
                    val validation_results = validation(false, getString(R.string.qr_error))
                    DialogReaderFragment(validation_results).show(supportFragmentManager, "READER")
                }
            }
        }
    }

    private fun validateMessage(message : String?) : validation {

        // Starts as invalid with the qr_error text, which is returned unchanged for a null or
        // empty message and which DialogReaderFragment shows with its incompleta icon.
        val result = validation(false, applicationContext.getString(R.string.qr_error))

        if (!message.isNullOrEmpty()) {
            // Matching ignores case by lowercasing first, so "Ticket Used" becomes "ticket used"
            // and yields qr_status_used with isValid false; only "valid" sets isValid true.
            when(message.toLowerCase()){
                "valid" ->{
                    result.message = applicationContext.getString(R.string.qr_status_valid)
                    result.isValid = true
                }
                "invalid ticket" ->{
                    result.message = applicationContext.getString(R.string.qr_status_invalid)
                    result.isValid = false
                }
                "ticket used" ->{
                    result.message = applicationContext.getString(R.string.qr_status_used)
                    result.isValid = false
                }
                "invalid event" ->{
                    result.message = applicationContext.getString(R.string.qr_status_invalid_event)
                    result.isValid = false
                }
                else -> {
                    // Unrecognised server text is shown as it came, still marked invalid.
                    result.message = message
                    result.isValid = false
                }
            }
        }

        return result
    }
}
