/*
 * Shows one of three HTML texts from the general app info in a WebView, with a matching header
 * title. The "pass" extra read in onCreate chooses the text: 2 gives legalPrivacy, 3 gives
 * surveyTerms, and any other value gives legalTerms. onCreate finds the views and sets a
 * WebChromeClient that toggles the loader from the page's load progress. Each onResume fetches the
 * info from localData through getSectionData and loads the chosen text.
 */
package mx.evrirel.audimexico.m00

import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R

class TermsPrivacy : MainActivity2() {
    private val TAG = "Audi-Terms and Provacy"
    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageButton? = null
    private var webview: WebView? = null
    private var webChromeClient: WebChromeClient? = null
    private var optionChoosed: Int? = null
    private var data: Entity.InfoGenerals? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_privacy)
        // The activity must be started with extras, or the !! throws; a missing "pass" key gives
        // 0, which selects the terms text.
        optionChoosed = intent.extras!!.getInt("pass")
        Log.d(TAG, optionChoosed.toString())
        Log.d(TAG, "onActivityCreate")
        onActivityCreate()
    }

    private fun onActivityCreate() {
        initViews()
        initListeners()
        initDefaultContent()
    }

    private fun initViews() {
        Log.d(TAG, "initViews started")

        headerTitle = findViewById(R.id.headerTitle)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        webview = findViewById(R.id.webview)
        // This sets the inherited loaderContainer before the progress callback below can call
        // showLoader or hideLoader.
        loaderContainer = findViewById(R.id.loaderContainer)
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d(TAG, "WebChromeClient, onProgressChanged newProgress=" + newProgress)
                // Progress below 90 shows the loader and 90 or more hides it, so 45 shows it and
                // 100 hides it.
                if (newProgress < 90) {
                    showLoader()
                } else {
                    hideLoader()
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        webview?.webChromeClient = webChromeClient
    }

    private fun initDefaultContent() {
    }

    private fun initListeners() {
        headerBackBtn?.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResumeActivity started")
        onActivityResume()
    }

    private fun onActivityResume() {
        Log.d(TAG, "onActivityResume data")
        // This runs on every resume, so the text and title are loaded again each time the screen
        // returns to the foreground.
        getSectionData { success, response ->
            if (success) {
                data = response
                if (optionChoosed == 2) {
                    data?.let {
                        it.legalPrivacy?.let {
                            // With a null base URL, the HTML is loaded as an inline string; a null
                            // field leaves the WebView as it was, but the title is still set.
                            webview?.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                        }
                    }
                    headerTitle?.text = "Aviso de privacidad"
                } else if (optionChoosed == 3) {
                    data?.let {
                        it.surveyTerms?.let {
                            webview?.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                        }
                    }
                    headerTitle?.text = "Política de privacidad"
                } else {
                    data?.let {
                        it.legalTerms?.let {
                            webview?.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                        }
                    }
                    headerTitle?.text = "Terminos y Condiciones"
                }
            } else {
                Toast.makeText(applicationContext, "Hubo un error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * If localData returns null, onFinish is never called.
     */
    private fun getLocalGeneralInfo(onFinish: (Boolean, Entity.InfoGenerals) -> Unit) {
        localData?.getGeneralAppInfo { success: Boolean, entities: Entity.InfoGenerals ->
            onFinish(
                    success,
                    entities
            )
        }
    }

    private fun getSectionData(onFinish: (Boolean, Entity.InfoGenerals) -> Unit) {
        Log.d(TAG, "getSectionData started!")
        // Only successful results are forwarded, so onFinish is never called with success false.
        getLocalGeneralInfo { success, response ->
            if (success) {
                onFinish(
                        success,
                        response
                )
            }
        }
    }
}
