/*
 * Adapts a ChooserUtil result into a single callback that reports success only when the result
 * code is RESULT_OK and the returned file exists. Every failure reports false with a null file but
 * still passes the media URI along, so the caller can inspect it.
 */
package mx.evrirel.audimexico.m02

import android.app.Activity
import android.net.Uri
import android.util.Log

import java.io.File

import mx.evrirel.permissionmanager.ChooserUtil

    //Resultado de la selección de un archivo.
class SelectFileResult(private val onFileSelected: (result: Boolean, mediaURI: Uri?, filePath: File?) -> Unit) : ChooserUtil.ChooserUtilResult {

        override fun onCameraResult(resultCode: Int, mediaURI: Uri?, filePath: File?) {
            Log.d(MainNew.TAG, "resultCode= resultCode, mediaURI=$mediaURI, filePath=$filePath");
            // Any result code other than RESULT_OK counts as failure before the file is looked at.
            if (resultCode == Activity.RESULT_OK) {
                if (filePath != null) {
                    // A non-null path that does not exist on disk is still reported as failure.
                    if (filePath.exists()) {
                        Log.d(MainNew.TAG, "selectImage ended, mediaURI=$mediaURI, filePath=$filePath");
                        onFileSelected(true, mediaURI, filePath);
                    } else {
                        Log.e(MainNew.TAG, "selectImage failed, invalid _fileImage");
                        onFileSelected(false, mediaURI, null);
                    }
                } else {
                    Log.e(MainNew.TAG, "selectImage failed, filePath is null");
                    onFileSelected(false, mediaURI, null);
                }
            } else {
                Log.e(MainNew.TAG, "selectImage failed, onCameraResult failed");
                onFileSelected(false, mediaURI, null);
            }
        }
    }
