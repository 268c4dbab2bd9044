/*
 * Shows the user's voucher card photo next to an FAQ page rendered in a WebView, and lets the user
 * take, replace or delete that photo. onCreate wires up the views, the default content and the
 * listeners, then validateUserPhoto reads saved preferences to decide whether a stored photo is
 * shown or a welcome dialog is offered. Dialog answers come back through onDialogDismissed, which
 * either starts the chain permissions → image chooser → uploadImage → requestPhotoUpdate, or calls
 * erasePhoto. Four preference keys hold the shared state: requestPhotoUpdate sets them on success,
 * erasePhoto clears them, and validateUserPhoto reads them on the next start.
 */
package mx.evrirel.audimexico.h04.voucher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton

import com.bumptech.glide.Glide

import java.io.File

import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.permissionmanager.ChooserUtil
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.MapRouteRepositiry
import mx.evrirel.repositories.VoucherRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_BTN_CONFIRM_TYPE
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_DISMISS_ACTION
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_ERASE_PHOTO_ACTION
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_ERASE_PHOTO_TYPE
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_TAKE_PHOTO_ACTION
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_VOUCHER_ACTION
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_VOUCHER_TYPE
import mx.evrirel.util.Constants
import mx.evrirel.util.showTutorialVideo
import mx.evrirel.util.Utilies
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION

class Main : MainActivity2() {
    val TAG = "Audi-VouchersMain"

    private var headerTitle: TextView? = null
    private var headerHelp: ImageView? = null
    private var webChromeClient: WebChromeClient? = null
    private var webView: WebView? = null

    var addPictureContainer: LinearLayout? = null
    private var headerBackBtn: ImageButton? = null
    private var miTarjetaTextView: TextView? = null
    private var goToWebSite: Button? = null
    private var goToDownloadSite: Button? = null
    private var cardLostButton: Button? = null
    private var editImageButton: AppCompatImageButton? = null
    private var eraseImageButton: AppCompatImageButton? = null
    var cardImageView: ImageView? = null
    /**
     * False while a photo update is running. It becomes true when the chain stops: after the
     * upload returns, after a failed image pick or after camera permission is refused. At startup
     * it is true only when a stored photo was found.
     */
    var processHasFinish = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vouchers_general)
        // Runs after setContentView because every findViewById in the setup steps needs the
        // inflated layout.
        onActivityCreate()
    }


    private fun onActivityCreate() {
        val sharedPreferences = applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        // Stored in the inherited preferences field before the views are set up, since
        // validateUserPhoto, the link buttons and the update and erase paths all read or write
        // through it.
        preferences = sharedPreferences

        Log.d(TAG, "onActovotyCreate started!")
        // initViews must run first, because initDefaultContent and initListeners work through the
        // view fields it assigns.
        initViews()
        initDefaultContent()
        initListeners()

        // validateUserPhoto calls this lambda synchronously, exactly once, inside its when, so the
        // photo decision is made during onCreate.
        validateUserPhoto { isSuccess, filePath, imagenLocal ->

            if (isSuccess) {

                Animations.fadeIn(250, findViewById(R.id.btn_borrar), 0) {}
                Animations.fadeIn(250, editImageButton, 0) {}
                Animations.fadeIn(250, eraseImageButton, 0) {}
                Animations.fadeIn(250, findViewById(R.id.btn_borrar), 0) {}
                this.processHasFinish = true

                cardImageView?.let { imageView ->

                    if (imagenLocal?.isNotEmpty() == true) {

                        // A saved local file is drawn straight from disk. The remote path below is
                        // also handed to the image view when it is non-empty, so both loads can be
                        // issued for the same view.
                        Glide.with(applicationContext)
                            .load(File(imagenLocal))
                            .into(imageView)

                    }
                    if (filePath?.isNotEmpty() == true) {
                        val context: Context = baseContext
                        Utilies.handleImage(context, imageView, filePath, R.drawable.place_holder)
                    }
                    // The camera prompt is hidden whenever a photo is present.
                    addPictureContainer?.visibility = View.GONE

                }



            } else {
                // No stored photo: the default card drawable is shown, the edit and delete buttons
                // fade out, and the welcome dialog is opened. Its result arrives in
                // onDialogDismissed.
                cardImageView?.let { imageView ->
                    imageView.setImageDrawable(applicationContext.getDrawable(R.drawable.vales))
                }
                Animations.fadeOut(250, editImageButton, 4) {}
                Animations.fadeOut(250, eraseImageButton, 4) {}
                Animations.fadeOut(250, findViewById(R.id.btn_borrar), 8) {


                }
                this.processHasFinish = false

                val dialogType = DIALOG_VOUCHER_TYPE
                val title = getString(R.string.vouchers_popup_welcome_title)
                val body = getString(R.string.vouchers_popup_welcome_body_label)
                val takePhotoBtn = getString(R.string.vouchers_popup_welcome_take_photo_btn)
                val laterBtn = getString(R.string.vouchers_popup_welcome_later_btn)

                showMessageDialog(dialogType, title, body, takePhotoBtn, laterBtn)
            }

        }
    }

    private fun initViews() {
        Log.d(TAG, "initViews started")
        loaderContainer = findViewById(R.id.loaderContainer)
        headerTitle = findViewById(R.id.headerTitle)
        headerHelp = findViewById(R.id.headerHelp)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        miTarjetaTextView = findViewById(R.id.miTarjetaTextView)
        goToWebSite = findViewById(R.id.goToWebBtn)
        goToDownloadSite = findViewById(R.id.goToDownloadSiteBtn)
        cardLostButton = findViewById(R.id.cardLostBtn)
        eraseImageButton = findViewById(R.id.btn_borrar)
        editImageButton = findViewById(R.id.btn_editar)
        cardImageView = findViewById(R.id.cardImageView)
        webView = findViewById(R.id.webview)
        addPictureContainer = findViewById(R.id.vouchers_camera_icon)

        // Keeps the loader up while the page loads. For example, progress 40 calls showLoader,
        // while progress 95 scrolls to the top and hides the loader 500 ms later. Each report at
        // 90 or above posts its own delayed hide.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d(MainMapFragment.TAG, "WebChromeClient, onProgressChanged newProgress=" + newProgress)
                if (newProgress < 90) {
                    showLoader()
                } else {
                    view?.scrollTo(0, 0)
                    // The no-argument Handler binds to the looper of the calling thread, so the
                    // delayed hideLoader runs on the same thread as this callback.
                    Handler().apply { postDelayed({ hideLoader() }, 500) }
                }

                super.onProgressChanged(view, newProgress)
            }
        }

        // JavaScript is enabled so scripts in the FAQ HTML run, while media in that page waits for
        // a user gesture before playing.
        webView?.settings?.let { settings ->
            settings.mediaPlaybackRequiresUserGesture = true
            settings.javaScriptEnabled = true

        }
        webView?.webChromeClient = webChromeClient
        headerHelp?.visibility = View.VISIBLE
    }

    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        headerTitle?.text = this.getString(R.string.vouchers_section_title)
        // Shown first as the default, and kept unless validateUserPhoto finds a stored photo.
        cardImageView?.setImageDrawable(applicationContext.getDrawable(R.drawable.vales))


        // The FAQ HTML comes from locally cached general info. It is loaded only when the lookup
        // succeeds with a non-null result that has faqVouchers; otherwise the WebView stays empty.
        // A null base URL means the page is loaded as inline HTML with no base for relative links.
        MapRouteRepositiry.getLocalData(localData){ isSucess: Boolean, generals: Entity.InfoGenerals? ->
            if(isSucess && generals != null ){
                generals.faqVouchers?.let { faqVoucher ->
                    this.webView?.loadDataWithBaseURL(null,faqVoucher,"text/html", "UTF-8", null)
                }
            }
        }
    }


    private fun initListeners() {

        Log.d(TAG, "initListeners started")

        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }

        goToWebSite?.setOnClickListener {
            // Opens the URL saved under VOUCHER_KEY_WEB_URL with an ACTION_VIEW intent. The lambda
            // is skipped only when preferences is null, because the empty-string default makes
            // getString return a non-null value.
            preferences?.getString(Constants.VOUCHER_KEY_WEB_URL, "")?.let { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        goToDownloadSite?.setOnClickListener {
            // Same pattern as the web link, but it reads VOUCHER_KEY_APP_URL instead.
            preferences?.getString(Constants.VOUCHER_KEY_APP_URL, "")?.let { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }

        // Lost-card notice of DIALOG_BTN_CONFIRM_TYPE. An empty string is passed as the second
        // button label.
        cardLostButton?.setOnClickListener {
            val dialogType = DIALOG_BTN_CONFIRM_TYPE
            val title = getString(R.string.vouchers_popup_lost_card_title)
            val body = getString(R.string.vouchers_popup_lost_card_body)
            val acceptBtn = getString(R.string.vouchers_popup_lost_card_accept_btn)
            val emptyString = ""

            showMessageDialog(dialogType, title, body, acceptBtn, emptyString)
        }

        eraseImageButton?.setOnClickListener {
            // Deletion needs confirmation first. The actual removal happens in erasePhoto, once
            // onDialogDismissed receives DIALOG_ERASE_PHOTO_ACTION.
            eraseImageCard()
        }

        editImageButton?.setOnClickListener {
            // Opens the same new-photo dialog as tapping the card image below, so both routes lead
            // to startImageUpdateProcess.
            val dialogType = DIALOG_VOUCHER_TYPE
            val title = getString(R.string.vouchers_popup_new_photo_title)
            val body = getString(R.string.vouchers_popup_new_photo_body)
            val takeBtn = getString(R.string.vouchers_popup_new_photo_take_btn)
            val takeCancelBtn = getString(R.string.vouchers_popup_new_photo_take_cancel_btn)

            showMessageDialog(dialogType, title, body, takeBtn, takeCancelBtn)
        }

        cardImageView?.setOnClickListener {
            val dialogType = DIALOG_VOUCHER_TYPE
            val title = getString(R.string.vouchers_popup_new_photo_title)
            val body = getString(R.string.vouchers_popup_new_photo_body)
            val takeBtn = getString(R.string.vouchers_popup_new_photo_take_btn)
            val takeCancelBtn = getString(R.string.vouchers_popup_new_photo_take_cancel_btn)

            showMessageDialog(dialogType, title, body, takeBtn, takeCancelBtn)
        }

        this.findViewById<WebView>(R.id.webview)?.viewTreeObserver?.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            // Draw passes go on while the WebView has no height yet. A non-zero height is then
            // pinned in its layout params and the listener removes itself, so the pin happens once.
            override fun onPreDraw(): Boolean {
                val w = findViewById<WebView>(R.id.webview)?.measuredHeight ?: 0
                if(w != 0){
                    Log.d(TAG, "mesuring webView height = "+w )
                    findViewById<WebView>(R.id.webview)?.layoutParams?.height = w
                    this@Main.findViewById<WebView>(R.id.webview)?.viewTreeObserver?.removeOnPreDrawListener(this)
                }
                // Returning true lets each draw pass go ahead, whether or not the height has been
                // pinned yet.
                return true
            }
        })

        headerHelp?.setOnClickListener {
            showTutorialVideo(VIDEO_TUTORIAL_SECTION.VOUCHERS)
        }
    }

    /**
     * Picks the photo source from four preferences. If the card URL is empty or the has-photo flag
     * is false, and both the remote and the local paths are empty, it reports failure with empty
     * strings. Otherwise a non-empty card URL wins, even when the flag is false. Otherwise the
     * remote path is passed. Example: card URL "", flag false, remote "", local "/x.jpg" → third
     * branch, onFinish(true, "", "/x.jpg"), so only the local Glide load runs. With null
     * preferences every value is null or false, which gives the failure branch.
     */
    private fun validateUserPhoto(onFinish: (success: Boolean, filePath: String?, localImage: String?) -> Unit) {
        Log.d(TAG, "validateUserPhoto started")
        var filePath = preferences?.getString(Constants.userVoucherS3Url, "")
        var imagenLocal = preferences?.getString(Constants.userVoucherPath, "")
        val cardUrl = preferences?.getString(Constants.VOUCHER_CARD_URL, "")
        val hasVoucherCardPhoto = preferences?.getBoolean(Constants.userHasVoucherCardPhoto, false) ?: false

        when {
            ((cardUrl.isNullOrEmpty() || !hasVoucherCardPhoto) && filePath.isNullOrEmpty() && (imagenLocal.isNullOrEmpty()) )-> {
                onFinish(false, "", "")
            }

            // The has-photo flag only matters in the first condition; here a stored card URL alone
            // is enough.
            cardUrl.isNullOrEmpty().not() ->  {
                onFinish(true, cardUrl, imagenLocal)

            }
            else -> {
                onFinish(true, filePath, imagenLocal)

            }


        }
    }

    override fun onResume() {
        super.onResume()
        // resumeActivity only logs, so resuming does not reread preferences or reload the photo.
        resumeActivity()
    }

    fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
    }

    /**
     * Maps dialog actions to work. The voucher and take-photo actions both start the photo update,
     * the dismiss action does nothing, and the erase action deletes the photo. Any other action
     * string is ignored.
     */
    override fun onDialogDismissed(action: String) {
        if (action == DIALOG_VOUCHER_ACTION) {
            this.startImageUpdateProcess()
        } else if (action == DIALOG_TAKE_PHOTO_ACTION) {
            this.startImageUpdateProcess()
        } else if (action == DIALOG_DISMISS_ACTION) {
        } else if (action == DIALOG_ERASE_PHOTO_ACTION) {
            this.erasePhoto()
        }
    }

    private fun showPhoto(mediaURI: Uri?) {
        Log.d(TAG, "showPhoto started, ${mediaURI}")
    }

    /**
     * Asks the server, through VoucherRepository with the inherited serverClient, to remove the
     * image. The loader stays up until the callback answers.
     */
    private fun erasePhoto() {
        Log.d(TAG, "erasePhoto started")

        this.showLoader()
        applicationContext.let { context ->
            VoucherRepository.requestRemoveImage(context, this.serverClient) { success ->
                this.hideLoader()
                Log.d(TAG, "erasePhoto success=" + success)
                if (success) {

                    // On success the view goes back to the no-photo state that onActivityCreate
                    // shows when validateUserPhoto fails.
                    Animations.fadeOut(250, editImageButton, 4) {}
                    Animations.fadeOut(250, eraseImageButton, 4) {}
                    Animations.fadeOut(250, findViewById(R.id.btn_borrar), 8) {
                    }

                    cardImageView?.let { imageView ->
                        imageView.setImageDrawable(context.getDrawable(R.drawable.vales))
                    }

                    // Each key is written through its own editor and apply. Resetting all four
                    // makes the next validateUserPhoto call take its failure branch: flag false,
                    // and card, remote and local paths all "".
                    preferences?.edit()?.putBoolean(Constants.userHasVoucherCardPhoto, false)?.apply()
                    preferences?.edit()?.putString(Constants.userVoucherS3Url, "")?.apply()
                    preferences?.edit()?.putString(Constants.userVoucherPath, "")?.apply()
                    preferences?.edit()?.putString(Constants.VOUCHER_CARD_URL, "")?.apply()

                    addPictureContainer?.visibility = View.VISIBLE


                } else {
                    // On failure only a log entry is written; the photo, the buttons and the
                    // preferences are left unchanged.
                    Log.d(TAG, "erasePhoto success=false")
                }
            }
        }
    }

    /**
     * Builds the delete-confirmation dialog. Its confirm result comes back as
     * DIALOG_ERASE_PHOTO_ACTION in onDialogDismissed.
     */
    private fun eraseImageCard() {
        val dialogType = DIALOG_ERASE_PHOTO_TYPE
        val title = getString(R.string.vouchers_popup_delete_photo_title)
        val body = getString(R.string.vouchers_popup_delete_photo_body)
        val acceptBtn = getString(R.string.vouchers_popup_delete_photo_accept_btn)
        val cancelBtn = getString(R.string.vouchers_popup_delete_photo_cancel_btn)

        showMessageDialog(dialogType, title, body, acceptBtn, cancelBtn)
    }

    /**
     * Registers the uploaded image URL through VoucherRepository. On success it stores the URL
     * under both the remote and card URL keys, saves the local absolute path and sets the
     * has-photo flag. On the next start validateUserPhoto then takes its second branch, with
     * bucketUrl as the remote path and the local file for Glide.
     */
    internal fun requestPhotoUpdate(bucketUrl: String, fileImage: File, onFinish: (Boolean) -> Unit) {
        Log.d(TAG, "requestPhotoUpdate and Uploading started")
        applicationContext.let { context ->

            VoucherRepository.requestNewImage(bucketUrl, context, this.serverClient) { success ->
                if (success) {
                    preferences?.edit()?.putBoolean(Constants.userHasVoucherCardPhoto, true)?.apply()
                    preferences?.apply {
                        edit()?.putString(Constants.userVoucherS3Url, bucketUrl)?.apply()
                        edit()?.putString(Constants.VOUCHER_CARD_URL, bucketUrl)?.apply()
                        edit()?.putString(Constants.userVoucherPath, fileImage.absolutePath)?.apply()
                    }

                    // Only the delete button is faded in here. The caller then draws the new image
                    // and hides the camera prompt.
                    Animations.fadeIn(250, findViewById(R.id.btn_borrar), 0) {}

                    onFinish(true)
                } else {
                    // onFinish(false) runs before the toast, so the caller sees the failure first.
                    onFinish(false)
                    Log.d(TAG, "requestPhotoUpdate and Uploading failed")
                    Toast.makeText(applicationContext, getString(R.string.general_error_message), Toast.LENGTH_SHORT)
                        .show()
                }
            }

        }

    }

    /**
     * Marks the process as unfinished, then chains the steps: storage permissions, camera
     * permission, image chooser, upload, and finally server registration of the URL.
     */
    private fun startImageUpdateProcess() {
        this.processHasFinish = false
        Log.d(TAG, "startImageUpdateProcess started")
        // The read/write result is ignored (both parameters are discarded), so the camera request
        // runs either way. Only the camera grant decides whether the chooser opens.
        permissionManager?.requestReadWritePemissions(PermissionManager.OnPermissionResult { _, _ ->

            permissionManager?.requestCameraPermissions(PermissionManager.OnPermissionResult { permissionCode, permissionGranted ->
                if (permissionGranted) {
                    selectImage { success, mediaURI, fileImage ->
                        if (success) {

                            this@Main.showLoader()
                            // selectImage reports success only with a non-null file that exists,
                            // so this let always proceeds on that path.
                            fileImage?.let { _fileImage ->
                                this.uploadImage(_fileImage) { success, bucketUrl ->
                                    this@Main.hideLoader()
                                    // Set once the upload returns, before requestPhotoUpdate has
                                    // finished, so true here does not mean the server registration
                                    // is done.
                                    this@Main.processHasFinish = true
                                    if (success) {
                                        Log.d(TAG, "uploadImage ended, success")

                                        // Receives bucketUrl from buildUrlFromBucket, not the URL
                                        // returned by the upload.
                                        requestPhotoUpdate(bucketUrl, _fileImage) { isUpdate ->
                                            if (isUpdate) {
                                                // runOnUiThread keeps the Glide load and the
                                                // visibility change on the main thread, whichever
                                                // thread the repository callback arrives on.
                                                this.runOnUiThread {

                                                    cardImageView?.let { imageView ->
                                                        Glide.with(applicationContext)
                                                            .load(_fileImage)
                                                            .into(imageView)
                                                    }

                                                    addPictureContainer?.visibility = View.GONE

                                                }
                                            }

                                        }

                                    } else {
                                        Toast.makeText(
                                            applicationContext,
                                            getString(R.string.general_error_message),
                                            Toast.LENGTH_SHORT
                                        ).show()

                                        Log.d(TAG, "uploadImage ended, failed")
                                    }

                                }
                            }
                        } else {
                            // A failed or cancelled pick ends the process with an error toast.
                            // Nothing is uploaded and the loader was never shown.
                            this@Main.processHasFinish = true
                            Toast.makeText(applicationContext, getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                            Log.e(TAG, "selectImage ended, failed")
                        }
                    }

                } else {
                    Log.e(TAG, "startImageUpdateProcess ended, permissions failed")
                    // A refused camera permission ends the process silently, apart from the log
                    // entry.
                    this.processHasFinish = true
                }
            })
        })

    }

    /**
     * The callback runs for every chooser result. If cameraUtils is null nothing is called.
     */
    internal fun selectImage(onImageSelected: (success: Boolean, mediaURI: Uri?, fileImage: File?) -> Unit) {
        Log.d(TAG, "selectImage started")

        this.cameraUtils?.let { cameraUtils ->
            cameraUtils.startChooserImage(object : ChooserUtil.ChooserUtilResult {

                override fun onCameraResult(resultCode: Int, mediaURI: Uri?, fileImage: File?) {
                    Log.d(TAG, "resultCode= resultCode, mediaURI=${mediaURI}, filePath=${fileImage}")

                    // Success needs RESULT_OK plus a non-null file that exists on disk. Any other
                    // outcome, such as a cancelled camera with a non-OK resultCode or a file that
                    // was never written, reports (false, null, null).
                    if (resultCode == AppCompatActivity.RESULT_OK) {
                        fileImage?.let { _fileImage ->
                            if (_fileImage.exists()) {
                                Log.d(TAG, "selectImage ended, mediaURI=${mediaURI}, filePath=${fileImage}")
                                onImageSelected(true, mediaURI, _fileImage)

                            } else {
                                Log.e(TAG, "selectImage failed, invalid _fileImage")
                                onImageSelected(false, null, null)
                            }

                        } ?: run {
                            Log.e(TAG, "selectImage failed, invalid _fileImage")
                            onImageSelected(false, null, null)
                        }
                    } else {
                        Log.e(TAG, "selectImage failed, onCameraResult failed")
                        onImageSelected(false, null, null)
                    }
                }

            }, false)
        }

    }

    internal fun uploadImage(fileImage: File, onUploadedFinished: (Boolean, String) -> Unit) {
        Log.d(TAG, "uploadImage started, fileImage=${fileImage.name}")

        // A connectivity check runs first. When there is no connection, the upload is not
        // attempted and failure is reported with an empty URL.
        if (ServerClient.appHasInternet(applicationContext)) {

            // Success requires both the success flag and a non-empty returned URL. The URL passed
            // on is still built locally by buildUrlFromBucket from the file name.
            this.aws?.uploadImage(fileImage, "") { success, imageUrl ->
                if (success && imageUrl.isNotEmpty()) {
                    Log.d(TAG, "uploadImage ended, success=$success, url=${buildUrlFromBucket(fileImage)}")
                    onUploadedFinished(true, this.buildUrlFromBucket(fileImage))

                } else {
                    Log.e(TAG, "uploadImage ended, success=$success")
                    onUploadedFinished(false, "")

                }
            }

        } else {
            Log.e(TAG, "requestLogin ended and failed, login.controlNumber or password are empty")
            onUploadedFinished(false, "")
        }

    }

    /**
     * Returns Utilies.getConstant applied to the string resource R.string.e, with the file name
     * appended directly and no separator added. For a file named card.jpg the result ends in
     * card.jpg.
     */
    private fun buildUrlFromBucket(fileImage: File): String {

        return Utilies.getConstant(this.applicationContext.getString(R.string.e)) + fileImage.name
    }

}
