/*
 * onCreate decodes loginData from the extras. Only after that succeeds does it call
 * onActivityCreate. The password watcher redraws the two rule icons on each change, and Next runs
 * the checks in a fixed order. When they all pass, setPassword stores the password and both
 * acceptances in loginData, sends it, logs in with the same loginData and opens home. Every
 * callback path hides the loader and re-enables Next before any screen change.
 */
package mx.evrirel.audimexico.m00

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.LoginRepository
import mx.evrirel.util.Constants

/**
 * Registration and reset, last step (after the SMS code of Detail3): the user sets a password
 * (twice) and accepts the terms and the privacy notice; the password is sent with
 * LoginRepository.requestSetPassword and the user is then logged in as in Detail2.
 */
class Detail4 : Main() {

    private val TAG = "Audi-Detail4"

    companion object {
        /** The same minimum length as the login (Detail2). */
        const val PASSWORD_MIN_LENGTH = 10
    }

    /**
     * The views are set in initViews and always used through ?., so a view missing from the layout
     * is skipped rather than crashing.
     */
    private var password: EditText? = null
    private var confirmPassword: EditText? = null
    private var validationLength: ImageView? = null
    private var validationCharacters: ImageView? = null
    private var acceptTerms: CheckBox? = null
    private var acceptConditions: CheckBox? = null
    private var acceptTermsText: TextView? = null
    private var acceptConditionsText: TextView? = null
    private var buttonNext: AppCompatButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login4)

        // Missing extras or a missing key both give "", which still goes to deserializeLoginData.
        val loginDataStr = intent.extras?.getString(LOGIN_DATA_KEY, "") ?: ""
        // If decoding fails or yields null, onActivityCreate is not called and nothing further is
        // set up.
        deserializeLoginData(loginDataStr) { success, data ->
            if (success && data != null) {
                loginData = data
                onActivityCreate()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        Log.d(TAG, "initViews started")

        password = findViewById(R.id.EditTextPassword)
        confirmPassword = findViewById(R.id.EditTextConfirmPassword)
        validationLength = findViewById(R.id.ImageViewValidationLength)
        validationCharacters = findViewById(R.id.ImageViewValidationCharacters)
        acceptTerms = findViewById(R.id.acceptTerms)
        acceptConditions = findViewById(R.id.acceptConditions)
        acceptTermsText = findViewById(R.id.acceptTermsText)
        acceptConditionsText = findViewById(R.id.acceptConditionsText)
        buttonNext = findViewById(R.id.ButtonNext)

        headerTitle?.text = getString(R.string.login_section_title)
    }

    override fun initDefaultContent() {
        super.initDefaultContent()
        // Running the rules on "" makes both icons start as errors: the length is 0, below 10, and
        // there is no letter or digit.
        showPasswordRules("")
    }

    override fun initListeners() {
        super.initListeners()
        Log.d(TAG, "initListeners started")

        // Only the first field drives the icons; the confirmation field has no watcher.
        password?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                showPasswordRules(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The texts beside the boxes open the documents: 1 the terms, 2 the privacy notice.
        acceptTermsText?.setOnClickListener { openLegal(1) }
        acceptConditionsText?.setOnClickListener { openLegal(2) }

        buttonNext?.setOnClickListener {
            val psword = password?.text?.toString() ?: ""
            val confirmation = confirmPassword?.text?.toString() ?: ""
            // The first failing branch wins. For example, "password12" with confirmation
            // "password13" passes the length and character checks and sets the error on the
            // confirmation field only. A null checkbox counts as unchecked, because isChecked !=
            // true.
            when {
                !hasValidLength(psword) || !hasValidCharacters(psword) -> password?.error = getString(R.string.general_invalid_input)
                psword != confirmation -> confirmPassword?.error = getString(R.string.general_invalid_input)
                acceptTerms?.isChecked != true || acceptConditions?.isChecked != true ->
                    Toast.makeText(applicationContext, getString(R.string.general_invalid_input), Toast.LENGTH_LONG).show()
                else -> setPassword(psword)
            }
        }
    }

    /**
     * option goes to TermsPrivacy as the "pass" extra.
     */
    private fun openLegal(option: Int) {
        val intent = Intent(this, TermsPrivacy::class.java)
        intent.putExtra("pass", option)
        startActivity(intent)
    }

    /**
     * The length is in chars: "abcdefgh12" has 10 and passes, while a 9-char text fails.
     */
    private fun hasValidLength(text: String): Boolean = text.length >= PASSWORD_MIN_LENGTH

    /** At least one letter and one digit. */
    private fun hasValidCharacters(text: String): Boolean = text.any { it.isLetter() } && text.any { it.isDigit() }

    /**
     * The icons are independent. "abcdefghij" gets the check for length and the cross for
     * characters.
     */
    private fun showPasswordRules(text: String) {
        validationLength?.setImageResource(if (hasValidLength(text)) R.drawable.icon_check_valid else R.drawable.icon_tache_error)
        validationCharacters?.setImageResource(if (hasValidCharacters(text)) R.drawable.icon_check_valid else R.drawable.icon_tache_error)
    }

    private fun setPassword(psword: String) {
        // Next stays disabled and the loader stays visible until one of the callbacks below
        // restores them, which blocks a second submission meanwhile.
        buttonNext?.isEnabled = false
        showLoader()
        loginData.password = psword
        // Both flags can be set true here because the Next checks already required both boxes.
        loginData.acceptTerms = true
        loginData.acceptConditions = true
        // Only the success flag of the reply is used.
        LoginRepository.requestSetPassword(applicationContext, serverClient, loginData) { success, _ ->
            if (success) {
                // This logs in with the same loginData, which now carries the new password.
                login(loginData) { loginSuccess, _ ->
                    hideLoader()
                    buttonNext?.isEnabled = true
                    if (loginSuccess) {
                        // Next is already re-enabled at this point, before home opens.
                        openHome()
                    } else {
                        Toast.makeText(applicationContext, getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                hideLoader()
                buttonNext?.isEnabled = true
                Toast.makeText(applicationContext, getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** As after a login in Detail2: home, with the biometrics offer (Detail5) on top when it applies. */
    private fun openHome() {
        // Missing preferences count as biometrics not enabled.
        val userHasFingerAuthEnabled = preferences?.getBoolean(Constants.userHasFingerAuthEnabled, false) ?: false
        val home = Intent(this, MainActivity::class.java)
        val extras = Bundle()
        extras.putString(Constants.pushDataKey, stringPushData)
        // Detail5 is offered only when biometrics are not yet enabled and checkFingerId returns
        // true.
        if (!userHasFingerAuthEnabled && checkFingerId()) {
            // If serialization fails or gives an empty string, no screen is started and this one
            // stays open.
            serializeLoginData(loginData) { success, data ->
                if (success && !data.isNullOrEmpty()) {
                    extras.putString(LOGIN_DATA_KEY, data)
                    home.putExtras(extras)
                    startActivity(home)
                    finishAffinity()
                    // Home is started first and Detail5 last, so Detail5 sits above home after
                    // finishAffinity clears the older screens.
                    startActivity(Intent(this, Detail5::class.java).putExtras(extras))
                }
            }
        } else {
            home.putExtras(extras)
            startActivity(home)
            finishAffinity()
        }
    }
}
