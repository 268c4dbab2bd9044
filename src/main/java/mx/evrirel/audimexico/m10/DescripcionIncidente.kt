/*
 * Collects the description of an incident and an optional photo for a service request, then
 * submits both together with the values that arrived in the intent extras. From onCreate, views
 * are looked up once, given default content and wired to listeners, in that order. Every edit of
 * the description updates the continue button's enabled state, a character counter and the label
 * text. A picked photo is kept in currentImage. On continue, that photo is uploaded first and its
 * built URL is stored in imageBucket, and only then is the JSON from getJson sent through
 * ServiceLineRepository, after which the Main screen opens with a push flag.
 */
package mx.evrirel.audimexico.m10

import android.app.Activity
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewSwitcher

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson

import java.io.ByteArrayOutputStream
import java.io.File

import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.permissionmanager.ChooserUtil
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.ServiceLineRepository
import mx.evrirel.util.Utilies

import org.json.JSONObject

/**
 * Uses loaderContainer, showLoader, hideLoader, serverClient, permissionManager, cameraUtils and
 * aws without declaring them here, so they come from outside this class.
 */
class DescripcionIncidente : MainActivity2()  {

    // Bundle
    private lateinit var bundle: Bundle

    // Utilities
    val TAG = "Velora-IncidentDesc"
    val gson = Gson()

    // Header
    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageButton? = null
    private var closeHaderBtn: ImageView? = null
    private var helpHeaderBtn: ImageView? = null


    private var continueButton: AppCompatButton? = null
    private var descriptionProblem: TextInputEditText? = null
    private var problemDescriptionOptional: TextInputEditText? = null
    private var countChars: TextView? = null
    private var descriptionProblemTextView: TextView? = null

    private var  pickBtn: CardView? = null
    private  var preview: ImageView? = null
    private  var previewContainer: LinearLayout? = null
    private var deleteBtn: ImageView? = null

    private var  switcher : ViewSwitcher? = null

    /**
     * Base64 text of the picked photo, re-encoded as JPEG at quality 50. It is set on each
     * successful pick and cleared by erasePhoto.
     */
    var image64: String? = null
    /**
     * URL built after a successful upload and sent as the request's image field. It stays null
     * until an upload succeeds and is reset by erasePhoto.
     */
    var imageBucket: String? = null
    /**
     * A non-null value means a photo is attached, which makes continue upload it before submitting
     * the request.
     */
    var currentImage: File? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before onActivityCreate, because initViews looks up every view in
        // this layout.
        setContentView(R.layout.activity_incident_description)

        // Extras are copied only when the intent carries them. Without extras, bundle is never
        // assigned.
        intent.extras?.let {
            bundle = it
        }

        onActivityCreate()

        // Keeps the soft keyboard hidden when the screen opens, even though the description field
        // can take focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)


    }

    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        // The order matters: initDefaultContent and initListeners work on the view fields that
        // initViews fills. The fields are nullable and used with safe calls, so a view id missing
        // from the layout is skipped without an error.
        initViews()
        initDefaultContent()
        initListeners()
    }

    /**
     * Iniciar todas las vistas
     */
    private fun initViews() {
        Log.d(TAG, "initViews started")

        // loaderContainer is not declared in this class. It is assigned here, presumably so the
        // loader helpers can show and hide it.
        loaderContainer = findViewById(R.id.loaderContainer)
        headerTitle = findViewById(R.id.headerTitle)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        closeHaderBtn = findViewById(R.id.closeHaderBtn)
        helpHeaderBtn = findViewById(R.id.helpHeaderBtn)
        continueButton = findViewById(R.id.continueButton)
        descriptionProblem = findViewById(R.id.descriptionProblem)
        problemDescriptionOptional = findViewById(R.id.problemDescriptionTextInput)
        countChars = findViewById(R.id.countChars)
        pickBtn = findViewById(R.id.pickBtn)
        switcher = findViewById(R.id.switcher)
        deleteBtn = findViewById(R.id.deleteBtn)
        preview = findViewById(R.id.preview)
        previewContainer = findViewById(R.id.previewContainer)
        descriptionProblemTextView = findViewById(R.id.descriptionProblemLabel)
    }

    /**
     * Colocar contenido default en vistas
     */
    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        // The header back button behaves like the system back action.
        headerBackBtn?.setOnClickListener { onBackPressed() }
        headerTitle?.text = getString(R.string.service_line_description_title)
        closeHaderBtn?.visibility = View.GONE
        helpHeaderBtn?.visibility = View.GONE

        // Only afterTextChanged does work. After each change it refreshes the button state, the
        // counter and the label, so all three always reflect the current text.
        descriptionProblem?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkInputText()
                setLengthAtTV()
                checkSize()
            }
        })


    }

    /**
     * Colocar listeners en componentes
     */
    private fun initListeners() {
        Log.d(TAG, "initListeners started")
        continueButton?.setOnClickListener {
            // The loader is shown for the whole submission. Each callback path below that runs
            // hides it again.
            showLoader()
            	// With no photo attached, the request is sent directly. Its image field is left
            	// out because imageBucket is null.
            	if(currentImage == null){
                       var requestBody = getJson(0)

                       // On success, Main is opened with CLEAR_TOP and push=true. On failure, a
                       // toast is shown and the user stays on this screen and can press continue
                       // again.
                       ServiceLineRepository.serviceRequestadded(requestBody, applicationContext,serverClient) { result ->
                           if (result) {
                               Log.d(TAG, "uploadInfo SUCCESS")
                               val intent = Intent(applicationContext, Main::class.java)
                               intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                               intent.putExtra("push", true)
                               hideLoader()
                               startActivity(intent)
                           }
                           else {
                               Toast.makeText(
                                   applicationContext,
                                   applicationContext.getString(R.string.general_error_message),
                                   Toast.LENGTH_LONG).show()
                               hideLoader()
                               Log.d(TAG, "no se pudo conectar a Corvanta")
                           }
                       }

            	}
                    else if(currentImage != null){
                      // With a photo attached, the upload must finish first. imageBucket is
                      // assigned before getJson runs, so the request carries the built URL.
                      uploadImage(currentImage!!) { done, url ->
                          if (done) {
                              imageBucket = url
                              Log.d(TAG, "Bucket URL: ${imageBucket}")
                              Log.d(TAG, "uploadImage ended, success")
                              Log.d(TAG, "String c: ${Utilies.getConstant(applicationContext.getString(R.string.e))}")
                              // getJson runs only after imageBucket is set, so the image URL is
                              // included in the request.
                              var requestBody = getJson(0)
                              ServiceLineRepository.serviceRequestadded(requestBody, applicationContext,serverClient) { result ->
                                  if (result) {
                                      Log.d(TAG, "uploadInfo SUCCESS")
                                      val intent = Intent(applicationContext, Main::class.java)
                                      intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                                      intent.putExtra("push", true)
                                      hideLoader()
                                      startActivity(intent)
                                  }
                                  else {
                                      Toast.makeText(
                                          applicationContext,
                                          applicationContext.getString(R.string.general_error_message),
                                          Toast.LENGTH_LONG).show()
                                      hideLoader()
                                      Log.d(TAG, "no se pudo conectar a Corvanta")
                                  }
                              }

                          } else {
                              // When the upload fails, the service request is not sent at all.
                              // Only a short toast is shown.
                              Toast.makeText(
                                  applicationContext,
                                  getString(R.string.general_error_message),
                                  Toast.LENGTH_SHORT).show()
                                  hideLoader()
                              Log.d(TAG, "uploadImage ended, failed")
                          }
                      }

            }
            }

        // Tapping the photo card starts the permission, chooser and preview sequence in
        // startImageUpdateProcess.
        pickBtn?.setOnClickListener {
                startImageUpdateProcess()
            }
        // Removes the attached photo, so the next continue takes the no-photo branch.
        deleteBtn?.setOnClickListener {
            erasePhoto()
        }
    }

 /**
  * Builds the request body. Each string field is copied from the extras, or set to "" when its key
  * is absent. For example, extras with only name="Ana" yield fullName "Ana" and phone "".
  */
 fun getJson(id:Int): JSONObject {
        var requestBody = JSONObject()
        // containsKey decides between the extra and "". A key that is present but holds a
        // non-string value makes getString return its default, which here is also "".
        if(bundle.containsKey("name")){
            requestBody?.put("fullName", bundle.getString("name",""))
        } else {
            requestBody?.put("fullName", "")
        }


        if(bundle.containsKey("phone")) {
            requestBody?.put("phone", bundle.getString("phone", ""))
        }else {
            requestBody?.put("phone","")
        }

        if(bundle.containsKey("email")){
            requestBody?.put("email", bundle.getString("email",""))

        } else {
            requestBody?.put("email","")
        }

        if(bundle.containsKey("requestedService")){
            requestBody?.put("requestedService", bundle.getString("requestedService", ""))

        }else {
            requestBody?.put("requestedService","")
        }

        if(bundle.containsKey("generalLocation")){
            requestBody?.put("generalLocation", bundle.getString("generalLocation", ""))
        } else {
            requestBody?.put("generalLocation","")
        }

        if(bundle.containsKey("secondaryLocation")){
            requestBody?.put("secondaryLocation", bundle.getString("secondaryLocation", ""))
        } else {
            requestBody?.put("secondaryLocation","")
        }

        if(bundle.containsKey("technicalLocation")){
            requestBody?.put("technicalLocation", bundle.getString("technicalLocation", ""))
        } else {
            requestBody?.put("technicalLocation","" )
    }

        if(bundle.containsKey("level")){
            requestBody?.put("level", bundle.getString("level", ""))
        } else {
            requestBody?.put("level", "")
        }

        if(bundle.containsKey("code")){
            requestBody?.put("code",bundle.getString("code", ""))
        } else {
            requestBody?.put("code", "")
        }

        if(bundle.containsKey("locationReference")){
            requestBody?.put("locationReference", bundle.getString("locationReference", ""))
        } else {
            requestBody?.put("locationReference","")
        }

        if(bundle.containsKey("columnLocationReference")){
            requestBody?.put("columnLocationReference", bundle.getString("columnLocationReference", ""))
        } else {
            requestBody?.put("columnLocationReference","")
        }

        // Both descriptions are sent as typed. The optional field gives "" when the user left it
        // empty.
        requestBody?.put("incidentDescription", descriptionProblem?.text.toString())
        requestBody?.put("additionalIncidentInformation", problemDescriptionOptional?.text.toString())
        // The folio is the id argument as a string. Both callers pass 0, so it is always "0".
        requestBody?.put("folio", "$id")
        requestBody?.put("status","waitingForApproval")
        // org.json removes a key when it is put with a null value, so the image key is absent when
        // no upload has succeeded.
        requestBody?.put("image", imageBucket)
        // The three ids fall back to 0 when the extras lack them, or when they hold a value that
        // is not an int.
        requestBody?.put("areaId", bundle.getInt("generalLocationId", 0))
        requestBody?.put("secondaryId", bundle.getInt("secondaryLocationId",0))
        requestBody?.put("denominationId", bundle.getInt("technicalLocationId",0))




    Log.d(TAG, "${requestBody.toString()}")

        return requestBody

    }

    /**
     * Resets the preview to the placeholder, shows the pick card again and clears all three image
     * fields. This keeps stale upload data out of the next request.
     */
    private fun erasePhoto() {
        preview?.setImageDrawable(applicationContext.getDrawable(R.drawable.place_holder))
        previewContainer?.visibility = View.GONE
        pickBtn?.visibility = View.VISIBLE
        currentImage = null
        image64 = null
        imageBucket = null
    }

    private fun startImageUpdateProcess() {
        Log.d(TAG, "StartImageUpdateProcess started")
        // The image chooser is opened only after camera permission is granted. A denial is only
        // logged, and the screen stays as it was.
        permissionManager?.requestCameraPermissions(object :
            PermissionManager.OnPermissionResult {
            override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
                if (permissionGranted) {
                    selectImage { done: Boolean, mediaUri: Uri?, file: File? ->
                        if (done) {
                            // BitmapFactory.decodeFile returns null for an undecodable file. The
                            // safe call then skips compression, and image64 becomes the encoding
                            // of an empty array.
                            val myBitmap = BitmapFactory.decodeFile(file?.path)
                            val baos = ByteArrayOutputStream()
                            myBitmap?.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                            val b = baos.toByteArray()
                            image64 = Base64.encodeToString(b, Base64.CRLF)
                            showLoader()
                            // The preview is shown and currentImage is set only when a file came
                            // back. Glide loads the file straight from disk rather than from
                            // image64.
                            file?.let {
                                currentImage = it
                                preview?.let { it1 ->
                                    Glide.with(applicationContext)
                                        .load(it)
                                        .into(
                                            it1
                                        )
                                }
                                pickBtn?.visibility = View.GONE
                                previewContainer?.visibility = View.VISIBLE

                                hideLoader()
                            }


                        } else {
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.general_error_message),
                                Toast.LENGTH_SHORT
                            ).show()
                            Log.e(TAG, "selectImage ended, failed")
                        }
                    }
                } else {
                    Log.e(TAG, "startImageUpdateProcess ended, permissions failed")
                }
            }
        })
    }

    /**
     * Reports the chooser result as (done, uri, file). Only a success passes non-null values, and
     * every failure passes false with nulls.
     */
    private fun selectImage(onImageSelected: ((done: Boolean, mediaUri: Uri?, file: File?) -> Unit)) {
        Log.d(TAG, "selectImage started")
        cameraUtils?.startChooserImage(object : ChooserUtil.ChooserUtilResult {
            override fun onCameraResult(
                resultCode: Int,
                mediaURI: Uri?,
                _imageFile: File?
            ) {
                Log.d(
                    TAG, "resultCode=$resultCode, " +
                            "mediaUri=$mediaURI, filePath=${_imageFile?.path}"
                )
                // Only RESULT_OK with an existing file counts as success. When the result is OK
                // but no file comes back, failure is reported.
                if (resultCode == Activity.RESULT_OK) {
                    _imageFile?.let {
                        if (it.exists()) {
                            Log.d(TAG, "selectImage ended, mediaURI=$mediaURI, filePath=$_imageFile")
                            onImageSelected(true, mediaURI, _imageFile)
                        } else {
                            Log.d(TAG, "selectImage failed, invalid _imageFile")
                            onImageSelected(false, null, null)
                        }
                    } ?: run {
                        Log.d(TAG, "selectImage failed, invalid _imageFile")
                        onImageSelected(false, null, null)
                    }
                } else {
                    Log.e(TAG, "selectImage failed, onCameraResult failed")
                    onImageSelected(false, null, null)
                }
            }
        }, true)
    }

    /**
     * Reports (true, url) after a successful upload, and (false, "") when there is no internet
     * connection or the upload fails.
     */
    private fun uploadImage(
        fileImage: File,
        onUploadedFinished: ((done: Boolean, url: String) -> Unit)
    ) {
        Log.d(TAG, "uploadImage started, fileImage=${fileImage.name}")
        if (ServerClient.appHasInternet(applicationContext)) {
            // When aws returns null, onUploadedFinished is never called.
            aws?.let {
                it.uploadImage(fileImage, "") { done, path ->
                    if (done && path.isNotEmpty()) {
                        Log.d(
                            TAG,
                            "uploadImage ended, success=$done"
                                    + ", url=${buildUrlFromBucket(fileImage)}"
                        )
                        // The reported URL is built from the local file name, not from the path
                        // the uploader returned.
                        onUploadedFinished(true, buildUrlFromBucket(fileImage))
                    } else {
                        Log.e(TAG, "uploadImage ended, success=$done")
                        onUploadedFinished(false, "")
                    }
                }
            }
        } else {
            Log.e(TAG, "requestLogin ended and failed, login.controlNumber or password are empty")
            onUploadedFinished(false, "")
        }
    }

    /**
     * Concatenates the resolved constant with the file name. For a file named IMG_1.jpg, the
     * result is that constant followed directly by IMG_1.jpg, with no separator added.
     */
    private fun buildUrlFromBucket(fileImage: File): String {
        return Utilies.getConstant(applicationContext.getString(R.string.e)) + fileImage.name
    }

    /**
     * An empty or null description disables continue and shows the gray background. Any text
     * enables it and shows the black one.
     */
    private fun checkInputText() {
        if (descriptionProblem?.text.isNullOrEmpty()) {
            continueButton?.isEnabled = false
            continueButton?.background = getDrawable(R.drawable.background_main_gray_bnt)
        }else {
            continueButton?.isEnabled = true;
            continueButton?.background = getDrawable(R.drawable.background_main_black_bnt)
        }
    }

    private fun setLengthAtTV() {
        // Shows the current length against 140. For example, 12 typed characters display "12 /
        // 140". The count does not limit input.
        countChars?.text = "${descriptionProblem?.text?.length} / 140"
    }

    private fun checkSize() {
        // The label shows one string while the field has text and switches back to the header
        // title string when the field is emptied.
        val length = descriptionProblem?.text?.length!!

        if (length > 0) {
            descriptionProblemTextView?.text = Editable.Factory.getInstance()
                .newEditable(getString(R.string.service_line_title_description))
        } else {
            descriptionProblemTextView?.text = Editable.Factory.getInstance()
                .newEditable(getString(R.string.service_line_description_title))
        }
    }
}
