package mx.evrirel.fragments

import android.os.Handler
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class FullScreenWebChromeClient(private val fragment: MainMapFragment): WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        Log.d(MainMapFragment.TAG, "WebChromeClient, onProgressChanged newProgress=${newProgress}")
        // Below 90 progress the full-screen loader shows. From 90 on, the page scrolls to the top.
        if(newProgress < 90) {
            fragment.showLoader()
        }
        else
        {
            view?.also {webView ->
                webView.scrollTo(0, 0)
            }
            // The loader hides 500 ms later; a newer progress update below 90 can show it again.
            Handler().postDelayed({ fragment.hideLoader() }, 500)
        }
        super.onProgressChanged(view, newProgress)
    }
}
