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
    private val v: Settings,
    private val imageFile: File): (Boolean, String) -> Unit {

    /**
     * On success sets the image to the imageView and saves the data;
     * on failure hides the loader and shows an error message
     */
    override fun invoke(uploadSuccess: Boolean, bucketUrl: String) {
        // userPictureFile must be set before manageURLImage, which reads it. Glide shows the local
        // file without disk caching, so a reused path doesn't show an older picture.
        if (uploadSuccess) {
            Log.d(v.TAG, "uploadImage ended, success")

            // Store for further use
            v.userPictureFile = bucketUrl

            // Use Glide to load the picture without disk caching
            // in imageView
            Glide
                .with(v)
                .load(imageFile)
                .placeholder(R.drawable.place_holder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(v.profileImage)

            // Manage the uploaded profile image in AWSClient
            AWSClient.getInstance(v).manageURLImage(v.userPictureFile, v.profileImage, v.getDrawable(R.drawable.place_holder))

            // Save data and mark the process as finished
            v.saveData(true, ProcessFinishedAction(v))
        } else {
            // Failure leaves userPictureFile and processHasFinish unchanged and does not call
            // saveData.
            v.hideLoader()
            Toast.makeText(v.applicationContext, v.getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
            Log.d(v.TAG, "uploadImage ended, failed")
        }
    }
}
