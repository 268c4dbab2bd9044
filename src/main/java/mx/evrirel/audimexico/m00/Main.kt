/*
 * Main is an open base Activity that gives subclasses a fixed set of lifecycle hooks and shared
 * helpers for login, root checks, biometrics and reading the device phone number. onActivityCreate
 * runs initViews, then initDefaultContent, then initListeners, and onResume calls resumeActivity;
 * subclasses override these hooks. The login flow runs in this order: connectivity check,
 * LoginRepository.requestLogin, parseLoginData, saveUserData, saveShiftsTranportData, checkIn and
 * finally onFinish. The Gson helpers do their work on Dispatchers.Default through GlobalScope and
 * deliver results on Dispatchers.Main. The class also uses fields it does not declare itself, such
 * as biometricPrompt, loaderContainer, preferences, permissionManager and serverClient.
 */
package mx.evrirel.audimexico.m00

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fingerprint.BiometricManager
import mx.evrirel.models.LoginModel
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.LoginRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.os.OS
import org.json.JSONObject

/**
 * Main Activity -> m00
 * */
open class Main : MainActivity2() {

    /**
     * Tag used by every log call in this class, so filtering logcat on it shows the whole hook and
     * login sequence.
     */
    private val TAG = "Audi-Main"
    /**
     * lateinit means any read before a subclass assigns it throws
     * UninitializedPropertyAccessException; nothing in this class assigns it.
     */
    lateinit var loginData: LoginModel
    var stringPushData = ""
    var stringPushAction = ""

    /**
     * The views are nullable because findViewById returns null when the current layout lacks the
     * id, so every use goes through a safe call.
     */
    var headerBackBtn: ImageButton? = null
    var loaderLayout: FrameLayout? = null
    var headerTitle: TextView? = null

    /**
     * The order matters: initListeners uses headerBackBtn, so initViews must run first. If this
     * runs before setContentView, the lookups return null and the back listener is silently
     * skipped.
     */
    open fun onActivityCreate(){
        Log.d(TAG, "onActivityCreate started")

        initViews()
        initDefaultContent()
        initListeners()
    }

    open fun initViews(){
        Log.d(TAG, "initViews started")

        biometricPrompt = BiometricManager(this)
        loaderContainer = findViewById(R.id.loaderContainer)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        // loaderLayout and loaderContainer both look up R.id.loaderContainer, so both refer to the
        // same view.
        loaderLayout = findViewById(R.id.loaderContainer)
        headerTitle = findViewById(R.id.headerTitle)
    }

    open fun initListeners(){
        Log.d(TAG, "initListeners started")

        // The header back button goes through onBackPressed, so any back handling a subclass
        // overrides also applies to this button.
        headerBackBtn?.setOnClickListener {
            this.onBackPressed()
        }
    }

    open fun initDefaultContent(){
        Log.d(TAG, "initDefaultContent started")
    }

    override fun onResume() {
        super.onResume()
        // resumeActivity runs only after super.onResume, so subclass resume logic sees a fully
        // resumed activity.
        resumeActivity()
    }

    open fun resumeActivity(){
        Log.d(TAG, "resumeActivity started")
    }

    /**
     * The base version only logs and never calls onFinish, so a subclass whose callers wait on the
     * callback must override it.
     */
    open fun getSectionData(onFinish: (Boolean, Any?) -> Unit){
        Log.d(TAG, "getSectionData started")
    }

    open fun showData(){
        Log.d(TAG, "showData started")
    }

    /**
     * Convert Login model class to String
     * @param loginData LoginModel to serialize
     * @param onFinish callback method: serializeSuccess: Boolean, serializeData: String
     **/
    protected fun serializeLoginData(loginData: LoginModel,
                                 onFinish: (Boolean, String) -> Unit){

        Log.d(TAG, "serializeLoginData started")



        // The coroutine belongs to GlobalScope, so it is not cancelled when the activity finishes.
        // The Deferred from async is discarded, and the result arrives only through onFinish.
        GlobalScope.async(Dispatchers.Default) {

            val gsonParser = Gson()
            // result stays null when toJson throws, which later selects the failure branch.
            var result: String? = null

            try {

                val data = gsonParser.toJson(loginData)

                Log.d(TAG, "gsonParser.toJson(serializeLoginData) completed")

                result = data
            }
            catch (e: Exception){
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
            }

            // The callback is switched to the main thread so that callers can update views
            // directly from onFinish.
            withContext(Dispatchers.Main){

                if (result != null){

                    Log.d(TAG, "serializeLoginData ended")

                    onFinish(true, result)
                }
                else {

                    Log.e(TAG, "serializeLoginData ended, result = null")

                    // On failure the callback gets an empty string rather than null, because its
                    // String parameter is non-nullable.
                    onFinish(false, "")
                }
            }
        }
    }

    /**
     * Desconvert a String to Login model class.
     * @param stringData String to desconvert
     * @param onFinish callback method: deserializeSuccess: Boolean, loginData: LoginModel?
     **/
    protected fun deserializeLoginData(stringData: String,
                                       onFinish: (Boolean, LoginModel?) -> Unit){

        Log.d(TAG, "deserializeLoginData started")

        GlobalScope.async(Dispatchers.Default) {

            val gsonParser = Gson()
            var result: LoginModel? = null

            try {

                // Malformed JSON throws and is caught below. An empty input makes Gson return
                // null. Both cases reach onFinish(false, null).
                val data = gsonParser.fromJson(stringData, LoginModel::class.java)

                Log.d(TAG, "gsonParser.toJson(deserializeLoginData) completed")

                result = data
            }
            catch (e: Exception){
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
            }

            withContext(Dispatchers.Main){

                if (result != null){

                    Log.d(TAG, "deserializeLoginData ended")

                    onFinish(true, result)
                }
                else {

                    Log.e(TAG, "deserializeLoginData ended, result = null")

                    onFinish(false, null)
                }
            }
        }

    }

    /**
     * Every check runs, with no early exit. Each positive check sets the flag and appends a comma
     * plus its Constants marker to failedEvents. For example, if only the su and busybox checks
     * fire, failedEvents becomes "," + Constants.detectSU + "," + Constants.detectBusyBox.
     */
    protected fun irsp(): Boolean {
        var isRootDetected = false

        val event = Bundle()
        val os = OS(applicationContext)

        var failedEvents = ""

        // This if-expression has the same effect as the += form used by the later checks: the
        // marker is appended only on detection.
        failedEvents = if (os.detectRootManagementApps()) {
            isRootDetected = true
            failedEvents + "," + Constants.managementApps
        } else {
            failedEvents
        }

        if (os.detectPotentiallyDangerousApps()) {
            isRootDetected = true
            failedEvents += "," + Constants.dangerousApps
        }

        if (os.checkForBinary(Constants.su)) {
            isRootDetected = true
            failedEvents += "," + Constants.detectSU
        }

        if (os.checkForBinary(Constants.busybox)) {
            isRootDetected = true
            failedEvents += "," + Constants.detectBusyBox
        }

        if (os.checkForDangerousProps()) {
            isRootDetected = true
            failedEvents += "," + Constants.props
        }

        if (os.checkForRWPaths()) {
            isRootDetected = true
            failedEvents += "," + Constants.RWPaths
        }

        if (os.detectTestKeys()) {
            isRootDetected = true
            failedEvents += "," + Constants.testKeys
        }

        if (os.checkSuExists()) {
            isRootDetected = true
            failedEvents += "," + Constants.suExists
        }

        if(os.checkNative()){
            isRootDetected = true
            failedEvents += "," + Constants.rootNative
        }

        if (os.checkForMagiskBinary()) {
            isRootDetected = true
            failedEvents += "," + Constants.magiskBinary
        }

        // The Firebase event Constants.root_check is logged once, with the event bundle, no matter
        // how many checks fired.
        if (isRootDetected) {
            val fb_F = FirebaseAnalytics.getInstance(applicationContext)
            fb_F.logEvent(Constants.root_check, event)
        }

        // Returns true when at least one of the ten checks above reports a positive result.
        return isRootDetected

    }

    companion object {

        /**
         * Kept in the companion object, so it can be read as Main.LOGIN_DATA_KEY without an
         * instance.
         */
        val LOGIN_DATA_KEY: String = "loginData"

    }

    /**
     * onFinish is called only when the permission is granted. On denial, or when
     * permissionManager returns null, no callback happens. A null or empty line1Number
     * reports false with an empty string.
     */
    protected fun getDevicePhoneNumber(onFinish: (Boolean, String) -> Unit){

        Log.d(TAG, "getDevicePhoneNumber started")

        // If permissionManager is null, the safe call skips the request entirely.
        permissionManager?.requestPhonePermissions(object: PermissionManager.OnPermissionResult{
            override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
                if (permissionGranted){
                    try {

                        // An exception from reading line1Number (for example a SecurityException)
                        // is caught below and reported as false with an empty string.
                        val tMgr = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val mPhoneNumber = tMgr.line1Number

                        if(mPhoneNumber.isNullOrEmpty()){
                            Log.e(TAG, "getDevicePhoneNumber ended and failed")
                            onFinish(false, "")
                        }
                        else{
                            Log.d(TAG, "getDevicePhoneNumber ended, phoneNumber=$mPhoneNumber")
                            onFinish(true, mPhoneNumber)
                        }

                    }
                    catch (e: Exception){
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                        onFinish(false, "")
                    }
                }
            }

        })
    }

    /**
     * Below API 29 (Q), this requires both a fingerprint feature and a secure keyguard. From API
     * 29 on, only BIOMETRIC_SUCCESS from the platform BiometricManager counts. For example, an API
     * 28 device with a sensor but no lock screen returns false.
     */
    protected fun checkForBiometrics(): Boolean{

        Log.d(TAG, "checkForBiometrics started")

        var canAuthenticate = false

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            var canAuthenticateNativeAPILessThanVersion29 = true

            val keyguardManager = applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val packageManager = applicationContext.packageManager

            if (!packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                Log.w(TAG, "checkForBiometrics, Fingerprint Sensor not supported")
                canAuthenticateNativeAPILessThanVersion29 = false
            }

            if (!keyguardManager.isKeyguardSecure) {
                Log.w(TAG, "checkForBiometrics, Lock screen security not enabled in Settings")
                canAuthenticateNativeAPILessThanVersion29 = false
            }

            if(canAuthenticateNativeAPILessThanVersion29){
                canAuthenticate = true
            }
        }


        else {
            var canAuthenticateNativeAPIMoreThanEqualToVersion29 = true

            // This is the platform android.hardware.biometrics.BiometricManager, not the
            // mx.evrirel.fingerprint class stored in biometricPrompt.
            val biometricManager = getSystemService(android.hardware.biometrics.BiometricManager::class.java)
            when (biometricManager.canAuthenticate()) {

                android.hardware.biometrics.BiometricManager.BIOMETRIC_SUCCESS -> {
                    canAuthenticateNativeAPIMoreThanEqualToVersion29 = true
                }

                else -> {
                    canAuthenticateNativeAPIMoreThanEqualToVersion29 = false
                    Log.w(TAG, "checkForBiometrics, biometrics not supported")
                }
            }

            if(canAuthenticateNativeAPIMoreThanEqualToVersion29){
                canAuthenticate = true
            }
        }

        Log.d(TAG, "checkForBiometrics ended, canAuthenticate=$canAuthenticate ")
        return canAuthenticate
    }

    /**
     * This applies the same two tests as the pre-Q branch of checkForBiometrics, but on every API
     * level. It starts as true, and a failure in either test turns it false.
     */
    protected fun checkFingerId(): Boolean{

        Log.d(TAG, "checkFingerId started")

        var canAuthenticate = true
        val keyguardManager = applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val packageManager = applicationContext.packageManager

        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            Log.w(TAG, "checkFingerId, Fingerprint Sensor not supported")
            canAuthenticate = false
        }

        if (!keyguardManager.isKeyguardSecure) {
            Log.w(TAG, "checkFingerId, Lock screen security not enabled in Settings")
            canAuthenticate = false
        }

        Log.d(TAG, "checkFingerId ended, canAuthenticate=$canAuthenticate ")
        return canAuthenticate
    }

    /**
     * onFinish is called exactly once along each branch. It gets true plus the checkIn data only
     * when request, parse, save and checkIn all succeed.
     */
    protected fun login(loginData: LoginModel, onFinish: (Boolean, Any?) -> Unit){

        Log.d(TAG, "login started")

        // Without connectivity the callback still reports true, with null data, so callers can
        // tell offline apart from online success only by the null payload.
        if(ServerClient.appHasInternet(applicationContext)){

            LoginRepository.requestLogin(applicationContext,
                serverClient, loginData){ loginSuccess, loginData ->

                Log.d(TAG, "requestLogin ended, loginSuccess=$loginSuccess")

                // Inside this lambda, loginData is the response passed back by requestLogin; it
                // shadows the LoginModel parameter. The failure branch below forwards that
                // response, which may be null.
                if(loginSuccess && loginData != null){

                    parseLoginData(loginData){ parseLoginSuccess, userData, shiftsData ->

                        Log.d(TAG, "parseLoginData ended, parseLoginData=$parseLoginSuccess")

                        if (parseLoginSuccess && userData != null){

                            saveUserData(userData){ saveUserSuccess ->

                                Log.d(TAG, "saveUserData ended, saveUserSuccess=$saveUserSuccess")

                                if (saveUserSuccess){

                                    // Shift saving is not awaited and its outcome is not checked,
                                    // so checkIn proceeds even when shiftsData is null.
                                    saveShiftsTranportData(shiftsData)

                                    // The final payload passed to onFinish is whatever checkIn
                                    // returns, on success and on failure alike.
                                    checkIn(true){ checkInSuccess, checkInData ->

                                        Log.d(TAG, "checkIn ended checkInSuccess=$checkInSuccess")

                                        if (checkInSuccess && checkInData != null){

                                            onFinish(true, checkInData)
                                        }
                                        else {

                                            onFinish(false, checkInData)

                                            Log.e(TAG, "checkIn ended AND FAILED")
                                        }
                                    }
                                }
                                else {

                                    Log.e(TAG, "login ended, cannot save user")

                                    onFinish(false, null)
                                }
                            }
                        }
                        else {

                            Log.e(TAG, "login ended, parseDataSuccess failed")

                            onFinish(false, null)
                        }
                    }
                }
                else {

                    Log.e(TAG, "login ended, requestLogin failed")

                    onFinish(false, loginData)
                }
            }
        }
        else {
            onFinish(true, null)
        }
    }

    /**
     * Two independent try blocks parse the response. A failure in the user parse makes the whole
     * result false. A failure in the shift parse only leaves the shifts null.
     */
    protected fun parseLoginData(responseData: JSONObject,
                                      onFinish: (Boolean, Entity.UserEndpoint?, ArrayList<Entity.Shifts>?) -> Unit){

        Log.d(TAG, "parseLoginData started")

        GlobalScope.async(Dispatchers.Default) {

            var parseResult: Entity.UserEndpoint? = null
            var parseShiftResult:  ArrayList<Entity.Shifts>? = null

            val gson = Gson()

            try {

                //Save sections Login
                if (responseData.getJSONObject("user").has("sections")) {

                    val sections = responseData.getJSONObject("user").getJSONArray("sections")
                    // The raw sections array is stored as a string under "sections" before the
                    // user parse runs, so it stays saved even if that parse fails. apply() writes
                    // it asynchronously.
                    preferences?.edit()?.putString("sections", sections.toString())?.apply()
                }

                // The whole response, not just the "user" object, is mapped onto
                // Entity.UserEndpoint.
                parseResult = gson.fromJson(responseData.toString(), Entity.UserEndpoint::class.java)

                Log.d(TAG, "parseLoginData success! from ${Entity.UserEndpoint::class.java}")
            }
            catch (e: Exception){
                parseResult = null
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
            }

            try {

                //Save shifts Login
                if (responseData.getJSONObject("user").has("shifts")) {

                    val shifts = responseData.getJSONObject("user").getJSONArray("shifts")

                    // A TypeToken is needed because ArrayList<Entity.Shifts> loses its element
                    // type at runtime; a plain class literal would not tell Gson to build Shifts
                    // objects.
                    val type = object : TypeToken<ArrayList<Entity.Shifts>?>() {}.type

                    parseShiftResult = gson.fromJson(shifts.toString(), type)

                    Log.d(TAG, "parseLoginData success! from ${Entity.UserEndpoint::class.java}")
                }

            }
            catch (e: Exception){
                parseShiftResult = null
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
            }

            withContext(Dispatchers.Main){

                // Success depends only on parseResult. Shifts may be null on success when the
                // "shifts" key is absent or malformed.
                if (parseResult != null){

                    Log.d(TAG, "parseLoginData ended")

                    onFinish(true, parseResult, parseShiftResult)
                }
                else {

                    Log.e(TAG, "parseLoginData ended failed")

                    onFinish(false, null, null)
                }
            }
        }
    }


    protected fun startFingerId(onFinish: (Boolean, Int) -> Unit){

        Log.d(TAG, "startFingerId started")

        // When biometricPrompt returns null, onFinish is never called. resultCode is
        // forwarded unchanged for the caller to interpret.
        biometricPrompt?.requestBiometricAuth(object: BiometricManager.OnBiometricAuthResult{

            override fun onBiometricAuthResult(authSuccess: Boolean, resultCode: Int, resultDetails: String) {

                Log.d(TAG, "startFingerId ended, authSuccess=$authSuccess")

                // resultDetails is not passed on, so callers get only the success flag and the raw
                // code.
                onFinish(authSuccess, resultCode)
            }

        })
    }

    /**
     * Only dismissing a dialog with DIALOG_ROOT_ACTION has an effect: finishAffinity closes this
     * activity and the activities below it in the task that share its affinity. Other actions are
     * ignored.
     */
    override fun onDialogDismissed(action: String) {
        if(action == ConfirmationDialog.DIALOG_ROOT_ACTION){
            finishAffinity()
        }
    }



}
