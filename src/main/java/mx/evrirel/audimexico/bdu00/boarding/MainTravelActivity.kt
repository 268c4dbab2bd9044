/*
 * Runs the boarding screen for one trip: it reads the trip from JSON in the intent, then admits
 * passengers either by scanning a QR code with the back camera or by typing a control number of 5
 * or 6 characters. Both paths hand the work to the view model, whose boardingResult and userResult
 * flows come back here as dialogs, while tripStats refreshes the seat counters. When a dialog
 * closes, onDialogDismissed either confirms a pending boarding or re-arms the scanner by clearing
 * hasScanned and restarting the camera. The camera needs camera permission and is started from
 * onResume or surfaceCreated, with isCameraRunning guarding against a second start. It is stopped
 * on pause, when the surface goes away and after each accepted scan.
 */
package mx.evrirel.audimexico.bdu00.boarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.SurfaceHolder
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.bdu00.OnboardingTravelActivity
import mx.evrirel.audimexico.databinding.ActivityTravelBinding
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_CONFIRMATION_USER
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_GENERIC_ERROR
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_VALIDATE_PASSENGER_TRAVEL
import mx.evrirel.util.LocationHelper
import org.json.JSONObject

class MainTravelActivity : MainActivity2() {
    /**
     * Stays null until setupQRScanner runs, which happens only after every required permission is
     * granted, so the ?. calls make earlier start, stop and release calls do nothing.
     */
    private var cameraSource: CameraSource? = null
    private lateinit var barcodeDetector: BarcodeDetector
    private var lastScannedValue: String? = null
    /**
     * All of these must be granted; if any is refused at the request prompt, the activity
     * finishes.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    private val PERMISSION_REQUEST_CODE = 1001
    /**
     * Parsed from the "travelRequest" extra; several calls use its id with !!, so the screen
     * expects this extra to carry a trip with an id.
     */
    var travelData : Entity.Travel? = null
    /**
     * Lets only one detection per camera session reach the view model; the processor sets it and
     * only resetScanner clears it.
     */
    private var hasScanned = false
    private var locationHelper: LocationHelper? = null
    /**
     * Stays null until the LocationHelper callback delivers a fix, and is passed to the view model
     * as it is, null or not.
     */
    private var locationUser: Location? = null
    /**
     * Total boarded from the latest stats, sent as numberPassengers when boarding is finished.
     */
    private var passengersOnBoard: Int = 0
    val boardingTravleViewModel: BoardingTravleViewModel by viewModels()
    /**
     * Set when this activity starts the camera, so onResume and surfaceCreated cannot both start
     * it; stopCameraSafely clears it only once its launched coroutine runs.
     */
    private var isCameraRunning: Boolean = false

    companion object {
        val TAG: String = MainTravelActivity::class.java.simpleName
    }

    lateinit var binding: ActivityTravelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTravelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extras = intent.extras
        binding.include.headerTitle.text = extras?.getString("routeName")
        val travelRequest = extras?.getString("travelRequest")
        val gson = Gson()
        // Gson returns null for a null string, so a missing extra leaves travelData null and the
        // id!! below throws.
        travelData = gson.fromJson(travelRequest, Entity.Travel::class.java)

        travelData?.let {
            boardingTravleViewModel.setTravelContext(it)
        }

        // If every permission is already granted the scanner is built now; otherwise it is built
        // in onRequestPermissionsResult once the user grants them.
        if (checkAndRequestPermissions()) {
            setupQRScanner()
        }


        locationHelper = LocationHelper(this).apply {
            getLocation { location ->
                if (location != null) {
                    Log.d(TAG, "Lat: ${location.latitude}, Lon: ${location.longitude}")
                    locationUser = location
                } else {
                    Log.e(TAG, "Permiso denegado o error al obtener ubicación")
                }
            }
        }

        initListeners()

        // Throws if travelData or its id is null; the counters below fill in only after this load.
        boardingTravleViewModel.loadTripStats(travelData?.id!!)

        boardingTravleViewModel.tripStats.observe(this){ boardingStats->
            Log.e(TAG,"contadores ${gson.toJson(boardingStats)}")
            binding.include.txvTotalSits.text = travelData?.capacity.toString()
            // Free seats are available minus reserved minus boarded, so with 40 available, 10
            // reserved and 5 boarded the label shows 25.
            binding.include.txvTotalFreeSits.text = (boardingStats.availableSeats - boardingStats.reservedSeats - boardingStats.boardedSeats).toString()
            // The reserved count comes from the trip data, not from the refreshed stats, so it
            // does not change after a boarding.
            binding.txvTotalReserved.text = this.getString(R.string.num_seats,travelData?.reservedSeats)
            binding.txvOnBoardWtReserv.text = boardingStats.boardedReservedSeats.toString()
            binding.txvOnBoardWthReserv.text = boardingStats.boardedSeats.toString()
            binding.txvTotalAboarded.text = (boardingStats.boardedReservedSeats + boardingStats.boardedSeats).toString()
            // Boarded with and without reservation are summed, so 3 and 5 give 8; this is the
            // count handed to the next screen.
            passengersOnBoard = boardingStats.boardedReservedSeats + boardingStats.boardedSeats
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts each time
            // it returns there.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                boardingTravleViewModel.boardingResult.collect { result ->
                    hideKeyboard()
                    Log.e(TAG,"resultado observer $result")
                    when(result){
                        is BoardingResult.Success -> {
                            // Reloads the counters so the screen reflects the new boarding before
                            // the success dialog is dismissed.
                            boardingTravleViewModel.loadTripStats(travelData?.id!!)

                            showMessageDialog(
                                DIALOG_VALIDATE_PASSENGER_TRAVEL,
                                "",
                                this@MainTravelActivity.getString(R.string.travel_popup_code_valido),
                                this@MainTravelActivity.getString(R.string.general_accet_label),
                                "",
                            )


                        }

                        is BoardingResult.Error -> {
                            Log.e(TAG,"code ${result.code} message ${result.message}")
                            // These two codes open a dialog asking whether a passenger with a
                            // reservation on another bus may board here; dismissing it calls
                            // confirmPendingBoarding.
                            if(result.code=="TM09" || result.code=="TD09"){
                                Log.e(TAG,"error ${result.message}")
                                showMessageDialog(
                                    DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION,
                                    "¡Atención!",
                                    "El usuario cuenta con una reserva en otro autobús.\n\n¿Deseas permitirle abordar este autobús?",
                                    "Aceptar",
                                    "Cancelar",
                                )
                            }else{
                                showMessageDialog(
                                    DIALOG_GENERIC_ERROR,
                                    "Error",
                                    result.message,
                                    this@MainTravelActivity.getString(R.string.general_accet_label),
                                    ""
                                )
                            }

                        }

                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                boardingTravleViewModel.userResult.collect { result ->
                    hideKeyboard()
                    Log.e(TAG,"resultado observer $result")
                    when (result) {
                        is UserResult.Success -> {
                            val user = result.user
                            // Only a user with status "Activo" reaches the confirmation dialog; a
                            // null user or any other status is logged to the bitacora with the
                            // typed text and "manual", then shown as an error.
                            if (user != null && user.status == "Activo") {
                                showDialogConfirmation(
                                    user.name + " " + user.lastName + "*** " + user.mothersLastName + "***",
                                    user.controlNumber!!
                                )
                            } else {
                                boardingTravleViewModel.registrarEnBitacora(
                                    application,
                                    "Usuario inactivo o no encontrado",
                                    binding.inputInfo.text.toString(),
                                    "",
                                    "manual"
                                )
                                showMessageDialog(
                                    DIALOG_GENERIC_ERROR,
                                    "No. de control inválido",
                                    "Usuario inactivo o no encontrado",
                                    this@MainTravelActivity.getString(R.string.general_accet_label),
                                    ""
                                )
                            }
                        }

                        is UserResult.Error -> {
                            // Errors are logged and shown; dismissing the dialog resets the
                            // scanner and input state.
                            Log.e(TAG, "Error ${result.message}")
                            hideLoader()
                            showMessageDialog(
                                DIALOG_GENERIC_ERROR,
                                "Error",
                                result.message.toString(),
                                this@MainTravelActivity.getString(R.string.general_accet_label),
                                ""
                            )
                        }
                    }
                }
            }
        }

    }

    fun initListeners(){
        binding.inputInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val texto = s?.toString()?.trim() ?: ""
                // The text is trimmed first, so " 12345 " enables the button while "1234" or
                // "1234567" disables it.
                if (texto.length in 5..6) {
                    Log.d(TAG, "Texto válido: $texto")
                    binding.continueButton.isEnabled = true
                } else {
                    Log.d(TAG, "Texto inválido: $texto")
                    binding.continueButton.isEnabled = false
                }
            }
        })

        binding.continueButton.setOnClickListener {
            val rawText = binding.inputInfo.text.toString()
            // The click handler checks only for non-empty text; the 5 to 6 length rule is enforced
            // by keeping the button disabled.
            if (rawText.isNotEmpty()) {
                val valor = rawText.trim()

                boardingTravleViewModel.loadUserIfNeeded(valor,this.applicationContext)
            }
        }

        binding.finishAboard.setOnClickListener {
            // Stores "1" under stepFinishBoard before leaving, so later screens can tell that
            // boarding was finished.
            preferences?.edit()?.apply {
                putString("stepFinishBoard", "1")?.apply()
            }
            val intent = Intent(applicationContext, OnboardingTravelActivity::class.java)
            intent.putExtra("numberPassengers", passengersOnBoard)
            intent.putExtra("idTravel", travelData?.id)
            intent.putExtra("typeView", "board")
            startActivity(intent)
            // Finishing removes this screen, so going back does not return to it.
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        // Restarts scanning after the activity returns; if the surface is not valid yet,
        // surfaceCreated starts the camera instead.
        startCameraSafely()
    }

    override fun onPause() {
        super.onPause()
        // Detener la cámara cuando la Activity entra en segundo plano
        stopCameraSafely()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCameraSafely()
        // Asegurarse de liberar la cámara
        try {
            // Runs after stopCameraSafely has only launched its coroutine, so release does not
            // wait for that stop.
            cameraSource?.release()
        } catch (e: Exception) {
            Log.e(TAG, "Error al liberar cámara", e)
        }

        locationHelper?.stopLocationUpdates()
    }

    private fun checkAndRequestPermissions(): Boolean {
        val missingPermissions = REQUIRED_PERMISSIONS.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        return if (missingPermissions.isEmpty()) {
            true
        } else {
            // Returns false so onCreate skips the scanner setup; the result arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, missingPermissions.toTypedArray(), PERMISSION_REQUEST_CODE)
            false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults array makes all() true, so setupQRScanner also runs in that
            // case.
            val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (allGranted) {
                setupQRScanner()
            } else {
                Toast.makeText(this, "Se requieren permisos para continuar", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    private fun setupQRScanner() {
        barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.QR_CODE)
            .build()

        // The back camera runs at 15 fps with autofocus and feeds frames straight to
        // barcodeDetector, which accepts only QR codes.
        cameraSource = CameraSource.Builder(this, barcodeDetector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedFps(15f)
            .setAutoFocusEnabled(true)
            .build()

        binding.qrSection.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // Rechecks camera permission because this callback can fire independently of the
                // permission flow.
                if (ActivityCompat.checkSelfPermission(
                        this@MainTravelActivity,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) return

                if (!isCameraRunning) {
                    cameraSource?.start(holder)
                    isCameraRunning = true
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                Log.e(TAG, "format: $format")
            }

            // Stops scanning whenever the preview surface goes away, so the camera is never left
            // running without a surface.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                stopCameraSafely()
            }
        })

        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                // When several codes are in view, only the first detected item is used.
                if (barcodes.size() > 0 && !hasScanned) {
                    val scannedValue = barcodes.valueAt(0).displayValue

                    // lastScannedValue is never cleared by resetScanner, so the same code scanned
                    // again after a success is ignored; it is cleared when an error dialog closes.
                    if (scannedValue != lastScannedValue) {
                        hasScanned = true
                        lastScannedValue = scannedValue
                        // hasScanned is set before handing off and the camera is stopped right
                        // after, so no other detection goes through until a dialog dismissal
                        // re-arms the scanner.
                        boardingTravleViewModel.processScannedQrCode(scannedValue,travelData,locationUser)
                        stopCameraSafely()
                    }
                }
            }
        })
    }

    private fun stopCameraSafely() {
        // Runs on the main dispatcher, so the stop and the flag change happen on the main thread
        // whichever thread calls this.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                cameraSource?.stop()
                isCameraRunning = false
            } catch (e: Exception) {
                Log.e(TAG, "Error al detener cámara", e)
            }
        }
    }

    /**
     * Does not clear lastScannedValue or restart the camera; callers in onDialogDismissed do those
     * steps where needed.
     */
    private fun resetScanner() {
        hasScanned = false
        binding.inputInfo.text?.clear()
        binding.continueButton.isEnabled = false
    }

    private fun startCameraSafely() {
        try {
            // Starts only with a valid surface, no running camera and camera permission;
            // exceptions are logged, not rethrown.
            if (binding.qrSection.holder.surface.isValid && !isCameraRunning) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    cameraSource?.start(binding.qrSection.holder)
                    isCameraRunning = true
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error al reiniciar cámara", e)
        }
    }

    override fun onDialogDismissed(action: String) {
        hideLoader()

        if (action == DIALOG_VALIDATE_PASSENGER_TRAVEL || action == DIALOG_GENERIC_ERROR) {
            // Only an error clears the remembered value, so after an error the same QR can be
            // scanned again, while after a success it cannot.
            if (action == DIALOG_GENERIC_ERROR) lastScannedValue = null
            resetScanner()
            startCameraSafely()
        }else{

            // This branch does not reset the scanner or restart the camera, so hasScanned stays
            // true until a later dialog re-arms it.
            if(action== DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION){
                boardingTravleViewModel.confirmPendingBoarding()
            }else {
                if (action == DIALOG_CONFIRMATION_USER) {
                    Log.e(TAG, "confirmación para abordaje manual")
                    // The result comes back on boardingResult, whose success or error dialog then
                    // re-arms the scanner when dismissed.
                    boardingTravleViewModel.confirmManualBoarding(travelData, locationUser)
                    binding.inputInfo.text?.clear()
                    binding.continueButton.isEnabled = false
                    hideKeyboard()

                } else {

                    // Any other dismissed action clears typed input, re-arms the scanner and
                    // restarts the camera.
                    if (binding.inputInfo.text.toString().isNotEmpty()) {
                        binding.inputInfo.text?.clear()
                        binding.continueButton.isEnabled = false
                    }
                    resetScanner()
                    startCameraSafely()
                }
            }
        }
    }

    fun showDialogConfirmation(name:String, numcontrol:String) {
        // Shows nothing if the input was cleared before the user lookup returned.
        if(binding.inputInfo.text.toString().isNotEmpty()) {
            hideKeyboard()
            // The user's name and control number travel to the dialog as a JSON string in the last
            // argument.
            val jsonObject = JSONObject()
            jsonObject.put("UserName", name)
            jsonObject.put("numControl", numcontrol)
            showMessageDialog(
                DIALOG_CONFIRMATION_USER,
                this.getString(R.string.general_text_data_user),
                "",
                this.getString(R.string.general_text_label_confirm),
                this.getString(R.string.general_cancel_label),
                jsonObject.toString()
            )
        }
    }

    fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to the window's decor view when nothing has focus, so a window token is
        // always available.
        val currentFocusedView = currentFocus ?: window.decorView
        inputMethodManager.hideSoftInputFromWindow(
            currentFocusedView.windowToken,
            0
        )
    }

}
