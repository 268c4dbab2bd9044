/*
 * Checks Android runtime permissions for one feature group at a time. When any of them is missing,
 * it asks the system for them, using the group's type constant as the request code. Each request
 * method first stores its listener in the single shared listener field. It then either reports
 * true at once or hands off to ActivityCompat.requestPermissions. The activity must forward its
 * onRequestPermissionsResult arguments to handleRequestPermissionsResult, which turns them into
 * one boolean and passes it, with the request code, to whichever listener was stored last. Because
 * only one listener is held, starting a second request before the first answer arrives sends both
 * answers to the second listener.
 */
package mx.evrirel.permissionmanager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Every check and every system request uses this Activity. The answer reaches a listener only if
 * the activity forwards it to this same instance.
 */
class PermissionManager(private val activity: Activity) {
    private val logTag = TAG
    /**
     * Every request method overwrites this field first, and nothing clears it. It is null until
     * the first request; while it is null, handleRequestPermissionsResult reports to no one.
     */
    private var listener : OnPermissionResult? = null

    /**
     * Only the location, SMS and fingerprint types are dispatched. Any other code, camera
     * included, returns without requesting anything and without calling the listener.
     */
    fun requestPemissionByType(permissionType : Int, listener : OnPermissionResult){
        when(permissionType){
            LOCATION_PERMISSION_TYPE ->{
                requestLocationPermissions(listener)
            }
            PHONE_SMS_PERMISSION_TYPE ->{
                requestPhonePermissions(listener)
            }
            FINGERID_PERMISSION_TYPE ->{
                requestBiometricPermissions(listener)
            }
            else -> {

            }
        }
    }

    fun requestLocationPermissions(listener : OnPermissionResult){
        this.listener = listener
        // Fine and coarse must both be granted already for an immediate true. If either is
        // missing, both are requested together, and the answer arrives later through
        // handleRequestPermissionsResult.
        if ((ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) &&
            (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            Log.d(logTag, "requestLocationPermissions, PERMISSION_GRANTED")
            // This result is reported synchronously, before the method returns, so the listener
            // runs inside the caller's own call.
            listener.onPermissionResult(LOCATION_PERMISSION_TYPE, true)
        } else {
            ActivityCompat.requestPermissions(
                activity, locationPermissions,
                LOCATION_PERMISSION_TYPE
            )
            Log.d(logTag, "requestLocationPermissions, PERMISSION DENIED")
        }
    }

    fun requestReadWritePemissions(listener : OnPermissionResult) {
        this.listener = listener
        // From API 33 the check looks only at READ_MEDIA_IMAGES, but the request also asks for
        // READ_MEDIA_VIDEO. A refusal of video alone therefore makes the later result false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_MEDIA_IMAGES)
                == PackageManager.PERMISSION_GRANTED) {
                Log.d(logTag, "requestReadWritePemissions, PERMISSION_GRANTED")
                listener.onPermissionResult(READ_WRITE_PEMISSION_TYPE, true)
            }else{
                ActivityCompat.requestPermissions(
                    activity, readWritePermissions13,
                    READ_WRITE_PEMISSION_TYPE
                )
                Log.d(logTag, "requestReadWritePemissions, PERMISSION DENIED")
            }
        }else if (Build.VERSION_CODES.TIRAMISU > Build.VERSION.SDK_INT){
            // Below API 33, read and write external storage must both be granted; otherwise both
            // are requested in one dialog.
            if ((ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                Log.d(logTag, "requestReadWritePemissions, PERMISSION_GRANTED")
                listener.onPermissionResult(READ_WRITE_PEMISSION_TYPE, true)
            } else {
                ActivityCompat.requestPermissions(
                    activity, readWritePermissions,
                    READ_WRITE_PEMISSION_TYPE
                )
                Log.d(logTag, "requestReadWritePemissions, PERMISSION DENIED")
            }
        }else{
            Log.d(logTag, "requestReadWritePemissions, PERMISSION_GRANTED")
            listener.onPermissionResult(READ_WRITE_PEMISSION_TYPE, true)
        }
    }

    /**
     * Only CAMERA is checked up front, but below API 33 the request also asks for WRITE_EXTERNAL_STORAGE.
     * handleRequestPermissionsResult reports false if either one is refused.
     */
    fun requestCameraPermissions(listener : OnPermissionResult) {
        this.listener = listener
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {
            Log.d(logTag, "requestCameraPermissions, PERMISSION_GRANTED")
            listener.onPermissionResult(CAMERA_PEMISSION_TYPE, true)
        }else{
            ActivityCompat.requestPermissions(activity, cameraPermissions, CAMERA_PEMISSION_TYPE)
            Log.d(logTag, "requestCameraPermissions, PERMISSION DENIED")
        }
    }

    fun requestPhonePermissions(listener : OnPermissionResult) {
        this.listener = listener
        // Only RECEIVE_SMS is checked and requested, and the result is reported under
        // PHONE_SMS_PERMISSION_TYPE.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.RECEIVE_SMS)
            == PackageManager.PERMISSION_GRANTED) {
            Log.d(logTag, "requestPhonePermissions, PERMISSION_GRANTED")
            listener.onPermissionResult(PHONE_SMS_PERMISSION_TYPE, true)
        }else{
            ActivityCompat.requestPermissions(activity,
                smsPermissions, PHONE_SMS_PERMISSION_TYPE)
            Log.e(logTag, "requestPhonePermissions, PERMISSION DENIED")
        }
    }

    fun requestBiometricPermissions(listener : OnPermissionResult) {
        this.listener = listener
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.USE_FINGERPRINT)
            == PackageManager.PERMISSION_GRANTED) {
            Log.d(logTag, "requestBiometricPermissions, PERMISSION_GRANTED")
            listener.onPermissionResult(FINGERID_PERMISSION_TYPE, true)
        }else{
            ActivityCompat.requestPermissions(activity,
                biometricPermissions, FINGERID_PERMISSION_TYPE)
            Log.e(logTag, "requestBiometricPermissions, PERMISSION DENIED")
        }
    }

    /**
     * Below API 33 this requests nothing and tells the listener the permission is granted.
     */
    fun requestPostNotificationPermission(listener : OnPermissionResult) {
        this.listener = listener
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if (ContextCompat.checkSelfPermission(activity,Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                Log.d(logTag, "requestPostNotificationPermissions, PERMISSION_GRANTED")
                listener.onPermissionResult(POST_NOTIFICATION_TYPE, true)
            }else{
                ActivityCompat.requestPermissions(activity,
                    postNotificationPermissions, POST_NOTIFICATION_TYPE)
                Log.e(logTag, "requestPostNotificationPermissions, PERMISSION DENIED")
            }

        }else{
            Log.d(logTag, "requestPostNotificationPermissions, PERMISSION_GRANTED")
            listener.onPermissionResult(POST_NOTIFICATION_TYPE, true)
        }
    }

    fun requestPhoneReadPermissions(listener : OnPermissionResult) {
        this.listener = listener
        // Only READ_PHONE_STATE is checked and requested, and the result is reported under
        // PHONE_STATE_PERMISSION_TYPE.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_GRANTED) {
            Log.d(logTag, "requestPhonePermissions, PERMISSION_GRANTED")
            listener.onPermissionResult(PHONE_STATE_PERMISSION_TYPE, true)
        }else{
            ActivityCompat.requestPermissions(activity,
                readPhoneStatePermissions, PHONE_STATE_PERMISSION_TYPE)
            Log.e(logTag, "requestPhonePermissions, PERMISSION DENIED")
        }
    }

    fun requestReadMediaImages(listener : OnPermissionResult){
        this.listener = listener
        // S_V2 is API 32, so this branch runs on API 33 and above. On older versions the method
        // stores the listener, then returns without requesting anything and without calling it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2){
            if (ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                Log.d(logTag, "requestReadMediaImages, PERMISSION_GRANTED")
                listener.onPermissionResult(READ_MEDIA_IMAGES_TYPE, true)
            }else{
                ActivityCompat.requestPermissions(activity,
                    readMediaImagesPermission, READ_MEDIA_IMAGES_TYPE)
                Log.e(logTag, "requestReadMediaImages, PERMISSION DENIED")
            }
        }
    }

    /**
     * The result is true only when grantResults is non-empty and every entry equals
     * PERMISSION_GRANTED. Codes without a branch below, such as READ_MEDIA_IMAGES_TYPE,
     * POST_NOTIFICATION_TYPE or codes from unrelated requests, are judged the same way.
     */
    fun handleRequestPermissionsResult(requestCode: Int,
                                       permissions: Array<out String>, grantResults: IntArray){
        // For example, a location answer of [PERMISSION_GRANTED, PERMISSION_DENIED], that is [0,
        // -1], gives false. An empty array, which the system sends when the request is
        // interrupted, also gives false.
        var permissionGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        // The branches below only log each refused entry. Setting permissionGranted to false there
        // changes nothing, because any refused entry has already made it false above.
        if (requestCode == CAMERA_PEMISSION_TYPE){
            Log.d(logTag, "handleRequestPermissionsResult, requestCode: CAMERA_PERMISSION_TYPE ($requestCode), requestCode:$permissions, requestCode:$grantResults")
            for (i in grantResults){
                if (i != PackageManager.PERMISSION_GRANTED){
                    Log.d(logTag, "handleRequestPermissionsResult DENIED, requestCode: READ_WRITE_PERMISSION_TYPE ($requestCode), requestCode:$permissions, result:$i")
                    permissionGranted = false
                }
            }
        }else if (requestCode == READ_WRITE_PEMISSION_TYPE){
            Log.d(logTag, "handleRequestPermissionsResult, requestCode: READ_WRITE_PERMISSION_TYPE ($requestCode), requestCode:$permissions, requestCode:$grantResults")
            for (i in grantResults){
                if (i != PackageManager.PERMISSION_GRANTED){
                    Log.d(logTag, "handleRequestPermissionsResult DENIED,requestCode: READ_WRITE_PERMISSION_TYPE ($requestCode), requestCode:$permissions, result:$i")
                    permissionGranted = false
                }
            }
        }else if (requestCode == LOCATION_PERMISSION_TYPE){
            Log.d(logTag, "handleRequestPermissionsResult, requestCode: LOCATION_PERMISSION_TYPE ($requestCode), requestCode:$permissions, requestCode:$grantResults")
            for (i in grantResults){
                if (i != PackageManager.PERMISSION_GRANTED){
                    Log.d(logTag, "handleRequestPermissionsResult DENIED, requestCode: READ_WRITE_PERMISSION_TYPE ($requestCode), requestCode:$permissions, DENIED result:$i")
                    permissionGranted = false
                }
            }
        }else if (requestCode == PHONE_SMS_PERMISSION_TYPE){
            Log.d(logTag, "handleRequestPermissionsResult, requestCode: PHONE_SMS_PERMISSION_TYPE ($requestCode), requestCode:$permissions, requestCode:$grantResults")
            for (i in grantResults){
                if (i != PackageManager.PERMISSION_GRANTED){
                    Log.d(logTag, "handleRequestPermissionsResult DENIED, requestCode: PHONE_SMS_PERMISSION_TYPE ($requestCode), requestCode:$permissions, DENIED result:$i")
                    permissionGranted = false
                }
            }
        }else if (requestCode == FINGERID_PERMISSION_TYPE){
            Log.d(logTag, "handleRequestPermissionsResult, requestCode: FINGERID_PERMISSION_TYPE ($requestCode), requestCode:$permissions, requestCode:$grantResults")
            for (i in grantResults){
                if (i != PackageManager.PERMISSION_GRANTED){
                    Log.d(logTag, "handleRequestPermissionsResult DENIED, requestCode: FINGERID_PERMISSION_TYPE ($requestCode), requestCode:$permissions, DENIED result:$i")
                    permissionGranted = false
                }
            }
        }else if (requestCode == PHONE_STATE_PERMISSION_TYPE){
            Log.d(logTag, "handleRequestPermissionsResult, requestCode: PHONE_STATE_PERMISSION_TYPE ($requestCode), requestCode:$permissions, requestCode:$grantResults")
            for (i in grantResults){
                if (i != PackageManager.PERMISSION_GRANTED){
                    Log.d(logTag, "handleRequestPermissionsResult DENIED, requestCode: PHONE_STATE_PERMISSION_TYPE ($requestCode), requestCode:$permissions, DENIED result:$i")
                    permissionGranted = false
                }
            }
        }
        // requestCode is passed on unchanged as permissionCode, so a listener shared across
        // requests must compare it with the type constants. The listener stays stored after this
        // call.
        listener?.onPermissionResult(requestCode, permissionGranted)
    }

    /**
     * The type constants serve both as the request codes given to
     * ActivityCompat.requestPermissions and as the codes handed to listeners.
     */
    companion object{
        val CAMERA_PEMISSION_TYPE = 101
        val READ_WRITE_PEMISSION_TYPE = 103
        val LOCATION_PERMISSION_TYPE = 104
        val PHONE_SMS_PERMISSION_TYPE = 105
        val FINGERID_PERMISSION_TYPE = 106
        val PHONE_STATE_PERMISSION_TYPE = 107
        val READ_MEDIA_IMAGES_TYPE = 108
        val POST_NOTIFICATION_TYPE = 109

        private val TAG = "Audi-Permissions"
        /**
         * Each array holds what the matching request method asks for. The up-front check may cover
         * fewer entries, as with readWritePermissions13 and cameraPermissions.
         */
        var locationPermissions  = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        var readWritePermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        var readWritePermissions13 = arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        )
        /**
         * The SDK level is read once, when the companion is first initialised. API 33 and above
         * ask for CAMERA alone; older versions add WRITE_EXTERNAL_STORAGE.
         */
        var cameraPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.CAMERA
        ) else arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        var smsPermissions = arrayOf(
            Manifest.permission.RECEIVE_SMS
        )
        var readPhoneStatePermissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE
        )

        var biometricPermissions = arrayOf(
            Manifest.permission.USE_FINGERPRINT
        )

        var readMediaImagesPermission = arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES
        )

        var postNotificationPermissions = arrayOf(
            Manifest.permission.POST_NOTIFICATIONS
        )

        fun chechPermissions(permissionType : Int) : Boolean{
            var permissionGranted = false
            when(permissionType){
                LOCATION_PERMISSION_TYPE ->{

                }
                PHONE_SMS_PERMISSION_TYPE ->{

                }
                FINGERID_PERMISSION_TYPE ->{
                }
            }
            return permissionGranted
        }

        /**
         * Reads the granted state of READ_EXTERNAL_STORAGE and calls function synchronously with
         * it. It never shows a request and needs only a Context, not a PermissionManager instance.
         */
        fun checkReadExternalPermissions(
            applicationContext: Context,
            function: (Boolean) -> Unit
        ) {
            if (ContextCompat.checkSelfPermission(applicationContext,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "requestBiometricPermissions, PERMISSION_GRANTED")
                function(true)
            }else{
                Log.e(TAG, "requestBiometricPermissions, PERMISSION DENIED")
                function(false)
            }
        }
    }

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda. permissionCode is a type
     * constant or any request code forwarded to handleRequestPermissionsResult.
     */
    fun interface OnPermissionResult{
        fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean)
    }
}
