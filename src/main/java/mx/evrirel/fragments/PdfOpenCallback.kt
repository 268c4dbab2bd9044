/*
 * Handles the outcome of a PDF download. It always hides the fragment's loader first. It then
 * opens the file in an external viewer, or shows a generic error toast when the download failed or
 * no file was given.
 */
package mx.evrirel.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import mx.evrirel.audimexico.R

internal class PdfOpenCallback(private val fragment: MainMapFragment,
                       private val context: Context): (Boolean,File?) -> Unit {
    override fun invoke(dowloadSuccess: Boolean, file: File?) {
        fragment.hideLoader()
        if(dowloadSuccess && file != null){
            val intent = Intent(Intent.ACTION_VIEW).apply{
                // The read grant lets the viewer app open the content URI that FileProvider builds
                // from the file.
                this.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            // The authority comes from R.string.general_file_provider and must match the provider
            // declared for the app.
            intent.setDataAndType(FileProvider.getUriForFile(context,fragment.getString(R.string.general_file_provider),file),"application/pdf")
            // If no installed app handles application/pdf, the same error toast is shown instead
            // of crashing.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(fragment.context, R.string.general_error_message, Toast.LENGTH_SHORT).show()
            }
        } else{
            Toast.makeText(
                fragment.context,
                R.string.general_error_message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
