package mx.evrirel.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object FileUtils {

    /**
     * The display name the content provider gives for uri, else the last segment of its path;
     * "" when neither is known.
     */
    @JvmStatic
    fun getFileName(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0) {
                        cursor.getString(index)?.let { return it }
                    }
                }
            }
        }
        return uri.lastPathSegment ?: ""
    }

    /** The file name at the end of a URL (query and fragment dropped), "" for a null URL. */
    @JvmStatic
    fun getFileNameFromURL(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        return url.substringBefore('?').substringBefore('#').substringAfterLast('/')
    }
}
