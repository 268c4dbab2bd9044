/*
 * Receives a download result for a PDF and hides the fragment's loader. On success with a non-null
 * file, it launches an ACTION_VIEW intent. Otherwise it shows the general error toast.
 */
package mx.evrirel.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import mx.evrirel.audimexico.R

internal class PdfOpenCallbackAlt(private val fragment: MainMapFragment, private val context: Context): (Boolean,File?) -> Unit {
    override fun invoke(downloadSuccess: Boolean, file: File?) {
        fragment.hideLoader()
        if(downloadSuccess && file != null){
            val intent = Intent(Intent.ACTION_VIEW).apply{
                // Without this grant the receiving app could not read the content URI.
                this.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            // FileProvider maps the file to a content URI under the authority named by
            // R.string.general_file_provider.
            intent.setDataAndType(FileProvider.getUriForFile(context,fragment.getString(R.string.general_file_provider),file),"application/pdf")
            try {
                // ActivityNotFoundException, meaning no viewer for application/pdf, falls back to
                // the error toast.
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
