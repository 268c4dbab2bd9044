/*
 * Drives a WebView page load with custom request headers and watches its navigation for login,
 * logout and deep-link confirmation URLs. A startLoad overload stores the credentials and
 * completion callback, then loads webUrl. shouldOverrideUrlLoading takes over URLs containing
 * get_tokens or end_session and re-requests them through a shared Volley queue to read one
 * response header. The Volley callbacks park that header in a result field and call onPageFinished
 * directly, which passes each pending result to the header listener, clears it and reports
 * completion. addHeaderResponseListener and a startLoad call must come before navigation, because
 * the listeners are lateinit and are invoked without checks.
 */
package mx.evrirel.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley

/**
 * Settings are applied and this client is attached only when _webUrl is non-empty and the WebView
 * is non-null; otherwise the instance is never hooked to any WebView.
 */
class WebviewClient(_context: Context, _webUrl: String, _webView : WebView?) : WebViewClient() {

    //values to listen fore headers
    private var loginHeader : String = ""
    /**
     * Stored with loginHeader by addHeaderResponseListener, but the header names actually matched
     * are the fixed strings in handleLoginUrl and handleLogoutUrl.
     */
    private var logoutHeader : String = ""
    private var divClass : String = ""

    val TAG: String = "Audi-WebViewClient"
    private var webUrl : String = _webUrl
    private val context : Context = _context
    private var webView : WebView? = _webView
    /**
     * Empty means getCustomHeaders sends only Authorization, with no device headers.
     */
    private var firebaseToken : String = ""
    /**
     * Sent as Authorization on the initial load, and reused by handleLogoutUrl only when the
     * logout URL has the same host and scheme as webUrl.
     */
    var appAthorization : String = ""

    /**
     * Only the four-argument startLoad writes this, so once it is true the login and logout
     * interception stays off for the rest of this instance's life.
     */
    var isFromDeepLink : Boolean = false


    /**
     * Compared with WebView.progress, which runs from 0 to 100; with 80, progress 85 reports true
     * and progress 60 reports false.
     */
    var loadPercent = 80
    /**
     * These three hold results waiting for onPageFinished to deliver them; an empty string means
     * nothing is pending.
     */
    var headerLogInResult : String = ""
    var headerLogOutResult : String = ""
    var deepLinkResult : String = ""


    private  var webSettings: WebSettings? = null

    /**
     * Created lazily on the first intercepted login or logout URL, then shared by both handlers.
     */
    private val sharedRequestQueue: RequestQueue by lazy { Volley.newRequestQueue(context) }

    /**
     * Calling onPageFinished with a pending result before addHeaderResponseListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerListener : ((logInResult : String, logOutResult : String, deepLinkResult : String) -> Unit)
    private lateinit var htmlListener : (success : Boolean) -> Unit
    /**
     * Invoked from onLoadResource and onPageFinished, so a startLoad overload must set it before
     * the WebView loads anything.
     */
    private lateinit var onLoadCompleted : (success : Boolean) -> Unit


    init {

        if (webUrl.isNotEmpty()){

            webSettings = webView?.settings
            webSettings?.let {
                it.javaScriptEnabled = true // enable javascript
                it.javaScriptCanOpenWindowsAutomatically = false
                it.domStorageEnabled = true
                // Serves cached content whenever it exists, even if stale, and goes to the network
                // only on a cache miss.
                it.cacheMode =  WebSettings.LOAD_CACHE_ELSE_NETWORK
            }

            // Registering this instance routes the WebView's navigation callbacks to the overrides
            // below.
            webView?.webViewClient = this
        }
    }


    /**
     * Loads with no extra headers and keeps any token and authorization stored by an earlier call.
     */
    fun startLoad(_onLoadCompleted : (success : Boolean) -> Unit){
        this.onLoadCompleted = _onLoadCompleted
        webView?.loadUrl(webUrl)


    }

    fun startLoad(firebaseToken : String, appAthorization : String, _onLoadCompleted : (success : Boolean) -> Unit){

        this.firebaseToken = firebaseToken
        this.appAthorization = appAthorization
        this.onLoadCompleted = _onLoadCompleted

        webView?.loadUrl(webUrl,getCustomHeaders(firebaseToken, appAthorization))
    }

    fun startLoad(appAthorization : String, _onLoadCompleted : (success : Boolean) -> Unit){

        this.appAthorization = appAthorization
        // Cleared so a device token from an earlier call is not reused, and getCustomHeaders then
        // adds no device headers.
        this.firebaseToken = ""
        this.onLoadCompleted = _onLoadCompleted

        webView?.loadUrl(webUrl,getCustomHeaders("", appAthorization))
    }

    fun startLoad(isFromDeepLink : Boolean, firebaseToken : String, appAthorization : String, _onLoadCompleted : (success : Boolean) -> Unit){
        this.isFromDeepLink = isFromDeepLink
        this.firebaseToken = firebaseToken
        this.appAthorization = appAthorization
        this.onLoadCompleted = _onLoadCompleted

        webView?.loadUrl(webUrl,getCustomHeaders(firebaseToken, appAthorization))
    }

    override fun shouldOverrideUrlLoading(view: WebView?,request: WebResourceRequest?): Boolean {
        Log.d(TAG, "shouldOverrideUrlLoading starting")// for verbose logging

        var callNormally = true

        // A null request throws here.
        val loginUrl = request!!.url.toString()

        if (!isFromDeepLink){
            // URLs that also contain "redirect" are left to the WebView; any other end_session URL
            // is fetched by Volley instead.
            if(loginUrl.contains("end_session") && !loginUrl.contains("redirect") ){
                handleLogoutUrl(loginUrl){isLogOutSuccess->
                    if (isLogOutSuccess.isNotEmpty()){
                        //forcer onPageFinished
                        headerLogOutResult = isLogOutSuccess
                        // Called by hand because returning true below means the WebView never
                        // loads this URL, so its own onPageFinished would not fire for it.
                        onPageFinished(view, loginUrl)

                    }else{
                        headerLogOutResult = ""
                        onPageFinished(view, loginUrl)
                    }
                }
                callNormally = false
            }
        }


        if (!isFromDeepLink){
            if( loginUrl.contains("get_tokens") && !loginUrl.contains("redirect") ){

                handleLoginUrl(loginUrl){ accessToke ->

                    if (accessToke.isNotEmpty()){
                        //forcer onPageFinished
                        headerLogInResult = accessToke
                        onPageFinished(view, loginUrl)

                    }else{
                        headerLogInResult = ""
                        onPageFinished(view, loginUrl)
                    }
                }

                //force callNormally variable
                callNormally = false
            }
        }


        // Since && binds tighter than ||, a URL containing verification_code_used matches even
        // when isFromDeepLink is false.
        if (isFromDeepLink && loginUrl.contains("client/callback/success") || loginUrl.contains("verification_code_used")) {
            Toast.makeText(context, "Su cuenta ha sido confirmada, por favor inicie sesión para continuar", Toast.LENGTH_SHORT).show()
            Log.d(TAG, "Changing to LOGIN  DEEPLINK CASE")
            deepLinkResult = "deepLink"

        }


        // Returning true cancels the WebView's own load of the URL.
        if (!callNormally) {
            Log.d(TAG, "Not load url = $loginUrl")
            return true
        }

        Log.d(TAG, "Url load normally. url =$loginUrl")
        // The base implementation returns false, so the WebView loads the URL itself.
        return super.shouldOverrideUrlLoading(view, request)
    }


    private fun handleLoginUrl(url: String?, onFinishRequest: (String) -> Unit) {

        val requestQueue = sharedRequestQueue
        // Volley runs parseNetworkResponse on a worker thread before it delivers the listener on
        // the main thread, so this variable is already set when the listener reads it.
        var accessToken= ""
        val stringRequest: StringRequest =

            object : StringRequest(Request.Method.GET,
            url,
            Response.Listener<String>
            {
                if (accessToken.isNotEmpty()){
                    onFinishRequest(accessToken)
                }else{
                    onFinishRequest("")
                }
            },

            Response.ErrorListener
            {
                Log.e(TAG, "Error : $it")  //it can be use to handle some errors. like other 404
                onFinishRequest("")
            }) {

                override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {

                    response?.let {safeResponse ->

                        val headermap= safeResponse.allHeaders
                        headermap?.let { notNullHeaderMap->
                            Log.d(TAG, "handleLoginUrl Response Headers: : $headermap")

                            // The match ignores case through lowercase(); if x-accesstoken appears
                            // more than once, the last value wins.
                            for (element in notNullHeaderMap) {
                                val headerName  = element.name.lowercase()
                                if (headerName == "x-accesstoken"){
                                    accessToken = element.value
                                }
                            }

                        }
                    }

                    // The body is still parsed normally, though only the captured header reaches
                    // onFinishRequest.
                    return super.parseNetworkResponse(response)
                }
            }
        requestQueue.add(stringRequest)
    }


    private fun handleLogoutUrl(url: String?, onFinishRequest: (String) -> Unit) {
        val requestQueue = sharedRequestQueue
        var logoutResponse = ""
        val stringRequest: StringRequest =

            object : StringRequest(Request.Method.GET,
                url,
                Response.Listener<String>
                {
                    if (logoutResponse.isNotEmpty()){
                        onFinishRequest(logoutResponse)
                    }else{
                        onFinishRequest("")
                    }
                },
                Response.ErrorListener
                {
                    Log.e(TAG, "Error : $it")  //it can be use to handle some errors. like other 404
                    onFinishRequest("")
                }) {

                // Volley asks for the headers when it sends the request, so the appAthorization
                // value current at that moment is used.
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    if (isWebUrlOrigin(url)) {
                        headers["Authorization"] = appAthorization
                    }
                    Log.d(TAG, "setting handleLogoutUrl headers: $headers ")
                    return headers
                }

                override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {

                    response?.let {safeResponse ->

                        val headermap= safeResponse.allHeaders
                        headermap?.let { notNullHeaderMap->
                            Log.d(TAG, "handleLogoutUrl Response Headers: : $headermap")

                            // Matches x-logout regardless of case; with repeated headers the last
                            // value wins.
                            for (element in notNullHeaderMap) {
                                val headerName  = element.name.lowercase()
                                if (headerName == "x-logout"){
                                    logoutResponse = element.value
                                }
                            }

                        }
                    }

                    return super.parseNetworkResponse(response)
                }

            }

        requestQueue.add(stringRequest)
    }

    /**
     * Same host in different letter case with the same scheme returns true, and the same host
     * under http versus https returns false; ports and paths are not compared, and a null or empty
     * url, or either URL without a host, returns false.
     */
    private fun isWebUrlOrigin(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val target = Uri.parse(url)
        val base = Uri.parse(webUrl)
        val targetHost = target.host ?: return false
        val baseHost = base.host ?: return false
        return targetHost.equals(baseHost, ignoreCase = true) &&
                (target.scheme ?: "").equals(base.scheme ?: "", ignoreCase = true)
    }

    /**
     * Runs once per resource, so onLoadCompleted can be called many times per page, first with
     * false and then with true once progress reaches loadPercent.
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        view?.let {
            val progress = it.progress
            Log.d(TAG, "onLoadResource, load progress: $progress")
            if (progress >= loadPercent){
                onLoadCompleted.invoke(true)
            }else{
                onLoadCompleted.invoke(false)
            }
        }
    }


    /**
     * An empty token gives only Authorization; a non-empty token adds it under both x-udid and
     * x-push-token, plus the fixed x-device-scheduleType value.
     */
    private fun getCustomHeaders(firebasePushToken : String, appAthorization : String) : Map<String, String>{

        val headers = HashMap<String, String>()
        headers["Authorization"] = appAthorization
        if (firebasePushToken.isNotEmpty()){
            headers["x-udid"] = firebasePushToken
            headers["x-push-token"] = firebasePushToken
            headers["x-device-scheduleType"] = "android"
        }
        Log.d(TAG, "setting start headers: $headers ")
        return headers
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log.d(TAG, "onPageFinished $url")

        // Each result is sent in its own listener slot with the other two slots empty, so a login,
        // a logout and a deep link are delivered as separate calls.
        if(headerLogInResult.isNotEmpty()){
            Log.d(TAG, "onPageFinished headerLogInResult: $headerLogInResult")
            // A value that contains the text "null" is not delivered, but it is still cleared
            // below.
            if(!headerLogInResult.contains("null")){
                headerListener.invoke(headerLogInResult, "", "")
            }
            headerLogInResult = ""

        }
        if(headerLogOutResult.isNotEmpty()){
            Log.d(TAG, "onPageFinished, headerLogOutResult: $headerLogOutResult")
            if(!headerLogOutResult.contains("null")) {
                headerListener.invoke("", headerLogOutResult, "")
            }
            headerLogOutResult = ""

        }
        if(deepLinkResult.isNotEmpty()){
            Log.d(TAG, "onPageFinished, deepLinkResult: TRUE")
            headerListener.invoke("", "", deepLinkResult)
            deepLinkResult = ""
        }

        // Reported as true on every finish, including the calls made by hand from the Volley
        // callbacks.
        onLoadCompleted.invoke(true)

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Log.d(TAG, "onPageStarted $url")
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
        Log.d(TAG, "onScaleChanged oldScale:$oldScale, newScale:$newScale")
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        super.onUnhandledKeyEvent(view, event)
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        super.onReceivedClientCertRequest(view, request)
        Log.d(TAG, "onReceivedClientCertRequest request:$request")
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
        Log.d(TAG, "onReceivedHttpAuthRequest handler:$handler, host:$host, realm:$realm")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The base implementation cancels the load, so pages with certificate errors do not
        // display.
        super.onReceivedSslError(view, handler, error)
        Log.d(TAG, "onReceivedSslError handler:$handler, error:$error")
    }

    interface OnLoadCompleted{
        fun onLoadCompleted(success : Boolean)
    }

    /**
     * Only stores the class name and callback; nothing runs until getHTMLbyClass is called.
     */
    fun addHTMLListenerByClass(divClass: String, htmlListener: (success : Boolean) -> Unit){
        this.htmlListener = htmlListener
        this.divClass = divClass
    }

    //listener for headers
    fun addHeaderResponseListener(loginHeader: String, logoutHeader: String, headerListener: (logInResult : String, logOutResult : String, deepLinkResult : String) -> Unit){
        // Replaces any listener set earlier, so only the most recent one receives results.
        this.headerListener = headerListener
        this.loginHeader = loginHeader
        this.logoutHeader = logoutHeader
    }

    private fun getHTMLbyClass(className: String, onFinish: (success : Boolean) -> Unit){
        //document.getElementsByClassName(className)[0] return a dom componen object
        //.innerHTML is added so can get the inner component
        val jsFun = "(function() { return ('<html>'+document.getElementsByClassName('$className')[0].innerHTML+'</html>'); })();"
        // Any non-null value counts as success; the returned markup is only logged, not passed to
        // onFinish.
        webView?.evaluateJavascript(jsFun) { value ->

            if (value != null) {
                Log.d(TAG, "getHTMLbyClass FOUDNED, name_es: $value")
                onFinish.invoke(true)
            }else{
                onFinish.invoke(false)
            }
        }
    }

}
