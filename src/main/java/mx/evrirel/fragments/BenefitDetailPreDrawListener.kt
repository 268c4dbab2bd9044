package mx.evrirel.fragments

import android.util.Log
import android.view.ViewTreeObserver
import android.webkit.WebView
import mx.evrirel.audimexico.R

/**
 * Pins the webview's height to its first non-zero measured height, then unregisters itself.
 */
internal class BenefitDetailPreDrawListener(private val fragment: MainMapFragment): ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val heightToogle = fragment.requireView().findViewById<WebView>(R.id.webview)?.measuredHeight?:0
        if(heightToogle != 0) {
            Log.d(MainMapFragment.TAG, "mesuring webView heightToogle = "+heightToogle )

            fragment.requireView().findViewById<WebView>(R.id.webview)?.also {
                it.layoutParams.height = heightToogle
            }
            fragment.requireView().findViewById<WebView>(R.id.webview)?.also {web->
                // stop listening once a height has been measured
                web.viewTreeObserver?.also {
                    it.removeOnPreDrawListener(this)

                }
            }
        }
        // Returning true lets each draw pass proceed while registered, including the pass that applies
        // the height.
        return true
    }
}
