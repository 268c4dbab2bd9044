/*
 * Drives the control-number login screen: it reads the stored session from preferences, prefills
 * the field for a returning user, and checks typed input so the login button is enabled only for
 * an all-digit number. Pressing the button either checks the number with the server through
 * LoginRepository or, with no internet, accepts only the number already stored. It then serializes
 * the login data into a Bundle and opens Detail2 for registered users or Detail3 otherwise. Before
 * opening the next screen it makes sure an app token exists, refreshing it when empty. Push data
 * from the launch extras is carried forward to Detail2 and MainActivity.
 */
package mx.evrirel.audimexico.m00

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import java.util.Locale
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m15.DetailAsesorRH
import mx.evrirel.models.LoginModel
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.LoginRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.Utilies
import mx.evrirel.util.os.OS
import mx.evrirel.util.showTutorialVideo

class Detail1 : Main() {

    /**
     * Log tag used by every log call in this screen.
     */
    val TAG = "Audi-MainLogin1"

    /**
     * Control-number input; both text watchers and the help-icon touch listener attach to it in
     * initListeners.
     */
    private var controlNumber: EditText? = null

    private var buttonLogin: Button? = null

    private var headerHelp: ImageView? = null

    /**
     * Set to true in initViews, and only when a stored first and last name are both present.
     */
    private var isUser: Boolean = false

    private var userName: TextView? = null

    private var withoutLogin: TextView? = null

    private var userImage: ImageView? = null

    /**
     * Creates the server client and reads push extras before calling onActivityCreate, then checks
     * for a pending deep link and requests the notification permission.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login1)

        // A missing preferences object or key both give an empty token, which the client receives
        // as is.
        val accessToken = this.preferences?.getString(Constants.accessToken, "") ?: ""
        val token = if (accessToken.isNotEmpty()) accessToken else ""

        // Spanish is the default; only a device display language that, lowercased, equals
        // MainActivity2.english switches to English.
        lenguaje = MainActivity2.es
        val locale = Locale.getDefault().displayLanguage
        val idiomaDispositivo = locale.lowercase(Locale.getDefault())

        if (idiomaDispositivo == MainActivity2.english){
            lenguaje = MainActivity2.en
        }

        Log.d(TAG, "lenguaje=" + lenguaje)

        // The completion callback ignores both its arguments.
        this.serverClient = ServerClient(this.applicationContext, token, Utilies.getConstant(this.applicationContext.getString(R.string.a)), lenguaje, 409){
                success, data ->
        }

        val extras = intent.extras

        if (extras != null) {
            // Kept in stringPushData so startNextActivity and validateUser can forward it; a
            // missing key gives an empty string.
            this.stringPushData = extras.getString(Constants.pushDataKey, "")
            Log.d(TAG, "onCreate PUSH>>>>> " + this.stringPushData)

        }

        onActivityCreate()

        //DeepLink
        var sharePreferences = this.preferences
        // A stored deep-link value opens DetailAsesorRH only when an access token is also stored;
        // this activity is not finished, so it stays below the new screen.
        var deepLinkData = sharePreferences?.getString(Constants.deepLinkCycleKey, "")
        val token2 = sharePreferences?.getString(Constants.accessToken, "")

        if (deepLinkData != null && !deepLinkData.isBlank()){
            if (!token2.isNullOrEmpty()) {
                val intent = Intent(applicationContext, DetailAsesorRH::class.java)
                startActivity(intent)
            }
        }

        // Either outcome is only logged; nothing else in this screen depends on it.
        this.permissionManager?.requestPostNotificationPermission(object : PermissionManager.OnPermissionResult {
            override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
                if (permissionGranted) {
                    Log.e(TAG, "postNotification ended, permissions granted")
                } else {
                    Log.e(TAG, "postNotification ended, permissions failed")
                }
            }
        })
    }

    /**
     * Binds the views and creates a fresh loginData; the text watchers and the login button in
     * initListeners read and write this same object.
     */
    override fun initViews(){
        super.initViews()

        Log.d(TAG, "initViews started")

        // inflate elements
        controlNumber = findViewById(R.id.EditTextControlNumber)
        buttonLogin = findViewById(R.id.ButtonLoggin)
        headerHelp = findViewById(R.id.IdHeaderHelp)
        userName = findViewById(R.id.userName)
        userImage = findViewById(R.id.userImage)


        // init vars
        loginData = LoginModel()

        // set starting states
        buttonLogin?.isEnabled = false

        //show helpIcon
        headerHelp?.visibility = View.VISIBLE
        // A stored access token marks a returning user: the name and picture views are shown, and
        // the field is prefilled when the profile is complete.
        val accessToken = this.preferences?.getString(Constants.accessToken, "")

        if ((accessToken?.isNotEmpty() == true)) {
            this.headerTitle?.text = this.getString(R.string.login_section_title)
            userName?.visibility = View.VISIBLE
            userImage?.visibility = View.VISIBLE
            var name = this.preferences?.getString(Constants.userName, "")
            var controlNumberPreferences = this.preferences?.getString(Constants.userControlNumber, "")
            val lastName = this.preferences?.getString(Constants.userLastName, "")

            // If either name part is missing, nothing is prefilled, so the button stays disabled
            // until a valid number is typed.
            if (name.isNullOrEmpty() || lastName.isNullOrEmpty()) {

            } else {
                this.isUser = true
                userName?.text = "$name $lastName"

                // loginData is written directly as well, so the button can submit the stored
                // number even before any edit.
                controlNumberPreferences?.let {
                    controlNumber?.setText(it)
                    loginData.controlNumber = it
                }
                this.buttonLogin?.isEnabled = true
            }

            val picture = this.preferences?.getString(Constants.userPicture, "")
            // The stored picture value goes to Utilies.handleImage together with the placeholder
            // drawable.
            if(!picture.isNullOrEmpty()){
                this.userImage?.let {
                    Utilies.handleImage(
                        this.baseContext,
                        it,
                        this.preferences?.getString(Constants.userPicture, ""),
                        R.drawable.place_holder
                    )
                }
            }
        } else {
            this.headerTitle?.text = this.getString(R.string.login_section_title)
            userName?.visibility = View.GONE
            userImage?.visibility = View.GONE
        }

    }

    /**
     * Registers two watchers on the same field, a touch target for the help icon, and the back,
     * login and tutorial handlers.
     */
    override fun initListeners(){
        Log.d(TAG, "initListeners started")
        super.initListeners()

        this.controlNumber?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Works on the trimmed text: "  0123 " trims to "0123", enables the button and is
            // stored as "0123"; "12a" disables the button.
            override fun afterTextChanged(editable: Editable) {
                val controlNumberText = controlNumber?.text.toString()
                val trimmedText = controlNumberText.trim()

                // Whitespace-only input counts as empty: it disables the button and shows a toast.
                // Non-empty text that fails the digit check disables the button.
                if(trimmedText.isEmpty()) {
                    buttonLogin?.isEnabled = false
                    Toast.makeText(applicationContext, getString(R.string.general_invalid_input), Toast.LENGTH_LONG).show()
                } else if(validateControlNumber(trimmedText)){
                    buttonLogin?.isEnabled = true
                } else {
                    buttonLogin?.isEnabled = false
                }

                // Stored even when invalid, so the login button's non-empty check sees whatever
                // was last typed; only the enabled state keeps invalid text from being submitted.
                loginData.controlNumber = trimmedText
                Log.d(TAG, "loginData has changed, controlNumber=${trimmedText}")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        // tapping the right-hand drawable of the field opens the help dialog
        this.controlNumber?.apply {
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // compoundDrawables[2] is the end (right) drawable: with a 600 px wide field
                    // and a 48 px icon, a release at x from 552 upward opens the dialog.
                    if (event.x >= width - compoundDrawables[2].bounds.width()) {
                        showHelpUserDialog()
                    }
                }
                // Returning false lets the field still handle the touch itself, for focus and
                // cursor placement.
                false
            }
        }


        // set listeners
        this.headerBackBtn?.setOnClickListener{
            onBackPressed()
        }

        // Does nothing when loginData holds no control number.
        this.buttonLogin?.setOnClickListener {

            // if loginData has controlNumber
            if (!loginData.controlNumber.isNullOrEmpty()) {
                val preferences = this.preferences
                val controlNumberPreferences = preferences?.getString(Constants.userControlNumber, "")
                // make request if has internet
                if (ServerClient.appHasInternet(this.applicationContext)) {
                    showLoader()

                    LoginRepository.validateExistControlNumber(this.applicationContext, this.serverClient, this.loginData){
                        requestSuccess, isRegistered ->
                        var intentArguments = Bundle()

                        // serialize loginData
                        serializeLoginData(loginData) { success, strLoginData ->
                            if(success && !strLoginData.isNullOrEmpty()){
                                intentArguments.putString(Main.LOGIN_DATA_KEY, strLoginData)
                            } else {
                                hideLoader()
                                Log.e(TAG, "serializeLoginData ERROR")
                            }

                            // if success check firebaseToken needs refresh
                            if(requestSuccess){
                                // An empty app token is refreshed first, and the next screen opens
                                // only if the refresh succeeds.
                                preferences?.getString(Constants.appToken, "")?.let {
                                    if(it.isNotEmpty()){
                                        startNextActivity(isRegistered, intentArguments)
                                    } else {
                                        refreshFirebaseToken {
                                            if(it){
                                                startNextActivity(isRegistered, intentArguments)
                                            } else {
                                                hideLoader()
                                                Log.e(TAG, ", refreshFirebaseToken failed!")
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A failed request only hides the loader; no screen opens.
                                hideLoader()
                            }
                        }
                    }
                } else {
                    // Offline path: only a number equal to the stored one passes, and it is
                    // treated as registered; any other number leaves the screen unchanged.
                    if (controlNumberPreferences == loginData.controlNumber){
                        var intentArguments = Bundle()

                        // serialize loginData
                        serializeLoginData(loginData) { success, strLoginData ->
                            if(success && !strLoginData.isNullOrEmpty()){
                                intentArguments.putString(Main.LOGIN_DATA_KEY, strLoginData)
                            } else {
                                hideLoader()
                                Log.e(TAG, "serializeLoginData ERROR")
                            }

                            // check firebaseToken needs refresh
                            this.preferences?.getString(Constants.appToken, "")?.let {
                                if(it.isNotEmpty()){
                                    startNextActivity(true, intentArguments)
                                } else {
                                    refreshFirebaseToken {
                                        if(it){
                                            startNextActivity(true, intentArguments)
                                        } else {
                                            hideLoader()
                                            Log.e(TAG, ", refreshFirebaseToken failed!")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // set listeners
        this.controlNumber?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                val controlNumberText = controlNumber?.text.toString()
                val trimmedText = controlNumberText.trim()

                if(trimmedText.isEmpty()) {
                    buttonLogin?.isEnabled = false

                    Toast.makeText(applicationContext, getString(R.string.general_invalid_input), Toast.LENGTH_LONG).show()
                } else if(validateControlNumber(trimmedText)){

                    buttonLogin?.isEnabled = true
                }

                loginData.controlNumber = trimmedText
                Log.d(TAG, "loginData has changed, controlNumber=${trimmedText}")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        this.withoutLogin?.setOnClickListener {
        }


        this.headerHelp?.setOnClickListener {
            this.showTutorialVideo(VIDEO_TUTORIAL_SECTION.LOGIN)
        }

    }

    /**
     * Registered users go to Detail2 with the push data added to the arguments; others go to
     * Detail3 without it. The loader is hidden just before either start, and this activity stays
     * in the stack.
     */
    internal fun startNextActivity(isRegistered: Boolean, intentArguments: Bundle) {
        if(isRegistered){
            val intent = Intent(this.applicationContext, Detail2::class.java)
            intentArguments.putString(Constants.pushDataKey, this.stringPushData)
            intent.putExtras(intentArguments)
            Log.d(TAG, "validateExistControlNumber PUSH>>>>> " + this.stringPushData)
            Log.d(TAG, "starting Detail2")
            hideLoader()

            startActivity(intent)
        } else {
            val intent = Intent(this.applicationContext, Detail3::class.java)
            intent.putExtras(intentArguments)
            Log.d(TAG, "starting Detail3")
            hideLoader()
            startActivity(intent)
        }
    }

    override fun initDefaultContent(){
        Log.d(TAG, "initDefaultContent started")
    }

    /**
     * Runs the fingerprint check first; getSectionData here always reports success, so showData,
     * which is empty, is what runs.
     */
    override fun resumeActivity(){
        validateUser()

        // get section data
        getSectionData { success, data ->
            if(success){
                showData()
            } else {
                initDefaultContent()
            }
        }
     }

    /**
     * Fingerprint sign-in starts only with a stored access token and the fingerprint flag set; a
     * missing flag counts as false.
     */
    private fun validateUser(){
        val preferences = this.preferences
        val accessToken = preferences?.getString(Constants.accessToken, "")
        val boolFinger: Boolean = preferences?.getBoolean(Constants.userHasFingerAuthEnabled,false) ?: false

        if (!accessToken.isNullOrEmpty() && boolFinger){

            this.startFingerId { success, data ->
                if (success) {
                    val bundle = Bundle()
                    val intent = Intent(this.applicationContext, MainActivity::class.java)
                    Log.d("push", stringPushData)
                    bundle.putString(Constants.pushDataKey, this.stringPushData)
                    intent.putExtras(bundle)
                    Log.d(TAG, "startFingerId PUSH>>>>> " + this.stringPushData)
                    startActivity(intent)
                    // finishAffinity closes this task's activities, so going back from
                    // MainActivity does not return to this login screen.
                    finishAffinity()
                }
            }
        }
    }

    /**
     * Completes at once with success and no data.
     */
    override fun getSectionData(onFinish:  (success: Boolean, data: Any?) -> Unit){
        onFinish(true, null)
    }

    override fun showData(){
    }

    /**
     * matches needs the whole string to be digits: "0451" passes, while "04 51" and "A451" fail.
     */
    private fun validateControlNumber(controlNumber: String): Boolean {
        val regex = "[0-9]+"
        return controlNumber.matches(Regex(regex))
    }

    /**
     * Shows an information dialog with a single confirm button; the last argument is passed empty.
     */
    private fun showHelpUserDialog() {
        Log.d(TAG, "showHelpUserDialog started")

        //Al ser icono/boton informativo, unicamente muestra un mensaje.
        val dialogBtnConfirmType: String =  ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE
        val title: String = this.getString(R.string.login_signup_popup_control_title)
        val body: String = this.getString(R.string.login_signup_popup_control_body_label)
        val btnMsg: String = this.getString(R.string.login_signup_popup_control_btn)
        showMessageDialog(dialogBtnConfirmType, title, body, btnMsg, "")

    }

    /**
     * Only DIALOG_ROOT_ACTION closes the task; every other action is ignored.
     */
    override fun onConfirmationDialogInteraction(action: String){
        if (action == ConfirmationDialog.DIALOG_ROOT_ACTION){
            finishAffinity()
        }
    }

    /**
     * Back always opens the m07 Main screen and clears this task instead of returning to the
     * previous activity.
     */
    override fun onBackPressed() {
        val intent = Intent(applicationContext, mx.evrirel.audimexico.m07.Main::class.java)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Runs ten device checks through OS and returns true if any of them fires. Each hit appends a
     * comma and its Constants label to managementFound, so a device where only the su binary and
     * test keys are found builds "," + Constants.detectSU + "," + Constants.testKeys; that string
     * is not returned.
     */
    private fun mainLooper(applicationContext: Context): Boolean {
        var bundle: Bundle? = null
        bundle = Bundle()
        val os = OS(applicationContext)

        var detected = false
        var managementFound = ""

        if (os.detectRootManagementApps()) {
            managementFound += "," + Constants.managementApps
            detected = true
        }

        if (os.detectPotentiallyDangerousApps()) {
            managementFound += "," + Constants.dangerousApps
            detected = true
        }

        if (os.checkForBinary(Constants.su)) {
            managementFound += "," + Constants.detectSU
            detected = true
        }

        if (os.checkForBinary(Constants.busybox)) {
            managementFound += "," + Constants.detectBusyBox
            detected = true
        }

        if (os.checkForDangerousProps()) {
            managementFound += "," + Constants.props
            detected = true
        }

        if (os.checkForRWPaths()) {
            managementFound += "," + Constants.RWPaths
            detected = true
        }

        if (os.detectTestKeys()) {
            managementFound += "," + Constants.testKeys
            detected = true
        }

        if (os.checkSuExists()) {
            managementFound += "," + Constants.suExists
            detected = true
        }

        if (os.checkNative()) {
            managementFound += "," + Constants.rootNative
            detected = true
        }

        if (os.checkForMagiskBinary()) {
            managementFound += "," + Constants.magiskBinary
            detected = true
        }
        return detected
    }

}
