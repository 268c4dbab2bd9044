package mx.evrirel.audimexico.m00

import android.util.Log
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.audimexico.R

/**
 * Upload callback. imageFile is the local picture, and bucketUrl is stored on success.
 */
internal class ImageUploadResultAction(
    private val settings: Settings,
    private val imageFile: File): (Boolean, String) -> Unit {

    /**
     * On success sets the image to the imageView and saves the data;
     * on failure hides the loader and shows an error message
     */
    override fun invoke(uploadSuccess: Boolean, bucketUrl: String) {
        // userPictureFile must be set before manageURLImage, which reads it. Glide shows the local
        // file without disk caching, so a reused path doesn't show an older picture.
        if (uploadSuccess) {
            Log.d(settings.TAG, "uploadImage ended, success")

            // Store for further use
            settings.userPictureFile = bucketUrl

            // Use Glide to load the picture without disk caching
            // in imageView
            Glide
                .with(settings)
                .load(imageFile)
                .placeholder(R.drawable.place_holder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(settings.profileImage)

            // Manage the uploaded profile image in AWSClient
            AWSClient.getInstance(settings).manageURLImage(settings.userPictureFile, settings.profileImage, settings.getDrawable(R.drawable.place_holder))

            // Save data and mark the process as finished
            settings.saveData(true, ProcessFinishedAction(settings))
        } else {
            // Failure leaves userPictureFile and processHasFinish unchanged and does not call
            // saveData.
            settings.hideLoader()
            Toast.makeText(settings.applicationContext, settings.getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
            Log.d(settings.TAG, "uploadImage ended, failed")
        }
    }
}
