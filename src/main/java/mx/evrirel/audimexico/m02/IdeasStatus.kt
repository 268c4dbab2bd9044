/*
 * Shows one idea that arrives as a JSON string in the launching intent's extras. It binds its
 * views in onCreate, but only parses the idea in onResume, through resumeActivity. A successful
 * parse fills the screen and then attaches the click handlers, so no handler exists before an idea
 * is loaded. The shared currentIdea field also keeps a later resume from parsing or attaching
 * handlers again. The two photo cards open FullScreenImage with the image URL, and the document
 * card downloads a PDF through AWSClient and hands it to an external viewer.
 */
package mx.evrirel.audimexico.m02

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import com.google.gson.Gson
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.util.Utilies
import java.io.File

/**
 * Muestra el estado y los detalles de una idea recibida como JSON en los extras.
 */
class IdeasStatus : MainActivity2() {

    /**
     * IDEA_URL_KEY is the extra key under which an image URL is passed to FullScreenImage.
     * PDF_TYPE and IMAGE_TYPE only select the fallback file name in getUrlName.
     */
    companion object {
        val TAG = "IdeasStatus"
        val IDEA_URL_KEY = "ideaIdKey"
        val PDF_TYPE = "pdfType"
        val IMAGE_TYPE = "imageType"
    }

    private var headerBackBtn: ImageButton? = null

    private lateinit var statusField: TextView
    private lateinit var campaignInput: TextView
    private lateinit var actualSituationField: TextView
    private lateinit var beforePhotoFileName: TextView
    private lateinit var propuestaField: TextView
    private lateinit var afterPhotoFileName: TextView
    private lateinit var beneficiosField: TextView
    private lateinit var responsableNameField: TextView
    private lateinit var additionalFileName: TextView
    private lateinit var experimentText: TextView
    private lateinit var isPossibleIdea: TextView
    private lateinit var beforePhoto: CardView
    private lateinit var afterPhoto: CardView
    private lateinit var additionalDocumentsLabel: TextView
    private lateinit var additionalDocumentBtn: CardView

    /**
     * Stays null until a parse in resumeActivity succeeds. While it is null, every click handler
     * returns early, and each resume tries the parse again.
     */
    private var currentIdea: Entity.Idea? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ideas_status)

        onActivityCreate()
    }

    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
    }

    private fun initViews() {
        Log.d(TAG, "initViews started")

        // loaderContainer is declared in MainActivity2. It is assigned here, before showData calls
        // hideLoader.
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        headerBackBtn = findViewById(R.id.headerBackBtn)

        statusField                 = findViewById(R.id.statusField)
        campaignInput               = findViewById(R.id.campaignInput)
        actualSituationField        = findViewById(R.id.actualSituationField)
        beforePhotoFileName         = findViewById(R.id.beforePhotoFileName)
        propuestaField              = findViewById(R.id.propuestaField)
        afterPhotoFileName          = findViewById(R.id.afterPhotoFileName)
        beneficiosField             = findViewById(R.id.beneficiosField)
        responsableNameField        = findViewById(R.id.responsableNameField)
        additionalFileName          = findViewById(R.id.additionalFileName)
        experimentText              = findViewById(R.id.experimentText)
        isPossibleIdea              = findViewById(R.id.isPossibleIdea)
        beforePhoto                 = findViewById(R.id.beforePhoto)
        afterPhoto                  = findViewById(R.id.afterPhoto)
        additionalDocumentsLabel    = findViewById(R.id.additionalDocumentsLabel)
        additionalDocumentBtn       = findViewById(R.id.additionalDocumentBtn)
    }

    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        val headerTitle: TextView = findViewById(R.id.headerTitle)
        headerTitle.text = applicationContext.getString(R.string.ideasprogram_my_ideas_card_title)
    }

    /**
     * Called only from resumeActivity after currentIdea is set. Each handler checks again that the
     * view is enabled, the idea exists and its URL is non-empty, and quietly does nothing
     * otherwise.
     */
    private fun initListeners() {
        Log.d(TAG, "initListeners started")

        headerBackBtn?.setOnClickListener { onBackPressed() }

        // The problem image URL is passed under IDEA_URL_KEY. FullScreenImage loads the image
        // itself.
        beforePhoto.setOnClickListener {
            if (!it.isEnabled) return@setOnClickListener
            val idea = currentIdea ?: return@setOnClickListener
            if (idea.problemImage.isNullOrEmpty()) return@setOnClickListener

            val fullScreenIntent = Intent(applicationContext, FullScreenImage::class.java)
            val fullScreenData = Bundle().apply {
                putString(IDEA_URL_KEY, idea.problemImage)
            }
            fullScreenIntent.also {
                it.putExtras(fullScreenData)
                startActivity(it)
            }
        }

        afterPhoto.setOnClickListener {
            if (!it.isEnabled) return@setOnClickListener
            val idea = currentIdea ?: return@setOnClickListener
            if (idea.solutionImage.isNullOrEmpty()) return@setOnClickListener

            val fullScreenIntent = Intent(applicationContext, FullScreenImage::class.java)
            val fullScreenData = Bundle().apply {
                putString(IDEA_URL_KEY, idea.solutionImage)
            }
            fullScreenIntent.also {
                it.putExtras(fullScreenData)
                startActivity(it)
            }
        }

        additionalDocumentBtn.setOnClickListener {
            if (!it.isEnabled) return@setOnClickListener

            // The connectivity check comes first. Without internet, a toast is shown and nothing
            // is downloaded, even if the idea has no document.
            if (ServerClient.appHasInternet(applicationContext)) {
                val amc = AWSClient.getInstance(applicationContext)
                val idea = currentIdea ?: return@setOnClickListener
                if (idea.documentUrl.isNullOrEmpty()) return@setOnClickListener
                // The URL must contain ".pdf" and the value that Utilies.getConstant returns for
                // R.string.c. If either is missing, the click does nothing and gives no feedback.
                if (!idea.documentUrl!!.contains(".pdf")) return@setOnClickListener
                if (!idea.documentUrl!!.contains(Utilies.getConstant(applicationContext.getString(R.string.c)))) return@setOnClickListener

                // Every path through the callback below calls hideLoader, so the loader shown here
                // is always dismissed when the download finishes.
                showLoader()
                amc.downLoadFile(idea.documentUrl!!) { success: Boolean, localFile: File? ->
                    if (success && localFile != null) {
                        val target = Intent(Intent.ACTION_VIEW).apply {
                            // Assigning flags replaces any earlier flags on the intent. The read
                            // grant lets the receiving viewer open the content URI built from the
                            // downloaded file.
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            // The FileProvider authority comes from the general_file_provider
                            // string. The file must sit in a path that this provider exposes, or
                            // getUriForFile throws.
                            val fileUri = FileProvider.getUriForFile(
                                    applicationContext,
                                    getString(R.string.general_file_provider),
                                    localFile)
                            setDataAndType(fileUri, "application/pdf")
                        }
                        hideLoader()
                        startActivity(target)
                    } else {
                        hideLoader()
                        Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                Toast.makeText(applicationContext, getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Takes the display name from the local path with Utilies.getFileName and hands both values to
     * the inherited showImageDialog.
     */
    private fun showMediaDialog(localImagePath: String) {
        val fileName = Utilies.getFileName(localImagePath)
        showImageDialog(fileName, localImagePath)
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    /**
     * Runs on every resume but only acts while currentIdea is null. An empty or missing serialized
     * string only resets the header title. If there are no extras at all, nothing happens.
     */
    private fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")

        if (currentIdea == null) {
            intent.extras?.let { arguments ->
                val serializedData = arguments.getString(FlowIdeaMainFragment.SERIALIZATE_DATA_KEY, "")
                if (serializedData.isNotEmpty()) {
                    try {
                        // If Gson throws, the error is logged and currentIdea stays null, so the
                        // next resume tries again. showData and initListeners run only when this
                        // line does not throw.
                        currentIdea = Gson().fromJson(serializedData, Entity.Idea::class.java)
                        showData()
                        initListeners()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                    }
                } else {
                    initDefaultContent()
                }
            }
        }
    }

    /**
     * Each text field is first reset to "-" and then overwritten only when its value is non-empty.
     * For example, an idea whose benefit is "" or null shows "-" under beneficios.
     */
    private fun showData() {
        Log.d(TAG, "showData started")
        hideLoader()

        val idea = currentIdea ?: return

        actualSituationField.text = "-"
        if (!idea.problem.isNullOrEmpty()) actualSituationField.text = idea.problem

        propuestaField.text = "-"
        if (!idea.solution.isNullOrEmpty()) propuestaField.text = idea.solution

        beneficiosField.text = "-"
        if (!idea.benefit.isNullOrEmpty()) beneficiosField.text = idea.benefit

        responsableNameField.text = "-"
        if (!idea.responsible.isNullOrEmpty()) responsableNameField.text = idea.responsible

        experimentText.text = "-"
        if (!idea.reason.isNullOrEmpty()) experimentText.text = idea.reason

        // The check icon is placed at the end position only when isPossible is true. Nothing here
        // removes it again when the value is false.
        if (idea.isPossible) isPossibleIdea.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            applicationContext.getDrawable(R.drawable.icon_check_valid),
            null
        )

        // When the status is null or empty, statusField keeps the text it already has from the
        // layout.
        if (!idea.status.isNullOrEmpty()) statusField.text = idea.status

        // A card is shown only when its URL is non-empty, and its label comes from getUrlName. A
        // hidden card cannot be tapped, and its handler checks the same URL anyway.
        if (idea.problemImage.isNullOrEmpty().not()) {
            beforePhoto.visibility = View.VISIBLE
            beforePhotoFileName.text = getUrlName(idea.problemImage!!, IMAGE_TYPE)
        } else {
            beforePhoto.visibility = View.GONE
        }

        if (idea.solutionImage.isNullOrEmpty().not()) {
            afterPhoto.visibility = View.VISIBLE
            afterPhotoFileName.text = getUrlName(idea.solutionImage!!, IMAGE_TYPE)
        } else {
            afterPhoto.visibility = View.GONE
        }

        // The label and the button are shown or hidden together, so the section never appears
        // without its document.
        if (!idea.documentUrl.isNullOrEmpty()) {
            additionalDocumentsLabel.visibility = View.VISIBLE
            additionalDocumentBtn.visibility = View.VISIBLE
            additionalFileName.text = getUrlName(idea.documentUrl!!, PDF_TYPE)
        } else {
            additionalDocumentBtn.visibility = View.GONE
            additionalDocumentsLabel.visibility = View.GONE
        }
    }

    /**
     * Returns the name that Utilies.getFileName extracts from the URL. If that name is empty, a
     * generic name is used, such as "image.jpg" for IMAGE_TYPE or "document.pdf" for PDF_TYPE. Any
     * other type returns the empty name, and an empty URL returns "" without calling getFileName.
     */
    private fun getUrlName(problemImageUrl: String, type: String): String {
        if (problemImageUrl.isNotEmpty()) {
            val fileNameFromUrl = Utilies.getFileName(problemImageUrl)
            return if (fileNameFromUrl.isNotEmpty()) {
                fileNameFromUrl
            } else {
                when (type) {
                    IMAGE_TYPE -> "image.jpg"
                    PDF_TYPE -> "document.pdf"
                    else -> fileNameFromUrl
                }
            }
        }
        return ""
    }

    /**
     * Required by MainActivity2. Here it only logs which dialog action closed the dialog.
     */
    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed action=$action")
    }
}
