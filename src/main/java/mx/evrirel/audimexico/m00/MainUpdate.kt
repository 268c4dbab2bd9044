package mx.evrirel.audimexico.m00

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatButton
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.GeneralRepositiry

/**
 * The forced-update screen: opened by MainActivity2.checkLastAppVersion (which closes every other
 * screen) when the server has a newer version. Its button opens the download link given in the
 * extras (GeneralRepositiry.linkKey); there is no way into the app from here.
 */
class MainUpdate : MainActivity2() {

    private val TAG = "Audi-MainUpdate"
    private var link: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_update)
        link = intent.extras?.getString(GeneralRepositiry.linkKey, "") ?: ""
        Log.d(TAG, "link=$link")

        findViewById<AppCompatButton>(R.id.btn)?.setOnClickListener {
            openLink()
        }
    }

    private fun openLink() {
        if (link.isEmpty()) return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "no app opens $link")
        }
    }
}
