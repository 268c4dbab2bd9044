/*
 * Runs the SMS-code step of a login flow. It reads serialized login data from the launching intent
 * and asks the server to send a code. The user can type the code, or it can be filled from an SMS
 * retriever broadcast. A text watcher keeps loginData.validationCode and the field's status icon
 * in step with the text. The validate button checks the code's format, asks the server to confirm
 * it and, on success, passes the serialized loginData on to Detail4. A resend goes through a
 * confirmation dialog and onDialogDismissed, with a 15-second cooldown measured from
 * lastResendCodeTime.
 */
package mx.evrirel.audimexico.m00

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.R
import mx.evrirel.models.LoginModel
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.LoginRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.os.OS
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

class  Detail3 : Main()  {
    
    /**
     * Log tag for every message written by this screen.
     */
    val TAG = "Audi-MainLogin3"
    /**
     * Holds the receiver created in resumeActivity, so that onPause can unregister the same
     * instance; it stays null until resumeActivity first runs.
     */
    private var smsReceiver: BroadcastReceiver? = null
    private var buttonValidate: Button? = null
    private var resendBtn: TextView? = null
    private var withoutLogin : TextView? = null
    /**
     * The code input field; it is read by the validate listener and the text watcher, and the SMS
     * receiver writes to it.
     */
    internal var validationCode: EditText? = null
    /**
     * Starts at construction time and is reset whenever a send is requested or succeeds;
     * handleResendBtn allows a new send only 15 seconds after this moment.
     */
    var lastResendCodeTime: Date? = Calendar.getInstance().time

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login3)

        var loginDataStr = ""

        // With no extras, loginDataStr stays empty and is still passed to deserializeLoginData.
        val extras = intent.getExtras()
        if (extras != null) {
            loginDataStr = extras.getString(LOGIN_DATA_KEY,"")
            Log.d(TAG, "$LOGIN_DATA_KEY: $loginDataStr")
        }

        // The rest of setup depends on valid login data: only a successful deserialization with a
        // non-null model sets loginData, finishes activity creation and requests the first code,
        // so a bad payload leaves the screen without any of this.
        deserializeLoginData(loginDataStr) { success: Boolean, data: LoginModel? ->
            if(success && data != null) {
                loginData = data

                onActivityCreate()
                startSMSRetriever()
            }
        }

    }

    /**
     * Starts listening through the SMS retriever client, then asks the server to send a code to
     * loginData.controlNumber; the two listeners only log the outcome of starting the retriever.
     */
    private fun startSMSRetriever() {
        // The timestamp is set before and after the retriever start and again when the send
        // succeeds, so the resend cooldown counts from the latest of these moments.
        lastResendCodeTime = Calendar.getInstance().time
        val taskStart = SmsRetriever.getClient(applicationContext).startSmsRetriever()
        taskStart.addOnSuccessListener(OnSuccessListener {
            Log.d(TAG,"success retrieving")
        })
        taskStart.addOnFailureListener(OnFailureListener {
                e: Exception -> Log.d(TAG,"error retrieving")
            e.printStackTrace()
        })

        //request sending a code
        lastResendCodeTime = Calendar.getInstance().time
        // Must run after loginData has been assigned in onCreate, because it reads
        // loginData.controlNumber.
        LoginRepository.requestSendSMSCode(applicationContext,serverClient,loginData.controlNumber) { success: Boolean, response: Any? ->
            if (success)
                lastResendCodeTime = Calendar.getInstance().time
        }
    }

    override fun initViews() {
        super.initViews()
        Log.d(TAG, "initViews started")

        // Views are looked up here, and the listeners added in initListeners use these fields.
        validationCode = findViewById(R.id.EditTextValidationCode)
        buttonValidate = findViewById(R.id.ButtonValidate)
        resendBtn = findViewById(R.id.resendBtn)

        headerTitle?.text = getString(R.string.login_section_title);
    }

    override fun initListeners() {
        super.initListeners()
        Log.d(TAG, "initListeners started")

        // Three cases: an empty trimmed input shows the error icon and a toast, all digits go to
        // the server, and anything else shows the same error as an empty input.
        buttonValidate?.setOnClickListener {
            // Trimming means " 123456 " is checked and sent as "123456", while the text watcher
            // has already stored the untrimmed text in loginData.
            val validationCodeText = validationCode?.text.toString().trim()
            if (validationCodeText.length == 0) {
                validationCode?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    applicationContext.getDrawable(R.drawable.icon_tache_error),
                    null
                )
                Toast.makeText(
                    this,
                    getString(R.string.general_invalid_input),
                    Toast.LENGTH_LONG
                ).show()
            } else if (validateNumber(validationCodeText)) {
                validationCode?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    applicationContext.getDrawable(R.drawable.icon_check_valid),
                    null
                )
                // The input, the validate button and resend are disabled while the request runs,
                // so the same code is not sent twice; the callback below enables them again
                // whatever the result.
                handleSendBtn(false)
                showLoader()

                //request validating the code
                validateNumberEndPoint(validationCodeText,loginData) { success: Boolean, response: Any? ->
                    handleSendBtn(true)

                    if (success) {
                        // Overwrites the raw text that the watcher stored with the trimmed code
                        // that the server accepted, before loginData is serialized for the next
                        // screen.
                        loginData.validationCode = validationCodeText

                        var nextActivityBundle = Bundle()
                        val nextActivity = Intent(this,Detail4::class.java)
                        // The loader is hidden and Detail4 started only when serialization yields
                        // a non-empty string, which travels under the same LOGIN_DATA_KEY that
                        // onCreate reads.
                        serializeLoginData(loginData) { success: Boolean, loginDataStr: String? ->
                            if (success && loginDataStr != null && !loginDataStr.isEmpty()) {
                                nextActivityBundle.putString(LOGIN_DATA_KEY, loginDataStr)
                                nextActivity.putExtras(nextActivityBundle)

                                hideLoader()
                                startActivity(nextActivity)
                            }
                        }
                    }
                    else{
                        // A rejected code hides the loader and shows the same error icon and toast
                        // as a badly formatted input.
                        hideLoader()
                        Log.e(TAG, "number code ist not valid ")
                        validationCode?.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            applicationContext.getDrawable(R.drawable.icon_tache_error),
                            null
                        )
                        Toast.makeText(
                            this,
                            getString(R.string.general_invalid_input),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } else {
                Log.e(TAG, "number code ist not a valid formated number")
                validationCode?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    applicationContext.getDrawable(R.drawable.icon_tache_error),
                    null
                )
                Toast.makeText(
                    this,
                    getString(R.string.general_invalid_input),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        withoutLogin?.setOnClickListener {
            // Goes back to MainActivity, and finishAffinity closes this screen together with the
            // activities below it in the same task.
            var nextActivity = Intent(this, MainActivity::class.java)
            startActivity(nextActivity)
            finishAffinity()
        }

        resendBtn?.setOnClickListener {
            // The resend does not happen here: it runs from onDialogDismissed, and only when the
            // dialog reports the accept option.
            showMessageDialog(
                    ConfirmationDialog.DIALOG_BTNS_CONFIRM_TYPE,
                    getString(R.string.popup_attention),
                    getString(R.string.login_signup_validation_popup_code_error_body_label),
                    getString(R.string.login_signup_validation_popup_code_error_btn2),
                    getString(R.string.login_signup_validation_popup_code_error_btn1)
            )
        }

        validationCode?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    // Every edit is written to loginData, so it always holds the raw field text.
                    // On success, the validate button's listener replaces it with the trimmed code.
                    loginData.validationCode = it.toString()
                    Log.d(TAG, "loginData has changed, validationCode=$it")

                    if (it.toString().isEmpty() ) {
                        // The validate button is enabled for any non-empty text, including
                        // whitespace or letters, which the click handler then rejects.
                        buttonValidate?.setEnabled(false)
                    } else {
                        buttonValidate?.setEnabled(true)
                    }
                    // The icon depends only on length: "12345" gets the neutral icon and "123456"
                    // the check icon, even when the six characters are not digits.
                    if(editable.toString().length != 6) {
                        validationCode?.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            applicationContext.getDrawable(R.drawable.icon_tache_off),
                            null
                        )
                    }else{
                        validationCode?.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                applicationContext.getDrawable(R.drawable.icon_check_valid),
                                null
                        )
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
    }

    override fun showData() {

    }

    /**
     * Unregisters the receiver stored in smsReceiver; before resumeActivity has run it is null and
     * nothing happens.
     */
    override fun onPause() {
        super.onPause()
        if (smsReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver!!)
    }

    override fun resumeActivity() {

        // getSectionData in this class always reports success, so this branch always calls
        // showData.
        getSectionData { success: Boolean, _ ->
            if(success)
                showData()
            else
                initDefaultContent()
        }

        // A new receiver is built on each call and replaces the field, so onPause unregisters the
        // latest one.
        smsReceiver = object : BroadcastReceiver() {
            override fun onReceive(contxt: Context?, intent: Intent?) {
                intent?.let {
                    if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                        val extras = it.extras
                        if (extras != null) {
                            // the message is read from the extra keyed by the action name
                            validateMessage(extras[SmsRetriever.SMS_RETRIEVED_ACTION] as String) { success: Boolean, _validationCode: String ->
                                if(success) {
                                    if (!_validationCode.isEmpty()) {
                                        // Clearing and then setting the text passes both changes
                                        // through the watcher, which leaves
                                        // loginData.validationCode equal to the extracted code and
                                        // sets the icon from its length.
                                        validationCode?.setText("")
                                        validationCode?.setText(_validationCode)
                                    }
                                }
                            }
                        }//end if extras not empty
                    }//end if message retrieved action
                }//end intent verification
            }//end onReceive methods
        }//end broadcastReceiver

        // Registers only for SMS_RETRIEVED_ACTION, which matches the action check inside
        // onReceive.
        LocalBroadcastManager.getInstance(this).registerReceiver(smsReceiver!!, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
    }

    /**
     * Takes the first whole run of digits in the message, so "Code 4821 valid for 10 min" gives
     * "4821". It reports success only when such a run is found. An empty message, no digits or a
     * matcher exception all report false with "".
     */
    private fun validateMessage(message: String, onFinish: (Boolean, String) -> Unit) {
        if (!message.isEmpty()) {
            Log.d(TAG, "validateMessage started with: $message")
            var validationCode = ""

            try {
                // Pattern to search only number.
                var p = Pattern.compile("\\b-?\\d+\\b")
                var m = p.matcher(message)
                if(m.find()) {
                    validationCode = m.group()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message?.let {
                    Log.e(TAG, it)
                }
            }

            // validationCode stays "" when find fails or an exception is caught, so the length
            // test covers all of these failures.
            if(validationCode.length > 0){
                Log.d(TAG, "validateMessage ended, validationCode = $validationCode")
                onFinish(true, validationCode)
            }
            else{
                Log.d(TAG, "validateMessage ended and failed, validationCode isNullOrEmpty")
                onFinish(false, "")
            }
        } else {
            Log.d(TAG, "validateMessage started and failed, message isNullOrEmpty ")
            onFinish(false, "")
        }
    }

    /**
     * Finishes at once with success and no data, with no request made.
     */
    override fun getSectionData(onFinish: (Boolean, Any?) -> Unit) {
        onFinish(true, null)
    }

    /**
     * Requires a full match of one or more ASCII digits: "004821" passes and "48 21" or "48a1"
     * fail. The caller has already rejected empty input.
     */
    private fun validateNumber(number: String): Boolean {
        return number.matches("[0-9]+".toRegex())
    }

    /**
     * Passes the code and the current login model to the repository, and onFinish gets the
     * repository's success flag and response unchanged.
     */
    private fun validateNumberEndPoint(number: String, loginData: LoginModel, onFinish: (Boolean, Any?) -> Unit) {
        LoginRepository.requestValidateSMS(applicationContext,serverClient,number,loginData,onFinish)
    }

    /**
     * Enforces the cooldown. If lastResendCodeTime is 10:00:00 and the time now is 10:00:05,
     * validTime is 10:00:15, so diff is 10000 ms and the toast shows 10s. Integer division
     * truncates, so 9400 ms left shows 9s. A null timestamp does nothing.
     */
    private fun handleResendBtn() {
        Log.d(TAG, "handleResendBtn started")
        lastResendCodeTime?.let{

            val validTime = Calendar.getInstance()
            validTime.time = it
            validTime.add(Calendar.SECOND,15)

            // The window opens only after validTime has passed; at exactly the same instant the
            // check is still false.
            if(validTime.time.before(Calendar.getInstance().time)){
                Log.d(TAG, "handleResendBtn validTime is ready")

                permissionManager?.requestPhonePermissions(object : PermissionManager.OnPermissionResult {
                    override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
                        // A denied permission is only logged, and the code is requested either
                        // way, so it can still be typed by hand.
                        if(!permissionGranted)
                            Log.w(TAG, "onPermissionResult, user has denied permissions to read SMS")

                        //request sending a code
                        LoginRepository.requestSendSMSCode(applicationContext,serverClient,loginData.controlNumber) { success: Boolean, response: Any? ->
                            if (success)
                                // The cooldown restarts only when the server reports that the send
                                // succeeded.
                                lastResendCodeTime = Calendar.getInstance().time
                        }
                    }
                })

            }
            else{
                val diff: Long = validTime.timeInMillis - Calendar.getInstance().timeInMillis
                val timeLeft= diff / 1000

                Log.d(TAG, "handleResendBtn validTime is not ready, timeLeft=" + timeLeft)

                Toast.makeText(applicationContext, getString(R.string.general_try_again) + ". $timeLeft" + "s", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Accept starts the resend check, the root action closes the task's activities, and any other
     * action is ignored.
     */
    override fun onDialogDismissed(action:String) {
        if(action.equals(ConfirmationDialog.DIALOG_ACCEPT_OPTION))
            handleResendBtn()
        else if(action.equals(ConfirmationDialog.DIALOG_ROOT_ACTION))
            finishAffinity()
    }

    /**
     * Switches the input, the validate button and resend together, so that no resend or edit
     * happens during a validation request.
     */
    internal fun handleSendBtn(enable: Boolean) {
        validationCode?.setEnabled(enable)
        buttonValidate?.setEnabled(enable)
        resendBtn?.setEnabled(enable)
    }

    /**
     * Runs all ten device checks in turn, without stopping at the first hit. For each positive
     * check it appends a comma and that check's Constants label to results; two hits give ",A,B",
     * where A and B are the labels. It returns true if any check is positive.
     */
    private fun mainLooper(applicationContext: Context): Boolean {
        val bundle = Bundle()
        var results = ""
        var detected = false
        val os = OS(applicationContext)

        // Method 1
        if (os.detectRootManagementApps()) {
            results += "," + Constants.managementApps
            detected = true
        }

        // Method 2
        if (os.detectPotentiallyDangerousApps()) {
            results += "," + Constants.dangerousApps
            detected = true
        }

        // Method 3
        if (os.checkForBinary(Constants.su)) {
            results += "," + Constants.detectSU
            detected = true
        }

        // Method 4
        if (os.checkForBinary(Constants.busybox)) {
            results += "," + Constants.detectBusyBox
            detected = true
        }

        // Method 5
        if (os.checkForDangerousProps()) {
            results += "," + Constants.props
            detected = true
        }

        // Method 6
        if (os.checkForRWPaths()) {
            results += "," + Constants.RWPaths
            detected = true
        }

        // Method 7
        if (os.detectTestKeys()) {
            results += "," + Constants.testKeys
            detected = true
        }

        // Method 8
        if (os.checkSuExists()) {
            results += "," + Constants.suExists
            detected = true
        }

        // Method 9
        if (os.checkNative()) {
            results += "," + Constants.rootNative
            detected = true
        }
        // The tenth check, which has no numbered heading, follows the same pattern as the nine
        // above it.
        if (os.checkForMagiskBinary()) {
            results += "," + Constants.magiskBinary
            detected = true
        }
        return detected
    }

}
