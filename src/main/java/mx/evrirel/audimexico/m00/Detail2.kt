/*
 * Shows the password step of sign-in. It takes serialized login data and optional push data from
 * the launching intent, and completes the login data with the typed password before calling the
 * inherited login. A successful login either returns RESULT_OK to the caller, opens the main
 * screen with Detail5 on top so fingerprint sign-in can be set up, or opens the main screen alone.
 * A failed login shows a toast or a blocked-account dialog and writes an error entry to the local
 * log. When launched with TASKREQUEST_LOGIN_NAME, the screen instead works as a re-authentication
 * prompt and first tries a fingerprint check.
 */
package mx.evrirel.audimexico.m00

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import org.json.JSONObject

import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.bdu00.BitacoraRepository
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.LoginRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.os.OS
import mx.evrirel.util.showTutorialVideo

class Detail2 : Main() {

    private var buttonLogin : Button? = null
    private var withoutLogin : TextView? = null
    val TAG = "Audi-MainLogin2"
    private var passForgotten: TextView? = null
    private var headerHelp : ImageView?  = null
    private var password: EditText? = null

    /**
     * Reads the extras and then deserializes the login data. The inherited onActivityCreate runs
     * only when deserialization succeeds and gives a non-null result, so with missing or bad data
     * that setup is skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login2)

        var loginDataString = ""
        intent.extras?.let {

            // A missing push key falls back to an empty string, so stringPushData is never set to
            // null here and can be forwarded unchanged to the next screens.
            it.getString(Constants.pushDataKey, "").let { value ->
                this.stringPushData = value
            }

            loginDataString = it.getString(LOGIN_DATA_KEY, "")
            Log.d(TAG, "onCreate PUSH>>>>> " + stringPushData)
            Log.d(TAG, "$LOGIN_DATA_KEY: $loginDataString")


        }

        deserializeLoginData(loginDataString) { s, loginData ->
            if (s && loginData != null) {
                this.loginData = loginData
                super.onActivityCreate()
            }
        }
    }
    /**
     * Runs the base view setup first so that headerTitle, which belongs to the base class, already
     * exists before its text is set.
     */
    override fun initViews() {
        super.initViews()

        Log.d(TAG, "initViews started")
        password = findViewById(R.id.EditTextPassword) as EditText?
        buttonLogin = findViewById(R.id.ButtonLoggin) as Button?
        passForgotten = findViewById<TextView>(R.id.passForgotten)

        headerTitle?.text = getString(R.string.login_section_title)
        // The help icon is made visible only when the layout contains it, and initDefaultContent
        // may hide it again in re-authentication mode.
        headerHelp = findViewById<ImageView?>(R.id.help_section_icon)?.apply { visibility = View.VISIBLE }

    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")
        super.initListeners()
        
        // The login button stays disabled while the field is empty. The length rule is checked
        // only when the button is tapped.
        password?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                buttonLogin?.isEnabled = !text.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })


        buttonLogin?.setOnClickListener {
            val psword = password?.text.toString()
            // Any password shorter than 10 characters is rejected with a field error and no
            // request is sent. For example, 9 characters fail and 10 pass.
            if (psword.isEmpty() || psword.length < 10){
                password?.error = this.getString(R.string.general_invalid_input)
            }else{
                showLoader()
                // The password is stored on the shared loginData object, so the later
                // serializeLoginData calls carry it to Detail5 or Detail3.
                loginData.password = psword
                login(loginData) { b, any ->
                    if(b) {
                        // A missing preferences object counts as fingerprint not enabled.
                        val userHasFingerAuthEnabled: Boolean = this.preferences?.getBoolean(Constants.userHasFingerAuthEnabled, false) ?: false
                        val isFingerEnabled = checkFingerId()
                        Log.d(TAG, "userHasFingerAuthEnabled =$userHasFingerAuthEnabled, checkFingerId()=$isFingerEnabled")
                        // In re-authentication mode the caller only needs the result, so the
                        // fingerprint offer and navigation are skipped.
                        if (intent.getBooleanExtra(Constants.TASKREQUEST_LOGIN_NAME, false)) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else if (!userHasFingerAuthEnabled && isFingerEnabled) {
                            this.serializeLoginData(loginData) { b, s ->
                                if(b && !s.isNullOrEmpty()) {
                                    val extras = Bundle()
                                    val gotoDetail5 = Intent(this, Detail5::class.java)
                                    extras.putString(Main.LOGIN_DATA_KEY, s)
                                    extras.putString(Constants.pushDataKey, this.stringPushData)
                                    gotoDetail5.putExtras(extras)

                                    // Both intents carry the same extras. MainActivity is started,
                                    // the task's activities are closed, and then Detail5 is
                                    // started, so Detail5 sits on top of the new main screen.
                                    val intent = Intent(this, MainActivity::class.java)
                                    intent.putExtras(extras)

                                    hideLoader()
                                    Log.d(TAG, "loginSuccess PUSH>>>>> " + stringPushData)
                                    startActivity(intent)
                                    finishAffinity()
                                    startActivity(gotoDetail5)
                                }
                            }
                        }else {
                            // This is the default success path: open the main screen with only the
                            // push data, and clear every earlier activity in the task.
                            hideLoader()
                            val intent = Intent(this, MainActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString(Constants.pushDataKey, this.stringPushData)
                            intent.putExtras(bundle)
                            startActivity(intent)
                            finishAffinity()
                        }
                    } else {
                        hideLoader()
                        (any as? JSONObject)?.let {
                            // The server error is read from an "errors" array. Exactly two entries
                            // whose first is "blocked" in any case, such as ["Blocked","15"], show
                            // the blocked dialog with "15" as the time. Any other two-entry array
                            // gets the generic message.
                            if(it.has("errors")) {
                                val errors = it.getJSONArray("errors")
                                if(errors.length() == 2) {
                                    if(errors.get(0).toString().equals("blocked", ignoreCase = true)) {
                                        val time = errors.get(1).toString()
                                        showBlockedDialog(time)
                                    } else {
                                        Toast.makeText(applicationContext, getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                                    }
                                } else if(errors.length() > 0) {
                                    // With one entry, or with three or more, the first entry is
                                    // shown as the message.
                                    Toast.makeText(applicationContext, errors.get(0).toString(), Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(applicationContext, getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                                }

                            } else {
                                Toast.makeText(applicationContext, getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                            }
                        } ?: run {
                            Toast.makeText(applicationContext, getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                        }

                        // The failure is logged whatever the toast was.
                        val idCliente = loginData.controlNumber
                        val fecha:String = BitacoraRepository.obtenerFechaActual()
                        // When the payload is not a JSONObject, the safe cast gives null, so the
                        // detail becomes the text "null".
                        val detalle:String = "" + (any as? JSONObject)
                        // The connectivity flag is stored as "true" or "false".
                        var yy :String = Utilies.isConnected(applicationContext).toString()

                        BitacoraRepository.guardarBitacora(
                            idCliente, "", "",
                            "", "",
                            fecha,
                            "",
                            "Detail2",detalle,
                            "",
                            "",
                            "Error",
                            LoginRepository.loginEndpoint,
                            "","", yy)
                    }
                }
            }
        }
        // Opens the main screen without signing in and closes the activities below it.
        withoutLogin?.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        }

        // Asks for confirmation of a password reset. The user's choice comes back through
        // onDialogDismissed.
        passForgotten?.setOnClickListener {
            showMessageDialog(ConfirmationDialog.DIALOG_BTNS_CONFIRM_TYPE,
                getString(R.string.popup_attention),
                getString(R.string.login_popup_password_reset_body_label),
                getString(R.string.login_popup_password_reset_btn2),
                getString(R.string.login_popup_password_reset_btn1))
        }


        headerHelp?.setOnClickListener {

            showTutorialVideo(VIDEO_TUTORIAL_SECTION.LOGIN)

        }
    }

    /**
     * Puts the server's time text into the blocked-account message and shows a dialog with only an
     * accept button.
     */
    internal fun showBlockedDialog(time: String) {
        val message= String.format(resources.getString(R.string.login4_error_blocked), time)
        val acceptOption: String = resources.getString(R.string.general_accet_label)

        showMessageDialog(ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE_BLOCKED, "", message, acceptOption, "")
    }

    /**
     * Handles choices made in the dialogs shown by this screen. The accept option first asks for
     * phone permissions and then opens Detail3.
     */
    override fun onDialogDismissed(action: String) {
        if (action == ConfirmationDialog.DIALOG_ACCEPT_OPTION) {


            // Detail3 is opened whether or not the permission was granted, because the result flag
            // is not checked.
            permissionManager?.requestPhonePermissions(
                object: PermissionManager.OnPermissionResult {
                    override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {

                        val bundle = Bundle()
                        val nextActivity = Intent(applicationContext, Detail3::class.java)
                        // Detail3 gets the login data in its current state, including any password
                        // already typed on this screen.
                        this@Detail2.serializeLoginData(loginData) { b, s ->
                            if(b && !s.isNullOrEmpty()) {
                                bundle.putString(Main.LOGIN_DATA_KEY, s)
                                nextActivity.putExtras(bundle)
                                startActivity(nextActivity)
                            }
                        }                    }
                })
        } else if (action == ConfirmationDialog.DIALOG_ROOT_ACTION) {
            // The root action closes every activity in the task.
            finishAffinity()
        }
    }

    /**
     * Does nothing outside re-authentication mode. In that mode it hides help and the
     * forgotten-password link, changes the title and instructions, and then tries fingerprint
     * validation.
     */
    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        if (intent.getBooleanExtra(Constants.TASKREQUEST_LOGIN_NAME, false)) {
            headerHelp?.setVisibility(View.GONE)
            passForgotten?.setVisibility(View.GONE)
            headerTitle?.apply {
                text = this@Detail2.getString(R.string.payreceipt_title)
            }
            findViewById<TextView>(R.id.detail2_instructions).apply {
                text = this@Detail2.resources.getString(R.string.payreceipt_instructions)
            }
            validateUser()
        }
    }

    /**
     * Runs a fingerprint check only when a non-empty access token is stored and the user enabled
     * fingerprint sign-in. On success the screen returns RESULT_OK at once. On failure the
     * password form stays usable.
     */
    private fun validateUser() {
        val accessToken: String? = this.preferences?.getString(Constants.accessToken, "")
        if ((accessToken?.length ?: 0) > 0) {
            val userHasFingerAuthEnabled: Boolean = this.preferences?.getBoolean(Constants.userHasFingerAuthEnabled, false) ?: false
            if (userHasFingerAuthEnabled) {
                this.startFingerId { isSuccess, _ ->
                    if (isSuccess) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * With getSectionData as written here, the callback always gets true, so resuming calls
     * showData, which does nothing.
     */
    override fun resumeActivity() {

        getSectionData { b, any ->
            if(b) {
                showData()
            } else {
                initDefaultContent()
            }
        }
    }

    /**
     * No data is loaded for this screen. Success is reported at once with no payload.
     */
    override fun getSectionData(onFinish: (Boolean, Any?) -> Unit) {
        onFinish(true, null)
    }

    override fun showData() {

    }
    override fun validateOnPauseTime() {

    }

    // Returns true when any root or tampering indicator is found on the device
    private fun mainLooper(applicationContext: Context): Boolean {

        // Each indicator that is found appends a comma and its label to the text, so the text
        // starts with a comma when anything is found.
        var isDangerous = false
        val bundle = Bundle()
        var pene: String = ""
        val os = OS(applicationContext)

        if(os.detectRootManagementApps()) {
            Constants.managementApps.let {
                pene += "," + it
                isDangerous = true
            }
        }

        if(os.detectPotentiallyDangerousApps()) {
            Constants.dangerousApps.let {
                pene += "," + it
                isDangerous = true
            }
        }

        if(os.checkForBinary(Constants.su)) {
            Constants.detectSU.let {
                pene += "," + it
                isDangerous = true
            }

        }


        if(os.checkForBinary(Constants.busybox)) {
            Constants.detectBusyBox.let {
                pene += "," + it
                isDangerous = true
            }
        }

        if(os.checkForDangerousProps()) {
            Constants.props.let { pene += "," + it
                isDangerous = true
            }
        }

        if(os.checkForRWPaths()) {
            Constants.RWPaths.let { pene += "," + it
                isDangerous = true
            }
        }

        if(os.detectTestKeys()) {
            Constants.testKeys.let { pene += "," + it
                isDangerous = true
            }
        }

        if(os.checkSuExists()) {
            Constants.suExists.let { pene += "," + it
                isDangerous = true
            }
        }


        if(os.checkNative()) {
            Constants.rootNative.let { pene += "," + it
                isDangerous = true
            }
        }

        if(os.checkForMagiskBinary()) {
            Constants.magiskBinary.let { pene += "," + it
                isDangerous = true
            }
        }

        // The result is true if at least one of the ten checks matched. The collected text is not
        // returned.
        return isDangerous
    }

}
