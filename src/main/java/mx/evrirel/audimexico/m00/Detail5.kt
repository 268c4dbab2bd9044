/*
 * Handles the login step that asks whether to turn on fingerprint sign-in, and stores the answer
 * as a boolean preference. onCreate restores the login data passed in the launching intent and
 * starts screen setup only after that data deserializes. Both buttons then depend on validateUser
 * checking that data. Declining saves false and opens MainActivity. Accepting requests biometric
 * permission and runs the fingerprint check; on success it saves true and moves on to Detail6.
 */
package mx.evrirel.audimexico.m00

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.R
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.fingerprint.BiometricManager
import mx.evrirel.util.Constants

class Detail5 : Main() {

    private val TAG = "Audi-Detail5"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login5)
        // Without extras the key stays empty and is still passed to deserializeLoginData, so that
        // case is decided by the deserializer's callback.
        val extras = intent.extras
        var dataKey = ""
        if (extras != null) {
            dataKey = extras.getString(LOGIN_DATA_KEY, "")
            // The serialized login data holds credentials, so only its presence is logged
            Log.d(TAG, "${LOGIN_DATA_KEY} received")
        }
        // onActivityCreate is called only when deserialization succeeds with a non-null model;
        // otherwise it is never called and loginData is left as it was.
        deserializeLoginData(dataKey) { isSuccess, model ->
            if (isSuccess) {
                if (model != null) {
                    loginData = model
                    onActivityCreate()
                }
            }
        }
    }

    override fun initViews() {
        // The base listeners are set up here before the base views, and then the header title is
        // set.
        super.initListeners()
        super.initViews()

        Log.d(TAG, "initViews started")

        headerTitle?.text = getString(R.string.login_section_title)
    }

    override fun initListeners() {
        super.initListeners()

        Log.d(TAG, "initViews started")

        val noFaceIdBtn = findViewById<AppCompatButton>(R.id.loginFaceIdNoBtn)
        noFaceIdBtn.setOnClickListener {
            // The choice is saved as false before validation, so it is stored even when validation
            // fails and the user stays on this screen.
            savePreference(false)
            if (validateUser()) {
                val openMainActivity = Intent(applicationContext, MainActivity::class.java)
                startActivity(openMainActivity)
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so Back does not return to the login steps.
                finishAffinity()
            } else {
                Toast.makeText(applicationContext, getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
            }
        }

        val yesFaceIdBtn = findViewById<AppCompatButton>(R.id.loginFaceIdYesBtn)
        yesFaceIdBtn.setOnClickListener {

            if (validateUser()) {
                // If permissionManager is null, the tap does nothing: no toast is shown and no
                // preference is saved.
                permissionManager?.requestBiometricPermissions(object : PermissionManager.OnPermissionResult {
                    override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
                        if (permissionGranted) {
                            startFingerId { isValid, errorCode ->
                                if (isValid) {
                                    savePreference(true)
                                    // Detail6 is started without finishing this activity, unlike
                                    // the path to MainActivity.
                                    val continueDetail6 = Intent(applicationContext, Detail6::class.java)
                                    startActivity(continueDetail6)
                                } else {
                                    savePreference(false)
                                    // A prompt cancelled by the user still saves false but shows
                                    // no error toast.
                                    if (errorCode != BiometricManager.AUTH_CANCELED) {
                                        // Posted to the main thread so the toast is shown whatever
                                        // thread the fingerprint callback runs on.
                                        runOnUiThread {
                                            Toast.makeText(applicationContext, getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }

                            }
                        } else {
                            savePreference(false)
                            Toast.makeText(applicationContext, getString(R.string.general_necessary_permissions_error), Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            } else {
                savePreference(false)
                Toast.makeText(applicationContext, getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initDefaultContent() {
        super.initDefaultContent()

        Log.d(TAG, "initViews started")
    }

    override fun resumeActivity() {
        super.resumeActivity()

        Log.d(TAG, "initViews started")
    }

    /**
     * Returns true only when loginData exists and both controlNumber and password are non-empty;
     * for example, controlNumber "123" with an empty password gives false.
     */
    private fun validateUser(): Boolean {
        Log.d(TAG, "validateUser started")

        var isValid = false
        if (loginData != null) {
            val currentLoginData = loginData
            if (currentLoginData == null || (currentLoginData.controlNumber.isNotEmpty() && currentLoginData.password.isNotEmpty())) {
                isValid = true
            }
        }

        Log.d(TAG, "validateUser isValid=${isValid}")
        return isValid
    }

    fun savePreference(hasFingerAuthEnabled: Boolean) {
        // If preferences is null nothing is written; apply saves asynchronously, so the value is
        // visible in memory at once but reaches disk later.
        preferences?.edit()?.putBoolean(Constants.userHasFingerAuthEnabled, hasFingerAuthEnabled)?.apply()
    }

}
