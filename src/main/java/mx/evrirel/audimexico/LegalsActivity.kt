/*
 * Shows the app's legal texts in a WebView under a tab bar and lets the user revoke their
 * acceptance of the terms. On every resume, the general info record is fetched through the local
 * data callback, stored in data, and its privacy HTML is rendered. Later tab selections switch
 * between the privacy and terms HTML held in that record. The revoke link opens a confirmation
 * dialog, and a matching dismissal action runs the server revocation, then logout, then a restart
 * into Detail1.
 */
package mx.evrirel.audimexico

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.tabs.TabLayout
import mx.evrirel.android.localcontentmanager.Entity.InfoGenerals
import mx.evrirel.audimexico.m00.Detail1
import mx.evrirel.repositories.TyCRepository
import mx.evrirel.util.ConfirmationDialog

class LegalsActivity : MainActivity2() {

    private var TAG = "Audi-"
    private var headerTitle : TextView? = null
    private lateinit var tabLayout: TabLayout
    private var headerBackBtn: ImageButton?= null
    private lateinit var webview: WebView
    private var webChromeClient: WebChromeClient?= null
    private var revokeTerms: TextView?= null

    /**
     * Null until the first successful fetch in onActivityResume, so tab selections before then
     * render nothing; it is replaced on each successful resume.
     */
    private var data: InfoGenerals? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legales)
        onActivityCreate()
    }

    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate")
        // initViews has to run first: tabLayout and webview are lateinit, and initListeners reads
        // tabLayout, which would throw if it were still unassigned.
        initViews()
        initDefaultContent()
        initListeners()
    }

    /**
     * Init activity view components
     */
    private fun initViews() {
        headerTitle = findViewById(R.id.headerTitle)
        tabLayout = findViewById(R.id.tabLayout)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        webview = findViewById(R.id.webview)
        loaderContainer = findViewById(R.id.loaderContainer)
        revokeTerms = findViewById(R.id.revokeTerms)

        webview.settings?.javaScriptEnabled = true;
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(
                view: WebView?,
                newProgress: Int
            ) {
                Log.d(TAG, "WebChromeClient, onProgressChanged newProgress=$newProgress")
                // The loader stays up until progress reaches 90, so a report of 45 shows it while
                // 90 or 100 hides it; the cut-off is below full completion.
                if(newProgress < 90){
                    showLoader()
                }else{
                    hideLoader()
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        webview.webChromeClient = webChromeClient
    }

    private fun initDefaultContent(){
        headerTitle?.text = "Legales"
    }

    private fun initListeners() {

        // Only opens the confirmation dialog; the revocation itself starts from onDialogDismissed.
        revokeTerms?.setOnClickListener {

            showMessageDialog(
                ConfirmationDialog.DIALOG_ALERT_TYC_CLOSE_SESSION,
                getString(R.string.popup_attention),
                getString(R.string.tyc_update_alert_revoke_btn_body),
                getString(R.string.general_cancel_label),
                getString(R.string.tyc_update_alert_revoke_btn)
            )


        }

        headerBackBtn?.setOnClickListener{
            onBackPressed()
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.d(TAG, "mainTabLAyout onTabSelected changed")
                // Position 0 shows the privacy text and any other position shows the terms text;
                // if data or the chosen field is null, the WebView keeps its current page.
                tab?.let { _tab ->
                    if (_tab.position == 0) {
                        // Base and history URLs are null, so the string is rendered as UTF-8 HTML,
                        // and relative links in it have no base to resolve against.
                        data?.legalPrivacy?.let { viewWindow ->
                            webview.loadDataWithBaseURL(null, viewWindow, "text/html", "UTF-8", null)
                        }
                    } else {
                        data?.legalTerms?.let { viewWindow ->
                            webview.loadDataWithBaseURL(null, viewWindow, "text/html", "UTF-8", null)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // not implemented here
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // not implemented here
            }
        }
        )
    }

    override fun onResume() {
        super.onResume()
        onActivityResume()
    }

    private fun onActivityResume(){
        Log.d(TAG, "onActivityResume data")
        getSectionData{ dataFound, _data ->
            if(dataFound){
                // Runs on every resume, so the privacy text is loaded again even if the terms tab
                // was selected before leaving.
                data = _data
                data?.legalPrivacy?.let { viewWindow ->
                    webview.loadDataWithBaseURL(null, viewWindow, "text/html", "UTF-8", null)
                }
            }else{
                // Shown when the callback reports false; data keeps its previous value in that
                // case.
                Toast.makeText(applicationContext, "Hubo un error", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Get the general app info from the local data controller
     */
    private fun getLocalGeneralInfo(onFinish: (dataReady: Boolean, data: InfoGenerals) -> Unit) {
        // If localData is null, no callback fires and the page is never loaded.
        localData?.getGeneralAppInfo { finish: Boolean, data: InfoGenerals ->
            onFinish(finish, data)
        }
    }

    /**
     * Get the section resources data from the local data controller
     *
     * @param onFinish event with the status and the data, called on success and on failure
     */
    private fun getSectionData(onFinish: (dataReady: Boolean, data: InfoGenerals) -> Unit) {
        Log.d(TAG, "getSectionData started!")

        getLocalGeneralInfo {status: Boolean, _data: InfoGenerals ->
            // onFinish is called with the status, so on false the caller can report the error.
            onFinish(status, _data)

        }

    }

    private fun handleRevokeLegals() {

        showLoader()

        // Sends the "revoque" action to the users/legalTerms/ path; the callback receives only
        // whether the request succeeded.
        TyCRepository.revokeLegalTerms(
            "users/legalTerms/",
            applicationContext,
            serverClient,
            "revoque"
        ) { flagSuccessRequest ->
            if (flagSuccessRequest) {
                // After a successful revocation the session is ended before leaving the screen.
                logout{isLoggedOut ->
                    hideLoader()
                    if(isLoggedOut){
                        hideLoader()
                        startActivity(Intent(applicationContext, Detail1::class.java))
                        // finishAffinity closes this activity and those below it in the task, so
                        // Back cannot return to screens from the revoked session.
                        finishAffinity()
                    }else{
                        Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                hideLoader()
                Toast.makeText(this, R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onDialogDismissed(action: String){

        // Only DIALOG_CANCEL_TYC starts the revocation; any other action string is ignored.
        when(action){
            ConfirmationDialog.DIALOG_CANCEL_TYC -> {
                handleRevokeLegals()
            }
        }

    }

}
