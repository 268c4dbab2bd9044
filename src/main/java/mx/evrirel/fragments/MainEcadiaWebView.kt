/*
 * Fragment showing a WebView that opens the page named by the ecadiaURL string resource, sending a
 * login token and partner id read from shared preferences as extra request headers. onCreateView
 * inflates the layout and fills extraHeaders. It then calls createFragmentView, which runs
 * initViews to find the WebView and build its client, then initWebView to configure and load it.
 * The client reloads links with the same scheme, host and port as the base URL through loadUrl
 * with the headers, so those pages carry them too. Other links are left to the WebView and load
 * without them. The lifecycle overrides only log.
 */
package mx.evrirel.fragments

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import mx.evrirel.audimexico.R
import mx.evrirel.util.Constants
import java.util.HashMap

class MainEcadiaWebView : Fragment() {

    companion object {
        val TAG: String = "Audi-MainEventFragment"
        @JvmStatic
        fun newInstance(arg: Bundle): MainEcadiaWebView {
            val view: MainEcadiaWebView = MainEcadiaWebView()
            view.arguments = arg
            return view
        }
    }

    private val logTag = "Audi-Main"

    private var currentFragmentView: View? = null

    private var webView: WebView? = null
    private var webChromeClient: WebViewClient? = null

    /**
     * Filled in onCreateView before the first load. The client reuses it for every same-origin
     * navigation, so both header keys go with each such request.
     */
    val extraHeaders: MutableMap<String, String> = HashMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(logTag, "onCreateView")

        /** Creating View **/
        var view: View = inflater.inflate(R.layout.fragment_ecadia_webview,container,false)
        currentFragmentView = view

        /** Retrieving header data **/
        var ecadiaLoginToken: String = ""
        var partnerId: String = ""
        // context!! throws if the fragment is not attached. A missing preference becomes an empty
        // string, so both headers are always present, even if blank.
        context!!.let {
            var sharedPrefs = it.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
            ecadiaLoginToken = sharedPrefs.getString("ecadiaToken","") ?: ""
            partnerId = sharedPrefs.getString(Constants.userControlNumber,"") ?: ""
        }

        /** Adding headers **/
        extraHeaders["ecadiaLoginToken"] = ecadiaLoginToken
        extraHeaders["ecadiaPartnerId"] = partnerId

        /** Creating view for UI and components **/
        createFragmentView(currentFragmentView)

        /** Returning the view into the fragment **/
        return view
    }

    /**
     * initViews must run before initWebView. initWebView reads webChromeClient with !!, which
     * would throw if the client were not built yet.
     */
    fun createFragmentView(view: View?) {
        Log.d(logTag, "createFragmentView started")

        initViews()
        initWebView()
    }

    fun initViews() {
        Log.d(logTag, "initViews started")

        // If the view is not set, webView stays null and every later webView?. call in initWebView
        // does nothing.
        if(currentFragmentView != null) {
            webView = currentFragmentView!!.findViewById(R.id.webview_t4i)
        }

        webChromeClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
            // Returning true means this code handles the load itself, adding extraHeaders. For
            // example, a link that differs from the base only in its path is reloaded with the
            // headers. A link with another host returns false, and the WebView loads it on its own
            // without them.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if(view != null && hasEcadiaOrigin(url)) {
                    view.loadUrl(url!!,extraHeaders)
                    return true
                }
                return false
            }
        }
    }

    /**
     * Matching needs equal scheme and host, ignoring case, and equal port. Uri.getPort gives -1
     * when no port is written, so an explicit port 443 does not match a URL that leaves the port
     * out. The isAdded check comes first because getString needs an attached fragment.
     */
    private fun hasEcadiaOrigin(url: String?): Boolean {
        if (url == null || !isAdded) return false
        val base = Uri.parse(getString(R.string.ecadiaURL))
        val target = Uri.parse(url)
        return base.host != null &&
            base.scheme.equals(target.scheme, ignoreCase = true) &&
            base.host.equals(target.host, ignoreCase = true) &&
            base.port == target.port
    }

    fun initListeners() {

    }

    fun initDefaultContent() {

    }

    private fun initWebView() {
        Log.d(logTag,"initWebView started")

        /** Getting base url **/
        val baseUrl = getString(R.string.ecadiaURL)

        // If the resource is empty, no settings, client or load are applied.
        if(baseUrl.length > 0) {

            webView?.settings?.let {
                it.setJavaScriptEnabled(true)
                it.setBuiltInZoomControls(true)
                it.setDisplayZoomControls(true)
                it.setSupportZoom(true)
            }

            // CookieManager is one instance for the whole process, so accepting cookies here
            // affects every WebView in the app. The third-party setting applies only to this
            // webView.
            var cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(webView, true)

            // The client is set before loadUrl, so links followed from the first page already go
            // through the origin check.
            webView?.webViewClient = webChromeClient!!
            webView?.loadUrl(baseUrl,extraHeaders)
        }
    }

    override fun onResume() {
        super.onResume()

        Log.d(logTag, "onFragmentResume started")
    }

    override fun onPause() {
        Log.d(logTag, "onPause")
        super.onPause()
    }

    override fun onDestroy() {
        Log.d(logTag, "onDestroy")
        super.onDestroy()
    }

    override fun onLowMemory() {
        Log.d(logTag, "onLowMemory")
        super.onLowMemory()
    }



}
