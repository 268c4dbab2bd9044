/*
 * Queues S3 downloads through a TransferUtility and, when a download that was added with a view
 * completes, loads the saved file into that ImageView with Glide. The manager registers itself as
 * the TransferListener of every transfer it starts. Views are kept in a lock-guarded task list
 * until completion or cleanup removes them. Other public methods act in bulk on the transfers that
 * TransferUtility reports by type and state: pausing, resuming, deleting failed files, and looking
 * up an id by file name. Callbacks from the background helpers are delivered on the main
 * dispatcher.
 */
package mx.evrirel.android.awsclient

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Singleton class, for downloading files to the device
 * Use
 * instance.addTask(file,item.folder, item.fileName, view)
 * For adding a file to the downloading queue
 * Use instance.pauseAllTask() to pause all downloading process and delete the files of failed tasks
 * Use instance.resumeAllTask() to resume all paused tasks
 * Use instance.cleanTasks To delete all failed download tasks and their files
 * Use instance.findTaskIDIfByName(name) to find the id of the download task whose file has the given name
 *
 */

class DownloadManager(private val transferUtility: TransferUtility, private val bucketName: String) : TransferListener {
    val TAG = "Contoso-DownloadManager"
    private val UPLOAD_TYPE = "upload"
    private val DOWNLOAD_TYPE = "download"
    private val IMAGE_FILE_TYPE = "image"
    /**
     * Holds only downloads added with a non-null view. Every access goes through
     * synchronized(tasks), because addTask and cleanTasks run on the caller's thread while
     * findTask runs on Dispatchers.Default.
     */
    private val tasks : ArrayList<DownloadModel> = arrayListOf()

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
       Log.d(TAG,"onProgressChanged. fileID=${id}")
    }

    /**
     * Only a COMPLETED state triggers any work; all other states are just logged.
     */
    override fun onStateChanged(id: Int, state: TransferState?) {
        Log.d(TAG,"onStateChanged. fileID=${id}, state: ${state}")

        // The state is re-read from the observer looked up by id, and the check below uses that
        // value rather than the state parameter.
        val transferState: TransferObserver? = transferUtility.getTransferById(id)

        transferState?.let {
            if(transferState.state == TransferState.COMPLETED){
                Log.d(TAG,"onStateChanged. COMPLETED task. taskID=${id}, absoluteFilePath = ${transferState.absoluteFilePath}")
                manageCompleteTask(it)
            }
        }
    }

    /**
     * If no tracked task matches the id, findTask passes null and nothing is loaded, so a download
     * added without a view only logs its completion.
     */
    private fun manageCompleteTask(transferState : TransferObserver){
        findTask(transferState, onFinish = {task ->
            task?.let {
                val imageView: ImageView? = it.view as ImageView?
                val absoluteFilePath : String? = it.transferObserver.absoluteFilePath
                try {
                    if (!absoluteFilePath.isNullOrEmpty()) {
                        if (imageView != null) {
                            // A view whose context is gone is skipped rather than handed to Glide.
                            if (imageView.context != null) {
                                Glide.with(imageView).load(File(it.transferObserver.absoluteFilePath)).into(imageView);
                            } else {
                                Log.e(TAG, "imageView context has been destroyed")
                            }
                        }
                    }else{
                        Log.e(TAG,"imageView!=null && task.transferObserver.absoluteFilePath!=null")
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it)}
                }
            }
        })
    }


    /**
     * The scan and removal run on Dispatchers.Default under the tasks lock, and onFinish is called
     * on Main after the lock is released. Because matches are removed, a second COMPLETED event
     * for the same id gets null.
     */
    private fun findTask(transferState : TransferObserver, onFinish: (DownloadModel?) -> Unit){
        var result : DownloadModel? = null
        GlobalScope.async(Dispatchers.Default) {
            synchronized(tasks) {
                if(tasks.isNotEmpty()){
                    // The whole list is scanned without stopping, so if several tasks share an id, the
                    // last one wins. A fresh DownloadModel is handed back, and null means no match.
                    for(task in tasks){
                        if(task.transferObserver.id == transferState.id){
                            result = DownloadModel(task.transferObserver,task.view)
                        }
                    }
                    // Every entry with this id is removed, so the task is consumed once its
                    // completion has been handled.
                    tasks.removeAll { it.transferObserver.id == transferState.id }
                }
            }

            withContext(Dispatchers.Main){
                onFinish(result)
            }
        }
    }

    /**
     * Passes back the id of a download whose saved file exists, is a regular file and has exactly
     * this name. Matching is case-sensitive and the last match in the list wins, so "x.jpg" at ids
     * 3 and 7 yields 7. It passes 0 when nothing matches. For an empty name the callback runs at
     * once on the caller's thread; otherwise it runs later on Main.
     */
    fun findTaskIDIfByName(name : String,onFinish: (Int) -> Unit){
        var resultTaskId : Int = 0

        if(name.isNotEmpty()) {
            Log.d(TAG, "pauseAllTask. started")

            // The transfer list is fetched on the caller's thread, and only the file checks run in
            // the background.
            val transferState: MutableList<TransferObserver>? =
                transferUtility.getTransfersWithType(TransferType.DOWNLOAD)

            GlobalScope.async(Dispatchers.Default) {
                transferState?.let {
                    for (transfer in it) {
                        val file : File = File(transfer.absoluteFilePath)

                        if(file.exists() && file.isFile){
                            if(file.name.equals(name)){
                                resultTaskId = transfer.id
                            }
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    onFinish(resultTaskId)
                }
            }
        }else{
            onFinish(resultTaskId)
        }
    }

    /**
     * Errors are only logged. The task stays in the list until cleanTasks removes failed
     * transfers.
     */
    override fun onError(id: Int, ex: Exception?) {
        Log.e(TAG,"onError. fileID=${id}")
        ex?.let {
            it.message?.let {
                Log.e(TAG,it)
            }
        }
    }

    /**
     * Reports true only when an existing regular file was removed. An empty path, a missing file,
     * a directory or a thrown exception all report false. As with findTaskIDIfByName, an empty
     * path calls back immediately and any other path calls back on Main.
     */
    fun deleteTaskFile(absoluteFilePath : String,onFinish: (isSuccessful : Boolean) -> Unit){
        var isDeleted: Boolean = false

        if(absoluteFilePath.length>0){
            GlobalScope.async(Dispatchers.Default) {

                try {
                    val file = File(absoluteFilePath)

                    if (file.exists()) {
                        Log.d(TAG,"deleteTaskFile. absoluteFilePath=${absoluteFilePath}")

                        // The isFile check limits deleteRecursively to a single file, so
                        // directories are never removed.
                        if (file.isFile && file.deleteRecursively()) {
                            isDeleted = true
                            Log.d(TAG,"deleteTaskFile. DELETE FILE : ${absoluteFilePath}")
                        }
                    }
                }catch (e: Exception){
                    isDeleted = false
                    e.printStackTrace()
                    e.message?.let {
                        Log.e(TAG,it)
                    }
                }


                withContext(Dispatchers.Main){
                    onFinish(isDeleted)
                }
            }
        }else{
            onFinish(isDeleted)
        }
    }

    /**
     * The three steps sit in separate try blocks so that a failure in one does not skip the
     * others. Files of FAILED transfers are deleted but their records are kept, and then WAITING
     * and IN_PROGRESS transfers are paused.
     */
    fun pauseAllTask(){
        Log.d(TAG,"pauseAllTask. started")

        try {
            val transferState: MutableList<TransferObserver>? =
                transferUtility.getTransfersWithTypeAndState(TransferType.ANY, TransferState.FAILED)

            transferState?.let {

                for (transfer in it) {
                    val absoluteFilePath : String? = transfer.absoluteFilePath
                        // The deletion result is ignored. Deletion runs asynchronously, so the
                        // pausing below does not wait for it.
                        deleteTaskFile(absoluteFilePath!!) { isSuccessful: Boolean ->

                        }
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
            e.message?.let {
                Log.e(TAG,it)
            }
        }


        try {
            val transferState: MutableList<TransferObserver>? =
                transferUtility.getTransfersWithTypeAndState(TransferType.ANY, TransferState.WAITING)

            transferState?.let {

                for (transfer in it) {
                    transferUtility.pause(transfer.id)
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
            e.message?.let {
                Log.e(TAG,it)
            }
        }

        try {
            val transferState: MutableList<TransferObserver>? =
                transferUtility.getTransfersWithTypeAndState(TransferType.ANY, TransferState.IN_PROGRESS)

            transferState?.let {

                for (transfer in it) {
                    transferUtility.pause(transfer.id)
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
            e.message?.let {
                Log.e(TAG,it)
            }
        }
    }

    /**
     * Resumes every PAUSED transfer of any type, not only the ones this manager started.
     */
    fun resumeAllTask(){
        Log.d(TAG,"resumeAllTask. started")

        try {
            val transferState: MutableList<TransferObserver>? =
                transferUtility.getTransfersWithTypeAndState(TransferType.ANY, TransferState.PAUSED)

            transferState?.let {

                for (transfer in it) {
                    transferUtility.resume(transfer.id)
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
            e.message?.let {
                Log.e(TAG,it)
            }
        }
    }

    /**
     * The object key is folder + fileName with no separator added, so folder must end with one:
     * "photos/" + "a.jpg" gives "photos/a.jpg". Exceptions are logged here and never reach the
     * caller.
     */
    fun addTask(dataFile: File, folder : String, fileName: String, view: View?){
        var transferObserver : TransferObserver? = null
        Log.d(TAG,"addTask started. dataFile=${dataFile}, folder=${folder}, fileName=${fileName}")

        try {
            transferObserver = transferUtility.download(bucketName,folder + fileName, dataFile)
            transferObserver?.let {
                // Completion reaches onStateChanged only because this manager is set as the
                // listener.
                transferObserver.setTransferListener(this)

                view?.let {
                    val task : DownloadModel = DownloadModel(transferObserver, view)
                    synchronized(tasks) { tasks.add(task) }
                }

                Log.d(TAG, "manageURLImage started " + dataFile.absolutePath)
            }
        }catch (e : Exception){
            e.printStackTrace()
            Log.e(TAG, "manageURLImage. Error creating transferObserver on file: " + fileName)
        }
    }


    /**
     * Passes true only for an id above 0 whose transfer is COMPLETED with bytesTransferred equal
     * to bytesTotal. The 0 that findTaskIDIfByName returns for no match therefore gives false. The
     * callback always runs synchronously on the caller's thread.
     */
    fun checkImageSize(resultTaskId : Int, onFinish: (Boolean) -> Unit){
        if(resultTaskId>0){
            val transferObserver : TransferObserver? = transferUtility.getTransferById(resultTaskId)

            if(transferObserver != null && transferObserver.state == TransferState.COMPLETED){
                if(transferObserver.bytesTotal == transferObserver.bytesTransferred){
                    onFinish(true)
                }else{
                    onFinish(false)
                }
            }else{
                onFinish(false)
            }
        }else{
            onFinish(false)
        }
    }



    /**
     * For each FAILED download, deletes its transfer record, drops any tracked task with that id
     * and deletes its file in the background. All but the file deletion run on the caller's
     * thread.
     */
    fun cleanTasks(){
        val transferState: MutableList<TransferObserver>? =
            transferUtility.getTransfersWithType(TransferType.DOWNLOAD)

        transferState?.let {
            for (transfer in it) {
                if(transfer.state == TransferState.FAILED){
                    transferUtility.deleteTransferRecord(transfer.id)
                    synchronized(tasks) { tasks.removeAll { it.transferObserver.id == transfer.id } }

                    val absoluteFilePath : String = transfer.absoluteFilePath!!

                    deleteTaskFile(absoluteFilePath!!, onFinish = { isSuccessful: Boolean -> })
                }
            }
        }

    }

    companion object {
        @Volatile
        private var instance : DownloadManager? =null

        @Synchronized
        fun getInstance(transferUtility: TransferUtility, bucketName: String) : DownloadManager{
            if(this.instance == null){
                this.instance = DownloadManager(transferUtility, bucketName)
            }
            return this.instance!!
        }
    }
}
