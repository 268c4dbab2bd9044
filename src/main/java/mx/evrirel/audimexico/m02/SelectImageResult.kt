/*
 * Turns a ChooserUtil image result into one callback, reporting success with the URI and file only
 * when the code is RESULT_OK and the file exists. Unlike SelectFileResult, each failure path
 * clears both the URI and the file.
 */
package mx.evrirel.audimexico.m02

import android.app.Activity
import android.net.Uri
import android.util.Log

import java.io.File

import mx.evrirel.permissionmanager.ChooserUtil

class SelectImageResult(private val onImageSelected: (result: Boolean, mediaURI: Uri?, imageFile: File?) -> Unit) : ChooserUtil.ChooserUtilResult {

        override fun onCameraResult(resultCode: Int, mediaURI: Uri?, imageFile: File?) {
            Log.d(MainNew.TAG, "resultCode= resultCode, mediaURI=$mediaURI, filePath=$imageFile");
            // Any result code other than RESULT_OK fails before the file is inspected.
            if (resultCode == Activity.RESULT_OK) {
                if (imageFile != null) {
                    // A non-null file that does not exist still counts as failure.
                    if (imageFile.exists()) {
                        Log.d(MainNew.TAG, "selectImage ended, mediaURI=$mediaURI, filePath=$imageFile");
                        onImageSelected(true, mediaURI, imageFile);
                    } else {
                        Log.e(MainNew.TAG, "selectImage failed, invalid _fileImage");
                        onImageSelected(false, null, null);
                    }
                } else {
                    Log.e(MainNew.TAG, "selectImage failed, no image file");
                    onImageSelected(false, null, null);
                }
            } else {
                Log.e(MainNew.TAG, "selectImage failed, onCameraResult failed");
                onImageSelected(false, null, null);
            }
        }
    }
