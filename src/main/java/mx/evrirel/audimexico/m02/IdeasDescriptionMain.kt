/*
 * Shows an HTML body passed in the intent extra "DATA" inside a WebView. onCreate stores the body
 * and sets up the views only when that extra is present and not empty. onResume then loads the
 * body into the WebView each time the activity resumes. The WebChromeClient shows the loader until
 * progress reaches 90 and moves fullscreen video into videoFrame, tracking that state in
 * isVideoFullScreen.
 */
package mx.evrirel.audimexico.m02

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R

class IdeasDescriptionMain : MainActivity2() {

    private val TAG = "Acme-IdeasDescription"
    /**
     * HTML to display; it stays "" when no usable extra arrived, and activityResume then loads
     * nothing.
     */
    private var body = ""
    private var webView: WebView? = null
    private var headerTitle: TextView? = null
    private var videoFrame: FrameLayout? = null

    private var isVideoFullScreen = false
    private var webChromeClient: WebChromeClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ideas_description)
        // Without a non-empty "DATA" extra, onActivityCreate never runs, so webView stays null,
        // the header keeps its layout text and the back button has no listener.
        this.intent.extras?.let {
            val bodyData = it.getString("DATA", "")
            bodyData?.let {
                if(it.isNotEmpty()) {
                    this.body = it
                    onActivityCreate()
                }
            }
        }
    }

    private fun onActivityCreate() {
        Log.d(TAG,"onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        Log.d(TAG,"initViews started")
        videoFrame = findViewById(R.id.videoFrame)
        webView = findViewById(R.id.webview)
        headerTitle = findViewById(R.id.headerTitle)
        loaderContainer = findViewById(R.id.loaderContainer)
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d(TAG,"WebChromeClient, onProgressChanged newProgress=$newProgress")
                // Loader is visible below 90 percent progress; for example 85 shows it and 90
                // hides it.
                if(newProgress < 90) {
                    showLoader()
                } else {
                    hideLoader()
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                // A null view is handled the same way as a request to hide the custom view.
                if(null == view) onHideCustomView()

                // Only one custom view is taken at a time; the flag blocks others until
                // onHideCustomView clears it.
                if(!isVideoFullScreen && null != view) {
                    videoFrame?.removeAllViews()
                    videoFrame?.visibility = View.VISIBLE
                    videoFrame?.addView(view)
                    isVideoFullScreen = true
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                Log.d(TAG,"onHideCustomView")
                videoFrame?.visibility = View.GONE
                videoFrame?.removeAllViews()
                isVideoFullScreen = false
            }
        }
        // Attaches the client so that progress and fullscreen callbacks reach the handlers above.
        webView?.webChromeClient = webChromeClient
    }

    private fun initDefaultContent() {
        Log.d(TAG,"initDefaultContent started")
        headerTitle?.text = getString(R.string.ideasprogram_information_card_title)
    }

    private fun initListeners() {
        Log.d(TAG,"initListeners stared")
        val headerBack = findViewById<ImageButton>(R.id.headerBackBtn)
        headerBack?.setOnClickListener {
            finish()
        }
    }

    /**
     * Loads the body again on every resume, replacing whatever page the WebView currently holds.
     */
    private fun activityResume() {
        this.webView?.let {
            if(this.body.isNotEmpty()) {
                it.loadDataWithBaseURL(null, body, "text/html", "UTF-8",null)
            }
        }
    }

    override fun onResume() {
        Log.d(TAG,"onResume started")
        super.onResume()
        activityResume()
    }
}
