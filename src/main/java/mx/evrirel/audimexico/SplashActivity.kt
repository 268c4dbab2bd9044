package mx.evrirel.audimexico

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson

import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.m00.Detail1
import mx.evrirel.audimexico.m10.Main
import mx.evrirel.audimexico.p.Model
import mx.evrirel.repositories.NotificationRepository
import mx.evrirel.util.Constants

class SplashActivity : MainActivity2() {

    /**
     * Destination started when the splash finishes. initApp assigns it first, and it is later
     * replaced for a serviceLine push, a user with no access token, or a checkMinAppInfo error.
     */
    lateinit var nextActivity: Intent
    private lateinit var versionName: TextView

    private val TAG = "Audi-s"

    var hasErrorChwckIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        versionName = findViewById(R.id.versionName)

        val sharedPreferences = applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        if (sharedPreferences != null) {
            // Display app version name
            applicationContext.getString(R.string.appVersionName)?.let {
                // An empty version string leaves the layout's own text in place.
                if (it.isNotEmpty()) {
                    versionName.text = it
                }
            }

            // Init app if a token is already stored
            val storedSession = sharedPreferences.getString(Constants.appToken, "")
            if (storedSession != null) {
                // With an empty token the app only starts after a successful Firebase refresh. On
                // failure nothing navigates, and the toast shows only when there is no connection.
                if (storedSession.length > 0) {
                    initApp()
                } else {
                    // Refresh Firebase token
                    refreshFirebaseToken { result ->
                        if (result) {
                            initApp()
                        } else {
                            Log.e(TAG, ", refreshFirebaseToken failed!")

                            // Display message for internet issues
                            if (!ServerClient.appHasInternet(applicationContext)) {
                                Toast.makeText(applicationContext, getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }

        // If activity contains and extra "push", then propagate the object to next activity
        if (intent == null || intent.getStringExtra("push") == null) return
        nextActivity.putExtra("push", intent.getStringExtra("push"))
    }

    private fun initApp() {
        // The default destination must be set before handlePush, which adds extras to it or
        // replaces it.
        nextActivity = Intent(applicationContext, Detail1::class.java)
        handlePush()
        // Check-in only runs when checkLastAppVersion reports false.
        checkLastAppVersion { result ->
            if (!result) {
                handleCheckIn()
            }
        }
    }

    var appIsCheckContnt = false
    override fun onResume() {
        super.onResume()
        // Each return to the foreground allows checkMinAppInfo to run once more.
        appIsCheckContnt = false

    }

    private fun handlePush() {
        val gson = Gson()
        val pushModal = Model()
        var id: String?
        var type: String?
        //PUSH NOTIFICATION
        intent?.let {
            // Read push item id and type from the intent extras
            Log.e(TAG, "entro a procesar notificacion");
            id = intent.getStringExtra(Constants.pushItemIdKey)
            type = intent.getStringExtra(Constants.pushItemTypeKey)

            // Fall back to the extras bundle for missing values

            intent.extras?.let {
                Log.e(TAG, "entro a obtener notificacion datos");
                // Values read directly from the intent win. The bundle only fills a null or empty
                // id or type.
                type = if (!type.isNullOrEmpty()) type else it.getString(Constants.pushItemTypeKey)
                id = if (!id.isNullOrEmpty()) id else it.getString(Constants.pushItemIdKey)
                it.getString(Constants.pushPayloadKey)?.let { payload -> pushModal.action = payload } ?: Log.e(TAG, "viene vacio");

                // Both id and type are required. Without them no push data is attached and the
                // destination stays unchanged.
                if (id != null && type != null) {


                    pushModal.id = id!!
                    pushModal.type = type!!


                    val pushJSON = gson.toJson(pushModal);

                    Log.d(TAG, "PUSH>>>>> $pushJSON")


                    val bundle = Bundle()
                    // The match is case-sensitive, so "ServiceLine" keeps the default destination.
                    if (type.equals("serviceLine", false)) {
                        nextActivity = Intent(applicationContext, Main::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                    }
                    // The whole Model is sent as JSON. Its action is left unset when the payload
                    // key is absent.
                    bundle.putString(Constants.pushDataKey, pushJSON)
                    nextActivity.putExtras(bundle)
                }
            }

        }
    }


    private fun handleCheckIn() {
        val accessToken = preferences?.getString(Constants.accessToken, "")
        // A null token and an empty token both count as logged out.
        val userLogged = !accessToken.isNullOrEmpty()
        if (!userLogged) {
            //IR A HOME CONSUMER
            nextActivity = Intent(this@SplashActivity, mx.evrirel.audimexico.m07.Main::class.java)
        }


        if (userLogged) {
            // Check-in waits for this callback and runs whether or not the fetch succeeded.
            NotificationRepository.processNewData(
                applicationContext,
                serverClient,
                localData
            ) { success: Boolean, response: ArrayList<Entity.Notification> ->
                if (success == true && !response.isNullOrEmpty()) {
                    //OBTENER NOTIFICACIONES SIN LEER
                    var noRead = 0
                    // For example, 5 notifications with 2 marked viewed == false store a badge of
                    // 2. A failed or empty fetch keeps the previous badge.
                    for (notification in response) {
                        if (notification.viewed == false) {
                            noRead++
                        }
                    }

                    //guardar badge
                    preferences?.edit()?.putInt(Constants.badgeNotifications, noRead)?.apply()
                }

                checkIn(userLogged) { success: Boolean, response: Any? ->
                    if (success == true) {
                        showTermsUpdate()//ENSEÑAR TERMINOS ACTUALIZADOS
                    } else {
                        // This guard keeps checkMinAppInfo from running twice when check-in fails
                        // more than once before the next onResume.
                        if (!appIsCheckContnt) {
                            appIsCheckContnt = true
                            checkMinAppInfo { hasError: Boolean ->
                                if (hasError) {
                                    hasErrorChwckIn = true
                                    preferences = applicationContext.getSharedPreferences(
                                        Constants.appPreferences,
                                        Context.MODE_PRIVATE
                                    )

                                    // On a min-version error, fingerprint login is switched off
                                    // before leaving.
                                    preferences?.edit()?.remove(Constants.userHasFingerAuthEnabled)
                                        ?.apply()
                                    showTermsUpdate()
                                    nextActivity =
                                        Intent(this@SplashActivity, Detail1::class.java)
                                    startActivity(nextActivity)
                                    finishAffinity()
                                } else {
                                    hasErrorChwckIn = false
                                    startActivity(nextActivity)
                                    finishAffinity()
                                }
                            }

                        }

                    }
                }
            }

            // Navigation for a logged-in user happens only inside the notification callback.
            return
        } else {
            checkIn(userLogged) { success: Boolean, response: Any? ->
                if (success == true) {
                    showTermsUpdate()//ENSEÑAR TERMINOS ACTUALIZADOS
                } else {
                    if (!appIsCheckContnt) {
                        appIsCheckContnt = true
                        checkMinAppInfo { hasError: Boolean ->
                            if (hasError) {
                                hasErrorChwckIn = true
                                preferences = applicationContext.getSharedPreferences(
                                    Constants.appPreferences,
                                    Context.MODE_PRIVATE
                                )

                                preferences?.edit()?.remove(Constants.userHasFingerAuthEnabled)
                                    ?.apply()
                                showTermsUpdate()
                                nextActivity = Intent(this@SplashActivity, Detail1::class.java)
                                startActivity(nextActivity)
                                finishAffinity()
                            } else {
                                hasErrorChwckIn = false
                                startActivity(nextActivity)
                                finishAffinity()
                            }
                        }
                    }


                }
            }
        }

    }

    fun showTermsUpdate() {
        val primerCadena: String = preferences?.getString(Constants.acceptedTermsV2, "") ?: ""
        val segundaCadena: String = preferences?.getString(Constants.acceptedPrivacyV2, "") ?: ""
        val primerCadenaV2: String = preferences?.getString("versionTerms", "") ?: ""
        val segundaCadenaV2: String = preferences?.getString("versionPrivacy", "") ?: ""

        // Each flag is true when the accepted version differs from the current one. For example,
        // accepted "2" against current "3" shows terms, and two empty strings show nothing.
        val mostrarPrimerModalTerms = primerCadena != primerCadenaV2
        val mostrarPrimerModalPrivacy = segundaCadena != segundaCadenaV2

        if (primerCadena != primerCadenaV2 || segundaCadena != segundaCadenaV2) {
            val intent = Intent(this, lUpdate::class.java)
            intent.putExtra("showTerms", mostrarPrimerModalTerms)
            intent.putExtra("showPrivacy", mostrarPrimerModalPrivacy)
            // The splash is not finished here, so it stays under lUpdate.
            startActivity(intent)
        } else {
            startActivity(nextActivity)
            finishAffinity()
        }
    }

    override fun onDialogDismissed(action: String) {
        // Any dismissed dialog closes the splash, whatever the action.
        finish()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun validateOnPauseTime() {
        // The splash screen performs no pause-time validation
    }
}
