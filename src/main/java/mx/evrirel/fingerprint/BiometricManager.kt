/*
 * Wraps an androidx BiometricPrompt for fingerprint login and turns its callbacks into a single
 * listener call with a success flag, a status code and a text. The prompt and its callback are
 * built once, when the object is constructed with the host activity. requestBiometricAuth then
 * stores the listener and shows the dialog. Callbacks run on a private single-thread executor
 * rather than the main thread, so listeners that touch views must switch threads themselves.
 */
package mx.evrirel.fingerprint

import android.util.Log
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executors

class BiometricManager(fragmentActivity: FragmentActivity) {

    interface OnBiometricAuthResult {
        fun onBiometricAuthResult(authSuccess: Boolean, resultCode: Int, resultDetails: String)
    }

    /**
     * Holds only the listener from the latest request, and earlier listeners are no longer
     * notified.
     */
    private var listener: OnBiometricAuthResult? = null
    private val TAG = "Velora-FingerPrint"
    /**
     * The same text is used as the negative button label and as the value matched in
     * onAuthenticationError, so both change together.
     */
    private val cancelString = "Cancelar"
    /**
     * All authentication callbacks, and therefore all listener calls, run on this thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle("¿Quieres permitir que \"Velora Motors App\" use FingerID?")
        .setSubtitle("Use FinderID para iniciar sesión más rapido.")
        .setNegativeButtonText(cancelString)
        .build()
    private var biometricPrompt: BiometricPrompt? = null

    init {
        biometricPrompt = BiometricPrompt(
            fragmentActivity,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)

                    Log.e(TAG, "onAuthenticationError, errString=$errString")

                    biometricPrompt?.cancelAuthentication()

                    // A tap on the negative button reaches this callback with the button text as
                    // errString. Matching it against the label separates a user cancel
                    // (AUTH_CANCELED, 401) from every other error (AUTH_FAILED, 500).
                    if (errString.toString() == cancelString) {
                        if (listener != null) {
                            listener?.onBiometricAuthResult(
                                false,
                                AUTH_CANCELED,
                                errString.toString()
                            )
                        }
                    } else { //It looks like all types of error report a failed attempt.
                        if (listener != null) {
                            listener?.onBiometricAuthResult(
                                false,
                                AUTH_FAILED,
                                errString.toString()
                            )
                        }
                    }
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)

                    Log.d(TAG, "onAuthenticationSucceeded")
                    if (listener != null) {
                        listener?.onBiometricAuthResult(true, AUTH_SUCCESS, "")
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()

                    // A single unrecognised finger closes the prompt and reports AUTH_FAILED
                    // instead of letting the user retry.
                    biometricPrompt?.cancelAuthentication()
                    Log.e(TAG, "onAuthenticationFailed")
                    if (listener != null) {
                        listener?.onBiometricAuthResult(
                            false,
                            AUTH_FAILED,
                            "a biometric is valid but not recognized"
                        )
                    }
                }
            })
    }

    /**
     * Calling this again replaces the listener and shows the same prompt configuration.
     */
    fun requestBiometricAuth(onBiometricAuthResult: OnBiometricAuthResult) {
        Log.d(TAG, "requestBiometricAuth, started")
        listener = onBiometricAuthResult
        biometricPrompt?.authenticate(promptInfo)
    }

    companion object {
        /**
         * Codes passed as resultCode: 200 for success, 500 for errors and unrecognised fingers,
         * and 401 for a cancel through the negative button.
         */
        val AUTH_SUCCESS = 200
        val AUTH_FAILED = 500
        val AUTH_CANCELED = 401
    }

}
