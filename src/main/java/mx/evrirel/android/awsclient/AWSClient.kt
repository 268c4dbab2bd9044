/*
 * Wraps S3 access for the app: the init block builds Cognito credentials, an S3 client, a
 * TransferUtility and a DownloadManager from configured strings, and the methods then load images
 * into views, download files, compare hashes, and process and upload images and files. Every
 * download path splits a full URL into an S3 key folder (the URL minus bucketUrl and the file
 * name) and a file name, and keeps the local copy at filesDir/localFolder/<name>. Results come
 * back through callbacks, either from coroutines that switch to Dispatchers.Main, from
 * TransferListener state changes, or directly when a local copy already exists. A single instance
 * is kept through getInstance. downLoadFile and downLoadPayrollFile read transferUtility and
 * bucketName from that stored instance, so getInstance must have run before either is called.
 */
package mx.evrirel.android.awsclient

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ObjectMetadata
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.audimexico.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.net.URLDecoder
import java.security.MessageDigest

class AWSClient (private val context: Context) {
  /**
   * Set once in init; used as the default bucket of transferUtility, for metadata lookups, for the
   * existence check in validateClient and as the upload bucket.
   */
  private var bucketName: String = ""
  private var idPoolS3: String = ""
  /**
   * Prefix removed from full URLs to get the key folder; manageURLImage and both download methods
   * stop and log when it is empty.
   */
  private var bucketUrl: String = ""
  private var cognitoRegion:String = ""
  private var bucketEndpointRegion:String= ""

  /**
   * Built in init from idPoolS3 and cognitoRegion; validateClient compares its pool id with
   * idPoolS3.
   */
  private var credentialsProvider : CognitoCachingCredentialsProvider? = null
  private var s3 : AmazonS3? = null
  /**
   * Created only when s3 exists; uploads and the DownloadManager both depend on it.
   */
  var transferUtility: TransferUtility? = null
  var downloadManager : DownloadManager? = null

  companion object {

    @JvmField
    var TAG = "Audi-AWSClient"
    @Volatile
    private var awsInstance: AWSClient? = null
    /**
     * Returns the text after the last '/', for example "base/img/a/x.png" gives "x.png". With no
     * '/', lastIndexOf is -1, so the whole string is returned. A trailing '/' gives an empty name,
     * which the callers treat as an error.
     */
    fun getNameUrl(url:String):String{
      val name  = url.substring(url.lastIndexOf('/') + 1, url.length)
      Log.d(TAG, "getNameUrl: $url, name: $name")
      return name
    }
    /**
     * String.replace removes every occurrence of bucketUrl and of the name. For example, bucketUrl
     * "base/" and url "base/img/a/x.png" give "img/a/". Appending getNameUrl to this result
     * rebuilds the S3 key "img/a/x.png".
     */
    fun getPathFolder(bucketUrl:String, url:String):String{
      val name =  getNameUrl(url)
      val path = url.replace(bucketUrl,"").replace(name,"")
      Log.d(TAG, "getPathFolder: $url, path: $path")
      return path
    }

    /**
     * Synchronized, so concurrent first calls create only one client. Only the first caller's
     * context is kept; contexts passed in later calls are ignored.
     */
    @Synchronized
    fun getInstance(context: Context):AWSClient{
      return awsInstance ?: AWSClient(context).also {
        awsInstance = it
      }
    }
  }

  /**
   * The order matters because each object needs the one before it: config values, then
   * credentials, then the S3 client, then TransferUtility, then DownloadManager.
   */
  init
  {
    // The five settings are string resources passed through Util.getConstant; they are not used in
    // any other form.
    bucketName = Util.getConstant(context.getString(R.string.c))
    idPoolS3 = Util.getConstant(context.getString(R.string.d))
    bucketUrl = Util.getConstant(context.getString(R.string.e))
    cognitoRegion = Util.getConstant(context.getString(R.string.h))
    bucketEndpointRegion =  Util.getConstant(context.getString(R.string.f))
    // Regions.fromName throws IllegalArgumentException for an unknown region name, and that aborts
    // construction of the client.
    credentialsProvider =
            CognitoCachingCredentialsProvider(
                    context, idPoolS3, Regions.fromName(cognitoRegion)
            )
    if (s3 == null) {
      s3 = AmazonS3Client(credentialsProvider)
    }
    if (s3 != null) {
      transferUtility = TransferUtility.builder()
              .s3Client(s3)
              .context(context)
              .defaultBucket(bucketName)
              .build()
    }

    if (transferUtility != null) {
      // The manager shares this transferUtility and bucket. cleanTasks runs each time an AWSClient
      // is constructed.
      downloadManager = DownloadManager.getInstance(transferUtility!!, bucketName)
      downloadManager?.cleanTasks()

    }
  }


  //MANAGE IMAGE DOWNLOAD
  fun manageURLImage(url:String, viewContainer:View?, defaultDrawable: Drawable?){
    // Needs a non-empty url, a non-null view and a non-empty bucketUrl; otherwise it only logs
    // which of them is missing. Without a local copy, the download is handed to downloadManager.
    // With a local copy, the view is filled from that copy after its hash is checked against the
    // object's ETag.
    Log.d(TAG, "manageURLImage started")
    if (url.isNotEmpty() && viewContainer != null && this.bucketUrl.isNotEmpty()){
      val nameImage = getNameUrl(url)
      val pathUrlImage = getPathFolder(bucketUrl, url)
      Log.d(TAG, "manageURLImage pathUrlImage = $pathUrlImage")
      Log.d(TAG, "manageURLImage nameImage = $nameImage")
      try{
        //SEE IF THE FILE ALREADY EXISTS
        if (nameImage.isNotEmpty()){
          // The same path is built again as the download target, so a later call finds the file
          // this branch creates.
          val filePath = "${context.filesDir?.path}/localFolder/${getNameUrl(url)}"
          val fileToDownload = File(filePath)

          if (!fileToDownload.exists()){
            try {

              //CREATE LOCAL FOLDER
              val folder = File(context.filesDir?.path, "localFolder")
              if (folder.isDirectory) {
                if (!folder.exists()) {
                  folder.mkdirs()
                }
              }

              //CREATE LOCAL FILE
              val file = File(folder, getNameUrl(url))
              if (file.isFile) {
                if (!file.exists()) {
                  file.createNewFile()
                } else run {
                  if (file.delete()) {
                    Log.d(TAG, "delete repeated file")
                    file.createNewFile()
                  }
                }
              }

              // The manager receives the target File, the key folder and the name, which together
              // form the S3 key, plus the view it should fill.
              Log.d(TAG, "manageURLImage addTask : $nameImage")
              //ASYNC DOWNLOAD
              downloadManager?.addTask(file, pathUrlImage, nameImage, viewContainer)


            } catch (e:Exception){
              e.printStackTrace()
              e.message?.let { Log.e(TAG, it) }
            }


          } else {
            //FILE ALREADY EXISTS, GET MD5 HASH
            Log.d(TAG, "fileToDownload.exists! ${fileToDownload.path}, set to ImageView")

            // A view that is not an ImageView throws ClassCastException here; the outer catch only
            // logs it.
            val imageView: ImageView = viewContainer as ImageView

            // The callback runs on Dispatchers.Main, so the Glide calls inside it happen on the
            // main thread after the metadata request returns.
            getMD5String(url){isCorrectMd5, md5->
              if (isCorrectMd5 && md5.isNotEmpty()){
                // The S3 ETag is compared with the local file. On a mismatch the default drawable
                // is shown and the manager is asked to delete the stale file.
                val isSameMd5 = MD5.checkMD5(md5, fileToDownload)
                if (!isSameMd5){
                  Glide.with(context).load(defaultDrawable).into(imageView)
                  downloadManager?.deleteTaskFile(fileToDownload.absolutePath) {  }
                }
              }
              // This load runs whether or not the hashes matched. With the disk cache disabled,
              // Glide reads the file's current bytes each time.
              Glide.with(context).load(fileToDownload)
                      .error(defaultDrawable)
                      .placeholder(defaultDrawable)
                      .diskCacheStrategy(DiskCacheStrategy.NONE) //disable cache storage
                      .into(imageView)

            }
          }
        } else {
          Log.e(TAG, "getNameUrl(url) is empty")
        }

      }catch (e:Exception){
        e.printStackTrace()
        e.message?.let { Log.e(TAG, it) }
      }
    } else {
      //LOGS ERROR
      if (url.isEmpty()){
        Log.e(TAG, "url image is emmpty")
      }

      if (this.bucketUrl.isEmpty()){
        Log.e(TAG, "bucketUrl is empty")
      }

      if (viewContainer == null){
        Log.e(TAG, "viewContainer is NULL")
      }
    }

  }


  /**
   * Rebuilds the key as folder plus name and fetches the object's metadata off the main thread.
   * The callback gets (true, eTag) when metadata came back, and (false, "") when the request threw
   * or returned null.
   */
  private  fun getMD5String(url: String, onFinish:  (isFinished: Boolean, result: String) -> Unit){
    val key = getPathFolder(bucketUrl, url) + getNameUrl(url)
    var isEndpointOk = false
    var md5 = ""
    var metadataObject: ObjectMetadata? = null
    // GlobalScope is not tied to any lifecycle, so the callback can arrive after the caller's
    // screen has gone.
    GlobalScope.async(Dispatchers.Default) {
      try {
        metadataObject = s3?.getObjectMetadata(bucketName, key)

      }catch (e:Exception){
        e.printStackTrace()
      }

      withContext(Dispatchers.Main){

        metadataObject?.let {
          isEndpointOk = true
          md5 = it.eTag
        }
        onFinish(isEndpointOk, md5)
      }
    }
  }

  /**
   * Hashes the bytes of the encTarget string itself, not the contents of a file. The callback gets
   * (true, 32-char lowercase hex) on success and (false, "") if the digest could not be made. For
   * example, "abc" gives 900150983cd24fb0d6963f7d28e17f72.
   */
  fun getMD5FromFile(encTarget: String, onFinish:  (isFinished: Boolean, result: String) -> Unit){
    var md5 = ""
    var isCorrect = false
    GlobalScope.async(Dispatchers.Default) {

      try {
        val mdEnc: MessageDigest? = MessageDigest.getInstance("MD5")

        mdEnc?.let {
          val bytes = encTarget.toByteArray()
          it.update(bytes, 0, bytes.size)
        }

        // The sign argument 1 makes the digest a positive number, but BigInteger drops leading
        // zeros. A digest starting with byte 0x0a prints as 31 hex chars, and the loop adds the
        // missing "0".
        md5 = BigInteger(1, mdEnc?.digest()).toString(16)
        while (md5.length < 32) {
          md5 = "0$md5"
        }

        isCorrect = true

      }catch (e:Exception){
        e.printStackTrace()
      }

      withContext(Dispatchers.Main) {
        onFinish(isCorrect, md5)
      }
    }
  }

  //DOWNLOAD A FILE
  fun downLoadFile(urlAWS: String, onFinish: (isSuccessful :Boolean, file: File?) ->Unit){
    // URL-decodes first, so "%20" becomes a space before the key is built; if decoding fails the
    // URL is treated as empty. An existing local copy is returned at once on the caller's thread,
    // without any hash check. Otherwise the file is fetched through TransferUtility.
    Log.d(TAG, "downLoadFile started $urlAWS")
    val url = try {
      URLDecoder.decode(urlAWS, "UTF-8")
    } catch (e: Exception) {
      e.printStackTrace()
      ""
    }

    var fileToDownload:File? = null

    if (url.isNotEmpty() && this.bucketUrl.isNotEmpty()){
      val nameImage = getNameUrl(url)
      val pathUrlImage = getPathFolder(bucketUrl, url)
      Log.d(TAG, "downLoadFile pathUrlImage = $pathUrlImage")
      Log.d(TAG, "downLoadFile nameImage = $nameImage")
      try{
        //SEE IF THE FILE ALREADY EXISTS
        if (nameImage.isNotEmpty()){
          val filePath = "${context.filesDir?.path}/localFolder/${getNameUrl(url)}"
          val fileToEvaluate = File(filePath)
          if (!fileToEvaluate.exists()){
            try {
              //CREATE LOCAL FOLDER
              val folder = File(context.filesDir?.path, "localFolder")
              if (folder.isDirectory) {
                if (!folder.exists()) {
                  folder.mkdirs()
                }
              }

              //CREATE LOCAL FILE
              val file = File(folder, getNameUrl(url))
              // Assigned before the transfer starts, so the listener and the catch block report
              // the same target File.
              fileToDownload = file
              if (file.isFile) {
                if (!file.exists()) {
                  file.createNewFile()
                } else run {
                  if (file.delete()) {
                    Log.d(TAG, "delete repeated file")
                    file.createNewFile()
                  }
                }
              }

              Log.d(TAG, "downLoadFile addTask : $nameImage")
              //ASYNC DOWNLOAD
              val downloadObserver: TransferObserver? = AWSClient.awsInstance?.transferUtility?.download(AWSClient.awsInstance?.bucketName, pathUrlImage+nameImage, fileToDownload)
              if (downloadObserver != null) {
                downloadObserver.setTransferListener(object : TransferListener {
                  override fun onStateChanged(id: Int, state: TransferState) {
                    Log.d(TAG, "downLoadFile onStateChanged, id=$id. State:$state")

                    // Only COMPLETED and FAILED call onFinish; states such as WAITING or
                    // IN_PROGRESS are only logged.
                    if (state == TransferState.COMPLETED) {
                      Log.d(TAG, "downLoadFile ended")
                      onFinish(true, fileToDownload)
                    } else if (state == TransferState.FAILED) {
                      onFinish(false, fileToDownload)
                    }
                  }

                  // onError only logs; onFinish is called only from onStateChanged and the catch
                  // and else branches.
                  override fun onError(id: Int, ex: Exception?) {
                    if (ex != null) {
                      val filePath: Uri? = Uri.fromFile(fileToDownload)
                      ex.printStackTrace()
                      ex.message?.let { Log.e(TAG, it) }
                    }
                    Log.e(TAG, "downLoadFile ended and failed")

                  }

                  override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    Log.d(TAG, "downLoadFile onProgressChanged, id=$id. Progress: $bytesCurrent of $bytesTotal")

                  }
                })
              }
            } catch (e:Exception){
              e.printStackTrace()
              onFinish(false, fileToDownload)
              e.message?.let { Log.e(TAG, it) }
            }


          } else {
            Log.d(TAG, "fileToDownload.exists! ${fileToEvaluate.path}")
            fileToDownload = File(fileToEvaluate.path)
            onFinish(true, fileToDownload)
          }
        } else {
          onFinish(false, fileToDownload)
          Log.e(TAG, "getNameUrl(url) is empty")
        }

      }catch (e:Exception){
        e.printStackTrace()

        e.message?.let { Log.e(TAG, it) }
      }
    } else {
      // The failure is reported before the reasons are logged.
      onFinish(false, fileToDownload)
      //LOGS ERROR
      if (url.isEmpty()){
        Log.e(TAG, "url image is emmpty")
      }

      if (this.bucketUrl.isEmpty()){
        Log.e(TAG, "bucketUrl is empty")
      }

    }

  }

  //DOWNLOAD A FILE
  fun downLoadPayrollFile(url: String, context: Context, onFinish: (isSuccessful :Boolean, file: File?) ->Unit){
    // Works like downLoadFile, with two differences: the URL is not URL-decoded, and the local
    // folder comes from the context argument rather than the stored one.
    val localFolderPath = "${context.filesDir?.path}/localFolder/"
    Log.d(TAG, "downLoadFile started $url")

    var fileToDownload:File? = null

    if (url.isNotEmpty() && this.bucketUrl.isNotEmpty()){
      val nameImage = getNameUrl(url)
      val pathUrlImage = getPathFolder(bucketUrl, url)
      Log.d(TAG, "downLoadFile pathUrlImage = $pathUrlImage")
      Log.d(TAG, "downLoadFile nameImage = $nameImage")
      try{
        //SEE IF THE FILE ALREADY EXISTS
        if (nameImage.isNotEmpty()){
          // localFolderPath already ends in '/', so this path contains "//". java.io.File
          // normalizes repeated separators, so the file still resolves to localFolder/<name>.
          val filePath = "${localFolderPath}/${getNameUrl(url)}"
          val fileToEvaluate = File(filePath)
          if (!fileToEvaluate.exists()){
            try {
              //CREATE LOCAL FOLDER
              val folder = File(localFolderPath, "")
              if (folder.isDirectory) {
                if (!folder.exists()) {
                  folder.mkdirs()
                }
              }

              //CREATE LOCAL FILE
              val file = File(folder, getNameUrl(url))
              fileToDownload = file
              if (file.isFile) {
                if (!file.exists()) {
                  file.createNewFile()
                } else run {
                  if (file.delete()) {
                    Log.d(TAG, "delete repeated file")
                    file.createNewFile()
                  }
                }
              }

              Log.d(TAG, "downLoadFile addTask : $nameImage")
              //ASYNC DOWNLOAD
              val downloadObserver: TransferObserver? = AWSClient.awsInstance?.transferUtility?.download(AWSClient.awsInstance?.bucketName, pathUrlImage+nameImage, fileToDownload)
              if (downloadObserver != null) {
                downloadObserver.setTransferListener(object : TransferListener {
                  override fun onStateChanged(id: Int, state: TransferState) {
                    Log.d(TAG, "downLoadFile onStateChanged, id=$id. State:$state")

                    if (state == TransferState.COMPLETED) {
                      Log.d(TAG, "downLoadFile ended")
                      onFinish(true, fileToDownload)
                    } else if (state == TransferState.FAILED) {
                      onFinish(false, fileToDownload)
                    }
                  }

                  override fun onError(id: Int, ex: Exception?) {
                    if (ex != null) {
                      ex.printStackTrace()
                      ex.message?.let { Log.e(TAG, it) }
                    }
                    Log.e(TAG, "downLoadFile ended and failed")

                  }

                  override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    Log.d(TAG, "downLoadFile onProgressChanged, id=$id. Progress: $bytesCurrent of $bytesTotal")

                  }
                })
              }
            } catch (e:Exception){
              e.printStackTrace()
              onFinish(false, fileToDownload)
              e.message?.let { Log.e(TAG, it) }
            }


          } else {
            Log.d(TAG, "fileToDownload.exists! ${fileToEvaluate.path}")
            fileToDownload = File(fileToEvaluate.path)
            onFinish(true, fileToDownload)
          }
        } else {
          onFinish(false, fileToDownload)
          Log.e(TAG, "getNameUrl(url) is empty")
        }

      }catch (e:Exception){
        e.printStackTrace()

        e.message?.let { Log.e(TAG, it) }
      }
    } else {
      onFinish(false, fileToDownload)
      //LOGS ERROR
      if (url.isEmpty()){
        Log.e(TAG, "url image is emmpty")
      }

      if (this.bucketUrl.isEmpty()){
        Log.e(TAG, "bucketUrl is empty")
      }

    }

  }


  //VALIDATE THE CLIENT IS FINE
  fun validateClient(onValidationResult: (isOK : Boolean) -> Unit){
    // Any failing check below sets isOK to false, so the returned value is true only when every
    // check passes.
    var isOK = false
    Log.d(TAG, "validateClient: $bucketName")
    // AsyncTask runs the checks on a background thread, because doesBucketExist is a network call;
    // onPostExecute then hands the result to the callback on the main thread. The three checks run
    // in order: the bucket exists, the provider's pool id matches the configured one, and
    // transferUtility was built.
    object :AsyncTask<Void, Void,Boolean>(){
      override fun doInBackground(vararg params: Void?): Boolean {
        if (s3 != null) {
          try {
            s3?.let {
              if (it.doesBucketExist(bucketName)) {
                isOK = true
                Log.d(TAG, "$bucketName, exists!")
              } else {
                isOK = false
                Log.d(TAG, "The $bucketName doesn't exists")
              }
            }
          }catch (e:Exception){
            isOK = false
            e.printStackTrace()
            e.message?.let { Log.e(TAG, it) }
          }
        } else {
          Log.d(TAG, "s3 client is null")
          isOK = false
        }

        if (credentialsProvider != null) {
          credentialsProvider?.let {
            // The provider was created from idPoolS3 in init, so this compares against the value
            // it was built with.
            if (it.identityPoolId == idPoolS3) {
              Log.d(TAG, "$idPoolS3, match!")
            } else {
              isOK = false
              Log.e(TAG, "identityPoolId doesn't match with prev configured: $idPoolS3")
            }
          }
        } else {
          Log.d(TAG, "credentialsProvider client is null")
          isOK = false
        }

        if (transferUtility != null) {
          Log.d(TAG, "transferUtility is running!")
        } else {
          Log.d(TAG, "transferUtility client is null")
          isOK = false
        }

        return isOK
      }

      override fun onPostExecute(result: Boolean) {
        super.onPostExecute(result)
        onValidationResult(result)
      }
    }.execute()
  }

  //uploadImage IMAGE FILE
  fun uploadImage(imageFile: File, watermarkString: String, onUploadFinished:(Boolean, String)->Unit){

    // Gets a content Uri, decodes the bitmap, applies the EXIF rotation where needed and adds the
    // optional watermark. It then overwrites imageFile with a JPEG at quality 60 and uploads the
    // file under its own name. If decoding fails, bitmap stays null, processing is skipped and the
    // file is uploaded as it is.
    Log.d(TAG, "uploadImage started")
    var bitmap: Bitmap? = null
    GlobalScope.async(Dispatchers.Default){

      Log.d(TAG, "getting real pad form image")
      //ROTATE AND COMPRESS THE IMAGE
      val mediaURIIntent = try {
        // FileProvider throws IllegalArgumentException for files outside the provider's configured
        // paths; the caller then gets (false, "") on the main thread and nothing is uploaded.
        FileProvider.getUriForFile(context, "mx.evrirel.audimexico.fileprovider", imageFile)
      } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) { onUploadFinished(false, "") }
        return@async
      }

      // ImageDecoder exists from API 28 (P); older versions use MediaStore.Images.Media.getBitmap.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        try {
          val source: ImageDecoder.Source = ImageDecoder.createSource(context.contentResolver, mediaURIIntent)
          bitmap = ImageDecoder.decodeBitmap(source)
        } catch (e: Exception) {
          bitmap = null
          e.printStackTrace()
        }
      } else {
        try {
          bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, mediaURIIntent)
        } catch (e: Exception) {
          bitmap = null
          e.printStackTrace()
        }
      }

      bitmap?.let {bitMapNotNull->
        var finalBitmap: Bitmap? = bitMapNotNull
        Log.d(TAG, "obtain rotation value starting")
        var rotationValue = 0

        // On API 29 and above, the orientation is read from the first row of the external images
        // table, a row that is not tied to imageFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          val projection = arrayOf("orientation")
          val cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)
          if (cursor != null) {
            if (cursor.moveToFirst()) {
              rotationValue = cursor.getInt(cursor.getColumnIndex(projection[0]))
              cursor.close()
              Log.d(Util.TAG, "rotationValue=$rotationValue")
              // the matrix keeps the original orientation and the result is not used
              val matrix = Matrix()
              matrix.postRotate(0f)
              try {
                Bitmap.createBitmap(bitMapNotNull, 0, 0,
                        bitMapNotNull.width, bitMapNotNull.height,
                        matrix, true)
              }catch (outOfMemory: OutOfMemoryError){
                outOfMemory.printStackTrace()
                System.gc()
              }
            }
            cursor.close()
          }
        } else {
          // Below API 29, the rotation is read from the EXIF data of the image itself.
          val stream = try {
            context.contentResolver.openInputStream(mediaURIIntent)
          } catch (e: Exception) {
            e.printStackTrace()
            null
          }
          if (stream != null) {
            val exifInterface: ExifInterface? = try {
                    // The InputStream constructor of ExifInterface exists from API 24 (N); earlier
                    // versions take a path string, so the Uri's path is passed instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                      ExifInterface(stream)
                    } else {
                      mediaURIIntent.path?.let { ExifInterface(it) }
                    }
            } finally {
              stream.close()
            }
            if (exifInterface != null) {
              // EXIF orientation 3, 6 and 8 map to 180, 90 and 270 degrees. Every other value,
              // including 1 and the mirrored codes 2, 4, 5 and 7, leaves rotationValue at 0. For
              // example, a photo tagged 6 is turned by 90 degrees.
              when (exifInterface.getAttributeInt("Orientation", 1)) {
                3 -> rotationValue = 180
                6 -> rotationValue = 90
                8 -> rotationValue = 270
              }
            }
            Log.d(Util.TAG, "rotationValue=$rotationValue")
            // ImageDecoder (API 28) has already applied the EXIF rotation.
            if (rotationValue != 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
              // the matrix applies the EXIF rotation
              val matrix = Matrix()
              matrix.postRotate(rotationValue.toFloat())
              // With filter true the rotated copy is smoothed. An OutOfMemoryError sets
              // finalBitmap to null, so the file is uploaded without being rewritten.
              finalBitmap = try {
                Bitmap.createBitmap(bitMapNotNull, 0, 0,
                        bitMapNotNull.width, bitMapNotNull.height,
                        matrix, true)
              }catch (outOfMemory: OutOfMemoryError){
                outOfMemory.printStackTrace()
                System.gc()
                null
              }
            }
          } else {
            // When the stream cannot be opened, finalBitmap becomes null, and the original file is
            // uploaded unchanged.
            finalBitmap = null
          }
        }

        var waterMarkBitmap: Bitmap? = null
        if (finalBitmap != null && watermarkString.isNotEmpty()) {
          Log.d(TAG, "watermark started")
          try {
            // Canvas needs a mutable bitmap, so the text is drawn on a mutable ARGB_8888 copy and
            // finalBitmap stays untouched.
            waterMarkBitmap = finalBitmap.copy(Bitmap.Config.ARGB_8888, true)
          } catch (e: Exception) {
            // no mutable copy, the image is kept without watermark
          }
          if (waterMarkBitmap != null) {
            try {
              val canvas = Canvas(waterMarkBitmap)
              canvas.drawBitmap(waterMarkBitmap, 0f, 0f, null)
              val paint = Paint()
              paint.color = context.getColor(android.R.color.white)
              // An alpha of 77 out of 255 is about 30% opacity; textSize is in pixels.
              paint.alpha = 77
              paint.textSize = 350f
              paint.isAntiAlias = true
              // x is width/2 (integer division) minus 15% of the width, and y is the text baseline
              // at half the height. For example, 4000 by 3000 gives x = 2000 - 600 = 1400 and y =
              // 1500.
              canvas.drawText(watermarkString,
                      (finalBitmap.width / 2 - finalBitmap.width * 0.15).toFloat(),
                      (finalBitmap.height / 2).toFloat(), paint)
            } catch (e: Exception) {
              // If drawing fails, the partial copy is dropped, so the compress step falls back to
              // finalBitmap.
              if (waterMarkBitmap != null && !waterMarkBitmap.isRecycled) {
                waterMarkBitmap.recycle()
                waterMarkBitmap = null
              }
            }
          }
          Log.d(TAG, "rotate and compress finished")
        }

        if (finalBitmap != null) {
          Log.d(TAG, "comrpesing started")
          // The JPEG is built in memory first and then written over imageFile, so the upload below
          // sends the processed bytes. An IOException is only logged, and the upload still
          // proceeds.
          val byteStream = ByteArrayOutputStream()
          try {
            if (watermarkString.isNotEmpty() && waterMarkBitmap != null) {
              waterMarkBitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteStream)
            } else {
              finalBitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteStream)
            }
            val fileOutputStream = FileOutputStream(imageFile)
            try {
              fileOutputStream.write(byteStream.toByteArray())
              fileOutputStream.flush()
            } finally {
              fileOutputStream.close()
            }
          } catch (e: IOException) {
            e.printStackTrace()
          }
          if (waterMarkBitmap != null && waterMarkBitmap.isRecycled) {
            waterMarkBitmap.recycle()
          }
          if (finalBitmap.isRecycled) {
            finalBitmap.recycle()
          }
          bitmap?.let {
            if (it.isRecycled) {
              it.recycle()
            }
          }
          Log.d(TAG, "rotate and compress finished")
        }
      }


      // The transfer starts on the main thread, and only when imageFile is an existing regular
      // file.
      withContext(Dispatchers.Main){

        //IF THE FILE ALREADY EXISTS
        if (imageFile.exists() && imageFile.isFile){

          // The key is just the file name, so the object lands at the bucket root. Uploading
          // another file with the same name replaces the earlier object.
          val observer: TransferObserver? =
                  transferUtility?.upload(bucketName,imageFile.name
                          , imageFile)

          if (observer != null) {
            observer.setTransferListener(object : TransferListener {
              override fun onStateChanged(id: Int, state: TransferState) {

                Log.d(TAG, "uploadImage onStateChanged, id=$id. State:$state")

                if (state == TransferState.COMPLETED) {
                  Log.d(TAG, "uploadImage ended")
                  // Reports the local path of the uploaded file, not an S3 URL.
                  onUploadFinished(true, observer.absoluteFilePath)
                } else if (state == TransferState.FAILED){
                  onUploadFinished(false, "")
                }
              }

              override fun onError(id: Int, ex: Exception?) {
                if (ex != null) {
                  ex.printStackTrace()
                  ex.message?.let { Log.e(TAG, it) }
                }
                Log.e(TAG, "uploadImage ended and failed")

              }

              override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                Log.d(TAG, "uploadImage onProgressChanged, id=$id. Progress: $bytesCurrent of $bytesTotal")

              }
            })
          }
        }
      }

    }

  }

  //uploadImage FILE
  fun uploadFile(file: File, bucket:String="", onUploadFinished:(Boolean, String)->Unit){
    // Uploads the file as it is, with no image processing. The coroutine switches straight to
    // Main, so the upload call runs on the main thread even when uploadFile is called from
    // elsewhere.
    Log.d(TAG, "uploadImage started")
    GlobalScope.async(Dispatchers.Default){
      withContext(Dispatchers.Main){

        //IF THE FILE ALREADY EXISTS
        if (file.exists() && file.isFile){

          // The bucket argument is appended to bucketName with no separator, so the caller
          // supplies any separator. The default "" keeps bucketName as it is.
          val observer: TransferObserver? =
                  transferUtility?.upload(bucketName+bucket,file.name
                          , file)

          if (observer != null) {
            observer.setTransferListener(object : TransferListener {
              override fun onStateChanged(id: Int, state: TransferState) {

                Log.d(TAG, "uploadImage onStateChanged, id=$id. State:$state")

                if (state == TransferState.COMPLETED) {
                  Log.d(TAG, "uploadImage ended")
                  onUploadFinished(true, observer.absoluteFilePath)
                } else if (state == TransferState.FAILED){
                  onUploadFinished(false, "")
                }
              }

              override fun onError(id: Int, ex: Exception?) {
                if (ex != null) {
                  ex.printStackTrace()
                  ex.message?.let { Log.e(TAG, it) }
                }
                Log.e(TAG, "uploadImage ended and failed")

              }

              override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                Log.d(TAG, "uploadImage onProgressChanged, id=$id. Progress: $bytesCurrent of $bytesTotal")

              }
            })
          }
        }
      }

    }

  }


  fun onStop(){
  }

  fun onPause(){
    // Pauses every task the shared DownloadManager holds; onResume resumes them, so the host is
    // expected to call the two as a pair.
    downloadManager?.pauseAllTask()
  }

  fun onResume(){
    downloadManager?.resumeAllTask()
  }


}
