package mx.evrirel.fragments

import android.os.Handler
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class FullScreenWebChromeClientAlt(private val fragment: MainMapFragment): WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        Log.d(MainMapFragment.TAG, "WebChromeClient, onProgressChanged newProgress=${newProgress}")
        // Same thresholds as the other client: loader shown below 90, scroll to top and hide from
        // 90 on.
        if(newProgress < 90) {
            fragment.showLoader()
        }
        else
        {
            view?.also {webView ->
                webView.scrollTo(0, 0)
            }
            // The 500 ms delay keeps the loader briefly over the final render.
            Handler().postDelayed({ fragment.hideLoader() }, 500)
        }
        super.onProgressChanged(view, newProgress)
    }
}
