/*
 * Ties the fragment's loader to WebView load progress. Under 90 percent it shows the loader and
 * drops any queued hide. From 90 on it resets the scroll to the top and hides the loader after 500
 * ms.
 */
package mx.evrirel.fragments

import android.os.Handler
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class FullScreenWebChromeClientAlt(private val fragment: MainMapFragment): WebChromeClient() {
    private val handler = Handler()
    private val hideLoaderRunnable = Runnable { fragment.hideLoader() }
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        Log.d(MainMapFragment.TAG, "WebChromeClient, onProgressChanged newProgress=${newProgress}")
        if(newProgress < 90) {
            handler.removeCallbacks(hideLoaderRunnable)
            fragment.showLoader()
        }
        else
        {
            view?.also {webView ->
                webView.scrollTo(0, 0)
            }
            // Each report of 90 or more posts another hide, so 90 followed by 100 queues two
            // hides.
            handler.postDelayed(hideLoaderRunnable, 500)
        }
        super.onProgressChanged(view, newProgress)
    }
}
