/*
 * Launches the system picker or the camera for an image, or a document picker for a PDF, and turns
 * the returned activity result into one callback on ChooserUtilResult. A start method stores the
 * listener, records the path of a new temp file in mCurrentPhotoPath and starts an activity for
 * result. The host Activity must then pass its onActivityResult to this instance, which routes the
 * request code to the gallery or the PDF handler. Both handlers and the cleanup share
 * mCurrentPhotoPath, imageUri and listener, and each start call overwrites them. Failures and
 * cancellations are reported as resultCode 0 with a null URI and a null file.
 */
package mx.evrirel.permissionmanager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Uses the Activity to launch intents and to reach its contentResolver and applicationContext;
 * results arrive only if that Activity calls onActivityResult on this instance.
 */
class ChooserUtil(private val activity: Activity) {
    val TAG = "Audi-ChooserUtil"


    /**
     * Interface con los callback que se retornan cuando se tiene un resultado de la acción realizada
    */
    interface ChooserUtilResult {
        /**
        Callback para obtener respuesta del selector de imagen/pdf/
        @resultCode: Estado de la operacion exitosa o no
        @mediaURI: se obtiene cuando se obtiene una URI de tipo de documento o imagen
        @imageFile: se obtiene una un File con el contenido de la imagen o PDF obtenido.
        */
        fun onCameraResult(resultCode: Int, mediaURI: Uri?, imageFile: File?)
     }

    /**
    *Inicializar variables de controlo
    */

    var listener: ChooserUtilResult? = null
    /**
     * URI last reported to the listener; the result handlers set it, while startChooserImage uses
     * a local variable of the same name that only feeds the camera intent.
     */
    var imageUri: Uri? = null
    /**
     * Absolute path of the temp file made by the latest start call; deleteNoUsedFile empties it
     * only when the deletion succeeds, and the no-data branches check it before reusing the file.
     */
    private var mCurrentPhotoPath: String = ""
    companion object {
        /**
         * onActivityResult routes only these two request codes, so a RESULT_OK with any other code
         * produces no callback.
         */
        val REQUEST_GALLERY = 161
        val REQUEST_PDF = 1456

    }


    /**
     * Builds a chooser over the image picker and adds the camera capture intent as an extra
     * initial intent, with the camera writing into the new temp file; with justLaunchCamera the
     * camera starts directly. Both paths use REQUEST_GALLERY, so a photo and a picked image both
     * reach handleGalleryIntent.
     */
    fun startChooserImage(listener: ChooserUtilResult, justLaunchCamera: Boolean) {
        this.listener = listener
        Log.d(TAG, "startChooserImage started")
        val pickIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.INTERNAL_CONTENT_URI)
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        pickIntent.type = "image/*"
        val chooserIntent = Intent.createChooser(pickIntent, "Selecciona una opción")



        //Create Image File
        val photoFile: File?
        var imageUri: Uri? = null
        // A null result means there is no file, so no content URI can be built for the camera.
        photoFile = Util.createTempImageFile(activity.applicationContext!!, Util.generateTimeStamp("image"))

        if (photoFile != null) {
            mCurrentPhotoPath = photoFile.absolutePath
            // The camera app gets a content URI from FileProvider instead of a file path; the
            // authority must match a provider declared for the app, or getUriForFile throws.
            imageUri = FileProvider.getUriForFile(activity.applicationContext!!, "mx.evrirel.audimexico.fileprovider",
                photoFile)
        }else{
            listener.onCameraResult(0, null, null)
        }

        try {
            // When photoFile was null, the else branch above has already reported failure, and
            // here no activity is started.
            if (imageUri!=null){
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePhotoIntent))
                if (justLaunchCamera) {
                    if (activity.applicationContext.packageManager != null) {
                        activity.startActivityForResult(takePhotoIntent, REQUEST_GALLERY)
                    }
                }
                else {
                    if (activity.applicationContext.packageManager != null) {
                        activity.startActivityForResult(chooserIntent, REQUEST_GALLERY)

                    }
                }

            }else{
                Log.e(TAG, "contentUri")
            }

        } catch (e: Exception) {
            e.message?.let { Log.e(TAG, it) }
            e.printStackTrace()
        }
    }

    /**
     * Creates a temp file only to record its path, then opens ACTION_GET_CONTENT filtered to PDFs;
     * nothing is launched if the file cannot be created.
     */
    fun startChooserPDF(listener: ChooserUtilResult) {
        this.listener = listener
        Log.d(TAG, "startChooserImage started")
        val photoFile: File?

        photoFile = Util.createTempImageFile(activity.applicationContext!!, Util.generateTimeStamp("pdf"))

        if (photoFile != null) {
            mCurrentPhotoPath = photoFile.absolutePath
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "application/pdf"
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            if (activity.applicationContext.packageManager != null) {
                activity.startActivityForResult(intent, REQUEST_PDF)
            }
        }
    }

    /**
     * Any result other than RESULT_OK, such as a cancel, deletes the pending temp file and reports
     * failure; for example, requestCode 1456 with RESULT_OK goes to handlePDFIntent.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        Log.d(TAG,
            "onActivityResult started, requestCode=" + requestCode + ", resultCode=" + resultCode + ", intent=" + intent)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_GALLERY) {
                handleGalleryIntent(requestCode, resultCode, intent)

            } else if(requestCode == REQUEST_PDF){
                handlePDFIntent(requestCode, resultCode, intent)

            }
               } else {
            deleteNoUsedFile(mCurrentPhotoPath)
            listener?.onCameraResult(0, null, null)
        }
    }

    /**
     * Nothing is written into the temp file from startChooserPDF here; the picked URI is reported
     * together with that file only when its path names an existing regular file.
     */
    private fun handlePDFIntent(requestCode: Int, resultCode: Int, intent: Intent?){

        if (intent != null) {
            if (intent.data != null) {
                val uri: Uri? = intent.data

                if (uri != null) {
                    imageUri = uri
                    val file = File(mCurrentPhotoPath)
                    if (file.isFile) {
                        if (file.exists())
                            listener?.onCameraResult(resultCode, uri, file)
                        else
                            listener?.onCameraResult(0, null, null)
                    } else
                        listener?.onCameraResult(0, null, null)
                }

            } else {
                //Sin Data Foto
                imageUri = null
                listener?.onCameraResult(0, null, null)
            }
        } else {
            listener?.onCameraResult(0, null, null)

        }
    }

    /**
     * Handles both gallery picks and camera captures. A data URI means a picked image: it is
     * decoded off the main thread, re-encoded into the temp file and reported from the main
     * thread. A missing intent or missing data is treated as a camera capture written through
     * EXTRA_OUTPUT and is accepted only if the temp file exists.
     */
    private fun handleGalleryIntent(requestCode: Int, resultCode: Int, intent: Intent?){
        if (intent != null) {
            if (intent.data != null) {
                val uri: Uri? = intent.data

                if (uri != null) {
                    imageUri = uri
                    if (imageUri!!.path != null) {
                        if (imageUri!!.path!!.length>0) {

                            // A mutable holder shared by the background work and the main-thread
                            // block; setting its element to null marks failure.
                            val newFile = Ref.ObjectRef<File>()
                            newFile.element = File(mCurrentPhotoPath)
                            // Dispatchers.Default keeps decoding and file writing off the main
                            // thread; the returned Deferred is not awaited, and the outcome
                            // reaches the listener only through the withContext block below.
                            GlobalScope.async(Dispatchers.Default) {

                                // Convert the uri to a bitmap
                                var imageBitmap: Bitmap?
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    // ImageDecoder is available from API 28; a decode failure
                                    // leaves imageBitmap null, which later deletes the temp file.
                                    try {
                                        val image = ImageDecoder.createSource(activity.contentResolver,
                                            uri)
                                        imageBitmap = ImageDecoder.decodeBitmap(image)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        imageBitmap = null
                                    }
                                } else {
                                    try {
                                        // Before API 28, MediaStore.Images.Media.getBitmap decodes
                                        // the same URI.
                                        imageBitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver,
                                            uri)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        imageBitmap = null
                                    }
                                }

                                val byteArrayOutputStream =
                                    ByteArrayOutputStream()
                                try {
                                    if (imageBitmap != null) {

                                        val resultFile = newFile.element
                                        if (resultFile != null) {
                                            // Quality 100 is the highest JPEG setting; the whole
                                            // image is buffered in memory and then written over
                                            // the temp file, so the listener receives a JPEG copy
                                            // whatever format was picked.
                                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                                            FileOutputStream(resultFile).use { fos ->
                                                fos.write(byteArrayOutputStream.toByteArray())
                                                fos.flush()
                                            }
                                        }
                                    } else {
                                        newFile.element = null
                                        // With no bitmap, the temp file is deleted, and the null
                                        // element makes the main-thread block report failure.
                                        deleteNoUsedFile(mCurrentPhotoPath)


                                    }
                                }catch (e: Exception){
                                    // A write failure is handled like a decode failure: the file
                                    // is dropped and failure is reported.
                                    newFile.element = null
                                    deleteNoUsedFile(mCurrentPhotoPath)
                                    e.printStackTrace()
                                }
                                // The listener is called on the main thread; a null element ends
                                // the block right after the failure callback.
                                withContext(Dispatchers.Main) {
                                    if (newFile.element == null) {
                                        listener?.onCameraResult(0, null, null)
                                        return@withContext
                                    }
                                    val file = newFile.element!!
                                    if (file.isFile) {
                                        if (file.exists()) {
                                            listener?.onCameraResult(resultCode, imageUri, file)


                                        } else
                                            listener?.onCameraResult(0, null, null)
                                    } else
                                        listener?.onCameraResult(0, null, null)
                                }
                            }

                        }else{
                            listener?.onCameraResult(0, null, null)
                        }
                    }else{
                        listener?.onCameraResult(0, null, null)

                    }

                }

            } else {
                //Sin Data Foto
                val file = File(mCurrentPhotoPath)
                // Here the intent has no data, as when a camera writes to EXTRA_OUTPUT; a
                // non-empty file at the recorded path counts as success, while a 0-byte file is
                // rejected.
                if (mCurrentPhotoPath.length > 0 && file.exists() && file.length() > 0) {
                    imageUri = Uri.fromFile(file)
                    listener?.onCameraResult(Activity.RESULT_OK, imageUri, file)
                } else {
                    imageUri = null
                    listener?.onCameraResult(0, null, null)
                }
            }
        } else {
            // With no intent at all, the temp file is accepted if it exists, without the length
            // check used above, and reported with a file URI.
            val path = mCurrentPhotoPath
            if (mCurrentPhotoPath.length > 0) {
                val file = File(mCurrentPhotoPath)
                if (file.exists()) {
                    val uri = Uri.fromFile(File(path))
                    imageUri = uri
                    listener?.onCameraResult(Activity.RESULT_OK, uri, file)


                } else {
                    listener?.onCameraResult(0, null, null)
                }
            } else {
                listener?.onCameraResult(0, null, null)

            }


        }
    }

    /**
     * Clears mCurrentPhotoPath only when deletion succeeds, so a failed delete keeps the path;
     * errors are logged, not reported. It is also called from the background block, so the field
     * can change off the main thread.
     */
    private fun deleteNoUsedFile(filePath: String) {
        try {
            val fileDelete = java.io.File(filePath)
            if (fileDelete.delete()) {
                mCurrentPhotoPath = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.let { Log.d(TAG, it) }

        }
    }

}
