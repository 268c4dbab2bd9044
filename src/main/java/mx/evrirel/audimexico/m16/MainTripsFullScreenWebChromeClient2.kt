/*
 * Drives the trips loader from WebView page progress. Below 90 it shows the loader and cancels any
 * pending hide. At 90 or more it scrolls the page to the top and hides the loader half a second
 * later.
 */
package mx.evrirel.audimexico.m16

import android.os.Handler
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import mx.evrirel.fragments.MainMapFragment

class MainTripsFullScreenWebChromeClient2 internal constructor(private val trips: MainTrips) :
    WebChromeClient() {
    private val handler = Handler()
    /**
     * A single Runnable instance is kept so that removeCallbacks can cancel exactly the hide that
     * was posted.
     */
    private val hideLoaderRunnable = Runnable { trips.hideLoader() }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        Log.d(MainMapFragment.TAG, "WebChromeClient, onProgressChanged newProgress=$newProgress")
        if (newProgress < 90) {
            handler.removeCallbacks(hideLoaderRunnable)
            trips.showLoader()
        } else {
            view?.scrollTo(0, 0)
            // Runs on the looper of the thread that made this client; a later progress below 90
            // cancels it.
            handler.postDelayed(hideLoaderRunnable, 500)
        }
        super.onProgressChanged(view, newProgress)
    }
}
