/*
 * Base activity that wires up a secure window, the shared preferences file, a ServerClient, local
 * storage and a push receiver, and keeps them in step with the lifecycle. onCreate builds
 * everything once. onResume sets the request language and registers a receiver that turns
 * app-local broadcasts into notifications. onAppPaused unregisters that receiver, stamps the pause
 * time, can run a check-in and refreshes app config. A check-in response goes through
 * handleCheckIn into SharedPreferences and LocalData. Logout and forced logout chain server,
 * database, file and preference cleanup through callbacks, and the dialog helpers keep at most one
 * tagged ConfirmationDialog on screen.
 */
package mx.evrirel.audimexico

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.android.volley.Request
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.m00.Detail1
import mx.evrirel.audimexico.m00.MainUpdate
import mx.evrirel.audimexico.p.Manager
import mx.evrirel.audimexico.p.Model
import mx.evrirel.fingerprint.BiometricManager
import mx.evrirel.permissionmanager.ChooserUtil
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.AppConfigRepository
import mx.evrirel.repositories.GeneralRepositiry
import mx.evrirel.util.Animations
import mx.evrirel.util.AppConfigUtils
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import mx.evrirel.util.os.OS
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Open so subclasses can override the pause, push, dialog, check-in and version hooks. It is also
 * the ServerClient error listener, which is how forced logouts reach onErrorCodeRequest, and the
 * callback target of ConfirmationDialog.
 */
open class MainActivity2 : AppCompatActivity(), ServerClient.ErrorCodeListener, ConfirmationDialog.OnConfirmationDialogInteraction {
  companion object {
      /**
       * Language codes sent to the server through ServerClient.updateLenguage; es is the default
       * whenever the device display language is not English.
       */
      val es = "es"
      val en = "en"
      /**
       * Compared with the lowercased display name of the default locale, not with a language code.
       */
      val english = "english"
      /**
       * Fragment tag shared by every dialog helper, so a new dialog can find and replace the one
       * already showing.
       */
      val ConfirmDialog = "ConfirmDialog"

      /**
       * The only action the push receiver in onResume listens for; a broadcast must carry this
       * action to be delivered.
       */
      var ACTION_RECEVIER = "mx.evrirel.audimexico.notificationReceiver"
      val logout = "logout"
      val checkInEndpoint = "users/checkin"
      /**
       * Asset read by checkInHC in place of a network check-in.
       */
      val hardCodedJsonFileName = "checkin.json"
      val logoutEndpoint = "users/logout"
      const val TAG = "Audi-Main"
      val SERIALIZATE_DATA_KEY = ""
  }

    /**
     * Opened in initMainVariables. Until then it is null, and every write below uses ?. so it is
     * skipped without error.
     */
    var preferences:                SharedPreferences?      = null
    var analytics:                  FirebaseAnalytics?      = null
    /**
     * Rebuilt on each onResume and unregistered in onAppPaused, so registration and unregistration
     * stay paired one to one.
     */
    var broadcastReceiver:          BroadcastReceiver?      = null
    private var broadcast:          BroadcastReceiver?      = null
    /**
     * Set to localClassName on resume and mirrored to preferences under Constants.currentActivity.
     */
    var currentActivity:            String                  = ""
    var permissionManager:          PermissionManager?      = null
    /**
     * Built in initMainVariables; touching it earlier throws UninitializedPropertyAccessException,
     * so onAppPaused and onResume depend on onCreate having run.
     */
    lateinit var serverClient:               ServerClient
    var biometricPrompt:            BiometricManager?       = null
    var localData:                  LocalData?              = null
    /**
     * Holds es or en, recomputed on every resume and pushed to serverClient.
     */
    var lenguaje:                   String                  = es
    var loaderContainer:            FrameLayout?            = null
    var progressDivider:            ProgressBar?            = null
    var aws:                        AWSClient?              = null
    /**
     * Written from a background coroutine in validateOnPauseTime.
     */
    var currentTimeMillis:          Long = 0
    var cameraUtils:                ChooserUtil?            = null
    var mainLayout:                 View?                   = null
    /**
     * True while a check-in request or its handling is in flight. onAppPaused reads it to avoid
     * starting a second check-in, and checkIn resets it on every path that reaches its callback.
     */
    var isHandlingUpdate:           Boolean                 = false
    /**
     * Re-entry guard for checkLastAppVersion, so overlapping calls do not open the update screen
     * twice.
     */
    var isHandlingForceUpdate:      Boolean                 = false
    var appConfig:                  AppConfigUtils?         = null

    /**
     * The order matters: notification channels exist before any push is shown, and
     * initMainVariables must run before anything touches serverClient or preferences.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        Manager.createNotificationChannels(this)
        // Runs before initMainVariables, so refreshFirebaseToken opens the preferences itself
        // instead of using the field.
        refreshFirebaseToken { }
        initMainViews()
        initMainVariables()
        initMainListeners()
        broadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Plain pauses pass false, so they never trigger a check-in; only a subclass calling
     * onAppPaused(true) does.
     */
    override fun onPause() {
         super.onPause()
        onAppPaused(false)
    }

    /**
     * Records the pause and tears down the push receiver. When handleUpdate is true and no
     * check-in is running, it re-reads the token and runs checkIn followed by handleCheckIn. The
     * app-config fetch after that runs on every call, whatever handleUpdate is.
     */
    open fun onAppPaused(handleUpdate: Boolean){
        aws?.onPause()
        // Lifecycle marker kept in preferences so other code can read whether the app last paused
        // or resumed.
        preferences?.edit()?.putString(Constants.lifeCycleKey, Lifecycle.Event.ON_PAUSE.name)?.apply()
        Log.i(TAG, "Lifecycle Event changed: " + Lifecycle.Event.ON_PAUSE.name)
        // Unregisters the receiver that onResume registered.
        broadcastReceiver?.let { unregisterReceiver(it) }
        val now: Long = Calendar.getInstance().timeInMillis
        // Timestamp that validateOnPauseTime reads on the next resume to measure how long the app
        // was away.
        preferences?.edit()?.putLong(Constants.onPauseStarted, now)?.apply()
        Log.i(TAG, "onPause timer Started: lastTime mili=" + now.toString())
        if (!isHandlingUpdate && handleUpdate) {
            val userAccessToken: String? = preferences?.getString(Constants.accessToken, "")
            // A missing or empty stored token means no signed-in user; this flag is passed through
            // to the check-in request.
            val isUser: Boolean = userAccessToken != null && userAccessToken.isNotEmpty()
            // Sends the current token to the client before the request, so it uses whatever
            // handleCheckIn or saveUserData last stored.
            serverClient.updateAccessToken(userAccessToken)
            checkIn(isUser) { success, update ->
                if (success && update != null) {
                    // checkIn hands its data back as Any?, so it is cast back to JSONObject here;
                    // the flag is cleared once this second handling completes.
                    handleCheckIn(update as JSONObject) { isHandlingUpdate = false }
                }
                else {
                    isHandlingUpdate = false
                }
            }
        }
        // When the fetch succeeds, the result is stored through AppConfigUtils.save.
        AppConfigRepository.getConfigs(applicationContext, serverClient){ success, config ->
            if(success){
                Log.e("getConfigs AWS", config.toString())
                appConfig?.save(config)
            }
        }
    }

    /**
     * Forwards results to ChooserUtil so picker and camera results started through it reach their
     * handlers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        cameraUtils?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onStart() {
        super.onStart()
    }
    /**
     * Restarts the client, picks the language, publishes the lifecycle state, registers the push
     * receiver, checks the pause duration and, in release builds only, runs the OS check.
     */
    override fun onResume() {
        super.onResume()
        aws?.onResume()
        lenguaje = es
        // displayLanguage names the language in the current locale. An English locale gives
        // "English", lowercased to "english", which selects en. A Spanish locale gives "español",
        // which stays es.
        val deviceLang = Locale.getDefault().displayLanguage.lowercase(Locale.getDefault())
        if (deviceLang == english) {
            lenguaje = en
        }
        serverClient.updateLenguage(lenguaje)
        preferences?.edit()?.putString(Constants.lifeCycleKey, Lifecycle.Event.ON_RESUME.name)?.apply()
        Log.i(TAG, "Lifecycle Event changed: " + Lifecycle.Event.ON_RESUME.name)
        currentActivity = localClassName
        preferences?.edit()?.putString(Constants.currentActivity, currentActivity)?.apply()
        Log.d(TAG, "Lifecycle Event activity changed: " + currentActivity)
        // A new instance on each resume. It expects the push payload as a JSON string under
        // Constants.pushDataKey and ignores intents that have no extras.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(contxt: Context?, intent: Intent?) {
                if (intent != null) {
                    Log.d(TAG, "broadcastReceiver onReceive: $intent")
                    val extras = intent.extras
                    if (extras != null) {
                        val pushStringData = extras.getString(Constants.pushDataKey, "")
                        if (pushStringData.isNotEmpty()){
                            val gson = Gson()
                            var pushData: Model? = Model()
                            try {
                                // A parse failure sets pushData to null, so the let below shows
                                // nothing for malformed payloads.
                                pushData = gson.fromJson( pushStringData, Model::class.java)
                                Log.d(TAG, "onReceive PUSH,  pushStringData prsed!")
                            }
                            catch (ex: Exception){
                                ex.printStackTrace()
                                ex.message?.let { Log.e(TAG, it) }
                                pushData = null
                            }
                            pushData?.let {
                                Log.d(TAG, "onReceive PUSH,  pushActon=")
                                onReceivePush(it)
                            }
                        }
                        else{
                            Log.e(TAG, "onReceive PUSH,  pushStringData isEmpty")
                        }
                    }
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_RECEVIER)
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app's own process and UID reach the
        // receiver; other apps cannot send it pushes.
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Runs after registration and only logs its result.
        validateOnPauseTime()

        // Debug builds skip the check. In release builds, when mainChecker returns the value it is
        // matched against, an accept-only attention dialog with the app name is shown.
        if (BuildConfig.BUILD_TYPE == "release") {
            if (OS(applicationContext).mainChecker() == Utilies.getConstant("")) {
                showMessageDialog(
                    ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE,
                    applicationContext.getString(R.string.popup_attention),
                    applicationContext.getString(R.string.app_name) + " " + Utilies.getConstant(applicationContext.getString(R.string.pop_up_body_sis)),
                    applicationContext.getString(R.string.general_accet_label),
                    ""
                )
            }
        }
    }

    /**
     * The default turns the parsed payload into a system notification through Manager; subclasses
     * override it to react in-screen instead.
     */
    open fun onReceivePush(pushData:Model){
        Log.d(TAG, "onReceivePush started, pushData=$pushData")
        Manager.showPush(applicationContext, pushData)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
    }

    /**
     * Stops the aws client before the base class stops, mirroring onPause and onResume.
     */
    override fun onStop() {
        aws?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun initMainListeners(){
    }
    fun initMainViews(){
        // Looked up by id; showLoader and hideLoader are no-ops while it is null.
        loaderContainer = findViewById(R.id.loaderContainer)
    }
    fun initMainVariables(){
        // MODE_PRIVATE keeps the file readable only by this app; every preference key in this
        // class lives in this one file.
        preferences = applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        appConfig = AppConfigUtils.getInstance()
        permissionManager = PermissionManager(this)
        cameraUtils = ChooserUtil(this)
        val userAcess: String? = preferences?.getString(Constants.accessToken, "")
        // Turns a null or empty stored token into an empty string, because the client constructor
        // takes a non-null String.
        val accessToken: String = if(userAcess.isNullOrEmpty()) String()
            else  userAcess
        lenguaje = es
        val deviceLang = Locale.getDefault().displayLanguage.lowercase(Locale.getDefault())
        if (deviceLang == english) lenguaje = en

        Log.d(TAG, "lenguaje=$lenguaje")
        // Passing this as the last argument registers the activity as the error listener, so
        // failed requests come back through onErrorCodeRequest.
        serverClient = ServerClient(
            applicationContext,
            accessToken,
            Utilies.getConstant(applicationContext.getString(R.string.a)),
            lenguaje,
            409,
            this
        )
        // Both are singletons from getInstance, so every activity built on this class shares the
        // same LocalData and aws client.
        localData = LocalData.getInstance(applicationContext)
        aws = AWSClient.getInstance(applicationContext)
    }

    /**
     * Removes any dialog already tagged ConfirmDialog in the same transaction and adds to the back
     * stack, so back closes the new dialog. show commits the transaction. If the state is already
     * saved, the commit throws IllegalStateException; it is logged and no dialog appears.
     */
    open fun showMessageDialog(dialogType: String, title: String, body: String, acceptBtn: String, cancelBtn: String) {
        Log.d(TAG, "showErrorDialog started, body=$body")
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        val prev: Fragment? = supportFragmentManager.findFragmentByTag(ConfirmDialog)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        val args = Bundle()
        args.putString(ConfirmationDialog.DIALOG_TYPE_KEY, dialogType)
        args.putString(ConfirmationDialog.DIALOG_TEXT_BODY_KEY, body)
        args.putString(ConfirmationDialog.DIALOG_TEXT_TITLE_KEY, title)
        args.putString(ConfirmationDialog.DIALOG_TEXT_ACEEPT_BTN, acceptBtn)
        args.putString(ConfirmationDialog.DIALOG_TEXT_CANCEL_BTN, cancelBtn)
        val confirmDialog: ConfirmationDialog = ConfirmationDialog.newInstance(args)
        try {
            confirmDialog.show(ft, ConfirmDialog)
            Log.d(TAG, "showMessageDialog, showing dialog")
        }
        catch (ex: Exception) {
            ex.printStackTrace()
            ex.message?.let { Log.e(TAG, it) }
        }
    }

    /**
     * Same flow as the five-argument version, plus a string list under DIALOG_ADAPTER_KEY for the
     * dialog to display.
     */
    open fun showMessageDialog(dialogType: String, title: String, body: String, acceptBtn: String, cancelBtn: String, catAndLang: ArrayList<String>) {
        Log.d(TAG, "showErrorDialog started, body=$body")
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        val prev: Fragment? = supportFragmentManager.findFragmentByTag(ConfirmDialog)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        val args = Bundle()
        args.putString(ConfirmationDialog.DIALOG_TYPE_KEY, dialogType)
        args.putString(ConfirmationDialog.DIALOG_TEXT_BODY_KEY, body)
        args.putString(ConfirmationDialog.DIALOG_TEXT_TITLE_KEY, title)
        args.putString(ConfirmationDialog.DIALOG_TEXT_ACEEPT_BTN, acceptBtn)
        args.putString(ConfirmationDialog.DIALOG_TEXT_CANCEL_BTN, cancelBtn)
        args.putStringArrayList(ConfirmationDialog.DIALOG_ADAPTER_KEY, catAndLang)
        val confirmDialog: ConfirmationDialog = ConfirmationDialog.newInstance(args)
        try {
            confirmDialog.show(ft, ConfirmDialog)
            Log.d(TAG, "showMessageDialog, showing dialog")
        }
        catch (ex: Exception) {
            ex.printStackTrace()
            ex.message?.let { Log.e(TAG, it) }
        }
    }

    /**
     * Uses the ConfirmationDialog image type, with the local path in the body slot and the file
     * name in the title slot. The literal tag equals ConfirmDialog, so this dialog replaces and is
     * replaced by the other helpers.
     */
    open fun showImageDialog(fileName: String, localImagePath: String) {
        Log.d(TAG, "showImageDialog started, localImagePath=$localImagePath")
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        val prev: Fragment? = supportFragmentManager.findFragmentByTag("ConfirmDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        val args = Bundle()
        args.putString(ConfirmationDialog.DIALOG_TYPE_KEY, ConfirmationDialog.DIALOG_SIMPLE_IMAGEN)
        args.putString(ConfirmationDialog.DIALOG_TEXT_BODY_KEY, localImagePath)
        args.putString(ConfirmationDialog.DIALOG_TEXT_TITLE_KEY, fileName)
        val confirmDialog: ConfirmationDialog = ConfirmationDialog.newInstance(args)
        try {
            confirmDialog.show(ft, "ConfirmDialog")
            Log.d(TAG, "showMessageDialog, showing dialog")
        }
        catch (ex: Exception) {
            ex.printStackTrace()
            ex.message?.let { Log.e(TAG, it) }
        }
    }

    /**
     * The same JSON string is stored under both the JSON-param key and the action key, so
     * whichever one the dialog reads gets it back.
     */
    open fun showMessageDialog(dialogType: String, title: String, body: String, acceptBtn: String, cancelBtn: String, jsonParam: String) {
        Log.d(TAG, "showErrorDialog started, body=$body, jsonParam=$jsonParam ")
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        val prev: Fragment? = supportFragmentManager.findFragmentByTag(ConfirmDialog)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        val args = Bundle()
        args.putString(ConfirmationDialog.DIALOG_TYPE_KEY, dialogType)
        args.putString(ConfirmationDialog.DIALOG_TEXT_BODY_KEY, body)
        args.putString(ConfirmationDialog.DIALOG_TEXT_TITLE_KEY, title)
        args.putString(ConfirmationDialog.DIALOG_TEXT_ACEEPT_BTN, acceptBtn)
        args.putString(ConfirmationDialog.DIALOG_TEXT_CANCEL_BTN, cancelBtn)
        args.putString(ConfirmationDialog.DIALOG_PARAM_JSONSTRING_KEY, jsonParam)
        args.putString(ConfirmationDialog.DIALOG_ACTION_KEY, jsonParam)
        val confirmDialog: ConfirmationDialog = ConfirmationDialog.newInstance(args)
        try {
            confirmDialog.show(ft, ConfirmDialog)
            Log.d(TAG, "showMessageDialog, showing dialog")
        }
        catch (ex: Exception) {
            ex.printStackTrace()
            ex.message?.let { Log.e(TAG, it) }
        }
    }

    /**
     * The default closes only this activity; onConfirmationDialogInteraction routes every action
     * except the root action here.
     */
    open fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started, action=$action")
        finish()
    }

    /**
     * Server logout, then database wipe, then removal of the local files folder, each step
     * starting only after the previous one succeeds. Preferences are left alone, unlike
     * forceLogout. With no connection it reports false at once without touching local data.
     */
    open fun logout(onFinish: ((success: Boolean) -> Unit)){
        Log.d(TAG, "logout started")
        if (ServerClient.appHasInternet(applicationContext)) {
            requestLogout { success ->
                if (success) truncateDB { truncateSuccess ->
                    if (truncateSuccess) deleteLocalFiles(onFinish)
                    else onFinish(false)
                }
                else onFinish(false)
            }
        }
        else {
            Log.e(TAG, "requestLogout ended, !appHasInternet")
            onFinish(false)
        }
    }

    /**
     * Local-only logout used when the server signals it: database, files, then all preferences. It
     * reports true only if all three succeed.
     */
    private fun forceLogout(onFinish: ((success: Boolean) -> Unit)) {
        Log.d(TAG, "forceLogout started")
        truncateDB { truncateSuccess ->
            Log.d(TAG, "truncateDB ended, truncateSuccess=$truncateSuccess")
            if (truncateSuccess) {
                deleteLocalFiles { deleteSuccess ->
                    if (deleteSuccess) clearPreferences(onFinish)
                    else onFinish(false)
                }
            }
            else {
                onFinish(false)
            }
        }
    }

    /**
     * Sends an authenticated DELETE to the logout endpoint; only a result equal to "success"
     * reports true.
     */
    private fun requestLogout(onFinish: ((success: Boolean) -> Unit)) {
        Log.d(TAG, "requestLogout started")
        serverClient.jsonRequest(logoutEndpoint, Request.Method.DELETE, "jsonObject", null, true) { response ->
            if (response != null) {
                if (response.result == "success") {
                    Log.d(TAG, "requestLogout ended")
                    onFinish(true)
                }
                else {
                    Log.e(TAG, "requestLogout failed")
                    val responseCode = response.code
                    onFinish(false)
                }
            }
        }
    }

    /**
     * Stores the FCM registration token under Constants.appToken for checkIn to send. Offline or
     * failed token tasks report false, and an empty token is not stored.
     */
    fun refreshFirebaseToken(onFinish: ((success: Boolean) -> Unit)) {
        Log.d(TAG, "refreshFirebaseToken started")
        val preferences = getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        if (ServerClient.appHasInternet(applicationContext)) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(TAG, "getInstanceId failed", task.exception)
                    onFinish(false)
                    return@addOnCompleteListener
                }
                // Emulators store a fixed marker instead of the real token.
                if (OS.isEmulator()) {
                    // Emulator detected
                    preferences.edit().putString(Constants.appToken, "Simulator_").apply()
                    onFinish(true)
                }
                else {
                    // Physical device detected
                    val _token = task.result
                    if (_token != null) {
                        if (_token.isNotEmpty()) {
                            Log.d(TAG, "refreshFirebaseToken _token updated")
                            preferences.edit().putString(Constants.appToken, _token).apply()
                            onFinish(true)
                        }
                        else {
                            Log.w(TAG, "getInstanceId failed, refreshFirebaseToken is empty")
                            onFinish(false)
                        }
                    }
                }
            }
        }
        else {
            onFinish(false)
        }
    }

    fun deleteLocalFiles(onFinish: ((success: Boolean) -> Unit)) {
        Log.w(TAG, "deleteLocalFiles started!")
        // Resolves a folder inside the app's internal files directory; the folder name comes from
        // a string resource passed through getConstant.
        val filesFolder = File(applicationContext.filesDir?.path, Utilies.getConstant(applicationContext.getString(R.string.i)))
        GlobalScope.async(Dispatchers.Default) {
            // deleteRecursively returns false if any file or subfolder could not be removed, and
            // that result is what the caller receives.
            val deleted = filesFolder.deleteRecursively()
            // Hops back to the main thread so callbacks can touch views, as deleteLocalFiles'
            // callers in logout do.
            withContext(Dispatchers.Main) {
                Log.d(TAG, "deleteLocalFiles ended, deleted=$deleted")
                onFinish(deleted)
            }
        }
    }

    internal fun clearPreferences(onFinish: ((success: Boolean) -> Unit)) {
        Log.w(TAG, "clearPreferences started!")
        // Reopens the file rather than trusting the field, so it also works if the field was never
        // set.
        preferences = applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        preferences?.let { localPref ->
            GlobalScope.async(Dispatchers.Default) {
                // clear removes every key in the file, including the access token, app token and
                // last-update marker, so the next check-in starts as a guest.
                localPref.edit().clear().apply()
                withContext(Dispatchers.Main) {
                    Log.d(TAG, "clearPreferences ended")
                    onFinish(true)
                }
            }
        }
    }

    private fun truncateDB(onFinish: ((success: Boolean) -> Unit)) {
        Log.w(TAG, "truncateDB started!")
        // Delegates to LocalData.nukeDb and maps its result to onFinish.
        localData?.nukeDb { success ->
            if (success) {
                Log.d(TAG, "truncateDB ended")
                onFinish(true)
            }
            else {
                Log.e(TAG, "truncateDB FAILED!")
                onFinish(false)
            }
        }
    }

    /**
     * isIndeterminate doubles as the showing flag: a second call while already showing returns
     * without restarting the fade-in.
     */
    protected fun showInnerLoader() {
        progressDivider?.let {
            if (!it.isIndeterminate) {
                it.isIndeterminate = true
                Animations.fadeIn(250, it, View.VISIBLE) { }
            }
        }
    }

    /**
     * The flag is reset only after the fade-out ends, so showInnerLoader can run again.
     */
    protected fun hideInnerLoader() {
        progressDivider?.let { divider ->
            Animations.fadeOut(250, divider, View.GONE) { divider.isIndeterminate = false }
        }
    }

    /**
     * Fades the full-screen loader in over 250 ms and forces it visible when the animation ends.
     */
    fun showLoader() {
        loaderContainer?.let { container ->
            Animations.fadeIn(250, container, View.VISIBLE) { container.visibility = View.VISIBLE }
        }
    }

    fun hideLoader() {
        loaderContainer?.let { container ->
            Animations.fadeOut(250, container, View.GONE) { container.visibility = View.GONE }
        }
    }

    /**
     * Needs a non-empty token, a user and open preferences, otherwise it reports false. The token
     * and each user field go into one editor. Every apply writes all pending edits, so the token
     * is saved with the first field. The user is then saved to LocalData, whose callback reaches
     * onFinish.
     */
    fun saveUserData(userEndpointData: Entity.UserEndpoint, onFinish: ((success: Boolean) -> Unit)) {
        Log.d(TAG, "saveUserData started")
        if (!userEndpointData.accessToken.isNullOrEmpty() && userEndpointData.user!=null && preferences!=null) {
            preferences?.edit()?.let { prefs ->
                prefs.putString(Constants.accessToken, userEndpointData.accessToken)
                Log.d(TAG, "saveUserData, access updated")
                // Updates the live client right away, so requests made before the preferences
                // write lands already carry the new token.
                serverClient.updateAccessToken(userEndpointData.accessToken)
                userEndpointData.user?.let {
                    it.name?.let {
                        prefs.putString(Constants.userName, it).apply()
                        Log.d(TAG, "saveUserData, name=$it")
                    }
                    it.controlNumber?.let {
                        prefs.putString(Constants.userControlNumber, it).apply()
                        Log.d(TAG, "saveUserData, controlNumber=$it")
                    }
                    it.funcion?.let {
                        prefs.putString(Constants.userFuncion, it).apply()
                        Log.d(TAG, "saveUserData, funcion=$it")
                    }
                    it.companyEmail?.let {
                        prefs.putString(Constants.userCompanyEmail, it).apply()
                        Log.d(TAG, "saveUserData, userCompanyEmail=$it")
                    }
                    it.personalCellphoneNumber?.let {
                        prefs.putString(Constants.userPersonalCellphoneNumber, it).apply()
                        Log.d(TAG, "saveUserData, userPersonalCellphoneNumber=$it")
                    }
                    it.lastName?.let {
                        prefs.putString(Constants.userLastName, it).apply()
                        Log.d(TAG, "saveUserData, userLastName=$it")
                    }
                    it.mothersLastName?.let {
                        prefs.putString(Constants.userMothersLastName, it).apply()
                        Log.d(TAG, "saveUserData, userMothersLastName=$it")
                    }
                    it.score?.let { user_score ->
                        prefs.putInt(Constants.userScoreIdeas, user_score.scoreIdeas ?: 0).apply()
                        Log.d(TAG, "saveUserData, userScoreIdeas=${user_score.scoreIdeas ?: 0}")
                    }
                    // These let calls have no ?., so they run even when the value is null;
                    // putString with a null value removes the key.
                    it.uo.let { user_uo ->
                        prefs.putString(Constants.userUO, user_uo).apply()
                        Log.d(TAG, "saveUserData, userUo=$user_uo")
                    }

                    it.uoDescription.let { user_uoDesc ->
                        prefs.putString(Constants.userDescription, user_uoDesc).apply()
                        Log.d(TAG, "saveUserData, userUo=$user_uoDesc")
                    }

                    it.editableCellPhoneNumber.let { user_editablePhone ->
                        prefs.putString(Constants.userEditablePhone, user_editablePhone).apply()
                        Log.d(TAG, "saveUserData, userEditablePhone=$user_editablePhone")
                    }
                    it.editableTelephoneExtension.let { user_personalExtension ->
                        prefs.putString(Constants.userPersonalExtension, user_personalExtension).apply()
                        Log.d(TAG, "saveUserData, userPersonalExtension=$user_personalExtension")
                    }

                    it.picture.let { user_picture ->
                        prefs.putString(Constants.userPicture, user_picture).apply()
                        Log.d(TAG, "saveUserData, userPicture=$user_picture")
                    }

                    it.chatPicture.let { chatPicture_ ->
                        prefs.putString(Constants.userChatPicture, chatPicture_).apply()
                        Log.d(TAG, "saveUserData, userPicture=$chatPicture_")
                    }

                    it.chatStatus.let { chatStatus_ ->
                        prefs.putString(Constants.userChatStatus, chatStatus_).apply()
                        Log.d(TAG, "saveUserData, userPicture=$chatStatus_")
                    }

                    // Only an explicit true stores true; false and null both store false.
                    if (it.canShare == true) {
                        prefs.putBoolean(Constants.canShare, it.canShare!!).apply()
                        Log.d(TAG, "saveUserData, canShare=$it.canShare")
                    } else {
                        prefs.putBoolean(Constants.canShare, false).apply()
                    }

                    it.userType.let { user_type ->
                        prefs.putString(Constants.userType, user_type).apply()
                        Log.d(TAG, "saveUserData, userType=$user_type")
                    }
                }
            }
            if (userEndpointData.user!=null) {
                localData?.let { local ->
                    userEndpointData.user?.let { userEntity ->
                        local.saveUser(userEntity) { saveUserSuccess ->
                            Log.d(TAG, "saveUserData ended, saveUserSuccess=$saveUserSuccess")
                            onFinish(true)
                        }
                    }
                }
            }
            else {
                Log.e(TAG, "saveUserData ended, userEndpointData.user!=null")
            }
        }
        else {
            Log.e(TAG, "saveUserData ended, userEndpointData.access.isNullOrEmpty() || userEndpointData.user==null || preferences==null || localData==null")
            onFinish(false)
        }
    }

    /**
     * Saves each shift on its own through LocalData; a null list does nothing and the per-item
     * results are only logged.
     */
    fun saveShiftsTranportData(shiftsTransport: List<Entity.Shifts>?) {
        shiftsTransport?.forEach{
            localData?.saveShiftsTransport(it) { saveUserSuccess ->
                Log.d(TAG, "saveShiftsTranportData ended, saveUserSuccess=$saveUserSuccess")
            }
        }

    }

    /**
     * Only signed-in users are checked. The elapsed time is the absolute gap between the stored
     * pause stamp and now, in whole minutes. A pause at 1,000,000 ms and a resume at 2,800,000 ms
     * gives 1,800,000 ms, which is 30 minutes, at least 29, so expired. With no stored stamp the
     * default 0 makes any resume count as expired. The result is only logged.
     */
    protected open fun validateOnPauseTime(){
        Log.d(TAG, "validateOnPauseTime started")
        var timeHasExpired = Ref.BooleanRef()
        var isUser: Boolean = false
        val userAccessToken: String? = preferences?.getString(Constants.accessToken, "")
        isUser = userAccessToken != null && userAccessToken.isNotEmpty()
        if (isUser) {
            preferences?.let { preferences_ ->
                var stoppedTime = preferences_.getLong(Constants.onPauseStarted, 0)
                GlobalScope.async(Dispatchers.Default) {
                    currentTimeMillis = Calendar.getInstance().timeInMillis
                    val counterTime = abs(stoppedTime - currentTimeMillis)
                    val tiempo2 = TimeUnit.MILLISECONDS.toMinutes(counterTime)
                    if (tiempo2 >= 29) {
                        timeHasExpired.element = true
                    }
                    withContext(Dispatchers.Main) {
                        Log.d(TAG, "validateOnPauseTime ended, timeHasExpired=${timeHasExpired.element}")
                    }
                }
            }
        }
    }

    /**
     * Sets isHandlingUpdate before any request and clears it on every callback path. The body
     * carries the last-update marker and the push token when they exist, and a success passes
     * response.data through handleCheckIn before reporting it.
     */
    fun checkIn(isUser: Boolean, onFinish: ((success: Boolean, update: Any?) -> Unit)) {
        Log.d(TAG, "checkIn started")
        if (ServerClient.appHasInternet(applicationContext)) {
            isHandlingUpdate = true
            var body: JSONObject? = null
            preferences?.let { pref ->
                val _lastUpdate = pref.getString(Constants.lastUpdate, "")
                // An empty or missing marker leaves the body null, so the request carries no body.
                if (_lastUpdate != null && _lastUpdate.isNotEmpty()) {
                    body = JSONObject()
                    body!!.put(Constants.lastUpdate, _lastUpdate)
                }
                val _tokenApp = pref.getString(Constants.appToken, "")
                // A stored app token replaces the body with a new object that holds the token as
                // both udid and tokenPush.
                if (_tokenApp != null && _tokenApp.isNotEmpty()) {
                    body = JSONObject()
                    body!!.put("udid", _tokenApp)
                    body!!.put("tokenPush", _tokenApp)
                }
            }
            // isUser goes in the flag slot that requestLogout fills with true.
            serverClient.jsonRequest(checkInEndpoint, Request.Method.POST, "jsonObject", body, isUser
            ) { response ->
                if (response != null) {
                    Log.d(TAG, "requestCheckIn ended")
                    if (response.result == "success") {
                        // A success with no data counts as a failure.
                        response.data?.let {
                            handleCheckIn(it) { success ->
                                isHandlingUpdate = false
                                onFinish(success, it)
                            }
                        } ?: run {
                            isHandlingUpdate = false
                            onFinish(false, null)
                        }
                    } else {
                        val responseCode = response.code
                        isHandlingUpdate = false
                        onFinish(false, null)
                    }
                }
            }
        }
        else {
            Log.e(TAG, "requestCheckIn ended, !appHasInternet")
            isHandlingUpdate = false
            onFinish(false, null)
        }
    }

    /**
     * Runs the check-in pipeline on the bundled asset instead of the server. It needs no
     * connection and leaves isHandlingUpdate untouched.
     */
    protected fun checkInHC(isUser: Boolean, onFinish: ((success: Boolean, update: Any?) -> Unit)) {
        Log.e(TAG, "CHECK IN HARDCODED STARTED")
        val assetManager: AssetManager = applicationContext.assets
        Utilies.readLocalJSONFile(assetManager, hardCodedJsonFileName) { jsonHardcodeResponse ->
                Log.d(TAG, "checkInHC ended HARDCODED!!!!!!")
                handleCheckIn(jsonHardcodeResponse
                ) { hardcodeSuccess ->
                    if (hardcodeSuccess) {
                        onFinish(true, jsonHardcodeResponse)
                    }
                    else {
                        onFinish(false, null)
                    }
                }
        }
    }

    /**
     * Parses the whole check-in object as a UserEndpoint off the main thread, then saves it on the
     * main thread. A parse exception leaves userEndpoint null, so the callback gets false.
     */
    protected fun handleUser(update: JSONObject, onFinish: ((success: Boolean) -> Unit)) {
        var userEndpoint: Entity.UserEndpoint? = null
        GlobalScope.async(Dispatchers.Default) {
            try {
                userEndpoint = Gson().fromJson(update.toString(), Entity.UserEndpoint::class.java)
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
            withContext(Dispatchers.Main) {
                userEndpoint?.let { saveUserData(it, onFinish) } ?: onFinish(false)
            }
        }
    }

    /**
     * Copies each known section of a check-in object into preferences. Each group has its own try,
     * so a malformed section skips only that section. The token, legal versions and last update
     * are written together at the end, and LocalData.handleUpdate gives the final result. Terms
     * and privacy values default to "v1" when absent.
     */
    open fun handleCheckIn(update: JSONObject, onFinish: ((success: Boolean) -> Unit)) {
        Log.d(TAG, "handleCheckIn started")
        var acceptedTermsV2 = "v1"
        var acceptedPrivacyV2 = "v1"
        var versionTerms = "v1"
        var versionPrivacy = "v1"

        try {
            // The care phone is stored under Constants.phoneCare only when careInfo and its phone
            // are both present and non-null.
            if (update.has(Constants.careInfo) && !update.isNull(Constants.careInfo)) {
                val careInfo: JSONObject = update.getJSONObject(Constants.careInfo)
                if(careInfo.has(Constants.phone) && !careInfo.isNull(Constants.phone)) {
                    preferences?.edit()?.let { pref ->
                        pref.putString(Constants.phoneCare, careInfo.getString(Constants.phone))
                        Log.d(TAG, "handleCheckin phoneCare updated, =" + careInfo.getString(Constants.phone))
                        pref.apply()
                    }
                }
            }

            // A missing flag is stored as false, so an older value does not survive a check-in
            // that omits it.
            if (update.has(Constants.openMobileStiba)) {
                preferences?.edit()?.let { pref ->
                    pref.putBoolean(Constants.openMobileStiba, update.getBoolean(Constants.openMobileStiba))
                    pref.apply()
                 }
            } else {
                preferences?.edit()?.let { pref ->
                    pref.putBoolean(Constants.openMobileStiba, false)
                    pref.apply()
                }
            }

            try {
                // Scans entries for a Legal-Terms or Legal-Privacy key and takes that entry's
                // version; later entries win. With [{"Legal-Terms":…, "version":"v3"}],
                // versionTerms becomes "v3" and versionPrivacy stays "v1".
                if (update.has("generalInfo")) {
                    val generalInfo: JSONArray = update.getJSONArray("generalInfo")
                    val lengthGeneralInfo = generalInfo.length()
                    for(i in 0 until lengthGeneralInfo){
                        // A null entry is skipped; an entry that is not a JSONObject throws and
                        // ends the scan in the inner catch.
                        val generalItem = generalInfo[i] as JSONObject? ?: continue
                        if (generalItem.has("Legal-Terms")) {
                            versionTerms = generalItem.getString("version")
                        }
                        if(generalItem.has("Legal-Privacy")){
                            versionPrivacy = generalItem.getString("version")
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                ex.message?.let { Log.e(TAG, it) }
            }

            if (update.has(Constants.user) && !update.isNull(Constants.user)) {
                val userInfo = update.getJSONObject(Constants.user)
                // The token is cleared when absent, so a previous user's value is not kept.
                if (userInfo.has("ecadiaToken") && !userInfo.isNull("ecadiaToken")) {
                    preferences?.edit()?.let { pref ->
                        pref.putString("ecadiaToken", userInfo.getString("ecadiaToken"))
                        Log.d(TAG, "handleCjeckin phoneCare updated")
                        pref.apply()
                    }
                }
                else {
                    preferences?.edit()?.let { pref ->
                        pref.putString("ecadiaToken", "")
                        pref.apply()
                    }
                }
                // Both keys are read as soon as either exists. getString throws on the missing
                // one, which jumps to the outer catch and skips the rest of this user section,
                // including handleUser.
                if ((userInfo.has(Constants.acceptedTermsV2)) || userInfo.has(Constants.acceptedPrivacyV2)) {
                    acceptedTermsV2 = userInfo.getString(Constants.acceptedTermsV2)
                    acceptedPrivacyV2 = userInfo.getString(Constants.acceptedPrivacyV2)
                }
                if (userInfo.has("userType") && !userInfo.isNull("userType")) {
                    preferences?.edit()?.let { pref ->
                        pref.putString(Constants.userType,  userInfo.getString("userType"))
                        Log.d(TAG, "handleCheckin userType updated, =" + userInfo.getString("userType"))
                        pref.apply()
                    }
                }
                else {
                    preferences?.edit()?.let { pref ->
                        pref.putString(Constants.userType, "")
                        pref.apply()
                    }
                }

                // The server's validateQR flag is stored under the canShare key; when absent it
                // becomes false.
                if (userInfo.has(Constants.validateQR) && !userInfo.isNull(Constants.validateQR)) {
                    preferences?.edit()?.let { pref ->
                        pref.putBoolean(Constants.canShare, userInfo.getBoolean(Constants.validateQR))
                        Log.d(TAG, "handleCheckin phoneCare updated, =" + userInfo.getBoolean(Constants.validateQR))
                        pref.apply()
                    }
                }
                else {
                    preferences?.edit()?.let { pref ->
                        pref.putBoolean(Constants.canShare, false)
                        pref.apply()
                    }
                }

                // Saves the user asynchronously; its result is not awaited, so handleCheckIn can
                // finish before the user row is written.
                handleUser(update) { }
            }
            else {
                // A user key that is present but null still resets canShare to false.
                if (update.has(Constants.user)) {
                    preferences?.edit()?.let { pref ->
                        pref.putBoolean(Constants.canShare, false)
                        pref.apply()
                    }
                }
            }
        }
        catch (e: Exception) { Log.e(TAG, "Error: ${e.printStackTrace()}") }

        try {
            // A present card URL also sets userHasVoucherCardPhoto to true; an absent one changes
            // neither key.
            if (update.has(Constants.VOUCHER_CARD_URL) && !update.isNull(Constants.VOUCHER_CARD_URL)) {
                preferences?.edit()?.let { pref ->
                    pref.putString(Constants.VOUCHER_CARD_URL, update.getString(Constants.VOUCHER_CARD_URL))
                    Log.d(TAG, "handleCheckin card url updated, = " + update.getString(Constants.VOUCHER_CARD_URL))
                    pref.apply()
                }
                preferences?.edit()?.let { pref ->
                    pref.putBoolean(Constants.userHasVoucherCardPhoto, true)
                    Log.d(TAG, "handleCheckin card url updated, = " + true)
                    pref.apply()
                }
            }
        }
        catch (e: Exception) { Log.e(TAG, "Error: ${e.printStackTrace()}") }

        try {
            if (update.has(Constants.VOUCHER_CARD_INFO) && !update.isNull(Constants.VOUCHER_CARD_INFO)) {
                val voucher: JSONObject = update.getJSONObject(Constants.VOUCHER_CARD_INFO)
                if(voucher.has(Constants.VOUCHER_APP_URL) && !voucher.isNull(Constants.VOUCHER_APP_URL)) {
                    preferences?.edit()?.let { pref ->
                        pref.putString(Constants.VOUCHER_KEY_APP_URL, voucher.getString(Constants.VOUCHER_APP_URL))
                        Log.d(TAG, "handleCheckin voucher updated, =" + voucher.getString(Constants.VOUCHER_APP_URL))
                        pref.apply()
                    }
                }
                if(voucher.has(Constants.VOUCHER_WEB_URL) && !voucher.isNull(Constants.VOUCHER_WEB_URL)) {
                    preferences?.edit()?.let { pref ->
                        pref.putString(Constants.VOUCHER_KEY_WEB_URL, voucher.getString(Constants.VOUCHER_WEB_URL))
                        Log.d(TAG, "handleCheckin voucherinfo updated, =" + voucher.getString(Constants.VOUCHER_WEB_URL))
                        pref.apply()
                    }
                }
            }
        }
        catch (e: Exception) { Log.e(TAG, "Error: ${e.printStackTrace()}") }

        // A missing lastUpdate becomes an empty string and is still written below.
        val lastUpdate: String = if (update.has(Constants.lastUpdate) && !update.isNull(Constants.lastUpdate)) { update.getString(Constants.lastUpdate) } else ""
        var newAccessToken: String = ""
        // The live client switches to the new token at once; the token is persisted in the batch
        // write below.
        if (update.has(Constants.newAccess) && !update.isNull(Constants.newAccess)) {
            newAccessToken = update.getString(Constants.newAccess)
            serverClient.updateAccessToken(newAccessToken)
        }

        // The min and max event dates are stored independently, so either can be updated alone.
        try {
            if (update.has(Constants.eventDates) && !update.isNull(Constants.eventDates)) {
                val eventDates: JSONObject = update.getJSONObject(Constants.eventDates)
                if (eventDates.has(Constants.min) && !eventDates.isNull(Constants.min)) {
                    preferences?.edit()?.let { pref ->
                        pref.putString(Constants.min, eventDates.getString(Constants.min))
                        Log.d(TAG, "handleCheckin min date updated, =" + eventDates.getString(Constants.min))
                        pref.apply()
                    }
                }
                if (eventDates.has(Constants.max) && !eventDates.isNull(Constants.max)) {
                    preferences?.edit()?.let { pref ->
                        pref.putString(Constants.max, eventDates.getString(Constants.max))
                        Log.d(TAG, "handleCheckin max date updated, =" + eventDates.getString(Constants.max))
                        pref.apply()
                    }
                }
            }
        }
        catch (e: Exception) { Log.e(TAG, "Error: ${e.printStackTrace()}") }

        try {
            // Each valid entry overwrites the same key, so the last entry with an email wins. A
            // non-object element makes getJSONObject throw and stops the loop.
            if (update.has(Constants.EMAILS) && !update.isNull(Constants.EMAILS)) {
                val eventDates: JSONArray = update.getJSONArray(Constants.EMAILS)
                val emailDatesLength = eventDates.length()
                for(i in 0 until emailDatesLength){
                    val email = eventDates.getJSONObject(i)
                    if (email != null && email.has(Constants.EMAIL) && !email.isNull(Constants.EMAIL)) {
                        preferences?.edit()?.let { pref ->
                            pref.putString(Constants.EMAIL, email.getString(Constants.EMAIL))
                            Log.d(TAG, "handleCheckin email updated, =" + email.getString(Constants.EMAIL))
                            pref.apply()
                        }
                    }
                }
            }
        }
        catch (e: Exception) { Log.e(TAG, "Error: ${e.printStackTrace()}") }

        // One editor and one apply for the fields gathered above; the stored access token changes
        // only when a new one arrived.
        preferences?.edit()?.let { pref ->
            if (newAccessToken.isNotEmpty()) {
                pref.putString(Constants.accessToken, newAccessToken)
                Log.d(TAG, "handleCheckIn access updated")
            }
            pref.putString(Constants.lastDateUpdate, lastUpdate)
            pref.putString(Constants.acceptedTermsV2, acceptedTermsV2)
            pref.putString(Constants.acceptedPrivacyV2, acceptedPrivacyV2)

            pref.putString("versionTerms", versionTerms)
            pref.putString("versionPrivacy", versionPrivacy)

            Log.d(TAG, "handleCheckIn lastUpdate updated, =$lastUpdate")
            Log.d(TAG, "handleCheckIn acceptedTermsV2 updated, =$acceptedTermsV2")
            Log.d(TAG, "handleCheckIn acceptedPrivacyV2 updated, =$acceptedPrivacyV2")

            Log.d(TAG, "handleCheckIn versionTerms updated, =$versionTerms")
            Log.d(TAG, "handleCheckIn versionPrivacy updated, =$versionPrivacy")


            pref.apply()
        }
        // onFinish is reached only through LocalData.handleUpdate, whose result becomes the
        // check-in's success.
        localData?.let { local ->
            local.handleUpdate(update) { success ->
                Log.d(TAG, "handleCheckIn finish success=$success")
                onFinish(success)
            }
        }
    }

    /**
     * Asks the repository whether a newer version exists. If it does and the link is not empty,
     * MainUpdate opens with the link and finishAffinity closes every activity in this task.
     * Concurrent calls while one is running report false right away.
     */
    open fun checkLastAppVersion(onFinish: ((success: Boolean) -> Unit)) {
        Log.d(TAG, "checkLastAppVersion started")
        if (!isHandlingForceUpdate) {
            isHandlingForceUpdate = true
            GeneralRepositiry.requestLastVersion(applicationContext, serverClient, 0) { hasNewVersion, link ->
                Log.d(TAG, "checkLastAppVersion ended, hasNewVersion=$hasNewVersion, link=$link")
                if (hasNewVersion && link.isNotEmpty()) {
                    val bundle = Bundle()
                    val newIntent = Intent(applicationContext, MainUpdate::class.java)
                    bundle.putString(GeneralRepositiry.linkKey, link)
                    newIntent.putExtras(bundle)
                    startActivity(newIntent)
                    isHandlingForceUpdate = false
                    onFinish(true)
                    finishAffinity()
                }
                else {
                    onFinish(false)
                    isHandlingForceUpdate = false
                }
            }
        }
        else {
            onFinish(false)
        }
    }

    /**
     * Forwards results to PermissionManager so it can complete the request it started.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Log.d(TAG, "onRequestPermissionsResult started")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionManager?.handleRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The default always passes; subclasses override it to add their own checks.
     */
    open fun checkMinAppInfo(onFinish: (success: Boolean) -> Unit) {
        onFinish(true)
    }

    /**
     * The error message "logout" triggers a local forced logout. Whatever its result, a toast is
     * shown, Detail1 is started and the task's other activities are finished. Any other message is
     * shown as an error dialog, and a null message is ignored.
     */
    override fun onErrorCodeRequest(errorMessage: String?, responseBody: JSONObject?) {
        Log.d(TAG, "onErrorCodeRequest started")
        errorMessage?.let {
            if(it ==  logout) {
                forceLogout { success ->
                    Log.d(TAG, "forceLogout ended, success=$success ")
                    Toast.makeText(applicationContext, getString(R.string.main_force_logout_message), Toast.LENGTH_SHORT).show()
                    startActivity(Intent(applicationContext, Detail1::class.java))
                    finishAffinity()
                }
            }else{
                showMessageDialog(ConfirmationDialog.DIALOG_ERROR_TYPE, getString(R.string.popup_sorry), it, getString(R.string.general_accet_label), "")
            }
         }
    }

    /**
     * The root action closes the whole task; every other action goes to onDialogDismissed, which
     * by default finishes only this activity.
     */
    override fun onConfirmationDialogInteraction(action: String) {
        if(action == ConfirmationDialog.DIALOG_ROOT_ACTION){
            finishAffinity()
        }else{
            onDialogDismissed(action)
        }
    }

    /**
     * Joins the stored first and last names with a space: "Ana" and "Ruiz" give "Ana Ruiz". With
     * only a last name the result starts with a space, and with neither it is empty.
     */
    fun getUserName(): String{
        preferences?.let {
            val name = it.getString(Constants.userName, "")
            var cadena = if(name!= null && name.isNotEmpty()) name else String()
            val last = it.getString(Constants.userLastName, "")
            if(last!= null && last.isNotEmpty()) {
                cadena += " $last"
            }
            return cadena
        }
        return String()
    }

    /**
     * Shows a short toast with a custom layout holding the message and a status icon chosen by
     * drawable id; its close button cancels the toast early.
     */
    private fun showAlertConnection(message: String, imvStatus: Int) {
        val inflater = layoutInflater
        val layout: View = inflater.inflate(R.layout.alert_conecction, null)
        val text = layout.findViewById<View>(R.id.toast_text) as TextView
        text.text = message
        val imvp = layout.findViewById<View>(R.id.imvStatusConnection) as ImageView
        imvp.setImageDrawable(ContextCompat.getDrawable(applicationContext, imvStatus))
        val btnClose = layout.findViewById<View>(R.id.imvCloseConnection) as ImageView
        val toast = Toast(applicationContext)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        btnClose.setOnClickListener { toast.cancel() }
        toast.show()
    }

}
