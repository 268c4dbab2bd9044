/*
 * Static helpers for image orientation and for reading Base64-encoded settings. The rotation
 * helper builds a rotation matrix from the image's stored orientation and draws a rotated copy.
 * When memory runs out, it returns null instead of throwing. getConstant is callable from Java as
 * a static method and never returns null.
 */
package mx.evrirel.android.awsclient

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.util.Log

import java.io.IOException
import java.nio.charset.Charset

class Util {

    companion object{

        val TAG = "AWS-Util"

        // From Android Q on the orientation is read from the media store, before that from the EXIF data
        @Throws(IOException::class)
        fun rotateImageIfRequired(img: Bitmap, contentResolver: ContentResolver, selectedImage: Uri): Bitmap? {
            // On Q and later the angle comes from the media store row for the Uri. If the query
            // gives no cursor or no row, the bitmap comes back unrotated.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                val cursor = contentResolver.query(selectedImage, arrayOf(MediaStore.Images.ImageColumns.ORIENTATION), null, null, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // The ORIENTATION column holds degrees, so it feeds postRotate unchanged.
                        // A value of 90 on a 4000x3000 bitmap gives a 3000x4000 copy.
                        val rotationValue = cursor.getInt(0)
                        cursor.close()
                        Log.d(TAG, "rotationValue=$rotationValue")
                        val matrix = Matrix()
                        matrix.postRotate(rotationValue.toFloat())
                        try {
                            Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
                        } catch (e: OutOfMemoryError) {
                            e.printStackTrace()
                            System.gc()
                            null
                        }
                    } else {
                        cursor.close()
                        img
                    }
                } else img

            } else {
                // Before Q, a Uri that can't be opened yields null rather than the original
                // bitmap.
                val input = contentResolver.openInputStream(selectedImage) ?: return null
                // use closes the stream once the EXIF header has been read, even if parsing
                // throws.
                val exif = input.use { ExifInterface(it) }
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                val rotationValue = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                Log.d(TAG, "rotationValue=$rotationValue")
                val matrix = Matrix()
                matrix.postRotate(rotationValue.toFloat())
                try {
                    Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    System.gc()
                    null
                }
            }
        }

        /**
         * Uses the same matrix and out-of-memory handling as above, but for a caller-supplied
         * angle.
         */
        private fun rotateImage(img: Bitmap, degree: Int): Bitmap? {
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            return try {
                Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                System.gc()
                null
            }
        }

        // Decodes a Base64 value; falls back to the raw value when decoding fails
        @JvmStatic
        fun getConstant(value: String?) : String{
            // Null input returns an empty string rather than null. Decoded bytes are read in the
            // platform default charset. Any input that happens to be valid Base64 is decoded, not
            // passed through.
            var convertedValue : String? = null
            Log.d(TAG, "getConstant > $value")

            try {
                if(value != null){
                    convertedValue = value.let { Base64.decode(it, Base64.DEFAULT).toString(
                        Charset.defaultCharset()) }
                }
            }catch (e : Exception){ e.printStackTrace()
                e.message?.let { Log.e(TAG, it) } }


            return if(convertedValue != null){
                Log.d(TAG, "convertString end> $convertedValue")
                 convertedValue
            }else if(value != null){
                Log.d(TAG, "convertString end> $value")
                value
            }else{
                Log.e(TAG, "convertString end, empty!!! ")
                ""
            }
        }

    }
}
