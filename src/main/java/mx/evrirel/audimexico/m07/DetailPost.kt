/*
 * Shows one post: a title, a subtitle and an HTML body rendered in a WebView, under a header title
 * taken from the launching intent. initViews binds the views and builds a WebChromeClient. Its
 * progress reports drive the base class loader, and its custom-view callbacks move fullscreen
 * video into videoFrame. showData fills the texts and, only when the internet check returns true,
 * configures the WebView and loads the body; otherwise it shows a toast and returns.
 */
package mx.evrirel.audimexico.m07

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.R

class DetailPost: Detail() {
    private val TAG = "Audi-HeaderDetail"
    private lateinit var webview:WebView
    private var detailTitle: TextView? = null
    private var detailSubtitle: TextView? = null
    private var detailBody:TextView? = null
    private var detailImage:ImageView? = null
    private var videoFrame: FrameLayout? = null
    private var webChromeClient: WebChromeClient ? = null
    private var titleString = "Audi Planta"
    /**
     * True while a fullscreen custom view sits in videoFrame; it stops onShowCustomView from
     * adding a second view until onHideCustomView clears it.
     */
    private var isVideoFullScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate started")
        setContentView(R.layout.activity_general_header_detail)
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        val titleIntent = intent.getStringExtra(List.TITLE_KEY)
        if (!titleIntent.isNullOrEmpty()) {
            titleString = titleIntent
        }

        onActivityCreate()
    }

    override fun initViews() {
        super.initViews()

        Log.d(TAG, "initViews started")

        videoFrame = findViewById(R.id.videoFrame)

        detailTitle = findViewById(R.id.title)
        detailSubtitle = findViewById(R.id.detailSubtitle)
        detailBody = findViewById(R.id.detailSubtitle)
        webview = findViewById(R.id.webview)
        detailImage = findViewById(R.id.image)

        var title = headerTitle
        title?.text = if (titleString.isNotEmpty()) titleString else getString(R.string.generalinfo_unlock_widget)

        webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d(TAG, "WebChromeClient, onProgressChanged newProgress=${newProgress}")
                // Below 90 the loader stays visible, so a progress of 45 shows it while 90 or 100
                // hides it; the page counts as ready before it reports 100.
                if (newProgress < 90) {
                    showLoader()
                } else {
                    hideLoader()
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowCustomView(mCustomView: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(mCustomView, callback)
                Log.d(TAG, "onShowCustomView")

                // A null view is treated as a request to leave fullscreen.
                if (mCustomView == null) {
                    onHideCustomView()
                }
                if (!isVideoFullScreen && mCustomView != null) {
                    videoFrame?.apply {
                        // Clearing the frame first keeps at most one custom view in it.
                        removeAllViews()
                        visibility = View.VISIBLE
                        addView(mCustomView)
                    }
                    isVideoFullScreen = true
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                Log.d(TAG, "onShowCustomView")
                videoFrame?.apply {
                    visibility = View.GONE
                    // The frame is hidden and emptied, so the next onShowCustomView starts from an
                    // empty frame.
                    removeAllViews()
                }
                isVideoFullScreen = false
            }
        }
    }

    override fun showData() {
        Log.d(TAG, "showData started")
        detailData?.let {
            it.title?.let { title ->
                detailTitle?.text = title
            }
            it.subtitle?.let { subtitle ->
                detailSubtitle?.text = subtitle
            }
            ServerClient.appHasInternet(applicationContext).let { hasInternet ->
                if (hasInternet) {
                    it.body?.let { htmlString ->
                        if (!htmlString.isNullOrEmpty()) {
                            webview.settings?.apply {
                                // Media in the body needs a user gesture before it plays, and
                                // JavaScript is enabled for the loaded HTML.
                                mediaPlaybackRequiresUserGesture = true
                                javaScriptEnabled = true;
                            }
                            // The client is attached before loading, so progress from this load
                            // already drives the loader.
                            webview.webChromeClient = webChromeClient
                            // With a null base URL the HTML is loaded as given, and relative links
                            // in the body have no base to resolve against.
                            webview.loadDataWithBaseURL(null, htmlString!!, "text/html", "UTF-8", null)
                        }
                    }
                } else {
                    Toast.makeText(applicationContext, R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
                    showLoader()
                    return
                }
            }
        }
    }
}
