/*
 * Shows updated legal text (privacy notice, terms, or both) in a WebView and makes the user tick
 * the matching checkboxes before acceptance is sent to the server. The intent extras "showTerms"
 * and "showPrivacy" set three mode flags. Those flags decide which views appear, what the continue
 * button requires and which HTML each tab loads. onCreate sets up views, content and listeners in
 * that order. onResume then reads general info from local storage into data, which the tab
 * listener reads later. A successful acceptance stores the accepted versions and finishes. The
 * close-session link opens a confirmation dialog, and a dismissed dialog can lead to logout.
 */
package mx.evrirel.audimexico

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.tabs.TabLayout

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.m00.Detail1
import mx.evrirel.repositories.TyCRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants

class lUpdate : MainActivity2() {

    private lateinit var webview: WebView
    private var webChromeClient: WebChromeClient? = null
    private var headerTitle: TextView? = null
    private lateinit var tabLayout: TabLayout
    private var headerBackBtn: ImageButton? = null
    private var linearTabLayout: LinearLayout? = null

    private var buttonContinue: AppCompatButton? = null
    private var closeSession: TextView? = null
    private var acceptConditions: CheckBox? = null
    private var acceptTerms: CheckBox? = null


    /**
     * showBoth is true only when both extras are true. Missing extras read as false, so with
     * neither set no checkbox row is shown and the continue button does nothing.
     */
    private var showBoth:Boolean = false
    private var showTerms:Boolean = false
    private var showPrivacy:Boolean = false

    private var linearCheckPrivacy: LinearLayout? = null
    private var linearCheckTerms: LinearLayout? = null

    private var TAG = "Audi-"
    /**
     * Null until a local read in onResume succeeds; until then, tab selections load nothing into
     * the WebView.
     */
    private var data: Entity.InfoGenerals? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legales_update)
        // initViews must run first: initListeners touches the lateinit tabLayout, which would
        // throw UninitializedPropertyAccessException if it were unassigned.
        onActivityCreate()
    }

    private fun onActivityCreate() {
        Log.d(TAG,"onActivityCreate")
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews(){

        headerTitle = findViewById(R.id.headerTitle)
        tabLayout = findViewById(R.id.tabLayout)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        webview = findViewById<WebView>(R.id.webview)
        // loaderContainer is not declared here; it is an inherited field that this line assigns.
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        linearTabLayout = findViewById(R.id.linearTabLayout)
        linearCheckPrivacy = findViewById(R.id.linearCheckPrivacy)
        linearCheckTerms = findViewById(R.id.linearCheckTerms)

        buttonContinue = findViewById(R.id.buttonContinue)
        closeSession = findViewById(R.id.closeSession)
        acceptConditions = findViewById(R.id.acceptConditions)
        acceptTerms = findViewById(R.id.acceptTerms)

        webview.settings?.javaScriptEnabled = true
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d(TAG,"WebChromeClient, onProgressChanged newProgress="+newProgress)
                // Any progress below 90 keeps the loader visible. For example, 45 shows it, while
                // 90 and 100 hide it, so the loader goes away just before the page finishes.
                if (newProgress < 90) {
                    // Show loading ui
                    showLoader()
                } else {
                    // Hide loading ui
                    hideLoader()
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        webview.webChromeClient = webChromeClient


    }

    private fun initDefaultContent(){
        // getBoolean returns false for an absent key, but the !! throws if the Intent carries no
        // extras bundle at all.
        showTerms = intent.extras!!.getBoolean("showTerms")
        showPrivacy = intent.extras!!.getBoolean("showPrivacy")
        showBoth = if (showTerms && showPrivacy) true else false

        if (showBoth){
            linearCheckPrivacy?.visibility = View.VISIBLE
            linearCheckTerms?.visibility = View.VISIBLE
            linearTabLayout?.visibility = View.VISIBLE

            // In both-documents mode the tab bar takes the place of the single header title.
            headerTitle?.visibility = View.GONE
            headerBackBtn?.visibility = View.GONE
        }
        else if(showPrivacy){
            linearCheckPrivacy?.visibility = View.VISIBLE
            headerTitle?.setText("Aviso de Privacidad")

        }
        else if(showTerms){
            linearCheckTerms?.visibility = View.VISIBLE
            headerTitle?.setText("Términos y Condiciones")
        }

        // The back button is hidden in every mode, which matches onBackPressed doing nothing.
        headerBackBtn?.visibility = View.GONE



    }

    private fun initListeners(){

        closeSession?.setOnClickListener {
            this?.showMessageDialog(
                ConfirmationDialog.DIALOG_ALERT_TYC_CLOSE_SESSION,
                getString(R.string.popup_attention),
                getString(R.string.tyc_update_alert),
                getString(R.string.general_cancel_label),
                getString(R.string.config_bottom_panel_btn1)
            )
        }

        // The flags are read at click time, so the required checkboxes follow the mode chosen in
        // initDefaultContent. Privacy-only mode needs acceptConditions, terms-only mode needs
        // acceptTerms, and both mode needs both.
        buttonContinue?.setOnClickListener {

            if (showBoth){
                if (acceptConditions?.isChecked == true && acceptTerms?.isChecked == true) handleUpdateLegals()
                else Toast.makeText(applicationContext, "Acepta los nuevos términos y el aviso para poder continuar", Toast.LENGTH_LONG).show()
            }
            else if(showPrivacy){
                if (acceptConditions?.isChecked == true) handleUpdateLegals()
                else Toast.makeText(applicationContext, "Acepta el aviso de privacidad para poder continuar", Toast.LENGTH_LONG).show()
            }
            else if(showTerms){
                if (acceptTerms?.isChecked == true) handleUpdateLegals()
                else Toast.makeText(applicationContext, "Acepta los términos y condiciones para poder continuar", Toast.LENGTH_LONG).show()
            }


        }

        // In both mode, tab position 0 loads the privacy HTML and any other position loads the
        // terms HTML. In a single-document mode every tab loads that one document.
        tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.d(TAG, "mainTabLAyout onTabSelected changed")
                tab?.let {
                    if (showBoth){
                        if (it.position == 0){
                            // A null base URL means the HTML is rendered with no origin, so
                            // relative links in the blob have nothing to resolve against.
                            data?.legalPrivacy?.let { blob -> webview.loadDataWithBaseURL(null, blob, "text/html", "UTF-8", null) }
                        }
                        else{
                            data?.legalTerms?.let { blob -> webview.loadDataWithBaseURL(null, blob, "text/html", "UTF-8", null) }
                        }
                    }
                    else if(showPrivacy){
                        data?.legalPrivacy?.let { blob -> webview.loadDataWithBaseURL(null, blob, "text/html", "UTF-8", null) }
                    }
                    else{
                        data?.legalTerms?.let { blob -> webview.loadDataWithBaseURL(null, blob, "text/html", "UTF-8", null) }
                    }


                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

    }

    override fun onResume() {
        super.onResume()
        onActivityResume()
    }

    private fun onActivityResume() {
        Log.d(TAG,"onActivityResume data")

        getSectionData { sectionAvailable, section ->
            if (sectionAvailable) {
                data = section
                // Each resume reloads the local info and shows the privacy HTML (the terms HTML in
                // terms-only mode), whichever tab was selected before.
                (if (showTerms && !showPrivacy) data?.legalTerms else data?.legalPrivacy)?.let { webview.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) }
            } else {
                Toast.makeText(applicationContext, "Hubo un error", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * If localData is null this returns without calling onFinish. The caller's callback then never
     * runs, so neither content nor the error toast appears. Both outcomes pass the received data
     * through unchanged.
     */
    private fun getLocalGeneralInfo(onFinish: (success: Boolean, data: Entity.InfoGenerals) -> Unit) {
        val localDataRef = localData ?: return
        localDataRef.getGeneralAppInfo { success, data ->
            when (success) {
                true -> onFinish(true, data)
                else -> onFinish(false, data)
            }
        }
    }

    /**
     * Passes the local result straight through; the existing success flag is kept as reported.
     */
    private fun getSectionData(onFinish: (success: Boolean, data: Entity.InfoGenerals) -> Unit) {
        Log.d(TAG, "getSectionData started!")

        // onFinish reports both success and failure to the caller.
        getLocalGeneralInfo { success, data ->
            when (success) {
                true -> onFinish(true, data)
                false -> onFinish(false, data)
            }
        }

    }

    private fun handleUpdateLegals(){

        // Versions come from preferences and become empty strings when absent. The same values are
        // sent to the server and then stored as accepted.
        val versionTerms = preferences?.getString("versionTerms", "").orEmpty()
        val versionPrivacy = preferences?.getString("versionPrivacy", "").orEmpty()
        // The loader is shown before the request and hidden in both result branches, so it cannot
        // stay up after a response.
        showLoader()
        TyCRepository.updateLegalTerms("users/legalTerms/", applicationContext, serverClient,
            "sign", versionTerms,
            versionPrivacy) {
            when (it) {
                true -> {
                    hideLoader()
                    // Both accepted-version keys are written in one editor and committed together
                    // by apply().
                    preferences?.edit()?.apply {
                        putString(Constants.acceptedTermsV2, versionTerms )
                        putString(Constants.acceptedPrivacyV2, versionPrivacy )
                        Log.d(TAG, "handleCheckIn acceptedTermsV2 updated, =$versionTerms")
                        Log.d(TAG, "handleCheckIn acceptedPrivacyV2 updated, =$versionPrivacy")
                    }?.apply()
                    // The screen closes only after the server confirms. On failure it stays open,
                    // so the user can retry with the same checkboxes.
                    finish()
                }
                else -> {
                    hideLoader()
                    Toast.makeText(this, R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
                }
            }
        }




    }

    override fun onBackPressed() {
        // Back navigation is ignored on this screen
    }

    /**
     * Only DIALOG_CANCEL_TYC is acted on; any other dismissed action is ignored.
     */
    override fun onDialogDismissed(action: String) {
        when(action){
            ConfirmationDialog.DIALOG_CANCEL_TYC ->{
                logout{
                    hideLoader()
                    // After a successful logout, Detail1 is started and finishAffinity closes this
                    // activity and the ones below it in the task, so back cannot return here. A
                    // failed logout leaves the user on this screen with an error toast.
                    if (it){
                        val intent = Intent(applicationContext, Detail1::class.java)
                        startActivity(intent)
                        finishAffinity()
                    }
                    else Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

}
