/*
 * Ties the fragment's main loader to a WebView's load progress. Any report below 90 shows it and
 * cancels a queued hide. A report at or above 90 scrolls to the top and posts a hide 500 ms later.
 */
package mx.evrirel.fragments

import android.os.Handler
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class FullScreenWebChromeClient(private val fragment: MainMapFragment): WebChromeClient() {
    private val handler = Handler()
    private val hideLoaderRunnable = Runnable { fragment.hideLoader() }
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        Log.d(MainMapFragment.TAG, "WebChromeClient, onProgressChanged newProgress=${newProgress}")
        if(newProgress < 90) {
            // Cancelling first stops a hide left over from a previous page from closing the loader
            // during a new load.
            handler.removeCallbacks(hideLoaderRunnable)
            fragment.showLoader()
        }
        else
        {
            view?.also {webView ->
                webView.scrollTo(0, 0)
            }
            handler.postDelayed(hideLoaderRunnable, 500)
        }
        super.onProgressChanged(view, newProgress)
    }
}
