/*
 * Lets the user enter a code by scanning it with the camera or by typing it, then passes it to
 * DescripcionIncidente along with the extras that launched this screen. onCreate keeps those
 * extras and then sets up the views and listeners. When the device reports a camera feature, it
 * also builds a barcode detector fed by a CameraSource that draws onto a SurfaceView. The camera
 * starts when the surface is created if the CAMERA permission is already held, or after the
 * permission result; otherwise the scanner views are hidden and an error message appears. Scan
 * results are posted to the main thread to fill the text field, and both scanning and typing
 * decide whether the continue button is enabled.
 */
package mx.evrirel.audimexico.m10

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.textfield.TextInputEditText
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.util.ConfirmationDialog

class ActivityQRCamera: MainActivity2() {

    /**
     * Log tag used by this activity's debug logs; camera start failures log under a separate tag
     * instead.
     */
    private val TAG = "Audi-QRCamera"

    //initialized objects
    private lateinit var bundle: Bundle
    private var camera: CameraManager? = null

    //show hide controls
    private var cameraView: SurfaceView? = null
    private var errorField: TextView? = null
    private var errorMessageQRReader: TextView? = null
    private var emptyField: ImageView? = null
    private var successField: ImageView? = null
    /**
     * checkFieldsEmpty disables it and turns it gray while inputInfo is empty, and enables it with
     * a black background once there is text.
     */
    var continueButton: AppCompatButton? = null

    //QR objects
    private var cameraSource: CameraSource? = null
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; any
     * other request code hides the scanner.
     */
    private val MY_PERMISSIONS_REQUEST_CAMERA = 1
    private var qrSectionImage: ImageView? = null
    private var qrSectionLabel: TextView? = null
    private var viewUP: ImageView? = null
    private var viewDOWN: ImageView? = null
    private var viewLEFT: ImageView? = null
    private var viewRIGHT: ImageView? = null


    //input field object
    var inputInfo: TextInputEditText? = null
    /**
     * Set after the first scan's dialog is shown so later frames only update the field; dismissing
     * the report-created or service-tickets-ignored dialog clears it again.
     */
    var done = false

    //header
    private var closeHeaderBtn: ImageView? = null
    private var helpHeaderBtn: ImageView? = null
    /**
     * Last scanned value after trimming; the continue button sends inputInfo's text, not this
     * field.
     */
    var code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_camera)
        // Keeps the launching extras so the continue button can forward them unchanged to the next
        // screen.
        if(intent.extras != null){
            bundle = intent.extras!!
        }
        onActivitycreate()
        // Stops the soft keyboard from opening on entry, although inputInfo stays editable.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

    }

    override fun onDestroy() {
        // Releases the camera and detector resources held by cameraSource; does nothing when
        // initQR never ran.
        cameraSource?.release()
        super.onDestroy()
    }

    private fun onActivitycreate(){
        Log.d(TAG,"onActivityCreate started")

        // Order matters: listeners and initQR use the views looked up here, and initQR
        // dereferences cameraView with !!.
        initViews()
        initDefaultContent()
        initListeners()

        // Checks only that the hardware feature exists; the runtime permission is checked later in
        // surfaceCreated.
        if(isCameraAvailable(this.applicationContext)) {
            initQR()
        }else{
            dontInitQR()
        }

    }

    private fun initViews(){
        Log.d(TAG,"initViews started")

        inputInfo = findViewById(R.id.inputInfo)
        cameraView = findViewById(R.id.qrSectionCamera)
        closeHeaderBtn = findViewById(R.id.close_qr)
        helpHeaderBtn = findViewById(R.id.help_qr)
        emptyField = findViewById(R.id.emptyInputInfoField)
        successField = findViewById(R.id.successInputInfo)
        errorField = findViewById(R.id.inputInfoErrorMessage)
        continueButton = findViewById(R.id.continueButton)
        errorMessageQRReader = findViewById(R.id.errorMessage)
        qrSectionLabel = findViewById(R.id.qrSectionLabel)
        qrSectionImage = findViewById(R.id.qrSectionImage)
        viewUP = findViewById(R.id.viewUP)
        viewDOWN = findViewById(R.id.viewDOWN)
        viewLEFT = findViewById(R.id.viewLEFT)
        viewRIGHT = findViewById(R.id.viewRIGHT)

        camera = getSystemService(CAMERA_SERVICE) as CameraManager
    }

    private fun initDefaultContent(){
        Log.d(TAG,"initDefaultcontent started")
    }


    private fun initListeners(){
        Log.d(TAG,"inidListener started")

        closeHeaderBtn?.setOnClickListener {
            onBackPressed()
        }

        helpHeaderBtn?.setOnClickListener {
            showMessageDialog(ConfirmationDialog.DIALOG_QR_HELP,
                    getString(R.string.service_line_scan_qr_popup_title),
                    getString(R.string.service_line_scan_qr_popup_body),
                    getString(R.string.service_line_pop_up_accept_btn),
                    "")
        }


        // Forwards every incoming extra plus the current typed or scanned text under the key
        // "code".
        continueButton?.setOnClickListener {

            val intent = Intent(applicationContext, DescripcionIncidente::class.java )
            intent.putExtras(bundle)
            intent.putExtra("code", inputInfo?.text.toString())
            startActivity(intent)
        }


        // Re-evaluates the button state after every edit, including the text that a scan sets
        // programmatically.
        inputInfo?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                checkFieldsEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


    }


    private fun initQR() {

        // Accepts every barcode format, not only QR codes.
        val barcodeDetector = BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build()

       // The 1024x1024 preview size is only a request; autofocus is turned on for reading codes
       // close up.
       cameraSource =  CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1024, 1024)
                .setAutoFocusEnabled(true)
                .build()


        cameraView!!.holder.addCallback(object : SurfaceHolder.Callback{
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                // The preview needs both a live surface and the permission; without the permission
                // it asks and returns, and onRequestPermissionsResult starts the camera
                // afterwards.
                if (ActivityCompat.checkSelfPermission(this@ActivityQRCamera,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                    //Request permission to use the camera
                    requestPermissions(arrayOf(Manifest.permission.CAMERA),
                            MY_PERMISSIONS_REQUEST_CAMERA)
                    return
                }else{
                    try {
                        cameraSource!!.start(cameraView!!.holder)
                    }catch (ie: IOException){
                        ie.message?.let { Log.e("CAMERA SOURCE", it) }
                    }
                }
            }

            override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                // Stops the preview whenever the surface goes away; surfaceCreated starts it again
                // when a new surface appears.
                cameraSource!!.stop()
            }

        })

        barcodeDetector.setProcessor(object : Detector.Processor<Barcode>{
            override fun release() {

            }

            override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
                val barcodes = detections?.detectedItems
                // Only the first barcode found in a frame is used; empty or null results are
                // ignored.
                if (barcodes != null && barcodes.size() > 0 && barcodes.valueAt(0) != null) {
                    val text = barcodes.valueAt(0).displayValue.toString().trim()
                    Log.d(TAG,"El barcode es: $text")
                    // Views may only be changed on the main thread, so the field and button
                    // updates are posted there.
                    GlobalScope.async (Dispatchers.Main){

                        inputInfo?.text = Editable.Factory.getInstance().newEditable(text)
                        continueButton?.isEnabled = true
                        continueButton?.background = getDrawable(R.drawable.background_main_black_bnt)
                        code = text

                        // The same code is detected on many consecutive frames, so done gates the
                        // dialog to appear once until it is dismissed.
                        if (!done){
                            showMessageDialog(ConfirmationDialog.DIALOG_REPORT_CREATED,
                                    getString(R.string.service_line_popup_report_title),
                                    getString(R.string.service_line_scan_qr_check),
                                    getString(R.string.service_line_pop_up_accept_btn),
                                    "")
                            done = true
                        }

                    }
                }
            }

        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_CAMERA -> {
                // Rechecks the real permission state instead of reading grantResults; a denial
                // leaves only manual entry.
                if (ActivityCompat.checkSelfPermission(this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    //Without the camera, only manual entry is left
                    dontInitQR()
                    return
                }else{
                    try {
                        cameraSource!!.start(cameraView!!.holder)
                    }catch (ie: IOException){
                        ie.message?.let { Log.e("CAMERA SOURCE", it) }
                    }
                }
            }
            else -> {
                dontInitQR()
            }
        }
    }


    private fun dontInitQR(){

        // Hides the scanner frame, label, image and corner markers and shows the error text, so
        // manual entry is the only option left.
        findViewById<SurfaceView>(R.id.qrSection)?.visibility = View.INVISIBLE
        qrSectionLabel?.visibility = View.INVISIBLE
        errorMessageQRReader?.visibility = View.VISIBLE
        qrSectionImage?.visibility = View.INVISIBLE
        viewUP?.visibility = View.INVISIBLE
        viewDOWN?.visibility = View.INVISIBLE
        viewLEFT?.visibility = View.INVISIBLE
        viewRIGHT?.visibility = View.INVISIBLE
    }


    private fun checkFieldsEmpty(){
        // isNullOrEmpty counts null and "" as empty, so whitespace-only input such as "  " still
        // enables the button.
        if(inputInfo?.text.isNullOrEmpty()){
            continueButton?.isEnabled = false
            continueButton?.background = getDrawable(R.drawable.background_main_gray_bnt)
        }else{
            continueButton?.isEnabled = true
            continueButton?.background = getDrawable(R.drawable.background_main_black_bnt)
        }
    }

    private fun isCameraAvailable(context: Context):Boolean {
        // FEATURE_CAMERA refers to the back-facing camera, so a device with only a front camera
        // goes to dontInitQR.
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }

    /**
     * The QR action closes the screen; the report-created and service-tickets-ignored actions
     * clear done so the next scan shows the dialog again; any other action does nothing.
     */
    override fun onDialogDismissed(action: String) {
        if(action == ConfirmationDialog.DIALOG_QR_ACTION){
            onBackPressed()
        }else if (action == ConfirmationDialog.DIALOG_REPORT_CREATED){
            done = false
        }else if (action == ConfirmationDialog.DIALOG_SERVICE_TICKETS_IGNORED){
            done = false
        }
    }
}
