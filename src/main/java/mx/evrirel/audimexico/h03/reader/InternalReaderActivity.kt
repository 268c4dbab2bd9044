/*
 * Runs a camera preview and returns the first barcode it decodes to the caller. onCreate binds the
 * surface and calls initQR, which wires a barcode detector into a camera source, starts the camera
 * once the surface exists and camera permission is held, and stops it when the surface goes away.
 * If permission is missing, surfaceCreated requests it and onRequestPermissionsResult starts the
 * camera on a grant. The detector's processor puts the decoded text under the "QR" extra, sets
 * RESULT_OK and finishes the activity.
 */
package mx.evrirel.audimexico.h03.reader

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView

import androidx.core.app.ActivityCompat

import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

import java.io.IOException

import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R

class InternalReaderActivity : MainActivity2() {

    private var cameraSource : CameraSource? = null
    private var cameraView : SurfaceView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_internal_reader)

        cameraView = findViewById(R.id.camera_view)

        // Must follow the findViewById above, since initQR dereferences cameraView with !!.
        initQR()
    }

    fun initQR(){

        val detector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()

        // The requested preview size is 1600x1024 with autofocus, and the camera source hands its
        // frames to the detector built above.
        cameraSource = CameraSource.Builder(this, detector)
            .setRequestedPreviewSize(1600, 1024)
            .setAutoFocusEnabled(true)
            .build()

        cameraView!!.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {


                if (ActivityCompat.checkSelfPermission(this@InternalReaderActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                    this@InternalReaderActivity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)

                    this@InternalReaderActivity.requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        MY_PERMISSIONS_REQUEST_CAMERA)

                    // Returning leaves the camera stopped until onRequestPermissionsResult starts
                    // it.
                    return
                }

                try {
                    cameraSource!!.start(cameraView!!.holder)
                } catch (e: IOException) {
                    e.message?.let { Log.e("CAMERA SOURCE", it) }
                }

            }

            override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                cameraSource!!.stop()
            }
        })

        detector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
            }

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val sparseArray = detections.detectedItems

                // Only the first detected item is used; an empty batch is ignored and scanning
                // goes on.
                if (sparseArray != null && sparseArray.size() > 0 && sparseArray.valueAt(0) != null) {
                    val QR = sparseArray.valueAt(0).displayValue.toString()

                    val data = Intent()
                    data.putExtra("QR", QR)

                    setResult(Activity.RESULT_OK, data)
                    // Finishing hands the value to ReaderActivity.onActivityResult, which reads it
                    // from the "QR" extra.
                    finish()
                }
            }
        })
    }

    /**
     * Initialised when the activity object is constructed, so it already holds 1 by the time
     * surfaceCreated passes it to requestPermissions.
     */
    private val MY_PERMISSIONS_REQUEST_CAMERA = 1

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The camera the surface could not start without the permission starts once it is granted.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource!!.start(cameraView!!.holder)
            } catch (e: IOException) {
                e.message?.let { Log.e("CAMERA SOURCE", it) }
            }
        }
    }

}
