/*
 * Helpers for naming files from the current time, creating a named file in an app-private folder,
 * and reading the location permission state without requesting it. None of them keeps state
 * between calls.
 */
package mx.evrirel.permissionmanager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Util {
    companion object{
        const val SIMPLE_TIMESTAMP = "simple"
        const val PDF_TIMESTAMP = "pdf"
        const val IMAGE_TIMESTAMP = "image"
        const val VIDEO_TIMESTAMP = "video"
        private const val TAG = "Audi-PermissionM"

        fun generateTimeStamp(type : String) : String{
            // Names have second resolution, so two calls within the same second give the same
            // name.
            val timestamp: String = SimpleDateFormat("yyyyMMdd_HHmmss",Locale.getDefault()).format(Date())
            when(type){
                SIMPLE_TIMESTAMP -> {
                    return "android_${timestamp}"
                }
                PDF_TIMESTAMP -> {
                    return "android_${timestamp}.pdf"
                }
                IMAGE_TIMESTAMP -> {
                    return "android_${timestamp}.jpg"
                }
                VIDEO_TIMESTAMP -> {
                    return "android_${timestamp}.mp4"
                }
                else ->{
                    // Any type not listed above gets an empty string, which callers must handle
                    // before using it as a file name.
                    return ""
                }
            }
        }

        fun createTempImageFile(context: Context, fileName : String) : File? {
            Log.d(TAG, "createTempImageFile, started")
            // This folder lies in the app's internal files directory, so writing there needs no
            // storage permission.
            val saveDirPath = File(context.filesDir, "amap")
            Log.d(TAG, "createTempImageFile, saveDirPath: ${saveDirPath.path}")
            var photoFile: File? = null
            try {
                if (!saveDirPath.exists()){
                    // A failed mkdirs is only logged. The code continues, and createNewFile then
                    // throws, which the catch below logs.
                    if (!saveDirPath.mkdirs()){
                        Log.e(TAG, "createTempImageFile Cant create DIRECTORY")
                    }else{
                        Log.d(TAG, "createTempImageFile create DIRECTORY success!")
                    }
                }
                // photoFile is assigned before createNewFile runs, so the returned File is
                // non-null even when creation failed or threw. A non-null result does not prove
                // the file exists.
                photoFile = File(saveDirPath, fileName)
                // An existing file with the same name is returned as it is, not emptied.
                if (!photoFile.exists()){
                    if (photoFile.createNewFile()){
                        Log.d(TAG, "create file success!")
                        Log.d(TAG, "result file: ${photoFile.path}")
                    }else{
                        Log.e(TAG, "Cant create file")
                    }
                }
            }catch (e : Exception){
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
            }catch (e : OutOfMemoryError){
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
            }
            Log.d(TAG, "createTempImageFile, end, result=${photoFile?.path}")
            return photoFile
        }

        /**
         * A null context skips both checks and returns true. Otherwise fine and coarse must both
         * be granted, and each missing one is logged separately.
         */
        fun checkForLocationPermission(context: Context?) : Boolean {
            Log.d(TAG, "checkForLocationPermission")
            var result = true

            if (context != null) {
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                    Log.e(TAG, "checkForLocationPermission, android.permission.ACCESS_FINE_LOCATION DENIED")
                    result = false
                }

                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                    Log.e(TAG, "checkForLocationPermission, android.permission.ACCESS_COARSE_LOCATION DENIED")
                    result = false
                }
            }
            Log.d(TAG, "checkForLocationPermission, result=${result}")
            return result
        }
    }
}
