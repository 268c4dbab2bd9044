/*
 * Shows the fragment's inner loader while a WebView loads. Below 90 percent progress it shows the
 * loader and cancels any pending hide. At 90 or above it scrolls the page to the top and schedules
 * the hide 500 ms later.
 */
package mx.evrirel.fragments

import android.os.Handler
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class BenefitWebChromeClient(private val fragment: MainMapFragment): WebChromeClient() {
    private val handler = Handler()
    private val hideLoader = Runnable { fragment.hideInnerLoader() }
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        Log.d(MainMapFragment.TAG, "WebChromeClient, onProgressChanged newProgress=${newProgress}")
        if(newProgress < 90) {
            // This keeps a hide queued by an earlier load (for example at 95) from firing after a
            // new load has restarted at 10.
            handler.removeCallbacks(hideLoader)
            fragment.showInnerLoader()
        }
        else
        {
            view?.also {webView ->
                webView.scrollTo(0, 0)
            }
            handler.postDelayed(hideLoader, 500)
        }
        super.onProgressChanged(view, newProgress)
    }
}
