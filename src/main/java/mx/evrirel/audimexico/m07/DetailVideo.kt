/*
 * Shows the HTML body of the detail record in a web view with JavaScript enabled, but only after
 * checking for a connection. initViews builds a progress callback that drives the inherited
 * loader. showData attaches that callback and loads the markup, so initViews must run first for
 * the web view and callback to exist. When offline, a short toast is shown and the loader is
 * hidden instead.
 */
package mx.evrirel.audimexico.m07

import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast

import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.R

/**
 *
 * This activity is opened to show the video of a general information item as custom html
 * inside a web view.
 */
class DetailVideo: Detail() {

    private val TAG = "Audi-VideoDetail"
    private lateinit var webview: WebView
    /**
     * Created in initViews and attached to the web view only when there is a body to load.
     */
    private var webChromeClient: WebChromeClient? = null

    // region Activity Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate started")
        setContentView(R.layout.activity_general_video_detail)
        onActivityCreate()

    }
    // endregion

    // region Initializing
    override fun initViews() {
        super.initViews()
        Log.d(TAG, "initViews started")
        webview = findViewById(R.id.webview)
        headerTitle?.text = getString(R.string.generalinfo_video_panel_title)
        webChromeClient =  object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    Log.d(TAG, "WebChromeClient, onProgressChanged newProgress=" + newProgress)
                    // Below 90 the loader stays up and from 90 it is hidden, e.g. progress 45
                    // keeps it shown while 90 or 100 hides it.
                    if (newProgress < 90) {
                        showLoader()
                    }
                    else {
                        hideLoader()
                    }
                    super.onProgressChanged(view, newProgress)
                }
            }

    }

    override fun initListeners() {
        super.initListeners()

    }
    // endregion

    // region User Interface
    override fun showData() {
        Log.d(TAG, "showData started")
        if (ServerClient.appHasInternet(applicationContext)) {
            detailData?.apply {
                this.body?.apply {
                    // An empty or null body loads nothing and does not touch the loader.
                    if (this.isNotEmpty()) {
                        webview.settings?.javaScriptEnabled = true
                        webview.webChromeClient = webChromeClient
                        webview.loadDataWithBaseURL(null, this, "text/html", "UTF-8", null)
                    }
                }
            }
        }
        else {
            Toast.makeText(applicationContext, R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
            hideLoader()
        }
    }
    // endregion
}
