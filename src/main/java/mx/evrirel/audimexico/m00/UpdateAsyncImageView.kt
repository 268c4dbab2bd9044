package mx.evrirel.audimexico.m00

import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

/**
 * The last step of a new profile picture (after its upload and update request): shows the local
 * file in the profile image (no disk cache, so a reused path never shows an older picture), keeps
 * its bucket URL as the user's picture and saves the settings; the process ends when they are saved.
 */
internal fun Settings.updateAsyncImageView(imageFile: File) {
    Log.d(TAG, "updateAsyncImageView, imageFile=${imageFile.name}")
    userPictureFile = Utilies.getConstant(applicationContext.getString(R.string.e)) + imageFile.name
    Glide.with(this)
        .load(imageFile)
        .placeholder(R.drawable.place_holder)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(profileImage)
    saveData(true, ProcessFinishedAction(this))
}
