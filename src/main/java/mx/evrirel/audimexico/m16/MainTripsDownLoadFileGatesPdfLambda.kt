/*
 * Handles the result of a gates PDF download. On success with a file, it opens the file in an
 * external PDF viewer through a FileProvider URI; otherwise it shows a short error toast. In every
 * branch it calls onFinish exactly once, passing true only after startActivity returns without
 * throwing.
 */
package mx.evrirel.audimexico.m16

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import mx.evrirel.audimexico.R

internal class MainTripsDownLoadFileGatesPdfLambda(
    private val context: Context,
    private val trips: MainTrips,
    private val onFinish: (Boolean) -> Unit
) : (Boolean, File?) -> Unit {
    override fun invoke(success: Boolean, file: File?) {
        if (success && file != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Assigning flags replaces any others; read permission lets the receiving app open the
            // content URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(
                FileProvider.getUriForFile(
                    context,
                    context.getString(R.string.general_file_provider),
                    file
                ), "application/pdf"
            )
            try {
                trips.startActivity(intent)
                onFinish.invoke(true)
            } catch (e: ActivityNotFoundException) {
                // No installed app handles the PDF type, so the download is reported as failed.
                Toast.makeText(trips.applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                onFinish.invoke(false)
            }
        } else {
            Toast.makeText(
                trips.applicationContext,
                R.string.general_error_message,
                Toast.LENGTH_SHORT
            ).show()
            onFinish.invoke(false)
        }
    }
}
